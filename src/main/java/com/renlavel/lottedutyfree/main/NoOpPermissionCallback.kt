/*
 * PermissionCallback with empty granted and denied handlers, constructible only within this
 * module.
 */
package com.renlavel.lottedutyfree.main

import app.permission.PermissionCallback

// Permission results are ignored.
class NoOpPermissionCallback internal constructor() : PermissionCallback {
    override fun onPermissionsDenied(denied: ArrayList<String>) {
    }
    override fun onPermissionsGranted(granted: ArrayList<String>) {
    }
}

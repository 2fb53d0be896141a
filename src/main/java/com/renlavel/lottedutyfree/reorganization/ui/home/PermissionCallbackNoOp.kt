package com.renlavel.lottedutyfree.reorganization.ui.home

import permission.PermissionListener

/**
 * Every outcome is ignored, with no callback reaching the caller.
 */
class PermissionCallbackNoOp : PermissionListener {
    override fun onPermissionGranted() {
    }

    override fun onPermissionDenied(denied: List<*>) {
    }
}

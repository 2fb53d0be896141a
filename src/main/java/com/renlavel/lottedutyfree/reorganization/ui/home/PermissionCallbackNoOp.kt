package com.renlavel.lottedutyfree.reorganization.ui.home

import java.util.ArrayList
import permission.PermissionListener

/**
 * Every outcome, including never-ask-again, is ignored, with no callback reaching the caller.
 */
class PermissionCallbackNoOp : PermissionListener {
    override fun onPermissionGranted(granted: ArrayList<*>) {
    }

    override fun onPermissionNeverAskedAgain(permission: String) {
    }

    override fun onPermissionDenied(denied: ArrayList<*>) {
    }
}

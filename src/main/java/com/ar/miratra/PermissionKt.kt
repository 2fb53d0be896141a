/*
 * Checks and requests camera and storage runtime permissions from a Fragment. The request
 * functions run onGranted at once when nothing is missing. Otherwise they store both callbacks in
 * file-level variables and ask only for the denied permissions. The fragment must pass its
 * permission result to onPermissionsRequestResult, which runs one stored callback and clears both,
 * so only one request can be pending at a time.
 */
package com.ar.miratra

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Shared by every fragment; a new request replaces callbacks left by an earlier one.
 */
private var grantedCallback: (() -> Unit)? = null
private var deniedCallback: (() -> Unit)? = null

private val cameraPermissions = listOf(Manifest.permission.CAMERA)

private val storagePermissions =
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun Fragment.checkCameraPermission(hasPermission: () -> Unit, hasNotPermission: () -> Unit) {
    checkPermissions(this, hasPermission, hasNotPermission, cameraPermissions)
}


private fun checkPermissions(
    fragment: Fragment,
    hasPermission: () -> Unit,
    hasNotPermission: () -> Unit,
    permissions: List<String>
) {
    val context = fragment.requireContext()
    val deniedPermissions = permissions.filterDeniedPermissions(context)

    // Only checks; unlike requestPermissions it never prompts the user.
    if (deniedPermissions.isEmpty()) {
        hasPermission.invoke()
    } else {
        hasNotPermission.invoke()
    }
}

private fun List<String>.filterDeniedPermissions(context: Context): List<String> {
    return this.filter { !ContextCompat.checkSelfPermission(context, it).isGranted() }
}

private fun Int.isGranted(): Boolean {
    return this == PackageManager.PERMISSION_GRANTED
}

fun Fragment.onPermissionsRequestResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    // requestCode is not read, and an empty permissions array makes all() true, so the granted
    // callback runs.
    val allPermissionsAreGranted = permissions.withIndex().all {
        grantResults[it.index].isGranted()
    }
    if (allPermissionsAreGranted) {
        grantedCallback?.invoke()
    } else {
        deniedCallback?.invoke()
    }
    // Cleared so that a later result with no new request invokes nothing.
    grantedCallback = null
    deniedCallback = null
}

fun Fragment.requestCameraPermission(onGranted: () -> Unit, onDenied: () -> Unit) {
    requestPermissions(this, PermissionRequestCode.CAMERA, cameraPermissions, onGranted, onDenied)
}

private fun requestPermissions(
    fragment: Fragment,
    requestCode: Int,
    permissions: List<String>,
    onGranted: () -> Unit,
    onDenied: () -> Unit
) {
    val context = fragment.requireContext()
    val deniedPermissions = permissions.filterDeniedPermissions(context)

    if (deniedPermissions.isEmpty()) {
        onGranted.invoke()
    } else {
        grantedCallback = onGranted
        deniedCallback = onDenied
        // Asks only for the missing permissions; the answer arrives later through the fragment's
        // result callback.
        fragment.requestPermissions(deniedPermissions.toTypedArray(), requestCode)
    }
}


fun Fragment.requestStoragePermission(onGranted: () -> Unit, onDenied: () -> Unit) {
    requestPermissions(this, PermissionRequestCode.STORAGE, storagePermissions, onGranted, onDenied)
}

private object PermissionRequestCode {
    // 카메라 권한
    const val CAMERA = 100
    // 사진첩 권한
    const val STORAGE = 101
}

package app.permission

/**
 * Result of a PermissionHelper request: the permissions granted, or the ones the user refused
 * (an empty list when the request could not be made).
 */
interface PermissionCallback {
    fun onPermissionsGranted(granted: ArrayList<String>)

    fun onPermissionsDenied(denied: ArrayList<String>)
}

package config

/**
 * Log tags shared by the product detail holders; TAG is the tag their detail logs carry.
 */
object LogTags {
    const val TAG = "LDF_INFO"
}

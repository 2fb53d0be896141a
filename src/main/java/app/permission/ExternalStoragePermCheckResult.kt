/*
 * Holds one permission check's outcome as three lists, and status picks the most severe non-empty
 * list, with rationale ranked over denial and denial over nothing.
 */
package app.permission

data class ExternalStoragePermCheckResult(
    val shouldShowRationale: ArrayList<String> = arrayListOf(),
    val denied: ArrayList<String> = arrayListOf(),
    val granted: ArrayList<String> = arrayListOf()
) {
    // 0 nothing denied, 1 denied, 2 shouldShowRationale
    val status = when {
        shouldShowRationale.isNotEmpty() -> 2
        denied.isNotEmpty() -> 1
        else -> 0
    }
}

package dialog

/**
 * The two answers of a confirm-or-cancel dialog that acts on its activity.
 */
interface ActivityCallback {
    fun onPositive()
    fun onNegative()
}

package viewholderbase

/**
 * A list row that holds something to let go of (timers, players, subscriptions). The adapter
 * calls onDetached when the row leaves the window and release when the row is recycled.
 */
interface ReleasableViewHolder {
    fun onDetached()

    fun release()
}

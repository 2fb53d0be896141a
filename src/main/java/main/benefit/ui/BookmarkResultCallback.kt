package main.benefit.ui

/**
 * Told when a benefit bookmark was saved: the pair is (position of the item, bookmarked or not).
 * Callers call onResult; an implementer overrides the one of the two receiving methods it uses.
 */
interface BookmarkResultCallback {
    fun onResult(result: Pair<Int, Boolean>) {
        onFavoriteToggled(result)
    }

    fun onFavoriteToggled(data: Pair<Int, Boolean>) {
        onBookmarkResult(data)
    }

    fun onBookmarkResult(result: Pair<*, *>) {}
}

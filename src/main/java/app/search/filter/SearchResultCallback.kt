package app.search.filter

import androidx.recyclerview.widget.RecyclerView

/**
 * What the sticky header decoration asks of its screen: a holder for a sticky header slot (the
 * header index is the header's view type, 1 = tab bar, 3/4 = filter bar) and the news that the
 * number of pinned headers changed.
 */
interface SearchResultCallback {
    fun findViewHolderForPosition(position: Int): RecyclerView.ViewHolder?

    fun onStickyInfoChanged(info: StickyHeaderInfo)
}

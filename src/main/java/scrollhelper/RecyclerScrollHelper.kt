package scrollhelper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Scrolls a horizontal tab list. */
object RecyclerScrollHelper {

    /** Brings the item at index to the middle of a list as wide as the screen (the item itemWidth px wide). */
    fun scrollToCenter(recyclerView: RecyclerView, index: Int, screenWidth: Int, itemWidth: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager
        if (manager == null) {
            recyclerView.scrollToPosition(index)
        } else {
            manager.scrollToPositionWithOffset(index, (screenWidth - itemWidth) / 2)
        }
    }
}

package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a linear list, in pixels, along the list's orientation: [space] between neighbouring items,
 * [startSpace] before the first item and [endSpace] after the last one.
 */
class SpaceItemDecoration2 @JvmOverloads constructor(
    private val space: Int,
    private val startSpace: Int = 0,
    private val endSpace: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val before = if (position == 0) startSpace else 0
        val after = if (position == state.itemCount - 1) endSpace else space
        val lm = parent.layoutManager
        if (lm is LinearLayoutManager && lm.orientation == RecyclerView.HORIZONTAL) {
            outRect.left = before
            outRect.right = after
        } else {
            outRect.top = before
            outRect.bottom = after
        }
    }
}

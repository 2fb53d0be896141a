package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of a thumbnail grid, in pixels: [sideSpace] on the left and right of each thumbnail (so
 * neighbours sit twice that apart) and [bottomSpace] below each row.
 */
class ThumbnailSpacingDecoration(
    private val bottomSpace: Int,
    private val sideSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = sideSpace
        outRect.right = sideSpace
        outRect.bottom = bottomSpace
    }
}

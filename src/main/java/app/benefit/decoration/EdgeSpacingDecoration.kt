/*
 * Gives only the first four adapter positions spacing, treating them as a two-by-two block whose
 * inner sides each get part of the spacing and whose outer sides get none; any other position is
 * left untouched.
 */
package app.benefit.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration (
    private val spanCount: Int = 0,
    private val spacing: Int = 0,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A zero span count would divide by zero in every branch below, so no offsets are set.
        if (spanCount == 0) return

        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.top = 0
                outRect.left = 0
                // Example: spacing 20 and spanCount 2 give 10 on each inner side, so neighbouring
                // items end up 20 apart.
                outRect.right = spacing / spanCount
                outRect.bottom = spacing / spanCount
            }
            1 -> {
                outRect.top = 0
                outRect.left = spacing / spanCount
                outRect.right = 0
                outRect.bottom = spacing / spanCount
            }
            2 -> {
                outRect.top = spacing / spanCount
                outRect.left = 0
                outRect.right = spacing / spanCount
                outRect.bottom = 0
            }
            3 -> {
                outRect.top = spacing / spanCount
                outRect.left = spacing / spanCount
                outRect.right = 0
                outRect.bottom = 0
            }
        }
    }
}

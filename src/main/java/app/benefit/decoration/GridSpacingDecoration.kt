/*
 * Sets top and side spacing only for grid cells whose item data is CstmzFvrMgmt, and gives the
 * last adapter item the bottomSpacing gap.
 */
package app.benefit.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.main.benefit.BenefitCustomizeFragment
import com.renlavel.lottedutyfree.main.benefit.data.CstmzFvrMgmt

class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val itemPosition = parent.getChildAdapterPosition(view)
        // The parent's adapter must be BenefitFilterAdapter or this cast throws; the column below
        // comes from the item's own position field, not the adapter position.
        val adapter = (parent.adapter as BenefitCustomizeFragment.BenefitFilterAdapter).getItem(itemPosition)
        if (adapter.data is CstmzFvrMgmt) {
            val data = adapter.data


            // top, bottom spacing
            outRect.top = spacing
            outRect.bottom = 0

            // Left, right spacing
            if ((adapter.position  % spanCount) == 0) {
                outRect.left = 0
                outRect.right = spacing / 2
            } else if (adapter.position  % spanCount == spanCount - 1) {
                outRect.left = spacing / 2
                outRect.right = 0
            } else {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }

        val index = parent.getChildAdapterPosition(view)
        // This overrides any bottom set above, whatever the item type.
        if (index == (parent.adapter?.itemCount ?: 0).minus(1)) {
            outRect.bottom = bottomSpacing
        } else {
            outRect.bottom = 0
        }
    }
}

/*
 * Displays one sub-category section as a titled list driven by ConceptAdapter, with a decoration
 * that pads items by position parity. bind uses conceptList when it has entries and cateSubList
 * otherwise. It collapses the whole row to zero size when neither has entries. It also chooses
 * which of the two divider views to show from the row's first and last flags.
 */
package app.category.viewholder

import android.graphics.Rect
import app.link.UrlEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bundle.dpToPxTruncated
import app.binding.RecyclerGuidelineBinding
import app.category.menu.ConceptAdapter
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.category.data.dto.SubCateCommDispCateList

// 서브카테고리 홀더
class SubCategoryViewHolder(
    private val binding: RecyclerGuidelineBinding,
    itemClickCallback: (UrlEvent?, Int) -> Unit
): SectionViewHolder(binding) {
    private val conceptAdapter = ConceptAdapter(itemClickCallback)

    private val titleView: TextView = binding.statusText
    private val recyclerView: RecyclerView = binding.recyclerList
    private val lastLineView: View = binding.divider2
    private val lineView: View = binding.divider

    init {
        recyclerView.adapter = conceptAdapter
        recyclerView.addItemDecoration(ItemSpacingDecoration())
    }

    fun bind(item: SubCateCommDispCateList, title: String, firstItem: Boolean, lastItem: Boolean) {
        // Example: an empty conceptList and a three-entry cateSubList give a menu of those three
        // sub-categories.
        val menuList = if (item.conceptList?.isNotEmpty() == true) item.conceptList else item.cateSubList

        if(menuList.isNullOrEmpty()) {
            // The row is both hidden and given 0×0 params so it takes no space. Because holders
            // are reused, the else branch must restore full-width, wrap-height params.
            itemView.visibility = View.GONE
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else {
            titleView.text = title
            conceptAdapter.setItems(menuList, item.menuNm ?: "")
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            // A lone row hides lineView and keeps lastLineView's space as INVISIBLE. The first of
            // several rows shows only lastLineView. Every other row, including the last, shows
            // only lineView.
            if(firstItem && lastItem) {
                lineView.visibility = View.GONE
                lastLineView.visibility = View.INVISIBLE
            }
            else {
                if(firstItem) {
                    lineView.visibility = View.GONE
                    lastLineView.visibility = View.VISIBLE
                }
                else {
                    lineView.visibility = View.VISIBLE
                    lastLineView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * With spanCount 2, even positions get rightSpan on their right and odd positions get leftSpan
     * on their left, each 7.5 dp. A position of -1 gives -1 % 2 ≠ 0, so it takes the left offset.
     */
    inner class ItemSpacingDecoration: RecyclerView.ItemDecoration() {
        private var spanCount = 2
        private var rightSpan = dpToPxTruncated(7.5f)
        private var leftSpan = dpToPxTruncated(7.5f)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            when {
                parent.getChildAdapterPosition(view) % spanCount == 0 -> outRect.right = rightSpan
                else -> outRect.left = leftSpan
            }
        }
    }
}

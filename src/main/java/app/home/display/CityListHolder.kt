/*
 * Shows a city's recommended products as a paged grid of up to twelve products, or hides the row
 * when there are none. bind pads the list so pages fill evenly and groups products into pairs, one
 * pair per adapter item. It then sets the column count and spacing from the number of pairs,
 * scrolls deep into the list and attaches the page indicator.
 */
package app.home.display

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchResultBinding
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import app.res.DrawableRes2
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.views.PagerIndicatorSquareRv
import com.renlavel.lottedutyfree.main.personal.data.PsnCityInfo
import com.renlavel.lottedutyfree.common.data.dto.Product
import review.scroll.GridSpaceDecoration

class CityListHolder(private val binding: SearchResultBinding) : SectionViewHolder(binding) {
    private var cityAdapter: CityProductAdapter = CityProductAdapter()
    init {
        with(binding.recyclerView) {
            adapter = cityAdapter
            (layoutManager as GridLayoutManager).spanSizeLookup = CitySpanSizeLookup()
            PagerSnapHelper().attachToRecyclerView(this)
            attachSwipeGuardListener()
        }
    }
    class CitySpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = 1
    }
    private fun setupIndicator(pageCount: Int, spacePx: Int) = with(itemView) {
        PagerIndicatorSquareRv(context, binding.linearLayout4, binding.recyclerView, DrawableRes2.indicatorSquare, pageCount).onePageCount = spacePx
        // Makes the function return Unit instead of the onePageCount assignment.
        Unit
    }
    fun bind(listItem: List<Product>, cityInfo: PsnCityInfo) = with(binding.recyclerView) {
        if (listItem.isEmpty()) {
            itemView.visibility = View.GONE
            // An empty list hides the row and shrinks it to 0x0, so it takes no space.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else {
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The subtitle view gets mainTitle and the title view gets subTitle.
            binding.txtSubTitle.text = AppUtils.htmlToSpannedDefault(cityInfo.mainTitle)
            binding.txtTitle.text = AppUtils.htmlToSpannedDefault(cityInfo.subTitle)
            val items = listItem.chunked(12).getOrNull(0)
            if (!items.isNullOrEmpty()) {
                val itemList = items.toMutableList<Product?>()
                // Pad with empty slots so every page holds four cells
                if (itemList.size > 4 && itemList.size % 4 != 0) {
                    while (itemList.size % 4 != 0) itemList.add(null)
                }
                // Pairs of products: 8 entries give 4 pairs, and two pairs make one page, so
                // pageCount is 2.
                val chunked = itemList.chunked(2)
                cityAdapter.setItems(chunked)
                val pageCount = if (chunked.size % 2 == 0) (chunked.size / 2) else ((chunked.size / 2) + 1)
                // Clears spacing decorations from an earlier bind before a new one is added.
                for (index in 0 until itemDecorationCount) {
                    removeItemDecorationAt(index)
                }
                // Several pairs use two columns with 40dp spacing. A single pair uses one column
                // with no spacing.
                if (chunked.size > 1) {
                    (layoutManager as GridLayoutManager).spanCount = 2
                    addItemDecoration(GridSpaceDecoration(dpToPxTruncated(40)))
                } else {
                    (layoutManager as GridLayoutManager).spanCount = 1
                    addItemDecoration(GridSpaceDecoration(0))
                }
                // For example, 4 pairs start at position 2000.
                scrollToPosition(chunked.size * 500)
                setupIndicator(pageCount, 2)
            }
        }
    }


}

/*
 * Drives one category panel. The constructor sizes the list for tablets and installs a
 * BestProductAdapter with page snapping. showBestData then fills the list and toggles the empty
 * view and indicators by page count, at four items per page and at most 20 items. It also picks a
 * starting scroll position by comparing this panel's index with the selected position reduced
 * modulo the category count. Panels before the selected one start at their last item and panels
 * after it at their first, and the first and last categories count as neighbours.
 */
package app.ranking.adapter

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListPanelBinding2
import com.renlavel.lottedutyfree.LotteApplication
import productview.ProductView
import app.bundle.attachEdgeScrollListener
import app.bundle.dpToPxTruncated

class BestTagController(
    private val binding: ListPanelBinding2,
    private val menuName: String
) {

    private val adapter = BestProductAdapter(menuName)

    private var bestItems: ArrayList<ProductView>? = null

    private var scrollListener : RecyclerView.OnScrollListener? = null


    init {
        applyHeights()

        with(binding.bestRv) {
            adapter = this@BestTagController.adapter
            PagerSnapHelper()
                .attachToRecyclerView(this)

            // 3) 커스텀 스크롤 리스너를 딱 한 번만 추가
            attachEdgeScrollListener()
        }

    }

    private fun applyHeights() {
        if (LotteApplication.isTablet) {
            binding.bestRv.apply {
                // Tablets get a fixed 612dp height for both the list and the empty view; assigning
                // layoutParams back to itself makes the view apply the new height.
                layoutParams.height = dpToPxTruncated(612)
                layoutParams = layoutParams
            }
            binding.resultNone.apply {
                layoutParams.height = dpToPxTruncated(612)
                layoutParams = layoutParams
            }
        }
    }

    private fun updateIndicator(count: Int) {
        binding.indicator.apply {
            visibility = if (count <= 1) View.GONE else View.VISIBLE
        }

        scrollListener?.let { binding.bestRv.removeOnScrollListener(it) }
    }


    private fun updateVisibility(count: Int) {
        binding.apply {
            resultNone.visibility = if (count == 0) View.VISIBLE else View.GONE
            bestRv.visibility = if (count != 0) View.VISIBLE else View.GONE
            // The page count is rounded up, matching the count used below: 6 items give 2 pages.
            val pageCount = (count + 3) / 4
            indicator.visibility = if (pageCount > 1) View.VISIBLE else View.GONE
            indicatorNone.visibility = if (pageCount > 1) View.GONE else View.VISIBLE
        }
    }


    fun showBestData(
        bestData: List<ProductView>,
        position: Int,
        selectedPosition: Int,
        bestSize: Int,
        selectedTagNm: String
        ) {
       // An empty list shows the empty view and hides the list and indicator, but it leaves the
       // adapter's previous items in place.
       if (bestData.isNullOrEmpty()) {
            updateVisibility(0)
            binding.indicator.visibility = View.GONE
            return
        }

        // 1) 새 리스트로 교체, 태그명 전달
        bestItems = ArrayList(bestData)
        adapter.replaceItems(bestItems!!, selectedTagNm)

        // 2) 가시성 & 인디케이터 세팅 (기존 로직)
        val count = bestItems!!.size.coerceAtMost(20)
        updateVisibility(count)
        when {
            // Rounds the page count up: 20 items give 5 pages and 6 items give 2, and the
            // indicator shows only for more than one page.
            count % 4 == 0 -> updateIndicator(count / 4)
            else           -> updateIndicator(count / 4 + 1)
        }

        // 3) 스크롤 포지션 조정 (기존 로직)
        val itemCount = count - 1
        // Reduces the pager's selected position to a category index, for example 13 with 5
        // categories gives 3, so bestSize must not be zero.
        val viewIndex  = selectedPosition % bestSize

        when {
            position < viewIndex -> {
                // If the selected category is the last one, panel 0 is treated as coming after it
                // and starts at the beginning instead of the end.
                if (viewIndex == bestSize - 1) {
                    if (position == 0) {
                        binding.bestRv.scrollToPosition(0)
                    } else {
                        binding.bestRv.scrollToPosition(itemCount)
                    }
                } else {
                    binding.bestRv.scrollToPosition(itemCount)
                }
            }

            position > viewIndex -> {
                if (viewIndex == 0) {
                    // If the selected category is the first one, the last panel is treated as
                    // coming before it and starts at its end.
                    if (bestSize - 1 == position) {
                        scrollTo(itemCount)
                    } else {
                        scrollTo(0)
                    }
                } else {
                    scrollTo(0)
                }
            }

            else -> {
                scrollTo(0)
            }
        }
    }


    fun scrollTo(position: Int) {
        binding.bestRv.scrollToPosition(position)
    }


}

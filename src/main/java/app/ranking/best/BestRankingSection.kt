/*
 * Sets up the best-seller ranking grid, with its adapter, page snapping, page dots and empty
 * state, and decides which end of the list to show. The init block wires the adapter, span sizes
 * and snapping, and applies fixed heights for logged-in users. setData copies the items and puts a
 * null at index 1. It then pushes them to the adapter, counts at most 19 items once the list is
 * longer than 20, rebuilds the indicator for pages of 4, and scrolls to the first or last counted
 * item.
 */
package app.ranking.best

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.main.ranking.view.PageDotIndicator
import app.bundle.attachEdgeScrollListener
import app.bundle.dpToPxTruncated
import productview.ProductView
import app.res.DrawableRes2
import app.binding.HeaderPanelBinding

class BestRankingSection (
    private val view: View,
    koreanMenuNm: String,
    dispConrNm: String
){
    private var adapter: ProductListAdapter? = null
    private val binding = HeaderPanelBinding.bind(view)
    /**
     * Kept so that the next setupIndicator call can remove the previous indicator's listener from
     * the list.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var bestItems: ArrayList<ProductView?>? = null

    init {
        applyHeights()
        adapter = ProductListAdapter(koreanMenuNm, dispConrNm)
        binding.rvRankingBestProduct.adapter = adapter

        val layoutManager = binding.rvRankingBestProduct.layoutManager as GridLayoutManager
        // View type 0 spans 2 columns, type 1 is given 0, and any other type takes 1.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter?.getItemViewType(position)) {
                    0 -> 2
                    1 -> 0
                    else -> 1
                }
            }
        }

        // Makes flings settle on a single snapped position rather than stopping mid-scroll.
        PagerSnapHelper().attachToRecyclerView(binding.rvRankingBestProduct)
        binding.rvRankingBestProduct.attachEdgeScrollListener()
    }

    private fun applyHeights() {
        // Logged-in users get 532dp for both the list and the empty-result area, so switching
        // between them keeps the same height.
        if (CookieUtil.isLoggedInAndAllowed()) {
            // 아이템 리스트 높이 설정
            val layoutParamsItemList = binding.rvRankingBestProduct.layoutParams
            layoutParamsItemList.height = dpToPxTruncated(532)
            binding.rvRankingBestProduct.layoutParams = layoutParamsItemList

            // 결과 없음 영역 높이 설정
            val layoutParamsBottomPanel = binding.resultNone.layoutParams
            layoutParamsBottomPanel.height = dpToPxTruncated(532)
            binding.resultNone.layoutParams = layoutParamsBottomPanel
        }
    }


    private fun setupIndicator(pageCount: Int) {
        scrollListener?.let {
            binding.rvRankingBestProduct.removeOnScrollListener(it)
        }

        val pageIndicator = PageDotIndicator(
            binding.rvRankingBestProduct.context,
            binding.indicator,
            binding.rvRankingBestProduct,
            DrawableRes2.pageIndicatorDot,
            pageCount
        )
        // Must match the 4 items per page used for the page count in setData.
        pageIndicator.itemsPerPage = 4
        scrollListener = pageIndicator.scrollListener
    }


    private fun updateVisibility(itemCount: Int) {
        // Example: 3 items hide the indicator and show indicatorNone; 4 to 7 show both; 8 or more
        // show only the indicator.
        binding.resultNone.visibility = if (itemCount == 0) View.VISIBLE else View.GONE
        binding.rvRankingBestProduct.visibility = if (itemCount == 0) View.GONE else View.VISIBLE
        binding.indicator.visibility = if (itemCount / 4 > 0) View.VISIBLE else View.GONE
        binding.indicatorNone.visibility = if (itemCount / 4 > 1) View.GONE else  View.VISIBLE
    }

    fun scrollTo(position: Int) {
        binding.rvRankingBestProduct.scrollToPosition(position)
    }


    fun getAdapter() = adapter



    fun setData(
        bestMakePos: Int,
        showItemCount: Int,
        bestData: List<ProductView>,
        tabListSize: Int,
        selectedTagNm: String
    ) {
        when {
            bestData.isEmpty() -> {
                updateVisibility(0)
            }
            else -> {
                // Copies into a new mutable list so inserting the null never alters the caller's
                // list.
                bestItems = ArrayList<ProductView?>().apply {
                    addAll(bestData)
                }

                // 1번 인덱스에 null 추가
                bestItems?.add(1, null)

                bestItems?.let {
                    adapter?.updateItems(it, selectedTagNm)
                    // Example: 21 items count as 19, but exactly 20 count as 20. That gives 20/4 =
                    // 5 pages, and 19 also gives 5 pages since its remainder of 3 adds one.
                    val itemCount = if (it.size > 20) 19 else it.size
                    updateVisibility(itemCount)

                    val pageCount = itemCount / 4

                    // 4개로 나누어떨어지지 않으면 페이지를 하나 추가
                    if(itemCount % 4 == 0) {
                        setupIndicator(pageCount)
                    } else {
                        setupIndicator(pageCount + 1)
                    }
                }

                val itemCount = if (bestItems!!.size > 20) 19 else bestItems!!.size
                val lastIndex = itemCount - 1
                // A tabListSize of 0 makes this modulo throw ArithmeticException.
                val target = showItemCount % tabListSize

                // Example with tabListSize 4 and showItemCount 7, so target 3: bestMakePos 1 goes
                // to lastIndex and bestMakePos 0 goes to 0. With target 0, bestMakePos 3 goes to
                // lastIndex and bestMakePos 2 goes to 0. Equal values go to 0.
                when {
                    bestMakePos < target -> {
                        if (target == tabListSize - 1) {
                            when (bestMakePos) {
                                0 -> binding.rvRankingBestProduct.scrollToPosition(0)
                                else -> binding.rvRankingBestProduct.scrollToPosition(lastIndex)
                            }
                        } else {
                            binding.rvRankingBestProduct.scrollToPosition(lastIndex)
                        }
                    }

                    bestMakePos > target -> {
                        if (target == 0) {
                            // Matches when bestMakePos equals the last tab index.
                            when (tabListSize - 1) {
                                bestMakePos -> scrollTo(lastIndex)
                                else -> scrollTo(0)
                            }
                        } else {
                            scrollTo(0)
                        }
                    }

                    else -> scrollTo(0)
                }
            }
        }
    }
}

package decoration

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import productreview.popup.ReviewPopupViewModel

/**
 * 상품 페이지 인디케이터 (점 + 숫자) 및 좌우 화살표 처리
 */
class PageIndicator(
    private val context: Context,
    private val indicatorLayout: LinearLayout?,
    private val recyclerView: RecyclerView,
    private val dotResId: Int,
    private val pageCount: Int,
    private val pageText: TextView,
    private val showArrows: Boolean,
    private val pagingState: ReviewPopupViewModel?,
    private val prevArrow: ConstraintLayout?,
    private val nextArrow: ConstraintLayout?
) {
    private var currentPage = 0

    init { setupIndicator() }

    /**
     * Rebuilds the dots and removes every scroll listener on the list, not only this one's, so
     * calling setup again never stacks listeners.
     */
    private fun setupIndicator() {
        indicatorLayout?.removeAllViews()
        recyclerView.clearOnScrollListeners()
        if (currentPage > 0) {
            currentPage = 0
        }

        // With fewer than two pages no dots or scroll listener are added, so scrolling never
        // updates the text or the arrows.
        if (pageCount < 2) {
            return
        }

        for (i in 0 until pageCount) {
            View(context).apply {
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                setBackgroundResource(dotResId)
                isSelected = i == 0
            }.let { indicatorLayout?.addView(it) }
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                var firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: 0
                val firstVisibleView = recyclerView.findViewHolderForAdapterPosition(firstVisible)
                if (firstVisibleView != null) {
                    // 첫 번째 아이템이 절반 이상 지나갔으면 다음 페이지로 간주
                    if (recyclerView.width / 2 < Math.abs(firstVisibleView.itemView.left)) {
                        firstVisible++
                    }

                    // With arrows the position wraps modulo pageCount. For example, position 7
                    // with 5 pages selects dot 2 and shows "3".
                    updateDots(if (showArrows) firstVisible % pageCount else firstVisible)
                    pageText.text = (if (showArrows) firstVisible % pageCount + 1 else firstVisible + 1).toString()
                }

                pagingState?.let {
                    // Loads more only without arrows, when the last known page is first visible
                    // and no load is running. loading is set before loadPage so later scroll
                    // callbacks skip the request.
                    if (!showArrows && firstVisible + 1 == pageCount && !it.loading) {
                        // The list must have its adapter (the review popup's), or this cast throws.
                        val totalItemCount = (recyclerView.adapter as RecyclerView.Adapter<*>).itemCount
                        val maxCount = pagingState?.totalCount ?: pageCount
                        if (totalItemCount < maxCount) {
                            it.loading = true
                            it.currentPage++
                            it.loadPage()
                        }
                    }
                }

                // This runs even when the view holder is null, using the position before the
                // half-width adjustment.
                updateArrows(firstVisible)
            }
        })
    }

    private fun updateDots(position: Int) {
        // currentPage keeps the last drawn position, so repeated scroll callbacks on the same page
        // skip the redraw.
        if (currentPage == position) return
        if (pageCount < 2) return

        currentPage = position
        val totalCountNum = pagingState?.totalCount ?: pageCount
        val childCount = indicatorLayout?.childCount ?: pageCount
        // Fills dots in proportion to progress. For example, position 3 of 20 with 5 dots gives
        // (3/20)*5 = 0.75, so only dot 0 is selected.
        val routTrnsDispCd = ((position.toFloat() / totalCountNum) * childCount).toInt()
        indicatorLayout?.let {
            for (i in 0 until childCount) {
                it.getChildAt(i)?.isSelected = i <= routTrnsDispCd
            }
        }
    }

    private fun updateArrows(position: Int) {
        // In arrow mode the arrows keep their state. Otherwise prev hides on the first page and
        // next hides on the last.
        if (showArrows) return
        
        prevArrow?.visibility = if (position == 0) ConstraintLayout.GONE else ConstraintLayout.VISIBLE
        nextArrow?.visibility = if (position == pageCount - 1) ConstraintLayout.GONE else ConstraintLayout.VISIBLE
    }

    fun onPageChanged(position: Int) {
        updateDots(position)
        updateArrows(position)
    }
}

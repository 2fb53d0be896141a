/*
 * Runs a horizontally paged best-seller carousel in which BestSellerRvAdapter groups products six
 * to a page, and shows either a circle page indicator or an empty-state view. setBestData appends
 * the incoming products and counts at most 18 of them (three pages). It then sizes the indicator
 * and chooses a starting inner page from the direction the outer pager moved. Related-product
 * results are taken on the main thread and stored in the view model, which triggers a rebind of
 * either the selected product's page or every page. Settling scrolls and scrollTo clear the
 * selected product and push true on the refresh subject the adapter observes; release removes the
 * subscription and detaches the adapter.
 */
package alignment

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.bundle.attachEdgeScrollListener
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.views.PagerIndicatorCircleRv
import app.binding.ScrollListBinding
import com.renlavel.lottedutyfree.main.home.corner.besteller.CustomRecyclerViewScrollListen
import com.renlavel.lottedutyfree.main.home.data.BestRelatedPrdList
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import productview.ProductView

class BestSellerContainerHolder(private val binding : ScrollListBinding, private val viewModel: PanViewModel2?) {

    /**
     * The adapter shares this view model, so it hears the refresh events that resetFilter pushes.
     */
    private val adapter = BestSellerRvAdapter(viewModel)
    /**
     * Grows with each setBestData call; nothing in this class clears it.
     */
    private val items = mutableListOf<ProductView>()
    private var relatedPrdsDisposable: Disposable? = null

    init {
        // With a null view model no subscription is made and relatedPrdsDisposable stays null.
        subscribeToRelatedPrds()

        binding.bestSellerRv.apply {
            adapter = this@BestSellerContainerHolder.adapter
            // Each adapter item holds one page of six products, so snapping settles the list on a
            // single page.
            PagerSnapHelper().attachToRecyclerView(this)
            attachEdgeScrollListener()
            // The layout manager is cast to LinearLayoutManager, so any other manager type makes
            // this throw.
            setOnScrollListener(BestSellerScrollListener(this@apply.layoutManager as LinearLayoutManager, this@BestSellerContainerHolder))
        }

    }

    private fun subscribeToRelatedPrds() {
        viewModel?.apply {
            // Results are moved to the main thread because the handler touches the adapter. The
            // disposable is held by the view model until release takes it off.
            relatedPrdListSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { requestRelatedPrdListSuccess(it) },
                    { Logger.e(it?.toString()) }
                )
                .also { relatedPrdsDisposable = it; compositeDisposable().add(it) }
        }
    }

    /** Ends this page's subscriptions once its page is destroyed. */
    fun release() {
        // Removing from a CompositeDisposable also disposes the subscription.
        relatedPrdsDisposable?.let { viewModel?.compositeDisposable()?.remove(it) }
        binding.bestSellerRv.adapter = null
    }

    // 선택된 상품이 있는 페이지 (페이지당 6개), 없으면 -1
    private fun findSelectedIndex() : Int {
        // Dividing the matching index by the page size gives its page, e.g. a match at index 8 is
        // page 1.
        if(items.firstOrNull { it.prdNo == viewModel?.selectedRelatedPrdNo() }!=null) {
            return items.indexOfFirst { it.prdNo == viewModel?.selectedRelatedPrdNo() }/6
        }
        return -1
    }

    private fun resetFilter() {
        viewModel?.apply {
            // Clears the stored selection and pushes true so the adapter rebinds every page.
            setSelectedRelatedPrdNo("")
            refreshSubject()?.onNext(true)
        }
    }

    private fun requestRelatedPrdListSuccess(list: BestRelatedPrdList) {
        viewModel?.setRelatedPrdList(list)

        // The page index returned also serves as the adapter position, because each adapter item
        // is one page.
        if(findSelectedIndex()==-1) {
            adapter.notifyDataSetChanged()
        }
        else {
            adapter.notifyItemChanged(findSelectedIndex())
        }
    }

    private fun showIndicator(totalPage : Int) {
        // Hidden for one page or fewer; the indicator is built for totalPage pages, starting at
        // index 0.
        binding.indicatorLayout.visibility = if (totalPage <=1) View.GONE else View.VISIBLE
        PagerIndicatorCircleRv(binding.bestSellerRv.context, binding.indicatorLayout, binding.bestSellerRv, totalPage, 0)
    }

    private fun updateVisibility(count: Int) {
        val isEmpty = count == 0
        binding.resultNone.isVisible = isEmpty
        binding.bestSellerRv.isVisible = !isEmpty
        // setBestData calls showIndicator right after this and sets visibility again from the page
        // count, so that rule decides the final state.
        binding.indicatorLayout.visibility = if (count <=4) View.GONE else View.VISIBLE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBestData(bestData: List<ProductView>, curPosition : Int, preePosition : Int, pageCount : Int) {
        // Appends rather than replaces; the adapter copies the list into its own, so later appends
        // reach it only through another setItems.
        items.addAll(bestData)

        if (items.isNotEmpty()) {
            adapter.setItems(items)
            // The cap matches the adapter's limit of three pages of six.
            val count = if (items.size > 18) 18 else items.size
            updateVisibility(count)

            // Ceiling division into pages: a count of 13 gives 2 + 1 = 3 pages, while a count of
            // 12 gives exactly 2.
            val page = if((count % 6)==0) {
                count.floorDiv(6)
            } else {
                count.floorDiv(6) + 1
            }

            showIndicator(page)

            // Index of the last inner page: a count of 13 gives 12/6 = 2, and a count of 6 gives
            // 0.
            val position = (count-1).floorDiv(6)
            // A forward move shows the last inner page, except a move from outer page 0 to the
            // final outer page, which shows the first. With pageCount 5, going from 1 to 2 shows
            // the last page, and going from 0 to 4 shows page 0.
            if (preePosition < curPosition){
                if (curPosition == pageCount-1) {
                    if (preePosition == 0)
                        scrollTo(0)
                    else
                        scrollTo(position)
                } else {
                    scrollTo(position)
                }
            }
            else if (preePosition > curPosition) {
                // A backward move shows the first inner page, except a move from the final outer
                // page to 0, which shows the last; with pageCount 5, going from 4 to 0 lands on
                // the last page.
                if (curPosition == 0)   {
                    if(pageCount-1==preePosition)
                        scrollTo(position)
                    else
                        scrollTo(0)
                }
                else {
                    scrollTo(0)
                }

            } else {
                // With no movement the first inner page is shown.
                scrollTo(0)
            }
        } else {
            updateVisibility(0)
        }
    }

    fun scrollTo(targetPosition: Int) {
        Logger.debug(TAG, "scrollToPosition() position : $targetPosition")
        binding.bestSellerRv.apply {
            // Jumps to the page without animation, then clears any selection and triggers a full
            // rebind.
            scrollToPosition(targetPosition)
            resetFilter()
        }
    }

    /**
     * When scrolling stops, it snaps to whichever edge item shows more of itself on screen. It
     * also clears the selection whenever the list starts settling.
     */
    class BestSellerScrollListener(
        private val manager : LinearLayoutManager,
        private val holder : BestSellerContainerHolder
    ) : CustomRecyclerViewScrollListen.ScrollCallback {
        override fun onStateChanged(newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    Logger.info(TAG, "SCROLL_STATE_IDLE")
                    // 현재 화면에 출력하고 있는 스크롤의 첫번째, 마지막 아이템 position 값
                    val firstVisiblePosition = manager.findFirstVisibleItemPosition()
                    val lastVisiblePosition = manager.findLastVisibleItemPosition()

                    Logger.info(TAG, "firstVisiblePosition : $firstVisiblePosition" )
                    Logger.info(TAG, "lastVisiblePosition : $lastVisiblePosition" )

                    // Returns with no snap when no item is laid out.
                    if(lastVisiblePosition == -1 || firstVisiblePosition == -1) {
                        return
                    }

                    // 첫번째, 마지막 아이템 뷰 얻기
                    val firstVisibleItem = manager.findViewByPosition(firstVisiblePosition)
                    val lastVisibleItem = manager.findViewByPosition(lastVisiblePosition)

                    if(firstVisibleItem == null || lastVisibleItem == null ) {
                        return
                    }

                    // 현재 화면 width
                    val width = holder.binding.bestSellerRv.width

                    // 첫번째, 마지막 아이템 뷰를 얻어서 left, right 으로 길이를 구하고. 각각 화면에서 짤린 정도를 구한다.
                    val firstVisibleLeft = firstVisibleItem.left
                    // Visible part of the first item: a 300-wide item with left -120 shows 180.
                    val firstVisibleWidth = firstVisibleItem.width - (Math.abs(firstVisibleLeft))

                    val lastVisibleRight = lastVisibleItem.right
                    // Visible part of the last item, i.e. the screen width minus its left edge: a
                    // 360 screen with right 540 and width 300 gives 360 - 240 = 120.
                    val lastVisibleWidth = width - (lastVisibleRight - lastVisibleItem.width)

                    // 화면에서 짤린 정도를 비교하여 위치를 구한다.
                    val targetPosition =
                        if (firstVisibleWidth > lastVisibleWidth) firstVisiblePosition else lastVisiblePosition
                    Logger.info(
                        TAG,
                        "targetPosition : $targetPosition, " +
                                "firstVisibleLeft : $firstVisibleLeft, " +
                                "firstVisibleWidth : $firstVisibleWidth, " +
                                "lastVisibleRight : $lastVisibleRight, " +
                                "lastVisibleWidth : $lastVisibleWidth"
                    )

                    holder.binding.bestSellerRv.smoothScrollToPosition(targetPosition)
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    Logger.debug(TAG, "SCROLL_STATE_DRAGGING")

                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    Logger.debug(TAG, "SCROLL_STATE_SETTLING")
                    // Clears the selection and triggers a full rebind each time the list enters
                    // settling.
                    holder.resetFilter()
                    // 스크롤이 자리를 잡는 중이면 선택된 상품 해제하고 상품 리스트 원복.
                }
            }
        }

        override fun onScroll(dx: Int, dy: Int) {
        }

    }

    companion object {
        const val TAG: String ="BestSellerContainerHolder"
    }
}

// The scroll list layout holds the best seller pages, their page indicator and the empty state.
private val ScrollListBinding.bestSellerRv get() = scrollListener
private val ScrollListBinding.indicatorLayout get() = bannerLayout
private val ScrollListBinding.resultNone get() = contentLayout

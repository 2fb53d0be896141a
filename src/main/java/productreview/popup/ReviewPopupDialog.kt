/*
 * Shows product reviews in a dialog as a horizontal list that snaps to one review at a time, with
 * a page counter and previous and next arrows. The caller must pass data through setDetailData
 * before the view is created. onViewCreated then builds the view model, subscribes to its
 * pageSubject and fills the views, in that order, because the last two steps read the view model.
 * Later review pages that arrive on pageSubject are appended to the same reviews list the adapter
 * shows. Best review mode uses the best review list with infinite scrolling, while normal mode
 * uses the longer of two review lists.
 */
package productreview.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.ReviewPopupBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.res.DrawableIds
import app.res.StringIds
import app.res.StyleIds
import app.review2.LoopingPrdAsAdapter
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs
import decoration.PageIndicator
import org.greenrobot.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import review2.CloseRequestEvent

class ReviewPopupDialog : DialogFragment() {
    companion object {
        fun create() = ReviewPopupDialog()
    }

    /**
     * Built anew in setupViewModel each time the view is created. bindPageIndicator hands it to
     * PageIndicator as pagingState, and the page observer reads and resets its paging fields.
     */
    private lateinit var viewModel: ReviewPopupViewModel
    private lateinit var detailDataManager: PrdDetailDataManager
    /**
     * Index of the review to show first; in best review mode it is shifted before scrolling.
     */
    private var initialPosition: Int = 0
    private var bestReviewMode: Boolean = false

    private var binding: ReviewPopupBinding? = null
    /**
     * Non-null access to binding, valid only between onCreateView and onDestroyView; outside that
     * window it throws NullPointerException.
     */
    private val requiredBinding get() = binding!!

    /**
     * Backing list given to the adapter; the page observer appends further pages to it and sets it
     * on the adapter again.
     */
    private val reviews = ArrayList<PrdAs>()

    /**
     * Shared with the view model, so its network requests and the page subscription are cleared
     * together in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    private fun bindPageIndicator(totalPage: Int, currentPage: Int) {
        // Builds a fresh PageIndicator on every call and moves it to currentPage; nothing happens
        // when the fragment has no context. showArrows is true only in best review mode.
        context?.run {
            PageIndicator(
                context = this,
                indicatorLayout = requiredBinding.sectionTwo,
                recyclerView = requiredBinding.recyclerView,
                dotResId = DrawableIds.dotIndicator,
                pageCount = totalPage,
                pageText = requiredBinding.tvLeftCount,
                showArrows = bestReviewMode,
                pagingState = viewModel,
                prevArrow = requiredBinding.clIvLeftContainer,
                nextArrow = requiredBinding.clIvRightContainer
            ).onPageChanged(currentPage)
        }
    }

    private fun populateViews() {
        if (bestReviewMode)
            requiredBinding.detailText.text = this@ReviewPopupDialog.context?.getString(StringIds.bestReviewTitle)
        else
            requiredBinding.detailText.text = this@ReviewPopupDialog.context?.getString(StringIds.reviewTitle)

        if (bestReviewMode) {
            requiredBinding.clIvPnMViewerContainer.visibility = View.GONE
            reviews.addAll(detailDataManager.bestReviewList)
        } else {
            requiredBinding.clIvPnMViewerContainer.visibility = View.VISIBLE
            requiredBinding.clIvPnMViewerContainer.setSingleClickListener {
                EventBus.getDefault().post(CloseRequestEvent())
            }
            requiredBinding.clIvPnMViewerContainer.applyHoverEffect()

            val prdasPVList = detailDataManager.prdasPvList
            val prdasList = detailDataManager.pnmList
            // Normal mode shows whichever list is longer; on equal sizes, for example 30 and 30,
            // prdasPvList is chosen.
            val targetList = if (prdasPVList.size >= prdasList.size) {
                detailDataManager.prdasPvList
            } else {
                detailDataManager.pnmList
            }
            reviews.addAll(targetList)
        }

        /**
         * 리뷰 영역 설정
         * LinearSnapHelper 대신 PagerSnapHelper 를 사용함
         */
        requiredBinding.recyclerView.adapter = LoopingPrdAsAdapter(
            item = reviews,
            prdDetailDataManager = detailDataManager,
            infiniteScroll = bestReviewMode
        )
        // Makes each fling settle on exactly one review.
        PagerSnapHelper().attachToRecyclerView(requiredBinding.recyclerView)
        val adapter = requiredBinding.recyclerView.adapter as? LoopingPrdAsAdapter
        adapter?.let {
            if (it.itemCount > 1) {
                // 베스트리뷰 모드는 목록 크기 * 500 만큼 뒤의 위치에서 시작
                val index = if (bestReviewMode) initialPosition + (reviews.size * 500) else initialPosition
                // The best review offset is a multiple of the list size, so with 4 reviews and
                // initialPosition 2 the list starts at 2002, and 2002 mod 4 is still 2.
                requiredBinding.recyclerView.scrollToPosition(index)
                // The indicator receives the unshifted initialPosition as its page.
                bindPageIndicator(reviews.size, initialPosition)
                requiredBinding.clIvLeftContainer.visibility = View.VISIBLE
                requiredBinding.clIvRightContainer.visibility = View.VISIBLE
            } else {
                // 1개인 경우 화살표 안보임
                requiredBinding.clIvLeftContainer.visibility = View.GONE
                requiredBinding.clIvRightContainer.visibility = View.GONE
                // With one review or none, no indicator is bound and the counter is fixed at "1".
                requiredBinding.tvLeftCount.text = "1"
            }
        }

        // Shows the total after the counter; for example, totalCount 37 gives "/37".
        requiredBinding.priceText.text = "/" + viewModel.totalCount

        requiredBinding.clIvCloseContainer.setSingleClickListener {
            dismiss()
        }
        requiredBinding.clIvCloseContainer.applyHoverEffect()

        requiredBinding.clIvLeftContainer.setSingleClickListener {
            val lm = requiredBinding.recyclerView.layoutManager as? LinearLayoutManager
            // Position comes from the first visible item and falls back to 0 when the layout
            // manager is not a LinearLayoutManager. In best review mode at position 0, the list is
            // scrolled back to 0 instead of moving left.
            var currentPosition = lm?.findFirstVisibleItemPosition() ?: 0
            if (bestReviewMode) {
                if (currentPosition > 0) {
                    requiredBinding.recyclerView.smoothScrollToPosition(--currentPosition)
                } else {
                    requiredBinding.recyclerView.scrollToPosition(currentPosition)
                }
            } else {
                if (currentPosition > 0) {
                    requiredBinding.recyclerView.smoothScrollToPosition(--currentPosition)
                }
            }
        }
        requiredBinding.clIvLeftContainer.applyHoverEffect()

        requiredBinding.clIvRightContainer.setSingleClickListener {
            val lm = requiredBinding.recyclerView.layoutManager as? LinearLayoutManager
            var currentPosition = lm?.findFirstVisibleItemPosition() ?: 0
            if (bestReviewMode) {
                if (currentPosition > 0) {
                    requiredBinding.recyclerView.smoothScrollToPosition(++currentPosition)
                } else {
                    requiredBinding.recyclerView.scrollToPosition(currentPosition)
                }
            } else {
                // 베스트리뷰 모드가 아니면 loop 되지 않음
                if (currentPosition < (requiredBinding.recyclerView.adapter as LoopingPrdAsAdapter).itemCount) {
                    requiredBinding.recyclerView.smoothScrollToPosition(++currentPosition)
                }
            }
        }
        requiredBinding.clIvRightContainer.applyHoverEffect()
    }

    /**
     * 추가로 조회된 리뷰 페이지를 목록과 화면에 반영
     */
    private fun observeReviewPages() {
        // Pages are handled on the main thread because the handler changes views and the adapter.
        disposables.add(
            viewModel.pageSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { prdasPvListResponse ->
                        if (prdasPvListResponse.getPvList().size > 0) {
                            detailDataManager.setPvListResponse(prdasPvListResponse)
                            reviews.addAll(prdasPvListResponse.getPvList())
                            // A non-empty page is stored in detailDataManager and appended to
                            // reviews. reviews is then assigned to pnmList so the manager holds
                            // the grown list.
                            detailDataManager.pnmList = reviews

                            // 아답터에 변경 알림
                            (requiredBinding.recyclerView.adapter as LoopingPrdAsAdapter).setItems(reviews)

                            // 팝업 하단 text 간 count 값 update
                            requiredBinding.priceText.text = "/" + viewModel.totalCount

                            // The indicator is rebuilt with the new count, keeping the current
                            // first visible position; for example, 30 reviews plus a 30-item page
                            // gives 60 pages.
                            val totalPage = reviews.size
                            val lm = requiredBinding.recyclerView.layoutManager as? LinearLayoutManager
                            val currentPosition = lm?.findFirstVisibleItemPosition() ?: 0
                            bindPageIndicator(totalPage, currentPosition)
                        } else {
                            // An empty page changes nothing on screen and steps currentPage back
                            // by one.
                            viewModel.currentPage--
                        }
                        // loading is cleared on both paths so that another page can be requested.
                        viewModel.loading = false
                    },
                    {
                        // Errors on pageSubject are only logged. Failures of loadPage's own
                        // request never reach this handler, because loadPage does not forward
                        // them.
                        Logger.e(it?.toString())
                        viewModel.loading = false
                    }
                )
        )
    }

    private fun setupViewModel() {
        // A new view model is made for each view and shares this dialog's disposables.
        viewModel = ReviewPopupViewModel(disposables)
        when {
            bestReviewMode -> viewModel.totalCount = detailDataManager.bestReviewList.size
            else -> viewModel.totalCount = detailDataManager.pvListCount
        }
        // Paging continues from the page number the manager already holds.
        viewModel.currentPage = detailDataManager.pvListPage.toInt()
        viewModel.product = detailDataManager.prdDetail.prd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, because onCreateDialog reads the
        // resulting theme.
        setStyle(STYLE_NO_TITLE, StyleIds.reviewPopupTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReviewPopupBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        // Clearing before binding is set to null stops the page observer from touching
        // requiredBinding after the view is gone. clear, unlike dispose, lets the same container
        // accept new subscriptions if the view is recreated.
        disposables.clear()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        observeReviewPages()
        populateViews()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ComponentDialog {
        // A ComponentDialog is used so that BackPressedHelper can register a back-press callback
        // that dismisses the dialog.
        return ComponentDialog(requireContext(), theme).also { dialog ->
            BackPressedHelper.addBackPressedCallback(this, dialog) {
                dismiss()
            }
        }
    }

    /**
     * Must be called before the view is created, because setupViewModel and populateViews read
     * these fields, and detailDataManager is lateinit.
     */
    fun setDetailData(detailDataManager: PrdDetailDataManager, index: Int, isBestReviewMode: Boolean) {
        this.detailDataManager = detailDataManager
        initialPosition = index
        bestReviewMode = isBestReviewMode
    }
}

package com.renlavel.lottedutyfree.productdetail.offline

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import productdetail.adapter.ProductDetailAdapter
import banner.BannerClickListener
import basket.BasketCountPresenter
import com.renlavel.lottedutyfree.common.app.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.OptionView
import app.binding.ProductDetailBinding7
import detailevent.PcsCalculatorEvent
import detailevent.ShowReviewEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popup.PopupController
import productevent.CmpsPrdOpt2
import productevent.PrdDetailGdncEvent
import productevent.SnsVideoTitleEvent
import review2.ReviewOptionPopUpEvent
import app.filter.model.ProductSection
import productdetail.ProductDetailViewModel
import java.util.Timer
import java.util.TimerTask

class ProductDetailOffActivity : LoginRefreshBaseActivity(), OptionView.ItemSelectListener,
    BasketCountPresenter.CountListener, BannerClickListener,
    LocationServiceController.LocationResultListener, View.OnClickListener {

    private lateinit var productDetailOffVm: ProductDetailViewModel
    private var adapter: ProductDetailAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var popupController: PopupController? = null
    private lateinit var binding: ProductDetailBinding7
    private var currentPrdNo: String? = ""
    private var timer: Timer = Timer()

    override fun onStop() {
        // Sends the stay duration before the base class's onStop runs.
        productDetailOffVm.dataManager?.sendDuration(getStayDuration())
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pcsCalculator(event: PcsCalculatorEvent) {
        // Requires the adapter to be set before this event arrives; otherwise this throws.
        adapter!!.pcsCalculator = event.data
    }

    fun hasMoreReviews(): Boolean {
        return productDetailOffVm.dataManager?.let { dataManager ->
            val prdasPagingInfo = dataManager.prdasPagingInfo
            if (prdasPagingInfo != null) {
                val totalReviewCount = productDetailOffVm.dataManager?.totalFilterReviewCount ?: 0
                productDetailOffVm.dataManager?.let { dataManager ->
                    val reviewList = dataManager.reviewList
                    // More reviews exist if fewer are loaded than the filtered total, or paging is
                    // not on its last page. A null data manager, paging info or review list gives
                    // false.
                    return reviewList != null &&
                        (reviewList.size < totalReviewCount || !prdasPagingInfo.isLastPage)
                }
            }
            return false
        } ?: return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPrdDetailGdncBtn(event: PrdDetailGdncEvent?) {
        adapter?.alcoholFlag = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPrdDetailGdncPkgBtn(event: CmpsPrdOpt2) {
        productDetailOffVm.dataManager?.cmpsPrdNo = event.cmpsPrdNo
        adapter?.changePkgPrdInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ClickableViewAccessibility")
    fun showReviewOptionPopUp(event: ReviewOptionPopUpEvent) {

        val optionLayerPos = IntArray(2)
        binding.frameContainer.getLocationInWindow(optionLayerPos)

        // The container is emptied first, so only one option popup is attached at a time.
        binding.frameContainer.removeAllViews()
        binding.frameContainer.addView(
            event.view,
            ViewGroup.LayoutParams(binding.frameContainer.layoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        )

        popupController!!.attachPopup(event.view)

        val tempPopup = event.view
        // Replaces any earlier touch listener, so touches are routed to the popup from this event.
        binding.bottomFrame.setOnTouchListener { view, touchEvent ->
            onReviewOptionTouch(tempPopup, view, touchEvent)
        }

        tempPopup.viewTreeObserver.addOnGlobalLayoutListener(ReviewOptionLayoutListener(tempPopup, event))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun snsVideoTitleGA(event: SnsVideoTitleEvent) {
        // The event label is "<prdNo>_<title>", e.g. "123" and "A" give "123_A". Nothing is sent
        // if either is null.
        event.title?.let { header -> currentPrdNo?.let { no -> LotteApplication.getInstance().sendGaEvent("MO_상품상세", "SNS_컨텐츠", "${no}_$header") } }
    }

    fun hasMoreQna(): Boolean {
        productDetailOffVm.dataManager?.qnaResponse?.qnaPagingInfo?.let {
            val totalQnaCount = productDetailOffVm.dataManager?.totalFilterQnaCount ?: 0
            // Both conditions must hold, so a filtered total of exactly 10 gives false even when
            // paging is not on its last page.
            return totalQnaCount > 10 && !it.isLastPage
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowReview(showReviewEvent: ShowReviewEvent?) {
        val tabIndex = adapter!!.indexOfItem(ProductSection.PRD_TAB.value)
        // indexOfItem gives -1 when the product tab section is absent; then nothing scrolls and no
        // task is scheduled.
        if (tabIndex > -1) {
            layoutManager!!.scrollToPositionWithOffset(tabIndex, 0)
            // Give the list time to settle before running the review action on the UI thread.
            val showReviewTask = object : TimerTask() {
                override fun run() {
                    val activity = this@ProductDetailOffActivity
                    // TimerTask runs on the Timer's background thread, so the review runnable is
                    // posted back to the UI thread.
                    activity.runOnUiThread(activity.getShowReviewRunnable())
                }
            }
            timer.schedule(showReviewTask, 500L)
        }
    }

    companion object
}

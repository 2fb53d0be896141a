package com.renlavel.lottedutyfree.productdetail.offline

import android.graphics.Point
import android.graphics.Rect
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banner.BannerClickListener
import basket.BasketCountPresenter
import cart.request.ProductCartHandler
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.renlavel.lottedutyfree.common.app.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.scriptservice.ScriptData
import com.renlavel.lottedutyfree.common.util.KeyboardVisibilityObserver
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.OptionView
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.ProductOptionController
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt2ListResponse
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOptItem
import com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto.SnsInfo
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.GestureDetectView
import app.binding.ProductDetailBinding7
import ui.decoration.TogetherBuyDecoration
import productdetail.adapter.ProductDetailAdapter
import java.util.Timer
import data.json.OptionLayer
import optionevent.OptionValueEvent
import pvlist.PvListViewModel
import qna.ui.QnaRepository
import app.res.DrawableRes2
import review.ReviewManager
import app.bundle.updateOverScrollMode
import app.filter.model.ProductSection
import app.sns.SnsShareDialog
import productdetail.ProductDetailViewModel
import org.greenrobot.eventbus.EventBus

class ProductDetailOffActivity : LoginRefreshBaseActivity(), OptionView.ItemSelectListener,
    BasketCountPresenter.CountListener,
    BannerClickListener, LocationServiceController.LocationResultListener, View.OnClickListener {
    private lateinit var productDetailOffVm: ProductDetailViewModel
    private var adapter: ProductDetailAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var actionBarCallback: ActionBarLayoutBase.ActionBarEventCallback? = null
    private var snsInfo: SnsInfo? = null
    private var prdTypeCode: String? = null
    private lateinit var productOptionDialog: OptionView
    private var adapter2: ProductCartHandler? = null
    private var popupController: OptionLayer? = null
    private var chocOptController: SnsShareDialog? = null
    private var optionManager: ProductOptionController? = null
    private lateinit var reviewManager: ReviewManager
    private lateinit var qnaManager: QnaRepository
    private var viewConfiguration: ViewConfiguration? = null
    private var optionChanged = false
    private var brandName: String? = null
    private var repBundleShown = false
    private var pageId: String? = null
    private var sourceId: String? = null
    private var referrer: String? = null
    private var pageTrace: Trace? = null
    private var alcoholLoginPending = false
    private var alcoholProduct = false
    private var alcoholMaxQty = 0
    private var captureShown = false
    private var branchNoticeShown = false
    private var actionBarPosition = 0
    private lateinit var binding: ProductDetailBinding7
    private var currentPrdNo: String = ""
    private var items: List<Any> = ArrayList()
    private val locationServiceController = LocationServiceController(this)

    private var timer = Timer()
    private val backPressedCallback =
        KeyboardVisibilityObserver.KeyboardVisibilityListener { position, selected ->
            applySelectionState(this, position, selected)
        }

    private fun sendScriptData(prdInfoList: List<*>?) {
        // Throws if dataManager is null, even when the list is null or empty.
        val detail = this.productDetailOffVm.dataManager!!.prdDetail

        // A null or empty list sends nothing.
        prdInfoList?.run {
            if (this.isNotEmpty()) {
                LotteApplication.getInstance().sendPrdCartList(
                    ScriptData(
                        currentPrdNo,
                        detail.categoryPathNm,
                        prdTypeCode,
                        true,
                        Gson().toJson(this)
                    )
                )
            }
        }
    }

    private fun updateScreenSize() {
        val defaultDisplay = windowManager.defaultDisplay
        val point = Point()
        // getRealSize gives the full display size, including any area taken by system bars.
        defaultDisplay.getRealSize(point)
        this.productDetailOffVm.dataManager!!.screenY = point.y
        this.productDetailOffVm.dataManager!!.screenX = point.x
    }

    private fun setupGestureDetection() {
        val gestureDetectView = binding.gestureView
        gestureDetectView.setCaptureView(
            binding.optionBox,
            binding.optionLayout,
            binding.relativeContainer
        )
        binding.gestureView.setGestureCallback(object :
            GestureDetectView.GestureCallback {

            private var pressedView: View? = null

            override fun onDown(e: MotionEvent) {
                // Only one target is recorded per gesture. If several views are visible,
                // optionLayout comes first, then relativeContainer, then optionBox.
                when {
                    binding.optionLayout.visibility == View.VISIBLE -> {
                        pressedView = binding.optionLayout
                    }
                    binding.relativeContainer.visibility == View.VISIBLE -> {
                        pressedView = binding.relativeContainer
                    }
                    binding.optionBox.visibility == View.VISIBLE -> {
                        pressedView = binding.optionBox
                    }
                }
            }

            override fun onSingleTap() {
                doPressedView()
            }

            override fun onSwipeDown(height: Float) {
                doPressedView()
            }

            override fun onDragDown(height: Float) {
                doPressedView()
            }

            // Tap, swipe and drag all close the view recorded at onDown. pressedView is cleared
            // afterwards, so a callback with no preceding onDown does nothing.
            private fun doPressedView() {
                if (pressedView != null) {
                    when (pressedView) {
                        binding.optionLayout -> {
                            optionManager!!.hideOptionLayout()
                        }
                        binding.optionBox -> {
                            reloadPrdDetail()
                        }
                        binding.relativeContainer -> {
                            binding.relativeContainer.visibility = View.GONE
                        }
                    }
                }

                pressedView = null
            }
        })
    }

    private fun addDividerDecoration(gridView: RecyclerView?, margin: Int) {
        // A null gridView throws here, before any decoration is created.
        val context = gridView!!.context
        val decoration = TogetherBuyDecoration(context, margin)
        val drawable = context.getDrawable(DrawableRes2.itemDivider)

        decoration.setDrawable(drawable!!)
        gridView.addItemDecoration(decoration)
    }

    private var scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fab animations fire only when one scroll step moves more than half the touch
                // slop, so small jitter leaves the button alone.
                val scaledTouchSlop: Int = this@ProductDetailOffActivity.viewConfiguration!!.scaledTouchSlop
                if (dy < -(scaledTouchSlop / 2)) {
                    this@ProductDetailOffActivity.binding.topFab.scrollUpFloatingAnim()
                } else if (dy > scaledTouchSlop / 2) {
                    this@ProductDetailOffActivity.binding.topFab.scrollDownFloatingAnim()
                }
                // Once the list cannot scroll further down, the fab is put in its at-bottom state
                // whatever direction the last step had.
                if (!recyclerView.canScrollVertically(1)) {
                    this@ProductDetailOffActivity.binding.topFab.scrollDownFloatingAnimAtBottom()
                }
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val verticalRange = recyclerView.computeVerticalScrollRange() * 1.0f
                val verticalOffset = recyclerView.computeVerticalScrollOffset()
                // Estimated height per item, assuming equal item heights. With a range of 5000 and
                // 10 items, each counts as 500.
                var perHeight = verticalRange / layoutManager!!.itemCount
                // A zero range makes perHeight zero. Using 1 instead keeps the later division from
                // producing Infinity.
                if (perHeight == 0.0f) {
                    perHeight = 1.0f
                }
                var position = 0
                // With the example above, an offset of 4600 rounds 9.2 to position 9, the last
                // index, which triggers the load below.
                if (verticalOffset != 0) {
                    position = Math.round((verticalOffset / perHeight))
                    Logger.log("scrollbbRange", "$position")
                }
                // At the last item, load the next page of reviews or Q&A for the selected section
                if (position >= layoutManager.itemCount - 1) {
                    if (this@ProductDetailOffActivity.adapter != null && this@ProductDetailOffActivity.adapter!!.selectedItemId == ProductSection.PRD_REVIEW_HEADER.getValue()) {
                        // isLoading is set before the request starts, so scroll events that arrive
                        // while it is pending do not start a second load.
                        if (!this@ProductDetailOffActivity.productDetailOffVm.isLoading) {
                            this@ProductDetailOffActivity.productDetailOffVm.isLoading = true
                            if (this@ProductDetailOffActivity.hasMoreReviews()) {
                                this@ProductDetailOffActivity.loadMoreReviews()
                                this@ProductDetailOffActivity.productDetailOffVm.loadMoreItem.setTypeMore()
                            } else {
                                val allReviewList =
                                    this@ProductDetailOffActivity.productDetailOffVm.dataManager?.reviewList
                                // The close control appears only when no more reviews remain and
                                // over 10 are already listed.
                                if (allReviewList != null && allReviewList.size > 10) {
                                    this@ProductDetailOffActivity.productDetailOffVm.loadMoreItem.setTypeClose()
                                }
                            }
                        }
                    } else if (this@ProductDetailOffActivity.adapter != null && this@ProductDetailOffActivity.adapter!!.selectedItemId == ProductSection.PRD_QNA_HEADER.getValue() && !this@ProductDetailOffActivity.productDetailOffVm.isDataLoaded) {
                        // The flag is set before checking hasMoreQna, so this branch will not run
                        // again until something else clears isDataLoaded.
                        this@ProductDetailOffActivity.productDetailOffVm.isDataLoaded = true
                        if (this@ProductDetailOffActivity.hasMoreQna()) {
                            this@ProductDetailOffActivity.loadMoreQna()
                        }
                    }
                }
                // Runs on every scroll event, including when no load happens.
                updateOverScrollMode(recyclerView)
            }
        }

    private val pendingRunnable: Runnable = object : Runnable {
        override fun run() {
            // Does nothing if the adapter has not been created yet.
            if (this@ProductDetailOffActivity.adapter != null) {
                this@ProductDetailOffActivity.adapter!!.refresh()
            }
        }
    }

    companion object {
        private val TAG2: String = ProductDetailOffActivity::class.java.simpleName

        /**
         * Exposed as a plain static field for Java callers.
         */
        @JvmField
        var instanceCounter = 0

        private fun postOptionEvent(activity: ProductDetailOffActivity, optItem: PrdChocOptItem) {
            // If an option number is present, it is posted as a PvListViewModel event. Otherwise
            // the group code, item code and input value are posted instead.
            if (!TextUtils.isEmpty(optItem.prdOptNo)) {
                EventBus.getDefault().post(PvListViewModel(optItem.prdOptNo))
            } else {
                EventBus.getDefault().post(
                    OptionValueEvent(
                        optItem.prdOptGrpCd,
                        optItem.prdOptItemCd,
                        optItem.addInptVal
                    )
                )
            }
            // optionChanged only ever goes from false to true here, so any selection marks the
            // options as changed.
            if (!activity.optionChanged) {
                activity.optionChanged = true
            }
        }

        private fun onCaptureTouch(
            activity: ProductDetailOffActivity,
            view: View,
            v: View,
            event: MotionEvent
        ): Boolean {
            val bottomLocation = IntArray(2)
            activity.binding.bottomFrame.getLocationInWindow(bottomLocation)

            val dialogPos = IntArray(2)
            view.getLocationInWindow(dialogPos)

            // Makes the view's top relative to bottomFrame so it can be compared with the touch
            // coordinates. The x value stays in window coordinates.
            dialogPos[1] = dialogPos[1] - bottomLocation[1]
            val rect = Rect(
                dialogPos[0],
                dialogPos[1],
                dialogPos[0] + view.width,
                dialogPos[1] + view.height
            )

            // A touch inside the view leaves everything unchanged. A touch outside hides the view
            // and clears both containers.
            if (rect.contains(event.x.toInt(), event.y.toInt())) {
            } else {
                view.visibility = View.GONE
                activity.popupController!!.setTarget(null)
                activity.binding.frameContainer.removeAllViews()
                activity.binding.bottomFrame.removeAllViews()

                // Removing the listener keeps later touches from running this teardown a second
                // time.
                activity.binding.bottomFrame.setOnTouchListener(null)
            }

            // Returns false so the touch is never consumed and still reaches the views below.
            return false
        }

        private fun handleOptionSelection(activity: ProductDetailOffActivity, optItem: PrdChocOptItem) {
            // Unlike postOptionEvent, an option that has a number is added straight to optionBox
            // rather than posted as an event.
            if (!TextUtils.isEmpty(optItem.prdOptNo)) {
                activity.binding.optionBox.addSelectedOption(optItem)
            } else {
                EventBus.getDefault().post(
                    OptionValueEvent(
                        optItem.prdOptGrpCd,
                        optItem.prdOptItemCd,
                        optItem.addInptVal
                    )
                )
            }
            if (!activity.optionChanged) {
                activity.optionChanged = true
            }
        }

        @JvmStatic
        fun onReviewOptionsResult(
            activity: ProductDetailOffActivity,
            prdChocOpt2ListResponse: PrdChocOpt2ListResponse
        ) {
            applyReviewOptions(activity, prdChocOpt2ListResponse)
        }


        /**
         * Performs the same teardown as a touch outside the view in onCaptureTouch.
         */
        private fun hideCaptureView(view: View, activity: ProductDetailOffActivity, v: View) {
            view.visibility = View.GONE

            activity.popupController!!.setTarget(null)
            activity.binding.frameContainer.removeAllViews()
            activity.binding.bottomFrame.removeAllViews()

            activity.binding.bottomFrame.setOnTouchListener(null)
        }
    }

}

/*
 * Shows the detail page of a product sold in offline stores and handles its options, cart,
 * buy-now, store reservation, reviews and Q&A. onCreate reads the intent into the view model,
 * creates the PrdDetailDataManager and starts the native detail, top-area, interest and
 * review-stat requests plus two hidden web tabs; each later emission of the view model's
 * dataLoadedSubject runs bindProductDetail, which builds the list, action bar, reviews and Q&A.
 * Most user actions arrive as EventBus events on the main thread and lead to DataFetcher requests
 * whose callbacks write into the data manager and refresh the adapter. Overlay popups share
 * contentFrame, bottomFrame and popupController: opening one adds its view to contentFrame,
 * registers it with popupController and sets a touch listener on bottomFrame, and closing one
 * undoes those steps. The data manager must exist before the review, Q&A and option helpers are
 * built, and the cart handler before the option views that receive it.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import android.graphics.Point
import android.graphics.Rect
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.BannerClickListener
import basket.BasketCountPresenter
import cart.request.ProductCartHandler
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.data.sub_data.ScriptData
import com.renlavel.lottedutyfree.common.util.KeyboardVisibilityObserver
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.CmpsPrdListView
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.ProductOptionController
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt2ListResponse
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem
import com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto.SnsInfo
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.GestureDetectView
import app.binding.ProductDetailBinding7
import ui.decoration.TogetherBuyDecoration
import productdetail.adapter.ProductDetailAdapter
import java.util.Timer
import data.json.OptionLayer
import qna.ui.QnaRepository
import app.res.DrawableRes2
import review.ReviewManager
import app.bundle.updateOverScrollMode
import app.bundle.showAlertDialog
import app.filter.model.ProductSection
import app.sns.SnsShareDialog
import productdetail.ProductDetailViewModel
import org.greenrobot.eventbus.EventBus
import com.jay.widget.StickyHeadersLinearLayoutManager
import com.renlavel.lottedutyfree.common.util.ErrorDialogHelper
import app.config.LnbEventBus
import dialogs.MessageDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import app.res.ResourceIds
import android.os.Handler
import android.os.Looper
import app.analytics2.AnalyticsEvent
import com.renlavel.lottedutyfree.common.cart.data.request.CartBuyInfoRequest
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.scriptservice.ScriptServiceCall
import com.renlavel.lottedutyfree.common.util.UrlUtils

import app.link.UrlEvent
import app.event.ShowReviewEvent
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.renlavel.lottedutyfree.common.cart.data.response.RegisterCartPrdResponse
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.define.AppConstants
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaResponse
import resources.StringIds
import retrofit2.Call
import retrofit2.Response
import analytics2.AnalyticsTracker
import analytics2.EcommerceItemBundles
import analytics2.ProductItemGaInfo
import app.notice.MessageDialogFragment
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsPrdOptList
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail
import com.renlavel.lottedutyfree.search.SearchBottomSheet
import dialog.CloseDialogFragment
import productreview.popup.ProductReviewDialog
import java.math.BigDecimal
import android.content.Context
import basket.BasketCountPresenter.CountListener
import com.renlavel.lottedutyfree.net.error.ErrorMessages
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.common.views.TopFabLayout
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlPromInfo
import app.link.AdultCheckParams
import app.progress.ProgressController
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.content.Intent
import basket.OrderCheckPresenter
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.CartUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.OflShopInfoList
import app.res.ResourceIds3
import androidx.recyclerview.widget.LinearSmoothScroller
import cartmodel.ProductItem
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request.TpSctCdRequest
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewHeaderResponse
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewResponse
import optionevent.OptionSelectEvent
import review2.ReviewCountChangeEvent
import android.annotation.SuppressLint
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity
import app.res.AnimRes
import app.link.LinkMover
import app.analytics2.AnalyticsEvent2
import app.analytics2.ViewScreen
import cartmodel.CartBuyInfo
import pcs.PcsDiscountEvent
import events.ReviewListTopEvent
import events.HideOptionPopupEvent
import branch.BranchChangeEvent
import reviewevent.ReviewSortEvent
import com.renlavel.lottedutyfree.productdetail.event.ReviewOption1ChangeEvent
import com.renlavel.lottedutyfree.productdetail.event.ReviewOption2ChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.os.Bundle
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import event.BranchSelectEvent
import app.model.ToggleState
import com.google.firebase.perf.FirebasePerformance
import android.view.ViewTreeObserver
import com.renlavel.lottedutyfree.common.popup.VideoWebViewActivity
import productdetail.info.PrdInfoViewHolder
import productreview.popup.ReviewPopupDialog
import app.model.ProductEntry
import qna.ui.QnaRefreshEvent
import com.renlavel.lottedutyfree.productdetail.event.LoadMore
import com.renlavel.lottedutyfree.productdetail.event.ReviewLoadMoreEvent
import com.renlavel.lottedutyfree.productdetail.event.QnaLoadMoreEvent
import com.renlavel.lottedutyfree.common.event.LoadingEvent
import com.renlavel.lottedutyfree.productdetail.event.RefreshEvent
import com.renlavel.lottedutyfree.productdetail.event.ReloadDetailEvent
import detailevent.ReserveEbtqLoginEvent
import review2.CloseRequestEvent
import reviewevent.ReviewPopupEvent
import app.event.ClosePrdEvent
import app.event.OpenInfoEvent
import app.event.WebInfoEvent
import event.ReserveEbtqAlcoholEvent
import android.view.ViewGroup
import cartmodel.TouchTarget
import com.renlavel.lottedutyfree.common.util.DensityUtils
import app.model.PageLink
import productdetail.option.OptionUtils
import optionevent.ChocOptSelectEvent
import optionevent.ChocOptChangeEvent
import qna.ui.OptionSelectionA
import qna.ui.OptionSelectionB
import qna.ui.OptionSelectionC
import events.ReloadInfoAjaxEvent
import events.ReloadPromEvent
import review2.ReviewDeletedEvent
import reviewevent.ReviewWebPopupEvent
import app.event.ImageInfo
import optionevent.ItemSelectEvent
import com.renlavel.lottedutyfree.productdetail.event.PrdShowOptionEvent
import anchor.AnchorHolder
import anchor.ArrowAnchor
import com.renlavel.lottedutyfree.common.event.ErrorNoticeEvent
import pcs.PcsPopupEvent
import precalc.PreCalculatorEvent
import precalc.PreCalculatorOptions
import qna.ui.QnaEvent
import review2.ReviewEvent
import events.PcsCalculatorEvent
import app.event.CmpsPrdOpt2
import app.detail.PrdDetailGdncEvent
import app.event.SnsVideoTitleEvent
import review2.ReviewOptionPopUpEvent
import java.util.TimerTask

// Product detail screen for products sold at offline stores.
/**
 * 오프라인 상품 상세 페이지
 */
class ProductDetailOffActivity : LoginRefreshBaseActivity(), CmpsPrdListView.ItemSelectListener,
    BasketCountPresenter.CountListener,
    BannerClickListener, LocationServiceController.LocationResultListener, View.OnClickListener {
    /**
     * Assigned at the start of onCreate. It holds prdNo, optNo and the data manager that almost
     * every method here dereferences with !!, so no handler may run before onCreate has set it up.
     */
    internal lateinit var productDetailOffVm: ProductDetailViewModel
    /**
     * Null until initAdapter runs. reloadDetail sets it back to null so the next bindProductDetail
     * builds a new adapter instead of rebinding the old one.
     */
    internal var adapter: ProductDetailAdapter? = null
    /**
     * Set in setUpRecyclerView to a sticky-header manager and also handed to the data manager; the
     * scroll helpers and event handlers use it with !!, so they expect the list to be built
     * already.
     */
    internal var layoutManager: LinearLayoutManager? = null
    private var actionBarCallback: ActionBarLayoutBase.ActionBarEventCallback? = null
    private var snsInfo: SnsInfo? = null
    /**
     * Set from prd.prdTpSctCd in trackProductView and sent with the cart script data.
     */
    private var prdTypeCode: String? = null
    private lateinit var productOptionDialog: CmpsPrdListView
    /**
     * Created in onCreate before the option views, which receive it as their submitter; it also
     * reports the basket count back through onCountChanged.
     */
    internal var cartHandler: ProductCartHandler? = null
    /**
     * Recreated by setupActionBar on every bind. Every overlay opener registers its view here and
     * every closer clears it with setOverlayView(null).
     */
    private var popupController: OptionLayer? = null
    private var shareDialog: SnsShareDialog? = null
    private var optionManager: ProductOptionController? = null
    private lateinit var reviewManager: ReviewManager
    private lateinit var qnaManager: QnaRepository
    private var viewConfiguration: ViewConfiguration? = null
    /**
     * Set by each option-selection path except onItemSelected, handed to bindProduct in
     * updateOptionBox, then cleared there, so it tells the option box whether a choice was made
     * since it was last opened.
     */
    private var optionChanged = false
    private var brandName: String? = null
    private var repBundleShown = false
    private var utmSource: String? = null
    private var utmMedium: String? = null
    private var utmCampaign: String? = null
    private var pageTrace: Trace? = null
    /**
     * Set when a login is needed for an alcohol reservation; onResume replays the reservation with
     * the first cart item of the option box and clears it.
     */
    private var alcoholLoginPending = false
    /**
     * Copied from the data manager in bindProductDetail. It decides the "Y"/"N" alcohol flag of
     * the promotion request, skips updateBranchOption and exempts the product from the branch-list
     * check.
     */
    private var alcoholProduct = false
    private var alcoholMaxQty = 0
    /**
     * Read from the "on_off_conversion" intent extra. When true, the unavailable-product alert
     * closes through handleBack instead of finish.
     */
    private var captureShown = false
    private var branchNoticeShown = false
    /**
     * Chosen in onCreate: NAV_BUY for products the view model marks as isEbtqProduct, NAV_KAKAO
     * otherwise. It selects the cart dialog type, turns off quick pay and routes buy-now through
     * the location controller.
     */
    private var actionBarPosition = 0
    internal lateinit var binding: ProductDetailBinding7
    /**
     * Written in trackProductView with the product's prdNm, not its number. It goes into the
     * script data and into the SNS video GA label.
     */
    internal var currentPrdNo: String = ""
    /**
     * Replaced by loadPcsPrdOpts from the product detail and passed to bindProduct.
     */
    private var pcsPrdOptList: List<Any> = ArrayList()
    /**
     * Holds the CartBuyInfo saved by onBuyNowPrd until onResult gets a result of 0. This is a
     * different instance from locationController, which receives init and the permission results.
     */
    private val locationServiceController = LocationServiceController(this)

    /**
     * Runs the delayed review jump scheduled by onShowReview. Its tasks run on the timer's thread,
     * so they go back to the UI thread with runOnUiThread.
     */
    private var timer = Timer()
    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, so it has to stay
     * a field and must not be rebuilt.
     */
    private val optionCallback =
        KeyboardVisibilityObserver.KeyboardVisibilityListener { height, shown ->
            applyKeyboardChange(this, height, shown)
        }

    /**
     * Sends the cart list script only for a non-null, non-empty list; the list is serialized with
     * Gson. Throws if the data manager is null.
     */
    private fun sendScriptData(prdInfoList: List<*>?) {
        val detail = this.productDetailOffVm.dataManager!!.prdDetail

        // A null list or an empty list sends nothing.
        prdInfoList?.run {
            if (this.isNotEmpty()) {
                LotteApplication.getInstance().sendItsCartListScript(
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

    /**
     * getRealSize reports the whole display, including the system bars. The size is stored in the
     * data manager, so the manager must exist (onCreate creates it first).
     */
    private fun updateScreenSize() {
        val defaultDisplay = windowManager.defaultDisplay
        val point = Point()
        defaultDisplay.getRealSize(point)
        this.productDetailOffVm.dataManager!!.screenY = point.y
        this.productDetailOffVm.dataManager!!.screenX = point.x
    }

    /**
     * Hands the three option layers to the gesture view and closes whichever one is in front when
     * the user taps, swipes down or drags down.
     */
    private fun setupGestureDetection() {
        val gestureDetectView = binding.gestureDetectView
        gestureDetectView.setCaptureView(
            binding.prdOptionBox,
            binding.optionLayout,
            binding.optionWrapper
        )
        binding.gestureDetectView.setGestureCallback(object :
            GestureDetectView.GestureCallback {

            // The layer that was visible when the gesture began. Remembering it at touch-down
            // means the close action acts on that layer even if visibility changes during the
            // gesture.
            private var pressedView: View? = null

            // Checks optionLayout, then optionWrapper, then prdOptionBox. This is the order
            // handleBack uses, so the topmost layer wins when several are visible.
            override fun onDown(e: MotionEvent) {
                when {
                    binding.optionLayout.visibility == View.VISIBLE -> {
                        pressedView = binding.optionLayout
                    }
                    binding.optionWrapper.visibility == View.VISIBLE -> {
                        pressedView = binding.optionWrapper
                    }
                    binding.prdOptionBox.visibility == View.VISIBLE -> {
                        pressedView = binding.prdOptionBox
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

            // optionLayout is closed by the option controller, prdOptionBox through
            // reloadPrdDetail (which runs showOptionBox and hides it), and optionWrapper is simply
            // set to GONE.
            private fun doPressedView() {
                if (pressedView != null) {
                    when (pressedView) {
                        binding.optionLayout -> {
                            optionController!!.hideOptionLayout()
                        }
                        binding.prdOptionBox -> {
                            reloadPrdDetail()
                        }
                        binding.optionWrapper -> {
                            binding.optionWrapper.visibility = View.GONE
                        }
                    }
                }

                // Cleared after every gesture, so a gesture that starts with no layer visible does
                // nothing.
                pressedView = null
            }
        })
    }

    /**
     * initAdapter passes the index of the last together-buy row as the margin argument of
     * TogetherBuyDecoration. Throws if the list or the itemDivider drawable is null.
     */
    private fun addDividerDecoration(gridView: RecyclerView?, margin: Int) {
        val context = gridView!!.context
        val decoration = TogetherBuyDecoration(context, margin)
        val drawable = context.getDrawable(DrawableRes2.itemDivider)

        decoration.setDrawable(drawable!!)
        gridView.addItemDecoration(decoration)
    }

    /**
     * Runs on every scroll. It drives the top button animation, estimates which row is shown, and
     * at the last row loads the next page of whichever section tab is selected.
     */
    private var scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A scroll counts only past half the touch slop. With a slop of 16 px, dy = -10
                // plays the scroll-up animation, dy = 5 plays neither, and dy = 12 plays
                // scroll-down.
                val scaledTouchSlop: Int = this@ProductDetailOffActivity.viewConfiguration!!.scaledTouchSlop
                if (dy < -(scaledTouchSlop / 2)) {
                    this@ProductDetailOffActivity.binding.topFab.scrollUpFloatingAnim()
                } else if (dy > scaledTouchSlop / 2) {
                    this@ProductDetailOffActivity.binding.topFab.scrollDownFloatingAnim()
                }
                // When the list cannot scroll further down, the bottom animation runs after the
                // direction animation.
                if (!recyclerView.canScrollVertically(1)) {
                    this@ProductDetailOffActivity.binding.topFab.scrollDownFloatingAnimAtBottom()
                }
                // The row is estimated from an average row height, not from layout. With a range
                // of 6000 px and 20 items, perHeight is 300; an offset of 5700 gives row 19, which
                // is >= 19 (itemCount - 1) and triggers loading.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val verticalRange = recyclerView.computeVerticalScrollRange() * 1.0f
                val verticalOffset = recyclerView.computeVerticalScrollOffset()
                var perHeight = verticalRange / layoutManager!!.itemCount
                // A zero range makes perHeight 0. Replacing it with 1 keeps the division finite.
                if (perHeight == 0.0f) {
                    perHeight = 1.0f
                }
                // At offset 0 the position stays 0 without dividing.
                var position = 0
                if (verticalOffset != 0) {
                    position = Math.round((verticalOffset / perHeight))
                    Logger.log("scrollbbRange", "$position")
                }
                // At the last item, load the next page of reviews or Q&A for the selected section
                if (position >= layoutManager.itemCount - 1) {
                    // isLoading is set before the request and cleared by observeReviews when a
                    // response arrives, so repeated scroll callbacks at the bottom do not start
                    // overlapping review requests.
                    if (this@ProductDetailOffActivity.adapter != null && this@ProductDetailOffActivity.adapter!!.selectedItemId == ProductSection.PRD_REVIEW_HEADER.value) {
                        if (!this@ProductDetailOffActivity.productDetailOffVm.isLoading) {
                            this@ProductDetailOffActivity.productDetailOffVm.isLoading = true
                            if (this@ProductDetailOffActivity.hasMoreReviews()) {
                                this@ProductDetailOffActivity.observeReviews()
                                this@ProductDetailOffActivity.productDetailOffVm.loadMoreItem.setTypeMore()
                            } else {
                                // No request starts, so the flag is cleared for later pages.
                                this@ProductDetailOffActivity.productDetailOffVm.isLoading = false
                                val allReviewList =
                                    this@ProductDetailOffActivity.productDetailOffVm.dataManager?.reviewList
                                // The close state of the load-more row is used only when more than
                                // 10 reviews are loaded. For example, 8 reviews on the last page
                                // leave the row unchanged.
                                if (allReviewList != null && allReviewList.size > 10) {
                                    this@ProductDetailOffActivity.productDetailOffVm.loadMoreItem.setTypeClose()
                                }
                            }
                        }
                    } else if (this@ProductDetailOffActivity.adapter != null && this@ProductDetailOffActivity.adapter!!.selectedItemId == ProductSection.PRD_QNA_HEADER.value && !this@ProductDetailOffActivity.productDetailOffVm.isDataLoaded) {
                        // isDataLoaded is set before the Q&A request, so further callbacks at the
                        // bottom do not request again while it stays true.
                        this@ProductDetailOffActivity.productDetailOffVm.isDataLoaded = true
                        if (this@ProductDetailOffActivity.hasMoreQna()) {
                            this@ProductDetailOffActivity.observeQna()
                        }
                    }
                }
                // Extension from app.bundle applied to the list after every scroll.
                recyclerView.updateOverScrollMode()
            }
        }

    /**
     * Refreshes every holder when an adapter exists; getPendingRunnable hands it out so other code
     * can post the refresh.
     */
    private val pendingRunnable: Runnable = object : Runnable {
        override fun run() {
            if (this@ProductDetailOffActivity.adapter != null) {
                this@ProductDetailOffActivity.adapter!!.refreshAllHolders()
            }
        }
    }

    companion object {
        /**
         * Static and shared by all instances. The overlay openers write the window y of
         * contentFrame here.
         */
        @JvmField
        var pcsOverlayY = 0

        /**
         * Used by onShowOption2List. It sets optionChanged whichever event is posted.
         */
        private fun postOptionEvent(activity: ProductDetailOffActivity, optItem: PrdChocOptItem) {
            // If an option number is present, it is posted as a ReloadDetailEvent event. Otherwise
            // the group code, item code and input value are posted instead.
            if (!TextUtils.isEmpty(optItem.prdOptNo)) {
                EventBus.getDefault().post(ReloadDetailEvent(optItem.prdOptNo))
            } else {
                EventBus.getDefault().post(
                    ChocOptChangeEvent(
                        optItem.prdOptGrpCd,
                        optItem.prdOptItemCd,
                        optItem.addInptVal
                    )
                )
            }
            // Only the flag is set here; updateOptionBox clears it after passing it on.
            if (!activity.optionChanged) {
                activity.optionChanged = true
            }
        }

        /**
         * bottomFrame owns the touch listener, so the event coordinates are relative to
         * bottomFrame, and the popup's window position is shifted into that frame before the hit
         * test.
         */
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

            // Example: bottomFrame at window y 200 and popup at 500 give a rect top of 300; a
            // touch at y 250 is outside and closes the popup.
            dialogPos[1] = dialogPos[1] - bottomLocation[1]
            val rect = Rect(
                dialogPos[0],
                dialogPos[1],
                dialogPos[0] + view.width,
                dialogPos[1] + view.height
            )

            if (rect.contains(event.x.toInt(), event.y.toInt())) {
            } else {
                view.visibility = View.GONE
                activity.popupController!!.setOverlayView(null)
                activity.binding.contentFrame.removeAllViews()
                activity.binding.bottomFrame.removeAllViews()

                activity.binding.bottomFrame.setOnTouchListener(null)
            }

            // Returns false in both cases, so the touch also goes on to the views below.
            return false
        }

        /**
         * Used for package options. An item with an option number goes straight to the option box,
         * not to a ReloadDetailEvent; an item without one posts ChocOptChangeEvent, which
         * onChangeOption1 resolves.
         */
        private fun handleOptionSelection(activity: ProductDetailOffActivity, optItem: PrdChocOptItem) {
            if (!TextUtils.isEmpty(optItem.prdOptNo)) {
                activity.binding.prdOptionBox.onItemSelected(optItem)
            } else {
                EventBus.getDefault().post(
                    ChocOptChangeEvent(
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

        /**
         * Public entry that forwards a second-level option response to applyReviewOptions.
         */
        @JvmStatic
        fun onReviewOptionsResult(
            activity: ProductDetailOffActivity,
            prdChocOpt2ListResponse: PrdChocOpt2ListResponse
        ) {
            applyReviewOptions(activity, prdChocOpt2ListResponse)
        }


        /**
         * Same teardown as the other closers: hide the view, clear the overlay, empty both frames
         * and drop the bottomFrame touch listener. The clicked view v is not used.
         */
        private fun hideCaptureView(view: View, activity: ProductDetailOffActivity, v: View) {
            view.visibility = View.GONE

            activity.popupController!!.setOverlayView(null)
            activity.binding.contentFrame.removeAllViews()
            activity.binding.bottomFrame.removeAllViews()

            activity.binding.bottomFrame.setOnTouchListener(null)
        }

        @JvmStatic
        private fun clickMoreButton(view: View, v: View) {
            view.findViewById<View>(ResourceIds.btnMore).performClick()
        }

        @JvmField
        var selectedPosition = 0
        private val TAG = ProductDetailOffActivity::class.java.simpleName

        @JvmStatic
        fun getTag(): String = TAG


        /**
         * The session argument is not read. After a session refresh, the list jumps to the top and
         * the product is loaded again for the current option number.
         */
        private fun onLoginSession(activity: ProductDetailOffActivity, session: LoginSession) {
            val binding = activity.binding
            binding.prdRecyclerView.scrollToPosition(0)
            activity.loadDetailWeb(activity.productDetailOffVm.optNo)
        }

        /**
         * Used by the coupon overlay. Unlike onCaptureTouch, it also hides the adapter's popup,
         * and it returns true (consumed) when it closes the popup and false for touches inside it.
         */
        private fun handleOutsideTouch(
            productDetailOffActivity: ProductDetailOffActivity,
            v: View,
            positionFrame: View,
            event: MotionEvent): Boolean {
            val rect: Rect
            var handled = true
            val bottomMenuLocationNew = IntArray(2)
            productDetailOffActivity.binding.bottomFrame.getLocationInWindow(bottomMenuLocationNew)

            val myMenuLocation = IntArray(2)
            v.getLocationInWindow(myMenuLocation)
            myMenuLocation[1] = myMenuLocation[1] - bottomMenuLocationNew[1]
            rect = Rect(
                myMenuLocation[0],
                myMenuLocation[1],
                myMenuLocation[0] + v.width,
                myMenuLocation[1] + v.height)
            // 팝업 영역 밖을 터치하면 팝업을 닫는다.
            handled = if (rect.contains(event.x.toInt(), event.y.toInt())) {
                false
            } else {
                v.visibility = View.GONE
                productDetailOffActivity.popupController!!.setOverlayView(null)
                productDetailOffActivity.binding.contentFrame.removeAllViews()
                productDetailOffActivity.binding.bottomFrame.removeAllViews()
                productDetailOffActivity.binding.bottomFrame.setOnTouchListener(null)
                productDetailOffActivity.adapter?.hidePopup()
                true
            }

            return handled
        }

        /**
         * Used by reloadReviews. It replaces the review list with page 1 and refreshes the review
         * rows and filter.
         */
        private fun applyReviewPage(productDetailOffActivity: ProductDetailOffActivity, review: ReviewResponse) {
            // The new total is posted first, so subscribers have the count before the list is
            // refreshed.
            EventBus.getDefault().post(ReviewCountChangeEvent(review.prdasPagingInfo.totCnt))
            productDetailOffActivity.productDetailOffVm.dataManager?.setReview(review)
            productDetailOffActivity.productDetailOffVm.dataManager?.setPrdReViewList(review.prdasList)
            productDetailOffActivity.adapter?.refreshReviews()
            productDetailOffActivity.adapter?.refreshReviewFilter()
        }

        /**
         * 2차 옵션 목록을 설정한다.
         *
         * @param response 2차 옵션 목록
         */
        private fun applyQnaOptions(
            productDetailOffActivity: ProductDetailOffActivity,
            response: PrdChocOpt2ListResponse,
        ) {
            val dm = productDetailOffActivity.productDetailOffVm.dataManager
            dm!!.setQnaPrdOpt2List(response.prdChocOptList)
        }

        /**
         * Callback of loadReviewHeader. It stores the header, sets up the review request from it,
         * empties the list and then fetches the reviews.
         */
        private fun applyReviewHeader(
            productDetailOffActivity: ProductDetailOffActivity,
            optNo: String,
            productRdDvcCd: Int,
            response: ReviewHeaderResponse,
        ) {
            // The header is stored even when no product is loaded; the request setup after it
            // needs the product and returns early without one.
            productDetailOffActivity.productDetailOffVm.dataManager?.setReviewHeaderResponse(response)
            val prd = productDetailOffActivity.productDetailOffVm.dataManager
                ?.prdDetail?.prd
                ?: return
            // loadReviewHeader passes the option count in both optNo and productRdDvcCd, so
            // requestPage receives prdChocOptCnt as text and as a number, together with the
            // header's dvcCd and prdOptYnChk.
            productDetailOffActivity.reviewManager?.requestPage(
                optNo, prd.erpPrdNo, prd.prdTpSctCd, productRdDvcCd, response.dvcCd, response.prdOptYnChk)
            // The list is emptied after the request is configured and before loadReviews, so the
            // adapter does not show reviews of the previous filter.
            productDetailOffActivity.productDetailOffVm.dataManager?.resetReviewList()
            productDetailOffActivity.adapter?.clearReviews()
            productDetailOffActivity.adapter?.refreshReviewItem()
            productDetailOffActivity.loadReviews()
        }

        /**
         * Callback of loadReviews. It stores the response and its total, then refreshes the review
         * row and filter.
         */
        private fun applyReview(productDetailOffActivity: ProductDetailOffActivity, review: ReviewResponse) {

            productDetailOffActivity.productDetailOffVm.dataManager?.setReview(review)
            // 전체 상품평 건수 설정
            productDetailOffActivity.productDetailOffVm.dataManager?.setTotalReviewCount(review)
            productDetailOffActivity.adapter?.refreshReviewItem()
            productDetailOffActivity.adapter?.refreshReviewFilter()
        }

        /**
         * Passes a keyboard change on to the option layout.
         *
         * @param height window height
         * @param shown  whether the keyboard is shown
         */
        private fun applyKeyboardChange(
            productDetailOffActivity: ProductDetailOffActivity,
            height: Int,
            shown: Boolean,
        ) {

            productDetailOffActivity.binding.optionLayout.onKeyboardChanged(height, shown)
            // When the keyboard hides, the option search input loses its focus as well.
            if (!shown) {
                productDetailOffActivity.binding.optionLayout.clearSearchFocus()
            }
        }

        /**
         * (상품평 화면) 2차 옵션 목록을 설정한다.
         *
         * @param response 2차 옵션 목록
         */
        private fun applyReviewOptions(
            productDetailOffActivity: ProductDetailOffActivity,
            response: PrdChocOpt2ListResponse,
        ) {
            // Throws if the data manager or the adapter is null. The list is stored before the
            // adapter shows it.
            val dm = productDetailOffActivity.productDetailOffVm.dataManager
            dm!!.setReviewPrdOpt2List(response.prdChocOptList)
            productDetailOffActivity.adapter!!.show2ndOptionReviews()
        }

        /**
         * Used by the branch list. OptionSelectEvent is posted only when the item has a branch
         * number, but optionChanged is set either way.
         */
        private fun onOptionSelected(
            productDetailOffActivity: ProductDetailOffActivity,
            model: PrdChocOptItem,
        ) {
            if (!TextUtils.isEmpty(model.erpBrchNo))
                EventBus.getDefault().post(OptionSelectEvent(model.prdOptNo, model.erpBrchNo))
            if (!productDetailOffActivity.optionChanged) {
                productDetailOffActivity.optionChanged = true
            }
        }

		/**
		 * The two action-bar modes chosen in onCreate. Both make onBuyNowPrd go through the
		 * location controller, both turn off quick pay, and both use cart dialog type 6.
		 */
		const val NAV_BUY = 1003
		const val NAV_KAKAO = 1004
    }


    /**
     * Built in onCreate on optionWrapper; onClick uses it to bind the package items into the
     * option box.
     */
    private var optionHelper: CmpsPrdListView? = null

    /**
     * Built in onCreate. It owns the option, branch and package lists; handleBack and the gesture
     * callback close its layout.
     */
    private var optionController: ProductOptionController? = null

    /**
     * Closes the option layer when a touch falls outside [view] and refreshes the adapter.
     */
    private fun onOptionLayerOutsideTouch(view: View, v: View, event: MotionEvent): Boolean {
        val layerLocation = IntArray(2)
        binding.bottomFrame.getLocationInWindow(layerLocation)
        val viewLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        // position of the view relative to the layer
        viewLocation[1] -= layerLocation[1]
        val left = viewLocation[0]
        if (!Rect(left, viewLocation[1], view.width + left, viewLocation[1] + view.height)
                .contains(event.x.toInt(), event.y.toInt())
        ) {
            view.visibility = View.GONE
            popupController!!.setOverlayView(null)
            binding.contentFrame.removeAllViews()
            binding.bottomFrame.removeAllViews()
            binding.bottomFrame.setOnTouchListener(null)
            // Only this closer refreshes the option row, because the review option popup opens
            // from that row.
            adapter!!.refreshItem(ProductSection.PRD_03_OPTION.value)
        }
        // Always returns true, so every touch on bottomFrame is consumed while this popup's
        // listener is set, including touches inside the popup.
        return true
    }

    /**
     * The manager is given to the data manager as well, so both scroll the same list.
     */
    private fun setUpRecyclerView() {
        layoutManager = StickyHeadersLinearLayoutManager<ProductDetailAdapter>(this)
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        binding.prdRecyclerView.layoutManager = layoutManager
        // Throws if the data manager is null.
        productDetailOffVm.dataManager!!.setLayoutManager(layoutManager)
    }

    /**
     * Closes the layer when a touch falls outside [view]; the touch is not consumed.
     */
    private fun onLayerOutsideTouch(view: View, v: View, event: MotionEvent): Boolean {
        val layerLocation = IntArray(2)
        binding.bottomFrame!!.getLocationInWindow(layerLocation)
        val viewLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        // position of the view relative to the layer
        viewLocation[1] -= layerLocation[1]
        val left = viewLocation[0]
        if (!Rect(left, viewLocation[1], view.width + left, viewLocation[1] + view.height)
                .contains(event.x.toInt(), event.y.toInt())
        ) {
            view.visibility = View.GONE
            popupController!!.setOverlayView(null)
            binding.contentFrame!!.removeAllViews()
            binding.bottomFrame!!.removeAllViews()
            binding.bottomFrame!!.setOnTouchListener(null)
        }
        // Returns false in both cases, so the touch goes on to the views below.
        return false
    }

    /**
     * Connects the view model's subjects to the UI. Every subscription is observed on the main
     * thread because it touches views, is added to disposables, and only prints errors.
     */
    private fun observeViewModel() {
        disposables.add(productDetailOffVm.loadingSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isLoading ->
                if (isLoading) {
                    // A true value shows the loading dialog and a false value dismisses it.
                    showLoading(false)
                } else {
                    dismissLoadingDialogs()
                }
            }, { throwable -> throwable.printStackTrace() })
        )

        // Each emission rebinds the whole page; see bindProductDetail.
        disposables.add(productDetailOffVm.dataLoadedSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bindProductDetail() }, { throwable -> throwable.printStackTrace() })
        )

        // The pair is (page, (title, message, button text)), the same order showPageDialog
        // receives from ErrorNoticeEvent.
        disposables.add(productDetailOffVm.errorSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair ->
                ErrorDialogHelper.showPageDialog(
                    this@ProductDetailOffActivity,
                    pair.first,
                    pair.second.first,
                    pair.second.second,
                    pair.second.third
                )
            }, { throwable -> throwable.printStackTrace() })
        )

        // Updates the heart icon in the action bar with the interest state.
        disposables.add(productDetailOffVm.interestSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ interested ->
                binding.prdActionBar.ivHeart.isSelected = interested
            }, { throwable -> throwable.printStackTrace() })
        )

        // Only the review header and the bottom web title sections are handled; other section ids
        // are ignored.
        disposables.add(productDetailOffVm.headerSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ prdSection ->
                when (prdSection) {
                    ProductSection.PRD_REVIEW_HEADER.value -> {
                        adapter?.refreshReviewHeaderItem()
                    }
                    ProductSection.PRD_BOTTOM_WEB_INFO_PAGE_TITLE.value -> {
                        adapter?.refreshContentsItem()
                        adapter?.refreshRecommend()
                    }
                }
            }, { throwable -> throwable.printStackTrace() })
        )

        // The emitted value is a section id. It is mapped to a row index and scrolled to with the
        // top of the row aligned.
        disposables.add(productDetailOffVm.stockSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ productIndex ->
                smoothScrollTo(adapter!!.indexOfItem(productIndex))
            }, { throwable -> throwable.printStackTrace() })
        )

        // Opens the store location screen with the list item's web URL.
        disposables.add(productDetailOffVm.reserveSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ offShopInfoList -> offShopLocationActivity(offShopInfoList)
            }, { throwable -> throwable.printStackTrace() })
        )

        // Any LNB event marks the sale check; onResume sees it, reloads the web view and clears
        // it.
        disposables.add(LnbEventBus.getShopLnbEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ productDetailOffVm.isPrdSaleChecked = true }, { throwable -> throwable.printStackTrace() })
        )

        // Only a true value shows the dialog (MessageDialog type 5).
        disposables.add(productDetailOffVm.reserveDoneSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ done ->
                if (done) {
                    MessageDialog(
                        this@ProductDetailOffActivity,
                        5,
                        true
                    )
                        .show()
                }
            }, { throwable -> throwable.printStackTrace() })
        )
        // A failed stock check or reservation shows the server's message.
        disposables.add(productDetailOffVm.reserveFailSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ s -> showAlertMessage(s.toString())
            }, { throwable -> throwable.printStackTrace() })
        )

        // Enough stock (checkStockInfo): the alcohol reservation goes on.
        disposables.add(productDetailOffVm.cartSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ param -> productDetailOffVm.reserveEbtqAlcohol(param)
            }, { throwable -> throwable.printStackTrace() })
        )

    }

    /**
     * Hides [view] and clears the option layer.
     */
    private fun onLayerCloseClick(view: View, v: View) {
        view.visibility = View.GONE
        popupController!!.setOverlayView(null)
        binding.contentFrame!!.removeAllViews()
        binding.bottomFrame!!.removeAllViews()
        binding.bottomFrame!!.setOnTouchListener(null)
    }
    /**
     * Set from the "prdasExposureYn" intent extra. bindProductDetail jumps to the reviews once and
     * then clears it.
     */
    private var firstLoad = false

    // Closes the option layer when the touch falls outside of the popup view
    private fun onOptionLayerTouch(popupView: View, event: MotionEvent): Boolean {
        val containerLocation = IntArray(2)
        binding.bottomFrame.getLocationInWindow(containerLocation)
        val popupLocation = IntArray(2)
        popupView.getLocationInWindow(popupLocation)
        popupLocation[1] -= containerLocation[1]
        val left = popupLocation[0]
        if (!Rect(left, popupLocation[1], popupView.width + left, popupLocation[1] + popupView.height)
                .contains(event.x.toInt(), event.y.toInt())) {
            popupView.visibility = View.GONE
            popupController!!.setOverlayView(null)
            binding.contentFrame.removeAllViews()
            binding.bottomFrame.removeAllViews()
            binding.bottomFrame.setOnTouchListener(null)
        }
        return false
    }

    private fun onOptionLayerCloseClick(popupView: View) {
        popupView.visibility = View.GONE
        popupController!!.setOverlayView(null)
        binding.contentFrame.removeAllViews()
        binding.bottomFrame.removeAllViews()
        binding.bottomFrame.setOnTouchListener(null)
    }

    private fun onOptionLayerOutsideClick(popupView: View) {
        popupView.findViewById<View>(R.id.option_close_button).performClick()
    }

    /**
     * Success path of registerBuyNow. The option box is closed one second later, on the main
     * looper.
     */
    private fun onBuyNowResult(request: CartBuyInfoRequest, isDirect: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({ showOptionBox() }, 1000L)
        // Signed in: go to the order page, with aliquickyn=Y for a direct buy. Otherwise: go to
        // login with orderYn=Y and a returnurl back to this product and option.
        if (LotteApplication.getInstance().isLogin()) {
            var orderUrl = DefineUrl.getNewOrderUrl(applicationContext)
            if (isDirect) {
                orderUrl = UrlUtils.withQueryParam(orderUrl, "aliquickyn", "Y")
            }
            EventBus.getDefault().post(UrlEvent(orderUrl))
        } else {
            val loginUrl = DefineUrl.getLoginUrl(applicationContext)
            val orderLoginUrl = UrlUtils.withQueryParam(loginUrl, "orderYn", "Y")
            val returnUrl = UrlUtils.withQueryParam(
                orderLoginUrl,
                "returnurl",
                buildPrdUrl(productDetailOffVm.prdNo!!, productDetailOffVm.optNo)
            )
            EventBus.getDefault().post(UrlEvent(returnUrl))
        }
        // The begin-checkout event gets the request's payType in the prevScreen slot and isDirect
        // in the fromFavor slot.
        openProductOptions(request.cartInfoList, AnalyticsEvent.EVENT_BEGIN_CHECKOUT.getEventName(), request.payType, isDirect)
    }

    /**
     * Runs on every dataLoadedSubject emission. It either rejects the product with an alert or
     * binds the whole page.
     */
    private fun bindProductDetail() {
        val dataManager = productDetailOffVm.dataManager
        val prdDetail = dataManager!!.prdDetail
        val prd = prdDetail.prd
        alcoholProduct = dataManager.isAlcohol
        alcoholMaxQty = dataManager.alcoholMaxQty
        val onOffPrdYn = dataManager.isOnOffPrd
        // Because && binds tighter than ||, the product is unavailable if any one holds: no prd, a
        // NAV_KAKAO action bar whose offline flag differs from the on/off flag, a 7dd shop or package
        // product, or a non-alcohol product with a null or empty branch list.
        if (prd == null || actionBarPosition == NAV_KAKAO && productDetailOffVm.isOffProduct != onOffPrdYn || prd.is7ddShopUse() || prd.isPackagePrd() || !alcoholProduct && (prd.prdBrchInfoList == null || prd.prdBrchInfoList!!.isEmpty())) {
            // The loading dialog is dismissed first so it does not stay above the alert.
            dismissLoadingDialogs()
            showAlertDialog(getString(R.string.offline_product_unavailable)) {
                _, _ ->
                if (captureShown) {
                    handleBack()
                } else {
                    finish()
                }
            }
        } else {
            // optNo and trackingKey are set first because later steps read them: the restock URL
            // uses optNo, and the price request uses trackingKey as the selected branch.
            productDetailOffVm.optNo = prd.prdOptNo
            productDetailOffVm.trackingKey = prdDetail.selBrchNo
            updateScreenSize()
            brandName = prd.brndcNm
            // showContent builds the adapter and action bar; the review, Q&A and branch steps
            // below refresh that adapter.
            showContent()
            productDetailOffVm.loadProductGift()
            saveRecentProduct(prd)
            loadRestockNotifyUrl(productDetailOffVm.optNo ?: "")
            refreshOptionBox()
            applyPrdDetail()
            showReviewAndQna()
            // The trace started in onCreate is stopped at the first successful bind.
            pageTrace?.stop()
            // Jumps to the reviews only on the first bind after a launch that asked for it.
            if (firstLoad) {
                onShowReview(ShowReviewEvent())
                firstLoad = false
            }
            // Alcohol products skip the branch popup and the option box handling that follows a
            // branch change.
            if (!alcoholProduct) {
                updateBranchOption(prdDetail)
            }
            // "#" becomes a double quote and the name is cut to 20 characters; the replacement
            // does not change the length, so the original length is a valid bound. "Bag#Blue"
            // becomes Bag"Blue.
            val prdNm = if (prd.prdNm.isNotEmpty()) {
                prd.prdNm.replace("#", "\"", false)
                    .substring(0, prd.prdNm.length.coerceAtMost(20))
            } else {
                ""
            }
            // The label joins the brand number, the product number and the shortened name with
            // underscores; the price is sent as text.
            ScriptServiceCall().callScriptProductDetail(productDetailOffVm.prdNo, "" + prd.brndNo + "_" + prd.prdNo + "_" + prdNm, prd.saleUntPrc.toString() + "", productDetailOffVm.dataManager?.prdDetail?.categoryPathNm ?: "")
        }
    }

    /**
     * Success path of registerCart: closes the option box, logs the add-to-cart event, sends the
     * cart script and shows the result dialog.
     */
    private fun onAddToCartResult(response: CartInfoRequest) {
        showOptionBox()
        var branchNo = ""
        // The branch shown in the dialog comes from the first cart item; an empty list leaves it
        // empty and skips the analytics call.
        if (response.cartInfoList != null && response.cartInfoList.size > 0) {
            branchNo = response.cartInfoList[0].erpBrchNo
            openProductOptions(response.cartInfoList, AnalyticsEvent.EVENT_ADD_TO_CART.getEventName(), null)
        }
        // A single item goes to sendCartScript or sendScriptData depending on the option check
        // below; two or more items always go to sendScriptData.
        if (response.cartInfoList != null && response.cartInfoList.size == 1) {
            if (productDetailOffVm.optNo === response.cartInfoList[0].prdOptNo) {
                val dataManager = productDetailOffVm.dataManager
                val prdDetail = dataManager!!.prdDetail
                val product = prdDetail.prd
                val prdDetail1 = dataManager.prdDetail
                if (product.prdImgList != null && product.prdImgList.size > 0) {
                    productDetailOffVm.baseUrl2
                    val prdImgFilePathNm = product.prdImgList[0].prdImgFilePathNm
                    val prdImgNm = product.prdImgList[0].prdImgNm
                }
                LotteApplication.getInstance().sendCartScript(ScriptData(productDetailOffVm.prdNo, currentPrdNo, prdDetail1.categoryPathNm, "" + product.saleUntPrc, response.cartInfoList[0].ordQty))
            } else {
                sendScriptData(response.cartInfoList)
            }
        } else if (response.cartInfoList != null && response.cartInfoList.size > 1) {
            sendScriptData(response.cartInfoList)
        }
        // The dialog is skipped when the activity is finishing, since it needs a live window.
        if (!isFinishing) {
            // Positions NAV_BUY and NAV_KAKAO use dialog type 6; every other position uses type 3.
            val type = when (actionBarPosition) {
                NAV_KAKAO,
                NAV_BUY ->
                    6
                else -> 3
            }
            val messageDialog = MessageDialog(this, type, true, "")
            messageDialog.setBranchNo(branchNo)
            messageDialog.show()
        }
        // Throws if cartHandler is null; the new count comes back through onCountChanged.
        cartHandler!!.fetchBasketCount()
    }


    /**
     * 알림 신청 후 위시리스트 추가 이벤트 전송
     *
     * @param prd 상품 정보
     */
    private fun requestRestockAlarm(prd: Prd) {
        // When the tvJjg label is shown, the order-reservation check runs instead of the restock
        // notice. The wishlist event is logged either way.
        if (binding.prdActionBar.tvJjg.visibility == View.VISIBLE) {
            requestOrderRsCheck(this, prd)
        } else {
            // 1003 is the request code that onActivityResult uses to reload after login.
            cartHandler?.requestRestockNotice(productDetailOffVm.prdNo, productDetailOffVm.optNo, prd.adltPrdYn, 1003)
        }
        val gaInfo = ProductItemGaInfo.create(productDetailOffVm.dataManager?.prdDetail, "재입고알림")
        AnalyticsTracker.logEvent(AnalyticsEvent.EVENT_ADD_TO_WISHLIST.eventName, EcommerceItemBundles.buildWishBundle(gaInfo))
    }

    /**
     * qna 첫 페이지 조회
     */
    private fun loadQnaList() {
        // Loads page 1 of Q&A and replaces the list; requestQnaHeader calls it after storing the
        // header.
        val prd = productDetailOffVm.dataManager!!.prdDetail?.prd
        val prdChocOpt = prd?.prdChocOpt
        val qnaHeaderResponse = productDetailOffVm.dataManager!!.qnaHeaderResponse
        // Without a product, its option data or a stored Q&A header, nothing is requested.
        if (prd != null && prdChocOpt != null && qnaHeaderResponse != null) {
            qnaManager!!.setParams(prd.prdNo, prdChocOpt.prdChocOptCnt, qnaHeaderResponse.prdOptYnChk)
            qnaManager!!.loadPage({ response: QnaResponse ->
                productDetailOffVm.dataManager!!.setQnaResponse(response)
                productDetailOffVm.dataManager!!.setTotalQnaCount(response)
                productDetailOffVm.dataManager!!.setPrdQnaList(response.prdQnaList)
                adapter!!.refreshQnaItem()
                adapter!!.replaceQnas()
            }, 1, true)
        }
    }

    /**
     * 장바구니 담기 요청
     *
     * @param b 장바구니 정보
     */
    private fun registerCart(b: CartInfoRequest) {
        // The loading dialog is dismissed in both callbacks.
        showLoading(false)
        val fetcher = DataFetcher(ldfService.registCartPrd(b), object : DefaultCallback<RegisterCartPrdResponse>() {
            override fun onResponse(response: RegisterCartPrdResponse) {
                dismissLoadingDialogs()
                val procRslt = response.procRslt
                // A missing result or a failed result shows the server's failure text, or the
                // default cart-failed text when there is no result.
                if (procRslt != null && procRslt.isSuccess()) {
                    onAddToCartResult(b)
                } else {
                    val message = if (procRslt != null) procRslt.failCausDesc
                    else getString(StringIds.cartAddFailed)
                    showAlertMessage(TextFormatUtils.normalizeHtmlSimple(message))
                }
            }

            // Network errors are shown only when AppConstants.isDebugBuild is set; otherwise the
            // loading dialog just closes.
            override fun onError(call: Call<RegisterCartPrdResponse>, response: Response<RegisterCartPrdResponse>?, t: Throwable) {
                dismissLoadingDialogs()
                val message = "장바구니 담기 실패:" + t.message
                if (AppConstants.isDebugBuild) {
                    Toast.makeText(this@ProductDetailOffActivity, message, Toast.LENGTH_SHORT).show()
                    showAlertMessage(message)
                }
            }
        }, this)
        trackFetcher(fetcher)
        fetcher.request()
    }

    /**
     * 최근 본 상품 저장 (비로그인 시 쿠키에 저장)
     *
     * @param prd 상품 정보
     */
    private fun saveRecentProduct(prd: Prd) {
        // Only products whose latlkPrdExclYn is "N" (any case) are recorded.
        if ("N".equals(prd.latlkPrdExclYn, ignoreCase = true)) {
            val manager = productDetailOffVm.dataManager!!
            // A member number means a signed-in member, so the product is saved on the server;
            // otherwise it goes into the ldfsRecentPrd cookie.
            if (!TextUtils.isEmpty(manager.prdDetail.mbrNo)) {
                registerRecentProduct(productDetailOffVm.prdNo!!)
            } else {
                val cookie = CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "ldfsRecentPrd")
                if (TextUtils.isEmpty(cookie)) {
                    Logger.d(TAG, "new ldfsRecentPrd:${productDetailOffVm.prdNo}")
                    // The cookie value carries a 30-day expiry suffix from makeExpiresSuffix.
                    CookieUtil.setCookie2(DefineUrl.getStaticDomain(), "ldfsRecentPrd",
                        productDetailOffVm.prdNo + CookieUtil.makeExpiresSuffix(30))
                } else {
                    // The cookie keeps "|" encoded as %7C; it is decoded here so the list can be
                    // split.
                    val oldValue = cookie!!.replace("%7C", "|")
                    Logger.d(TAG, "old ldfsRecentPrd:$oldValue")
                    val list = ArrayList<String?>(oldValue.split("|"))
                    // An entry already in the list is removed so it can move to the front without
                    // a duplicate.
                    if (list.contains(productDetailOffVm.prdNo)) {
                        list.remove(productDetailOffVm.prdNo)
                    } else if (list.size >= 10) {
                        // With 10 or more entries and the product not already listed, entries from
                        // index 9 to the end are removed by value. For example, 12 entries lose
                        // indices 9 to 11, leaving 9, and the new product added in front brings it
                        // back to 10, so the oldest entries are dropped.
                        list.removeAll(ArrayList(list.subList(9, list.size)))
                    }
                    list.add(0, productDetailOffVm.prdNo)
                    // Joined back with the encoded separator, newest first, and written with a new
                    // 30-day expiry.
                    var joined = ""
                    for (item in list) {
                        if (!TextUtils.isEmpty(joined)) {
                            joined += "%7C"
                        }
                        joined += item
                    }
                    Logger.d(TAG, "new ldfsRecentPrd:$joined")
                    CookieUtil.setCookie2(DefineUrl.getStaticDomain(), "ldfsRecentPrd", joined + CookieUtil.makeExpiresSuffix(30))
                }
            }
        }
    }

    /**
     * 상품 상세 데이터 요청
     *
     * @param dispShopNo 상세 조회 번호
     * @param areaCode page flag of the native detail and the area info request (null as empty)
     * @param isReload 상세 요청에 전달
     */
    private fun loadProductDetail(dispShopNo: String, areaCode: String? = "", isReload: Boolean = false) {
        // The cached web detail, reviews and Q&A are cleared before the new request, so stale data
        // is not shown.
        productDetailOffVm.dataManager?.let {
            it.resetLoadDetailInfoWeb()
            it.clearReviews()
            it.clearQnas()
        }
        showLoading(false)
        val areaCodeValue = areaCode ?: ""
        productDetailOffVm.dataManager?.isOpenDetailWebview = false
        // As the online screen's loadProductDetail: native detail, review status, top area info,
        // heart state and both web tabs.
        productDetailOffVm.loadProductDetailNative(
            productDetailOffVm.prdNo!!,
            dispShopNo,
            if ("Y" == productDetailOffVm.adultYn) productDetailOffVm.adultYn else "N",
            "",
            areaCodeValue,
            isReload
        )
        productDetailOffVm.loadReviewStats(productDetailOffVm.prdNo!!)
        productDetailOffVm.loadProductDetailInfoAjax(productDetailOffVm.prdNo!!, dispShopNo, "prdDetailTopArea", areaCodeValue)
        productDetailOffVm.loadIntrstYn(productDetailOffVm.prdNo!!)
        productDetailOffVm.dataManager!!.loadDetailInfoWeb(this, productDetailOffVm.getInfoTabUrl(dispShopNo))
        productDetailOffVm.dataManager!!.loadDetailInfoGdncWeb(this, productDetailOffVm.getBottomGdncUrl(dispShopNo))
    }

    /**
     * 리뷰 팝업이 떠 있으면 닫기
     */
    private fun dismissReviewPopup() {
        // The tag is the one onReviewPopup uses when it shows the dialog; a failing dismiss is
        // only logged.
        if (supportFragmentManager.findFragmentByTag("PrdReviewPopupFragment") as ReviewPopupDialog? != null) {
            try {
                val fragment: DialogFragment? = supportFragmentManager
                    .findFragmentByTag("PrdReviewPopupFragment") as ReviewPopupDialog?
                fragment!!.dismiss()
            } catch (e: Exception) {
                Logger.e(e.toString())
            }
        }
    }

    private var isShowCapturePopup = false
    /**
     * Keeps the branch notice to once per activity, on top of the once-per-day check in
     * preferences.
     */
    private var isShowBranchInfoPopup = false
    private var onScrollListener: RecyclerView.OnScrollListener? = null

    private fun dismissReviewListPopup() {
        // Looks up the tag used by onReviewListPopup; a failing dismiss is only logged.
        if ((this.supportFragmentManager.findFragmentByTag("PrdReviewListPopupFragment") as ProductReviewDialog?) != null) {
            try {
                val pd =
                    this.supportFragmentManager.findFragmentByTag("PrdReviewListPopupFragment") as ProductReviewDialog?
                pd!!.dismiss()
            } catch (e: Exception) {
                Logger.e(e.toString())
            }
        }
    }

    private fun registerBuyNow(request: CartBuyInfoRequest, isRegisterBuyNow: Boolean) {
        // Called from onBuyNowPrd and onResult. The loading dialog is dismissed in both callbacks.
        val fetcher = DataFetcher(
            ldfService.registBuyNow(request),
            object : DefaultCallback<RegisterCartPrdResponse>() {
                override fun onResponse(response: RegisterCartPrdResponse) {
                    dismissLoadingDialogs()
                    val procRslt = response.procRslt
                    if (procRslt != null) { // 응답 처리
                        // Result code "2" with cause "9999" shows the server text and stops before
                        // the success check.
                        if (procRslt.procRsltCd == "2" && procRslt.failCausCd == "9999") {
                            showAlertMessage(TextFormatUtils.normalizeHtmlSimple(procRslt.failCausDesc))
                            return
                        }
                        if (procRslt.isSuccess) {
                            onBuyNowResult(request, isRegisterBuyNow)
                        } else {
                            showAlertMessage(TextFormatUtils.normalizeHtmlSimple(procRslt.failCausDesc))
                        }
                    } else { // procRslt null 처리
                        showAlertMessage(TextFormatUtils.normalizeHtmlSimple(getString(R.string.msg_error_2)))
                    }
                }

                override fun onError(
                    call: Call<RegisterCartPrdResponse>,
                    response: Response<RegisterCartPrdResponse>?,
                    t: Throwable
                ) {
                    dismissLoadingDialogs()
                    val errorMessage = "바로구매 실패:" + t.message
                    // Network errors are shown only when AppConstants.isCacheEnabled is set.
                    if (AppConstants.isCacheEnabled) {
                        Toast.makeText(
                            this@ProductDetailOffActivity,
                            errorMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        showAlertMessage(errorMessage)
                    }
                }
            },
            this@ProductDetailOffActivity
        )
        trackFetcher(fetcher)
        fetcher.request()
    }

    private fun openProductOptions(
        options: List<CartInfoItem>,
        gaLabel: String,
        prevScreen: String? = null,
        fromFavor: Boolean = false
    ) {
        // One option is logged directly. For several, the product info of each option number is
        // fetched first and RecentProductListCallback logs the event.
        if (options.size == 1) {
            // 단일 상품
            val prdBundle = ProductItemGaInfo.create(productDetailOffVm.dataManager?.prdDetail, null)
            val eventData = EcommerceItemBundles.buildCartBundle(options, prdBundle, prevScreen, fromFavor)
            AnalyticsTracker.logEvent(gaLabel, eventData)
        } else {
            // 다중 상품 옵션
            val optNoList = ArrayList<String>()
            for (option in options) {
                optNoList.add(option.prdOptNo)
            }

            val fetcher = DataFetcher(
                ldfService.getProductInfoByOption(optNoList),
                RecentProductListCallback(options, prevScreen, fromFavor, gaLabel),
                this
            )
            trackFetcher(fetcher)
            fetcher.request()
        }
    }

    /**
     * QNA 응답을 받아 데이터 매니저와 어댑터에 반영합니다.
     */
    private fun observeQna() {
        // Appends the next page; a response without prdQnaList leaves the list as it is.
        qnaManager!!.loadNextPage { response ->
            if (response.prdQnaList != null) {
                productDetailOffVm.dataManager!!.setQnaResponse(response)
                productDetailOffVm.dataManager!!.setPrdQnaList(response.prdQnaList)
                adapter!!.appendQnas()
            }
        }
    }


    private fun updateBranchOption(productDetail: ProductDetail) {
        // Date text in yyyyMMdd form, compared with the value stored under show_branch_info_popup.
        val today = todayDateString

        // 1. 지점정보 팝업
        val prefKey = "show_branch_info_popup"
        val lastShownDate = StringUtils.getDeviceInfoString(this, prefKey)
        // The notice is shown when the stored date differs from today, so at most once per day per
        // device, plus the per-activity guard.
        if (!isShowBranchInfoPopup && lastShownDate != today) {
            val branchInfoPopup = CloseDialogFragment()
            branchInfoPopup.show(supportFragmentManager, "BranchChangeNoticePopup")
            StringUtils.putDeviceInfoString(this, prefKey, today)
            isShowBranchInfoPopup = true
        }

        // 2. 안내 토스트 팝업
        if (isShowCapturePopup) {
            if (!isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved) {
                val message = getString(R.string.msg_guide_capture)
                val captureGuidePopup = MessageDialogFragment.newInstance(message)
                captureGuidePopup.show(supportFragmentManager, "CustomToastPopup")
            }
            isShowCapturePopup = false
        }

        // 3. 옵션박스 처리
        if (productDetailOffVm.dataManager!!.isChangedBranchOptionBox) {
            // Runs only after the data manager marks a branch change, and the flag is cleared at
            // the end, so the handling happens once per change.
            if (binding.prdOptionBox.visibility == View.VISIBLE) {
                val prdDetail = productDetail.prd
                // soldOut1 is true when the product has options (prdOptYn "Y", any case); only
                // otherwise is the selected branch's stock checked.
                val soldOut1 = "Y".equals(prdDetail.prdOptYn, ignoreCase = true)
                var soldOut2 = true
                if (!soldOut1) {
                    soldOut2 = prdDetail.isBrchStockQty(productDetail.selBrchNo)
                }

                // When either value is true, the option box is rebound with the new data;
                // otherwise its rows are cleared and it is closed.
                if (soldOut1 || soldOut2) {
                    binding.prdOptionBox.bindDetailData(productDetailOffVm.dataManager, soldOut1)
                } else {
                    binding.prdOptionBox.clearAllRows()
                    reloadPrdDetail()
                }
            } else {
                // 초기화
                binding.prdOptionBox.clearAllRows()
            }
            productDetailOffVm.dataManager!!.isChangedBranchOptionBox = false
        }
    }

    /**
     * 상품 기본 옵션 작업
     */
    private fun refreshOptionBox() {
        // Only hides the controller's option list; nothing happens before the controller exists.
        if (optionController != null) {
            optionController!!.hideOptionList()
        }
    }

    /**
     * 리뷰 응답을 받아 데이터 매니저와 어댑터에 반영합니다.
     */
    private fun observeReviews() {
        // A response without prdasList leaves the review data unchanged.
        reviewManager?.loadReviews { response ->
            if (response.prdasList != null) {
                productDetailOffVm.dataManager?.addReview(response)
                productDetailOffVm.dataManager?.setPrdReViewList(response.prdasList)
                adapter?.reviewMore()
            }
            // Cleared on every response, including one without prdasList, so the scroll listener
            // can request again.
            productDetailOffVm.isLoading = false
        }
    }

    /**
     * 상품 옵션정보 불러오기
     */
    private fun loadPcsPrdOpts() {
        // 상품 옵션 목록 정보 불러오기
        if (productDetailOffVm.dataManager!!.isEmptyCheckPcsPrdOptList) {
            // pcsPrdOptList is replaced only when the data manager reports the check as true;
            // loadPrdDetail runs either way.
            pcsPrdOptList = productDetailOffVm.dataManager!!.prdDetail.pcsPrdOptList
        }
        // 상품 정보불러오기
        loadPrdDetail()
    }

    /**
     * 툴바 이벤트와 스크롤 리스너를 연결합니다.
     */
    private fun setupListeners() {
        // Code 4 while signed out posts a login URL whose returnurl points back here; its request
        // code 1003 matches the branch in onActivityResult that reloads the page.
        binding.headerToolBar.setEventListrener("오프라인 상품상세") { fromType ->
            //리스너 공통화 (1-백버튼, 2-홈, 3-검색, 4-장바구니)
            when (fromType) {
                3 -> {
                    val searchBottomSheet = SearchBottomSheet.newInstance()
                    searchBottomSheet.show(this@ProductDetailOffActivity.supportFragmentManager, searchBottomSheet.tag)
                }
                4 -> {
                    if (LotteApplication.getInstance().isLoggedInFlag) {
                        // step2.로그인 되어있으면, 장바구니 이동
                        val gotoCartPage = DefineUrl.getCartPageUrl(this@ProductDetailOffActivity.applicationContext)
                        val urlEvent = UrlEvent(gotoCartPage)
                        onLinkEvent(urlEvent)
                    } else {
                        // step3.로그인 아니면 로그인 페이지로 이동 후 장바구니
                        val loginUrl = DefineUrl.getBaseUrl(this@ProductDetailOffActivity.applicationContext, false, true)
                        val memberLoginUrl = loginUrl + "/member/login"
                        val fromDetail = productDetailOffVm.getPrdUrlWithFrom(productDetailOffVm.dataManager!!.prdDetail.prd)
                        val gotoLoginPage = UrlUtils.withQueryParam(memberLoginUrl, "returnurl", fromDetail)
                        val urlEvent = UrlEvent(gotoLoginPage)
                        urlEvent.setRequestCode(1003)
                        EventBus.getDefault().post(urlEvent)
                    }
                }
                2 -> {
                    MainViewPagerActivity.start(this@ProductDetailOffActivity)
                    this@ProductDetailOffActivity.overridePendingTransition(0, 0)
                }
                1 -> finish()
            }
        }

        // 리사이클러뷰 스크롤 이벤트 커스텀 활용하기.
        binding.prdRecyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Read by updateOptionBox and passed to bindProduct.
     */
    private val exchangeRate: BigDecimal
        /**
         * 환율
         */
        get() {
            // Falls back to zero when the detail is missing, crcAmt is null, or reading the rate
            // throws.
            var result: BigDecimal = BigDecimal.valueOf(0)
            val root = productDetailOffVm.dataManager!!.prdDetail

            if (root != null) {
                result = try {
                    val rate = root.exchrtRate
                    if (rate.crcAmt != null) rate.crcAmt!! else BigDecimal.valueOf(0)
                } catch (e: Exception) {
                    BigDecimal.valueOf(0)
                }
            }
            return result
        }

    /**
     * 상품 기본정보 불러오기
     */
    private fun loadPrdDetail() {
        // Only the price request is made here.
        val prd = productDetailOffVm.dataManager!!.prdDetail.prd

        val root = productDetailOffVm.dataManager!!.prdDetail
        // 가격 정보 호출
        requestPriceInfo(root)
    }



    /**
     * 알람 등록
     */
    private fun loadRestockNotifyUrl(prdNo: String) {
        // The product number from the view model becomes the URL code and the argument becomes the
        // option. Any adult flag other than exactly "Y", including null, is sent as "N". Throws if
        // cartHandler or the view model's prdNo is null.
        cartHandler!!.setTitle(
            buildRestockNotifyUrl(
                productDetailOffVm.prdNo!!,
                prdNo,
                if ("Y" == productDetailOffVm.adultYn) productDetailOffVm.adultYn else "N"
            )
        )
    }


    private fun requestOrderRsCheck(
        context: Context,
        prd: Prd
    ) {
        // OrderCheckCallback receives the product to act on the result.
        val call = ldfService.getOrderRsCheck(productDetailOffVm.prdNo, productDetailOffVm.optNo)
        val fetcher = DataFetcher(
            call,
            OrderCheckCallback(
                context,
                this@ProductDetailOffActivity,
                prd
            ),
            this
        )
        trackFetcher(fetcher)
        fetcher.request()
    }

    private fun requestPriceInfo(prdDetail: ProductDetail) {
        val prd = prdDetail.prd
        // The price is requested for the minimum buy quantity, sent as text.
        val prdQty: String = prdDetail.minBuyQty.toString()
        val call = ldfService.getPrdDtlPromInfoAjaxForPrice(
            prd, prdQty, productDetailOffVm.offParam,
            productDetailOffVm.trackingKey
        )
        val fetcher = DataFetcher(call, PcsDiscountCallback(), this@ProductDetailOffActivity)
        // Unlike the other requests, this one is registered with requestCanceler.cancelOnDestroy.
        requestCanceler.cancelOnDestroy(fetcher)
        fetcher.request()
    }

    private fun requestChocOptNoAjax(
        optionNo: String,
        sctCd: String, self: String, parent: String,
    ) {
        // onChangeOption1 passes the product number and then the group code, item code and input
        // value, in this order.
        val call = ldfService.getPrdChocOpt2PrdOptNoAjax(
            optionNo, sctCd, self, parent
        )
        // The response text is an option number and goes straight to loadDetailWeb.
        val fetcher = DataFetcher(call, object : DefaultCallback<String>(LoadingDialog.create(this)) {
            override fun onResponse(response: String) {
                // Only the response is passed; the remaining parameters keep their defaults.
                loadDetailWeb(response)
            }

            // Errors are ignored; the loading dialog passed to the callback is the only feedback.
            override fun onError(call: Call<String>, response: Response<String>?, t: Throwable) {}
        }, this)
        trackFetcher(fetcher)
        fetcher.request()
    }

    private fun bindClickListeners() {
        // The buttons that onClick tells apart by id: reload, package, option list, branch list.
        for (id in intArrayOf(R.id.reloadButton, R.id.packageButton, R.id.optionOpenButton, R.id.branchSelectButton)) {
            // An id missing from the layout is skipped by the null-safe call.
            binding.root.findViewById<View>(id)?.setOnClickListener(this)
        }
    }


    /**
     * 상단 actionbar 를 추가한다
     */
    private fun setupActionBar() {
        // Runs on every bind through showContent.
        binding.prdActionBar.setPrdDetailManager(productDetailOffVm.dataManager, actionBarPosition, alcoholProduct)
        actionBarCallback = object : ActionBarLayoutBase.ActionBarEventCallback {
            override fun onActionBarClick(position: Int) {
                val prdDetail = productDetailOffVm.dataManager!!.prdDetail
                val prd = prdDetail.prd
                val hasOptions = "Y".equals(prd.prdOptYn, ignoreCase = true)
                val isPackageOrUserDefined = "02" == prd.prdTpSctCd
                // 106 runs the order check, 104 the restock notice, and 102, 103, 107, 114 and 115
                // open the option box. The second when adds tracking only for 102 and 107.
                when (position) {
                    106 -> trackWishlistAdd()
                    102, 103, 107, 114, 115 -> {
                        // For 114 and 115 the shown product's option number goes into the view model
                        // first, so updateOptionBox sees it rather than an older value.
                        if (position == 114 || position == 115) {
                            productDetailOffVm.optNo = prd!!.prdOptNo
                        }
                        updateOptionBox(prd!!)
                    }

                    104 -> requestRestockAlarm(prd!!)
                }
                // Tracking for the buy (102) and wish (107) actions
                when (position) {
                    102 -> {
                        LotteApplication.getInstance().trackEvent(
                            "MO_상품상세",
                            "옴니상품_모바일 구매",
                            "모바일 구매"
                        )
                    }

                    107 -> {
                        val wishPrd = ProductItemGaInfo.create(productDetailOffVm.dataManager?.prdDetail, "프리오더")
                        AnalyticsTracker.logEvent(
                            AnalyticsEvent.EVENT_ADD_TO_WISHLIST.eventName,
                            EcommerceItemBundles.buildWishBundle(wishPrd)
                        )
                    }
                }
            }

            override fun onActionBarLongClick(position: Int) {
            }
        }
        binding.prdActionBar.setCallback(actionBarCallback)

        // The previous layer's scroll listener is removed before a new layer is made, so repeated
        // binds do not stack listeners on the list.
        popupController?.let { binding.prdRecyclerView.removeOnScrollListener(it.getScrollDelegator()) }
        popupController = OptionLayer(applicationContext, binding.prdActionBar, binding.topFab)
        binding.prdRecyclerView.addOnScrollListener(popupController!!.getScrollDelegator())
        // The fling listener is replaced, not added, so only the current layer receives flings.
        binding.prdRecyclerView.onFlingListener = popupController!!.getFlingDelegator()
    }

    /**
     * The product URL is built with the adult flag off.
     */
    private fun buildPrdUrl(code: String?, prdOpt: String?): String =
        DefineUrl.getProductDetailUrl(AdultCheckParams(code, prdOpt, false))

    /**
     * The adult flag is on only for "Y" in any case, and from=restock_notify is appended.
     */
    private fun buildRestockNotifyUrl(
        code: String, opt: String?, adultYn: String?
    ): String = UrlUtils.withQueryParam(
        DefineUrl.getProductDetailUrl(AdultCheckParams(code, opt, "Y".equals(adultYn, ignoreCase = true))),
        "from", "restock_notify"
    )

    private fun requestPrdPromInfo(dataManager: PrdDetailDataManager?) {
        // Alcohol products send "Y", all others "N".
        val alcohol = if (alcoholProduct) "Y" else "N"

        ProgressController.getInstance().showMessage("가격 API")

        val call = ldfService.getPrdDtlPromInfoAjax(
            dataManager!!.prdDetail.prd, alcohol, productDetailOffVm.offParam,
            productDetailOffVm.trackingKey
        )
        val mPcsDiscountCallback = object : DefaultCallback<PrdDtlPromInfo>() {
            override fun onResponse(response: PrdDtlPromInfo) {
                ProgressController.getInstance().showMessage("가격 API")
                Logger.d(TAG, "$response")
                dismissLoadingDialogs()
                // Store the promotion info before the rows refresh so the redraw uses the new prices.
                dataManager.setPrdDtlPromInfo(response)
                adapter?.refreshAllHolders()
            }

            // A failure shows a retry dialog for page P02 with the call, so the same request can
            // be made again.
            override fun onError(call: Call<PrdDtlPromInfo>, response: Response<PrdDtlPromInfo>?, t: Throwable) {
                ProgressController.getInstance().showMessage("이미지 API")
                dismissLoadingDialogs()
                ErrorDialogHelper.showRetryDialog(
                    this@ProductDetailOffActivity, ErrorDialogHelper.TrackingPage.P02,
                    ErrorMessages.describeFailure(response, t), call, t
                )
            }
        }
        val fetcher = DataFetcher(call, mPcsDiscountCallback, this)
        trackFetcher(fetcher)
        fetcher.request()
    }

    private fun requestQnaHeader(
        prdNo: String,
        optNo: String?,
        pageUrl: String,
        optType: Int,
    ) {
        // showReviewAndQna passes prdOptYn and prdTpSctCd in the optNo and pageUrl slots.
        qnaManager!!.loadList(prdNo, optNo, pageUrl, optType) { response ->
            productDetailOffVm.dataManager!!.setQnaHeaderResponse(response)
            qnaManager!!.setParams(prdNo, optType, response.prdOptYnChk)
            productDetailOffVm.dataManager!!.resetQnaList()
            adapter!!.refreshQnaItem()
            // loadQnaList reads the header stored just above, so this order is required.
            loadQnaList()
        }
    }

    /**
     * Sets the top button's menu actions and lets the action bar report its offset to it.
     */
    private fun setupFabAndOffset() {
        binding.topFab.setFabMenuClickListener(object : TopFabLayout.OnFabMenuClick {
            override fun onClickAiSummary() {

            }
            // Jumps to the first row without animation, resets the scroll tracking (the action bar
            // shows again) and fades out the top button.
            override fun onClickTop() {
                binding.prdRecyclerView.scrollToPosition(0)
                popupController!!.resetPosition()
                binding.topFab.topBtnFadeOut(View.GONE)
            }
        })
        binding.prdActionBar.setOffsetChangeListener(binding.topFab)
    }

    private val todayDateString: String
        get() {
            val now = System.currentTimeMillis()
            val date = Date(now)
            // Uses the default locale; the same format is compared on later days.
            val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val todayString = format.format(date)
            Logger.d(TAG, "Today date: $todayString")
            return todayString!!
        }

    private var maxBeerCntPerPurchase = 0

    private fun initAdapter() {
        // A second bind only feeds new data to the existing adapter, so the listeners and
        // decoration below are added once per adapter.
        if (adapter != null) {
            adapter!!.refreshWithData(productDetailOffVm.dataManager, binding.prdRecyclerView.layoutManager)
            return
        }
        adapter = ProductDetailAdapter(
            actionBarPosition,
            productDetailOffVm,
            this,
            eventSubject,
            disposables,
            this
        )
        adapter!!.bindData(productDetailOffVm.dataManager)
        Logger.d("LDF_CORNER", ProductDetailAdapter::class.java.simpleName, true)
        setUpRecyclerView()
        // With an empty pcs option list, the options are loaded only when the promotion says
        // pcsDscntYn; with a non-empty list they are always loaded.
        if (!productDetailOffVm.dataManager!!.prdDetail.isNotEmptyPcsPrdOptList) {
            if (productDetailOffVm.dataManager!!.prdDtlPromInfo.pcsDscntYn) {
                loadPcsPrdOpts()
            }
        } else {
            loadPcsPrdOpts()
        }
        // No item animator, so the frequent row refreshes do not animate.
        binding.prdRecyclerView.itemAnimator = null
        binding.prdRecyclerView.adapter = adapter
        // The index of the last together-buy row goes into the divider decoration.
        val pos = adapter!!.lastIndexOfItem(ProductSection.PRD_07_TOGETHER_BUY_ITEM.value)
        addDividerDecoration(binding.prdRecyclerView, pos)
    }

    private fun showOptionBox() {
        val optView = binding.prdOptionBox
        // Hides the option box and its shadow and shows the action bar and top button, the reverse
        // of updateOptionBox.
        CartUtils.hideView(optView, binding.recyclerShadow)
        binding.contentFrame.removeAllViews()
        optionController!!.hideOptionLayout()
        binding.prdActionBar.visibility = View.VISIBLE
        binding.prdActionBar.show()
        binding.topFab.visibility = View.VISIBLE
    }

    private fun reloadQna() {
        productDetailOffVm.dataManager!!.resetQnaList()
        // Page 1 replaces the Q&A list after a type or option change.
        qnaManager!!.params.pageNo = 1
        qnaManager!!.loadPage({ response: QnaResponse ->
            productDetailOffVm.dataManager!!.setQnaResponse(response)
            productDetailOffVm.dataManager!!.setPrdQnaList(response.prdQnaList)
            adapter!!.replaceQnas()
            adapter!!.refreshQnaItem()
        }, 1, true)
    }

    /**
     * The order is top button, list, then action bar; setupActionBar needs alcoholProduct, which
     * bindProductDetail sets before calling this.
     */
    private fun showContent() {
        binding.topFab.visibility = View.VISIBLE
        setupFabAndOffset()
        initAdapter()
        setupActionBar()
    }

    private fun loadQna() {
        qnaManager!!.loadFirstPage { response: QnaResponse ->
            productDetailOffVm.dataManager!!.setQnaResponse(response)
            productDetailOffVm.dataManager!!.setTotalQnaCount(response)
            adapter!!.refreshQnaItem()
        }
    }

    private fun trackWishlistAdd() {
        val prdNo = productDetailOffVm.prdNo
        val optNo = productDetailOffVm.optNo
        // The order check and the wishlist event both run on action 106.
        OrderCheckPresenter(this, prdNo, optNo).checkOrderRs()
        val itemInfo = ProductItemGaInfo.create(productDetailOffVm.dataManager?.prdDetail, "품절예약")
        AnalyticsTracker.logEvent(
            AnalyticsEvent.EVENT_ADD_TO_WISHLIST.eventName,
            EcommerceItemBundles.buildWishBundle(itemInfo)
        )
    }

    private fun showReviewAndQna() {
        // Adapter reviews are reset before the headers are requested again.
        adapter?.resetReviews()
        val prd = productDetailOffVm.dataManager!!.prdDetail.prd
        if (prd != null) {
            // Each section is requested only when the data manager marks it as shown.
            if (productDetailOffVm.dataManager!!.isShowReview) {
                loadReviewHeader(prd.prdNo, prd.prdChocOpt.prdChocOptCnt, prd.avgScr, prd.prdOptYn, prd.prdTpSctCd, prd.prdAsCnt.toString())
            }
            if (productDetailOffVm.dataManager!!.isShowQnA) {
                requestQnaHeader(prd.prdNo, prd.prdOptYn, prd.prdTpSctCd, prd.prdChocOpt.prdChocOptCnt)
            }
        }
    }

    /**
     * Shows a snackbar with the minimum buy quantity.
     */
    private fun showMinBuyQtyToast(ctx: Context, qty: Int) {
        AppUtils.showSnackbar(ctx, ctx.getString(ResourceIds3.minBuyQtyMessage, qty))
    }

    /**
     * Opens the store location screen with the web URL from the list item.
     */
    private fun offShopLocationActivity(listItem: OflShopInfoList) {
        val intent = Intent(this, OffShopLocationActivity::class.java)
        intent.putExtra("popupUrl", listItem.getWebViewUrl())
        startActivity(intent)
    }

    /**
     * Fetches reviews with the current parameters; applyReview stores the result.
     */
    private fun loadReviews() {
        reviewManager?.fetchReviews { resp -> applyReview(this@ProductDetailOffActivity, resp) }
    }

    /**
     * The header response goes to applyReviewHeader, which then loads reviews.
     */
    private fun loadReviewHeader(prdNo: String, prdChocOptCnt: Int, avgScr: Int, prdOptYn: String, prdTpSctCd: String, prdAsCnt: String) {
        reviewManager?.fetchReviewHeader(prdNo, prdChocOptCnt, avgScr, prdOptYn, prdTpSctCd, prdAsCnt) { resp ->
            applyReviewHeader(this@ProductDetailOffActivity, prdNo, prdChocOptCnt, resp)
        }
    }

    private fun updateOptionBox(prd: Prd) {
        // Without promotion info the option box is not opened.
        val promDetail = productDetailOffVm.dataManager!!.prdDtlPromInfo ?: return
        val minQty = productDetailOffVm.dataManager!!.prdDetail.minQty
        val minBuyQty = productDetailOffVm.dataManager!!.prdDetail.minBuyQty
        // A snackbar appears only when the minimum buy quantity is above 1.
        if (minBuyQty > 1) showMinBuyQtyToast(this, minBuyQty)
        // Quick pay needs a case-insensitive "Y" flag and is also turned off for action bar
        // positions NAV_BUY and NAV_KAKAO.
        val isUseQuickPay = "Y".equals(
            productDetailOffVm.dataManager?.prdDetail?.qckPayInfo?.quickPayUseYn, true
        ) && actionBarPosition != NAV_BUY && actionBarPosition != NAV_KAKAO
        val qckPromPayInfo = productDetailOffVm.dataManager?.prdDetail?.qckPayInfo
        binding.prdOptionBox.bindProduct(
            exchangeRate,
            minQty,
            prd,
            promDetail,
            optionChanged,
            isUseQuickPay,
            pcsPrdOptList,
            productDetailOffVm.dataManager,
            alcoholProduct,
            maxBeerCntPerPurchase,
            actionBarPosition,
            qckPromPayInfo
        )
        // Showing the option box hides the action bar and the top button; showOptionBox brings
        // them back.
        CartUtils.showView(binding.prdOptionBox, binding.recyclerShadow)
        binding.prdActionBar.visibility = View.GONE
        binding.topFab.visibility = View.GONE
        // Cleared after being passed to bindProduct, so later binds treat the options as unchanged
        // until the flag is set again.
        if (optionChanged) optionChanged = false
    }

    private var snsShareDialog: SnsShareDialog? = null

    private fun createRequest(requestUrl: String?): UrlEvent {
        val requestParam = UrlEvent(requestUrl)
        requestParam.target = 1003
        return requestParam
    }

    /**
     * Clears isLoading and resets to page 1 before loading, so the scroll listener can page again
     * afterwards.
     */
    private fun reloadReviews() {
        productDetailOffVm.isLoading = false
        reviewManager?.requestParam()?.setCurPageNo(1)
        reviewManager?.loadReviewPage({ response: ReviewResponse -> applyReviewPage(this, response) }, 1, true)
    }

    private fun showImageDialog(imageInfo: ImageInfo) {
        val prdDetail = productDetailOffVm.dataManager!!.prdDetail
        // The dialog is created once and reused for later shares.
        if (snsShareDialog == null) {
            snsShareDialog = SnsShareDialog(this, glideRequestManager)
            snsShareDialog!!.setCanceledOnTouchOutside(false)
        }
        snsShareDialog!!.show(prdDetail.dispImgUrl, snsInfo, imageInfo)
        snsShareDialog!!.show()
    }

    private fun requestInterestProduct(prdErpNo: String) {
        val call = ldfService.setIntrstPrdInfo(prdErpNo)
        val callback = RecentProductRegisterCallback(prdErpNo)
        val fetcher = DataFetcher(call, callback, this)
        trackFetcher(fetcher)
        fetcher.request()
    }

    /**
     * 원하는 목표 스크롤 위치로 이동한다.
     *
     * @param targetPosition 목표 위치
     */
    private fun smoothScrollTo(targetPosition: Int) {
        // SNAP_TO_START lines the target row's top up with the list's top.
        val linearSmoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        linearSmoothScroller.targetPosition = targetPosition
        layoutManager!!.startSmoothScroll(linearSmoothScroller)
    }

    /**
     * 뒤로가기
     */
    private fun handleBack() {
        // Overlays are cleared first on every back press; then the topmost open layer closes, in
        // the same order as the gesture callback.
        if (popupController != null) {
            popupController!!.setOverlayView(null)
        }
        if (binding.contentFrame != null) binding.contentFrame.removeAllViews()
        if (binding.bottomFrame != null) binding.bottomFrame.removeAllViews()
        if (binding.optionLayout.visibility == View.VISIBLE) {
            // 옵션선택창이 오픈되었다면 닫는다.
            optionController!!.hideOptionLayout()
            return
        } else if (binding.optionWrapper.visibility == View.VISIBLE) {
            binding.optionWrapper.visibility = View.GONE
            return
        } else if (binding.prdOptionBox.visibility == View.VISIBLE) {
            reloadPrdDetail()
            return
        }
        // The activity finishes only when none of the three layers is open.
        finish()
    }

    private fun loadSnsList(prdErpNo: String, imageInfo: ImageInfo) {
        val call = ldfService.getSnsList(prdErpNo)
        val callback = object : DefaultCallback<SnsInfo>(LoadingDialog.create(this)) {
            override fun onResponse(response: SnsInfo) {
                // The SNS info is kept, so later shares open the dialog without a request.
                snsInfo = response
                showImageDialog(imageInfo)
            }

            // The bundled sns_list.json is used, and the dialog opened with it, only when
            // AppConstants.isAnalyticsEnabled is set. Otherwise the failure leaves snsInfo
            // unchanged, and brand info is applied only after a successful response.
            override fun onError(call: Call<SnsInfo>, response: Response<SnsInfo>?, t: Throwable) {
                if (AppConstants.isAnalyticsEnabled) {
                    val mockFile = String.format(Locale.US, "%s/sns_list.json", LotteApplication.currentLanguage.langCode)
                    val json = StringUtils.readAssetFile(LotteApplication.getInstance(), mockFile)
                    snsInfo = Gson().fromJson(json, SnsInfo::class.java)
                    showImageDialog(imageInfo)
                }
            }
        }

        val fetcher = DataFetcher(call, callback, this)
        trackFetcher(fetcher)
        fetcher.request()
    }

    private fun resetOptions() {
        adapter!!.refreshAllHolders()
    }

    private fun loadProductInfoForGa(productItem: ProductItem) {
        val product = productItem.product
        val tpSctCdRequest = TpSctCdRequest(product!!.prdNo)
        val call = ldfService.getProductInfoForGaAjax(tpSctCdRequest)
        // ProductTypeCodeCallback receives the clicked item to log the cart event.
        val callback = ProductTypeCodeCallback(productItem, this)
        val fetcher = DataFetcher(call, callback, this)
        trackFetcher(fetcher)
        fetcher.request()
    }

    private fun reloadDetail(
        optNo: String? = productDetailOffVm.optNo,
        tmAuth: String = "",
        isShowSkeleton: Boolean = false,
    ) {
        val dataManager = productDetailOffVm.dataManager
        if (dataManager != null) {
            // The tab goes back to 0 and the web detail, reviews and Q&A are cleared before the
            // new load.
            dataManager.selectedTabIndex = 0
            dataManager.resetLoadDetailInfoWeb()
            dataManager.clearReviews()
            dataManager.clearQnas()
        }
        // Dropping the adapter makes the next bind build a new one with the new data.
        adapter = null
        loadDetailWeb(optNo, tmAuth, isShowSkeleton)
    }

    /**
     * Loads the product again for [optNo], as onCreate does the first time: the native detail and
     * the top-area info of the view model and both hidden web tabs. The web detail counts as
     * closed again. [isShowSkeleton] shows the loading dialog while the requests run; [tmAuth] is
     * not part of these requests.
     */
    private fun loadDetailWeb(optNo: String?, tmAuth: String = "", isShowSkeleton: Boolean = false) {
        // Only shows the loading dialog; the requests run either way.
        if (isShowSkeleton) {
            showLoading(false)
        }
        productDetailOffVm.dataManager?.isOpenDetailWebview = false
        val prdNo = productDetailOffVm.prdNo!!
        // Unlike onCreate, the ajax call here passes no branch key.
        productDetailOffVm.loadProductDetailNative(prdNo, optNo, productDetailOffVm.adultYn, "")
        productDetailOffVm.loadProductDetailInfoAjax(prdNo, optNo, "prdDetailTopArea")
        productDetailOffVm.dataManager!!.loadDetailInfoWeb(this, productDetailOffVm.getInfoTabUrl(optNo))
        productDetailOffVm.dataManager!!.loadDetailInfoGdncWeb(this, productDetailOffVm.getBottomGdncUrl(optNo))
    }

    /**
     * Records [prdNo] as a recently viewed product of the signed-in member; the outcome is only
     * logged (RecentProductRegisterCallback).
     */
    private fun registerRecentProduct(prdNo: String) {
        val fetcher = DataFetcher(ldfService.setIntrstPrdInfo(prdNo), RecentProductRegisterCallback(prdNo), this)
        trackFetcher(fetcher)
        fetcher.request()
    }

    /**
     * Logs the product view only when a product is loaded.
     */
    private fun applyPrdDetail() {
        val prdDetail = productDetailOffVm.dataManager!!.prdDetail
        val prd = prdDetail.prd
        if (prd != null) {
            trackProductView(prd, prdDetail)
        }
    }

	/**
	 * Returns the same runnable every time.
	 */
	private val mPendingRunnable: Runnable
		get() = pendingRunnable
	//endregion

	//region Interface.implements.......................................................................
	fun onPrdDetailReady() {
		// Opens the option box for the loaded product; throws if there is none.
		val prdDetail = productDetailOffVm.dataManager!!.prdDetail
		this.updateOptionBox(prdDetail.prd!!)
	}

	// 옵션 박스 이벤트 처리 부분
	override fun onItemSelected(prdChocOptItem: PrdChocOptItem) {
		// Unlike the other selection paths, this one does not set optionChanged.
		if (!TextUtils.isEmpty(prdChocOptItem.prdOptNo)) {
			EventBus.getDefault().post(ReloadDetailEvent(prdChocOptItem.prdOptNo))
		} else {
			EventBus.getDefault().post(ChocOptChangeEvent(prdChocOptItem.prdOptGrpCd, prdChocOptItem.prdOptItemCd, prdChocOptItem.addInptVal))
		}
	}

	override fun onResult(result: Int) {
		// Only result 0 continues the saved buy-now; other results drop it.
		if (result == 0) {
			val selectedEvent = this.locationServiceController.cartBuyEvent
			if (selectedEvent != null) {
				registerBuyNow(selectedEvent.request, selectedEvent.selected)
			}
		}
	}

	/**
	 * Empty by design of the listener; nothing reacts to the wish flag here.
	 */
	fun onFlagChanged(wished: Boolean) {
	}

	//endregion

	//region Events.....................................................................................
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun getPcsDiscount(event: PcsDiscountEvent?) {
		// Throws if the adapter is not built yet.
		adapter!!.setPcsDiscountRate(event)
	}

	// 구매 처리
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onBuyNowPrd(cartBuyEvent: CartBuyInfo) {
		// In both action bar modes, the buy request is kept in the location controller and sent
		// only after onResult reports 0 for the branch check.
		if(actionBarPosition==NAV_BUY || actionBarPosition==NAV_KAKAO) {
			AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MO_PRODUCT_DETAIL, "MO_상품상세", "옴니상품_구매옵션팝업", "모바일 구매")

			locationServiceController.updateCartBuyEvent(cartBuyEvent)
			locationServiceController.setBranch(productDetailOffVm.trackingKey, this)
		}else {
			val request = cartBuyEvent.request
			registerBuyNow(request, cartBuyEvent.selected)
		}
	}

	/**
	 * A clicked item from the together-buy area first fetches its type code for analytics.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onCartClickFromWithPrd(cartClickEvent: ProductItem) {
		loadProductInfoForGa(cartClickEvent)
	}

	/**
	 * The new branch number goes into the optNo slot and the branch name into tmAuth, with the
	 * loading dialog shown.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeBrchInfo(event: BranchChangeEvent) {
		reloadDetail(event.branchNo, event.branchName, true)
	}

	/**
	 * The option is resolved to an option number on the server, then the page reloads with it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeOption1(prdOptionChangeEvent: ChocOptChangeEvent) {
		val prdNo = productDetailOffVm.prdNo!!
		requestChocOptNoAjax(prdNo, prdOptionChangeEvent.prdOptGrpCd, prdOptionChangeEvent.prdOptItemCd, prdOptionChangeEvent.addInptVal)
	}

	/**
	 * Unlike the other closers, this one leaves bottomFrame's children in place and removes only
	 * the touch listener.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@SuppressLint("ClickableViewAccessibility")
	fun hideReviewOptionPopup(popupEvent: HideOptionPopupEvent?) {
		popupController!!.setOverlayView(null)

		binding.contentFrame.removeAllViews()
		binding.bottomFrame.setOnTouchListener(null)
	}

	/**
	 * Puts the row's top exactly at the list's top, without animation.
	 */
	fun scrollToPosition(position: Int) {
		layoutManager!!.scrollToPositionWithOffset(position, 0)
	}

	// Scrolls so that the review header sits just below the review filter tab
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun moveToReviewListTop(event: ReviewListTopEvent?) {
		if (adapter != null && layoutManager != null) {
			val dataManager = productDetailOffVm.dataManager
			if (dataManager != null) {
				val reviewFilterTabOffsetHeight = dataManager.reviewFilterTabOffsetHeight
				// A zero or negative height does nothing. With a height of 120, the header row's
				// top is placed 120 px above the list's top edge.
				if (reviewFilterTabOffsetHeight > 0) {
					val position = adapter!!.indexOfItem(ProductSection.PRD_REVIEW_HEADER.value)
					layoutManager!!.scrollToPositionWithOffset(position, reviewFilterTabOffsetHeight * -1)
				}
			}
		}
	}

	// 후기 레벨 1 변경
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeReviewOption1(option1ChangeEvent: ReviewOption1ChangeEvent) {
		val prdChocOptCnt = productDetailOffVm.dataManager!!.prdDetail.prd.prdChocOpt.prdChocOptCnt
		val option = option1ChangeEvent.prdChocOptItem
		// The second-level options for the chosen first option are fetched and stored for the
		// review filter.
		optionController!!.fetchOptionListWithCallback(option.prdNo, option.prdOptGrpCd, option.prdOptItemCd, option.addInptVal,
				{ optionListResponse -> applyReviewOptions(this@ProductDetailOffActivity, optionListResponse) }, true, true)
	}

	// 후기 레벨 2 변경
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeReviewOption2(option2ChangeEvent: ReviewOption2ChangeEvent?) {
	}

	// 후기 정렬 변경
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeReivewSort(sortEvent: ReviewSortEvent) {
		// Every filter field is copied into the request parameters before page 1 is loaded again.
		val params = reviewManager!!.params
		params.setPrdasSctCdList(sortEvent.filter.prdasSctCdList)
		params.setSortSeqSct(sortEvent.filter.sortSeqSct)
		params.setSortSeqTp(sortEvent.filter.sortSeqTp)
		params.setAtchYn(sortEvent.filter.atchYn)
		params.setOrdYn(sortEvent.filter.ordYn)
		params.setGenSctCd(sortEvent.filter.genSctCd)
		params.setAgeGrpCdList(sortEvent.filter.ageGrpCdArrayString)
		params.setPrdasScrCdList(sortEvent.filter.rateCdArrayString)
		params.setTranPrdasIncYn(sortEvent.filter.tranPrdasIncYn)
		val prdChocOptCnt = productDetailOffVm.dataManager!!.prdDetail.prd.prdChocOpt.prdChocOptCnt
		params.setFirstOption(sortEvent.filter.firstOption, prdChocOptCnt)
		params.setSecondOption(sortEvent.filter.secondOption)

		reloadReviews()

		// The sort popup closes after the reload starts.
		popupController!!.setOverlayView(null)
		binding.contentFrame.removeAllViews()
		binding.bottomFrame.removeAllViews()
		binding.bottomFrame.setOnTouchListener(null)
	}

	// qna 문의 타입 변경
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeQnaType(typeEvent: OptionSelectionC) {
		// The inquiry type's code becomes the option info and Q&A reloads from page 1.
		qnaManager!!.params.setOptInfo(typeEvent.optionSet.inqType.comCd)
		reloadQna()
	}

	// qna 옵션1 변경
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeQnaOption1(qnaOption1Event: OptionSelectionA) {
		val option = qnaOption1Event.optionSet.firstOption
		val dataManager = productDetailOffVm.dataManager!!
		val header = dataManager.qnaHeaderResponse
		// The option count comes from the stored Q&A header, so a header must have been loaded.
		qnaManager!!.params.setSelectedOption(option, header.prdChocOptCnt)

		reloadQna()

		// Q&A reloads first; the second-level options are then fetched for the Q&A filter.
		optionController!!.fetchOptionListWithCallback(option.prdNo, option.prdOptGrpCd, option.prdOptItemCd, option.addInptVal,
				{ optionListResponse -> applyQnaOptions(this@ProductDetailOffActivity, optionListResponse) }, false, false)
	}

	// qna 옵션2 변경
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeQnaOption2(qnaOption2Event: OptionSelectionB) {
		val optionSet = qnaOption2Event.optionSet
		val first = optionSet.firstOption
		val second = optionSet.secondOption
		// Nothing happens until both levels are chosen.
		if (first != null && second != null) {
			qnaManager!!.params.copyOptions(qnaOption2Event.optionSet.firstOption, qnaOption2Event.optionSet.secondOption)
			reloadQna()
		}
	}

	/**
	 * Switches to the online detail screen for the same product, marking the switch, and closes
	 * this one.
	 */
	override fun openProductDetail() {
		val moveIntent = Intent(this@ProductDetailOffActivity, ProductDetailActivity::class.java)
		moveIntent.putExtra("PRD_NO", productDetailOffVm.prdNo)
		moveIntent.putExtra("on_off_conversion", true)
		startActivity(moveIntent)
		finish()
	}

	override fun openUrl(url: String) {
		LinkMover.openUrl(this, url)
	}

	/**
	 * Only closes the option box through showOptionBox; nothing is requested again.
	 */
	fun reloadPrdDetail() {
		showOptionBox()
	}

	/**
	 * Returns the shared runnable that refreshes all holders.
	 */
	fun getPendingRunnable(): Runnable {
		return mPendingRunnable
	}

	/**
	 * Switches the list's section slot to the reviews, as the review tab does.
	 */
	fun getShowReviewRunnable(): Runnable = Runnable { adapter?.moveToReviewHeader() }
	//endregion

	//region BasketCountPresenter.CountListener Implements..............................................
	override fun onCountChanged(cartCount: Int) {
		if (binding.headerToolBar != null) {
			binding.headerToolBar.setCartCount(cartCount)
		}
	}
	//endregion

	//region Util.Inner.Func
	private fun notifyOptionItem(activity: ProductDetailOffActivity, prdOptItem: PrdChocOptItem) {
		if (!TextUtils.isEmpty(prdOptItem.prdOptNo)) {
			EventBus.getDefault().post(ReloadDetailEvent(prdOptItem.prdOptNo))
		} else {
			EventBus.getDefault().post(ChocOptChangeEvent(prdOptItem.prdOptGrpCd, prdOptItem.prdOptItemCd, prdOptItem.addInptVal))
		}
		if (!activity.optionChanged) {
			activity.optionChanged = true
		}
	}
	//endregion

	private fun trackProductView(prd: Prd, detailVo: ProductDetail) {
		String.format("상품상세/%s", prd.prdNm)
		// Holds the name, not the number; see currentPrdNo.
		this.currentPrdNo = prd.prdNm
		this.prdTypeCode = prd.prdTpSctCd
		var dispShopNo: String? = null
		if (detailVo.dispShopInfo != null && !TextUtils.isEmpty(detailVo.dispShopInfo.dispShopNo)) dispShopNo = detailVo.dispShopInfo.dispShopNo

		val vm = productDetailOffVm
		if (vm.dataManager != null) {
			// The channel code cookie is saved on each view, including each onResume.
			vm.dataManager!!.saveChannelCdCookie()
		}

		// The view event uses the same bundle builder as the wishlist events.
		val gaProduct = ProductItemGaInfo.create(productDetailOffVm.dataManager?.prdDetail, null)
		val params = EcommerceItemBundles.buildWishBundle(gaProduct)
		AnalyticsTracker.logEvent(AnalyticsEvent.EVENT_PRODUCT_VIEW_ITEM.eventName, params)

		val pathInfo = "상품상세/" + prd.prdNm
		// The screen name and class are written into a shared ViewScreen value before it is
		// logged.
		ViewScreen.VIEW_PRODUCT_DETAIL.screenName = AnalyticsTracker.logPrefix + pathInfo
		ViewScreen.VIEW_PRODUCT_DETAIL.screenClass = ProductDetailOffActivity::class.java.simpleName
		AnalyticsTracker.logScreenView(ViewScreen.VIEW_PRODUCT_DETAIL, detailVo.categoryPathNo, detailVo.prd.brndNo, null,
				if (detailVo.dispShopInfo != null) detailVo.dispShopInfo.dispShopNo else null)
	}

	override fun finish() {
		super.finish()
		// Every finish, including those from onCreate, plays the close animation.
		overridePendingTransition(AnimRes.closeEnterAnim, AnimRes.closeExitAnim)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		when (requestCode) {
			// 1001 reloads only when the result is OK and carries from=refresh.
			1001 -> {
				if (RESULT_OK == resultCode) {
					if (data != null) {
						Logger.log(TAG, "data: $data")
						val actionKey = data.getStringExtra("from")
						if (!TextUtils.isEmpty(actionKey)) {
							if (actionKey == "refresh") {
								reloadDetail()
							}
						}
					}
				}
			}
			// 1003 always reloads, and marks a login as in progress on OK.
			1003 -> {
				if (RESULT_OK == resultCode) {
					setLoginInProgress(true)
				}
				reloadDetail()
			}
			// 1004 reloads only on OK.
			1004 -> {
				if (RESULT_OK == resultCode) {
					reloadDetail()
					setLoginInProgress(true)
				}
			}
			// 1009 refreshes the brand shop row and the heart state.
			1009 -> {
				if (adapter != null) {
					adapter!!.notifyItemWithPayload(ProductSection.PRD_08_BRAND_SHOP.value, "refresh")
				}

				val prdNo = productDetailOffVm.prdNo
				if (prdNo != null) {
					productDetailOffVm.loadIntrstYn(prdNo)
				}
			}
		}
	}
    /**
     * The init block replaces this instance before onCreate runs. It receives init and the
     * permission results.
     */
    private var locationController: LocationServiceController = LocationServiceController(this)
    
    /**
     * Package, option list, branch list and reload are the ids bindClickListeners wires up.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.packageButton) {
            val addPrdList = productDetailOffVm.dataManager!!.prdDetail.prd.addPrdList
            optionHelper!!.bindPackageItems(addPrdList,  binding.prdOptionBox)
        } else if (id == R.id.optionOpenButton) {
            optionController!!.setItemSelectListener( binding.prdOptionBox)
            optionController!!.showOptionListWithDim(false)
        } else if (id == R.id.branchSelectButton) {
            onShowOption0List(BranchSelectEvent())
        } else if (id == R.id.reloadButton) {
            reloadPrdDetail()
        }
    }
    
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 인트로
        overridePendingTransition(AnimRes.animOpenEnter, AnimRes.animOpenExit)
        // The binding and view model are created before the restore check, but setContentView is
        // not called on that path.
        binding = ProductDetailBinding7.inflate(layoutInflater)
        productDetailOffVm = ProductDetailViewModel(disposables, this)

        // A recreated instance finishes at once instead of restoring.
        if (savedInstanceState != null) {
            Logger.debug(TAG, "savedInstanceState is NOT null at finish")
            finish()
            return
        }

        // Read by the scroll listener, which needs it for the touch slop.
        viewConfiguration = ViewConfiguration.get(this)
        // Shown and hidden at once, so no progress stays on screen.
        ProgressController.getInstance().show()
        ProgressController.getInstance().hide()

        // init request params
        productDetailOffVm.readIntent(intent)
        // Without a product number there is nothing to load.
        if (TextUtils.isEmpty(productDetailOffVm.prdNo)) {
            finish()
            return
        }

        // Stopped in bindProductDetail when the first product binds.
        pageTrace = FirebasePerformance.getInstance().newTrace("ldf_view_productdetail")
        pageTrace!!.putAttribute("prdNo", productDetailOffVm.prdNo!!)
        pageTrace!!.start()

        // Starts with review paging unlocked.
        productDetailOffVm.isLoading = false

        // 네트워크 API 실행 매니저
        productDetailOffVm.dataManager = PrdDetailDataManager(requestCanceler, this)

        // Needs the data manager created just above.
        updateScreenSize()

        // 채널코드
        val ebaChannelCd = intent.getStringExtra("CHANNEL_CD")
        if (!TextUtils.isEmpty(ebaChannelCd)) {
            productDetailOffVm.dataManager!!.channelCd=ebaChannelCd
        }

        // 초회조회 flag
        if ("Y" == intent.getStringExtra("prdasExposureYn")) {
            // See firstLoad.
            firstLoad = true
        }

        utmSource = intent.getStringExtra("utm_source")
        utmMedium = intent.getStringExtra("utm_medium")
        utmCampaign = intent.getStringExtra("utm_campaign")
        // See captureShown.
        captureShown = intent.getBooleanExtra("on_off_conversion", false)

        // isEbtqProduct needs readIntent to have run first.
        actionBarPosition = if (productDetailOffVm.isEbtqProduct) {
            NAV_BUY
        } else {
            NAV_KAKAO
        }

        //location init
        locationController.init()

        // Subscribes before the requests start, so the first responses are not missed.
        observeViewModel()

        // 초기 HIDDEN 웹뷰 로딩
        val infoTabUrl = productDetailOffVm.getInfoTabUrl(productDetailOffVm.optNo)
        val bottomGdncUrl = productDetailOffVm.getBottomGdncUrl(productDetailOffVm.optNo)
        // The hidden web tabs start loading before the native detail.
        productDetailOffVm.dataManager!!.loadDetailInfoWeb(this, infoTabUrl)

        // 유의사항 HiddenWebView
        productDetailOffVm.dataManager!!.loadDetailInfoGdncWeb(this, bottomGdncUrl)
        // Common codes are fetched in advance with the same service.
        prefetchCommonCodes(ldfService)

        // 상품기본정보 로딩
        productDetailOffVm.loadProductDetailNative(productDetailOffVm.prdNo!!, productDetailOffVm.optNo, productDetailOffVm.adultYn, "")

        // Top area and heart state are requested alongside the native detail.
        productDetailOffVm.loadProductDetailInfoAjax(productDetailOffVm.prdNo!!, productDetailOffVm.optNo, "prdDetailTopArea")
        productDetailOffVm.loadIntrstYn(productDetailOffVm.prdNo!!)
        // Both managers share the data manager, so they must be created after it.
        reviewManager = ReviewManager(this, ldfService, requestCanceler, productDetailOffVm.dataManager)
        qnaManager = QnaRepository(this, ldfService, requestCanceler, productDetailOffVm.dataManager)
        productDetailOffVm.loadReviewStats(productDetailOffVm.prdNo!!)
        productDetailOffVm.dataManager!!.selectedTabIndex = 0

        // The content is set after the requests start; the views are needed by the listener setup
        // that follows.
        setContentView(binding.root)
        setupListeners()
        setupGestureDetection()

        // The cart handler has to exist before CmpsPrdListView and the option controller, because both
        // receive it as their submitter.
        cartHandler = ProductCartHandler(this, ldfService, buildRestockNotifyUrl(productDetailOffVm.prdNo!!, productDetailOffVm.optNo, productDetailOffVm.adultYn))
    
        // The activity receives the cart handler's basket-count and result callbacks.
        cartHandler!!.setListener(this)
        // The package list view is built on optionWrapper with the cart handler as its submitter.
        optionHelper = CmpsPrdListView(binding.optionWrapper, binding.headerDivider, ldfService, requestCanceler, productDetailOffVm.dataManager, glideRequestManager, cartHandler)
        binding.prdOptionBox.setLDFService(ldfService)
        binding.prdOptionBox.setRequestCanceler(requestCanceler)
        binding.prdOptionBox.setFragmentManager(supportFragmentManager)
        optionController = ProductOptionController(this, ldfService, requestCanceler, productDetailOffVm.dataManager, binding.optionLayout, glideRequestManager, binding.recyclerShadow)
        // The option type follows the action bar mode.
        optionController!!.setOptionType(actionBarPosition)
        optionController!!.setOptionSubmitter(cartHandler)
        // While the option view is open, action bar taps are ignored; they come back 200 ms after
        // it hides.
        optionController!!.setOptionViewListener(object : ProductOptionController.OptionViewListener {
            override fun onOptionViewShown() {
                // 액션바 클릭 이벤트 안 들어오도록
                binding.prdActionBar.setIgnoreEvent(true)
            }
            
            override fun onOptionViewHidden() {
                // 클릭 이벤트 가능하도록. 약간 딜레이 적용
                binding.prdActionBar.postDelayed(
                    { binding.prdActionBar.setIgnoreEvent(false) }, 200)
            }
        })
        KeyboardVisibilityObserver.register(this, optionCallback)
        // The action bar starts hidden until setupActionBar runs on the first bind.
        binding.prdActionBar.allGone()
        bindClickListeners()
        // A back press runs handleBack through the helper instead of the default back
        // handling.
        BackPressedHelper.addBackPressedCallback(this, this) {
            this.handleBack()
        }
    }
    
    override fun onDestroy() {
        // Holders are recycled and the keyboard observer removed before the data manager is
        // cleared and super runs.
        if (adapter != null) {
            adapter!!.recycleHolders()
        }
        KeyboardVisibilityObserver.unregister(optionCallback)
        Logger.debug(TAG, "****onDestroy****")
        if (productDetailOffVm.dataManager != null) {
            productDetailOffVm.dataManager!!.clear()
        }
        super.onDestroy()
    }
    
    /**
     * Fires when the hidden web view is ready; a finishing activity ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHiddenWebViewReady(toggleState: ToggleState?) {
        if (this.isFinishing) {
            return
        }
        // Stores the P01 value under nativeStatus in device preferences.
        StringUtils.putDeviceInfoString(
            this.applicationContext,
            "nativeStatus", "P01"
        )
        // After the session refresh, onLoginSession scrolls to the top and reloads.
        refreshLoginSession(LoadingDialog.create(this)) { loginSession ->
            onLoginSession(this, loginSession)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSesion(loginSession: LoginSession) {
        // The session fields are shown in a toast only when AppConstants.isCacheEnabled is set.
        if (AppConstants.isCacheEnabled) {
            Toast.makeText(this, "loginYn:${loginSession.loginYn}, mbrNo:${loginSession.mbrNo}, mbrNm:${loginSession.mbrNm}, unMbrSctCd:${loginSession.unMbrSctCd}" +
                    ", L.POINT회원:${loginSession.isLPointMbr}, 남:${loginSession.isMale}, 외국인:${loginSession.isForeigner}, birthDayYear:${loginSession.birthDayYear}" +
                    ", 성인:${loginSession.isBirthDayIsAdult}, 성인인증:${loginSession.isAdultCertified}", Toast.LENGTH_LONG).show()
        }

        // Every session event reloads the product for the current option.
        loadDetailWeb(productDetailOffVm.optNo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductDetailWebviewClose(event: ClosePrdEvent?) {
        if (adapter != null && layoutManager != null) {
            // Closing the web detail returns to the contents row and refreshes it.
            layoutManager!!.scrollToPositionWithOffset(adapter!!.indexOfItem(ProductSection.PRD_CONTENTS.value), 0)
            adapter!!.refreshContents()
            LotteApplication.getInstance().sendGaEvent("MO_상품상세", "상품설명 접기", "상품설명 접기")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductDetailWebviewOpen(event: OpenInfoEvent) {
        // The expand-all case only logs.
        if (event.expandAll) {
            LotteApplication.getInstance().sendGaEvent("MO_상품상세", "상품설명 전체보기", "상품설명 전체보기")
        } else {
            val posWebview = layoutManager!!.findFirstVisibleItemPosition()
            if (posWebview > -1) {
                // The row after the first visible one and its current top are recorded, so the
                // list can be shifted once the web view has grown.
                val targetPos = posWebview + 1
                val targetPosView = layoutManager!!.findViewByPosition(targetPos) ?: return
                val targetOffset = targetPosView.top
                // The scroll is deferred until the web view's next pre-draw, when its new height
                // is known.
                event.targetView.viewTreeObserver.addOnPreDrawListener(ScrollOnPreDrawListener(event, this, targetPos, targetOffset))
            }
        }
    }

    /**
     * One-shot: it removes itself. Example: target top 400 and web height 1500 give an offset of
     * -1100, so the target row stays where the user left it.
     */
    private inner class ScrollOnPreDrawListener constructor(val event: OpenInfoEvent, val activity: ProductDetailOffActivity, val targetPos: Int, val targetOffset: Int) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            event.targetView.viewTreeObserver.removeOnPreDrawListener(this)
            val webHeight = event.targetView.height
            layoutManager!!.scrollToPositionWithOffset(targetPos, targetOffset - webHeight)
            return true // proceed with the current drawing pass
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMoreEvent(event: LoadMore) {
        // A load-more event loads the next page; a view-less event resets to page 1 and collapses
        // the list.
        if (event is ReviewLoadMoreEvent) {
            if (event.isLoadMore) {
                observeReviews()
            } else {
                reviewManager!!.params.curPageNo = 1
                adapter!!.viewLessReviews()
            }
        } else if (event is QnaLoadMoreEvent) {
            if (event.isLoadMore) {
                observeQna()
            } else {
                qnaManager!!.params.pageNo = 1
                adapter!!.viewLessQnas()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadingEvent(loadingEvent: LoadingEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefershEvent(event: RefreshEvent) {
        // Only WebInfoEvent is handled; other refresh events are ignored.
        if (event is WebInfoEvent) {
            productDetailOffVm.dataManager!!.isOpenDetailWebview = event.open
            if (event.open) {
                val pos = adapter!!.indexOfItem(event.target)
                // An unknown target (index -1) or an index past the end does nothing.
                if (pos < 0 || pos >= adapter!!.itemCount) {
                    return
                }
                smoothScrollTo(pos)
            } else {
                // Closing scrolls to the contents row with an offset of -(webHeightPx - 1000);
                // with a web height of 3000 px the row's top sits 2000 px above the list's top.
                layoutManager!!.scrollToPositionWithOffset(adapter!!.indexOfItem(ProductSection.PRD_CONTENTS.value), -(PrdInfoViewHolder.webHeightPx - 1000))
            }
            // The bottom web page also refreshes its title row.
            if (event.target == ProductSection.PRD_BOTTOM_WEB_INFO_PAGE.value) {
                adapter!!.refreshItem(ProductSection.PRD_BOTTOM_WEB_INFO_PAGE_TITLE.value)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterCartPrd(cartInfoRequest: CartInfoRequest) {
        // The tag event is logged before the request.
        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MO_PRODUCT_DETAIL, "MO_상품상세", "옴니상품_구매옵션팝업", "오프라인 장바구니")
        registerCart(cartInfoRequest)
    }

    /**
     * Reloads the page for the option number in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadDetail(event: ReloadDetailEvent) {
        loadDetailWeb(event.prdOptNo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadDetailInfoAjax(event: ReloadInfoAjaxEvent?) {
        // Passes trackingKey as the fourth argument, the slot that onCreate leaves at its default.
        productDetailOffVm.loadProductDetailInfoAjax(productDetailOffVm.prdNo!!, productDetailOffVm.optNo, "prdDetailTopArea", productDetailOffVm.trackingKey)
    }

    /**
     * Requests the promotion info again; the response refreshes all holders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadDtlPromInfo(event: ReloadPromEvent?) {
        requestPrdPromInfo(productDetailOffVm.dataManager)
    }

    /**
     * Reloads Q&A page 1 after a deletion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadQnaListByDeletedQnaItem(event: QnaRefreshEvent?) {
        loadQnaList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadReviewListByDeletedItem(reloadReviewList: ReviewDeletedEvent) {
        // When the flag is set, both review popups close before page 1 reloads.
        if (reloadReviewList.flag) {
            dismissReviewListPopup()
            dismissReviewPopup()
        }
        reloadReviews()
    }

    /**
     * Runs in declaration order after the property initializer above, so it replaces that
     * instance.
     */
    init {
        locationController = LocationServiceController(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results go to locationController, not to locationServiceController.
        locationController?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveEbtqAlcohol(event: ReserveEbtqAlcoholEvent) {
        // The view model checks stock; enough stock goes on through cartSubject, and a failure
        // shows a message through reserveFailSubject.
        productDetailOffVm.checkStockInfo(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveEbtqAlcoholLoginEvent(event: ReserveEbtqLoginEvent) {
        // The pending flag is read in onResume after the login returns.
        alcoholLoginPending = true
        reloadPrdDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestockNotiClickWithPrd(event: ProductEntry) {
        // 1003 is the request code that reloads the page after login.
        if (cartHandler != null) {
            cartHandler!!.addToWishlist(event.product, 1003)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the basket count only while a web view is active and the cart handler is a
        // BasketCountPresenter.
        if (LotteApplication.getInstance().isWebViewActive) {
            if (cartHandler is BasketCountPresenter) {
                (cartHandler as BasketCountPresenter).fetchBasketCount()
            }
        }
        // After a login or an LNB event, the web view reloads and the option box rows are reset;
        // otherwise the product reloads only when a refresh was requested.
        if (isLoginInProgress || productDetailOffVm.isPrdSaleChecked) {
            productDetailOffVm.isPrdSaleChecked = false
            LotteApplication.getInstance().reloadWebView(false)
            if (binding.prdOptionBox.cartInfoList != null) {
                // An alcohol reservation that was interrupted by login is replayed with the first
                // cart item. The pending flag is cleared only if such an item exists.
                // The option box closes either way.
                if (alcoholProduct && alcoholLoginPending) {
                    val container = binding.prdOptionBox.cartInfoList
                    val item = container.getOrNull(0) as CartInfoItem?
                    item?.also {
                        onReserveEbtqAlcohol(ReserveEbtqAlcoholEvent(it.prdNo, it.prdOptNo, it.ordQty, true))
                        alcoholLoginPending = false
                    }
                    showOptionBox()
                }
                // The option box rows and cart list are cleared on this path even when nothing is
                // replayed.
                binding.prdOptionBox.clearAllRows()
                binding.prdOptionBox.cartInfoList = null
            }
        } else {
            if (isRefreshRequested) {
                loadDetailWeb(productDetailOffVm.optNo)
            }
        }
        // The view is logged on every resume, including the first.
        productDetailOffVm.dataManager!!.prdDetail?.also { prdDetail ->
            prdDetail.prd?.also {
                trackProductView(it, prdDetail)
            }
        }
        // Starts the view timer that onStop sends.
        if (productDetailOffVm.dataManager != null) {
            productDetailOffVm.dataManager!!.initDuration(productDetailOffVm.prdNo)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReviewListPopup(event: CloseRequestEvent?) {
        if (productDetailOffVm.dataManager == null || isFinishing) {
            return
        }
        // An open list dialog is dismissed first, so only one exists under this tag.
        dismissReviewListPopup()
        try {
            // Shown under the tag that dismissReviewListPopup looks up; failures are logged.
            val dialog = ProductReviewDialog.create()
            dialog.setDetailDataManager(productDetailOffVm.dataManager!!)
            dialog.show(supportFragmentManager, "PrdReviewListPopupFragment")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * An open review dialog is dismissed and a new one shows the event's position and best-review
     * mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReviewPopup(popupEvent: ReviewPopupEvent) {
        if (productDetailOffVm.dataManager == null || isFinishing) {
            return
        }
        dismissReviewPopup()
        try {
            val dialog: ReviewPopupDialog = ReviewPopupDialog.create()
            dialog.setDetailData(productDetailOffVm.dataManager!!, popupEvent.position, popupEvent.isBestReviewMode)
            dialog.show(supportFragmentManager, "PrdReviewPopupFragment")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReviewWebPopup(event: ReviewWebPopupEvent) {
        if (productDetailOffVm.dataManager == null || isFinishing) {
            return
        }
        val i = Intent(this@ProductDetailOffActivity, VideoWebViewActivity::class.java)
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSharePopup(sharePopup: ImageInfo) {
        // The first share fetches the SNS info with the product URL; later shares reuse it.
        if (snsInfo == null) {
            val prdUrl: String = buildPrdUrl(productDetailOffVm.prdNo!!, productDetailOffVm.optNo)
            loadSnsList(prdUrl, sharePopup)
        } else {
            showImageDialog(sharePopup)
        }
    }

    /**
     * Shows the page error dialog with the event's texts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowErrorNoticeDialogEvent(event: ErrorNoticeEvent) {
        ErrorDialogHelper.showPageDialog(this, event.page, event.title, event.message, event.buttonText)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOption0List(event: BranchSelectEvent?) {
        // A branch selection posts OptionSelectEvent when the item has a branch number.
        optionController!!.setChildSelectListener { item ->
            onOptionSelected(this@ProductDetailOffActivity, item)
        }
        optionController!!.showBranchOptionView()
    }

    /**
     * Selections go through notifyOptionItem, which reloads or resolves the option.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOption1List(event: ItemSelectEvent?) {
        optionController!!.setItemSelectListener { item ->
            notifyOptionItem(this@ProductDetailOffActivity, item)
        }
        optionController!!.showDimmedOptionList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOption2List(event: ChocOptSelectEvent?) {
        optionController!!.setItemSelectListener { item ->
            postOptionEvent(this@ProductDetailOffActivity, item)
        }
        val choOpt = productDetailOffVm.dataManager!!.prdDetail.prd.prdChocOpt
        // The list opens with the product's current option selected.
        val selected = OptionUtils.findOptionItem(choOpt, productDetailOffVm.dataManager!!.prdDetail.prd.prdOptNo)
        optionController!!.showOptionSearchResultWithDim(selected)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPackage(prdShowOptionEvent: PrdShowOptionEvent) {
        // Opens only when the package has at least one composite option.
        if (prdShowOptionEvent.withPrd != null && prdShowOptionEvent.withPrd?.cmpsPrdOpt != null && prdShowOptionEvent.withPrd!!.cmpsPrdOpt!!.size > 0
        ) {
            optionController!!.setItemSelectListener { item ->
                handleOptionSelection(this@ProductDetailOffActivity, item)
            }
            optionController!!.showPackageOption(
                prdShowOptionEvent.withPrd,
                productDetailOffVm.dataManager?.prdDetail?.prd
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPcsCartPopupOverlay(event: TouchTarget) {
        val windowPos = IntArray(2)
        // The y of contentFrame in the window is used to turn the event's window point into frame
        // coordinates.
        binding.contentFrame.getLocationInWindow(windowPos)
        val y = windowPos[1]
        val arrowView = event.view
        val arrowWidth = DensityUtils.dpToPx(
            this@ProductDetailOffActivity, 1f
        )
        val screenWidth = AppUtils.getScreenWidth(
            this@ProductDetailOffActivity, true
        )
        val padding = DensityUtils.dpToPx(
            this@ProductDetailOffActivity, 20f
        )
        // The shared static keeps the frame's y for other code.
        pcsOverlayY = y
        binding.contentFrame.removeAllViews()
        val params = binding.contentFrame.layoutParams
        val overlayParams = ViewGroup.LayoutParams(params)
        overlayParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        overlayParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.contentFrame.addView(arrowView, overlayParams)
        // The view is added invisible, so it takes part in layout but is not drawn until it is
        // placed at the touch point.
        arrowView.visibility = View.INVISIBLE
        // After the first layout the view moves to the touch point; a frame at y 300 and a point
        // at y 900 give y 600.
        arrowView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                arrowView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                arrowView.x = event.point.x.toFloat()
                arrowView.y = (event.point.y - y).toFloat()
                arrowView.visibility = View.VISIBLE
            }
        })
        // Registered with popupController like the other overlays.
        popupController!!.setOverlayView(arrowView)
        if (event.point.x >= padding) {
            val startRange = screenWidth - padding
        }
        // Touches outside the view close it; onCaptureTouch never consumes them.
        binding.bottomFrame.setOnTouchListener { v, e ->
            onCaptureTouch(this@ProductDetailOffActivity, arrowView, v, e)
        }
        arrowView.findViewById<View>(ResourceIds.btnClose)
            .setOnClickListener { view ->
                hideCaptureView(arrowView, this@ProductDetailOffActivity, view)
            }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPcsPopupOverlay(event: PcsPopupEvent) {
        val windowPos = IntArray(2)
        binding.contentFrame.getLocationInWindow(windowPos)
        val arrowView = event.view
        binding.contentFrame.removeAllViews()
        val layoutParams = binding.contentFrame.layoutParams
        val overlayParams = ViewGroup.LayoutParams(layoutParams)
        overlayParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        overlayParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // AnchorLayoutListener positions the view once it has a size.
        binding.contentFrame.addView(event.view, overlayParams)
        popupController!!.setOverlayView(event.view)
        // Outside touches close the popup without consuming the touch.
        binding.bottomFrame.setOnTouchListener { v, e ->
            onCaptureTouch(this@ProductDetailOffActivity, arrowView, v, e)
        }
        val listener = AnchorLayoutListener(
            arrowView, this@ProductDetailOffActivity, event
        )
        arrowView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    @SuppressLint("ClickableViewAccessibility")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPopupCouponOverlay(event: ArrowAnchor) {
        val windowPos = IntArray(2)
        binding.contentFrame.getLocationInWindow(windowPos)
        // The frame's window y is shared and used as the vertical offset.
        pcsOverlayY = windowPos[1]
        val offsetY = pcsOverlayY
        val density = DensityUtils.dpToPx(
            this@ProductDetailOffActivity, 1f
        )
        val screenWidth = AppUtils.getScreenWidth(
            this@ProductDetailOffActivity, true
        )
        // With a density of 3, this is 90 px. On a 1080 px screen, an anchor x from 90 to 990 gets
        // a 90 px margin and one nearer an edge gets 0.
        val halfArrowWidth = DensityUtils.dpToPx(
            this@ProductDetailOffActivity, 30f
        )
        val offsetMarginY = DensityUtils.dpToPx(
            this@ProductDetailOffActivity, 16f
        )
        binding.contentFrame.removeAllViews()
        val layoutParams = binding.contentFrame.layoutParams
        val overlayParams = ViewGroup.LayoutParams(layoutParams)
        overlayParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        overlayParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.contentFrame.addView(event.view, overlayParams)
        popupController!!.setOverlayView(event.view)
        // The side margin applies only when the anchor is away from both screen edges
        val isCentered = event.point.x in halfArrowWidth..screenWidth - halfArrowWidth

        val pcsLayout = event.view
        val margin = if (isCentered) halfArrowWidth else 0
        // Outside touches close the popup and are consumed; touches inside pass through.
        binding.bottomFrame.setOnTouchListener { v, e ->
            handleOutsideTouch(this@ProductDetailOffActivity, pcsLayout, v, e)
        }
        // PopupPositionListener places the popup after layout with the margin, offsets and
        // density.
        val globalLayoutListener = PopupPositionListener(
            pcsLayout, screenWidth,
            margin,
            event, offsetY, offsetMarginY, density
        )
        pcsLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        pcsLayout.findViewById<View>(ResourceIds.btnClose)
            .setOnClickListener { view ->
                hideCaptureView(pcsLayout, this@ProductDetailOffActivity, view)
            }
        pcsLayout.findViewById<View>(ResourceIds.btnMore)?.setOnClickListener { view ->
            clickMoreButton(pcsLayout, view)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPopupOverlay(event: AnchorHolder) {
        val windowPos = IntArray(2)
        binding.contentFrame.getLocationInWindow(windowPos)
        pcsOverlayY = windowPos[1]
        val offsetY = pcsOverlayY
        val density = DensityUtils.dpToPx(
            this@ProductDetailOffActivity, 1f
        )
        val screenWidth = AppUtils.getScreenWidth(
            this@ProductDetailOffActivity, true
        )
        // With a density of 3, this is 60 px; an anchor x from 60 to screenWidth - 60 gets that
        // margin.
        val halfArrowWidth = DensityUtils.dpToPx(
            this@ProductDetailOffActivity, 20f
        )
        binding.contentFrame.removeAllViews()
        val layoutParams = binding.contentFrame.layoutParams
        val overlayParams = ViewGroup.LayoutParams(layoutParams)
        overlayParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        overlayParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.contentFrame.addView(event.view, overlayParams)
        popupController!!.setOverlayView(event.view)
        // The side margin applies only when the anchor is away from both screen edges
        val isCentered = event.point.x in halfArrowWidth..screenWidth - halfArrowWidth

        val pcsLayout = event.view
        val margin = if (isCentered) halfArrowWidth else 0
        // Outside touches close the popup without consuming the touch.
        binding.bottomFrame.setOnTouchListener { v, e ->
            onLayerOutsideTouch(pcsLayout, v, e)
        }
        // PopupFlipPositionListener places the popup after layout.
        val globalLayoutListener = PopupFlipPositionListener(
            pcsLayout, screenWidth,
            margin,
            event, offsetY, density
        )
        pcsLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        pcsLayout.findViewById<View>(ResourceIds.btnClose)
            .setOnClickListener { view ->
                onLayerCloseClick(pcsLayout, view)
            }
        pcsLayout.findViewById<View>(ResourceIds.btnMore)?.setOnClickListener { view ->
            clickMoreButton(pcsLayout, view)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPreCalculator(event: PreCalculatorEvent?) {
        val prdDetail = productDetailOffVm.dataManager!!.prdDetail
        // Returns without a detail or a product.
        if (prdDetail == null) {
            return
        }
        val prd = prdDetail.prd ?: return
        var url = UrlUtils.withQueryParam(
            DefineUrl.getBaseUrlNoLang(this@ProductDetailOffActivity, false) + "/precal/calculatorApp",
            "prdNo",
            productDetailOffVm.prdNo
        )
        val options: PreCalculatorOptions = PreCalculatorOptions()
        // Values chosen in the option box win; empty ones fall back to the product's option and
        // minimum quantity.
        binding.prdOptionBox.fillPreCalcOptions(options, prd.prdOptNo)
        url = UrlUtils.withQueryParam(
            url,
            "prdOptNo",
            if (TextUtils.isEmpty(options.prdOptNo)) prd.prdOptNo else options.prdOptNo
        )
        url = UrlUtils.withQueryParam(
            url,
            "qty",
            if (TextUtils.isEmpty(options.qty)) prd.minBuyQty else options.qty
        )
        val brnds = StringBuilder()
        val isLrwd = StringBuilder()
        // Package products (type 02) list the brand and lrwdUseYn of each part separated by
        // commas; other products send their own values.
        if ("02".equals(prd.prdTpSctCd, ignoreCase = true)) {
            if (prd.pkgPrdList != null && prd.pkgPrdList.size > 0) {
                for (pkgPrd in prd.pkgPrdList) {
                    val brand: String = pkgPrd?.brndNm ?: ""
                    brnds.append(brand).append(",")
                    val yn: String = pkgPrd?.lrwdUseYn ?: ""
                    isLrwd.append(yn).append(",")
                }
                // The trailing comma is removed only when it is past index 0, so "A,B," becomes
                // "A,B", while a single empty brand leaves ",".
                var lastIndex: Int = brnds.lastIndexOf(",")
                if (lastIndex > 0) {
                    brnds.deleteCharAt(lastIndex)
                }
                lastIndex = isLrwd.lastIndexOf(",")
                if (lastIndex > 0) {
                    isLrwd.deleteCharAt(lastIndex)
                }
            } else {
                brnds.append("")
                isLrwd.append("")
            }
        } else {
            brnds.append(if (prd.brndNm == null) "" else prd.brndNm)
            isLrwd.append(if (prd.lrwdUseYn == null) "" else prd.lrwdUseYn)
        }
        url = UrlUtils.withQueryParam(url, "brndNmList", brnds.toString())
        url = UrlUtils.withQueryParam(url, "lrwdUseYnlist", isLrwd.toString())
        // The finished URL is opened through a PageLink event.
        EventBus.getDefault().post(PageLink(url))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowQna(event: QnaEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowReview(event: ReviewEvent) {
        throw NullPointerException()
    }

    override fun onStart() {
        super.onStart()
    }


    override fun onStop() {
        // The view time started in onResume is sent with the sign-in state before super runs.
        productDetailOffVm.dataManager?.sendDuration(CookieUtil.isLoggedInAndAllowed())
        super.onStop()
    }

    /**
     * Turns the pcs calculator on or off in the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pcsCalculator(event: PcsCalculatorEvent) {
        adapter!!.setPcsCalculator(event.enabled)
    }

    /**
     * True while fewer reviews are loaded than the filtered total, or the server says this is not
     * the last page. Example: 20 loaded of 35 gives true; with no paging info, list or data
     * manager the result is false.
     */
    fun hasMoreReviews(): Boolean {
        return productDetailOffVm.dataManager?.let { dataManager ->
            val prdasPagingInfo = dataManager.prdasPagingInfo
            if (prdasPagingInfo != null) {
                val totalReviewCount = productDetailOffVm.dataManager?.totalFilterReviewCount ?: 0
                productDetailOffVm.dataManager?.let { dataManager ->
                    val reviewList = dataManager.reviewList
                    return reviewList != null &&
                        (reviewList.size < totalReviewCount || !prdasPagingInfo.isLastPage)
                }
            }
            return false
        } ?: return false
    }

    /**
     * Marks the alcohol flag in the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPrdDetailGdncBtn(event: PrdDetailGdncEvent?) {
        adapter?.setAlcoholFlag(true)
    }

    /**
     * Stores the composite product number before the adapter refreshes the package info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPrdDetailGdncPkgBtn(event: CmpsPrdOpt2) {
        productDetailOffVm.dataManager?.cmpsPrdNo = event.cmpsPrdNo
        adapter?.changePkgPrdInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ClickableViewAccessibility")
    fun showReviewOptionPopUp(event: ReviewOptionPopUpEvent) {

        val optionLayerPos = IntArray(2)
        binding.contentFrame.getLocationInWindow(optionLayerPos)

        // The review option popup replaces whatever overlay was in contentFrame.
        binding.contentFrame.removeAllViews()
        binding.contentFrame.addView(
            event.view,
            ViewGroup.LayoutParams(binding.contentFrame.layoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        )

        popupController!!.setOverlayView(event.view)

        val tempPopup = event.view
        // Uses the consuming closer, which also refreshes the option row.
        binding.bottomFrame.setOnTouchListener { view, touchEvent ->
            onOptionLayerOutsideTouch(tempPopup, view, touchEvent)
        }

        // TooltipPositionListener places the popup after layout.
        tempPopup.viewTreeObserver.addOnGlobalLayoutListener(TooltipPositionListener(tempPopup, event))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun snsVideoTitleGA(event: SnsVideoTitleEvent) {
        // Logged only when the event has a title; the label is the product name, an underscore and
        // the title.
        event.videoTitle?.let { header -> currentPrdNo?.let { no -> LotteApplication.getInstance().sendGaEvent("MO_상품상세", "SNS_컨텐츠", "${no}_$header") } }
    }

    fun hasMoreQna(): Boolean {
        productDetailOffVm.dataManager?.qnaResponse?.qnaPagingInfo?.let {
            val totalQnaCount = productDetailOffVm.dataManager?.totalFilterQnaCount ?: 0
            // Requires more than 10 Q&A in total and a paging state that is not the last page;
            // with 8 in total, no further page is loaded.
            return totalQnaCount > 10 && !it.isLastPage
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowReview(showReviewEvent: ShowReviewEvent) {
        // Does nothing when there is no tab row (index -1).
        val tabIndex = adapter!!.indexOfItem(ProductSection.PRD_TAB.value)
        if (tabIndex > -1) {
            layoutManager!!.scrollToPositionWithOffset(tabIndex, 0)
            // Give the list time to settle before running the review action on the UI thread.
            val showReviewTask = object : TimerTask() {
                override fun run() {
                    val activity = this@ProductDetailOffActivity
                    activity.runOnUiThread(activity.getShowReviewRunnable())
                }
            }
            timer.schedule(showReviewTask, 500L)
        }
    }
}

package com.renlavel.lottedutyfree.productdetail.offline

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import banner.BannerController
import cartmodel.TouchTarget
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.DensityUtils
import com.renlavel.lottedutyfree.common.util.ErrorDialogHelper
import com.renlavel.lottedutyfree.common.util.UrlUtils2
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.OptionView
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.ProductOptionController
import basket.BasketCountPresenter.CountListener
import databinding.ActivityProductDetailOffBinding
import data.json.OptionLayer
import app.model.PageLink
import productdetail.option.OptionUtils
import optionevent.BranchSelectEvent
import optionevent.ChocOptSelectEvent
import optionevent.ItemSelectEvent
import com.renlavel.lottedutyfree.productdetail.event.PrdShowOptionEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import overlay.AnchorHolder
import overlay.ArrowAnchor
import com.renlavel.lottedutyfree.common.event.ErrorNoticeEvent
import overlay.PcsPopupEvent
import precalculator.PreCalculatorEvent
import precalculator.PreCalculatorOptions
import productdetail.adapter.ProductDetailAdapter
import qna.ui.QnaEvent
import app.res.ResourceIds
import review2.ReviewEvent
import productdetail.ProductDetailViewModel

/**
 * Product detail screen that reacts to EventBus events by showing option lists and anchored
 * popups. Popups go into frameContainer, and bottomFrame catches touches for them.
 */
class ProductDetailOffActivity : LoginRefreshBaseActivity(),
    OptionView.ItemSelectListener,
    BannerController.BannerClickListener,
    CountListener,
    LocationServiceController.LocationResultListener,
    View.OnClickListener {

    private lateinit var binding: ActivityProductDetailOffBinding
    private lateinit var productDetailOffVm: ProductDetailViewModel
    private lateinit var adapter: ProductDetailAdapter
    private var optionController: ProductOptionController? = null
    private var popupController: OptionLayer? = null
    private lateinit var layoutManager: LinearLayoutManager
    private var currentPrdNo: String = ""

    /**
     * Main thread delivery is required because the dialog touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowErrorNoticeDialogEvent(event: ErrorNoticeEvent) {
        ErrorDialogHelper.showPageDialog(this, event.pageType,
            event.dialogData, event.btnClickListener, event.dismissListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOption0List(event: BranchSelectEvent?) {
        // The listener is set again before each show, so a pick goes to the handler for this event
        // type. optionController must be set before any option event arrives.
        optionController!!.setChildSelectListener { item ->
            onOptionSelected(this@ProductDetailOffActivity, item)
        }
        optionController!!.showBranchOptionView()
    }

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
        // The current prdOptNo is looked up in the choice options so that the list opens with that
        // item passed in as selected.
        val selected = OptionUtils.findOptionItem(choOpt, productDetailOffVm.dataManager!!.prdDetail.prd.prdOptNo)
        optionController!!.showOptionSearchResultWithDim(selected)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPackage(prdShowOptionEvent: PrdShowOptionEvent) {
        // The package option sheet is shown only when withPrd has at least one component option.
        // Otherwise the event does nothing.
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
        binding.frameContainer.getLocationInWindow(windowPos)
        val y = windowPos[1]
        val arrowView = event.view
        val arrowWidth = DensityUtils.dpToPx(
            this@ProductDetailOffActivity, 1f
        )
        val arrowHeight = AppUtils.getScreenWidth(
            this@ProductDetailOffActivity, true
        )
        val padding = DensityUtils.dpToPx(
            this@ProductDetailOffActivity, 20f
        )
        instanceCounter = y
        // frameContainer holds one overlay at a time, and any earlier one is dropped before the
        // new view is added.
        binding.frameContainer.removeAllViews()
        val params = binding.frameContainer.layoutParams
        // The container's params are copied and then forced to WRAP_CONTENT, so the overlay is
        // sized by its own content instead of the container.
        val freparams = ViewGroup.LayoutParams(params)
        freparams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        freparams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.frameContainer.addView(arrowView, freparams)
        // The view is added invisible, so it takes part in layout but is not drawn.
        arrowView.visibility = View.INVISIBLE
        popupController!!.attachView(arrowView)
        if (event.point.x >= padding) {
            val startRange = arrowHeight - padding
        }
        // A view holds only one touch listener, so this replaces whatever an earlier overlay set
        // on bottomFrame.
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
        binding.frameContainer.getLocationInWindow(windowPos)
        val arrowView = event.view
        binding.frameContainer.removeAllViews()
        val layoutParams = binding.frameContainer.layoutParams
        val layoutParams1 = ViewGroup.LayoutParams(layoutParams)
        layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.frameContainer.addView(event.view, layoutParams1)
        popupController!!.attachView(event.view)
        binding.bottomFrame.setOnTouchListener { v, e ->
            hidePopupOnTouchOutside(this@ProductDetailOffActivity, arrowView, v, e)
        }
        val listener = AnchorLayoutListener(
            arrowView, this@ProductDetailOffActivity, event
        )
        // Positioning waits for a global layout pass so that the popup's measured size is known.
        // The listener is added after the view is attached.
        arrowView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    @SuppressLint("ClickableViewAccessibility")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPopupCouponOverlay(event: ArrowAnchor) {
        val windowPos = IntArray(2)
        binding.frameContainer.getLocationInWindow(windowPos)
        // The container's top y in the window is stored in the companion field, which is shared by
        // every instance of this activity.
        instanceCounter = windowPos[1]
        val velocity = instanceCounter
        val elasticity = DensityUtils.dpToPx(
            this@ProductDetailOffActivity, 1f
        )
        val viewMetrics = AppUtils.getScreenWidth(
            this@ProductDetailOffActivity, true
        )
        val maxAnimationOffset = DensityUtils.dpToPx(
            this@ProductDetailOffActivity, 30f
        )
        val mLastMotionY = DensityUtils.dpToPx(
            this@ProductDetailOffActivity, 16f
        )
        binding.frameContainer.removeAllViews()
        val layoutParams = binding.frameContainer.layoutParams
        val layoutParams1 = ViewGroup.LayoutParams(layoutParams)
        layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.frameContainer.addView(event.view, layoutParams1)
        popupController!!.attachView(event.view)
        // The side margin applies only when the anchor is away from both screen edges
        val isCentered = event.point.x in maxAnimationOffset..viewMetrics - maxAnimationOffset

        val pcsLayout = event.view
        // The side margin is 0 when the anchor is near an edge. For a 1080px screen and 30dp at
        // density 3 (90px), an anchor x of 90..990 gets a margin of 90.
        val layoutParamsSet = if (isCentered) maxAnimationOffset else 0
        binding.bottomFrame.setOnTouchListener { v, e ->
            hidePopupOnTouch(this@ProductDetailOffActivity, pcsLayout, v, e)
        }
        val globalLayoutListener = PopupPositionListener(
            pcsLayout, viewMetrics,
            layoutParamsSet,
            event, velocity, mLastMotionY, elasticity
        )
        // This runs on layout, once pcsLayout has been measured inside frameContainer.
        pcsLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        pcsLayout.findViewById<View>(ResourceIds.btnClose)
            .setOnClickListener { view ->
                hidePopupOnClick(pcsLayout, this@ProductDetailOffActivity, view)
            }
        // btnMore may be missing from the layout, hence the safe call. btnClose above must exist.
        pcsLayout.findViewById<View>(ResourceIds.btnMore)?.setOnClickListener { view ->
            clickMoreButton(pcsLayout, view)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPopupOverlay(event: AnchorHolder) {
        val windowPos = IntArray(2)
        binding.frameContainer.getLocationInWindow(windowPos)
        instanceCounter = windowPos[1]
        val velocity = instanceCounter
        val elasticity = DensityUtils.dpToPx(
            this@ProductDetailOffActivity, 1f
        )
        val viewMetrics = AppUtils.getScreenWidth(
            this@ProductDetailOffActivity, true
        )
        val maxAnimationOffset = DensityUtils.dpToPx(
            this@ProductDetailOffActivity, 20f
        )
        binding.frameContainer.removeAllViews()
        val layoutParams = binding.frameContainer.layoutParams
        val layoutParams1 = ViewGroup.LayoutParams(layoutParams)
        layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.frameContainer.addView(event.view, layoutParams1)
        popupController!!.attachView(event.view)
        // The side margin applies only when the anchor is away from both screen edges
        val isCentered = event.point.x in maxAnimationOffset..viewMetrics - maxAnimationOffset

        val pcsLayout = event.view
        val layoutParamsSet = if (isCentered) maxAnimationOffset else 0
        binding.bottomFrame.setOnTouchListener { v, e ->
            hidePopupOnTouchOutside2(this@ProductDetailOffActivity, pcsLayout, v, e)
        }
        val globalLayoutListener = PopupFlipPositionListener(
            pcsLayout, viewMetrics,
            layoutParamsSet,
            event, velocity, elasticity
        )
        pcsLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        pcsLayout.findViewById<View>(ResourceIds.btnClose)
            .setOnClickListener { view ->
                hideBrchPopup(pcsLayout, this@ProductDetailOffActivity, view)
            }
        pcsLayout.findViewById<View>(ResourceIds.btnMore)?.setOnClickListener { view ->
            performClickOnChild(pcsLayout, view)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPreCalculator(event: PreCalculatorEvent?) {
        val prdDetail = productDetailOffVm.dataManager!!.prdDetail
        if (prdDetail == null) {
            return
        }
        val prd = prdDetail.prd ?: return
        // prdNo comes from the view model, not from prd.
        var url = UrlUtils2.withQueryParam(
            DefineUrl.getBaseUrlNoLang(this@ProductDetailOffActivity, false) + "/precal/calculatorApp",
            "prdNo",
            productDetailOffVm.getPrdNo()
        )
        val options: PreCalculatorOptions = PreCalculatorOptions()
        // This fills options from the option box's current selection, with the product's own
        // option number passed in.
        binding.optionBox.bindPreCalculatorOptions(options, prd.prdOptNo)
        // A non-empty value from the option box overrides the product default. An empty one falls
        // back to prd.prdOptNo, and qty below falls back to prd.minBuyQty.
        url = UrlUtils2.withQueryParam(
            url,
            "prdOptNo",
            if (TextUtils.isEmpty(options.prdOptNo)) prd.prdOptNo else options.prdOptNo
        )
        url = UrlUtils2.withQueryParam(
            url,
            "qty",
            if (TextUtils.isEmpty(options.qty)) prd.minBuyQty else options.qty
        )
        val brnds = StringBuilder()
        val isLrwd = StringBuilder()
        // Package products (type "02") take brand names and lrwdUseYn flags from each package item
        // in the same order, so position n in both lists refers to the same item. A null item or
        // field contributes an empty entry, which keeps the two lists aligned.
        if ("02".equals(prd.prdTpSctCd, ignoreCase = true)) {
            if (prd.pkgPrdList != null && prd.pkgPrdList.size > 0) {
                for (pkgPrd in prd.pkgPrdList) {
                    val brand: String = pkgPrd?.brndNm ?: ""
                    brnds.append(brand).append(",")
                    val yn: String = pkgPrd?.lrwdUseYn ?: ""
                    isLrwd.append(yn).append(",")
                }
                // This strips the trailing comma: for brands "A" and "B" the text "A,B," has its
                // last comma at 3 and becomes "A,B". A lone "," has its comma at index 0, so it
                // stays.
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
            // A single product sends its own brand and flag, and null is sent as an empty value.
            brnds.append(if (prd.brndNm == null) "" else prd.brndNm)
            isLrwd.append(if (prd.lrwdUseYn == null) "" else prd.lrwdUseYn)
        }
        url = UrlUtils2.withQueryParam(url, "brndNmList", brnds.toString())
        url = UrlUtils2.withQueryParam(url, "lrwdUseYnlist", isLrwd.toString())
        // The calculator page is opened by posting a PageLink rather than being launched here.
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

    companion object {
        @JvmField
        var instanceCounter: Int = 0
    }

}

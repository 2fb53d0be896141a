package com.renlavel.lottedutyfree.productdetail.offline

import android.graphics.Rect
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import banner.BannerClickListener
import basket.BasketCountPresenter
import cartmodel.ProductItem
import com.google.gson.Gson
import com.renlavel.lottedutyfree.common.app.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.data.dto.LoginSession
import com.renlavel.lottedutyfree.common.data.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.define.AppConstants
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request.TpSctCdRequest
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.OptionView
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.ProductOptionController
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt2ListResponse
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOptItem
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewHeaderResponse
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewResponse
import com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto.SnsInfo
import app.binding.ProductDetailBinding7
import productdetail.adapter.ProductDetailAdapter
import events.EventDispatcher
import java.util.Locale
import optionevent.OptionSelectEvent
import data.json.OptionLayer
import retrofit2.Call
import retrofit2.Response
import review.ReviewManager
import review2.ReviewCountChangeEvent
import shareimage.ImageInfo
import app.sns.SnsShareDialog
import app.link.UrlEvent
import productdetail.ProductDetailViewModel

class ProductDetailOffActivity : LoginRefreshBaseActivity(), OptionView.ItemSelectListener, BasketCountPresenter.CountListener, BannerClickListener, LocationPresenter.LocationResultListener, View.OnClickListener {

    private lateinit var productDetailOffVm: ProductDetailViewModel
    private lateinit var binding: ProductDetailBinding7
    var adapter: ProductDetailAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var snsInfo: SnsInfo? = null
    private var popupController: OptionLayer? = null
    private var snsShareDialog: SnsShareDialog? = null
    private var chocOptController: ProductOptionController? = null
    private var reviewManager: ReviewManager? = null
    private var optionChanged = false

    private fun createRequest(requestUrl: String?): UrlEvent {
        val requestParam = UrlEvent(requestUrl)
        requestParam.requestCode = 1003
        return requestParam
    }

    private fun reloadReviews() {
        // The page number is reset to 1 before page 1 is requested, so paging restarts from the
        // beginning.
        reviewManager?.requestParam()?.setCurPageNo(1)
        reviewManager?.loadReviewPage({ response: ReviewResponse -> onReviewLoaded(this, response) }, 1, true)
    }

    private fun showImageDialog(imageInfo: ImageInfo) {
        val prdDetail = productDetailOffVm.dataManager!!.prdDetail
        // The dialog is built once and reused on later calls. Touching outside does not cancel it.
        if (snsShareDialog == null) {
            snsShareDialog = SnsShareDialog(this, glideRequestManager)
            snsShareDialog!!.setCanceledOnTouchOutside(false)
        }
        snsShareDialog!!.show(prdDetail.dispImgUrl, snsInfo, imageInfo)
        snsShareDialog!!.show()
    }

    private fun requestInterestProduct(prdErpNo: String) {
        val call = apiService.setIntrstPrdInfo(prdErpNo)
        val callback = RecentProductRegisterCallback(prdErpNo)
        val fetcher = DataFetcher(call, callback, this)
        execute(fetcher)
        fetcher.request()
    }

    /**
     * 원하는 목표 스크롤 위치로 이동한다.
     *
     * @param targetPosition 목표 위치
     */
    private fun smoothScrollTo(targetPosition: Int) {
        val linearSmoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                // SNAP_TO_START aligns the target item's top with the list's top instead of
                // scrolling only until it becomes visible.
                return SNAP_TO_START
            }
        }
        linearSmoothScroller.targetPosition = targetPosition
        // layoutManager must already be set, or this throws.
        layoutManager!!.startSmoothScroll(linearSmoothScroller)
    }

    /**
     * 뒤로가기
     */
    private fun handleBack() {
        // Popup data and both frames are cleared on every back press, even when the press only
        // closes a layer.
        if (popupController != null) {
            popupController!!.setData(null)
        }
        if (binding.frameContainer != null) binding.frameContainer.removeAllViews()
        if (binding.bottomFrame != null) binding.bottomFrame.removeAllViews()
        // Only the topmost open layer is closed per press: options, then relativeContainer, then
        // optionBox. The activity finishes only when none of them is visible.
        if (binding.optionLayout.visibility == View.VISIBLE) {
            // 옵션선택창이 오픈되었다면 닫는다.
            chocOptController!!.hideOptionLayout()
            return
        } else if (binding.relativeContainer.visibility == View.VISIBLE) {
            binding.relativeContainer.visibility = View.GONE
            return
        } else if (binding.optionBox.visibility == View.VISIBLE) {
            // With optionBox showing, back reloads the product detail instead of leaving the
            // screen.
            reloadPrdDetail()
            return
        }
        finish()
    }

    private fun loadSnsList(prdErpNo: String, imageInfo: ImageInfo) {
        val call = apiService.getSnsList(prdErpNo)
        val callback = object : DefaultCallback<SnsInfo>(LoadingDialog.create(this)) {
            override fun onResponse(response: SnsInfo) {
                setSnsInfo(this@ProductDetailOffActivity, response)
                applyBrandInfo(this@ProductDetailOffActivity, imageInfo)
            }

            // The bundled sns_list.json is used only when AppConstants.isAnalyticsEnabled is set.
            // Otherwise the failure leaves snsInfo unchanged, and brand info is applied only after
            // a successful response.
            override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                if (AppConstants.isAnalyticsEnabled) {
                    val mockFile = String.format(Locale.US, "%s/sns_list.json", LotteApplication.config.baseUrl())
                    val json = StringUtils.readAssetFile(LotteApplication.getInstance(), mockFile)
                    setSnsInfo(this@ProductDetailOffActivity, Gson().fromJson(json, SnsInfo::class.java))
                }
            }
        }

        val fetcher = DataFetcher(call, callback, this)
        execute(fetcher)
        fetcher.request()
    }

    private fun resetOptions() {
        adapter!!.refreshAllHolders()
    }

    private fun loadProductInfoForGa(productItem: ProductItem) {
        val product = productItem.product
        val tpSctCdRequest = TpSctCdRequest(product!!.prdNo)
        val call = apiService.getProductInfoForGaAjax(tpSctCdRequest)
        val callback = ProductTypeCodeCallback(productItem, this)
        val fetcher = DataFetcher(call, callback, this)
        execute(fetcher)
        fetcher.request()
    }

    private fun reloadDetail(
        optNo: String = productDetailOffVm.optNo,
        tmAuth: String = "",
        isShowSkeleton: Boolean = false,
    ) {
        // Cached tab, web detail, reviews and Q&A are reset so the reload starts from the first
        // tab with empty lists.
        val dataManager = productDetailOffVm.dataManager
        if (dataManager != null) {
            dataManager.selectedTabIndex = 0
            dataManager.resetLoadDetailInfoWeb()
            dataManager.clearReviews()
            dataManager.clearQnas()
        }
        // Until a new adapter is assigned, calls made through adapter?. do nothing and adapter!!
        // calls throw.
        adapter = null
        loadDetailWeb(optNo, tmAuth, isShowSkeleton)
    }

    private fun applyPrdDetail() {
        val prdDetail = productDetailOffVm.dataManager!!.prdDetail
        val prd = prdDetail.prd
        // Product view tracking is skipped when the detail has no prd.
        if (prd != null) {
            trackProductView(prd, prdDetail)
        }
    }

    companion object {
        private fun onLoginSession(activity: ProductDetailOffActivity, session: LoginSession) {
            val binding = activity.binding
            // After a login change the list returns to the top and the detail reloads for the
            // current optNo. The session value itself is not read.
            binding.recyclerView.scrollToPosition(0)
            activity.loadDetailWeb(activity.productDetailOffVm.optNo)
        }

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
            // Event coordinates are relative to bottomFrame, so the popup's window y is shifted by
            // bottomFrame's top. For example, popup at y 1500 and bottomFrame at y 1200 gives a
            // rect top of 300.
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
                productDetailOffActivity.popupController!!.setData(null)
                productDetailOffActivity.binding.frameContainer.removeAllViews()
                productDetailOffActivity.binding.bottomFrame.removeAllViews()
                // Detaching the listener stops bottomFrame from intercepting touches once the
                // popup is gone.
                productDetailOffActivity.binding.bottomFrame.setOnTouchListener(null)
                productDetailOffActivity.adapter?.hidePopup()
                true
            }

            return handled
        }

        private fun applyReviewPage(productDetailOffActivity: ProductDetailOffActivity, review: ReviewResponse) {
            // The total count comes from the paging info and is broadcast to listeners before the
            // data is stored.
            EventDispatcher.getInstance().post(ReviewCountChangeEvent(review.prdasPagingInfo.totCnt))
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
            // A dataManager is required here.
            dm!!.setQnaPrdOpt2List(response.prdChocOptList)
        }

        private fun applyReviewHeader(
            productDetailOffActivity: ProductDetailOffActivity,
            optNo: String,
            productRdDvcCd: Int,
            response: ReviewHeaderResponse,
        ) {
            productDetailOffActivity.productDetailOffVm.dataManager?.setReviewHeaderResponse(response)
            // The header is stored even when the product is missing. In that case no review
            // request is configured and nothing is loaded.
            val prd = productDetailOffActivity.productDetailOffVm.dataManager
                ?.prdDetail?.prd
                ?: return
            productDetailOffActivity.reviewManager?.requestPage(
                optNo, prd.erpPrdNo, prd.prdTpSctCd, productRdDvcCd, response.dvcCd, response.prdOptYnChk)
            // Old review rows are cleared from both the data manager and the adapter before
            // loading, so pages from the previous header are not mixed in.
            productDetailOffActivity.productDetailOffVm.dataManager?.resetReviewList()
            productDetailOffActivity.adapter?.clearReviews()
            productDetailOffActivity.adapter?.refreshReviewItem()
            productDetailOffActivity.loadReviews()
        }

        private fun applyReview(productDetailOffActivity: ProductDetailOffActivity, review: ReviewResponse) {

            productDetailOffActivity.productDetailOffVm.dataManager?.setReview(review)
            // 전체 상품평 건수 설정
            productDetailOffActivity.productDetailOffVm.dataManager?.setTotalReviewCount(review)
            productDetailOffActivity.adapter?.refreshReviewItem()
            productDetailOffActivity.adapter?.refreshReviewFilter()
        }

        /**
         * 옵션 레이아웃에 선택 상태를 설정한다.
         *
         * @param position 해당 아이템 위치
         * @param checked  옵션 선택 성공 여부
         */
        private fun applySelectionState(
            productDetailOffActivity: ProductDetailOffActivity,
            position: Int,
            checked: Boolean,
        ) {

            productDetailOffActivity.binding.optionLayout.setSelectionState(position, checked)
            // A failed selection clears every selection in the option layout, not just this
            // position.
            if (!checked) {
                productDetailOffActivity.binding.optionLayout.clearSelection()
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
            val dm = productDetailOffActivity.productDetailOffVm.dataManager
            // Both dataManager and adapter are required here.
            dm!!.setReviewPrdOpt2List(response.prdChocOptList)
            productDetailOffActivity.adapter!!.show2ndOptionReviews()
        }

        private fun onOptionSelected(
            productDetailOffActivity: ProductDetailOffActivity,
            model: PrdChocOptItem,
        ) {
            // The event is posted only when erpBrchNo is non-empty. TextUtils.isEmpty also treats
            // null as empty.
            if (!TextUtils.isEmpty(model.erpBrchNo))
                EventDispatcher.getInstance().post(OptionSelectEvent(model.prdOptNo, model.erpBrchNo))
            // optionChanged is a one-way flag that is only set here and never cleared.
            if (!productDetailOffActivity.optionChanged) {
                productDetailOffActivity.optionChanged = true
            }
        }
    }
}

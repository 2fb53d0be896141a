package com.renlavel.lottedutyfree.productdetail.offline

import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.lottedutyfree.common.app.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest
import com.renlavel.lottedutyfree.common.data.dto.LoginSession
import com.renlavel.lottedutyfree.common.define.DebugConfig
import com.renlavel.lottedutyfree.common.popup.VideoWebViewActivity
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.OptionView
import com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto.SnsInfo
import productdetail.ProductDetailViewModel
import productdetail.adapter.ProductDetailAdapter
import productdetail.info.PrdInfoViewHolder
import productreview.popup.ProductReviewDialog
import productreview.popup.ReviewPopupDialog
import databinding.ProductDetailBinding
import app.filter.model.ProductSection
import app.model.ProductEntry
import basket.BasketCountPresenter
import cart.request.ProductCartHandler
import analytics.AnalyticsEvent
import analytics2.AnalyticsTracker
import qna.ui.QnaRepository
import qna.QnaListEvent
import qna.ui.QnaRefreshEvent
import review.ReviewManager
import banner.BannerClickListener
import detailevent.ImageInfo
import detailevent.OptionItemBase
import com.renlavel.lottedutyfree.common.event.LoadingEvent
import com.renlavel.lottedutyfree.productdetail.event.RefreshEvent
import com.renlavel.lottedutyfree.productdetail.event.ReloadDetailEvent
import detailevent.ReloadDetailInfoEvent
import detailevent.ReloadDtlPromEvent
import detailevent.ReserveEbtqLoginEvent
import review2.CloseRequestEvent
import reviewevent.ReloadReviewListEvent
import reviewevent.ReviewListEvent
import reviewevent.ReviewPopupEvent
import reviewevent.ReviewWebEvent
import webinfo.ClosePrdEvent
import webinfo.OpenInfoEvent
import webinfo.WebInfoEvent
import alcohol.ReserveEbtqAlcoholEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductDetailOffActivity : LoginRefreshBaseActivity(), OptionView.ItemSelectListener, BasketCountPresenter.CountListener, BannerClickListener, LocationServiceController.LocationResultListener, View.OnClickListener {

    private lateinit var productDetailOffVm: ProductDetailViewModel
    private var adapter: ProductDetailAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter2: ProductCartHandler? = null
    private var reviewManager: ReviewManager? = null
    private var qnaManager: QnaRepository? = null

    private var alcoholProduct: Boolean = false
    private var alcoholLoginPending: Boolean = false
    private lateinit var binding: ProductDetailBinding

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSesion(loginSession: LoginSession) {
        // The session dump is shown only when the debug flag is on.
        if (DebugConfig.SHOW_SAVED_LOGIN) {
            Toast.makeText(this, "loginYn:${loginSession.loginYn}, mbrNo:${loginSession.mbrNo}, mbrNm:${loginSession.mbrNm}, unMbrSctCd:${loginSession.unMbrSctCd}" +
                    ", L.POINT회원:${loginSession.isLPointMbr}, 남:${loginSession.isMale}, 외국인:${loginSession.isForeigner}, birthDayYear:${loginSession.birthDayYear}" +
                    ", 성인:${loginSession.isBirthDayIsAdult}, 성인인증:${loginSession.isAdultCertified}", Toast.LENGTH_LONG).show()
        }

        // Each login session event reloads the detail for the current option.
        loadDetailInfo(productDetailOffVm.getOptNo())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductDetailWebviewClose(event: ClosePrdEvent?) {
        // Acts only once both the adapter and the layout manager exist. It scrolls back to the
        // contents row and refreshes it.
        if (adapter != null && layoutManager != null) {
            layoutManager!!.scrollToPositionWithOffset(adapter!!.indexOfItem(ProductSection.PRD_CONTENTS.value), 0)
            adapter!!.refreshContents()
            LotteApplication.getInstance().logEvent("MO_상품상세", "상품설명 접기", "상품설명 접기")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductDetailWebviewOpen(event: OpenInfoEvent) {
        if (event.showAll) {
            LotteApplication.getInstance().logEvent("MO_상품상세", "상품설명 전체보기", "상품설명 전체보기")
        } else {
            // A value of -1 means no row is visible, so nothing is scheduled.
            val posWebview = layoutManager!!.findFirstVisibleItemPosition()
            if (posWebview > -1) {
                val targetPos = posWebview + 1
                // The row after the first visible one is the anchor. If it has no view laid out,
                // the anchor cannot be measured and the handler returns.
                val targetPosView = layoutManager!!.findViewByPosition(targetPos) ?: return
                val targetOffset = targetPosView.top
                event.targetView.viewTreeObserver.addOnPreDrawListener(ScrollOnPreDrawListener(event, this, targetPos, targetOffset))
            }
        }
    }

    /**
     * One-shot listener. It removes itself before doing anything, so it scrolls on the first draw
     * after the webview opens and never again. It keeps the row below the webview at its old
     * screen position, shifted up by the webview's new height. For example, targetOffset 400 and a
     * height of 1200 give an offset of -800.
     */
    private inner class ScrollOnPreDrawListener constructor(val event: OpenInfoEvent, val activity: ProductDetailOffActivity, val targetPos: Int, val targetOffset: Int) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            event.targetView.viewTreeObserver.removeOnPreDrawListener(this)
            val webHeight = event.targetView.height
            layoutManager!!.scrollToPositionWithOffset(targetPos, targetOffset - webHeight)
            // Returning true lets this frame draw, so the scroll takes effect along with the
            // layout.
            return true // proceed with the current drawing pass
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMoreEvent(event: OptionItemBase) {
        if (event is ReviewListEvent) {
            if (event.flag) {
                observeReviews()
            } else {
                // Collapsing resets paging, so the next "more" request starts again from page 1.
                reviewManager!!.params.curPageNo = 1
                adapter!!.viewLessReviews()
            }
        } else if (event is QnaListEvent) {
            if (event.flag) {
                observeQna()
            } else {
                // Same reset for Q&A paging when collapsing.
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
        if (event is WebInfoEvent) {
            productDetailOffVm.getDataManager()!!.isOpenDetailWebview = event.isOpen
            if (event.isOpen) {
                val pos = adapter!!.indexOfItem(event.section)
                // A section index that is negative or past the end means the section is not in the
                // list, so the handler does not scroll.
                if (pos < 0 || pos >= adapter!!.itemCount) {
                    return
                }
                smoothScrollTo(pos)
            } else {
                // The offset is the negative of (infoHeightOffset - 1000). For example, 1500 gives
                // -500, which places the contents row 500px above the top.
                layoutManager!!.scrollToPositionWithOffset(adapter!!.indexOfItem(ProductSection.PRD_CONTENTS.value), -(PrdInfoViewHolder.infoHeightOffset - 1000))
            }
            // The title row is redrawn whenever the bottom info page is toggled.
            if (event.section == ProductSection.PRD_BOTTOM_WEB_INFO_PAGE.value) {
                adapter!!.refreshItem(ProductSection.PRD_BOTTOM_WEB_INFO_PAGE_TITLE.value)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterCartPrd(cartInfoRequest: CartInfoRequest) {
        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent.MO_PRODUCT_DETAIL, "MO_상품상세", "옴니상품_구매옵션팝업", "오프라인 장바구니")
        registerCartPrd(cartInfoRequest)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadDetail(event: ReloadDetailEvent) {
        reloadDetailInfo(event.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadDetailInfoAjax(event: ReloadDetailInfoEvent?) {
        productDetailOffVm.loadProductDetailInfoAjax(productDetailOffVm.getPrdNo()!!, productDetailOffVm.getOptNo(), "prdDetailTopArea", productDetailOffVm.getTrackingKey())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadDtlPromInfo(event: ReloadDtlPromEvent?) {
        requestPrdPromInfo(productDetailOffVm.getDataManager())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadQnaListByDeletedQnaItem(event: QnaRefreshEvent?) {
        requestQnaList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadReviewListByDeletedItem(reloadReviewList: ReloadReviewListEvent) {
        // With the flag set, both review popups are closed before the list reloads.
        if (reloadReviewList.flag) {
            dismissReviewPopup2()
            dismissReviewPopup()
        }
        reloadReviews()
    }

    private val adapter3: LocationServiceController?

    init {
        // The location controller is created at construction, so permission results can be
        // forwarded to it.
        adapter3 = LocationServiceController(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        adapter3?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveEbtqAlcohol(event: ReserveEbtqAlcoholEvent) {
        productDetailOffVm.checkStockInfo(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveEbtqAlcoholLoginEvent(event: ReserveEbtqLoginEvent) {
        // Set before the reload so that onResume after login can resume the reservation.
        alcoholLoginPending = true
        reloadPrdDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestockNotiClickWithPrd(event: ProductEntry) {
        if (adapter2 != null) {
            adapter2!!.addToWishlist(event.product, 1003)
        }
    }

    override fun onResume() {
        super.onResume()
        // The basket count is refetched only when a webview is active and the cart handler also
        // presents counts.
        if (LotteApplication.getInstance().isWebViewActive) {
            if (adapter2 is BasketCountPresenter) {
                (adapter2 as BasketCountPresenter).fetchBasketCount()
            }
        }
        // After a login or a sale check, the flag is cleared and the webviews are reloaded. If the
        // option box holds data, its selection and cart items are then discarded.
        if (isLoginInProgress || productDetailOffVm.isPrdSaleChecked) {
            productDetailOffVm.setPrdSaleChecked(false)
            LotteApplication.getInstance().reloadWebView(false)
            if (binding.optionBox.glideRequests != null || binding.optionBox.dataManager != null) {
                // An alcohol reservation that was interrupted by login is replayed with the first
                // cart item. The pending flag is cleared only if such an item exists.
                // finishAlcoholReservation runs either way.
                if (alcoholProduct && alcoholLoginPending) {
                    val container = binding.optionBox.cartInfoItemList
                    val item = container.getOrNull(0)
                    item?.also {
                        onReserveEbtqAlcohol(ReserveEbtqAlcoholEvent(it.prdNo, it.prdOptNo, it.ordQty, true))
                        alcoholLoginPending = false
                    }
                    finishAlcoholReservation()
                }
                binding.optionBox.resetSelection()
                binding.optionBox.cartInfoItemList = null
            }
        } else {
            // Without a login or sale check, the detail reloads only when a refresh was requested.
            if (isRefreshRequested) {
                loadDetailInfo(productDetailOffVm.getOptNo())
            }
        }
        // Each resume tracks a product view, but only if detail data and its product are present.
        productDetailOffVm.getDataManager()!!.prdDetail?.also { prdDetail ->
            prdDetail.prd?.also {
                trackProductView(it, prdDetail)
            }
        }
        if (productDetailOffVm.getDataManager() != null) {
            productDetailOffVm.getDataManager()!!.initDuration(productDetailOffVm.getPrdNo())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReviewListPopup(event: CloseRequestEvent?) {
        // Nothing is shown without a data manager or while finishing. Any earlier list popup is
        // dismissed first, and show failures are logged rather than thrown.
        if (productDetailOffVm.getDataManager() == null || isFinishing) {
            return
        }
        dismissReviewPopup2()
        try {
            val dialog = ProductReviewDialog.newInstance()
            dialog.setDetailDataManager(productDetailOffVm.getDataManager()!!)
            dialog.show(supportFragmentManager, "PrdReviewListPopupFragment")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReviewPopup(popupEvent: ReviewPopupEvent) {
        // Same guard as the list popup. The previous review popup is dismissed before a new one
        // opens at the given position.
        if (productDetailOffVm.getDataManager() == null || isFinishing) {
            return
        }
        dismissReviewPopup()
        try {
            val dialog: ReviewPopupDialog = ReviewPopupDialog.newInstance()
            dialog.setDetailData(productDetailOffVm.getDataManager()!!, popupEvent.position, popupEvent.isBestReview)
            dialog.show(supportFragmentManager, "PrdReviewPopupFragment")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReviewWebPopup(event: ReviewWebEvent) {
        if (productDetailOffVm.getDataManager() == null || isFinishing) {
            return
        }
        val i = Intent(this@ProductDetailOffActivity, VideoWebViewActivity::class.java)
        throw NullPointerException()
    }

    private var snsInfo: SnsInfo? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSharePopup(sharePopup: ImageInfo) {
        // The share list is loaded only while snsInfo is null. Otherwise the image dialog opens
        // directly.
        if (snsInfo == null) {
            val prdUrl: String = buildPrdUrl(productDetailOffVm.getPrdNo()!!, productDetailOffVm.getOptNo())
            loadSnsList(prdUrl, sharePopup)
        } else {
            showImageDialog(sharePopup)
        }
    }

    companion object {
    }
}

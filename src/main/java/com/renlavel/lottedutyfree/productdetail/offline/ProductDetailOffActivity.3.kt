package com.renlavel.lottedutyfree.productdetail.offline

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import productdetail.adapter.ProductDetailAdapter
import app.analytics2.AnalyticsEvent
import banner.BannerClickListener
import basket.BasketCountPresenter
import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.common.app.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.cart.data.request.CartBuyInfoRequest
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.scriptservice.ScriptData
import com.renlavel.lottedutyfree.common.scriptservice.ScriptServiceCall
import com.renlavel.lottedutyfree.common.util.UrlUtils2
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.CmpsPrdListView
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.ProductOptionController
import com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto.SnsInfo
import app.binding.ProductDetailBinding7
import dialogs.MessageDialog
import events.EventDispatcher
import app.link.UrlEvent
import data.json.OptionLayer
import presenter.CartCountPresenter
import resources.R
import review.ShowReviewEvent
import viewmodel.ProductDetailOffViewModel

// Product detail screen for products sold at offline stores.
class ProductDetailOffActivity: LoginRefreshBaseActivity(), CmpsPrdListView.ItemSelectListener, BasketCountPresenter.CountListener, BannerClickListener, LocationServiceController.LocationResultListener, View.OnClickListener {

    private lateinit var productDetailOffVm: ProductDetailOffViewModel
    private var adapter: ProductDetailAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var actionBarCallback: ActionBarLayoutBase.ActionBarEventCallback? = null
    private var snsInfo: SnsInfo? = null
    private var adapter2: CartCountPresenter? = null
    private var popupController: OptionLayer? = null
    private var optionManager: ProductOptionController? = null
    private var viewConfiguration: ViewConfiguration? = null
    private var brandName: String? = null
    private var firstLoad = false
    private var pageTrace: Trace? = null
    private var alcoholProduct = false
    private var alcoholMaxQty = 0
    private var captureShown = false
    private var actionBarPosition = 0
    private lateinit var binding: ProductDetailBinding7
    private var currentPrdNo: String = ""
    private var scrollListener: RecyclerView.OnScrollListener? = null

    // Closes the option layer when the touch falls outside of the popup view
    private fun onOptionLayerTouch(popupView: View, event: MotionEvent): Boolean {
        val containerLocation = IntArray(2)
        binding.optionLayerContainer.getLocationInWindow(containerLocation)
        val popupLocation = IntArray(2)
        popupView.getLocationInWindow(popupLocation)
        // Moves the popup's window y into the container's frame so it can be compared with the
        // touch point.
        popupLocation[1] -= containerLocation[1]
        val left = popupLocation[0]
        if (!Rect(left, popupLocation[1], popupView.width + left, popupLocation[1] + popupView.height)
                .contains(event.x.toInt(), event.y.toInt())) {
            popupView.visibility = View.GONE
            popupController!!.setSelectedItem(null)
            binding.optionContentContainer.removeAllViews()
            binding.optionLayerContainer.removeAllViews()
            binding.optionLayerContainer.setOnTouchListener(null)
        }
        // Returns false even after closing, so the touch is never consumed here.
        return false
    }

    private fun onOptionLayerCloseClick(popupView: View) {
        popupView.visibility = View.GONE
        popupController!!.setSelectedItem(null)
        binding.optionContentContainer.removeAllViews()
        binding.optionLayerContainer.removeAllViews()
        binding.optionLayerContainer.setOnTouchListener(null)
    }

    private fun onOptionLayerOutsideClick(popupView: View) {
        // Routes the outside click through the close button so both paths share the same teardown.
        popupView.findViewById<View>(R.id.option_close_button).performClick()
    }

    private fun onBuyNowResult(request: CartBuyInfoRequest, isDirect: Boolean) {
        // The option box comes back after one second on both the logged-in and login paths.
        Handler(Looper.getMainLooper()).postDelayed({ showOptionBox() }, 1000L)
        if (LotteApplication.getInstance().isLogin()) {
            var orderUrl = DefineUrl.getNewOrder(applicationContext)
            if (isDirect) {
                // A direct purchase adds aliquickyn=Y to the order URL.
                orderUrl = UrlUtils2.appendQueryParameter(orderUrl, "aliquickyn", "Y")
            }
            EventDispatcher.getDefault().post(UrlEvent(orderUrl))
        } else {
            val loginUrl = DefineUrl.getLoginUrl(applicationContext)
            val orderLoginUrl = UrlUtils2.appendQueryParameter(loginUrl, "orderYn", "Y")
            // After login, the return URL leads back to this product and option; prdNo must be
            // non-null here.
            val returnUrl = UrlUtils2.appendQueryParameter(
                orderLoginUrl,
                "returnurl",
                getProductDetailUrl(productDetailOffVm.prdNo!!, productDetailOffVm.optNo)
            )
            EventDispatcher.getDefault().post(createUrlEvent(returnUrl))
        }
        openProductOptions(request.cartInfoList, AnalyticsEvent.EVENT_BEGIN_CHECKOUT.getEventName(), request.payType, isDirect)
    }

    private fun bindProductDetail() {
        val dataManager = productDetailOffVm.dataManager
        val prdDetail = dataManager!!.prdDetail
        val prdDetail1 = prdDetail.prd
        alcoholProduct = dataManager.isAlcohol
        alcoholMaxQty = dataManager.alcoholMaxQty
        val onOffPrdYn = dataManager.isOnOffPrd
        // Because && binds tighter than ||, the product is unavailable if any one holds: no prd, a
        // 1004 action bar whose offline flag differs from the on/off flag, a 7dd shop or package
        // product, or a non-alcohol product with a null or empty branch list.
        if (prdDetail1 == null || actionBarPosition == 1004 && productDetailOffVm.isOffProduct != onOffPrdYn || prdDetail1.is7ddShopUse() || prdDetail1.isPackagePrd() || !alcoholProduct && (prdDetail1.prdBrchInfoList == null || prdDetail1.prdBrchInfoList!!.isEmpty())) {
            hideLoading()
            showAlertDialog(getString(R.string.offline_product_unavailable)) {
                _, _ ->
                if (captureShown) {
                    onCloseRequested()
                } else {
                    finish()
                }
            }
        } else {
            // optNo is stored before loadRestockNotifyUrl and the later steps that read it.
            productDetailOffVm.optNo = prdDetail1.prdOptNo
            productDetailOffVm.trackingKey = prdDetail.selBrchNo
            updateScreenSize()
            brandName = prdDetail1.brndcNm
            setupViewAfterLoad()
            productDetailOffVm.loadProductGift()
            saveRecentPrd(prdDetail1)
            loadRestockNotifyUrl(productDetailOffVm.optNo)
            refreshOptionBox()
            applyPrdDetail()
            showReviewAndQna()
            pageTrace?.stop()
            // The review section opens automatically only on the first successful load.
            if (firstLoad) {
                onShowReview(ShowReviewEvent())
                firstLoad = false
            }
            // Branch options apply only to non-alcohol products, matching the branch-list check
            // above.
            if (!alcoholProduct) {
                updateBranchOption(prdDetail)
            }
            // Replacing '#' with '"' keeps the length, so the cap stays valid; a 25-character name
            // keeps its first 20 characters, and an empty name stays empty.
            val prdNm = if (prdDetail1.prdNm.isNotEmpty()) {
                prdDetail1.prdNm.replace("#", "\"", false)
                    .substring(0, prdDetail1.prdNm.length.coerceAtMost(20))
            } else {
                ""
            }
            // The second argument joins brand number, product number and short name with
            // underscores, for example "12_345_Name".
            ScriptServiceCall().callScriptProductDetail(productDetailOffVm.prdNo, "" + prdDetail1.brndNo + "_" + prdDetail1.prdNo + "_" + prdNm, prdDetail1.saleUntPrc.toString() + "", productDetailOffVm.dataManager?.prdDetail?.categoryPathNm ?: "")
        }
    }

    private fun onAddToCartResult(response: CartInfoRequest) {
        showOptionBox()
        var purchaseBucket = ""
        // The first item's branch number goes to the dialog; it stays empty when the list is null
        // or empty.
        if (response.cartInfoList != null && response.cartInfoList.size > 0) {
            purchaseBucket = response.cartInfoList[0].erpBrchNo
            openProductOptions(response.cartInfoList, AnalyticsEvent.EVENT_ADD_TO_CART.getEventName(), null)
        }
        // A single item that matches the current option is sent with its quantity; other cases go
        // through sendScriptData.
        if (response.cartInfoList != null && response.cartInfoList.size == 1) {
            if (productDetailOffVm.optNo === response.cartInfoList[0].prdOptNo) {
                val dataManager = productDetailOffVm.dataManager
                val prdDetail = dataManager!!.prdDetail
                val product = prdDetail.prd
                val prdDetail1 = dataManager.prdDetail
                if (product.prdImgList != null && product.prdImgList.size > 0) {
                    productDetailOffVm.baseUrl
                    val prdImgFilePathNm = product.prdImgList[0].prdImgFilePathNm
                    val prdImgNm = product.prdImgList[0].prdImgNm
                }
                LotteApplication.getInstance().sendPrdCart(ScriptData(productDetailOffVm.prdNo, currentPrdNo, prdDetail1.categoryPathNm, "" + product.saleUntPrc, response.cartInfoList[0].ordQty))
            } else {
                sendScriptData(response.cartInfoList)
            }
        } else if (response.cartInfoList != null && response.cartInfoList.size > 1) {
            sendScriptData(response.cartInfoList)
        }
        // No dialog is shown while the activity is finishing.
        if (!isFinishing) {
            // Positions 1003 and 1004 use dialog type 6; every other position uses type 3.
            val type = when (actionBarPosition) {
                1004,
                1003 ->
                    6
                else -> 3
            }
            val messageDialog = MessageDialog(this, type, true, "")
            messageDialog.setBranchNo(purchaseBucket)
            messageDialog.show()
        }
        adapter2!!.fetchBasketCount()
    }

    companion object {
        @JvmField
        var selectedPosition = 0
        private val TAG = ProductDetailOffActivity::class.java.simpleName
    }
}

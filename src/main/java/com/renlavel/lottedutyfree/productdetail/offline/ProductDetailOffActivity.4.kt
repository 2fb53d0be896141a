package com.renlavel.lottedutyfree.productdetail.offline

import productdetail.adapter.ProductDetailAdapter
import alarm.AlarmHelper
import app.analytics2.AnalyticsEvent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import banner.BannerClickListener
import basket.BasketCountPresenter
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest
import com.renlavel.lottedutyfree.common.cart.data.response.RegisterCartPrdResponse
import com.renlavel.lottedutyfree.common.data.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.define.AppConstants
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.OptionView
import com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto.SnsInfo
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaResponse
import databinding.ProductDetailBinding
import qna.ui.QnaRepository
import resources.StringIds
import retrofit2.Call
import retrofit2.Response
import review.PrdReviewPopupFragment
import state.DetailStateHolder
import analytics2.AnalyticsTracker
import analytics2.EcommerceItemBundles
import analytics2.ProductItemGaInfo
import viewmodel.ProductDetailOffViewModel

/**
 * 오프라인 상품 상세 페이지
 */
class ProductDetailOffActivity : LoginRefreshBaseActivity(), OptionView.ItemSelectListener, BasketCountPresenter.CountListener, BannerClickListener,
    LocationServiceController.LocationResultListener, View.OnClickListener {

    companion object {
        private val TAG = ProductDetailOffActivity::class.java.simpleName
    }

    private lateinit var productDetailOffVm: ProductDetailOffViewModel

    private var adapter: ProductDetailAdapter? = null
    // actionbar
    private var actionBarCallback: ActionBarLayoutBase.ActionBarEventCallback? = null

    private var snsInfo: SnsInfo? = null

    private var alarmHelper: AlarmHelper? = null

    private var qnaManager: QnaRepository? = null

    private lateinit var binding: ProductDetailBinding

    /**
     * 알림 신청 후 위시리스트 추가 이벤트 전송
     *
     * @param prd 상품 정보
     */
    private fun requestRestockAlarm(prd: Prd) {
        // A visible tvJjg selects the Jjg alarm path. Otherwise the generic alarm request is sent
        // with code 1003.
        if (binding.body.tvJjg.visibility == View.VISIBLE) {
            requestJjgAlarm(this, prd)
        } else {
            alarmHelper?.requestAlarm(productDetailOffVm.prdNo, productDetailOffVm.optNo, prd.adltPrdYn, 1003)
        }
        // The wishlist event is logged on both paths, without waiting for the alarm result.
        val gaInfo = ProductItemGaInfo.from(productDetailOffVm.dataManager?.prdDetail, "재입고알림")
        AnalyticsTracker.logEvent(AnalyticsEvent.EVENT_ADD_TO_WISHLIST.eventName, EcommerceItemBundles.toBundle(gaInfo))
    }

    /**
     * qna 첫 페이지 조회
     */
    private fun loadQnaList() {
        val prd = productDetailOffVm.dataManager!!.prdDetail?.prd
        val prdChocOpt = prd?.prdChocOpt
        val qnaHeaderResponse = productDetailOffVm.dataManager!!.qnaHeaderResponse
        // The Q&A list loads only when the product, its option info and the Q&A header are all
        // present. Otherwise this does nothing.
        if (prd != null && prdChocOpt != null && qnaHeaderResponse != null) {
            qnaManager!!.setPrdInfo(prd.prdNo, prdChocOpt.prdChocOptCnt, qnaHeaderResponse.prdOptYnChk)
            qnaManager!!.loadPage({ response: QnaResponse ->
                productDetailOffVm.dataManager!!.setQnaResponse(response)
                productDetailOffVm.dataManager!!.setTotalQnaCount(response)
                productDetailOffVm.dataManager!!.setPrdQnaList(response.prdQnaList)
                adapter!!.updateQnaHeader()
                adapter!!.updateQnaList()
            }, 1, true)
        }
    }

    /**
     * 장바구니 담기 요청
     *
     * @param b 장바구니 정보
     */
    private fun registerCart(b: CartInfoRequest) {
        showProgress(false)
        val fetcher = DataFetcher(api.registCartPrd(b), object : DefaultCallback<RegisterCartPrdResponse>() {
            override fun onResponse(response: RegisterCartPrdResponse) {
                hideProgress()
                val procRslt = response.procRslt
                if (procRslt != null && procRslt.isSuccess()) {
                    onCartRegistered(b)
                } else {
                    // The server's failure text is used whenever procRslt exists. The default
                    // message is used only when procRslt is null.
                    val message = if (procRslt != null) procRslt.failCausDesc
                    else getString(StringIds.cartAddFailed)
                    showAlertMessage(TextFormatUtils.toDisplayText(message))
                }
            }

            override fun onError(call: Call<RegisterCartPrdResponse>, response: Response<RegisterCartPrdResponse>?, t: Throwable) {
                // The progress indicator is hidden on both success and error, so it never stays on
                // screen.
                hideProgress()
                val message = "장바구니 담기 실패:" + t.message
                // Network errors are shown only in debug builds. Release builds fail silently.
                if (AppConstants.DEBUG) {
                    Toast.makeText(this@ProductDetailOffActivity, message, Toast.LENGTH_SHORT).show()
                    showAlertMessage(message)
                }
            }
        }, this)
        addDataFetcher(fetcher)
        fetcher.request()
    }

    /**
     * 최근 본 상품 저장 (비로그인 시 쿠키에 저장)
     *
     * @param prd 상품 정보
     */
    private fun saveRecentProduct(prd: Prd) {
        // Nothing is recorded unless latlkPrdExclYn is "N", in any letter case.
        if ("N".equals(prd.latlkPrdExclYn, ignoreCase = true)) {
            val manager = productDetailOffVm.dataManager!!
            // Signed-in members are recorded through the server. Others are recorded only in the
            // cookie.
            if (!TextUtils.isEmpty(manager.prdDetail.mbrNo)) {
                registerRecentProduct(productDetailOffVm.prdNo!!)
            } else {
                val cookie = CookieUtil.getCookie(DefineUrl.getCookieDomain(), "ldfsRecentPrd")
                if (TextUtils.isEmpty(cookie)) {
                    Logger.d(TAG, "new ldfsRecentPrd:${productDetailOffVm.prdNo}")
                    // The cookie value carries a 30-day expiry suffix from getExpires.
                    CookieUtil.setCookie(DefineUrl.getCookieDomain(), "ldfsRecentPrd",
                        productDetailOffVm.prdNo + CookieUtil.getExpires(30))
                } else {
                    // The cookie stores "|" URL-encoded as "%7C". It is decoded here so it can be
                    // split, and re-encoded when the list is joined below.
                    val oldValue = cookie!!.replace("%7C", "|")
                    Logger.d(TAG, "old ldfsRecentPrd:$oldValue")
                    val list = ArrayList<String?>(oldValue.split("|"))
                    // A product already in the list is moved to the front instead of being
                    // duplicated.
                    if (list.contains(productDetailOffVm.prdNo)) {
                        list.remove(productDetailOffVm.prdNo)
                    } else if (list.size >= 10) {
                        // With 10 or more entries and the product not already listed, entries from
                        // index 8 up to but not including the last are removed by value. For
                        // example, 12 entries lose indices 8 to 10, leaving 9, and the new product
                        // added in front brings it back to 10, with the previous last entry kept.
                        list.removeAll(ArrayList(list.subList(8, list.size - 1)))
                    }
                    list.add(0, productDetailOffVm.prdNo)
                    var joined = ""
                    for (item in list) {
                        if (!TextUtils.isEmpty(joined)) {
                            joined += "%7C"
                        }
                        joined += item
                    }
                    Logger.d(TAG, "new ldfsRecentPrd:$joined")
                    CookieUtil.setCookie(DefineUrl.getCookieDomain(), "ldfsRecentPrd", joined + CookieUtil.getExpires(30))
                }
            }
        }
    }

    /**
     * 상품 상세 데이터 요청
     *
     * @param dispShopNo 상세 조회 번호
     * @param areaCode 비어 있으면 viewModel 기본값 사용
     * @param isReload 상세 요청에 전달
     */
    private fun loadProductDetail(dispShopNo: String, areaCode: String? = "", isReload: Boolean = false) {
        // Refresh is disabled and the shared detail state is cleared before the new request, so
        // stale data is not shown.
        setRefreshEnabled(false)
        DetailStateHolder.getInstance().reset()
        DetailStateHolder.getInstance().clear()
        showProgress(false)
        var areaCodeValue = areaCode
        // A null or empty area code falls back to the view model's default.
        if (areaCodeValue == null || areaCodeValue.length == 0) {
            areaCodeValue = productDetailOffVm.defaultAreaCode
        }
        productDetailOffVm.dataManager?.isOpenDetailWebview = false
        productDetailOffVm.requestProductDetail(
            productDetailOffVm.prdNo!!,
            dispShopNo,
            if ("Y" == productDetailOffVm.adultYn) productDetailOffVm.adultYn else "N",
            "",
            areaCodeValue,
            isReload
        )
        productDetailOffVm.requestPrdExtraInfo(productDetailOffVm.prdNo!!)
        productDetailOffVm.requestViewLog(productDetailOffVm.prdNo!!, dispShopNo, "prdDetailTopArea", areaCodeValue)
        productDetailOffVm.requestRelatedProducts(productDetailOffVm.prdNo!!)
        productDetailOffVm.dataManager!!.loadDetailInfoWeb(this, productDetailOffVm.getDetailInfoUrl(dispShopNo))
        productDetailOffVm.dataManager!!.loadDetailInfoGdncWeb(this, productDetailOffVm.getDetailInfoGdncUrl(dispShopNo))
    }

    /**
     * 리뷰 팝업이 떠 있으면 닫기
     */
    private fun dismissReviewPopup() {
        // The popup is found by its tag. An error while dismissing it is logged, not rethrown.
        if (supportFragmentManager.findFragmentByTag("PrdReviewPopupFragment") as PrdReviewPopupFragment? != null) {
            try {
                val fragment: DialogFragment? = supportFragmentManager
                    .findFragmentByTag("PrdReviewPopupFragment") as PrdReviewPopupFragment?
                fragment!!.dismiss()
            } catch (e: Exception) {
                Logger.e(e.toString())
            }
        }
    }
}

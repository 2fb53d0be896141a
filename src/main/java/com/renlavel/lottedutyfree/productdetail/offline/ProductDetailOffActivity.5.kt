package com.renlavel.lottedutyfree.productdetail.offline

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import productdetail.adapter.ProductDetailAdapter
import app.binding.ProductDetailBinding7
import app.notice.MessageDialogFragment
import banner.BannerClickListener
import basket.BasketCountPresenter
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.app.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.cart.data.request.CartBuyInfoRequest
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem
import com.renlavel.lottedutyfree.common.cart.data.response.RegisterCartPrdResponse
import com.renlavel.lottedutyfree.common.data.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.define.AppConstants
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.DeviceInfoUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.common.util.UrlUtils2
import com.renlavel.lottedutyfree.main.MainViewPagerActivity
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PcsPrdOptList
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.OptionItemSelector
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.ProductOptionController
import com.renlavel.lottedutyfree.search.SearchBottomSheet
import dialog.CloseDialogFragment
import event.EventDispatcher
import productreview.popup.ProductReviewDialog
import qna.ui.QnaRepository
import retrofit2.Call
import retrofit2.Response
import review.ReviewManager
import analytics2.AnalyticsTracker
import analytics2.EcommerceItemBundles
import analytics2.ProductItemGaInfo
import app.link.UrlEvent
import productdetail.ProductDetailViewModel
import java.math.BigDecimal

class ProductDetailOffActivity : LoginRefreshBaseActivity(), OptionItemSelector.ItemSelectListener,
    BasketCountPresenter.CountListener, BannerClickListener,
    BranchLocationHelper.LocationResultListener, View.OnClickListener {

    private lateinit var productDetailOffVm: ProductDetailViewModel

    private var adapter: ProductDetailAdapter? = null

    private var layoutManager: LinearLayoutManager? = null
    private var optionController: ProductOptionController? = null
    private var reviewManager: ReviewManager? = null
    private var qnaManager: QnaRepository? = null

    private var isShowCapturePopup = false
    private var isShowBranchInfoPopup = false

    private lateinit var binding: ProductDetailBinding7

    private var items: List<PcsPrdOptList> = ArrayList()
    private var onScrollListener: RecyclerView.OnScrollListener? = null

    private fun dismissReviewPopup2() {
        // Looked up by tag, so nothing happens if the review popup is not currently attached.
        if ((this.supportFragmentManager.findFragmentByTag("PrdReviewListPopupFragment") as ProductReviewDialog?) != null) {
            try {
                val pd =
                    this.supportFragmentManager.findFragmentByTag("PrdReviewListPopupFragment") as ProductReviewDialog?
                pd!!.dismiss()
            } catch (e: Exception) {
                // A failed dismiss is logged and ignored so closing the popup never crashes the
                // screen.
                Logger.e(e.toString())
            }
        }
    }

    private fun registerBuyNow(request: CartBuyInfoRequest, isRegisterBuyNow: Boolean) {
        val fetcher = DataFetcher(
            api.registBuyNow(request),
            object : DefaultCallback<RegisterCartPrdResponse>() {
                override fun onResponse(response: RegisterCartPrdResponse) {
                    hideLoading()
                    val procRslt = response.procRslt
                    if (procRslt != null) { // 응답 처리
                        // This result pair is checked before isSuccess and ends handling after
                        // showing the message, so requestCartBuy is not reached.
                        if (procRslt.procRsltCd == "2" && procRslt.failCausCd == "9999") {
                            showMessage(TextFormatUtils.normalizeHtmlSimple(procRslt.failCausDesc))
                            return
                        }
                        if (procRslt.isSuccess) {
                            requestCartBuy(this@ProductDetailOffActivity, request, isRegisterBuyNow)
                        } else {
                            showMessage(TextFormatUtils.normalizeHtmlSimple(procRslt.failCausDesc))
                        }
                    } else { // procRslt null 처리
                        // No procRslt at all falls back to the generic error string.
                        showMessage(TextFormatUtils.normalizeHtmlSimple(getString(R.string.msg_error_2)))
                    }
                }

                override fun onError(
                    call: Call<RegisterCartPrdResponse>,
                    response: Response<RegisterCartPrdResponse>?,
                    t: Throwable
                ) {
                    hideLoading()
                    val errorMessage = "바로구매 실패:" + t.message
                    // Unless isCacheEnabled is set, a network error only hides the loading
                    // indicator and shows nothing to the user.
                    if (AppConstants.isCacheEnabled) {
                        Toast.makeText(
                            this@ProductDetailOffActivity,
                            errorMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        showMessage(errorMessage)
                    }
                }
            },
            this@ProductDetailOffActivity
        )
        addRequest(fetcher)
        fetcher.request()
    }

    private fun openProductOptions(
        options: List<CartInfoItem>,
        gaLabel: String,
        prevScreen: String? = null,
        fromFavor: Boolean = false
    ) {
        // An empty list also takes the else branch and sends an empty option-number list.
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

            // With several options, the analytics event is sent from RecentProductListCallback
            // after the product info arrives, not here.
            val fetcher = DataFetcher(
                api.getProductInfoByOption(optNoList),
                RecentProductListCallback(options, prevScreen, fromFavor, gaLabel),
                this
            )
            addRequest(fetcher)
            fetcher.request()
        }
    }

    /**
     * QNA 응답을 받아 데이터 매니저와 어댑터에 반영합니다.
     */
    private fun observeQna() {
        // qnaManager must be set before this is called; a response without prdQnaList leaves data
        // and adapter unchanged.
        qnaManager!!.loadNextPage { response ->
            if (response.prdQnaList != null) {
                productDetailOffVm.dataManager!!.setQnaResponse(response)
                productDetailOffVm.dataManager!!.setPrdQnaList(response.prdQnaList)
                adapter!!.notifyQnaChanged()
            }
        }
    }


    private fun updateBranchOption(productDetail: ProductDetail) {
        val today = getTodayDateString()

        // 1. 지점정보 팝업
        val prefKey = "show_branch_info_popup"
        val lastShownDate = DeviceInfoUtils.getDeviceInfoString(this, prefKey)
        // Shown at most once per calendar day per device (the stored date must differ from today)
        // and at most once per activity instance.
        if (!isShowBranchInfoPopup && lastShownDate != today) {
            val branchInfoPopup = CloseDialogFragment()
            branchInfoPopup.show(supportFragmentManager, "BranchChangeNoticePopup")
            // Today's date is saved right after show(), so a later call on the same day skips the
            // popup even if this one never appeared.
            DeviceInfoUtils.putDeviceInfoString(this, prefKey, today)
            isShowBranchInfoPopup = true
        }

        // 2. 안내 토스트 팝업
        if (isShowCapturePopup) {
            // Showing a dialog after onSaveInstanceState throws, so the popup is skipped when the
            // state is saved or the activity is closing.
            if (!isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved) {
                val message = getString(R.string.msg_guide_capture)
                val captureGuidePopup = MessageDialogFragment.newInstance(message)
                captureGuidePopup.show(supportFragmentManager, "CustomToastPopup")
            }
            // Cleared even when the popup was skipped, so it is never retried.
            isShowCapturePopup = false
        }

        // 3. 옵션박스 처리
        if (productDetailOffVm.dataManager!!.isChangedBranchOptionBox) {
            if (binding.prdOptionBoxLayout.visibility == View.VISIBLE) {
                val prdDetail = productDetail.prd
                // soldOut2 stays true whenever prdOptYn is "Y", so branch stock is checked only
                // for products where prdOptYn is not "Y".
                val soldOut1 = "Y".equals(prdDetail.prdOptYn, ignoreCase = true)
                var soldOut2 = true
                if (!soldOut1) {
                    soldOut2 = prdDetail.isBrchStockQty(productDetail.selBrchNo)
                }

                if (soldOut1 || soldOut2) {
                    binding.prdOptionBoxLayout.refreshOptions(productDetailOffVm.dataManager, soldOut1)
                } else {
                    binding.prdOptionBoxLayout.clearOptions()
                    reloadPrdDetail()
                }
            } else {
                // 초기화
                binding.prdOptionBoxLayout.clearOptions()
            }
            productDetailOffVm.dataManager!!.isChangedBranchOptionBox = false
        }
    }

    /**
     * 상품 기본 옵션 작업
     */
    private fun refreshOptionBox() {
        if (optionController != null) {
            // No-op when the option controller has not been created.
            optionController!!.hideOptionList()
        }
    }

    /**
     * 리뷰 응답을 받아 데이터 매니저와 어댑터에 반영합니다.
     */
    private fun observeReviews() {
        // A response without prdasList leaves the review data and the loading state unchanged.
        reviewManager?.loadReviews { response ->
            if (response.prdasList != null) {
                productDetailOffVm.dataManager?.addReview(response)
                productDetailOffVm.dataManager?.setPrdReViewList(response.prdasList)
                adapter?.notifyReviewChanged()
                productDetailOffVm.setReviewLoading(false)
            }
        }
    }

    /**
     * 상품 옵션정보 불러오기
     */
    private fun loadPcsPrdOpts() {
        // 상품 옵션 목록 정보 불러오기
        if (productDetailOffVm.dataManager!!.isEmptyCheckPcsPrdOptList) {
            // items is replaced only when the data manager reports the check as true;
            // loadPrdDetail runs either way.
            items = productDetailOffVm.dataManager!!.prdDetail.pcsPrdOptList
        }
        // 상품 정보불러오기
        loadPrdDetail()
    }

    /**
     * 툴바 이벤트와 스크롤 리스너를 연결합니다.
     */
    private fun setupListeners() {
        binding.toolbar.setEventListrener("오프라인 상품상세") { fromType ->
            //리스너 공통화 (1-백버튼, 2-홈, 3-검색, 4-장바구니)
            when (fromType) {
                3 -> {
                    val searchBottomSheet = SearchBottomSheet.create()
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
                        val gotoCartPage = loginUrl + "/member/login"
                        val fromDetail = productDetailOffVm.getPrdUrlWithFrom(productDetailOffVm.dataManager!!.prdDetail.prd)
                        val gotoLoginPage = UrlUtils2.withQueryParam(gotoCartPage, "returnurl", fromDetail)
                        val urlEvent = UrlEvent(gotoLoginPage)
                        // Request code 1003 marks the login flow started from the cart icon;
                        // returnurl brings the user back to this product afterwards.
                        urlEvent.setRequestCode(1003)
                        EventDispatcher.getDefault().post(urlEvent)
                    }
                }
                2 -> {
                    MainViewPagerActivity.start(this@ProductDetailOffActivity)
                    // Zero resources turn off the transition animation when going home.
                    this@ProductDetailOffActivity.overridePendingTransition(0, 0)
                }
                1 -> finish()
            }
        }

        // 리사이클러뷰 스크롤 이벤트 커스텀 활용하기.
        binding.recyclerView.addOnScrollListener(onScrollListener!!)
    }

    private val exchangeRate: BigDecimal
        /**
         * 환율
         */
        get() {
            // Zero is returned when the detail is missing, when crcAmt is null, or when reading
            // the rate throws, so callers never get null.
            var result: BigDecimal = BigDecimal.valueOf(0)
            val root = productDetailOffVm.dataManager!!.prdDetail

            if (root != null) {
                result = try {
                    val e = root.exchrtRate
                    if (e.crcAmt != null) e.crcAmt!! else BigDecimal.valueOf(0)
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
        val prd = productDetailOffVm.dataManager!!.prdDetail.prd

        val root = productDetailOffVm.dataManager!!.prdDetail
        // 가격 정보 호출
        requestPriceInfo(root)
    }

    companion object {
        private val TAG2 = ProductDetailOffActivity::class.java.simpleName


    }
}

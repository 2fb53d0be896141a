package com.renlavel.lottedutyfree.productdetail.offline

import android.content.Context
import android.view.View
import analytics2.AnalyticsTracker
import analytics2.EcommerceItemBundles
import analytics2.ProductItemGaInfo
import banner.BannerClickListener
import basket.BasketCountPresenter.CountListener
import cart.request.ProductCartHandler
import com.renlavel.lottedutyfree.common.app.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.data.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.data.network.exception.ErrorMessage
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.ErrorDialogHelper
import com.renlavel.lottedutyfree.common.util.KeyboardVisibilityObserver
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.UrlUtils2
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.common.views.TopFabLayout
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlPromInfo
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.CmpsPrdListView
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.ProductOptionController
import controller.PrdDetailController
import app.binding.ProductDetailBinding7
import app.analytics2.AnalyticsEvent
import app.link.AdultCheckParams
import productdetail.adapter.ProductDetailAdapter
import app.progress.ProgressController
import qna.ui.QnaRepository
import data.json.OptionLayer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

/**
 * Offline product detail screen; it serves as the click listener for the sub-header button and the
 * three option box items.
 */
class ProductDetailOffActivity : LoginRefreshBaseActivity(),
    CmpsPrdListView.ItemSelectListener,
    CountListener,
    BannerClickListener,
    LocationHelper.LocationResultListener,
    View.OnClickListener {
    private val backPressedCallback: KeyboardVisibilityObserver.KeyboardVisibilityListener
    private lateinit var binding: ProductDetailBinding7
    private lateinit var productDetailOffVm: ProductDetailViewModel
    private var adapter: ProductDetailAdapter? = null
    private var actionBarCallback: ActionBarLayoutBase.ActionBarEventCallback? = null
    private var adapter2: ProductCartHandler? = null
    private var popupController: OptionLayer? = null
    private var prdDetailController: PrdDetailController? = null
    private lateinit var chocOptController: ProductOptionController
    private var qnaManager: QnaRepository? = null

    private var alcoholProduct = false
    private var captureShown = false

    private var actionBarPosition = 0


    /**
     * 알람 등록
     */
    private fun loadRestockNotifyUrl(prdNo: String) {
        // The product number from the view model becomes the URL code and the argument becomes the
        // option. Any adult flag other than exactly "Y", including null, is sent as "N". Throws if
        // adapter2 or the view model's prdNo is null.
        adapter2!!.setTitle(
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
        registerFetcher(fetcher)
        fetcher.request()
    }

    private fun requestPriceInfo(prdDetail: ProductDetail) {
        val prd = prdDetail.prd
        // The minimum buy quantity is the quantity quoted, so the price returned is for the
        // smallest allowed order.
        val prdQty: String = prdDetail.minBuyQty.toString()
        val call = ldfService.getPrdDtlPromInfoAjaxForPrice(
            prd, prdQty, productDetailOffVm.offParam,
            productDetailOffVm.trackingKey
        )
        val fetcher = DataFetcher(call, PcsDiscountCallback(), this@ProductDetailOffActivity)
        fetcherLifecycle.cancelOnDestroy(fetcher)
        fetcher.request()
    }

    private fun requestChocOptNoAjax(
        optionNo: String,
        sctCd: String, self: String, parent: String,
    ) {
        val call = ldfService.getPrdChocOpt2PrdOptNoAjax(
            optionNo, sctCd, self, parent
        )
        val fetcher = DataFetcher(call, object : DefaultCallback<String>(LoadingDialog.create(this)) {
            override fun onResponse(response: String) {
                // Only the response is passed; the remaining parameters keep their defaults.
                applyChocOptResult(response)
            }

            override fun onError(call: Call<String>, response: Response<String>?, t: Throwable) {}
        }, this)
        registerFetcher(fetcher)
        fetcher.request()
    }

    private fun bindClickListeners() {
        binding.subHeader.button.setOnClickListener(this)
        binding.detailContent.optionBox.itemA.root.setOnClickListener(this)
        binding.detailContent.optionBox.itemB.root.setOnClickListener(this)
        binding.detailContent.optionBox.itemC.root.setOnClickListener(this)
    }


    /**
     * 상단 actionbar 를 추가한다
     */
    private fun setupActionBar() {
        binding.actionBar.setPrdDetailManager(productDetailOffVm.dataManager, actionBarPosition, alcoholProduct)
        actionBarCallback = object : ActionBarLayoutBase.ActionBarEventCallback {
            override fun onActionBarClick(position: Int) {
                val prdDetail = productDetailOffVm.dataManager!!.prdDetail
                val prd = prdDetail.prd
                val surveyUsable = "Y".equals(prd.prdOptYn, ignoreCase = true)
                val isPackageOrUserDefined = "02" == prd.prdTpSctCd
                // Positions not listed here do nothing. Each branch that uses prd throws if it is
                // null.
                when (position) {
                    106 -> refreshPrdDetail()
                    102, 103, 107, 114, 115 -> {
                        // For 114 and 115 the current option selection goes into the view model
                        // first, so applyPrd sees it rather than an older value.
                        if (position == 114 || position == 115) {
                            productDetailOffVm.updateSelectedOptNo(selectedOptNo)
                            productDetailOffVm.updateSelectedOptValue(selectedOptValue)
                        }
                        applyPrd(prd!!)
                    }

                    104 -> forwardRestockAlert(prd!!)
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
                        // prdDetail may be passed as null here if the data manager is gone.
                        val wishPrd = ProductItemGaInfo.create(productDetailOffVm.dataManager?.prdDetail, "프리오더")
                        AnalyticsTracker.logEvent(
                            AnalyticsEvent.EVENT_ADD_TO_WISHLIST.eventName(),
                            EcommerceItemBundles.buildWishBundle(wishPrd)
                        )
                    }
                }
            }

            override fun onActionBarLongClick(position: Int) {
            }
        }
        binding.actionBar.setCallback(actionBarCallback)

        // Created here because onClickTop and the scroll handling below dereference it with !!, so
        // this must run before either can fire.
        popupController = OptionLayer(applicationContext, binding.actionBar, binding.topFab)
        binding.recyclerView.addOnScrollListener(popupController!!.getScrollDelegator())
        // RecyclerView keeps a single fling listener, so this replaces any one set before. Scroll
        // listeners are added alongside the others.
        binding.recyclerView.onFlingListener = popupController!!.getFlingDelegator()
    }

    /**
     * The adult check flag is always false here; buildRestockNotifyUrl sets it from adultYn.
     */
    private fun buildPrdUrl(code: String?, prdOpt: String?): String =
        DefineUrl.getPrdUrl(AdultCheckParams(code, prdOpt, false))

    /**
     * Gives the product URL plus from=restock_notify. adultYn is compared to "Y" ignoring case, so
     * "y" also counts.
     */
    private fun buildRestockNotifyUrl(
        code: String, opt: String?, adultYn: String?
    ): String = UrlUtils2.appendQueryParameter(
        DefineUrl.getPrdUrl(AdultCheckParams(code, opt, "Y".equals(adultYn, ignoreCase = true))),
        "from", "restock_notify"
    )

    private fun requestPrdPromInfo(dataManager: PrdDetailDataManager?) {
        // The request takes the alcohol state as "Y" or "N", never a boolean.
        val alcohol = if (alcoholProduct) "Y" else "N"

        ProgressController.getInstance().showMessage("가격 API")

        val call = ldfService.getPrdDtlPromInfoAjax(
            dataManager!!.prdDetail.prd, alcohol, productDetailOffVm.offParam,
            productDetailOffVm.trackingKey
        )
        val mPcsDiscountCallback = object : DefaultCallback<PrdDtlPromInfo>() {
            override fun onResponse(response: PrdDtlPromInfo) {
                ProgressController.getInstance().showMessage("가격 API")
                Logger.d(TAG2, "$response")
                dismissLoading()
                // Store the promotion info before resetScreen so the redraw uses the new prices.
                dataManager.setPrdDtlPromInfo(response)
                resetScreen()
            }

            override fun onError(call: Call<PrdDtlPromInfo>, response: Response<PrdDtlPromInfo>?, t: Throwable) {
                ProgressController.getInstance().showMessage("이미지 API")
                dismissLoading()
                // The dialog receives the failed call so the same request can be retried.
                ErrorDialogHelper.showRetryDialog(
                    this@ProductDetailOffActivity, ErrorDialogHelper.TrackingPage.P02,
                    ErrorMessage.getSimplifiedMessage(response, t), call, t
                )
            }
        }
        val fetcher = DataFetcher(call, mPcsDiscountCallback, this)
        registerFetcher(fetcher)
        fetcher.request()
    }

    private fun requestQnaHeader(
        prdNo: String,
        optNo: String?,
        pageUrl: String,
        optType: Int,
    ) {
        qnaManager!!.loadList(prdNo, optNo, pageUrl, optType) { response ->
            productDetailOffVm.dataManager!!.setQnaHeaderResponse(response)
            qnaManager!!.updateHeader(prdNo, optType, response.prdOptYnChk)
            productDetailOffVm.dataManager!!.resetQnaList()
            adapter!!.notifyQnaChanged()
            requestQnaList()
        }
    }

    private fun setupFabAndOffset() {
        binding.topFab.setFabMenuClickListener(object : TopFabLayout.OnFabMenuClick {
            override fun onClickAiSummary() {

            }
            // Jumps to the first row without animation, hides every option layer and fades out the
            // top button.
            override fun onClickTop() {
                binding.recyclerView.scrollToPosition(0)
                popupController!!.hideAll()
                binding.topFab.topBtnFadeOut(View.GONE)
            }
        })
        // Action bar offset changes are forwarded so the FAB can follow the bar.
        binding.actionBar.setOffsetChangeListener(binding.topFab)
    }

    private val todayDateString: String
        get() {
            val now = System.currentTimeMillis()
            val date = Date(now)
            // Gives eight digits (year, month, day) in the device time zone. Locale.getDefault()
            // can yield non-ASCII digits in some locales.
            val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val todayString = format.format(date)
            Logger.d(TAG2, "Today date: $todayString")
            return todayString!!
        }

    companion object {
        private val TAG2 = ProductDetailOffActivity::class.java.simpleName
    }

}

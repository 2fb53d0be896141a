package com.renlavel.lottedutyfree.productdetail.offline

import productdetail.adapter.ProductDetailAdapter
import app.analytics2.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.view.View
import banner.BannerClickListener
import basket.BasketCountPresenter
import basket.OrderCheckPresenter
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.CartUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.OflShopInfoList
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.OptionView
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.ProductOptionController
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaResponse
import app.binding.ProductDetailBinding7
import qna.ui.QnaRepository
import app.res.ResourceIds3
import review.ReviewManager
import app.filter.model.ProductSection
import analytics2.AnalyticsTracker
import analytics2.EcommerceItemBundles
import analytics2.ProductItemGaInfo
import productdetail.ProductDetailViewModel

class ProductDetailOffActivity :
    LoginRefreshBaseActivity(),
    OptionView.ItemSelectListener,
    BasketCountPresenter.CountListener,
    BannerClickListener,
    OffShopListAdapter.LocationResultListener,
    View.OnClickListener {

    private lateinit var productDetailOffVm: ProductDetailViewModel
    private var adapter: ProductDetailAdapter? = null
    private var optionController: ProductOptionController? = null
    private var reviewManager: ReviewManager? = null
    private var qnaManager: QnaRepository? = null
    private var optionChanged = false
    private var alcoholProduct = false
    private var maxBeerCntPerPurchase = 0
    private var actionBarPosition = 0
    private lateinit var binding: ProductDetailBinding7
    private var items: List<Any> = ArrayList()

    private fun initAdapter() {
        // A second call reuses the existing adapter and only refreshes its data, so the recycler
        // view setup and divider are never applied twice.
        if (adapter != null) {
            adapter!!.refreshWithData(productDetailOffVm.dataManager, binding.recyclerView.layoutManager)
            return
        }
        adapter = ProductDetailAdapter(
            actionBarPosition,
            productDetailOffVm,
            this,
            publishSubject,
            compositeDisposable,
            this
        )
        adapter!!.bindData(productDetailOffVm.dataManager)
        Logger.d("LDF_CORNER", ProductDetailAdapter::class.java.simpleName, true)
        setUpRecyclerView()
        // Option data is skipped only when the option list is empty and the discount flag is off;
        // a non-empty list always loads it.
        if (!productDetailOffVm.dataManager!!.prdDetail.isNotEmptyPcsPrdOptList) {
            if (productDetailOffVm.dataManager!!.prdDtlPromInfo.pcsDscntYn) {
                loadPcsPrdOpts()
            }
        } else {
            loadPcsPrdOpts()
        }
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        // The divider is placed at the last row of the together-buy section.
        val pos = adapter!!.lastIndexOfItem(ProductSection.PRD_07_TOGETHER_BUY_ITEM.value)
        addDividerDecoration(binding.recyclerView, pos)
    }

    /**
     * This hides the option box and spacer and restores the action bar and top button that
     * updateOptionBox hides.
     */
    private fun showOptionBox() {
        val optView = binding.optionBox
        CartUtils.hideView(optView, binding.bottomSpacer)
        binding.frameContainer.removeAllViews()
        optionController!!.hideOptionLayout()
        binding.actionBar.visibility = View.VISIBLE
        binding.actionBar.show()
        binding.topFab.visibility = View.VISIBLE
    }

    private fun reloadQna() {
        // The list is cleared and the page reset to 1 first, so the response replaces the old
        // entries instead of adding to them.
        productDetailOffVm.dataManager!!.resetQnaList()
        qnaManager!!.params.page = 1
        qnaManager!!.loadPage({ response: QnaResponse ->
            productDetailOffVm.dataManager!!.setQnaResponse(response)
            productDetailOffVm.dataManager!!.setPrdQnaList(response.prdQnaList)
            adapter!!.refreshQnaList()
            adapter!!.notifyQnaSection()
        }, 1, true)
    }

    private fun showContent() {
        binding.topFab.visibility = View.VISIBLE
        setupFabAndOffset()
        initAdapter()
        setupActionBar()
    }

    private fun loadQna() {
        // The first page also sets the total count used by the Q&A section.
        qnaManager!!.loadFirstPage { response: QnaResponse ->
            productDetailOffVm.dataManager!!.setQnaResponse(response)
            productDetailOffVm.dataManager!!.setTotalQnaCount(response)
            adapter!!.notifyQnaSection()
        }
    }

    private fun trackWishlistAdd() {
        val prdNo = productDetailOffVm.prdNo
        val optNo = productDetailOffVm.optNo
        OrderCheckPresenter(this, prdNo, optNo).checkOrderRs()
        val itemInfo = ProductItemGaInfo.create(productDetailOffVm.dataManager?.prdDetail, "품절예약")
        AnalyticsTracker.logEvent(
            AnalyticsEvent.EVENT_ADD_TO_WISHLIST.eventName,
            EcommerceItemBundles.buildWishBundle(itemInfo)
        )
    }

    private fun showReviewAndQna() {
        // Reviews are cleared even when no product is present; the header requests then run only
        // for the sections the data manager enables.
        adapter?.resetReviews()
        val prd = productDetailOffVm.dataManager!!.prdDetail.prd
        if (prd != null) {
            if (productDetailOffVm.dataManager!!.isShowReview) {
                loadReviewHeader(prd.prdNo, prd.prdChocOpt.prdChocOptCnt, prd.avgScr, prd.prdOptYn, prd.prdTpSctCd, prd.prdAsCnt.toString())
            }
            if (productDetailOffVm.dataManager!!.isShowQnA) {
                requestQnaHeader(prd.prdNo, prd.prdOptYn, prd.prdTpSctCd, prd.prdChocOpt.prdChocOptCnt)
            }
        }
    }

    private fun showMinBuyQtyToast(ctx: Context, qty: Int) {
        AppUtils.showSnackbar(ctx, ctx.getString(ResourceIds3.minBuyQtyMessage, qty))
    }

    private fun offShopLocationActivity(listItem: OflShopInfoList) {
        val intent = Intent(this, OffShopLocationActivity::class.java)
        // The shop's web view URL is passed under "popupUrl".
        intent.putExtra("popupUrl", listItem.webViewUrl)
        startActivity(intent)
    }

    private fun loadReviews() {
        // Does nothing when no review manager has been set.
        reviewManager?.fetchReviews { resp -> onReviewResponse(this@ProductDetailOffActivity, resp) }
    }

    private fun loadReviewHeader(prdNo: String, prdChocOptCnt: Int, avgScr: Int, prdOptYn: String, prdTpSctCd: String, prdAsCnt: String) {
        reviewManager?.fetchReviewHeader(prdNo, prdChocOptCnt, avgScr, prdOptYn, prdTpSctCd, prdAsCnt) { resp ->
            onReviewHeaderResponse(this@ProductDetailOffActivity, prdNo, prdChocOptCnt, resp)
        }
    }

    private fun updateOptionBox(prd: Prd) {
        // With no promotion info the option box is never shown and the action bar stays visible.
        val promDetail = productDetailOffVm.dataManager!!.prdDtlPromInfo ?: return
        val minQty = productDetailOffVm.dataManager!!.prdDetail.minQty
        val minBuyQty = productDetailOffVm.dataManager!!.prdDetail.minBuyQty
        // The notice appears only when more than one unit must be bought.
        if (minBuyQty > 1) showMinBuyQtyToast(this, minBuyQty)
        // Quick pay needs a case-insensitive "Y" flag and is also turned off for action bar
        // positions 1003 and 1004.
        val isUseQuickPay = "Y".equals(
            productDetailOffVm.dataManager?.prdDetail?.qckPayInfo?.quickPayUseYn, true
        ) && actionBarPosition != 1003 && actionBarPosition != 1004
        val qckPromPayInfo = productDetailOffVm.dataManager?.prdDetail?.qckPayInfo
        binding.optionBox.bindOptions(
            getExchangeRate(),
            minQty,
            prd,
            promDetail,
            optionChanged,
            isUseQuickPay,
            items,
            productDetailOffVm.dataManager,
            alcoholProduct,
            maxBeerCntPerPurchase,
            actionBarPosition,
            qckPromPayInfo
        )
        CartUtils.showView(binding.optionBox, binding.bottomSpacer)
        binding.actionBar.visibility = View.GONE
        binding.topFab.visibility = View.GONE
        // Cleared after being passed to bindOptions, so later binds treat the options as unchanged
        // until the flag is set again.
        if (optionChanged) optionChanged = false
    }

    companion object
}

package com.renlavel.lottedutyfree.productdetail.offline

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.CmpsPrdListView
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.ProductOptionController
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOptItem
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity
import productdetail.ProductDetailViewModel
import productdetail.adapter.ProductDetailAdapter
import data.json.OptionLayer
import app.binding.ProductDetailBinding7
import app.res.AnimRes
import app.filter.model.ProductSection
import app.link.LinkMover
import analytics2.EcommerceItemBundles
import analytics2.AnalyticsTracker
import analytics2.ProductItemGaInfo
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsEvent2
import app.analytics2.ViewScreen
import cartmodel.CartBuyInfo
import cartmodel.ProductItem
import basket.BasketCountPresenter
import banner.BannerClickListener
import detailevent.PcsDiscountEvent
import detailevent.ReviewListTopEvent
import detailevent.PrdOptSelectEvent
import detailevent.PopupHideEvent
import optionevent.PrdOptionChangeEvent
import branch.BranchChangeEvent
import review2.ReviewSortEvent
import com.renlavel.lottedutyfree.productdetail.event.ReviewOption1ChangeEvent
import com.renlavel.lottedutyfree.productdetail.event.ReviewOption2ChangeEvent
import qna.ui.QnaRepository
import qna.QnaOption1Event
import qna.QnaOption2Event
import qna.QnaTypeEvent
import review.ReviewManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductDetailOffActivity : LoginRefreshBaseActivity(),
		CmpsPrdListView.ItemSelectListener,
		BasketCountPresenter.CountListener,
		BannerClickListener,
		LocationServiceController.LocationResultListener,
		View.OnClickListener {

	//region Vars........................................................................................
	private lateinit var productDetailOffVm: ProductDetailViewModel

	private var adapter: ProductDetailAdapter? = null
	private var layoutManager: LinearLayoutManager? = null

	private var prdTypeCode: String? = null

	private var popupController: OptionLayer? = null
	private var chocOptController: ProductOptionController? = null

	private var reviewManager: ReviewManager? = null
	private var qnaManager: QnaRepository? = null

	private var optionChanged = false
	private var actionBarPosition = 0

	private lateinit var binding: ProductDetailBinding7

	private var currentPrdNo = ""

	private val locationServiceController = LocationServiceController(this)
	private val mPendingRunnable: Runnable
	//endregion

	//region Interface.implements.......................................................................
	fun onPrdDetailReady() {
		// This throws if the data manager or its product is not loaded yet.
		val prdDetail = productDetailOffVm.dataManager!!.prdDetail
		this.updateOptionBox(prdDetail.prd!!)
	}

	// 옵션 박스 이벤트 처리 부분
	override fun onItemSelected(prdChocOptItem: PrdChocOptItem) {
		// A non-empty prdOptNo posts a selection event for that option number. Otherwise the group
		// and item codes go out as a change event, which onChangeOption1 turns into a request for
		// the option number.
		if (!TextUtils.isEmpty(prdChocOptItem.prdOptNo)) {
			EventBus.getDefault().post(PrdOptSelectEvent(prdChocOptItem.prdOptNo))
		} else {
			EventBus.getDefault().post(PrdOptionChangeEvent(prdChocOptItem.prdOptGrpCd, prdChocOptItem.prdOptItemCd, prdChocOptItem.addInptVal))
		}
	}

	override fun onResult(result: Int) {
		// Only a result of 0 continues the purchase. Any other result drops the stored cart event
		// without registering it.
		if (result == 0) {
			val selectedEvent = this.locationServiceController.cartBuyEvent
			if (selectedEvent != null) {
				registerBuyNow(selectedEvent.cartBuyInfoRequest, selectedEvent.isSelected)
			}
		}
	}

	override fun onFlagChanged(wished: Boolean) {
	}

	//endregion

	//region Events.....................................................................................
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun getPcsDiscount(event: PcsDiscountEvent?) {
		adapter!!.updatePcsDiscount(event)
	}

	// 구매 처리
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onBuyNowPrd(cartBuyEvent: CartBuyInfo) {
		// Only the NAV_BUY and NAV_KAKAO positions go through the branch check first. Any other
		// position registers the purchase right away.
		if(actionBarPosition==NAV_BUY || actionBarPosition==NAV_KAKAO) {
			AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MO_PRODUCT_DETAIL, "MO_상품상세", "옴니상품_구매옵션팝업", "모바일 구매")

			// The event is stored before setBranch starts, because onResult reads it back from the
			// controller once the branch check finishes.
			locationServiceController.setCartBuyEvent(cartBuyEvent)
			locationServiceController.setBranch(productDetailOffVm.trackingKey, this)
		}else {
			val request = cartBuyEvent.cartBuyInfoRequest
			registerBuyNow(request, cartBuyEvent.isSelected)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onCartClickFromWithPrd(cartClickEvent: ProductItem) {
		loadProductInfoForGa(cartClickEvent)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeBrchInfo(event: BranchChangeEvent) {
		reloadDetail(event.branchNo, event.branchName, true)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeOption1(prdOptionChangeEvent: PrdOptionChangeEvent) {
		// This throws if the view model has no product number when an option change arrives.
		val prdNo = productDetailOffVm.prdNo!!
		requestChocOptNoAjax(prdNo, prdOptionChangeEvent.prdOptGrpCd, prdOptionChangeEvent.prdOptItemCd, prdOptionChangeEvent.addInptVal)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@SuppressLint("ClickableViewAccessibility")
	fun hideReviewOptionPopup(popupEvent: PopupHideEvent?) {
		popupController!!.setOptionView(null)

		binding.frameContainer.removeAllViews()
		binding.bottomFrame.setOnTouchListener(null)
	}

	override fun scrollToPosition(position: Int) {
		layoutManager!!.scrollToPositionWithOffset(position, 0)
	}

	// Scrolls so that the review header sits just below the review filter tab
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun moveToReviewListTop(event: ReviewListTopEvent?) {
		if (adapter != null && layoutManager != null) {
			val dataManager = productDetailOffVm.dataManager
			if (dataManager != null) {
				val reviewFilterTabOffsetHeight = dataManager.reviewFilterTabOffsetHeight
				// A height of 0 or less skips the scroll entirely.
				if (reviewFilterTabOffsetHeight > 0) {
					val position = adapter!!.findItemPosition(ProductSection.PRD_REVIEW_HEADER.value)
					// The offset is negated so the header lands above the list top by the tab
					// height. For example, a height of 120 gives an offset of -120.
					layoutManager!!.scrollToPositionWithOffset(position, reviewFilterTabOffsetHeight * -1)
				}
			}
		}
	}

	// 후기 레벨 1 변경
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeReviewOption1(option1ChangeEvent: ReviewOption1ChangeEvent) {
		val prdChocOptCnt = productDetailOffVm.dataManager!!.prdDetail.prd.prdChocOpt.prdChocOptCnt
		val option = option1ChangeEvent.option
		chocOptController!!.fetchOptionList(option,
				{ optionListResponse -> handleReviewOptionList(this@ProductDetailOffActivity, optionListResponse) })
	}

	// 후기 레벨 2 변경
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeReviewOption2(option2ChangeEvent: ReviewOption2ChangeEvent?) {
	}

	// 후기 정렬 변경
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeReivewSort(sortEvent: ReviewSortEvent) {
		val params = reviewManager!!.params
		params.setPrdasSctCdList(sortEvent.option.prdasSctCdList)
		params.setSortSeqSct(sortEvent.option.sortSeqSct)
		params.setSortSeqTp(sortEvent.option.sortSeqTp)
		params.setAtchYn(sortEvent.option.atchYn)
		params.setOrdYn(sortEvent.option.ordYn)
		params.setGenSctCd(sortEvent.option.genSctCd)
		params.setAgeGrpCdList(sortEvent.option.ageGrpCdArrayString)
		params.setPrdasScrCdList(sortEvent.option.rateCdArrayString)
		params.setTranPrdasIncYn(sortEvent.option.tranPrdasIncYn)
		val prdChocOptCnt = productDetailOffVm.dataManager!!.prdDetail.prd.prdChocOpt.prdChocOptCnt
		// The first option is stored together with the product's option count, so the count must
		// come from the same product detail.
		params.setFirstOption(sortEvent.option.firstOption, prdChocOptCnt)
		params.setSecondOption(sortEvent.option.secondOption)

		// Reviews reload only after every filter field is set, so the request uses the whole new
		// filter.
		reloadReviews()

		// This closes the option popup like hideReviewOptionPopup does, but it also empties
		// bottomFrame.
		popupController!!.setOptionView(null)
		binding.frameContainer.removeAllViews()
		binding.bottomFrame.removeAllViews()
		binding.bottomFrame.setOnTouchListener(null)
	}

	// qna 문의 타입 변경
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeQnaType(typeEvent: QnaTypeEvent) {
		qnaManager!!.params.setOptInfo(typeEvent.optionSet.inqType.comCd)
		reloadQna()
	}

	// qna 옵션1 변경
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeQnaOption1(qnaOption1Event: QnaOption1Event) {
		val option = qnaOption1Event.optionSet.firstOption
		val dataManager = productDetailOffVm.dataManager!!
		val header = dataManager.qnaHeaderResponse
		// The option count comes from the Q&A header, not from the product detail.
		qnaManager!!.params.setSelectedOption(option, header.prdChocOptCnt)

		// The Q&A list reloads with the new first option before the next option level is fetched.
		reloadQna()

		chocOptController!!.fetchOptionListWithCallback(option.prdNo, option.prdOptGrpCd, option.prdOptItemCd, option.addInptVal,
				{ optionListResponse -> handleQnaOptionList(this@ProductDetailOffActivity, optionListResponse) }, false, false)
	}

	// qna 옵션2 변경
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeQnaOption2(qnaOption2Event: QnaOption2Event) {
		val optionSet = qnaOption2Event.optionSet
		val first = optionSet.firstOption
		val second = optionSet.secondOption
		// The filter is copied and reloaded only when both levels are chosen. With one level
		// missing, the params stay unchanged and nothing reloads.
		if (first != null && second != null) {
			qnaManager!!.params.copyOptions(qnaOption2Event.optionSet.firstOption, qnaOption2Event.optionSet.secondOption)
			reloadQna()
		}
	}

	override fun openProductDetail() {
		val moveIntent = Intent(this@ProductDetailOffActivity, ProductDetailActivity::class.java)
		// The online screen gets the same product number plus the conversion flag.
		moveIntent.putExtra("PRD_NO", productDetailOffVm.prdNo)
		moveIntent.putExtra("on_off_conversion", true)
		startActivity(moveIntent)
		// This screen finishes so it does not stay in the back stack behind the online detail.
		finish()
	}

	override fun openUrl(url: String) {
		LinkMover.move(this, url,"01")
	}

	fun reloadPrdDetail() {
		showOptionBox()
	}

	fun getPendingRunnable(): Runnable {
		return mPendingRunnable
	}
	//endregion

	//region BasketCountPresenter.CountListener Implements..............................................
	override fun onCountChanged(cartCount: Int) {
		if (binding.toolbar != null) {
			binding.toolbar.setCartCount(cartCount)
		}
	}
	//endregion

	//region Util.Inner.Func
	private fun notifyOptionItem(activity: ProductDetailOffActivity, prdOptItem: PrdChocOptItem) {
		if (!TextUtils.isEmpty(prdOptItem.prdOptNo)) {
			EventBus.getDefault().post(PrdOptSelectEvent(prdOptItem.prdOptNo))
		} else {
			EventBus.getDefault().post(PrdOptionChangeEvent(prdOptItem.prdOptGrpCd, prdOptItem.prdOptItemCd, prdOptItem.addInptVal))
		}
		// Once set, the flag is never cleared here.
		if (!activity.optionChanged) {
			activity.optionChanged = true
		}
	}
	//endregion

	private fun trackProductView(prd: Prd, detailVo: ProductDetail) {
		String.format("상품상세/%s", prd.prdNm)
		this.currentPrdNo = prd.prdNm
		this.prdTypeCode = prd.prdTpSctCd
		var dispShopNo: String? = null
		if (detailVo.dispShopInfo != null && !TextUtils.isEmpty(detailVo.dispShopInfo.dispShopNo)) dispShopNo = detailVo.dispShopInfo.dispShopNo

		val vm = productDetailOffVm
		if (vm.dataManager != null) {
			vm.dataManager!!.saveChannelCdCookie()
		}

		val gaProduct = ProductItemGaInfo.create(productDetailOffVm.dataManager?.prdDetail, null)
		val params = EcommerceItemBundles.buildWishBundle(gaProduct)
		AnalyticsTracker.logEvent(AnalyticsEvent.EVENT_PRODUCT_VIEW_ITEM.eventName, params)

		val pathInfo = "상품상세/" + prd.prdNm
		// This writes to the shared ViewScreen entry, so the name and class must be set before
		// logScreenView reads them.
		ViewScreen.VIEW_PRODUCT_DETAIL.screenName = AnalyticsTracker.screenNamePrefix + pathInfo
		ViewScreen.VIEW_PRODUCT_DETAIL.screenClass = ProductDetailOffActivity::class.java.simpleName
		AnalyticsTracker.logScreenView(ViewScreen.VIEW_PRODUCT_DETAIL, detailVo.categoryPathNo, detailVo.prd.brndNo, null,
				if (detailVo.dispShopInfo != null) detailVo.dispShopInfo.dispShopNo else null)
	}

	override fun finish() {
		super.finish()
		// The close animation is applied right after finishing so it replaces the default
		// transition.
		overridePendingTransition(AnimRes.closeEnterAnim, AnimRes.closeExitAnim)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		when (requestCode) {
			1001 -> {
				if (RESULT_OK == resultCode) {
					if (data != null) {
						Logger.log(TAG, "data: $data")
						val actionKey = data.getStringExtra("from")
						if (!TextUtils.isEmpty(actionKey)) {
							// A result with any "from" value other than "refresh" is ignored.
							if (actionKey == "refresh") {
								reloadDetail()
							}
						}
					}
				}
			}
			1003 -> {
				if (RESULT_OK == resultCode) {
					// The login flag is set only on RESULT_OK, but the detail reloads for every
					// result.
					setLoginInProgress(true)
				}
				reloadDetail()
			}
			1004 -> {
				if (RESULT_OK == resultCode) {
					// Unlike 1003, nothing reloads when the result is not RESULT_OK.
					reloadDetail()
					setLoginInProgress(true)
				}
			}
			1009 -> {
				// The brand shop section refreshes only if the adapter exists. The loadIntrstYn
				// reload still runs when prdNo is set.
				if (adapter != null) {
					adapter!!.refreshItem(ProductSection.PRD_08_BRAND_SHOP.value, "refresh")
				}

				val prdNo = productDetailOffVm.prdNo
				if (prdNo != null) {
					productDetailOffVm.loadIntrstYn(prdNo)
				}
			}
		}
	}

	companion object {
		private val TAG = ProductDetailOffActivity::class.java.simpleName

		/**
		 * These values match the request codes 1003 and 1004 handled in onActivityResult.
		 */
		const val NAV_BUY = 1003
		const val NAV_KAKAO = 1004
	}
}

/*
 * Builds the top search bar and wires its three click targets and two event-bus subscriptions. The
 * search icon opens an advertised link in SubWebActivity when a search ad with isCncUrl is
 * present, and otherwise opens SearchBottomSheet. The keyword text always opens the sheet, and the
 * cart icon opens the cart page. LnbEventBus streams feed the cart badge and the hint text. The
 * shared disposables are cleared on detach and rebuilt on attach.
 */
package com.renlavel.lottedutyfree.common.ui.layout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.analytics2.AnalyticsEvent2
import app.binding.TopSearchBarBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.config.LnbEventBus
import app.data.DataManager
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.cart.CartSubWebActivity
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.CartUtils
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.search.SearchBottomSheet
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import analytics2.AnalyticsTracker
import app.link.UrlEvent

/**
 * 검색바 레이아웃
 */
class TopSearchBarLayout : RelativeLayout {
	private val TAG = TopSearchBarLayout::class.java.simpleName
	/**
	 * Holds the cart-count and hint subscriptions; a size of zero is the signal onAttachedToWindow
	 * uses to subscribe again.
	 */
	private val disposables = CompositeDisposable()
	/**
	 * Stays null until initView inflates it, so safeBinding throws if read before then.
	 */
	private var binding: TopSearchBarBinding? = null
	/**
	 * Binding is kept for the lifetime of this view, since its views are children of this layout.
	 */
	private val safeBinding: TopSearchBarBinding
		get() = binding!!

	/**
	 * Passes defStyle 0 to the three-argument constructor, so initView runs from there exactly
	 * once.
	 */
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
		context,
		attrs,
		defStyle
	) {
		// Subscriptions start here, before attach, so on the first attach disposables already
		// holds two and no duplicates are made.
		initView(attrs)
	}

	private fun initView(attrs: AttributeSet?) {
		// Binding 객체 초기화
		if (binding == null) {
			// attachToParent is true, so the inflated views become children of this
			// RelativeLayout.
			binding = TopSearchBarBinding.inflate(
				LayoutInflater.from(context),
				this,
				true
			)
		}

		// 공통 View 설정
		setupViews()
		// 이벤트 구독 설정
		observeViewModel()
	}

	private fun setupViews() {
		// 광고문구 처리
		DataManager.homeSearchAdv?.let { homeSearchAdv ->
			if (homeSearchAdv.srchw != null && homeSearchAdv.srchw!!.length > 0) {
				// 광고문구 분기
				if (DataManager.homeSearchAdv?.isCncUrl == true) {
					LogUtils.log("광고문구 > 검색창 > " + DataManager.homeSearchAdv?.srchw)

					// 광고문구
					safeBinding.textSearchKeyword.hint =
						StringUtils.htmlToSpannedDefault(DataManager.homeSearchAdv?.srchw)
				}
			}
		}
		val searchIcon = safeBinding.layoutSearchIcon
		searchIcon.setSingleClickListener {
			// Decides which target the tap opens: the ad link sets it true, and anything else
			// falls through to the bottom sheet.
			var isAdText = false

			// 광고문구 처리
			DataManager.homeSearchAdv?.let { homeSearchAdv ->
				if (homeSearchAdv.srchw != null && homeSearchAdv.srchw!!.length > 0) {
					// 광고문구 분기
					if (DataManager.homeSearchAdv?.isCncUrl == true) {
						with(AnalyticsTracker) { AnalyticsEvent2.HOME_HEADER_SEARCH_KEYWORD.logTagEventWithLabels() }

						// 검색어 입력 web으로 이동
						isAdText = true
						openSubWeb(UrlEvent(DataManager.homeSearchAdv?.cnctUrl))
					}
				}
			}

			// Example: with srchw "" or isCncUrl false, isAdText stays false and the bottom sheet
			// opens.
			if (!isAdText) {
				// 키워드입력창
				with(AnalyticsTracker) { AnalyticsEvent2.HOME_HEADER_SEARCH.logTagEventWithLabels() }
				val searchBottomSheet = SearchBottomSheet.newInstance()
				searchBottomSheet.show(
					(context as AppCompatActivity).getSupportFragmentManager(),
					"SearchBottomSheetFragment"
				)
			}
		}

		// 광고문구영역
		safeBinding.textSearchKeyword.setSingleClickListener {
			// Unlike the icon, this ignores the search ad and always opens the sheet.
			with(AnalyticsTracker) { AnalyticsEvent2.HOME_HEADER_SEARCH.logTagEventWithLabels() }
			val searchBottomSheet = SearchBottomSheet.newInstance()
			searchBottomSheet.show(
				(context as AppCompatActivity).getSupportFragmentManager(),
				"SearchBottomSheetFragment"
			)
		}
		val cartIcon = safeBinding.layoutCartContainer
		cartIcon.setSingleClickListener {
			with(AnalyticsTracker) { AnalyticsEvent2.HOME_HEADER_CART.logTagEventWithLabels() }
			openCart()
		}
		safeBinding.layoutCartContainer.applyHoverEffect()
	}

	private fun observeViewModel() {
		// LNB 관련 구독 설정
		// [CARTCOUNT] 카트 카운트
		disposables.add(
			LnbEventBus.getPagerResetState()
				.observeOn(AndroidSchedulers.mainThread())
				.distinctUntilChanged()
				.subscribe(
					{ state: Int ->
						setCartCount(
							state
						)
					},
					{ throwable: Throwable? -> Log.e("", "", throwable) })
		)

		// [LNBINFO] LNB 데이터 가져오는 상태
		disposables.add(
			LnbEventBus.lnbInfo.ofType(String::class.java)
				.observeOn(AndroidSchedulers.mainThread())
				.distinctUntilChanged()
				.subscribe({ state: String -> setSearchHint(state) },
					{ throwable: Throwable? -> Log.e("", "", throwable) })
		)
	}

	private fun setCartCount(cartCount: Int) {
		val cartCountLayout = safeBinding.layoutCartCount
		val cartCountText = safeBinding.textCartCount
		CartUtils.updateCartCountBadge(
			cartCount,
			cartCountLayout,
			cartCountText
		)
	}

	private fun openCart() {
		val app = LotteApplication.getInstance()
		val isLogin = app.isLoggedInFlag

		val cartPage = DefineUrl.getCartPageUrl(context)
		// Logged out: opens the login URL with returnurl set to the cart page, so login leads back
		// to the cart.
		val eventData = if (isLogin) {
			UrlEvent(cartPage)
		} else {
			UrlEvent(
				UrlUtils.withQueryParam(
					DefineUrl.getLoginUrl(context),
					"returnurl",
					cartPage
				)
			)
		}

		context.let {
			// Already inside CartSubWebActivity, the URL loads in place instead of stacking
			// another activity.
			if (it is CartSubWebActivity) {
				it.loadWebUrl(eventData.url)
			} else if (it is Activity) {  // 다른 경우는 모두 웹
				val intent = Intent(it, CartSubWebActivity::class.java).apply {
					putExtra("linkUrl", eventData.url)
					// requestcode -1 starts with request code 1001, any other value with 1003.
					if (eventData.requestcode == -1) {
						it.startActivityForResult(this, 1001)
					} else {
						it.startActivityForResult(this, 1003)
					}
				}
			}
		}
	}

	private fun openSubWeb(eventData: UrlEvent) {
		context?.apply {
			Intent(this, SubWebActivity::class.java).apply {
				putExtra("linkUrl", eventData.url)

				// Same request-code choice as openCart, 1001 for -1 and 1003 otherwise.
				if (eventData.requestcode == -1) {
					(context as AppCompatActivity).startActivityForResult(this, 1001)
				} else {
					(context as AppCompatActivity).startActivityForResult(this, 1003)
				}
			}
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// 재부착 시 구독 복원
		if (disposables.size() == 0) {
			observeViewModel()
		}
	}

	override fun onDetachedFromWindow() {
		// 구독 해제로 메모리 누수 방지
		// Ends the cart-count and hint subscriptions while detached; onAttachedToWindow
		// subscribes again.
		disposables.clear()
		super.onDetachedFromWindow()
	}

	/**
	 * Public, and also the handler for lnbInfo strings; srchw is parsed as HTML.
	 */
	fun setSearchHint(srchw: String) {
		safeBinding.textSearchKeyword.hint = StringUtils.htmlToSpannedDefault(srchw)
	}
}

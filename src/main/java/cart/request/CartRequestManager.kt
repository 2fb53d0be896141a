/*
 * Wraps the cart and order network calls for a product or cart screen. Each request method builds
 * a request and calls the service from RetrofitClient. It then adds the subscription to the
 * injected CompositeDisposable, so the owner can cancel all of them together. Results reach the
 * screen in three ways: PublishSubjects, EventBus UrlEvents for navigation, and AlertDialogs built
 * on the given Context. Callers must subscribe to the subjects before issuing requests, because a
 * PublishSubject does not replay earlier items. A successful buy-now or add-to-cart triggers a
 * second call, requestCartInfo, which logs an analytics ecommerce event and then signals
 * eventSubject. selectedOptions is the only list kept between calls: requestNecktiePrice grows it
 * and removeSelectedOption trims it.
 */
package cart.request

import com.renlavel.lottedutyfree.common.data.dto.cart.response.CurFormatResponse
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.cart.data.request.CartBuyInfoRequest
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest
import com.renlavel.lottedutyfree.common.cart.popup.data.BuyOptionInfo
import com.renlavel.lottedutyfree.common.data.dto.PcsPrdDtlPromInfo
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.data.dto.cart.request.OmniPrdDtlPromInfoListRequest
import com.renlavel.lottedutyfree.common.data.dto.cart.request.PrdOptPrcRequest
import com.renlavel.lottedutyfree.common.data.dto.cart.response.RrslResData
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.data.network.callback.RetryWithDelay
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.CartUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request.PcsNecktieInfo
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductAmtForm
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt2ListResponse
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem
import res.StringIds
import app.cartoption.CartOptionView
import app.analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import analytics2.EcommerceItemBundles
import analytics2.ProductItemGaInfo
import app.link.UrlEvent
import org.greenrobot.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * 주문 처리시 필요한 네트워크 요청을 처리한다
 */
class CartRequestManager(
    private val disposables: CompositeDisposable,
    private val context: Context
) {
    private var refreshFlag = false
    private var checkoutFlag = false
    /**
     * These are action codes handed to showErrorDialog. ACTION_SUBMIT makes the confirm button
     * post the login URL, and ACTION_LOGIN makes it post the passport registration URL.
     * ACTION_RETRY, ACTION_SHOP and any other value only dismiss the dialog.
     */
    private val ACTION_SUBMIT = 10
    private val ACTION_RETRY = 20
    private val ACTION_LOGIN = 60
    private val ACTION_SHOP = 70

    /**
     * 옵션 조회시 사용 subscribe
     */
    val optionListSubject: PublishSubject<PrdChocOpt2ListResponse> = PublishSubject.create()
    /**
     * 옵션 정보 조회시 사용 subscribe
     */
    val optionInfoSubject: PublishSubject<Pair<String, BuyOptionInfo>> = PublishSubject.create()
    /**
     * 옵션 가격 조회 결과 알림
     */
    val qtyChangeSubject: PublishSubject<Triple<String, Int, CurFormatResponse>> = PublishSubject.create()
    /**
     * 애널리틱스 이벤트 처리 후 이벤트명 알림
     */
    val eventSubject: PublishSubject<String> = PublishSubject.create()
    val stateSubject: PublishSubject<Any> = PublishSubject.create()
    val errorSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * 할인 가격이 갱신됨을 알림
     */
    val priceUpdatedSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * 넥타이 프로모션 금액 정보 알림
     */
    val amtFormSubject: PublishSubject<ProductAmtForm> = PublishSubject.create()
    val detailSubject: PublishSubject<Any> = PublishSubject.create()
    val promoSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * 주문 전 상태 체크 성공 알림
     */
    val orderCheckedSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * 할인 적용 가격 조회 결과 알림
     */
    val promoResultSubject: PublishSubject<RrslResData> = PublishSubject.create()
    /**
     * Computed once in init from the common code check and fixed for the lifetime of this
     * instance.
     */
    private val showCartNotice: Boolean
    val cartSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * Options gathered across requestNecktiePrice calls and sent whole with each necktie request.
     * Entries are matched by option number, ignoring case, and are removed one at a time through
     * removeSelectedOption.
     */
    private val selectedOptions: MutableList<PcsPrdDtlPromInfo> = ArrayList()
    /**
     * Returns a new entry with product number, option number and quantity all set as strings;
     * callers check prdNo and optNo for null before calling.
     */
    private fun buildPromInfo(prdNo: String, optNo: String, qty: String): PcsPrdDtlPromInfo {
        val promInfo = PcsPrdDtlPromInfo()
        promInfo.prdNo = prdNo
        promInfo.prdOptNo = optNo
        promInfo.prdQty = qty
        return promInfo
    }

    /**
     * 선택 옵션 목록에서 해당 옵션 번호의 항목을 제거함
     * @param prdOptNo 옵션 번호
     */
    fun removeSelectedOption(prdOptNo: String?) {
        // Walks the list by index and removes entries whose prdOptNo equals the argument, ignoring
        // case. With a null argument, Kotlin's nullable equals matches only entries whose prdOptNo
        // is also null.
        val options = this.selectedOptions
        var i = 0
        while (options.size > i) {
            val promInfo = options.getOrNull(i)
            if (prdOptNo.equals(promInfo?.prdOptNo, ignoreCase = true)) {
                this.selectedOptions.removeAt(i)
            }
            i++
        }
    }

    /**
     * ADD_TO_CART 등의 이벤트 전송시 구글 애널리틱스 ecommerce 패킷
     * 전송을 위해 필요한 ProductList 정보를 API 호출해서 조회함
     * @param cartInfoList - 장바구니 리스트
     * @param tid - 애널리틱 이벤트명
     */
    private fun requestCartInfo(
        cartInfoList: List<CartInfoItem>,
        tid: String,
        pymTypCd: String? = null,
        loggedIn: Boolean = false
    ) {
        // Despite its name, this list holds each item's prdOptNo, in the order of cartInfoList,
        // because the lookup is done by option.
        val productNoList: MutableList<String> = ArrayList()

        for (item in cartInfoList) {
            productNoList.add(item.prdOptNo)
        }
        // Runs on the io scheduler and delivers on the main thread. buildFromCart merges the
        // response with cartInfoList to form the analytics product list.
        val productSubscribe = RetrofitClient.newInstance().getLDFService()
            .getProductInfoByOption(productNoList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { productInfoList ->
                    val productItemGaInfo = ProductItemGaInfo().buildFromCart(productInfoList, cartInfoList)
                    // The payment type and login flag go into the ecommerce bundle; they default
                    // to null and false when the caller omits them.
                    val bundle = EcommerceItemBundles.buildProductListBundle(
                        productItemGaInfo,
                        pymTypCd, loggedIn
                    )
                    // The event is logged for every tid, but only add-to-cart and begin-checkout
                    // are echoed on eventSubject.
                    AnalyticsTracker.logEvent(tid, bundle)
                    if (tid == AnalyticsEvent.EVENT_ADD_TO_CART.eventName
                        || tid == AnalyticsEvent.EVENT_BEGIN_CHECKOUT.eventName
                    ) {
                        eventSubject.onNext(tid)
                    }
                }
            ) { t -> Logger.e(t?.toString())
                // The same two events are echoed on failure too, so a subscriber waiting on
                // eventSubject still proceeds when the product lookup fails; the analytics event
                // itself is not logged in that case.
                if (tid == AnalyticsEvent.EVENT_ADD_TO_CART.eventName
                    || tid == AnalyticsEvent.EVENT_BEGIN_CHECKOUT.eventName
                ) {
                    eventSubject.onNext(tid)
                }
            }
        disposables.add(productSubscribe)
    }

    companion object {
        /**
         * Both keys are passed to isCommonCodeYes in init to decide showCartNotice.
         */
        private const val CONDITION_NUMBER_NUMBER = "10"

        private const val CONDITION_BRAND_MAIN = "SVMN_DISP_APLY_YN"
    }

    init {
        // Runs once at construction, after the property initializers declared above it, and reads
        // the application's common codes.
        val lotteApplication = LotteApplication.getInstance()
        showCartNotice = lotteApplication.isCommonCodeYes(CONDITION_BRAND_MAIN, CONDITION_NUMBER_NUMBER)
    }
    /**
     * 바로 구매 기능 실행
     *
     * @param buyNowInfoRequest
     * @param needCart
     * @param title
     * @param prdNm
     * @param searchWord
     * @param returnUrl
     */
    fun requestBuyNow(
        buyNowInfoRequest: CartBuyInfoRequest,
        needCart: Boolean,
        title: String,
        prdNm: String,
        searchWord: String,
        returnUrl: String,
        product: Product?
    ) {
        // Resubscribes according to RetryWithDelay(3, 100) on error, then handles the outcome on
        // the main thread. Possible outcomes are a special failure dialog, success with analytics
        // and navigation, or a plain failure dialog.
        val buySubscribe = RetrofitClient.newInstance().getLDFService()
            .registBuyNow(buyNowInfoRequest)
            .retryWhen(RetryWithDelay(3, 100))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response->
                    val rslt = response.procRslt
                    // A null procRslt ends the callback silently, with no dialog, no navigation
                    // and no analytics.
                    if (rslt != null) {
                        val cd = rslt.procRsltCd
                        // Checked before isSuccess. Only the pair procRsltCd "2" with failCausCd
                        // "9999" shows failCausDesc and returns early; any other pair falls
                        // through to the isSuccess test.
                        if (cd != null && cd == "2") {
                            val code = rslt.failCausCd
                            if (code != null && code == "9999") {
                                showFailDialog(rslt.failCausDesc)
                                return@subscribe
                            }
                        }
                        if (rslt.isSuccess) {
                            // The analytics lookup is fired asynchronously and not awaited before
                            // navigation, and needCart is passed as the loggedIn argument of
                            // requestCartInfo.
                            val cartInfoList = buyNowInfoRequest.cartInfoList
                            // 장바구니 정보를 조회한다
                            requestCartInfo(
                                cartInfoList,
                                AnalyticsEvent.EVENT_BEGIN_CHECKOUT.eventName,
                                buyNowInfoRequest.payType,
                                needCart
                            )
                            // 로그인 상태에 따라 주문서 URL을 선택함
                            val url: String
                            // A logged-in user gets the new order URL; a guest gets getOrderUrl
                            // with "Y" and returnUrl.
                            if (LotteApplication.getInstance().isLoggedInFlag()) {
                                url = DefineUrl.getNewOrderUrl(context)
                            } else {
                                url = DefineUrl.getOrderUrl(context, "Y", null, returnUrl)
                            }
                            // Navigation is left to whoever handles UrlEvent on the default
                            // EventBus.
                            EventBus.getDefault().post(UrlEvent(url))
                        } else {
                            showFailDialog(rslt.failCausDesc)
                        }
                    }
                },
                { t ->
                    Logger.e(t?.toString())
                }
            )
        // Adding it to the shared CompositeDisposable means disposing that container cancels the
        // buy-now call and its callbacks.
        disposables.add(buySubscribe)
    }
    /**
     * 바로 주문을 구성할 옵션 정보를 획득하기 위해 사용함
     *
     * @param prdChocOptItem
     */
    fun requestOptionBuyInfo(prdChocOptItem: PrdChocOptItem?) {
        // A null prdChocOptItem sends null prdNo and prdOptNo to the service, and the emitted Pair
        // then carries an empty-string key.
        val prdInfoSubscribe = RetrofitClient.newInstance().getLDFService()
            .getOptionBuyInfo(prdChocOptItem?.prdNo, prdChocOptItem?.prdOptNo)
            .retryWhen(RetryWithDelay(3, 100))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    optionInfoSubject.onNext(Pair(prdChocOptItem?.prdOptNo?: "", response))
                },
                { t ->
                    Logger.e(t?.toString())
                }
            )
        disposables.add(prdInfoSubscribe)
    }

    /**
     * 할인 적용 가격을 표시하기 위해 실행하는 코드
     * @param prd 상품 정보
     * @param pcsBuyItemHolders 선택 옵션 정보
     */
    fun requestExpDiscount(prd: Prd?, pcsBuyItemHolders: ArrayList<CartOptionView>) {
        val request = OmniPrdDtlPromInfoListRequest()
        // A fresh local list that shadows the selectedOptions field, so this request reflects
        // exactly the given holders and leaves the accumulated field list untouched.
        val selectedOptions: MutableList<PcsPrdDtlPromInfo> = ArrayList()
        request.prdNo = prd?.prdNo
        request.prdOptList = selectedOptions
        request.ifwSctCd = "04"
        for (holder in pcsBuyItemHolders) {
            val promInfo = PcsPrdDtlPromInfo()
            promInfo.prdNo = holder.prd?.prdNo
            promInfo.prdOptNo = holder.prd?.prdOptNo
            // The quantity goes as text; for example, a qty of 2 becomes "2".
            promInfo.prdQty = "" + holder.amt.qty
            selectedOptions.add(promInfo)
        }
        // Missing prd fields are sent as empty strings, and the result is only forwarded on
        // promoResultSubject, not applied here.
        val expSubscribe = RetrofitClient.newInstance().getLDFService()
            .getExpDscntAplyPrice(
                request, (prd?.ebtqYn?: ""), "on",
                (prd?.svmnUseYn?: ""),
                (prd?.brndNo?: "")
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { rresData->
                    promoResultSubject.onNext(rresData)
                },
                { t ->
                    Logger.e(t?.toString())
                }
            )
        disposables.add(expSubscribe)
    }

    /**
     * 넥타이 프로모션 금액을 처리하기 위해 실행하는 코드
     * @param cartItemViewHolder CartItemViewHolder
     * @param necktie true이면 선택 옵션 목록을 갱신하지 않음
     * @param prd 상품 정보
     */
    fun requestNecktiePrice(cartItemViewHolder: CartOptionView, necktie: Boolean, prd: Prd) {
        val necktieInfo = PcsNecktieInfo()
        // All three necktie views are hidden before any check. They stay hidden on the early
        // return and until an amtFormSubject subscriber shows them again.
        cartItemViewHolder.pcsBinding.necktieLayout.setVisibility(View.GONE)
        cartItemViewHolder.pcsBinding.necktiePriceText.setVisibility(View.GONE)
        cartItemViewHolder.pcsBinding.necktieBadge.setVisibility(View.GONE)
        if (cartItemViewHolder.pcsPrd == null) {
            return
        }
        var newOption = true
        // When necktie is true, the stored list is sent unchanged; otherwise this holder's
        // quantity is merged into it first.
        if (!necktie) {
            var promInfo: PcsPrdDtlPromInfo? = null
            if (selectedOptions.size > 0) {
                for (i in selectedOptions.indices) {
                    // Matching uses the holder's optNo, but new entries take their option number
                    // from pcsPrd, and each match gets the holder's current qty. For example, an
                    // entry "OPT1" at "1" plus a holder for "opt1" at 3 becomes "3", and nothing
                    // is added.
                    if (cartItemViewHolder.optNo.equals(selectedOptions[i]?.prdOptNo, ignoreCase = true)) {
                        newOption = false
                        selectedOptions[i]?.prdQty = cartItemViewHolder.amt.qty.toString()
                    }
                }
                if (newOption) {
                    // An entry is added only when pcsPrd has both prdNo and prdOptNo; otherwise
                    // the request goes out without this holder.
                    if (cartItemViewHolder.pcsPrd?.prdNo != null && cartItemViewHolder.pcsPrd?.prdOptNo != null) {
                        promInfo = buildPromInfo(cartItemViewHolder.pcsPrd?.prdNo!!, cartItemViewHolder.pcsPrd?.prdOptNo!!, cartItemViewHolder.amt.qty.toString())
                    }
                    if (promInfo != null) {
                        selectedOptions.add(promInfo)
                    }
                }
            } else { // 기존에는 아무것도 없는 경우
                // With an empty list, the same non-null rule decides whether this holder becomes
                // the first entry.
                if (cartItemViewHolder.pcsPrd?.prdNo != null && cartItemViewHolder.pcsPrd?.prdOptNo != null) {
                    promInfo = buildPromInfo(cartItemViewHolder.pcsPrd?.prdNo!!, cartItemViewHolder.pcsPrd?.prdOptNo!!, cartItemViewHolder.amt.qty.toString())
                }
                if (promInfo != null) {
                    selectedOptions.add(promInfo)
                }
            }
        }
        // The field list itself is attached, so the request carries every option merged so far,
        // not only this holder's.
        necktieInfo.prdDtlPromInfoListReq.prdDtlPromInfoList = selectedOptions
        necktieInfo.productDtlRes = prd
        val necktieSubscribe = RetrofitClient.newInstance().getLDFService()
            .getNecktiePrdDtlPromInfoAjax(necktieInfo)
            .retryWhen(RetryWithDelay(3, 100))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { cammergePrdDtl ->
                    // 요청 수행 후 응답 통지용
                    if (!cammergePrdDtl.isPcsNullCheck) {
                        // Responses flagged isPcsNullCheck are dropped without any notice to
                        // subscribers.
                        amtFormSubject.onNext(cammergePrdDtl)
                    }
                }
            ) { t -> Logger.e(t?.toString()) }
        disposables.add(necktieSubscribe)
    }

    /**
     * 선택된 옵션별 가격 정보를 관리하기 위한 코드
     * @param cartItemViewHolder
     */
    fun requestPriceForOption(cartItemViewHolder: CartOptionView) {
        // qty and pcsPrd are read before the null check; a null pcsPrd returns without sending a
        // request.
        val prdQty = cartItemViewHolder.amt.qty.toString()
        val optPrd = cartItemViewHolder.pcsPrd
        if (cartItemViewHolder.pcsPrd == null ) {
            return
        }
        val priceSubscribe = RetrofitClient.newInstance().getLDFService()
            .getPrdDtlPromInfoAjaxForPrice(optPrd, prdQty)
            .retryWhen(RetryWithDelay(3, 100))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { cammergePrdDtl ->
                    // 요청 수행 후 응답 통지용
                    if (!cammergePrdDtl.isPcsNullCheck) {
                        // The callback writes straight into the views and fields of the holder
                        // passed in, even if the response arrives later.
                        cartItemViewHolder.pcsBinding.salePriceText.setText(cammergePrdDtl.saleUntPrc)
                        cartItemViewHolder.pcsBinding.globalPriceText.setText(
                            cammergePrdDtl.getSaleUntPrcGlbl(context)
                        )
                        // The SRP and global discount amounts are kept on the holder, and
                        // priceUpdatedSubject then tells subscribers to read them.
                        cartItemViewHolder.pcsSrpAmt = cammergePrdDtl.prdDtlPromList
                            .prdDtlDscntInfo
                            .srpDscntAmt
                        cartItemViewHolder.pcsCrcAmt = cammergePrdDtl.prdDtlPromList
                            .prdDtlDscntInfo
                            .glblDscntAmt
                        priceUpdatedSubject.onNext(true)
                    }
                }
            ) { t -> Logger.e(t?.toString()) }
        disposables.add(priceSubscribe)
    }

    /**
     * 가격 정보를 조회함
     *
     * @param optNo 옵션 번호
     */
    fun requestOptionPrice(
        optNo: String?,
        qty: Int,
        optAmntRequest: PrdOptPrcRequest?
    ) {
        // The quantity is set on a new PrdOptPrcRequest built from optAmntRequest, not on
        // optAmntRequest itself.
        val prdOptRequest = PrdOptPrcRequest(optAmntRequest)
        prdOptRequest.qty = qty
        // The emitted Triple echoes optNo (an empty string if null) and the requested qty
        // alongside the price. This lets a subscriber tell which option and quantity a result
        // belongs to when several requests are in flight.
        val optSubscribe = RetrofitClient.newInstance().getLDFService()
            .getPrdOptPrc(prdOptRequest)
            .retryWhen(RetryWithDelay(3, 100))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result->
                    qtyChangeSubject.onNext(Triple(optNo?:"", qty, result))
                },
                { t -> Logger.e(t?.toString()) }
            )
        disposables.add(optSubscribe)
    }
    /**
     * 장바구니에 추가하기 위해
     *
     * @param cartInfoRequest
     * @param title
     * @param prdNm
     * @param searchWord
     * @param prdNo
     */
    fun requestCartRegister(
        cartInfoRequest: CartInfoRequest,
        title: String,
        prdNm: String,
        searchWord: String,
        prdNo: String,
        product: Product?
    ) {
        // Only success triggers the add-to-cart analytics lookup, with a null payment type and
        // loggedIn false. A failure shows failCausDesc, and a null procRslt does nothing.
        val cartSubscribe = RetrofitClient.newInstance().getLDFService()
            .registCartPrd(cartInfoRequest)
            .retryWhen(RetryWithDelay(3, 100))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val rslt = response.procRslt
                    if (rslt != null) {
                        if (rslt.isSuccess) {
                            val cartInfoList = cartInfoRequest.cartInfoList
                            requestCartInfo(cartInfoList, AnalyticsEvent.EVENT_ADD_TO_CART.eventName)
                        } else {
                            showFailDialog(rslt.failCausDesc)
                        }
                    }
                }
            ) { t -> Logger.e(t?.toString()) }
        disposables.add(cartSubscribe)
    }
    /**
     * 주문용 옵션 정보가 들어 있는 경우 옵션 리스트를 획득하기 위해
     *
     * @param prdChocOptItem
     */
    fun requestOptionList(prdChocOptItem: PrdChocOptItem?) {
        // The four item fields pass through as given, or as null when prdChocOptItem is null.
        // Responses without procRslt are not forwarded.
        val prdOptSubscribe = RetrofitClient.newInstance().getLDFService()
            .getPrdChocOpt2List(
                prdChocOptItem?.prdNo,
                prdChocOptItem?.prdOptGrpCd,
                prdChocOptItem?.prdOptItemCd,
                prdChocOptItem?.addInptVal)
            .retryWhen(RetryWithDelay(3, 100))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resultList->
                    if (resultList.procRslt != null) {
                        optionListSubject.onNext(resultList)
                    }
                },
                { t -> Logger.e(t?.toString()) }
            )
        disposables.add(prdOptSubscribe)
    }
    /**
     * 주문 전 주문 상태 체크
     *
     * @param list
     */
    fun requestOrderCheck(list: List<CartInfoItem>) {
        // CartUtils.buildCartJson turns the cart items into the body of the pre-order check.
        val request = CartUtils.buildCartJson(list)
        val checkSubscribe = RetrofitClient.newInstance().getLDFService()
            .setOrderRsBf7(request)
            .retryWhen(RetryWithDelay(3, 100))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { checkResult ->
                    if (checkResult != null) {
                        // On success, the order result URL is posted before orderCheckedSubject
                        // fires, so subscribers get the signal after navigation has been
                        // requested.
                        if (checkResult.isSuccess) {
                            val url = DefineUrl.getOrderResultUrl(context)
                            EventBus.getDefault().post(UrlEvent(url))
                            orderCheckedSubject.onNext(true)
                        } else {
                            // The failure code picks the dialog's action. "FO_PD_rsv_alert_0001"
                            // and "mc_display_freeorder.alert_p002" only dismiss,
                            // "FO_PD_rsv_alert_0008" and "mc_display_freeorder.alert_p003" open
                            // passport registration, and "mc_display_freeorder.alert_p001" opens
                            // login. Any other code falls to ACTION_SHOP, which only dismisses.
                            val code = checkResult.isEmptyFailCausCd()
                            val message = checkResult.failCausDesc()
                            when (code) {
                                "FO_PD_rsv_alert_0001" -> {
                                    showErrorDialog(message, ACTION_RETRY)
                                }
                                "FO_PD_rsv_alert_0008" -> {
                                    showErrorDialog(message, ACTION_LOGIN)
                                }
                                "mc_display_freeorder.alert_p001" -> {
                                    showErrorDialog(message, ACTION_SUBMIT)
                                }
                                "mc_display_freeorder.alert_p002" -> {
                                    showErrorDialog(message, ACTION_RETRY)
                                }
                                "mc_display_freeorder.alert_p003" -> {
                                    showErrorDialog(message, ACTION_LOGIN)
                                }
                                else -> {
                                    showErrorDialog(message, ACTION_SHOP)
                                }
                            }
                        }
                    }
                }
            ) { t -> Logger.e(t?.toString()) }
        disposables.add(checkSubscribe)
    }
    /**
     * 필요에 따라 장바구니 화면을 갱신하기 위해 사용함
     *
     * @param refreshFlag
     */
    fun setRefreshFlag(refreshFlag: Boolean) {
        // Only records the value in refreshFlag; no screen refresh happens here.
        this.refreshFlag = refreshFlag
    }

    fun setCheckoutFlag(checkoutFlag: Boolean) {
        this.checkoutFlag = checkoutFlag
    }

    // 각종 팝업 처리
    /**
     * 오류 메시지 화면 전달용
     * @param message
     */
    fun showFailDialog(message: String?) {
        // The confirm button has no listener, so tapping it just closes the dialog. The appcompat
        // AlertDialog needs a context with an AppCompat theme.
        val alertDialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(StringIds.confirm, null)
            .create()
        alertDialog.show()
    }

    /**
     * 화면 전이를 위한 오류 메시지 처리
     * @param message
     */
    private fun showErrorDialog(message: String?, action: Int) {
        val res = context.resources
        var alertMessage = message
        // An empty or null message falls back to the fixed Korean reservation error text.
        if (TextUtils.isEmpty(message)) {
            alertMessage = "예약 신청시 오류가 발생했습니다"
        }
        // The dialog is not cancelable, so the user must tap cancel or confirm. Cancel always just
        // closes it, and confirm posts a URL only for ACTION_SUBMIT or ACTION_LOGIN.
        val alertDialog = AlertDialog.Builder(context)
            .setMessage(alertMessage)
            .setNegativeButton(res.getString(StringIds.cancel), null) // 오류 메시지에 따라 적절한 화면으로 이동
            .setPositiveButton(StringIds.confirm) { dialog, which ->
                if (action == ACTION_SUBMIT) {
                    val loginUrl = DefineUrl.getLoginUrl(context)
                    EventBus.getDefault().post(UrlEvent(loginUrl))
                } else if (action == ACTION_LOGIN) {
                    val smsUrl = DefineUrl.getPassportRegUrl(context)
                    EventBus.getDefault().post(UrlEvent(smsUrl))
                } else {
                    dialog.dismiss()
                }
            }
            .setCancelable(false)
            .create()
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
    }
}

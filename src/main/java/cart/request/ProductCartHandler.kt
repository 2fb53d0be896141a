/*
 * Adds products to the cart, starts direct checkout, and handles restock-notice and wishlist
 * requests for a screen, reporting ecommerce analytics along the way. The public entry points
 * choose a path from the product type code, the option flags, and the login and adult state. Every
 * server call built here wraps a service call and a DefaultCallback in a DataFetcher, then passes
 * it to the inherited execute and calls request on it. Results either show the confirmation dialog
 * and refresh the basket count, or show failure text through updateMenuTitle; navigation is posted
 * on EventBus as a UrlEvent or PopupInfo. Shared state is the activity, the mutable title and the
 * service held by BasketCountPresenter.
 */
package cart.request

import app.analytics2.AnalyticsEvent
import android.app.Dialog
import android.text.TextUtils
import android.util.Log
import app.cartoption.CartOptionDialog
import app.link.UrlEvent
import app.model.PopupInfo
import app.res.ResourceIds
import basket.BasketCountPresenter
import basket.OrderCheckPresenter
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest
import com.renlavel.lottedutyfree.common.cart.data.response.CartLayerPop
import com.renlavel.lottedutyfree.common.cart.data.response.PkgPrdListItem
import com.renlavel.lottedutyfree.common.cart.data.response.PrdRwhsgNtcRegYnInfoResponse
import com.renlavel.lottedutyfree.common.cart.data.response.RegisterCartPrdResponse
import com.renlavel.lottedutyfree.common.cart.data.response.ResPkgPrdInfoList
import com.renlavel.lottedutyfree.common.cart.popup.data.CartOptionDialogData
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.data.dto.adult.CommonAdult
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.data.network.core.Http
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.scriptservice.ScriptServiceCall
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request.TpSctCdRequest
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.TpSctCdResponse
import dialogs.MessageDialog
import org.greenrobot.eventbus.EventBus
import popup.PopupWebViewDialog
import retrofit2.Call
import retrofit2.Response
import analytics2.AnalyticsTracker
import analytics2.EcommerceItemBundles
import analytics2.ProductItemGaInfo

/**
 * cart request handler
 */
class ProductCartHandler(
    private val activity: BaseActivity?,
    service: LDFService?,
    private var title: String?
) : BasketCountPresenter(
    activity, service
) {

    /**
     * Attached to the option dialog opened by showCartOptionDialog. When that dialog reports an
     * added item, it shows the same confirmation that handleRegisterResult shows on success and
     * refreshes the basket count through the owning handler.
     */
    private class CartOptionListener(private val handler: ProductCartHandler) : CartOptionDialog.OnAddToCartListener {
        override fun onAddToCart() {
            MessageDialog(handler.activity, 3, true).show()
            handler.fetchBasketCount()
        }
    }

    /**
     * Receives the product info response requested by fetchProductInfoForGa and turns it into an
     * analytics event. The request carries the cart lines that were sent, so their values can fill
     * gaps in the response. The sourceCode is passed unchanged to buildFromCart.
     */
    private class ProductInfoCallback(
        private val request: CartInfoRequest?,
        private val sourceCode: String?,
        private val eventName: String?,
        private val handler: ProductCartHandler
    ) : DefaultCallback<TpSctCdResponse>() {
        override fun onResponse(response: TpSctCdResponse) {
            val productItemGaInfo = ProductItemGaInfo()
            // This fallback reads only the first cart line. If the request is null or its list is
            // empty, getOrNull yields null and srpDscntAmt stays empty.
            if (response.srpDscntAmt.isNullOrEmpty()) { // Obtained from addCart request parameters
                response.srpDscntAmt = request?.cartInfoList?.getOrNull(0)?.dscntAmt
            }
            val responseList: MutableList<TpSctCdResponse> = mutableListOf(response)
            val productItemList = productItemGaInfo.buildFromCart(responseList, request?.cartInfoList, sourceCode)
            // A wishlist event logs a wish bundle built from the ProductItemGaInfo instance that
            // buildFromCart was called on, not from the returned list. Every other event name goes
            // through sendAnalytics with the list.
            if (eventName == AnalyticsEvent.EVENT_ADD_TO_WISHLIST.eventName) {
                AnalyticsTracker.logEvent(eventName, EcommerceItemBundles.buildWishBundle(productItemGaInfo))
            } else {
                handler.sendAnalytics(productItemList, eventName)
            }
        }

        /**
         * Failures are only logged, so no analytics event is sent for this product.
         */
        override fun onError(call: Call<TpSctCdResponse>, response: Response<TpSctCdResponse>?, t: Throwable) {
            Logger.error(t.message)
        }
    }

    companion object {
        /**
         * Used as the log tag in requestRestockNotice.
         */
        private val TAG: String = ProductCartHandler::class.java.simpleName
    }

    /**
     * The title set here is read later by showCartOptionDialog, which opens no dialog while it is
     * null. It is also read by requestAdultCheck for the return URL and by the logged-out branch
     * of requestRestockNotice.
     */
    fun setTitle(title: String?) {
        this.title = title
    }

    /**
     * Picks the cart path by type code. "01" and "04" are simple products. An option product whose
     * optionSelected is "Y" is registered directly, and any other option product opens the option
     * dialog. A non-option product goes through registerCartProductWithOption. "02" is a package
     * product. Any other code does nothing. Offline-exclusive products get a message instead of
     * registration on every path except the option dialog.
     */
    fun addToCart(product: Product, isAnimation: Boolean, title: String, searchWord: String) {
        // prdkndCd is the product name when animating and empty otherwise, and it is passed on
        // only to the registration calls.
        val prdkndCd = if (isAnimation) product.prdNm else ""
        val isOfflineExclsvPrdYn = product.isOfflineExclsvPrdYn
        val isOptionProduct = "Y".equals(product.prdOptYn, ignoreCase = true)
        // matches requires the whole string to match, so "01" and "04" qualify but "014" does not.
        val simpleProduct = product.prdTpSctCd.matches("(01|04)".toRegex())
        if (simpleProduct) {

            if (isOptionProduct) {

                if ("Y" == product.optionSelected) {
                    if (isOfflineExclsvPrdYn) {
                        updateMenuTitle(activity?.getString(ResourceIds.offlineExclusiveProductMessage))
                    } else {
                        addSingleProductToCart(product)
                    }
                } else {
                    showCartOptionDialog(product, isAnimation, title, searchWord, false)
                }

            } else {

                if (isOfflineExclsvPrdYn) {
                    updateMenuTitle(activity?.getString(ResourceIds.offlineExclusiveProductMessage))
                } else {
                    registerCartProductWithOption(product, title, prdkndCd, searchWord)
                }
            }

        } else {

            // Only reached for codes other than "01" and "04". Package registration happens only
            // for "02", compared without regard to case.
            if (product.prdTpSctCd.equals("02", ignoreCase = true)) {

                if (isOfflineExclsvPrdYn) {
                    updateMenuTitle(activity?.getString(ResourceIds.offlineExclusiveProductMessage))
                } else {
                    registerCartPackageProduct(product, title, prdkndCd!!, searchWord)
                }
            }
        }
    }

    /**
     * Builds a one-line cart request body for a quantity of one with ordPrdKndCd "01". The same
     * product.dscntAmt feeds both dscntAmt as text and prcAmt as a Double; for example 12.5
     * becomes "12.5" and 12.5.
     */
    private fun createCartInfoList(product: Product): MutableList<CartInfoItem> {
        val carInfoItems: MutableList<CartInfoItem> = ArrayList()
        val cartInfoItem = CartInfoItem()
        cartInfoItem.prdNo = product.prdNo
        cartInfoItem.prdOptNo = product.prdOptNo
        cartInfoItem.ordQty = "1"
        cartInfoItem.erpPrdNo = product.erpPrdNo
        cartInfoItem.ordPrdKndCd = "01"
        cartInfoItem.nrmCatNo = product.nrmCatNo
        cartInfoItem.erpBrndCd = product.erpBrndcCd
        cartInfoItem.brndNo = product.brndNo
        cartInfoItem.srpUntPrc = product.saleUntPrc
        cartInfoItem.prdTpSctCd = product.prdTpSctCd
        cartInfoItem.dscntAmt = product.dscntAmt.toString()
        cartInfoItem.prcAmt = product.dscntAmt.toDouble()
        // An empty or null ospcStockGrpNo is not copied, so the item keeps its default for that
        // field.
        if (product.ospcStockGrpNo != null && product.ospcStockGrpNo!!.isNotEmpty()) {
            cartInfoItem.ospcStockGrpNo = product.ospcStockGrpNo
        }
        carInfoItems.add(cartInfoItem)
        return carInfoItems
    }

    /**
     * Asks the server for the option layer data of the product, then opens the option dialog.
     * isSimple is false when called from addToCart and true when called from addToCartSimple, and
     * it is passed through to the dialog data.
     */
    private fun showCartOptionDialog(product: Product, isAnimation: Boolean, title: String?, searchWord: String?, isSimple: Boolean) {
        val service = getService()
        var call: DataFetcher<*>? = null
        if (service != null) {
            call = DataFetcher(
                service.cartLayerPop(product.prdNo, null, null, null, null),
                object : DefaultCallback<CartLayerPop>(LoadingDialog.create(activity)) {
                    override fun onResponse(response: CartLayerPop) {
                        // The dialog needs both prd and prdDtlProm. If either is missing, the
                        // result code decides whether an error message is shown.
                        if (response.prd != null && response.prdDtlProm != null) {
                            var cartOptionDialog: CartOptionDialog? = null
                            if (activity != null) {
                                // Reads the handler's title property, which the parameter named
                                // title hides here. The dialog is built only when both the
                                // activity and this property are non-null; the parameter title is
                                // passed separately, defaulting to empty.
                                val handlerTitle = this@ProductCartHandler.title
                                if (handlerTitle != null) {
                                    cartOptionDialog = CartOptionDialog(CartOptionDialogData(activity, handlerTitle, response, product, isAnimation, title.orEmpty(), searchWord.orEmpty(), isSimple))
                                }
                            }
                            if (cartOptionDialog != null) {
                                try {
                                    // The listener is attached after show. If show throws, the
                                    // exception is logged and no listener is set.
                                    cartOptionDialog.show(activity!!.supportFragmentManager, "CartOptionDialog")
                                    cartOptionDialog.setAddToCartListener(CartOptionListener(this@ProductCartHandler))
                                } catch (e: Exception) {
                                    Logger.logException(e.message + ", " + android.util.Log.getStackTraceString(e))
                                }
                            }
                        } else {
                            // Only a result code other than "0" shows failCausDesc. With code "0"
                            // and missing data, nothing is shown at all.
                            if ("0" != response.procRslt.procRsltCd) {
                                updateMenuTitle(response.procRslt.failCausDesc)
                            }
                        }
                    }

                    override fun onError(call: Call<CartLayerPop>, response: Response<CartLayerPop>?, t: Throwable) {
                    }
                },
                activity
            )
        }
        // The execute-then-request pair here follows every DataFetcher built in this class.
        if (call != null) {
            execute(call)
            call.request()
        }
    }

    /**
     * Registers a package product by prdNo alone, then reports the result through
     * handleRegisterResult.
     */
    private fun registerCartPackageProduct(product: Product, title: String?, prdkndCd: String?, searchWord: String?) {
        val service = getService()
        var call: DataFetcher<*>? = null
        if (service != null) {
            call = DataFetcher(
                service.registCartPackagePrd(product.prdNo, null, null, null, null),
                object : DefaultCallback<RegisterCartPrdResponse>(
                    LoadingDialog.create(activity)
                ) {
                    override fun onResponse(response: RegisterCartPrdResponse) {
                        handleRegisterResult(response, product, title, prdkndCd, searchWord)
                        // Analytics for the package contents are requested only when the
                        // registration result code is "0".
                        if ("0" == response.procRsltCd) {
                            addPackageProductsToCart(product)
                        }
                    }

                    override fun onError(call: Call<RegisterCartPrdResponse>, response: Response<RegisterCartPrdResponse>?, t: Throwable) {
                    }
                },
                activity
            )
        }
        if (call != null) {
            execute(call)
            call.request()
        }
    }

    /**
     * Registers a non-option simple product by prdNo, ospcStockGrpNo and prdOptNo.
     */
    private fun registerCartProductWithOption(product: Product?, title: String?, prdkndCd: String?, searchWord: String?) {
        val service = getService()
        var call: DataFetcher<*>? = null
        if (service != null) {
            call = DataFetcher(
                service.registCartPrdOptN(
                    product?.prdNo,
                    product?.ospcStockGrpNo,
                    null,
                    product?.prdOptNo,
                    null,
                    null,
                    null
                ),
                object : DefaultCallback<RegisterCartPrdResponse>(LoadingDialog.create(activity)) {
                    override fun onResponse(response: RegisterCartPrdResponse) {
                        // The script call, the result handling and the analytics request below all
                        // run whether or not procRsltCd is "0".
                        ScriptServiceCall().callScriptCartPrd(product)
                        handleRegisterResult(response, product, title, prdkndCd, searchWord)
                        if (product != null) {
                            val request = CartInfoRequest()
                            request.cartInfoList = createCartInfoList(product)
                            // Passes null as the source code, overriding the default of "" that
                            // registerCartProduct relies on.
                            fetchProductInfoForGa(product.prdNo, request, AnalyticsEvent.EVENT_ADD_TO_CART.eventName, null)
                        }
                    }

                    override fun onError(call: Call<RegisterCartPrdResponse>, response: Response<RegisterCartPrdResponse>?, t: Throwable) {
                        Log.e("??", "")
                    }
                },
                activity
            )
        }
        if (call != null) {
            execute(call)
            call.request()
        }
    }

    /**
     * Of its parameters, only response is read. A result code of "0" shows the confirmation and
     * refreshes the basket count. A null response, or any other code, shows failCausDesc, which is
     * null for a null response.
     */
    private fun handleRegisterResult(response: RegisterCartPrdResponse?, product: Product?, title: String?, prdkndCd: String?, searchWord: String?) {
        if ("0" == response?.procRsltCd) {
            if (activity != null) {
                MessageDialog(activity, 3, true).show()
            }
            fetchBasketCount()
        } else {
            updateMenuTitle(response?.failCausDesc)
        }
    }

    /**
     * Fetches the member products of a package and logs one add-to-cart event for them. Unlike the
     * registration calls, its callback is built without a LoadingDialog.
     */
    private fun addPackageProductsToCart(product: Product) {
        val productService = getService()
        var call: DataFetcher<*>? = null
        if (productService != null) {
            call = DataFetcher(
                productService.getAfPkgPrdInfoListAjax(product.prdNo),
                object : DefaultCallback<ResPkgPrdInfoList>() {
                    override fun onResponse(response: ResPkgPrdInfoList) {
                        val gaPrdInfoListItemList = response.pkgPrdInfo.gaPrdInfoList

                        val newItemList: MutableList<PkgPrdListItem> = ArrayList()
                        var item: PkgPrdListItem
                        for (item1: PkgPrdListItem in gaPrdInfoListItemList) {
                            item = item1
                            // Drops members whose erpPrdNo is null, empty or "0"; for example, the
                            // values "", "0" and "A1" keep only "A1".
                            if (!item.erpPrdNo.isNullOrEmpty() && "0" != item.erpPrdNo) {
                                newItemList.add(item)
                            }
                        }

                        val productItems = ProductItemGaInfo().buildFromPkgPrd(newItemList)
                        sendAnalytics(productItems, AnalyticsEvent.EVENT_ADD_TO_CART.eventName)
                    }

                    override fun onError(call: Call<ResPkgPrdInfoList>, response: Response<ResPkgPrdInfoList>?, t: Throwable) {
                    }
                },
                activity
            )
        }
        if (call != null) {
            execute(call)
            call.request()
        }
    }

    /**
     * A null event name is logged as an empty string.
     */
    private fun sendAnalytics(productItems: List<ProductItemGaInfo>, eventName: String?) {
        val bundle = EcommerceItemBundles.buildProductListBundle(productItems)
        AnalyticsTracker.logEvent(eventName.orEmpty(), bundle)
    }

    /**
     * Requests the product's analytics data by prdNo and hands the answer to ProductInfoCallback.
     * The request supplies cart lines for the discount fallback and may be null, as it is from
     * addToWishlist. sourceCode defaults to "" for registerCartProduct, while other callers pass
     * null or a fixed label.
     */
    private fun fetchProductInfoForGa(prdNo: String?, request: CartInfoRequest?, eventName: String?, sourceCode: String? = "") {
        val service = getService()
        val requestModel = TpSctCdRequest(prdNo)
        var call: DataFetcher<*>? = null
        if (service != null) {
            call = DataFetcher(
                service.getProductInfoForGaAjax(requestModel),
                ProductInfoCallback(request, sourceCode, eventName, this),
                activity
            )
        }
        if (call != null) {
            execute(call)
            call.request()
        }
    }

    /**
     * Handles the direct-purchase path. General products, as decided by Prd.isGeneralPrd, either
     * open the option dialog in simple mode or go straight to OrderCheckPresenter with a one-line
     * selection. Other types do nothing, and no offline-exclusive check is made here.
     */
    fun addToCartSimple(product: Product, isAnimation: Boolean, title: String, searchWord: String) {
        val isOptionProduct = "Y".equals(product.prdOptYn, ignoreCase = true)
        val simpleProduct = Prd.isGeneralPrd(product.prdTpSctCd)
        if (simpleProduct) {
            if (isOptionProduct) {
                showCartOptionDialog(product, isAnimation, title, searchWord, true)
            } else {
                OrderCheckPresenter(activity, product.prdNo, product.prdOptNo).loadShipInfo(createSelectedOptionList(product))
            }
        }
    }

    /**
     * Always returns a list holding exactly one item. For a null product, that item is an empty
     * CartInfoItem.
     */
    private fun createSelectedOptionList(product: Product?): MutableList<CartInfoItem?> {
        val selectedOptionList: MutableList<CartInfoItem?> = ArrayList<CartInfoItem?>()
        val selOpt = CartInfoItem()
        if (product != null) {
            selOpt.prdNo = product.prdNo
            selOpt.ordQty = "1"
            selOpt.prdOptYn = product.prdOptYn
            selOpt.erpPrdNo = product.erpPrdNo
            selOpt.prdOptNm = ""
            selOpt.prdOptNo = product.prdOptNo
        }
        selectedOptionList.add(selOpt)
        return selectedOptionList
    }

    /**
     * Uses -1 as the request code, which reaches the UrlEvent only when the user is not logged in.
     */
    fun checkRestockNotice(product: Product?) {
        if (product != null) {
            requestRestockNotice(product.prdNo, product.prdOptNo, product.adltPrdYn, -1)
        }
    }

    /**
     * Starts the restock-notice flow, then logs the wishlist event whatever that flow decides. If
     * both category path fields are present, the event is built locally from the product.
     * Otherwise the product info is fetched first, with the fixed label as the source code.
     */
    fun addToWishlist(product: Product?, requestCode: Int) {
        if (product != null) {
            requestRestockNotice(product.prdNo, product.prdOptNo, product.adltPrdYn, requestCode)
            val categoryPathNm = product.categoryPathNm
            val categoryPathNo = product.categoryPathNo
            if (!categoryPathNm.isNullOrEmpty() && !categoryPathNo.isNullOrEmpty()) {
                val productItem = ProductItemGaInfo()
                productItem.fillFromProduct(product, "재입고알림")
                AnalyticsTracker.logEvent(AnalyticsEvent.EVENT_ADD_TO_WISHLIST.eventName, EcommerceItemBundles.buildWishBundle(productItem))
            } else {
                fetchProductInfoForGa(product.prdNo, null, AnalyticsEvent.EVENT_ADD_TO_WISHLIST.eventName, "재입고알림")
            }
        }
    }

    /**
     * Logged-in users go through an adult gate for products whose adltPrdYn is "Y". If the
     * birthday says adult but the user is not certified, certification starts. If the birthday
     * says not adult, the user gets a message. In both cases the flow stops there. Otherwise the
     * server's registration status decides which popup appears. Logged-out users are sent to the
     * order URL instead.
     */
    fun requestRestockNotice(prdNo: String?, prdOptNo: String?, adltPrdYn: String?, requestCode: Int) {
        Logger.log(TAG, "prdNo:$prdNo, prdOptNo:$prdOptNo, adltPrdYn:$adltPrdYn")
        val loginSession = LotteApplication.getInstance().loginSession
        if (loginSession != null && loginSession.isLogin) {
            if ("Y".equals(adltPrdYn, ignoreCase = true)) {
                if (loginSession.isBirthDayIsAdult) {
                    if (!loginSession.isAdultCertified) {
                        requestAdultCheck()
                        return
                    }
                } else {
                    updateMenuTitle(activity?.getString(ResourceIds.notAdultMessage))
                    return
                }
            }
            val service = getService()
            var call: DataFetcher<*>? = null
            if (service != null) {
                call = DataFetcher(
                    service.getReqPrdRwhsgNtcRegYnInfo(prdNo, prdOptNo),
                    object : DefaultCallback<PrdRwhsgNtcRegYnInfoResponse>(
                        LoadingDialog.create(activity)
                    ) {
                        override fun onResponse(res: PrdRwhsgNtcRegYnInfoResponse) {
                            val procRslt = res.procRslt
                            // A null procRslt leaves the user with no feedback.
                            if (procRslt != null) {
                                if (procRslt.isSuccess) {
                                    // A value of "Y" means the product is already registered, so
                                    // the matching web popup is shown instead of a new request.
                                    if ("Y".equals(res.reqPrdRwhsgNtcRegYnInfo.rwhsgNtcRegYn, ignoreCase = true)) {
                                        showAlertDialog(DefineUrl.getBaseUrlNoLang(activity, false) + "/product/webViewRwhsgNtcRegPopup")
                                    } else { // 20개 이상이면 팔업오픈
                                        // The count is compared after toInt; for example, 20 opens
                                        // the count-limit popup, while 19 posts a PopupInfo for
                                        // the restock request page.
                                        if (res.reqPrdRwhsgNtcRegYnInfo.rwhsgNtcRegCnt.toInt() >= 20) {
                                            showAlertDialog(DefineUrl.getBaseUrlNoLang(activity, false) + "/product/webViewRwhsgNtcRegCntPopup")
                                        } else {
                                            val url = buildRestockUrl(prdNo, prdOptNo)
                                            EventBus.getDefault().post(PopupInfo(url))
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(res.procRslt.failCausDesc)) {
                                        updateMenuTitle(res.procRslt.failCausDesc)
                                    } else {
                                        updateMenuTitle(activity?.getString(ResourceIds.requestFailedMessage))
                                    }
                                }
                            }
                        }

                        override fun onError(call: Call<PrdRwhsgNtcRegYnInfoResponse>, response: Response<PrdRwhsgNtcRegYnInfoResponse>?, t: Throwable) {
                            updateMenuTitle(activity?.getString(ResourceIds.requestFailedMessage))
                        }
                    },
                    activity
                )
            }
            if (call != null) {
                execute(call)
                call.request()
            }
        } else {
            // The URL is built from adltPrdYn and the handler's title, and the event carries the
            // caller's request code.
            val url = DefineUrl.getOrderUrl(activity, null, adltPrdYn, title)
            val event = UrlEvent(url)
            event.setRequestCode(requestCode)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * If the inherited service is missing, a new LDFService is created from Http's Retrofit
     * instance and stored before use.
     */
    fun requestAdultCheck() {
        if (getService() == null) {
            setService(Http.getRetrofit().create(LDFService::class.java))
        }
        val service = getService()
        var call: DataFetcher<*>? = null
        if (service != null) {
            call = DataFetcher(
                service.getAdultCheck(),
                object : DefaultCallback<CommonAdult>() {
                    override fun onResponse(response: CommonAdult) {
                        // A result detail code of "00", compared without regard to case, leads to
                        // the certification URL built with the handler's title. Any other code
                        // shows resultMsg only when it is non-empty and is otherwise ignored.
                        if (!TextUtils.isEmpty(response.resultDtlCd) && "00".equals(response.resultDtlCd, ignoreCase = true)) {
                            val url = DefineUrl.buildReturnUrl(response.resultUrl, title)
                            EventBus.getDefault().post(UrlEvent(url))
                        } else if (!TextUtils.isEmpty(response.resultMsg)) {
                            updateMenuTitle(response.resultMsg)
                        }
                    }

                    override fun onError(call: Call<CommonAdult>, response: Response<CommonAdult>?, t: Throwable) {
                    }
                },
                activity
            )
        }
        if (call != null) {
            execute(call)
            call.request()
        }
    }

    /**
     * Wraps the single cart line in a request and passes the product name in the title position,
     * with an empty kind code and search word.
     */
    private fun addSingleProductToCart(product: Product) {
        val req = CartInfoRequest()
        req.cartInfoList = createCartInfoList(product)
        registerCartProduct(req, "", product.prdNm, "", product)
    }

    /**
     * Sends the prepared cart request. On success, the same request object goes to
     * fetchProductInfoForGa so its discount can fill the analytics data; then the confirmation is
     * shown and the basket count is refreshed. A null procRslt produces no feedback.
     */
    private fun registerCartProduct(data: CartInfoRequest, prdKndCode: String?, title: String?, searchWord: String?, product: Product) {
        val service = getService()
        var call: DataFetcher<*>? = null
        if (service != null) {
            call = DataFetcher(
                service.registCartPrd(data),
                object : DefaultCallback<RegisterCartPrdResponse>(
                    LoadingDialog.create(activity)
                ) {
                    override fun onResponse(response: RegisterCartPrdResponse) {
                        val procRslt = response.procRslt
                        if (procRslt != null) {
                            if (procRslt.isSuccess) {
                                fetchProductInfoForGa(product.prdNo, data, AnalyticsEvent.EVENT_ADD_TO_CART.eventName)
                                if (activity != null) {
                                    MessageDialog(activity, 3, true).show()
                                }
                                fetchBasketCount()
                            } else {
                                updateMenuTitle(procRslt.failCausDesc)
                            }
                        }
                    }

                    override fun onError(call: Call<RegisterCartPrdResponse>, response: Response<RegisterCartPrdResponse>?, t: Throwable) {
                    }
                },
                activity
            )
        }
        if (call != null) {
            execute(call)
            call.request()
        }
    }

    /**
     * The path is appended with no slash of its own, unlike the popups in requestRestockNotice,
     * which add "/product/". For example, prdNo "P1" and prdOptNo "O2" give
     * "<base>product/prdRwhsgNtcReq?prdNo=P1&prdOptNo=O2&dvcSctArea=webView". A null argument is
     * formatted as the text "null".
     */
    private fun buildRestockUrl(prdNo: String?, prdOptNo: String?): String {
        return String.format("%sproduct/prdRwhsgNtcReq?prdNo=%s&prdOptNo=%s&dvcSctArea=webView", DefineUrl.getBaseUrl(activity, true, false), prdNo, prdOptNo)
    }

    /**
     * A null URL is replaced by the server error URL. Without an activity, nothing is shown.
     */
    private fun showAlertDialog(alertUrl: String?) {
        var webViewDialog: Dialog? = null
        if (activity != null) {
            webViewDialog = PopupWebViewDialog(activity, alertUrl ?: DefineUrl.getServerErrorUrl())
        }
        if (webViewDialog != null) {
            webViewDialog.show()
        }
    }
}

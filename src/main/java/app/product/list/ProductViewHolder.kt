/*
 * Base RecyclerView holder for product list rows that sets price, flag and button visibility and
 * handles taps on a row's buttons. Each tap handler first logs an analytics tag picked from the
 * row type and eventType. It then passes the product through color-lens, offline-exclusive, login
 * and adult checks before posting an event on the default EventBus or starting an order check.
 * Several handlers finish with fetchProductInfoForGa, whose TpSctCdCallback logs a wishlist or
 * cart ecommerce event once the extra product data arrives. Both network requests are registered
 * with requestCanceler before they start, and Row inputs are turned into Product by toProduct
 * before Product-only fields are read.
 */
package app.product.list

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.activitystack.ActivityLifecycleTracker
import app.activitystack.BeaconManager
import app.link.AdultCheckEvent
import app.link.UrlEvent
import app.model.ProductEntry
import app.model.ProductSearchItem
import app.res.ResourceIds3
import app.bundle.showAlertDialog

import basket.OrderCheckPresenter

import cartmodel.ProductItem

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels

import productview.ProductView

import analytics2.AnalyticsTracker
import analytics2.EcommerceItemBundles
import analytics2.ProductItemGaInfo

import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest
import com.renlavel.lottedutyfree.common.data.dto.OrderRsCheckInfo
import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.data.network.core.Http
import com.renlavel.lottedutyfree.network.RequestCanceler
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.CartUtils
import com.renlavel.lottedutyfree.common.util.FilterLayoutInflater
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request.TpSctCdRequest
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.TpSctCdResponse
import com.renlavel.lottedutyfree.search.result.data.Row

import retrofit2.Call
import retrofit2.Response

/**
 * 제품 리스트 아이템 ViewHolder의 부모 클래스
 * - 공통 멤버 변수, 생성자, 메소드 등을 선언한다. ex. koreanMenuNm 등
 */
abstract class ProductViewHolder(view: View, open val koreanMenuNm: String = "") : RecyclerView.ViewHolder(view) {
    /**
     * One Retrofit service per holder, shared by checkOrderStatus and fetchProductInfoForGa.
     */
    protected val ldfService: LDFService = Http.getRetrofit().create(LDFService::class.java)
    /**
     * Each DataFetcher started by this holder is passed to cancelOnDestroy before request(), so
     * every pending call is known to this single canceler.
     */
    protected val requestCanceler = RequestCanceler()
    private val defaultText = ""

    /**
     * Called only from clickOrderCheck, after the color-lens and login checks have passed. It
     * requests the order-reservation check for prdNo and prdOptNo. When the response asks for a
     * message, it shows the failure cause and stops there; otherwise it continues into
     * handleRestock with skipAdultCheck true, so the color-lens check is not run a second time.
     */
    private fun checkOrderStatus(data: ProductView, eventType: String, i: Int) {
        val fetcher = DataFetcher(ldfService.getOrderRsCheck(data.prdNo, data.prdOptNo), object : DefaultCallback<OrderRsCheckInfo>() {
            fun onOrderRsCheckSuccess(response: OrderRsCheckInfo) {
                // A true isGetProcRsltMsgYn blocks the flow with a dialog the user cannot cancel.
                // A false value goes on to the restock handling.
                if (response.isGetProcRsltMsgYn) {
                    val failMessage = response.failCausDesc()
                    val builder: AlertDialog.Builder = AlertDialog.Builder(itemView.context)
                        .setMessage(failMessage)
                        .setPositiveButton(ResourceIds3.confirm) { dialog, which -> onPositiveClick(dialog, which) }
                        .setCancelable(false)
                    val dialog: Dialog = builder.create()
                    dialog.show()
                } else {
                    handleRestock(data, eventType, i, true)
                }
            }

            // Empty handler; the positive button only closes the dialog, which AlertDialog buttons
            // do by default.
            private fun onPositiveClick(dialog: DialogInterface, which: Int) {}

            override fun onError(call: Call<OrderRsCheckInfo>, response: Response<OrderRsCheckInfo>?, t: Throwable) {}

            // The DefaultCallback success hook, which delegates to the branching above.
            override fun onResponse(response: OrderRsCheckInfo) {
                onOrderRsCheckSuccess(response)
            }
        }, itemView.context)

        // Registered before request() so the call can be cancelled from the moment it is sent.
        requestCanceler.cancelOnDestroy(fetcher)
        fetcher.request()
    }

    /**
     * Returns true when the product is a color lens and the passport flag isPsptKorean is set,
     * after showing the restriction message. It returns true even if no context is available for
     * the dialog. Every caller returns at once on true, so nothing after this check runs for such
     * products.
     */
    private fun handleColorLens(data: ProductView): Boolean {
        if (data.isColorLensPrd && LotteApplication.getInstance().isPsptKorean) {
            val context: Context? = itemView.context
            if (context != null) {
                val context1: Context = itemView.context
                val msg: String = context1.getString(ResourceIds3.colorLensRestricted)
                context.showAlertDialog(msg)
            }
            return true
        }
        return false
    }

    /**
     * Sends the user to the login page by posting a UrlEvent. When a search URL exists, that URL
     * is added as the returnurl query parameter. Only when there is no search URL and isEmptyEvent
     * is true does it store "/onSalePan/index" as BeaconManager.pendingUrl before posting the
     * plain login URL.
     */
    private fun goLogin(isEmptyEvent: Boolean) {
        val url: String = DefineUrl.getBaseUrl(itemView.context, false, true) + "/member/login"
        val searchUrl = DefineUrl.getSearchUrl()
        if (searchUrl != null && !searchUrl.isEmpty()) {
            val urlWithReturn: String = UrlUtils.withQueryParam(url, "returnurl", DefineUrl.getSearchUrl())
            val event: UrlEvent = UrlEvent(urlWithReturn)
            org.greenrobot.eventbus.EventBus.getDefault().post(event)
        } else {
            if (isEmptyEvent) {
                BeaconManager.pendingUrl = "/onSalePan/index"
            }
            val event: UrlEvent = UrlEvent(url)
            org.greenrobot.eventbus.EventBus.getDefault().post(event)
        }
    }

    /**
     * Returns false only for the pair eventType "onLineSale" with a package or necktie product.
     * For example, eventType "soldOut" gives true for any product. bindCartButtons uses it to hide
     * the restock and sold-out buttons.
     */
    private fun shouldShowRestock(data: ProductView, eventType: String): Boolean {
        return if (!(eventType == "onLineSale") || !data.isPrdPackageOrNecktie) {
            true
        } else {
            false
        }
    }

    /**
     * Requests GA product data for prdNo; TpSctCdCallback then logs eventAction with prdOptNm and
     * dscntAmt. Every caller in this class passes a null request and the wishlist action, so the
     * callback takes the wishlist branch.
     */
    private fun fetchProductInfoForGa(prdNo: String?, request: CartInfoRequest?, eventAction: String, prdOptNm: String?, dscntAmt: String?) {
        val req = TpSctCdRequest(prdNo)
        val fetcher = DataFetcher(
            ldfService.getProductInfoForGaAjax(req), TpSctCdCallback(prdOptNm, dscntAmt, eventAction, this@ProductViewHolder, request), itemView.context
        )
        requestCanceler.cancelOnDestroy(fetcher)
        fetcher.request()
    }

    /**
     * A Row is wrapped in a new Product that uses the current URL suffix. Any other ProductView is
     * cast, so a value that is neither Row nor Product throws ClassCastException here.
     */
    private fun toProduct(data: ProductView): Product {
        val urlSuffix = LotteApplication.currentUrlSuffix
        return if (data is Row) {
            Product(data, urlSuffix)
        } else {
            data as Product
        }
    }

    /**
     * Keeps the option name, discount amount, action and cart request until the response comes
     * back; holder is the enclosing view holder, which is used for cart events.
     */
    private inner class TpSctCdCallback(private val prdOptNm: String?, private val dscntAmt: String?, private val eventAction: String, private val holder: ProductViewHolder,
                                        private val request: CartInfoRequest?) : DefaultCallback<TpSctCdResponse>() {
        fun onTpSctCdResponse(response: TpSctCdResponse) {
            val prdEntity: ProductItemGaInfo = ProductItemGaInfo()
            prdEntity.fillFromTpSctCd(response, prdOptNm, dscntAmt)
            // The wishlist action builds a wish bundle. Any other action goes to sendCartEvent,
            // which builds a cart bundle instead.
            if (eventAction == AnalyticsEvent.EVENT_ADD_TO_WISHLIST.getEventAction()) {
                val bundle: Bundle = EcommerceItemBundles.buildWishBundle(prdEntity)
                AnalyticsTracker.logEvent(eventAction, bundle)
            } else {
                holder.sendCartEvent(request, prdEntity, eventAction)
            }
        }

        override fun onError(call: Call<TpSctCdResponse>, response: Response<TpSctCdResponse>?, t: Throwable) {}

        override fun onResponse(response: TpSctCdResponse) {
            onTpSctCdResponse(response)
        }
    }

    /**
     * The cart list is taken from request, so a null request passes a null list to
     * buildCartBundle; s is the analytics action name.
     */
    private fun sendCartEvent(request: CartInfoRequest?, gaInfo: ProductItemGaInfo, s: String) {
        val bundle: Bundle = EcommerceItemBundles.buildCartBundle(request?.cartInfoList, gaInfo)
        AnalyticsTracker.logEvent(s, bundle)
    }

    /**
     * Runs in this order: log a tag, convert to Product, show the offline-exclusive notice, run
     * the color-lens check unless skipAdultCheck is set, post a ProductEntry or ask for adult
     * verification, and finally fetch GA data. The early returns mean that offline-exclusive and
     * color-lens products get no ProductEntry and no GA fetch.
     */
    fun handleRestock(data: ProductView, eventType: String = "", i: Int, skipAdultCheck: Boolean = false) {
        if (data is Row) {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_RESULT_LIST_RESTOCK, label = data.prdNm)
        } else {
            // dispatch on the event type's hash, then confirm with equals
            val hashCode = eventType.hashCode()
            // A branch is taken only when both the hash and the string equality match. Any other
            // eventType, and any hash match whose string differs, logs COMMON_PRD_RESTOCK.
            if (hashCode != -2030624294) {
                if (hashCode != -1095122436) {
                    if (hashCode == 286105094 && eventType == "soldOutSub") {
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MO_RANKING_SUB, TrackingLabels.cornerLabel, "", data.prdNm
                        )
                    } else {
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.COMMON_PRD_RESTOCK, label = data.prdNm
                        )
                    }
                } else if (eventType == "") {
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.EVENT_SALE_SEARCH_RESTOCK, "" + data.lnbNm + "", "" + TrackingLabels.formatTwoDigits(i + 1), data.prdNm
                    )
                } else {
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.COMMON_PRD_RESTOCK, label = data.prdNm
                    )
                }
            } else if (eventType == "soldOut") {
                // The main ranking label combines koreanMenuNm with the product label; the
                // category label adds fixed text to productLabel.
                val cl: String = TrackingLabels.productLabel
                val labelMain: String = TrackingLabels.buildMainMenuLabel(koreanMenuNm, cl)
                val labelCategory: String = TrackingLabels.productLabel + "_\uc0c1\ud488_\uc7ac\uc785\uace0\uc54c\ub9bc"
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MO_RANKING_MAIN, labelMain, labelCategory, data.prdNm
                )
            } else {
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.COMMON_PRD_RESTOCK, label = data.prdNm
                )
            }
        }

        // The offline-exclusive check comes before the color-lens and adult checks, so such a
        // product only ever shows the restock notice.
        val product = toProduct(data)
        if (product.isOfflineExclsvPrdYn) {
            val context1: Context? = itemView.context
            if (context1 != null) {
                val context2: Context = itemView.context
                val msg: String = context2.getString(ResourceIds3.offlineExclusiveRestockNotice)
                context1.showAlertDialog(msg)
            }
            return
        }

        // skipAdultCheck true (as passed from checkOrderStatus) skips only this color-lens check;
        // the adultCode check below still applies.
        if (!skipAdultCheck && handleColorLens(data)) {
            return
        }
        // Only adultCode 0 posts a ProductEntry; any other value hands off to showAdultAuth. An
        // empty eventType also sets pendingUrl first.
        if (data.adultCode == 0) {
            if (eventType == "") {
                BeaconManager.pendingUrl = "/onSalePan/index"
            }
            val entry: ProductEntry = ProductEntry(product)
            org.greenrobot.eventbus.EventBus.getDefault().post(entry)
        } else {
            showAdultAuth(data)
        }
        // Reached from both adult branches, so the wishlist GA event is logged even when adult
        // verification was requested instead.
        fetchProductInfoForGa(product.prdNo, null, AnalyticsEvent.EVENT_ADD_TO_WISHLIST.getEventAction(), "", product.dscntAmt.toString())
    }

    /**
     * The discount text is set before the when, so the visibility chosen here is the final state
     * of discountRate. Codes: "01" shows normal price and rate; "02" shows normal price only; "03"
     * acts like "01" when logged in and shows only the description when logged out; any other code
     * hides all three.
     */
    fun bindNormalDiscountPrice(dscntPrcExpWyCd: String, discountRateText: String?, commonNormalPrice: TextView, discountRate: TextView, discountDiscription: TextView) {
        showDiscountRate(discountRate, discountRateText)
        when (dscntPrcExpWyCd) {
            "03" -> if (LotteApplication.getInstance().isLoggedInFlag) {
                commonNormalPrice.visibility = View.VISIBLE
                discountRate.visibility = View.VISIBLE
                discountDiscription.visibility = View.GONE
            } else {
                commonNormalPrice.visibility = View.GONE
                discountRate.visibility = View.GONE
                discountDiscription.visibility = View.VISIBLE
            }

            "01" -> {
                commonNormalPrice.visibility = View.VISIBLE
                discountRate.visibility = View.VISIBLE
                discountDiscription.visibility = View.GONE
            }

            "02" -> {
                commonNormalPrice.visibility = View.VISIBLE
                discountRate.visibility = View.GONE
                discountDiscription.visibility = View.GONE
            }

            else -> {
                discountDiscription.visibility = View.GONE
                commonNormalPrice.visibility = View.GONE
                discountRate.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the same code-to-visibility table as bindNormalDiscountPrice. It differs only in
     * filling the rate through showDiscountRateIfPositive.
     */
    fun bindAltDiscountPrice(dscntPrcExpWyCd: String, discountRateText: String?, commonNormalPrice: TextView, discountRate: TextView, discountDiscription: TextView) {
        showDiscountRateIfPositive(discountRate, discountRateText)
        when (dscntPrcExpWyCd) {
            "01" -> {
                commonNormalPrice.visibility = View.VISIBLE
                discountRate.visibility = View.VISIBLE
                discountDiscription.visibility = View.GONE
            }

            "02" -> {
                commonNormalPrice.visibility = View.VISIBLE
                discountRate.visibility = View.GONE
                discountDiscription.visibility = View.GONE
            }

            "03" -> if (LotteApplication.getInstance().isLoggedInFlag) {
                commonNormalPrice.visibility = View.VISIBLE
                discountRate.visibility = View.VISIBLE
                discountDiscription.visibility = View.GONE
            } else {
                commonNormalPrice.visibility = View.GONE
                discountRate.visibility = View.GONE
                discountDiscription.visibility = View.VISIBLE
            }

            else -> {
                discountDiscription.visibility = View.GONE
                commonNormalPrice.visibility = View.GONE
                discountRate.visibility = View.GONE
            }
        }
    }

    /**
     * Sets visibility from cartButtonType: 6 cart, 2 restock, 4 sold out, 1 make-reserve, 3 the
     * jjg button, 5 pre-order. Views that are only shown under a condition are reset to GONE
     * first, so a recycled holder does not keep buttons from a previous row.
     */
    fun bindCartButtons(data: ProductView, cart: View, restock: View, soldOut: View,
                        makeReserve: View, jjgBtn: View, preOrder: View, eventType: String,
                        reserveGroup: View, soldOutGroup: View, skipAdultCheck: Boolean) {
        jjgBtn.visibility = View.GONE
        makeReserve.visibility = View.GONE
        reserveGroup.visibility = View.GONE

        // 매진
        soldOut.visibility =
            if (data.soldOutCheckNew) View.VISIBLE else View.GONE
        // soldOut is assigned again below, so its final state comes from cartButtonType 4; only
        // soldOutGroup keeps the soldOutCheckNew result.
        soldOutGroup.visibility =
            if (data.soldOutCheckNew) View.VISIBLE else View.GONE

        // 장바구니 버튼
        val cartButtonType = data.cartButtonType
        // Example: type 2 on a package product with eventType "onLineSale" hides restock, because
        // shouldShowRestock returns false.
        cart.visibility =
            if (cartButtonType == 6) View.VISIBLE else View.GONE
        restock.visibility =
            if (cartButtonType == 2 && shouldShowRestock(data, eventType)) View.VISIBLE else View.GONE
        soldOut.visibility =
            if (cartButtonType == 4 && shouldShowRestock(data, eventType)) View.VISIBLE else View.GONE

        // 만들기 예약 버튼
        if (cartButtonType == 1 && !data.functionDim) {

            makeReserve.visibility =
                if (cartButtonType == 1 && !data.functionDim) View.VISIBLE else View.GONE
            reserveGroup.visibility =
                if (LotteApplication.getInstance().isLoggedInFlag) View.VISIBLE else View.GONE
        }

        // When the type is not 3 or skipAdultCheck is true, jjgBtn stays GONE from the reset
        // above.
        if (cartButtonType == 3 && !skipAdultCheck) jjgBtn.visibility =
            if (LotteApplication.getInstance().isLoggedInFlag) View.VISIBLE else View.GONE

        // 선주문 버튼
        preOrder.visibility =
            if (cartButtonType == 5) View.VISIBLE else View.GONE
    }

    /**
     * isOspcPrdYn can only be true for Row data; other ProductView types always pass false.
     */
    fun bindProductFlags(data: ProductView, group: ViewGroup?, singleSalePrice: Boolean, msPrdTp12Yn: Boolean, viewType: String = "") {
        val isOspcPrdYn = data is Row && (data as Row).isOspcPrdYn
        setProductFlags(data.dscnt, data.getprdTpFlag(),
            singleSalePrice, msPrdTp12Yn, group, viewType, isOspcPrdYn)
    }

    /**
     * When group or prdTpFlg is null, nothing changes and any earlier flag views remain. Otherwise
     * the group is cleared before inflating, so flags from a recycled row do not pile up.
     */
    private fun setProductFlags(dscnt: String?, prdTpFlg: PrdTpFlg?, flagA: Boolean, flagB: Boolean,
                                group: ViewGroup?, viewType: String?, isOspc: Boolean) {
        if (group != null && prdTpFlg != null) {
            val list = prdTpFlg.getPrdTpFlagList(dscnt, flagA, flagB, isOspc, true)
            group.removeAllViews()
            FilterLayoutInflater.inflateFilterLayouts(list, group)
        }
    }

    /**
     * The dim overlay and the container are always shown in opposite states. The open flag is
     * stored on data so that bindCartButtons can hide make-reserve on a later bind.
     */
    fun toggleFunctionDim(data: ProductView, dim: ViewBinding, container: View, open: Boolean, eventType: String = "") {
        dim.root.visibility = if (open) View.VISIBLE else View.GONE
        container.visibility = if (open) View.GONE else View.VISIBLE
        data.functionDim = open
    }

    /**
     * Logs the first matching tag (Row, then empty eventType, then onSaleSearch, otherwise the
     * common cart tag). Then it gates on color lens, login, adult code and offline-exclusive, and
     * posts a ProductItem only when all of them pass. A user who is not logged in is sent to
     * goLogin.
     */
    fun clickCart(data: ProductView, eventType: String, i: Int) {
        val product = toProduct(data)
        val isEmptyEvent = eventType == ""

        when {
            data is Row -> {
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_RESULT_LIST_CART, label = product.prdNm)
            }
            eventType == "" -> {
                // Uses the 1-based position, so i = 0 is formatted from 1.
                val label = "\uc0c1\ud488\uc720\ub2db_\uc7a5\ubc14\uad6c\ub2c8_" + TrackingLabels.formatTwoDigits(i + 1)
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.EVENT_SALE_SEARCH_CART, "" + data.lnbNm + "", label, product.prdNm
                )
            }

            eventType == "onSaleSearch" -> {
                val label = "\uc138\uc77c\uc0c1\ud488_\uc7a5\ubc14\uad6c\ub2c8_" + TrackingLabels.formatTwoDigits(i + 1)
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.EVENT_SALE_SEARCH_CART, "" + data.lnbNm + "", label, data.getGaTagSale(false))
            }
            else -> {
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.COMMON_PRD_CART, label = product.prdNm
                )
            }
        }

        // The offline-exclusive cart notice needs a non-empty prdOptYn as well as the offline
        // flag. An empty prdOptYn posts the ProductItem even for an offline-exclusive product.
        val cartAdultYnVal = product.prdOptYn
        if (handleColorLens(data)) return

        if (LotteApplication.getInstance().isLoggedInFlag) {
            if (data.adultCode == 0) {
                if (!"".equals(cartAdultYnVal, true)
                    && product.isOfflineExclsvPrdYn) {
                    val context1 = itemView.context
                    if (context1 != null) {
                        val context2 = itemView.context
                        val msg: String = context2.getString(ResourceIds3.offlineExclusiveCartNotice)
                        context1.showAlertDialog(msg)
                    }
                } else {
                    val item: ProductItem = ProductItem(product)
                    org.greenrobot.eventbus.EventBus.getDefault().post(item)
                }
            } else {
                showAdultAuth(data)
            }
        } else {
            goLogin(isEmptyEvent)
        }
    }

    /**
     * Runs the color-lens check before any login check. Only a non-null session with isLogin true
     * reaches checkOrderStatus; every other case goes to goLogin.
     */
    fun clickOrderCheck(data: ProductView, eventType: String, i: Int) {
        if (handleColorLens(data)) return
        val loginSession = LotteApplication.getInstance().loginSession
        val isEmptyEvent = eventType == ""
        if (LotteApplication.getInstance().loginSession != null && loginSession!!.isLogin) {
            checkOrderStatus(data, eventType, i)
        } else {
            goLogin(isEmptyEvent)
        }
    }

    /**
     * Logs a tag only for the hash-and-string matches below and has no default tag. It then runs
     * the color-lens, adult and offline-exclusive checks, starts an OrderCheckPresenter on the
     * resumed activity, and fetches GA data.
     */
    fun handleJjgClick(data: ProductView, eventType: String = "", isEmptyName: Boolean = false, i: Int) {
        // dispatch on the event type's hash, then confirm with equals
        val hashCode = eventType.hashCode()
        if (hashCode != -2030624294) {
            if (hashCode != -1095122436) {
                if (hashCode == 286105094 && eventType == "soldOutSub") {
                    val label = if (isEmptyName) "" else ""
                    AnalyticsTracker.logTagEventWithLabels(
                        AnalyticsEvent2.MO_RANKING_SUB,
                        TrackingLabels.cornerLabel, label, data.prdNm
                    )
                }
            } else if (eventType == "") {
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.EVENT_SALE_SEARCH_RESTOCK, "" + data.lnbNm + "", "" + TrackingLabels.formatTwoDigits(i + 1), data.prdNm
                )
            }
        } else if (eventType == "soldOut") {
            val cl: String = TrackingLabels.productLabel
            val ll: String = TrackingLabels.buildMainMenuLabel(koreanMenuNm, cl)
            // isEmptyName chooses between the reserve-specific category label and the bare product
            // label.
            val labelCategory = if (isEmptyName) TrackingLabels.productLabel + "_\uc0c1\ud488_\uc608\uc57d\ud558\uae30" else TrackingLabels.productLabel + ""
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MO_RANKING_MAIN, ll, labelCategory, data.prdNm)
        }

        if (handleColorLens(data)) return
        if (data.adultCode == 0) {
            val product = toProduct(data)
            if (product.isOfflineExclsvPrdYn) {
                val context1 = itemView.context
                if (context1 != null) {
                    val context2: Context = itemView.context
                    val msg: String = context2.getString(ResourceIds3.offlineExclusiveReserveNotice)
                    context1.showAlertDialog(msg)
                }
                return
            }
            // With no resumed activity the order check is skipped, but the GA fetch below still
            // runs.
            val activity: Activity? = ActivityLifecycleTracker.getInstance().resumedActivity
            if (activity != null) {
                OrderCheckPresenter(activity, data.prdNo, data.prdOptNo).checkOrderRs()
            }
            fetchProductInfoForGa(product.prdNo,
                null, AnalyticsEvent.EVENT_ADD_TO_WISHLIST.getEventAction(), "", product.dscntAmt.toString())
        } else {
            showAdultAuth(data)
        }
    }

    /**
     * A null session and a logged-out session both go to goLogin. Unlike the other handlers, the
     * GA fetch here passes gaPrice rather than dscntAmt.
     */
    fun handlePreOrder(data: ProductView, eventType: String = "") {
        if (handleColorLens(data)) return
        val isEmptyEvent = eventType == ""
        if (LotteApplication.getInstance().loginSession != null) {
            if (LotteApplication.getInstance().loginSession!!.isLogin) {
                if (data.adultCode == 0) {
                    val product = toProduct(data)
                    // product is already a Product, so the second toProduct takes the cast branch
                    // and returns the same object.
                    val item: ProductSearchItem = ProductSearchItem(toProduct(product), false, "", "")
                    org.greenrobot.eventbus.EventBus.getDefault().post(item)
                    fetchProductInfoForGa(product.prdNo, null, AnalyticsEvent.EVENT_ADD_TO_WISHLIST.getEventAction(), "", product.gaPrice
                    )
                } else {
                    showAdultAuth(data)
                }
            } else {
                goLogin(isEmptyEvent)
            }
        } else {
            goLogin(isEmptyEvent)
        }
    }

    /**
     * Logs at most one tag, from the first matching case: Row rows always use the search-result
     * tag whatever eventType is, and an unmatched eventType logs nothing. For "Big", "Gird" and
     * "List", needTag chooses the image tag over the text tag. addToCart runs afterwards in every
     * case, receiving the restock flag.
     */
    fun handleProductClick(data: ProductView, restock: Boolean, eventType: String, i: Int, needTag: Boolean = true, selectedTagNm: String = "") {
        when {
            data is Row -> {
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_RESULT_LIST_UNIT,
                    label = (data as Row).pRDNM)
            }

            eventType == "SEARCHFAIL" -> {
                val label = data.prdNm
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.SEARCH_RESULT_FAIL, label = label)
            }
            // Positions are logged 1-based. onSaleSearch passes the raw i + 1, while the other
            // branches pass it through formatTwoDigits.
            eventType == "recommRanking" -> AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.RANKING_KEYWORD_PRD, action = "" + TrackingLabels.formatTwoDigits(i + 1), label = data.prdNm
            )
            eventType == "onSaleSearch" -> AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.EVENT_SALE_SEARCH_LIST, "" + data.lnbNm + "", "" + (i + 1), data.getGaTagSale(true))
            eventType == "onSalePrd" -> {
                val tag = "" + data.lnbNm + ""
                val category = "" + TrackingLabels.formatTwoDigits(i + 1)
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.EVENT_SALE_SEARCH_LIST,
                    tag, category, data.prdNm)
            }
            eventType == "Big" -> if (needTag) {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.COMMON_PRD_BIG_IMG, label = data.prdNm
                )
            } else {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.COMMON_PRD_BIG_TXT,
                    label = data.prdNm
                )
            }
            eventType == "Gird" -> if (needTag) {
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.COMMON_PRD_GRID_IMG, label = data.prdNm)
            } else {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.COMMON_PRD_GRID_TXT, label = data.prdNm)
            }
            eventType == "List" -> if (needTag) {
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.COMMON_PRD_LIST_IMG, label = data.prdNm)
            } else {
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.COMMON_PRD_LIST_TXT, label = data.prdNm)
            }
            eventType == "soldOut" -> {
                val cl: String = TrackingLabels.productLabel
                val ll: String = TrackingLabels.buildMainMenuLabel(koreanMenuNm, cl)
                val category = TrackingLabels.productLabel + "" + TrackingLabels.formatTwoDigits(i + 1)
                // An empty selectedTagNm still leaves the "_" prefix on the product name.
                val tag = selectedTagNm + "_" + data.prdNm
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MO_RANKING_MAIN, ll, category, tag)
            }
            eventType == "soldOutSub" -> {
                val label = TrackingLabels.cornerLabel
                val label2 = "" + TrackingLabels.formatTwoDigits(i + 1)
                val label3: String = data.prdNm
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MO_RANKING_SUB, label, label2, label3)
            }
        }
        CartUtils.addToCart(itemView.context.resources, data.prdNo, data.prdOptNo, data.adultPrdYnVal, "", restock, false, data.isPageChovrYn(), data.ospcStockGrpNo)
    }

    /**
     * Posts an AdultCheckEvent carrying adultCode. The search URL is attached only when it is
     * non-empty, matching the returnurl rule in goLogin.
     */
    private fun showAdultAuth(data: ProductView) {
        val basePoint = DefineUrl.getSearchUrl()
        if (basePoint != null && !basePoint.isEmpty()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(AdultCheckEvent.createWithUrl(data.adultCode, DefineUrl.getSearchUrl()))
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(AdultCheckEvent.create(data.adultCode))
        }
    }

    companion object
}

/*
 * Starts add-to-cart by checking the product's adult-certification code and posting the matching
 * request on the default EventBus. Both cart entry points branch the same way: a direct
 * AdultCheckParams post, a message posted in a LabeledValue, or an AdultCheckEvent that carries a
 * product-detail URL from buildPrdUrl. The hide/show pair slide a view by its own height and
 * switch it and a companion view between visibility states. It also turns cart items into a Gson
 * array and sizes the cart-count badge.
 */
package com.renlavel.lottedutyfree.common.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.bundle.dpToPxTruncated
import app.model.LabeledValue
import app.res.ResourceIds3
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem
import com.renlavel.lottedutyfree.common.define.DefineUrl
import app.link.AdultCheckEvent
import app.link.AdultCheckParams
import org.greenrobot.eventbus.EventBus

/**
 * 장바구니 담기 유틸
 */
object CartUtils {

    /**
     * Only "Y" in any case marks the product as adult, and any other string, including empty,
     * passes false. The returned Int is the code both cart methods branch on.
     */
    @JvmStatic
    fun isAdultProduct(adultPrdYn: String): Int  = AlcoholUtil.getAdultCertCode("Y".equals(adultPrdYn, ignoreCase = true))

    /**
     * isPaymentPopup is unwrapped with !! on the direct-add path, so a null there throws. When
     * isCartPopup is true, the popup state is "off", and otherwise it is an empty string, both in
     * the posted params and in the URL.
     */
    @JvmStatic
    fun addToCart(
        resources: Resources,
        prdNo: String,
        prdOptNo: String,
        adultPrdYn: String,
        alsoBuy: String,
        isPaymentPopup: Boolean?,
        isLoggedIn: Boolean = false,
        isCartPopup: Boolean = false,
        basicPrdNavData: String?
    ){
        val isAdult = "Y".equals(adultPrdYn, ignoreCase = true)
        val adultCert = isAdultProduct(adultPrdYn)
        // 인증 코드 0: 바로 담기, 3: 안내 메시지, 그 외: 인증 이벤트
        if (adultCert != 0) {
            when (adultCert) {
                3 -> {
                    EventBus.getDefault().post(LabeledValue(resources.getString(ResourceIds3.adultCheckMessage)))
                }
                else -> {
                    // Any code other than 0 and 3 posts the code together with a detail URL built
                    // from the same fields a direct add would send.
                    val prdUrl = buildPrdUrl(prdNo, prdOptNo, adultPrdYn, alsoBuy, isCartPopup, basicPrdNavData)
                    EventBus.getDefault().post(AdultCheckEvent(adultCert, prdUrl))
                }
            }
        } else {
            val params = AdultCheckParams(prdNo, prdOptNo, alsoBuy, isAdult)
            // Nav data is set only when it is non-null and non-empty, so an empty string leaves
            // the setter uncalled.
            if (!basicPrdNavData.isNullOrEmpty()) {
                params.setBasicPrdNavData(basicPrdNavData)
            }
            params.isPaymentPopup = isPaymentPopup!!
            params.isLoggedIn = isLoggedIn
            params.setCartPopupState(if (isCartPopup) { "off" } else { "" })
            EventBus.getDefault().post(params)
        }
    }

    /**
     * Branches like addToCart, with a few differences. The option number may be null, and the URL
     * is always built with the cart popup flag false. The direct add never sets payment popup,
     * login or popup state, so those fields keep whatever the constructor gave them.
     */
    @JvmStatic
    fun addToCartFromDetail(
        resources: Resources,
        prdNo: String,
        selectedPrdOptNo: String?,
        adultPrdYn: String,
        alsoBuy: String,
        basicPrdNavData: String?
    ) {
        val isAdult = "Y".equals(adultPrdYn, ignoreCase = true)
        val adultCert: Int = AlcoholUtil.getAdultCertCode(isAdult)
        if (adultCert != 0) {
            if (adultCert == 3) {
                EventBus.getDefault().post(LabeledValue(resources.getString(ResourceIds3.adultCheckMessage)))
            } else {
                val prdUrl: String = buildPrdUrl(prdNo,selectedPrdOptNo,adultPrdYn,alsoBuy,false,basicPrdNavData)
                EventBus.getDefault().post(AdultCheckEvent(adultCert, prdUrl))
            }
            // Returning here means the direct add below runs only for code 0.
            return
        }
        val params = AdultCheckParams(prdNo, selectedPrdOptNo, alsoBuy, isAdult)
        if (!basicPrdNavData.isNullOrEmpty()) {
            params.setBasicPrdNavData(basicPrdNavData)
        }
        EventBus.getDefault().post(params)
    }

    /**
     * Builds a fresh AdultCheckParams and turns it into the detail URL. A null adultPrdYn counts
     * as not adult, because String?.equals returns false for a null receiver compared with "Y".
     */
    private fun buildPrdUrl(
        prdNo: String,
        selectedPrdOptNo: String?,
        adultPrdYn: String?,
        alsoBuy: String,
        isCartPopup: Boolean,
        basicPrdNavData: String?
    ): String
    {
        val isAdult = adultPrdYn.equals("Y", ignoreCase = true)
        val params = AdultCheckParams(prdNo, selectedPrdOptNo, alsoBuy, isAdult)
        if (!basicPrdNavData.isNullOrEmpty()) {
            params.setBasicPrdNavData(basicPrdNavData)
        }
        params.setCartPopupState(if (isCartPopup) "off" else "")
        return DefineUrl.getProductDetailUrl(params)
    }

    /**
     * ❌ 레이아웃 숨기기 (기본 애니메이션)
     */
    @JvmStatic
    fun hideView(layoutHide: View?, nextView: View?) {
        // The default hide takes 200 ms and has no listener.
        hideViewAnimated(layoutHide, nextView, 200, null)
    }

    /**
     * 🔧 커스터마이징 가능한 애니메이션 숨기기
     */
    @JvmStatic
    fun hideViewAnimated(
        target: View?,
        nextView: View?,
        duration: Long,
        listener: Animator.AnimatorListener?
    ) {
        // A null target does nothing. A target that is already GONE returns early, so nextView is
        // left as it is and the listener gets no callback.
        target?.let { it ->
            if (it.visibility == View.GONE) return

            // Slides the view down by its own height, so a 150 px tall layout ends at translationY
            // 150. It keeps that offset until a show resets it.
            it.animate()
                .translationY(it.height.toFloat())
                .setDuration(duration)
                .setListener(object : AnimatorListenerAdapter() {
                    // Visibility changes only at the end, and then the caller's listener gets
                    // onAnimationEnd. Its other callbacks are never forwarded.
                    override fun onAnimationEnd(animation: Animator) {
                        it.visibility = View.GONE
                        nextView?.visibility = View.GONE
                        listener?.onAnimationEnd(animation)
                    }
                })
                .start()
        }
    }

    /**
     * ✅ 레이아웃 보여주기 (기본 애니메이션)
     */
    @JvmStatic
    fun showView(layoutShow: View?, layoutGone: View?) {
        // The default show takes 300 ms and has no listener.
        showViewAnimated(layoutShow, layoutGone, 300, null)
    }

    /**
     * 🔧 커스터마이징 가능한 애니메이션 보여주기
     */
    @JvmStatic
    fun showViewAnimated(
        target: View?,
        nextView: View?,
        duration: Long,
        listener: Animator.AnimatorListener?
    ) {
        target?.let {
            // A target that is already VISIBLE returns early without touching nextView.
            if (it.visibility == View.VISIBLE) return

            // 1. 레이아웃만 먼저 visible 처리
            if (nextView != null) {
                nextView.visibility = View.VISIBLE
            }

            // 2. 대상 뷰는 보이지 않게 처리
            it.visibility = View.INVISIBLE // GONE 상태에서 측정 불가하므로 INVISIBLE로 임시 변경

            // 3. 렌더링 후 안전하게 애니메이션 실행
            val parent = it.parent as? View ?: return
            // Posting delays the animation to a later turn of the UI thread's queue, by which time
            // the INVISIBLE view can have been laid out. A target whose parent is not a View never
            // reaches this point and stays INVISIBLE.
            parent.post {
                runShowAnimation(it, duration, listener)
            }
        }
    }

    /**
     * 실제 애니메이션 실행
     */
    private fun runShowAnimation(
        target: View,
        duration: Long,
        listener: Animator.AnimatorListener?
    ) {
        target.visibility = View.VISIBLE
        // The view starts one full height below its place. A height of 200 gives translationY 200,
        // animated back to 0. If the height is still 0, the view simply appears with no slide.
        target.translationY = target.height.toFloat() // 초기 위치: 화면 아래

        // Unlike hide, the listener is attached directly, so it receives every animator callback.
        target.animate()
            .translationY(0f) // 원래 자리로
            .setDuration(duration)
            .setListener(listener)
            .start()
    }

    @JvmStatic
    fun buildCartJson(orderProducts: List<CartInfoItem>?): JsonArray {
        val jsonArray = JsonArray()
        // A null list gives an empty array, never null.
        if (orderProducts != null) {
            for (item in orderProducts) {
                val obj = JsonObject()
                // Each item becomes one object with prdNo, prdOptNo and ordQty, in list order.
                obj.addProperty("prdNo", item.prdNo)
                obj.addProperty("prdOptNo", item.prdOptNo)
                obj.addProperty("ordQty", item.ordQty)
                jsonArray.add(obj)
            }
        }
        return jsonArray
    }

    @JvmStatic
    fun updateCartCountBadge(
        totalQty: Int,
        layoutCartCount: RelativeLayout,
        textCartCount: TextView
    ) {
        // A zero or negative total hides the badge with INVISIBLE, so it still takes up its space.
        if (totalQty > 0) {
            layoutCartCount.visibility = View.VISIBLE

            // This cast needs the badge's parent to supply MarginLayoutParams, or it throws
            // ClassCastException.
            val layoutParams = layoutCartCount.layoutParams as ViewGroup.MarginLayoutParams

            // A count above 99 shows "99+". The start margin is 9 dp for 1 to 9 and 5 dp from 10
            // upward. So 7 gives 9 dp, 42 gives 5 dp, and 150 gives "99+" with 5 dp.
            if (totalQty > 99) {
                textCartCount.text = "99+"
                layoutParams.setMarginStart(dpToPxTruncated(5))
            } else {
                textCartCount.text = totalQty.toString()
                when {
                    totalQty < 10 -> {
                        layoutParams.setMarginStart(dpToPxTruncated(9))
                    }
                    else -> {
                        layoutParams.setMarginStart(dpToPxTruncated(5))
                    }
                }
            }
            // Setting the params again requests a new layout, so the margin change takes effect.
            layoutCartCount.layoutParams = layoutParams
        } else {
            layoutCartCount.visibility = View.INVISIBLE
        }
    }
}

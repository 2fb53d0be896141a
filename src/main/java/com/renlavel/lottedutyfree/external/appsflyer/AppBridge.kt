/*
 * Exposes methods to WebView JavaScript. Two event calls take a JSON string from the page and
 * forward it to AppsFlyerManager under a fixed event name. A third call reports whether the real
 * screen size matches specific unfolded sizes. Bad JSON or other exceptions are only logged, so
 * the page never gets an error back.
 */
package com.renlavel.lottedutyfree.external.appsflyer

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.webkit.JavascriptInterface
import com.renlavel.lottedutyfree.common.util.LogUtils
import org.json.JSONObject

class AppBridge(private val context: Context) {

    /*
    * af_add_to_cart
    * 상품장바구니 담기
    * */
    @JavascriptInterface
    fun af_add_to_cart(data : String) {
        LogUtils.debug("AppBridge", "data : $data")
        try
        {
            // Throws on malformed input, and the event is then dropped and only logged.
            val json = JSONObject(data)
            AppsFlyerManager.logEvent(AppsFlyerEventNames.AF_ADD_TO_CART.eventName, json)
        }catch (e : Exception){
            LogUtils.error("AppBridge", e.message)
        }
    }

    /*
    * af_initiated_checkout
    * 주문 신청
    * */
    @JavascriptInterface
    fun af_initiated_checkout(data : String)
    {
        LogUtils.debug("AppBridge", "data : $data")
        try
        {
            val json = JSONObject(data)
            AppsFlyerManager.logEvent(AppsFlyerEventNames.AF_INITIATED_CHECKOUT.eventName, json)
        }catch (e : Exception){
            LogUtils.error("AppBridge", e.message)
        }
    }

    /**
     * 와이드스크린(펼치기) 여부
     */
    @JavascriptInterface
    fun isWideScreenUnfolded(): Boolean {
        LogUtils.debug("AppBridge", "isWideScreenUnfolded()")

        try {
            // A context that is not an Activity, or an Activity that is finishing or destroyed,
            // gives false without touching the window manager.
            val activity = if (context is Activity) context else return false
            if (activity.isFinishing || activity.isDestroyed) return false

            val display = activity.windowManager.defaultDisplay
            val point = Point()
            val model = Build.MODEL

            // getRealSize reports the full physical pixel size, and each check below accepts
            // either orientation.
            display.getRealSize(point)

            LogUtils.debug("AppBridge", "isWideScreenUnfolded(), $model, ${point.x}, ${point.y}")

            val isF971 = model.contains("F971", true) && (
                    (point.x == 1848 && point.y == 2448) ||
                            (point.x == 2448 && point.y == 1848)
                    )

            // A model containing both tokens is judged only by the F971 rule, so F971 at 2160x1584
            // returns false.
            val isF968 = !model.contains("F971", true) && model.contains("F968", true) && (
                    (point.x == 2160 && point.y == 1584) ||
                            (point.x == 1584 && point.y == 2160)
                    )

            return isF971 || isF968
        } catch (e: Exception) {
            LogUtils.error("AppBridge", e.message)
        }

        return false
    }
}

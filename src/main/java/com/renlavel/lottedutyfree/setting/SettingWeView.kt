/*
 * A WebView that sets itself up during construction: it applies the shared WebViewHelper settings,
 * sets the provider's user agent and turns on cookie acceptance. loadLocationTerms then loads a
 * terms page built from DefineUrl's base URL.
 */
package com.renlavel.lottedutyfree.setting

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebView
import app.config.UserAgentProvider
import app.config.WebViewHelper
import com.renlavel.lottedutyfree.common.define.DefineUrl

class SettingWeView(context: Context,
                    attrs: AttributeSet) : WebView(context, attrs) {

    init {
        initialize()
    }

    /**
     * This runs from init. The user agent is set after WebViewHelper.applySettings, so it wins if
     * that helper also sets one.
     */
    fun initialize() {
        WebViewHelper.applySettings(this)
        val userAgent = UserAgentProvider.getInstance().getUserAgent()
        getSettings().userAgentString = userAgent
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Third-party cookie acceptance is set per WebView, so this view is passed in.
            setAcceptThirdPartyCookies(this@SettingWeView, true)
        }
        // An ARGB value of zero gives a fully transparent background.
        setBackgroundColor(0x00000000)
    }
    /**
     * The custom getter rebuilds the URL on every read instead of caching it.
     */
    private val locationTermsURL : String
    get() = DefineUrl.getBaseUrlNoLang(context,false) + "/member/getSettingClseInfoApp?clseTpCd=62"

    private val marketingAgreeURL : String
        get() = DefineUrl.getBaseUrl(context,true,true) + "/mypage/marketingAgreeView "


    fun loadLocationTerms() {
        loadUrl(locationTermsURL)
    }
}

/*
 * Shows the web page named by the launching intent's "popupUrl" extra in a full-screen WebView,
 * with cookies, including third-party ones, accepted and the app's user agent applied. The inner
 * WebView client stops the WebView from loading app-call scheme links, and only a PopupManager
 * closePopup call ends the screen. If the activity is recreated from saved state, it opens the
 * main pager instead and finishes. Both opening and closing transitions are suppressed.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.data.UrlParseItem
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import app.binding.OffShopLocationBinding
import app.config.UserAgentProvider
import app.config.WebViewHelper

class OffShopLocationActivity : LoginRefreshBaseActivity() {
    private lateinit var binding: OffShopLocationBinding

    private fun loadPopupUrl() {
        val popupUrl = intent.getStringExtra("popupUrl") ?: ""
        val userAgent: String = UserAgentProvider.getInstance().userAgent
        binding.webView.settings.userAgentString = userAgent
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        binding.webView.webViewClient = urlCallWebViewClient()
        WebViewHelper.configure(binding.webView)
        Logger.debug("LDF_WEB", "loadUrl: $popupUrl", true)
        binding.webView.loadUrl(popupUrl)
    }

    inner class urlCallWebViewClient : WebViewClient() {
        // Intercepts app-call scheme URLs; closes the screen on PopupManager.closePopup.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // contains is case-sensitive, so both spellings of the scheme are checked separately.
            if (url.contains("lottedfs://call") || url.contains("lotteDfs://call")) {
                val requestItem = UrlParseItem(url)
                Logger.debug("LDF_WEB", "url: $url\n│ class: ${requestItem.clas}\n│ method: ${requestItem.method}", true)
                if (requestItem.clas == "PopupManager" && requestItem.method == "closePopup") {
                    closeScreen()
                }
                // Every app-call URL returns true, even one that is not closePopup, so the WebView
                // never tries to navigate to it. Other URLs return false and load normally.
                return true
            }
            return false
        }
    }

    fun closeScreen() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        // Saved state leads to the main pager with CLEAR_TOP and returns before binding is
        // inflated, so loadPopupUrl never runs on an uninitialized binding.
        if (savedInstanceState != null) {
            val intent = Intent(this, MainViewPagerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
            return
        }
        binding = OffShopLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadPopupUrl()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so every exit, including closeScreen, has no animation.
        overridePendingTransition(0, 0)
    }
}

/*
 * Shows a web page in a full-screen popup, using the URL from the "popupUrl" intent extra, the
 * app's user agent and cookies that are accepted, including third-party ones. The nested client
 * catches app-scheme "call" URLs and closes the activity when the target is PopupManager and the
 * method is closePopup. When the activity is recreated from saved state, it opens the main screen
 * and finishes instead of restoring the page. Both start and finish turn off transition
 * animations.
 */
package com.renlavel.lottedutyfree.reorganization.ui.productdetail

import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.OffShopLocationBinding
import com.renlavel.lottedutyfree.BaseActivity
import com.renlavel.lottedutyfree.common.AppConfig
import com.renlavel.lottedutyfree.common.WebViewSettings
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import scheme.SchemeCallParser

class OffShopLocationActivity : BaseActivity() {

    private lateinit var binding: OffShopLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 상태 복원 시 메인 화면으로 이동
        if (savedInstanceState != null) {
            val intent = Intent(this, MainViewPagerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
            return
        }
        binding = OffShopLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWebView()
    }

    private fun setupWebView() {
        // A missing extra becomes an empty string, which is still passed to loadUrl.
        val popupUrl = intent.getStringExtra("popupUrl") ?: ""

        binding.webView.settings.userAgentString = AppConfig.getInstance().userAgent

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

        // The client is installed before the first load, so scheme calls from the initial page are
        // caught too.
        binding.webView.webViewClient = PopupWebViewClient()
        WebViewSettings.setup(binding.webView)

        binding.webView.loadUrl(popupUrl)
    }

    inner class PopupWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // Both spellings of the scheme are matched. Any matching URL is consumed by returning
            // true, even when it is not closePopup, so the WebView never tries to navigate to it.
            if (url.contains("lottedfs://call") || url.contains("lotteDfs://call")) {
                val parser = SchemeCallParser(url)
                if (parser.target == "PopupManager" && parser.method == "closePopup") {
                    closePopup()
                }

                return true
            }
            // Every other URL loads inside this WebView.
            return false
        }
    }

    // 팝업 닫기
    fun closePopup() {
        finish()
    }

    /**
     * Overriding finish means every exit path, including closePopup and the restore redirect,
     * skips the closing animation.
     */
    override fun finish() {
        super.finish()
        // 애니메이션 FINISH
        overridePendingTransition(0, 0)
    }


    override fun onStart() {
        super.onStart()
        // 애니메이션 START
        overridePendingTransition(0, 0)
    }

}

/*
 * Provides a WebView that loads only the site's own pages and hands every other navigation to
 * EventBus subscribers. setWebviewSettings applies shared settings, registers the analytics
 * JavaScript bridge and sets the user agent. It also installs WebViewUrlClient with the base URLs
 * read at that moment. The client lets the WebView load URLs under those base URLs. Other web
 * links, one customer-service path and app-scheme calls become UrlEvent, PageLink or
 * PrdDetailGdncEvent posts. Until setWebviewSettings is called, the view keeps the default
 * clients.
 */
package app.webview3

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import analytics.AnalyticsWebInterface
import analytics.GoogleAnalyticsTracker
import webclient.DialogWebChromeClient
import app.detail.PrdDetailGdncEvent
import app.link.UrlEvent
import app.model.PageLink
import com.renlavel.lottedutyfree.common.data.UrlParseItem
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.Logger
import app.config.UserAgentProvider
import app.config.WebViewHelper
import org.greenrobot.eventbus.EventBus

class LottePageWebView : WebView {
    constructor(context: Context) : super(context)

    fun setWebviewSettings(activity: Activity?) {
        // Both base URLs are captured once and held by the client, so a later language or domain
        // change needs another call.
        val httpUrl = DefineUrl.getBaseUrlLang(context)
        val httpsUrl = DefineUrl.getBaseUrl(context, true, true)

        WebViewHelper.applyCommonSettings(this)
        WebViewHelper.applyAdditionalSettings(this)
        // Page scripts reach this bridge under the name AnalyticsWebInterface.
        addJavascriptInterface(AnalyticsWebInterface(context), "AnalyticsWebInterface")

        val userAgent = UserAgentProvider.getInstance().userAgent
        // This is set after the helper settings, so this value is the one in effect.
        settings.userAgentString = userAgent

        val wc = this
        wc.webViewClient = WebViewUrlClient(httpUrl, httpsUrl)

        // Without an activity the chrome client is null, so no dialog handling is attached.
        val wcc = if (activity != null) {
            DialogWebChromeClient(activity, GoogleAnalyticsTracker.TAG) {
            }
        } else {
            null
        }
        wc.webChromeClient = wcc
    }

    class WebViewUrlClient : WebViewClient {
        private val httpUrl: String
        private val httpsUrl: String

        constructor(httpUrl: String, httpsUrl: String) {
            this.httpUrl = httpUrl
            this.httpsUrl = httpsUrl
        }

        /**
         * Returning true stops the WebView from loading the URL, and returning false lets it load
         * normally.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()

            // This is tested before the domain check, so this customer-service page goes to
            // subscribers even when it sits under a base URL.
            if (url.contains("/customer/csContents?prmr=01&scnd=")) {
                Logger.d("LDF_WEB", "shouldOverrideUrlLoading: $url", true)
                EventBus.getDefault().post(UrlEvent(url))
                return true
            }
            // Both spellings of the scheme are listed because contains is case-sensitive.
            if (!url.contains("exampleapp://call") && !url.contains("exampleApp://call")) {
                // 기본 도메인이 아닌 링크는 이벤트로 넘기고, 기본 도메인은 웹뷰에서 그대로 로딩
                if (!url.startsWith(httpUrl) && !url.startsWith(httpsUrl)) {
                    Logger.d("LDF_WEB", "shouldOverrideUrlLoading: $url", true)
                    EventBus.getDefault().post(UrlEvent(url, true))
                    return true
                }
                return false
            }

            // 앱 스킴 호출: class/method 에 따라 이벤트 전달
            val item = UrlParseItem(url)
            Logger.d("LDF_WEB", "url: $url\n\u2502 class: ${item.clas}\n\u2502 method: ${item.method}", true)
            // These are separate ifs, but each one needs a different class and method pair, so at
            // most one event is posted.
            if ("PopupManager" == item.clas && "showPopup" == item.method) {
                // Unlike the ConfigManager branches, this one posts even when optString returns an
                // empty url.
                val popupUrl = item.paramsObj.optString("url")
                EventBus.getDefault().post(PageLink(popupUrl))
            }
            if ("ConfigManager" == item.clas) {
                if ("loadURL" == item.method) {
                    val loadUrl = item.paramsObj.optString("url")
                    if (!TextUtils.isEmpty(loadUrl)) {
                        EventBus.getDefault().post(UrlEvent(loadUrl))
                    }
                }
                if ("openURL" == item.method) {
                    val openUrl = item.paramsObj.optString("url")
                    if (!TextUtils.isEmpty(openUrl)) {
                        EventBus.getDefault().post(UrlEvent(openUrl, true))
                    }
                }
                // This is the only method name compared without regard to case.
                if ("sizeChangeGdncArea".equals(item.method, ignoreCase = true)) {
                    EventBus.getDefault().post(PrdDetailGdncEvent())
                }
            }
            // Every app-scheme URL is consumed. Unknown class or method names post nothing.
            return true
        }
    }
}

/*
 * Routes navigations inside a WebView instead of letting it load them itself. Bridge URLs are
 * parsed into a BridgeMessage and answered either through numeric codes on the WebViewCallback or
 * by loading a JavaScript callback URL. "intent:" URLs on the matched domains are started as
 * external activities, with a not-installed message shown when no app resolves them. Product,
 * search, intro and main-page URLs become callback codes or EventBus posts, and player URLs open
 * LivePlayerWebViewActivity. The branches are checked in a fixed order, so a URL goes to the first
 * one it matches.
 */
package com.renlavel.lottedutyfree.reorganization.ui.vr.webclient

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renlavel.lottedutyfree.bridge.BridgeMessage
import com.renlavel.lottedutyfree.analytics.AnalyticsEvent
import com.renlavel.lottedutyfree.sharedstate.HomeDataCache
import com.renlavel.lottedutyfree.common.analytics.util.sendGaEvent
import com.renlavel.lottedutyfree.locale.UrlBuilder
import com.renlavel.lottedutyfree.corner.product.detail.ProductItem2
import com.renlavel.lottedutyfree.popup.event.ResultEvent
import com.renlavel.lottedutyfree.common.app.base.activity.AdultProductCheckActivity
import com.renlavel.lottedutyfree.reorganization.ui.liveCommerce.LiveFragment
import com.renlavel.lottedutyfree.reorganization.ui.liveCommerce.LivePlayerWebViewActivity
import com.renlavel.lottedutyfree.tablet.webview.WebViewCallback
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.util.HtmlUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Every use of the nullable context is guarded with a safe call or a safe cast, so with a null
 * context the launches do nothing but the URL is still consumed.
 */
class VrWebViewClient(
    private var callBack: WebViewCallback,
    private var context: Context?,
    private var liveCallback: LiveFragment? = null
) :
    WebViewClient() {

    private val TAG = VrWebViewClient::class.java.simpleName


    /**
     * Each query parameter that is missing is passed on as null. bCart is fixed to false for every
     * product opened from here.
     */
    private fun handleProductUrl(url: String) {
        val uri = Uri.parse(url)
        val prdNo = uri.getQueryParameter("prdNo")
        val prdOptNo = uri.getQueryParameter("prdOptNo")
        val alsoBuy = uri.getQueryParameter("alsoBuy")
        val adltPrdYn = uri.getQueryParameter("adltPrdYn")
        val rccode = uri.getQueryParameter("rccode")
        val dispShopNo1 = uri.getQueryParameter("dispShopNo1")
        val dispShopNo2 = uri.getQueryParameter("dispShopNo2")
        val dispShopNo3 = uri.getQueryParameter("dispShopNo3")
        val channelCd = uri.getQueryParameter("CHANNEL_CD")
        val bCart = false

        // "Y".equals(null) is false, so a URL without adltPrdYn takes the normal product path. An
        // adult product whose context is not an Activity is neither opened nor posted.
        if ("Y".equals(adltPrdYn, ignoreCase = true)) {
            (context as? Activity)?.let { AdultProductCheckActivity.start(it, url) }
        } else {

            sendGaEvent(AnalyticsEvent.LIVE_COMMERCE_INTRO_PRD)
            EventBus.getDefault().post(
                ProductItem2(
                    prdNo, prdOptNo, bCart, rccode,
                    dispShopNo1, dispShopNo2, dispShopNo3,
                    alsoBuy, channelCd
                )
            )
        }
    }

    /**
     * Subscribers get the raw URL unchanged inside a ResultEvent.
     */
    private fun postLiveEvent(url: String) {
        EventBus.getDefault().post(ResultEvent(url))
    }


    override fun onPageFinished(view: WebView?, url: String?) {
        if (liveCallback != null) {
            // A page that finishes loading while the live fragment is not resumed has pauseVideo()
            // run in it straight away, so playback does not start while the fragment is not
            // resumed.
            if (!liveCallback!!.isResumed && view != null) {
                view.loadUrl("javascript:pauseVideo()")
            }
        }

        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }


    /**
     * Returning true stops the WebView from loading the URL itself. Only the final fall-through
     * hands the URL back to the default handling.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        AppLogger.e(TAG, "should Url = ${request?.url}")
        // A null request gives the string "null", which matches no branch and falls through to
        // super.
        val url = request?.url.toString()

        // Both casings are matched with contains, not startsWith, so the scheme can appear
        // anywhere in the URL.
        if (url.contains("lottedfs://call") || url.contains("lotteDfs://call")) {
            //Native Interface
            val bridge = BridgeMessage(url)
            // Only the ConfigManager target is handled. Other targets and unknown actions are
            // still swallowed by the return true below.
            if ("ConfigManager" == bridge.target) {
                when (bridge.action) {
                    "nativeBack" -> {
                        callBack.onReturnEmptyData(20000)
                    }

                    "isWifi" -> {
                        // The network info is merged into an empty JSON object, wrapped with the
                        // bridge params into a callback URL and loaded back into the same page.
                        val rst = HtmlUtil.mergeJson(HtmlUtil.getNetworkInfo(context), JSONObject())
                        val callbackUrl = HtmlUtil.buildCallback(rst, bridge.params)
                        AppLogger.e(TAG, "App -> Web : " + callbackUrl)
                        view?.loadUrl(callbackUrl)
                        return true
                    }

                    "snsShareInfo" -> {
                        if (bridge.data != null)
                            callBack.onReturnData(20013, bridge.data)
                    }

                    "hideNativeLoading" -> {
                        callBack.onReturnEmptyData(99999)
                    }
                }
            }
            return true
        }

        // Intent launching is only reached when the URL also contains one of these substrings, for
        // example an intent URL whose fallback points at lottedfs.com.
        if (url.contains("handler") || url.contains("lottedfs.cn") || url.contains("lottedfs.com") || url.contains("lottetown.com") || url.contains(
                "lpoint.com"
            )
        ) {
            // Card account return pages skip the intent block and go on to the checks below.
            if (!url.contains("returnPage=https://m.lottedfs.com/handler/CardAccount-Return") &&
                !url.contains("returnPage=https://m.lottedfs.cn/handler/CardAccount-Return")
            ) {
                if (url.startsWith("intent:") || url.startsWith("Intent:")) {
                    var packageName = ""
                    val errorMessage: String
                    val pkgPrefix = "package="
                    val packageIndex = url.indexOf(pkgPrefix)
                    try {

                        if (url.contains("intent:")) {

                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url.replace("intent:", ""))
                            )

                            context?.startActivity(intent)
                        } else if (url.contains("Intent:")) {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url.replace("Intent:", ""))
                            )
                            context?.startActivity(intent)
                        }

                    } catch (e: ActivityNotFoundException) {
                        // No app can handle the link: tell the user which app is missing
                        val startIndex = packageIndex + pkgPrefix.length
                        val endIndex = with(url) {
                            val idx = indexOf(";end")
                            if (idx < 0) length else idx
                        }
                        packageName = url.substring(startIndex, endIndex)

                        // Without a "package=" part, the name is swapped for a known app by URL
                        // scheme. When a package is present, the message stays empty.
                        if (packageIndex < 0) {
                            if (url.contains("kakaolink://")) {
                                packageName.replace(";launchFlags=0x14008000", "")
                                packageName = "com.kakao.talk"
                                errorMessage = "카카오톡 앱이 설치되어 있지 않습니다. 설치 후 다시 이용해 주세요."
                            } else if (url.contains("storylink://")) {
                                packageName = "com.kakao.story"
                                errorMessage = "카카오스토리 앱이 설치되어 있지 않습니다. 설치 후 다시 이용해 주세요."
                            } else {
                                errorMessage = "앱이 설치되어 있지 않습니다. 설치 후 다시 이용해 주세요."
                            }
                        } else {
                            errorMessage = ""
                        }
                        AppLogger.e(TAG, "packageName : " + packageName)
                        HtmlUtil.showNotInstalledMessage(context, errorMessage)
                    }

                    // Intent URLs are consumed whether or not the launch succeeded.
                    return true
                }
            }
        }

        // The product check runs before the generic domain check, so product pages on the site go
        // to handleProductUrl and not to postLiveEvent.
        if (url.contains("/product/productDetail?prdNo=")) {
            handleProductUrl(url)
            return true
        } else if (url.contains("/search?comSearchWord=")) {
            callBack.onReturnData(20008, url)
            return true
        } else if (url.contains("lottedfs.com") || url.contains("lottedfs.cn")) {
            if (url.contains("/vcommerce/GetIntroPage")) {
                callBack.onReturnData(11017, url)
                return true
            }
            // The main-page check runs only for http URLs and only once HomeDataCache.homeInfo has
            // been filled.
            if (UrlBuilder.isHttpUrl(url) && HomeDataCache.homeInfo != null) {
                val homeInfo = HomeDataCache.homeInfo
                if (homeInfo!!.checkMainUrl(url)) {
                    callBack.onReturnEmptyData(20001)
                    return true
                }
            }
            // Any other site URL is never loaded here; it is posted as a ResultEvent.
            postLiveEvent(url)
            return true
        } else if (url.contains("ldfplayer.sauceflex.com")) {
            try {
                sendGaEvent(AnalyticsEvent.LIVE_COMMERCE_INTRO_MORE)
                // The player URL opens in its own activity under the "URL" extra. Any exception is
                // caught and the URL is still consumed.
                val intent = Intent(this.context, LivePlayerWebViewActivity::class.java)
                intent.putExtra("URL", url)
                context?.startActivity(intent)
            } catch (e: Exception) {

            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}

/*
 * Hosts a live-commerce web page in a WebView built at runtime and moves the screen into
 * picture-in-picture when both the page and the activity state allow it. The page calls into the
 * activity through a JavaScript bridge named "sauceflex", which sets pipEntered and
 * broadcastReady. The activity answers by dispatching window events such as
 * sauceflexPictureInPictureOn/Off back into the page. Integer-coded ActivityListener callbacks
 * finish the screen, open the main or search screen, or share. Lifecycle callbacks track the
 * stopped state, start and stop ForcedTerminationService, and register a local receiver that can
 * close the screen.
 */
package com.renlavel.lottedutyfree.reorganization.ui.liveCommerce

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.LivePlayerBinding
import com.renlavel.lottedutyfree.BaseActivity2
import com.renlavel.lottedutyfree.R
import app.config.UserAgentProvider
import app.config.WebViewHelper
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.search.SearchInterceptActivity
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.util.ForcedTerminationService
import com.renlavel.lottedutyfree.util.ShareHelper
import listener.ActivityListener
import webclient.PipWebClient
import pip.PipParamsFactory
import org.json.JSONException
import org.json.JSONObject
import app.link.LinkMover
import chrome.ChromeClientFactory
import event.RxEventBus

class LivePlayerWebViewActivity : BaseActivity2(R.layout.activity_live_player_webview), ActivityListener {
    /**
     * Created in initWebView and cleared in onDestroy, so it is null before initWebView runs and
     * when onCreate returns early after recreation; most callers use safe calls for that reason.
     */
    private var webView: WebView? = null
    private var webClient: PipWebClient? = null
    /**
     * Set in onStop and cleared in onResume; onResume uses it to send the reload event, and
     * leaving picture-in-picture uses it to decide whether to finish.
     */
    private var stopped = false
    /**
     * Read once from the system feature in initWebView; it gates both registering the JavaScript
     * bridge and minimize2.
     */
    private var pipSupported = false
    /**
     * Set only by the page through sauceflexEnter; reset when a new URL is loaded and on destroy,
     * so each page must signal again before picture-in-picture is allowed.
     */
    private var pipEntered = false
    /**
     * Set when the page reports an accepted, standby or ready broadcast state; while true,
     * minimize2 refuses to enter picture-in-picture.
     */
    private var broadcastReady = false
    private lateinit var binding: LivePlayerBinding

    /**
     * Builds the player WebView and attaches the Chrome client, the user agent, cookie settings,
     * PipWebClient and the bridge before the first load, so the first page already runs through
     * all of them.
     */
    private fun initWebView() {
        webView = WebView(this)
        binding.webViewContainer.addView(webView)
        WebViewHelper.configure(webView)

        val chromeClient = ChromeClientFactory(this, this);
        webView?.webChromeClient = chromeClient.ChromeClient()
        val customUserAgent = UserAgentProvider.getInstance().getUserAgent();
        webView?.settings?.userAgentString = customUserAgent


        // Third-party cookies are enabled for this WebView only, on top of the process-wide cookie
        // acceptance.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)
        }
        webClient = PipWebClient(this, this)
        webView?.webViewClient = webClient!!
        pipSupported = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        AppLogger.debug(TAG, "isSupportedPip : $pipSupported")
        // The bridge is registered only on API 26+ with picture-in-picture support; on other
        // devices the page finds no sauceflex object and its PIP calls never reach the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (pipSupported) {
                webView?.addJavascriptInterface(JsInterface(this), "sauceflex")
            }
        }

        loadStartUrl(webView!!)
        // Started here and stopped in onDestroy, so the service runs for as long as the player
        // screen exists.
        toggleTerminationService(true)
    }

    /**
     * 인텐트로 전달된 URL 을 로드한다. 없으면 빈 페이지를 로드한다.
     */
    private fun loadStartUrl(webView: WebView) {
        webView.loadUrl(intent.getStringExtra("URL") ?: "about:blank")
    }

    // evaluateJavascript 결과는 사용하지 않는다.
    private fun onPipEnabledResult(result: String?) {}

    private fun onPipDisabledResult(result: String?) {}

    private fun onPipExitResult(result: String?) {}

    private fun onReloadResult(result: String?) {}

    /**
     * Registered for the "intent.action.broadcast_live_pip" action in onStart; broadcasts without
     * a true "exit" extra are logged and ignored.
     */
    private val exitReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            AppLogger.debug(TAG, "onReceive() " + intent)
            if (intent.getBooleanExtra("exit", false)) {
                finish()
            }
        }
    }

    /**
     * ForcedTerminationService 를 시작하거나 중지한다.
     */
    private fun toggleTerminationService(flag: Boolean) {
        val intent = Intent(this, ForcedTerminationService::class.java)
        if (flag) {
            startService(intent)
        } else {
            stopService(intent)
        }
    }

    /**
     * Enters picture-in-picture only when the device supports it, the page has signalled
     * sauceflexEnter, and the broadcast is not in a blocking state; otherwise it does nothing. It
     * is reached from onUserLeaveHint, the bridge and product-link handling.
     */
    fun minimize2() {
        AppLogger.debug(TAG, "minimize()")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (pipSupported && pipEntered && !broadcastReady) {
                val builder = PipParamsFactory.createBuilder()
                // 900:1600 reduces to 9:16, a portrait window about 0.56 as wide as it is tall.
                val aspectRatio = Rational(900, 1600)
                builder.setAspectRatio(aspectRatio)
                // The returned flag chooses the event sent to the page: On when the system entered
                // picture-in-picture, Off when it refused.
                val isPipMode = enterPictureInPictureMode(builder.build())
                AppLogger.debug(TAG, "isInPictureInPictureMode $isPipMode")
                if (isPipMode) {
                    webView?.evaluateJavascript("(function() { " + "window.dispatchEvent(sauceflexPictureInPictureOn); })();") { result ->
                        onPipEnabledResult(result)
                    }
                } else {
                    webView?.evaluateJavascript("(function() { " + "window.dispatchEvent(sauceflexPictureInPictureOff); })();") { result -> onPipDisabledResult(result) }
                }
            }
        }
    }

    override fun onUnimplemented(action: Int, arg0: Any?, arg1: Any?, arg2: Any?) {
        TODO("Not yet implemented")
    }

    /**
     * 20000 closes the player; 20001 hides loading and opens the main screen while leaving this
     * activity in place. Other codes are ignored.
     */
    override fun onNavigationEvent(action: Int) {
        when (action) {
            20000 -> {
                finish()
            }

            20001 -> {
                hideLoading()
                MainViewPagerActivity.start(this)
            }
        }
    }

    override fun onDataEvent(action: Int, data: Any?) {
        when (action) {
            // Non-null data is published as a string on the link subject, then the main screen is
            // brought forward with CLEAR_TOP and this screen finishes; null data does nothing.
            11017 -> {
                data?.let {
                    RxEventBus.instance.linkSubject().onNext(data.toString())

                    val intent = Intent(this, MainViewPagerActivity::class.java)

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()

                }
            }

            20008 -> {
                val intent =
                    Intent(this@LivePlayerWebViewActivity, SearchInterceptActivity::class.java)
                        .apply {
                            // The data value becomes the search_url extra for the search screen,
                            // which opens with a push-left transition.
                            putExtra("search_url", data as String?)
                        }
                startActivity(intent)
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

            // Handles only JSONObject data. Missing keys become empty strings through optString.
            // snsTpCd "11" shares with the last argument false and "21" with true; an empty or any
            // other code shares nothing.
            20013 -> {
                val activity = this
                if (data is JSONObject) {
                    fun title(): String {
                        return this@LivePlayerWebViewActivity.getResources().getString(R.string.sns_share_subject_default)
                    }

                    val json: JSONObject = data
                    val shareObject: String = json.optString("sns_title")
                    val shareURI: String = json.optString("sns_url")
                    val imageUrl: String = json.optString("sns_image")

                    val snsTpCd: String = json.optString("snsTpCd")

                    val shareHelper = ShareHelper()
                    if (snsTpCd.isNotEmpty()) {
                        if ((snsTpCd == "11")) {
                            shareHelper.share(activity, shareObject, imageUrl, shareURI, title(), false)
                        } else if ((snsTpCd == "21")) {
                            shareHelper.share(activity, shareObject, imageUrl, shareURI, title(), true)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Walks back through WebView history first and closes the player only when there is no earlier
     * page.
     */
    override fun onBackPressed() {
        AppLogger.debug(TAG, "onBackPressed()")
        if (webView != null && webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance does not rebuild the player; it returns to the main screen and
        // finishes, leaving binding uninitialized.
        if (savedInstanceState != null) {
            val intent = Intent(this, MainViewPagerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
            return
        }

        // The binding must exist before initWebView, which adds the WebView to
        // binding.webViewContainer.
        binding = LivePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppLogger.debug(TAG, "onCreate()")
        initWebView()
    }

    override fun onDestroy() {
        AppLogger.debug(TAG, "onDestroy()")
        LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver)
        toggleTerminationService(false)
        // False when onCreate returned early after recreation.
        if (::binding.isInitialized) {
            // Detaching the WebView and dropping the reference lets the page be released along
            // with the activity.
            binding.webViewContainer.removeAllViews()
        }
        webView = null
        pipEntered = false
        broadcastReady = false
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLogger.debug(TAG, "onNewIntent() intent : $intent")
        val url = intent?.getStringExtra("URL")
        // A new non-empty URL is loaded into the existing WebView; null or empty URLs are ignored.
        // The client is told this is a reload, and both PIP flags are reset so the new page must
        // report its state again.
        if (webView != null && webClient != null && url != null && !url.isEmpty()) {
            webClient?.setReloading(true)
            pipEntered = false
            broadcastReady = false
            webView?.loadUrl(url)
        }
    }

    override fun onPause() {
        super.onPause()
        AppLogger.debug(TAG, "onPause()")
    }

    override fun onPictureInPictureModeChanged(
        inPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(inPictureInPictureMode, newConfig)
        AppLogger.debug(TAG, "onPictureInPictureModeChanged() isInPictureInPictureMode : $inPictureInPictureMode")
        // Only leaving picture-in-picture acts: the page gets the Off event, and the activity
        // finishes if onStop has run since the last onResume and it is not already finishing.
        if (inPictureInPictureMode) {
            AppLogger.debug(TAG, "onPictureInPictureModeChanged() isInPictureInPictureMode ON")
        } else {
            AppLogger.debug(TAG, "onPictureInPictureModeChanged() isInPictureInPictureMode OFF")
            webView?.evaluateJavascript("(function() { " + "window.dispatchEvent(sauceflexPictureInPictureOff); })();") { result -> onPipExitResult(result) }
            if (stopped && !isFinishing) {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.debug(TAG, "onResume()")
        // After a stop, the page receives the sauceflexWebviewReloading event on return; a first
        // resume sends nothing.
        if (webView != null && stopped && webView != null) {
            webView?.evaluateJavascript("(function() { " + "window.dispatchEvent(sauceflexWebviewReloading); })();") { result -> onReloadResult(result) }
        }
        stopped = false
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(exitReceiver, IntentFilter("intent.action.broadcast_live_pip"))
    }

    override fun onStop() {
        super.onStop()
        AppLogger.debug(TAG, "onStop()")
        stopped = true
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        AppLogger.debug(TAG, "onUserLeaveHint()")

        webClient?.let {
            // Runs when the user leaves the app, for example with Home; PipWebClient decides
            // whether minimizing is wanted now, and minimize2 then applies its own flag checks.
            if (it.canMinimize() ) {
                minimize2()
            }
        }
    }

    /**
     * Bridge methods are invoked off the main thread, so work that touches the activity or WebView
     * is posted to a main-looper handler. sauceflexEnterLdfs sets broadcastReady directly on the
     * calling thread.
     */
    inner class JsInterface
    constructor(activity: LivePlayerWebViewActivity) {
        // Assigned in init and passed as the context to LinkMover; the other methods use the outer
        // activity instead.
        private val activity: LivePlayerWebViewActivity
        private val handler = Handler(Looper.getMainLooper())

        /**
         * PIP 모드로 전환
         */
        @JavascriptInterface
        fun sauceflexPictureInPicture() {
            AppLogger.debug(TAG, "JS sauceflexPictureInPicture")
            handler.post { minimizeActivity(this@LivePlayerWebViewActivity) }
        }

        /**
         * 페이지에 PIP 사용 가능을 알리고 PIP 진입 가능 상태로 표시
         */
        @JavascriptInterface
        fun sauceflexEnter() {
            AppLogger.debug(TAG, "JS sauceflexEnter()")
            handler.post { notifyPipUse(this@LivePlayerWebViewActivity) }
        }

        // Runs on the main thread through the handler; it tells the page PIP can be used and then
        // marks pipEntered.
        private fun notifyPipUse(activity: LivePlayerWebViewActivity) {
            webView?.evaluateJavascript("(function() { window.dispatchEvent(sauceflexPictureInPictureUse(true)); })();") { result -> onPipUseResult(result) }
            activity.pipEntered = true
        }

        /**
         * 방송 상태가 accepted / standby / ready 이면 PIP 진입을 막는다.
         */
        @JavascriptInterface
        @Throws(JSONException::class)
        fun sauceflexEnterLdfs(params: String) {
            AppLogger.debug(TAG, "JS sauceflexEnterLdfs() : $params")
            if (params.isNotEmpty()) {
                val json = JSONObject(params)
                val broadcastStateCode = json.getString("broadcastStateCode")
                AppLogger.debug(TAG, "JS broadcastStateCode() : $broadcastStateCode")
                if ("accepted" == broadcastStateCode || "standby" == broadcastStateCode || "ready" == broadcastStateCode) {
                    broadcastReady = true
                }
            }
        }

        /**
         * 페이지 닫기
         */
        @JavascriptInterface
        fun sauceflexMoveExit() {
            AppLogger.debug(TAG, "JS sauceflexMoveExit()")
            handler.post { finishActivity(this@LivePlayerWebViewActivity) }
        }

        /**
         * 상품으로 이동
         */
        @JavascriptInterface
        @Throws(JSONException::class)
        fun sauceflexMoveProduct(params: String) {
            AppLogger.debug(TAG, "JS sauceflexMoveProduct : $params")
            // Empty params are ignored; a missing linkUrl key throws JSONException before any
            // navigation is posted.
            if (params.isNotEmpty()) {
                val json = JSONObject(params)
                val linkUrl = json.getString("linkUrl")
                if (linkUrl != null && !linkUrl.isEmpty()) {
                    handler.post { handleProductLink(linkUrl, this@LivePlayerWebViewActivity) }
                }
            }
        }

        private fun finishActivity(activity: LivePlayerWebViewActivity) {
            activity.finish()
        }

        private fun minimizeActivity(activity: LivePlayerWebViewActivity) {
            activity.minimize2()
        }

        private fun handleProductLink(
            linkUrl: String,
            owner: LivePlayerWebViewActivity,
        ) {
            // Product-detail URLs open through openProductLink, with the flag true only while the
            // broadcast is not in a blocking state, and then try picture-in-picture. Any other URL
            // opens through openLink with no PIP attempt.
            if (linkUrl.contains("/product/productDetail?prdNo")) {
                LinkMover.openProductLink(
                    activity,
                    linkUrl,
                    !owner.broadcastReady
                )
                owner.minimize2()
            } else {
                LinkMover.openLink(
                    activity,
                    linkUrl
                )
            }
        }

        private fun onPipUseResult(result: String?) {}

        init {
            this.activity = activity
        }
    }

    companion object {
        /**
         * The class's simple name is used as the log tag everywhere in this activity and its
         * bridge.
         */
        val TAG: String = LivePlayerWebViewActivity::class.java.simpleName
    }
}

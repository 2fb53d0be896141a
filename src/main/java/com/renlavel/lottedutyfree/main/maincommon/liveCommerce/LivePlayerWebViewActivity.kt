/*
 * Shows a page in a WebView created in code, loading the "URL" extra and loading a new URL when a
 * later intent brings one. While the activity exists it keeps ForcedTerminationService started,
 * stopping it in onDestroy. It also listens on a local broadcast that finishes it when the extra
 * "exit" is true. Leaving the app after the page has loaded moves it into picture-in-picture, and
 * ending that window after the activity was stopped finishes it. The activity is handed to
 * UrlHandlingWebViewClient as its UrlEventListener; those callbacks finish the screen, open the
 * main or search screen, or share to WeChat.
 */
package com.renlavel.lottedutyfree.main.maincommon.liveCommerce

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.webkit.CookieManager
import android.webkit.WebView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.WeChatShareUtil
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.search.SearchInterceptActivity
import com.renlavel.lottedutyfree.subweb.WebMainView

import app.config.LnbEventBus
import app.config.UserAgentProvider
import app.config.WebViewHelper

import app.res.AnimRes
import res.LayoutRes
import res.StringRes

import app.binding.FrameLayoutBinding

import app.webview.UrlEventListener

import app.web.UrlHandlingWebViewClient

import org.json.JSONObject

class LivePlayerWebViewActivity : com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity(LayoutRes.activityLivePlayer), UrlEventListener {

    companion object {
        val TAG: String = LivePlayerWebViewActivity::class.java.simpleName
    }

    /**
     * True from onStop until the next onResume; onPictureInPictureModeChanged reads it to finish
     * the activity when PiP ends after a stop rather than while the activity is still started.
     */
    private var stoppedInBackground = false
    private var webView: WebView? = null
    private var webViewClient: UrlHandlingWebViewClient? = null
    /**
     * Set once in setupWebView from the package manager; minimize does nothing while it is false.
     */
    private var pipSupported: Boolean = false //디바이스에서 pip를 사용할수 있는지
    private lateinit var binding: FrameLayoutBinding

    /**
     * Any broadcast on the filter action is logged, but only one whose "exit" extra is true
     * finishes the activity; a missing extra counts as false.
     */
    private val exitReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.log(TAG, "onReceive() $intent")
            if (intent.getBooleanExtra("exit", false)) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves binding uninitialized, webView null and the service not started,
        // which is why onDestroy checks binding with isInitialized.
        if (savedInstanceState != null) {
            //시스템에 의해 activity가 다시 생성된 경우 main으로 이동시킨다.
            val intent = Intent(this, MainViewPagerActivity::class.java)
            // CLEAR_TOP closes activities stacked above an existing main screen instead of piling
            // a new one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
            return
        }
        binding = FrameLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Logger.log(TAG, "onCreate()")

        setupWebView()

        // Back goes through the page history first and finishes only when there is none left.
        BackPressedHelper.addBackPressedCallback(this, this) { goBackFromCallback() }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart but removed only in onDestroy, so the exit broadcast still
        // finishes the activity while it is stopped.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            exitReceiver,
            IntentFilter("intent.action.broadcast_live_pip")
        )
    }

    private fun setupWebView() {
        // The local keeps a non-null handle for setup, while the field serves later callbacks that
        // must check it for null.
        val webView = WebView(this).also { this.webView = it }

        binding.overlay.addView(webView)
        WebViewHelper.applyDefaults(webView)

        webView.webChromeClient = WebMainView(this, this).WebChromeHandler()

        webView.settings.userAgentString = UserAgentProvider.getInstance().userAgent

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        // 서드파티쿠키 허용
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // This activity is passed to the client as its UrlEventListener; the client's pageFinished
        // flag is what onUserLeaveHint checks before minimizing.
        webViewClient = UrlHandlingWebViewClient(this, null, this)
        webView.webViewClient = webViewClient!!

        pipSupported = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        Logger.log(TAG, "isSupportedPip : $pipSupported")

        loadInitialUrl(webView)
        // Started here and stopped in onDestroy, so the service's lifetime follows this screen's.
        setTerminationServiceRunning(true)
    }

    private fun loadInitialUrl(webView: WebView) {
        val url = intent.getStringExtra("URL")
        // Without a "URL" extra the view opens about:blank rather than failing.
        webView.loadUrl(url ?: "about:blank")
    }

    private fun goBackFromCallback() {
        // A null webView also falls through to finish.
        if (webView != null && webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            finish()
        }
    }

    /**
     * Starting a running service only delivers another start command, and stopping one that never
     * started does nothing, so both calls can repeat.
     */
    private fun setTerminationServiceRunning(isNeeded: Boolean) {
        val intent = Intent(this, ForcedTerminationService::class.java)
        if (isNeeded) {
            startService(intent)
        } else {
            stopService(intent)
        }
    }

    override fun onDestroy() {
        Logger.log(TAG, "onDestroy()")
        LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver)
        setTerminationServiceRunning(false)
        // binding is uninitialized when onCreate returned early for a recreated activity;
        // otherwise removing the views detaches the WebView before the reference is dropped.
        if (::binding.isInitialized) {
            binding.overlay.removeAllViews()
        }

        webView = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Logger.log(TAG, "onNewIntent() intent : $intent")
        val url = intent?.getStringExtra("URL")

        // A new intent without a non-empty "URL", or one arriving before setupWebView ran, leaves
        // the current page as it is; otherwise the client's clear-history-pending flag is set
        // before the load.
        if (webView != null && webViewClient != null && url != null && url.isNotEmpty()) {
            this.webViewClient?.setClearHistoryPending(true)
            webView?.loadUrl(url)
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.log(TAG, "onPause()")
    }

    fun minimize() {
        Logger.log(TAG, "minimize()")
        // PictureInPictureParams needs API 26 and the device must have the PiP feature; in any
        // other case the call returns without doing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (pipSupported) {
                // Rational(900, 1600) is width over height, giving a window taller than it is
                // wide.
                enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(Rational(900, 1600)).build())
            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        Logger.log(TAG, "onPictureInPictureModeChanged() isInPictureInPictureMode : $isInPictureInPictureMode")
        if (isInPictureInPictureMode) {
            Logger.log(TAG, "onPictureInPictureModeChanged() isInPictureInPictureMode ON")
        } else {
            Logger.log(TAG, "onPictureInPictureModeChanged() isInPictureInPictureMode OFF")
            // Leaving PiP while stopped finishes the screen; the isFinishing check skips finish
            // when it is already under way.
            if (stoppedInBackground && !isFinishing) {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.log(TAG, "onResume()")
        stoppedInBackground = false
    }

    override fun onStop() {
        super.onStop()
        Logger.log(TAG, "onStop()")
        stoppedInBackground = true
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        Logger.log(TAG, "onUserLeaveHint()")
        // Only a fully loaded page is moved into picture-in-picture; before pageFinished, leaving
        // the app just backgrounds the activity.
        if (webViewClient != null && webViewClient!!.pageFinished) {
            minimize()
        }
    }

    override fun onEvent(sub: Int, arg1: Any?, arg2: Any?, arg3: Any?) {
        TODO("Not yet implemented")
    }

    /**
     * 전달 받은 action 처리
     * @param action 구분 값
     */
    override fun onAction(action: Int) {
        // Action 20000 closes this screen; 20001 dismisses loading dialogs and starts the main
        // screen without finishing this one; other values are ignored.
        when (action) {
            20000 -> {
                finish()
            }
            20001 -> {
                dismissLoadingDialogs()
                MainViewPagerActivity.start(this)
            }
        }
    }

    override fun onRequest(action: Int, request: Any?) {
        when (action) {
            11017 -> {
                // A null request is ignored; otherwise its string form is emitted to the
                // LnbEventBus click stream before the main screen is brought forward and this
                // screen finishes.
                if (request == null) return
                LnbEventBus.getLnbClickEvents().onNext(request.toString())
                val intent =
                    Intent(this, MainViewPagerActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            20008 -> {
                // 검색 화면으로 이동
                val intent = Intent(this, SearchInterceptActivity::class.java)
                // A null request becomes a null extra, while a request of any other non-String
                // type makes this cast throw ClassCastException.
                intent.putExtra("search_url", request as String?)
                startActivity(intent)
                overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
            }

            20013 -> {
                // Requests that are not a JSONObject are ignored; optString returns an empty
                // string for missing keys, so a missing snsTpCd shares nothing.
                if (request is JSONObject) {
                    val title = resources.getString(StringRes.shareTitle)
                    val targetTitle = request.optString("sns_title")
                    val targetUrl = request.optString("sns_url")
                    val imageUrl = request.optString("sns_image")
                    val wechatShareTp = request.optString("snsTpCd")
                    val weChatShareUtil = WeChatShareUtil()
                    // Only snsTpCd "11" or "21" triggers a share, the two differing solely in the
                    // final boolean passed to share; any other value does nothing.
                    if (wechatShareTp.isNotEmpty()) {
                        if (wechatShareTp == "11") {
                            weChatShareUtil.share(this, targetTitle, imageUrl, targetUrl, title, false)
                        } else if (wechatShareTp == "21") {
                            weChatShareUtil.share(this, targetTitle, imageUrl, targetUrl, title, true)
                        }
                    }
                }

            }
        }
    }
}

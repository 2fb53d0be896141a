/*
 * Shows a web page whose URL comes from the launching intent, and reacts to the numeric events
 * that the chrome client, the web view client and the presenter send back through
 * ActivityListener. onCreate creates the presenter, then setupWebView configures the view and
 * loads the page, then observeViewModel subscribes to the presenter; these calls must run in this
 * order. Navigation events step back through web history, finish, or open MainViewPagerActivity.
 * Payload events forward a link to the main screen, open search, or start a share. If the activity
 * is recreated from saved state, it sends the user to the main screen instead.
 */
package com.renlavel.lottedutyfree.reorganization.ui.vr

import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import bridge.ActivityListener
import app.binding.VrWebViewBinding
import com.renlavel.lottedutyfree.BaseActivity2
import com.renlavel.lottedutyfree.R
import app.config.UserAgentProvider
import app.config.WebViewHelper
import com.renlavel.lottedutyfree.reorganization.common.LiveDataObserver
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.search.SearchInterceptActivity
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.util.ShareHelper
import presenter.VrWebViewPresenter
import com.renlavel.lottedutyfree.reorganization.ui.vr.webclient.VrWebViewClient
import event.MessageEvent
import org.json.JSONObject
import chrome.ChromeClientFactory
import rxbus.RxEventBus
import org.greenrobot.eventbus.EventBus

class VrWebViewActivity : BaseActivity2(R.layout.vr_web_view) ,
    ActivityListener {

    /**
     * Assigned in onCreate; it stays unset when onCreate returns early for a restored instance.
     */
    private lateinit var binding: VrWebViewBinding
    private lateinit var vrWebViewVm: VrWebViewPresenter

    /**
     * Assigned in setupWebView and reused by onNewIntent, so onNewIntent relies on setupWebView
     * having already run.
     */
    private lateinit var vrWebViewClient: VrWebViewClient

    private fun setupWebView() {
        with(this.binding.vrWebView) {
            WebViewHelper.configure(this)
            // The same activity is passed as both constructor arguments.
            webChromeClient = ChromeClientFactory(this@VrWebViewActivity, this@VrWebViewActivity).ChromeClient()

            val userAgent = UserAgentProvider.getInstance().getUserAgent()
            // Replaces the default user agent string, so every request from this view carries the
            // provider's value.
            settings?.userAgentString = userAgent

            // 쿠키 만들기
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                // Third-party cookies are enabled for this web view only; the global accept flag
                // is set just above it.
                setAcceptThirdPartyCookies(this@with, true)
            }

            vrWebViewClient =
                VrWebViewClient(
                    this@VrWebViewActivity,
                    this@VrWebViewActivity
                )
            this.webViewClient = vrWebViewClient

            // The page is loaded last, after both clients are attached, so callbacks for the first
            // page reach VrWebViewClient.
            loadUrlFromIntent(this)
        }
    }

    private fun loadUrlFromIntent(webView: WebView) {
        // A missing "URL" extra falls back to "about:blank", so loadUrl never receives null.
        val url = intent.getStringExtra("URL") ?: "about:blank"
        webView.loadUrl(url)
        AppLogger.log("VRWEBATIVITY : url = $url")
    }

    private fun observeViewModel() {
        // Registers with this activity as the owner, so vrWebViewVm must already be assigned.
        LiveDataObserver.observe(this, vrWebViewVm.getLoadingArLiveData()) {
            observeLoadingAr(it)
        }
    }

    private fun observeLoadingAr(isLoading: Boolean) { }

    override fun onUnsupportedEvent(
        eventId: Int,
        first: Any?,
        second: Any?,
        third: Any?
    ) {
        TODO("Not yet implemented")
    }

    override fun onNavigationEvent(eventId: Int) {
        // Event ids not listed here are ignored.
        when (eventId) {
            20001 -> {
                this.hideLoading()
                MainViewPagerActivity.start(this)
            }
            20000 -> {
                // Steps back through the web view's history, and closes the activity once no page
                // is left to go back to.
                if (binding.vrWebView.canGoBack()) binding.vrWebView.goBack()
                else finish()
            }
            20018 -> {
                finish()
            }
            else -> {}
        }
    }

    override fun onPayloadEvent(
        eventId: Int,
        payload: Any?
    ) {
        when (eventId) {
            20016 -> {
                EventBus.getDefault().post(MessageEvent(getString(R.string.lang_right_menu_lotte_home_intent_error)))
            }

            11017 -> {
                // A null payload is ignored. Otherwise its string form is pushed to the main link
                // subject before the main screen is brought forward and this activity finishes.
                if (payload != null) {
                    RxEventBus.getMainLinkSubject().onNext(payload.toString())

                    val intent = Intent(this, MainViewPagerActivity::class.java).apply {
                        // OR-ing keeps any flags already set and adds CLEAR_TOP.
                        flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    startActivity(intent)
                    finish()
                }
            }

            20008 -> {
                // A null payload passes as a null extra, but a non-null payload that is not a
                // String throws ClassCastException here.
                val searchUrl = payload as String?
                val intent = Intent(this, SearchInterceptActivity::class.java).apply {
                    putExtra("search_url", searchUrl)
                }
                startActivity(intent)
                overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top)
            }
            // 공유하기
            20013 -> {
                // Only JSONObject payloads are handled; optString yields an empty string for any
                // missing key.
                if (payload is JSONObject) {
                    val webTitle = payload
                    val simpleProductName =  getString(R.string.lotte_dutyfree_product_name)
                    val confKey = webTitle.optString("sns_title")
                    val confLink = webTitle.optString("sns_url")
                    val confImg = webTitle.optString("sns_image")
                    val snsTpCd   = webTitle.optString("snsTpCd")

                    val sharedHelper = ShareHelper()
                    // Only "11" and "21" trigger a share, and they differ only in the last
                    // argument (false vs true); any other code does nothing.
                    if(snsTpCd.isNotEmpty()) {
                        when(snsTpCd) {
                            "11" -> sharedHelper.share(
                                this@VrWebViewActivity,
                                confKey,
                                confImg,
                                confLink,
                                simpleProductName,
                                false
                            )
                            "21" -> sharedHelper.share(
                                this@VrWebViewActivity,
                                confKey,
                                confImg,
                                confLink,
                                simpleProductName,
                                true
                            )
                        }
                    }
                }
            }

            else -> {}
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 저장된 상태로 다시 생성된 경우 메인으로 보내고 현재 activity는 종료
        if(savedInstanceState != null) {
            val mainIntent = Intent(this, MainViewPagerActivity::class.java).apply { flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP }
            startActivity(mainIntent)
            finish()
            // Returning here skips binding, presenter and web view setup, so none of the lateinit
            // fields are assigned.
            return
        }

        binding = VrWebViewBinding.inflate(layoutInflater)
        setContentView(binding.vrWebView)
        // The presenter is given the activity's disposables and this activity as its listener.
        vrWebViewVm = VrWebViewPresenter(disposables, this)

        setupWebView()
        observeViewModel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Marks the client before reloading; loadUrlFromIntent reads the activity's intent
        // property, not the parameter passed in.
        vrWebViewClient.setNewIntent(true)
        loadUrlFromIntent(binding.vrWebView)
    }


    override fun onBackPressed() {
        binding.let {
            if (it.vrWebView == null) {
                finish()
            } else {
                // Behaves the same as navigation event 20000.
                if (it.vrWebView.canGoBack()) it.vrWebView.goBack()
                else finish()
            }
        }
    }

}

/*
 * Hosts a live-commerce web page in a WebView with pull-to-refresh. onCreate builds the full URL
 * from the arguments, then onActivityCreated subscribes to scroll-to-top events, configures the
 * WebView, loads the URL and attaches the scroll and refresh listeners. Scroll movement is
 * published through shared EventSubjects to show or hide the bottom bar. The page reports back
 * through WebViewCallback codes that open search, return to the main activity or dismiss loading.
 * Every lifecycle method that looks up the WebView needs the view to exist, because each lookup
 * goes through requireView.
 */
package com.renlavel.lottedutyfree.reorganization.ui.liveCommerce

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.ViewIds
import com.renlavel.lottedutyfree.analytics.LoadingFragment
import com.renlavel.lottedutyfree.sharedstate.EventSubjects
import com.renlavel.lottedutyfree.core.base.util.dpToPx
import com.renlavel.lottedutyfree.locale.UrlBuilder
import com.renlavel.lottedutyfree.locale.UserAgentManager
import com.renlavel.lottedutyfree.locale.WebViewSettings
import com.renlavel.lottedutyfree.reorganization.common.refreshlib.newRefreshLib.LottieSwipeRefreshLayout
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.reorganization.ui.liveCommerce.webview.LiveCommerceWebViewClient
import com.renlavel.lottedutyfree.reorganization.ui.liveCommerce.webview.NestedScrollWebView
import com.renlavel.lottedutyfree.search.SearchInterceptActivity
import com.renlavel.lottedutyfree.tablet.webview.WebViewCallback
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.web.VrWebChromeClientFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.abs

class LiveFragment : LoadingFragment(), WebViewCallback {

    /**
     * Read from arguments in onCreate and set as the root view's tag in onCreateView, so it is 0
     * when the argument is missing.
     */
    private var index: Int = 0
    /**
     * True between onResume and onPause; isPageResumed reports it.
     */
    private var resumed = false

    private val dp47 = 47.dpToPx
    /**
     * Base URL plus the relative "url" argument; it stays empty when that argument is absent.
     */
    private var url = ""

    companion object {
        /**
         * The "index" and "url" keys written here are the ones onCreate reads back; cnctUrl is
         * appended to the base URL there.
         */
        fun newInstance(index: Int, cnctUrl: String): LiveFragment {
            val frag = LiveFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putString("url", cnctUrl)
            frag.arguments = bundle

            return frag
        }
    }

    private fun observeScrollToTop() {
        // On each hide-bottom event the WebView scrolls to the top, unless it is already there.
        // The filter runs after observeOn, so its view lookup happens on the main thread. Errors
        // are logged, and the subscription is kept in the inherited disposables.
        val subscription = EventSubjects.instance.hideBottomEvents
                .observeOn(AndroidSchedulers.mainThread())
                .filter { requireView().findViewById<NestedScrollWebView>(ViewIds.webView).scrollY != 0 }
                .subscribe({
                    val scrollView = requireView().findViewById<NestedScrollWebView>(ViewIds.webView)
                    scrollView.scrollTo(0, 0)
                }, {
                    AppLogger.logException("","", it)
                })

        disposables.add(subscription)
    }

    private fun setupWebView() {
        val webView = requireView().findViewById<NestedScrollWebView>(ViewIds.webView)
        WebViewSettings.configure(webView)

        webView.webChromeClient = VrWebChromeClientFactory(context, this).ChromeClient()
        val userAgent = UserAgentManager.getInstance().userAgent
        val defaultUserAgent = UserAgentManager.getInstance().buildDefaultAgent()
        with(webView.settings) {
            // The user agent is the manager's agent with the default agent appended directly after
            // it.
            userAgentString = "$userAgent$defaultUserAgent"
        }

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are allowed only for this WebView, while accepting cookies is a
        // global CookieManager setting.
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        webView.webViewClient = LiveCommerceWebViewClient(this, context, this)
    }

    override fun onReturnData(what: Int, obj: Any?) {
        when (what) {
            // The obj is the search URL, passed as "search_url". overridePendingTransition follows
            // startActivity so the fade applies to that transition.
            20008 -> {
                val intent = Intent(context, SearchInterceptActivity::class.java)
                intent.putExtra("search_url", obj as String?)
                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.search_fade_in, R.anim.search_fade_out)
            }
            11017 -> {
                // A null obj does nothing. Otherwise its text is published as a search event, and
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainViewPagerActivity by
                // finishing the activities above it.
                obj?.let {
                    EventSubjects.instance.searchEvents.f(it.toString())
                    val intent = Intent(context, MainViewPagerActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun onReturnData(what: Int, obj: Any?, obj1: Any?, obj2: Any?) {
        TODO("Not yet implemented")
    }

    fun isPageResumed(): Boolean {
        return resumed
    }

    override fun onReturnEmptyData(what: Int) {
        when (what) {
            99999 -> dismissLoading()
            // Same as 99999 but also starts the main activity, which is skipped when the fragment
            // has no context.
            20001 -> {
                dismissLoading()
                context?.let {
                    MainViewPagerActivity.start(it)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeScrollToTop()
        setupWebView()
        val webView = requireView().findViewById<NestedScrollWebView>(ViewIds.webView)
        webView.loadUrl(url)
        webView.setOnScrollChangeListener { view, _, curScrollY, _, oldScrollY ->
            val deltaScroll = curScrollY - oldScrollY
            if (abs(deltaScroll) > 5) {
                EventSubjects.instance.showBottomEvents.f(deltaScroll < 0)
            }

            // At the bottom of the page the bar is always shown, even after a downward scroll just
            // hid it.
            if (!view.canScrollVertically(1)) {
                EventSubjects.instance.showBottomEvents.f(true)
            }

            // The flag is true only while the page cannot scroll further up, that is, at the top.
            EventSubjects.instance.isFirstLaunch = !view.canScrollVertically(-1)
        }

        val refresh = requireView().findViewById<LottieSwipeRefreshLayout>(ViewIds.pullRefresh)
        refresh.setOnRefreshListener {
            requireView().findViewById<NestedScrollWebView>(ViewIds.webView).reload()
            // The spinner is cleared right after reload starts, so it does not wait for the page
            // to finish loading.
            refresh.isRefreshing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also { bundle ->
            index = bundle.getInt("index")
        }
        arguments?.also { bundle ->
            bundle.getString("url")?.also {
                // The fragment is attached by onCreate, so context is available here for choosing
                // the base URL.
                val base = UrlBuilder.getBaseUrl(context, false)
                url = base + it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.shop_page_live_fragment, container, false)
        root.tag = index
        return root
    }

    override fun onPause() {
        resumed = false
        val webView = requireView().findViewById<NestedScrollWebView>(ViewIds.webView)
        // Calls the page's own pauseVideo function when the fragment leaves the foreground.
        // onResume likewise calls fnTriggerScroll when it returns.
        webView.loadUrl("javascript:pauseVideo()")
        super.onPause()
    }

    override fun onResume() {
        resumed = true
        val webView = requireView().findViewById<NestedScrollWebView>(ViewIds.webView)
        webView.loadUrl("javascript:fnTriggerScroll()")
        super.onResume()
    }
}

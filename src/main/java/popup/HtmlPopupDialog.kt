/*
 * Shows a full-screen WebView dialog that renders a given HTML string and reacts to bridge URLs
 * the page navigates to. onCreate shows the spinner, then initWebView sets the user agent, a
 * chrome client that hides the spinner, a WebViewClient that intercepts bridge calls and an
 * analytics JavaScript interface before loading the HTML. Bridge calls can close the dialog, post
 * a PageLink or a MaxBenefitRefreshEvent on the default EventBus, and record an analytics event.
 * dismiss drops the binding, and onDetachedFromWindow cancels requests and destroys the WebView.
 */
package popup

import app.webview.UrlEventListener
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.UrlParseItem
import com.renlavel.lottedutyfree.network.RequestCanceler
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import app.config.UserAgentProvider
import app.config.WebViewHelper
import app.res.R
import webclient.DialogWebChromeClient
import app.binding.WebViewBinding3
import app.model.MaxBenefitRefreshEvent
import app.model.PageLink
import org.greenrobot.eventbus.EventBus
import analytics.AnalyticsWebInterface

class HtmlPopupDialog(
    private val context: Context,
    private val htmlCode: String
) : Dialog(context, R.style.ExtraCenteredDialog), UrlEventListener {

    private var loadingDialog: LoadingDialog? = null
    private var binding: WebViewBinding3? = null

    companion object {
        private val TAG = HtmlPopupDialog::class.java.simpleName
    }

    /**
     * Throws before initWebView and after dismiss has cleared binding.
     */
    private fun requireBinding(): WebViewBinding3 = binding!!

    private val requestCanceler = RequestCanceler()

    private fun initWebView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = WebViewBinding3.inflate(layoutInflater)
        setContentView(requireBinding().root)

        val popupWebView = requireBinding().webView!!


        val userAgent = UserAgentProvider.getInstance().userAgent
        popupWebView.settings.userAgentString = userAgent

        LogUtils.debug(
            TAG,
            "USer AGENT : " + popupWebView.settings.getUserAgentString()
        )

        val webChromeClient = DialogWebChromeClient(context as Activity, TAG,
            Runnable {
                hideLoading()
            } )


        popupWebView.webChromeClient = webChromeClient
        popupWebView.webViewClient = (object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                // UrlParseItem splits the URL into the class, method and params that the bridge
                // checks below compare.
                val url = request.url.toString()

                val parsed = UrlParseItem(url)
                LogUtils.debugFlagged(
                    "LDF_WEB",
                    "shouldOverrideUrlLoading: " + url + "\n" +
                            "│ class: " + parsed.getClas() + "\n" +
                            "│ method: " + parsed.getMethod(), true
                )

                // Only app bridge calls are handled here; other URLs load normally
                if (url.startsWith("lottedfs://call") || url.startsWith("lotteDfs://call")) {
                    // The class name must match PopupManager exactly, while ConfigManager below is
                    // matched ignoring case.
                    if (parsed.getClas() == "PopupManager") {
                        if (parsed.getMethod() == "closePopup") {
                            dismiss()
                        }
                        // showPopup needs a non-empty url param. It posts a PageLink for that url
                        // and records a fixed analytics event, and the dialog stays open.
                        if ("showPopup" == parsed.getMethod()) {
                            val paramObj = parsed.getParamsObj()
                            val popupUrl = paramObj.optString("url")
                            if (!TextUtils.isEmpty(popupUrl)) {
                                EventBus.getDefault().post(PageLink(popupUrl))
                                val app = LotteApplication.getInstance()
                                app.trackEvent(
                                    "MO_상품상세",
                                    "전용혜택 다운로드",
                                    "전용혜택 다운로드"
                                )
                            }
                        }
                    } else if ("ConfigManager".equals(parsed.getClas(), ignoreCase = true)) {
                        // The refresh event is posted only when refreshMaxBenefitArea comes with a
                        // params object.
                        if (parsed.getMethod() == "refreshMaxBenefitArea" && parsed.getParamsObj() != null) {
                            EventBus.getDefault().post(MaxBenefitRefreshEvent())
                        }
                    }
                    // Every bridge URL is consumed, even one with an unrecognized class or method,
                    // so the WebView never navigates to it.
                    return true
                }
                return false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Any load error also takes the spinner down.
                hideLoading()
            }
        })

        // Page scripts reach AnalyticsWebInterface under this name.
        popupWebView.addJavascriptInterface(AnalyticsWebInterface(context), "AnalyticsWebInterface")


        WebViewHelper.configure(requireBinding().webView)
        // With a null base URL the HTML loads as about:blank and is read as UTF-8.
        popupWebView.loadDataWithBaseURL(
            null,
            htmlCode,
            "text/html; charset=utf-8",
            "utf-8",
            null
        )

    }


    fun hideLoading() {

        val dlg = loadingDialog
        // Dismisses only a spinner that is currently showing.
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        binding = null
    }

    override fun onEvent(event: Int, param1: Any?, param2: Any?, param3: Any?) {
    }

    /**
     * Creates a non-cancelable spinner on first use, and shows it only while the network is
     * connected. When offline, nothing is shown.
     */
    fun showLoading() {

        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
            loadingDialog!!.setCancelable(false)
        }

        if (StringUtils.isNetworkConnected(context)) {
            if (loadingDialog != null) loadingDialog!!.show()
        }
    }

    override fun onAction(code: Int) {
    }

    override fun onRequest(code: Int, param: Any?) {
    }

    override
    fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // When this helper returns true, the method returns before logging.
        if (StringUtils.showNetworkDialogIfOffline(context)) {
            return
        }

        LogUtils.info("onAttachedToWindow")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showLoading()
        initWebView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Pending requests are cancelled before the WebView is destroyed.
        requestCanceler.cancel()
        LogUtils.info("onDetachedFromWindow")

        requireBinding().webView.destroy()
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onStop() {
        super.onStop()
        hideLoading()
        LogUtils.info("onStop")
    }
}

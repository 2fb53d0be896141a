package popup

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.CookieManager
import android.widget.TextView
import android.widget.Toast

import analytics.AnalyticsWebInterface

import app.binding.WebViewBinding2
import webclient.DialogWebChromeClient
import app.config.UserAgentProvider
import app.config.WebViewHelper
import app.res.ResourceIds
import app.webview.UrlEventListener

import com.renlavel.lottedutyfree.network.RequestCanceler
import com.renlavel.lottedutyfree.common.define.AppConstants
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.views.LoadingDialog

class PopupWebViewDialog @JvmOverloads constructor(private val context: Context, private val popupUrl: String, private val title: String = "") : Dialog(context), UrlEventListener {


    companion object {
        private val tag = PopupWebViewDialog::class.java.simpleName
    }


    private lateinit var binding: WebViewBinding2
    private val requestCanceler = RequestCanceler()
    private var loadingDialog: LoadingDialog? = null

    override fun onAction(action: Int) {
    }

    override fun onRequest(requestType: Int, data: Any?) {
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
            loadingDialog?.setCancelable(false)
        }
        if (AppUtils.canShowDialog(context)) {
            this.loadingDialog?.show()
        }
    }

    fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (AppUtils.shouldSkipAttach(context)) {
            return
        }
        Logger.log("onAttachedToWindow")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoading()
        setupViews()
        Logger.log("PopupWebViewDialog onCreate()")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        requestCanceler.cancel()
        Logger.log("onDetachedFromWindow")
        binding.webView.destroy()
    }

    override fun onEvent(eventType: Int, arg1: Any?, arg2: Any?, arg3: Any?) {

    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onStop() {
        super.onStop()
        dismissLoading()
        Logger.log("onStop")
    }


    @SuppressLint("JavascriptInterface")
    private fun setupViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = WebViewBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        val ua = UserAgentProvider.getInstance().getUserAgent()
        val wv = binding.webView
        wv.settings.userAgentString = ua
        Logger.debug(tag, "USer AGENT : " + wv.settings.userAgentString)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        wv.webViewClient = PopupWebClient(context, this, popupUrl, this)

        wv.webChromeClient = DialogWebChromeClient(context as Activity, tag) {
            dismissLoading()
        }
        wv.addJavascriptInterface(AnalyticsWebInterface(context), "AnalyticsWebInterface")
        WebViewHelper.configure(binding.webView)

        if (AppConstants.isCacheEnabled) {
            Toast.makeText(context, popupUrl, Toast.LENGTH_SHORT).show()
        }
        Logger.print("LDF_WEB", "loadUrl: $popupUrl", true)
        wv.loadUrl(popupUrl)

        if (!TextUtils.isEmpty(title)) {
            val titleText = findViewById<TextView>(ResourceIds.tvTitle)
            titleText.text = title
            binding.content.visibility = View.VISIBLE
            binding.frame.setOnClickListener { v -> dismiss() }
        }

        Logger.debug(tag, "Popup url : $popupUrl")

        this.setOnDismissListener {
            Logger.debug(tag, "CookieManager.getInstance().flush()")
            CookieManager.getInstance().flush()
        }
    }


}

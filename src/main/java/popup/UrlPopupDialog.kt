/*
 * Shows a non-cancelable, full-screen dialog that loads popupUrl in a WebView with the shared user
 * agent and cookies enabled. onCreate creates and shows a spinner, then initWebView wires
 * PopupWebClient and a chrome client whose callback hides the spinner, and loads the page. Tapping
 * loadingPanel dismisses the dialog and then runs closeListener.
 */
package popup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.CookieManager
import android.widget.Toast
import com.renlavel.lottedutyfree.common.define.AppConstants
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import app.config.UserAgentProvider
import app.config.WebViewHelper
import webclient.DialogWebChromeClient
import app.binding.WebPageBinding
import app.bundle.applyHoverEffect

class UrlPopupDialog(
    private val mContext: Context,
    private val popupUrl: String,
    private val closeListener: Runnable?
) : Dialog(mContext) {

    private var loadingDialog: LoadingDialog? = null
    private var binding: WebPageBinding? = null

    /**
     * Throws before initWebView and after dismiss has cleared binding.
     */
    private fun requireBinding(): WebPageBinding = binding!!

    companion object {
        private val TAG = UrlPopupDialog::class.java.simpleName
    }

    init {
        // Back presses cannot cancel the dialog, so loadingPanel is the way to close it.
        setCancelable(false)
    }

    private fun initWebView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = WebPageBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)

        val popupWebView = requireBinding().webView

        val userAgent = UserAgentProvider.getInstance().userAgent
        popupWebView.settings.userAgentString = userAgent

        LogUtils.debug(TAG, "USer AGENT : " + popupWebView.settings.getUserAgentString())

        // Accepts cookies, including third-party cookies for this WebView, before the page loads.
        val cookieManager = CookieManager.getInstance()
        if (cookieManager != null) {
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(popupWebView, true)
        }

        // PopupWebClient receives this dialog and the url it was opened with.
        popupWebView.setWebViewClient(PopupWebClient(mContext, this, popupUrl))
        popupWebView.setWebChromeClient(
            DialogWebChromeClient(mContext as Activity, TAG,
                Runnable { this.hideLoading() })
        )

        WebViewHelper.configure(popupWebView)
        LogUtils.debugFlagged(
            "LDF_WEB",
            "loadUrl: $popupUrl", true
        )


        popupWebView.loadUrl(popupUrl)

        if (AppConstants.isDebugBuild) {
            Toast.makeText(mContext, popupUrl, Toast.LENGTH_SHORT).show()
        }

        // Dismisses before running closeListener, so the listener runs after binding has been
        // cleared.
        requireBinding().loadingPanel.setOnClickListener { v: View? ->
            dismiss()
            closeListener?.run()
        }
        requireBinding().loadingPanel.applyHoverEffect()
    }

    /**
     * The spinner ignores back presses and outside touches. It must exist before showLoading,
     * which does nothing without it.
     */
    private fun createLoadingDialog() {
        val dialog = LoadingDialog(mContext)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        loadingDialog = dialog
    }

    fun hideLoading() {
        val dlg = loadingDialog
        // Acts only while this dialog itself is showing. A failure to dismiss is logged and not
        // thrown.
        if (dlg != null && isShowing()) {
            try {
                dlg.dismiss()
            } catch (ex: Exception) {
                LogUtils.error(ex.toString())
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Releases the view binding once the dialog is gone.
        binding = null
    }

    fun showLoading() {
        val dlg = loadingDialog
        if (dlg != null) {
            try {
                dlg.show()
            } catch (ex: Exception) {
                LogUtils.error(ex.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        createLoadingDialog()
        showLoading()
        initWebView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Destroys the WebView when the window detaches.
        requireBinding().webView.destroy()
    }

    override fun onStart() {
        super.onStart()
        val window = getWindow()
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


    override fun onStop() {
        super.onStop()
        hideLoading()
    }
}

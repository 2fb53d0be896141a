/*
 * Shows a full-screen, non-cancelable dialog that loads an error page URL in a WebView and, when a
 * close callback is supplied, adds close, report and call-center buttons. onCreate creates and
 * shows a spinner, then initWebView inflates the panel, wires the WebView clients and the button
 * listeners, and loads the page. The chrome client is given hideLoading so it can take the spinner
 * down. sendErrorReport and reportError post an error-history record whose response writes a
 * report number into the title and locks the buttons until firstPromptButton unlocks them. dismiss
 * drops the binding, and onDetachedFromWindow cancels pending requests and destroys the WebView.
 */
package popup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.CookieManager
import android.widget.Toast
import com.renlavel.lottedutyfree.common.data.NativeErrorHistoryRequest
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.data.network.core.Http
import com.renlavel.lottedutyfree.network.RequestCanceler
import com.renlavel.lottedutyfree.net.error.ErrorMessages
import com.renlavel.lottedutyfree.common.define.AppConstants
import com.renlavel.lottedutyfree.network.api.NativeErrorHistoryResponse
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import app.config.UserAgentProvider
import app.config.WebViewHelper
import app.res.R
import webclient.DialogWebChromeClient
import app.binding.ActionPanelBinding
import retrofit2.Call
import retrofit2.Response

/**
 * text decides whether showMessage runs. pageName picks between the page-info layout and a single
 * footer button. detail is added in parentheses after pageName.
 */
class ErrorWebDialog(
    private val mContext: Context,
    private val url: String?,
    private val onClose: Runnable?,
    private val text: String?,
    private val pageName: String?,
    private val detail: String?
) : Dialog(mContext) {

    interface DismissListener {
        fun onDismiss(dialog: ErrorWebDialog?)
    }

    /**
     * pageFormat puts the second value in parentheses, so "Cart" and "E01" give "Cart(E01)".
     * textFormat passes one value through unchanged.
     */
    private val pageFormat = "%s(%s)"
    private val textFormat = "%s"

    private var loadingDialog: LoadingDialog? = null
    /**
     * Collects the fetchers registered in sendErrorReport so that onDetachedFromWindow can cancel
     * them.
     */
    private val canceler = RequestCanceler()
    private var binding: ActionPanelBinding? = null

    /**
     * Throws before initWebView has inflated the binding and after dismiss has cleared it.
     */
    private fun requireBinding(): ActionPanelBinding = binding!!

    companion object {
        private val TAG = ErrorWebDialog::class.java.simpleName
    }

    init {
        // Back presses cannot cancel the dialog, so only the button listeners close it.
        setCancelable(false)
    }

    private var dismissListener: DismissListener? = null
    private var message: String? = null

    private fun initWebView() {
        // This must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = ActionPanelBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)

        val popupWebView = requireBinding().webView

        val userAgent = UserAgentProvider.getInstance().userAgent
        popupWebView.settings.userAgentString = userAgent

        LogUtils.debug(
            TAG,
            "USer AGENT : " + popupWebView.settings.getUserAgentString()
        )

        val cookieManager = CookieManager.getInstance()
        if (cookieManager != null) {
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(popupWebView, true)
        }
        val popupWebViewClient = url?.let {
            PopupWebClient(
                popupWebView.getContext(),
                this,
                it
            )
        }
        popupWebView.webViewClient = popupWebViewClient!!
        // The chrome client is handed hideLoading as its callback, which is how the spinner shown
        // in onCreate gets dismissed.
        val webChromeClient =
            DialogWebChromeClient(
                mContext as Activity,
                TAG,
                Runnable { this.hideLoading() })
        popupWebView.webChromeClient = webChromeClient


        WebViewHelper.configure(popupWebView)
        LogUtils.debugFlagged(
            "LDF_WEB",
            "loadUrl: $url", true
        )

        popupWebView.loadUrl(url)

        // Debug builds show the loaded url in a toast.
        if (AppConstants.isDebugBuild) {
            Toast.makeText(mContext, url, Toast.LENGTH_SHORT).show()
        }
        // Buttons are wired only when a close callback exists. Without one, the page is shown with
        // no listeners set here.
        if (onClose != null) {
            // showMessage runs only when text is non-empty, even if pageName is set.
            if (!TextUtils.isEmpty(text)) {
                showMessage()
            }
            // Dismisses first, which clears binding, and then runs the caller's close callback.
            requireBinding().primaryButton!!.setOnClickListener(View.OnClickListener { v: View? ->
                dismiss()
                onClose.run()
            })
            // Hides the report-result footer and re-enables the buttons that showResult disabled.
            requireBinding().firstPromptButton!!.setOnClickListener(View.OnClickListener { v: View? ->
                requireBinding().footerLayout!!.setVisibility(View.GONE)
                requireBinding().secondaryButton!!.setEnabled(true)
                requireBinding().primaryButton!!.setEnabled(true)
            })
            // Opens the dialer prefilled with the call center number from resources. ACTION_DIAL
            // does not place the call.
            requireBinding().secondPromptButton!!.setOnClickListener(View.OnClickListener { v: View? ->
                val numberStr = getContext().getResources().getString(R.string.call_center_number)
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$numberStr"))
                getContext().startActivity(intent)
            })
        }
    }

    /**
     * With a pageName, shows the page info and the report button (secondaryButton). Otherwise footerButton
     * shows text and acts as the close button.
     */
    private fun showMessage() {
        requireBinding().buttonContainer!!.setVisibility(View.VISIBLE)
        if (!TextUtils.isEmpty(pageName)) {
            requireBinding().contentLayout!!.setVisibility(View.VISIBLE)
            // With detail the message reads pageName(detail), for example "Cart(E01)". Without it
            // the message is just pageName.
            message = if (!TextUtils.isEmpty(detail)) {
                String.format(pageFormat, pageName, detail)
            } else {
                String.format(textFormat, pageName)
            }
            requireBinding().promptText!!.setVisibility(View.VISIBLE)
            requireBinding().promptText!!.setText(R.string.error_page_title)
            requireBinding().promptText!!.setVisibility(View.VISIBLE)
            requireBinding().messageText!!.setText(message)
            requireBinding().messageText!!.setVisibility(View.VISIBLE)
            requireBinding().primaryButton!!.setVisibility(View.VISIBLE)
            requireBinding().secondaryButton!!.setVisibility(View.VISIBLE)
            // The report button only passes this dialog to the listener set through
            // setDismissListener.
            requireBinding().secondaryButton!!.setOnClickListener(View.OnClickListener { v: View? ->
                notifyDismiss()
            })
        } else {
            // Without pageName, footerButton shows text and closes the dialog the same way
            // primaryButton does.
            requireBinding().footerButton!!.setText(text)
            requireBinding().footerButton!!.setVisibility(View.VISIBLE)
            requireBinding().footerButton!!.setOnClickListener(View.OnClickListener { v: View? ->
                dismiss()
                onClose?.run()
            })
        }
    }

    private fun notifyDismiss() {
        // Does nothing when no listener has been set.
        if (dismissListener != null) {
            dismissListener!!.onDismiss(this)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing binding after super.dismiss releases the views, and any later requireBinding
        // call throws.
        binding = null
    }

    fun hideLoading() {
        // Acts only while this dialog itself is showing. A failure to dismiss is logged and
        // swallowed.
        if (loadingDialog != null && isShowing()) {
            try {
                loadingDialog!!.dismiss()
            } catch (ex: Exception) {
                LogUtils.error(ex.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The spinner is created and shown before initWebView starts the load, so it covers the
        // page load.
        loadingDialog = LoadingDialog.create(mContext)
        showLoading()
        initWebView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancels any report request still in flight, then destroys the WebView.
        canceler.cancel()
        val popupWebView = requireBinding().webView
        popupWebView.destroy()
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

    /**
     * Posts an error-history record. Success shows its report number through showResult, and
     * failure shows a toast. callUrl and msg are set only when non-null. The page name joins page
     * with this dialog's pageName, so "Home" and "Cart" give "Home(Cart)".
     */
    fun sendErrorReport(
        page: String?,
        callUrl: String?,
        msg: String?
    ) {
        val request = NativeErrorHistoryRequest.makeRequest()
        if (callUrl != null) {
            request.setCallUrl(callUrl)
        }
        val pageName = String.format(pageFormat, page, this.pageName)
        request.setCallPageNm(pageName)

        if (msg != null) request.setMstkMsg(msg)
        val service: LDFService = Http.getRetrofit().create(LDFService::class.java)
        val call = service.setNativeAppMstkHist(request)
        // This separate spinner goes to DefaultCallback and is not the loadingDialog field.
        val dialog = LoadingDialog.create(getContext())
        val callback: DefaultCallback<NativeErrorHistoryResponse> =
            object : DefaultCallback<NativeErrorHistoryResponse>(dialog) {
                override fun onError(
                    call: Call<NativeErrorHistoryResponse>,
                    response: Response<NativeErrorHistoryResponse>?,
                    t: Throwable
                ) {
                    Toast.makeText(
                        getContext(),
                        getContext().getResources().getString(R.string.error_report_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onResponse(response: NativeErrorHistoryResponse) {
                    showResult(response)
                }

                // Shows the report number in bold after the prefix, then locks the report and
                // close buttons until firstPromptButton hides the result.
                fun showResult(response: NativeErrorHistoryResponse) {
                    val button = requireBinding().secondaryButton
                    val titleRes = mContext.getResources().getString(R.string.error_report_number_prefix)
                    // The prefix and seqno are joined as HTML so that only the number is rendered
                    // bold.
                    val spannedRes = StringUtils.htmlToSpannedDefault(
                        titleRes + "<b> " + response.seqno + "</b>"
                    )
                    requireBinding().titleText!!.setText(spannedRes)
                    button!!.setEnabled(false)
                    requireBinding().primaryButton!!.setEnabled(false)
                    requireBinding().footerLayout!!.setVisibility(View.VISIBLE)
                }
            }
        val fetcher: DataFetcher<NativeErrorHistoryResponse> = DataFetcher(call, callback, 2)
        // Registered before the request starts, so onDetachedFromWindow can cancel it.
        canceler.cancelOnDestroy(fetcher)
        fetcher.request()
    }

    fun reportError(page: String?, call: Call<*>, error: Throwable?) {
        // The failed call's request URL becomes callUrl, and ErrorMessages turns the throwable
        // into the message text.
        val url: String? = call.request().url().uri().toString()
        sendErrorReport(page, url, ErrorMessages.describeThrowable(error))
    }

    /**
     * Returns this so the call can be chained.
     */
    fun setDismissListener(listener: DismissListener?): ErrorWebDialog {
        dismissListener = listener
        return this
    }

    fun showLoading() {
        // Does nothing until onCreate has created loadingDialog. A failure to show is logged.
        if (loadingDialog != null) {
            try {
                loadingDialog!!.show()
            } catch (ex: Exception) {
                LogUtils.error(ex.toString())
            }
        }
    }
}

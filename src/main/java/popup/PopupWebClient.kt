/*
 * Hosts the page navigation rules for web popups: it decides, for each URL the popup WebView tries
 * to open, whether to load it in place, open it outside the popup, or turn it into an app event.
 * Native bridge URLs are parsed with UrlParseItem and dispatched by class and method name.
 * Product-detail links are split into query parameters and either start the adult check screen or
 * post AdultCheckParams on EventBus. Page completion flushes cookies and clears the owning
 * dialog's loading indicator, which is why the client is built with the dialog it serves.
 */
package popup

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import app.link.AdultCheckParams
import app.link.UrlEvent
import app.model.MaxBenefitRefreshEvent
import com.renlavel.lottedutyfree.productdetail.event.BackEvent
import app.webview.UrlEventListener

import com.renlavel.lottedutyfree.common.app.base.activity.AdultProductCheckActivity
import com.renlavel.lottedutyfree.common.data.UrlParseItem
import com.renlavel.lottedutyfree.common.define.AppConstants
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity

import org.greenrobot.eventbus.EventBus

/**
 * Holds the owning dialog for closing and loading control, and popupUrl, the first URL the popup
 * loads, against which later navigations are compared.
 */
class PopupWebClient(private val mContext: Context, private val dialog: Dialog, private val popupUrl: String,
                     private var listener: UrlEventListener? = null) : WebViewClient() {

    companion object {
        private val tag = PopupWebClient::class.java.simpleName
    }

    private var popupTitle: String = ""


    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
        Logger.debug(tag, "onReceivedError : " + request.url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.debug(tag, "onPageFinished url : $url")
        // Writes the page's cookies to persistent storage as soon as each page finishes.
        CookieManager.getInstance().flush()
        hideLoading()

        // The finished URL is shown as a toast only when AppConstants.isCacheEnabled is true.
        if (AppConstants.isCacheEnabled) {
            Toast.makeText(mContext, "!!!!Finished:$url", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.debug(tag, "onPageStarted url : $url")
    }

    /**
     * Each of the three dialog types exposes its own loading-hide method, so the dialog is matched
     * by type; any other Dialog is left unchanged.
     */
    private fun hideLoading() {
        if (dialog is PopupWebViewDialog) {
            dialog.dismissLoading()
        } else if (dialog is ErrorWebDialog) {
            dialog.hideLoading()
        } else if (dialog is UrlPopupDialog) {
            dialog.hideLoading()
        }
    }

    /**
     * Reads all product parameters from the link's query string; any missing parameter comes back
     * as null and is passed on as null.
     */
    private fun handleProductLink(url: String) {
        Logger.debug(tag, "processPrdLinkUrl:$url")
        val uri = Uri.parse(url)
        val prdNo = uri.getQueryParameter("prdNo")
        val prdOptNo = uri.getQueryParameter("prdOptNo")
        val alsoBuy = uri.getQueryParameter("alsoBuy")
        val channel = uri.getQueryParameter("CHANNEL_CD")
        val adultYn = uri.getQueryParameter("adltPrdYn")
        val onOff = uri.getQueryParameter("onOff")
        val rccode = uri.getQueryParameter("rccode")
        val dispShopNo1: String? = uri.getQueryParameter("dispShopNo1")
        val dispShopNo2: String? = uri.getQueryParameter("dispShopNo2")
        val dispShopNo3: String? = uri.getQueryParameter("dispShopNo3")
        val from = uri.getQueryParameter("from")
        val ospcStockGrpNo = uri.getQueryParameter("ospcStockGrpNo")
        Logger.debug(tag, "from:$from")

        // adltPrdYn of "Y" or "y" hands the whole URL to the adult check screen; any other value,
        // including a missing one, posts the parameters directly.
        if ("Y".equals(adultYn, ignoreCase = true)) {
            AdultProductCheckActivity.start(mContext, url)
        } else {
            val eventParam = AdultCheckParams(prdNo, prdOptNo, false, rccode, dispShopNo1,
                    dispShopNo2, dispShopNo3, alsoBuy, channel, onOff)
            // ospcStockGrpNo is set only when present and non-empty, so a link with
            // "ospcStockGrpNo=" leaves it unset.
            if (ospcStockGrpNo != null && ospcStockGrpNo.isNotEmpty()) {
                eventParam.setOspcStockGrpNo(ospcStockGrpNo)
            }
            EventBus.getDefault().post(eventParam)
        }
    }


    /**
     * Returning true keeps the URL out of this WebView; false lets it load here. Branches are
     * tried in order, so a bridge URL containing a product path is still treated as a bridge call.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Native bridge calls issued by the page
        if (url.contains("lottedfs://call") || url.contains("lotteDfs://call")) {
            val item = UrlParseItem(url)
            Logger.print("LDF_WEB", "shouldOverrideUrlLoading: $url\n" +
                    "│ class: " + item.clas + "\n" +
                    "│ method: " + item.method, true)
            // A bridge call whose class or method matches none of these checks is ignored but
            // still consumed by the final return true.
            if ("PopupManager" == item.clas) {
                if ("closePopup" == item.method) {
                    dialog.dismiss()
                }
                if ("showPopup" == item.method) {
                    val popupUrl = item.paramsObj.optString("url")
                    val popupTitle = item.paramsObj.optString("popupTitleName")
                    Logger.log("popupUrl = $popupUrl")
                    if (!TextUtils.isEmpty(popupUrl)) {
                        // The URL counts as handled even when the dialog cannot be shown at the
                        // moment, so nothing loads in either case.
                        if (AppUtils.canShowDialog(mContext)) {
                            val webViewDialog = PopupWebViewDialog(mContext, popupUrl, popupTitle)
                            webViewDialog.show()
                        }
                        return true
                    }
                }
            }
            if ("ConfigManager" == item.clas) {
                if ("nativeBack" == item.method) {
                    // BackEvent is posted before dismissal only when the refresh parameter is
                    // true.
                    if (item.paramsObj.optBoolean("refresh")) {
                        EventBus.getDefault().post(BackEvent())
                    }
                    dialog.dismiss()
                }
                if ("showNativeHome" == item.method) {
                    dialog.dismiss()
                    MainViewPagerActivity.start(mContext)
                }
                if ("openURL" == item.method) {
                    val url = item.paramsObj.optString("url")
                    Logger.debug(tag, "url : $url")
                    try {
                        // The url parameter is decoded with Uri.decode before parsing and opened
                        // through ACTION_VIEW; when no activity can handle it, the exception is
                        // swallowed and the URL is still consumed.
                        val decoded = Uri.decode(url)
                        Logger.debug(tag, decoded)
                        val linkUri = Uri.parse(decoded)
                        val intent = Intent(Intent.ACTION_VIEW, linkUri)
                        mContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        return true
                    }

                }

                if ("refreshMaxBenefitArea" == item.method) {
                    // MaxBenefitRefreshEvent is posted only when the bridge parameters exist.
                    if (item.paramsObj != null) {
                        EventBus.getDefault().post(MaxBenefitRefreshEvent())
                    }
                }
            }
        } else if (url.contains("/product/productDetail?prdNo=")) {
            handleProductLink(url)
            return true
        } else if (!TextUtils.isEmpty(popupUrl) && DefineUrl.getMobileIndexUrl().equals(popupUrl, ignoreCase = true) && !popupUrl.equals(url, ignoreCase = true)) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            mContext.startActivity(intent)
            return true
        } else if (url == popupUrl || url.contains("member/autoLogin")) {
            return false
        } else {
            // Any other navigation is posted as UrlEvent for the app to route, and the WebView
            // stays on the current page.
            EventBus.getDefault().post(UrlEvent(url))
            return true
        }
        return true
    }
}

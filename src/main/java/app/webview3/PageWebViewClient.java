/*
 * Drives page loading for a SizeWebView: a page start shows the loading view and schedules a
 * ReloadTask, and a finish cancels it, hides the loading view and requests the page height. Loads
 * of a customer-service link, the app's call scheme or any URL outside both site prefixes become
 * EventBus events and are kept out of the WebView; same-site URLs load normally.
 */
package app.webview3;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renlavel.lottedutyfree.common.data.UrlParseItem;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.common.util.Logger;

import app.event.CmpsPrdOpt2;
import app.event.ClosePrdEvent;
import app.event.OpenInfoEvent;
import app.event.SnsVideoTitleEvent;

import app.model.PageLink;
import app.model.TextHolder;

import app.link.UrlEvent;

import org.greenrobot.eventbus.EventBus;

class PageWebViewClient extends WebViewClient {

    final SizeWebView webView;
    final String langUrl;
    final String baseUrl;

    /**
     * Cleared on each page start and set on finish; ReloadTask reads it to decide whether to keep
     * waiting.
     */
    boolean pageFinished = false;
    private Runnable reloadTask;

    PageWebViewClient(SizeWebView webView, String langUrl, String baseUrl) {
        this.webView = webView;
        this.langUrl = langUrl;
        this.baseUrl = baseUrl;
    }

    private void scheduleReload(String url) {
        // Removing the earlier task first keeps only one timer alive, and the new task starts its
        // attempt count at zero.
        webView.removeCallbacks(reloadTask);
        reloadTask = new ReloadTask(this, url);
        webView.postDelayed(reloadTask, 400);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.log("DjY", "onPageFinished url = " + url);
        // Cancels the pending check so the finished page is not reloaded by it.
        webView.removeCallbacks(reloadTask);
        pageFinished = true;
        webView.hideLoading();
        webView.requestWebSize();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger.log("DjY", "onPageStarted url = " + url);
        webView.showLoading();
        pageFinished = false;
        scheduleReload(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Customer-service content links go to the app as a UrlEvent instead of loading here.
        if (url.contains("/customer/csContents?prmr=01&scnd=")) {
            Logger.logDetail("APP_WEB", "shouldOverrideUrlLoading: " + url, true);
            EventBus.getDefault().post(new UrlEvent(url));
        } else if(url.contains("lottedfs://call") || url.contains("lotteDfs://call")) {
            UrlParseItem item = new UrlParseItem(url);
            Logger.logDetail("APP_WEB", "url: " + url +"\n│ class: " + item.getClas() + "\n│ method: " + item.getMethod(), true);
            if ("PopupManager".equals(item.getClas())) {
                if ("showPopup".equals(item.getMethod())) {
                    String webViewUrl = item.getParamsObj().optString("url");
                    String videoUrl = item.getParamsObj().optString("videoUrl");
                    String snsTitle = item.getParamsObj().optString("videoTitle");

                    // optString gives an empty string for a missing key, so a popup without a url
                    // posts nothing.
                    if(!TextUtils.isEmpty(webViewUrl)){
                            if (!TextUtils.isEmpty(videoUrl)){
                                // With a video, its URL is added as a query parameter and the
                                // result is posted as text; a title event follows only for the SNS
                                // video popup.
                                String href = UrlUtils.withQueryParam(webViewUrl, "videoUrl", videoUrl);
                                EventBus.getDefault().post(new TextHolder(href));
                                if(href.contains("SnsVideoPopup")){
                                    EventBus.getDefault().post(new SnsVideoTitleEvent(snsTitle));
                                }
                            } else {
                                PageLink link = new PageLink(webViewUrl);
                                EventBus.getDefault().post(link);
                            }
                    }
                }
            }
            if ("ConfigManager".equals(item.getClas())) {
                // loadURL and openURL match case-sensitively and differ only in the true flag on
                // UrlEvent; the methods after them ignore case.
                if("loadURL".equals(item.getMethod())){
                    String nativeUrl = item.getParamsObj().optString("url");
                    if (!TextUtils.isEmpty(nativeUrl)) {
                        EventBus.getDefault().post(new UrlEvent(nativeUrl));
                    }
                }
                if("openURL".equals(item.getMethod())){
                    String nativeUrl = item.getParamsObj().optString("url");
                    if (!TextUtils.isEmpty(nativeUrl)) {
                        EventBus.getDefault().post(new UrlEvent(nativeUrl, true));
                    }
                }
                if ("sizeChange".equalsIgnoreCase(item.getMethod())) {
                    String openId = item.getParamsObj().optString("openId");
                    if ("operationGuideAll".equalsIgnoreCase(openId)) {
                        // Locking before the height request makes the next size callback report
                        // true, after which SizeBridge clears the lock.
                        webView.sizeLocked = true;
                        webView.requestWebSize();
                        String openState = item.getParamsObj().optString("openYn");
                        // Only an openYn of Y, in any case, means open.
                        EventBus.getDefault().post(new OpenInfoEvent(webView, "Y".equalsIgnoreCase(openState)));
                    }
                }
                if("closePrdDetailInfo".equalsIgnoreCase(item.getMethod()) ){
                    EventBus.getDefault().post(new ClosePrdEvent(webView, false));
                }
                if ("changePkgPrdInfo".equalsIgnoreCase(item.getMethod())) {
                    String prodId = item.getParamsObj().optString("cmpsPrdNo");
                    EventBus.getDefault().post(new CmpsPrdOpt2(prodId));
                }
                if ("changePkgPrdOptInfo".equalsIgnoreCase(item.getMethod())) {
                    String prodId = item.getParamsObj().optString("cmpsPrdNo");
                    String optId = item.getParamsObj().optString("cmpsPrdOptNo");
                    EventBus.getDefault().post(new CmpsPrdOpt2(prodId, optId));
                }
            }
        } else if(!url.startsWith(langUrl) && !url.startsWith(baseUrl)) {
            EventBus.getDefault().post(new UrlEvent(url, true));
        } else {
            return false;
        }
        // Every handled branch consumes the load, even an app call whose class or method matched
        // nothing.
        return true;
    }

}

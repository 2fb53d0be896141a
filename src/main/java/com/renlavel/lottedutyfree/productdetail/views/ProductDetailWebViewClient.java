/*
 * Drives page loading for the product detail WebView: a page start shows the overlay and arms a
 * reload watchdog, and a finish cancels it, hides the overlay and asks for the content height.
 * pageFinished is the state shared with RetryReloadRunnable, which reads it to choose between
 * waiting and reloading. Link requests are sorted into in-page loads, EventBus events or native
 * bridge calls.
 */
package com.renlavel.lottedutyfree.productdetail.views;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renlavel.lottedutyfree.bridge.BridgeCall;
import com.renlavel.lottedutyfree.web.event.TextHolder;
import com.renlavel.lottedutyfree.productdetail.model.WebViewHolder;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.web.event.FallbackText;
import com.renlavel.lottedutyfree.web.event.StringHolder;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

class ProductDetailWebViewClient extends WebViewClient {

    /**
     * Read by the pending RetryReloadRunnable; false from a page start until that page finishes.
     */
    boolean pageFinished;
    private Runnable reloadRunnable;
    final String baseUrlWithSlash;
    final ProductDetailWebView webView;
    final String baseUrl;

    ProductDetailWebViewClient(ProductDetailWebView webview, String serverUrlWithSlash, String baseUrl) {
        super();
        pageFinished = false;
        this.webView = webview;
        this.baseUrlWithSlash = serverUrlWithSlash;
        this.baseUrl = baseUrl;
    }

    /**
     * 리로드를 스케쥴에 등록하는 메서드
     */
    private void scheduleReload(String serverUrlWithSlash) {
        reloadRunnable = new RetryReloadRunnable(this, serverUrlWithSlash);
        // The first check runs 200 ms after the start; the runnable reposts this same instance, so
        // removing it in onPageFinished also stops the later checks.
        webView.postDelayed(reloadRunnable, 200L);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        FileLogger.logDebug("DjY", "onPageFinished url = " + url);
        // 즉시 예약된 리로드 취소
        webView.removeCallbacks(reloadRunnable);
        pageFinished = true;
        webView.hideLoading();
        webView.requestSize();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        FileLogger.logDebug("DjY", "onPageStarted url = " + url);
        // 로딩 시작
        webView.showLoading();
        pageFinished = false;
        scheduleReload(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        FileLogger.logDebug("DjY", "shouldOverrideUrlLoading url = " + url);
        // Tested before the base URL check, so customer-service content links are always handed
        // off as an event, even when they point at the app's own server.
        if (url.contains("/customer/csContents?prmr=01&scnd=")) {
            EventBus.getDefault().post(new QueryParam(url));
            return true;
        }
        if (!url.contains("lottedfs://call") && !url.contains("lotteDfs://call")) {
            if (url.startsWith(baseUrlWithSlash) || url.startsWith(baseUrl))
                return false;
            EventBus.getDefault().post(new QueryParam(url, true));
            return true;
        } else {
            BridgeCall bridgeCall = new BridgeCall(url);
            // With a video URL, it is added as the videoUrl query parameter and posted as a
            // StringHolder, plus a TextHolder with the title when the target is an SnsVideoPopup;
            // without one, the plain URL goes out as FallbackText. A missing or empty url posts
            // nothing.
            if ("PopupManager".equals(bridgeCall.getClassName())) {
                if ("showPopup".equals(bridgeCall.getMethodName())) {
                    String url2 = bridgeCall.getParams().optString("url");
                    String videoUrl = bridgeCall.getParams().optString("videoUrl");
                    String videoTitle = bridgeCall.getParams().optString("videoTitle");
                    if (!TextUtils.isEmpty(url2)) {
                        if (!TextUtils.isEmpty(videoUrl)) {
                            url2 = UrlUtils.withQueryParam(url2, "videoUrl", videoUrl);
                            EventBus.getDefault().post(new StringHolder(url2));
                            if (url2.contains("SnsVideoPopup")) {
                                EventBus.getDefault().post(new TextHolder(videoTitle));
                            }
                        } else {
                            EventBus.getDefault().post(new FallbackText(url2));
                        }
                    }
                }
            }
            if ("ConfigManager".equals(bridgeCall.getClassName())) {
                if ("loadURL".equals(bridgeCall.getMethodName())) {
                    String url2 = bridgeCall.getParams().optString("url");
                    if (!TextUtils.isEmpty(url2)) {
                        EventBus.getDefault().post(new QueryParam(url2));
                    }
                }
                if ("openURL".equals(bridgeCall.getMethodName())) {
                    String openurl = bridgeCall.getParams().optString("url");
                    if (!TextUtils.isEmpty(openurl)) {
                        EventBus.getDefault().post(new QueryParam(openurl, true));
                    }
                }
                if ("sizeChange".equalsIgnoreCase(bridgeCall.getMethodName())) {
                    // Only the operationGuideAll section is handled; the flag is set before
                    // requestSize so the height report that comes back is marked guide-only, and
                    // openYn of Y in any letter case posts true.
                    if ("operationGuideAll".equalsIgnoreCase(bridgeCall.getParams().optString("openId"))) {
                        webView.guideOperationOn = true;
                        webView.requestSize();
                        String openYn = bridgeCall.getParams().optString("openYn");
                        EventBus.getDefault().post(new WebViewHolder(webView, "Y".equalsIgnoreCase(openYn)));
                    }
                }
            }
            // Every bridge URL is consumed, including unknown classes or methods, so the WebView
            // never navigates to it.
            return true;
        }
    }
}

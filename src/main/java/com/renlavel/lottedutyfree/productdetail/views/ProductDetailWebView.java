/*
 * Hosts a product detail page in a WebView that carries its own loading overlay and reports the
 * page's content height to a listener. setWebviewSettings registers the WebSizeChange JavaScript
 * bridge and the clients, and the page client toggles the overlay and calls requestSize on each
 * finished load. The script calls back into WebSizeBridge, which passes the height and the
 * guideOperationOn flag to the SizeListener.
 */
package com.renlavel.lottedutyfree.productdetail.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.web.DialogChromeClient;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.web.UserAgentHelper;
import com.renlavel.lottedutyfree.web.WebViewConfigurator;

public class ProductDetailWebView extends WebView {

    /**
     * Set by the page client before a guide-triggered size request, and cleared by the bridge
     * after the next height report, so only that one report is flagged.
     */
    boolean guideOperationOn;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;
    private ViewGroup loadingRoot;
    SizeListener sizeListener;

    public ProductDetailWebView(Context context) {
        super(context);
        initViews(context);
    }

    final void hideLoading() {
        loadingAnimation.stop();
        loadingRoot.setVisibility(View.GONE);
    }

    private void initViews(Context context) {
        loadingRoot = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.product_detail_web_page_loading, this, true);
        // inflate with attachToRoot true returns this WebView rather than the layout root, so the
        // overlay root has to be looked up again by its id.
        loadingRoot = loadingRoot.findViewById(R.id.loading_root);
        loadingImage = loadingRoot.findViewById(R.id.iv_loading);
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
    }

    final void requestSize() {
        // Measures the first element carrying both productViewList and detail classes; the value
        // comes back later through WebSizeBridge, not as a return value.
        loadUrl("javascript:window.WebSizeChange.getWebSize(document.getElementsByClassName('productViewList detail')[0].clientHeight);");
    }

    final void showLoading() {
        loadingRoot.setVisibility(View.VISIBLE);
        loadingAnimation.start();
    }

    public void setSizeListener(SizeListener sizeListener) {
        this.sizeListener = sizeListener;
        // Asks for a size right away so a newly set listener gets a report without waiting for the
        // next page load.
        requestSize();
    }

    /**
     * WebView 세팅 메서드
     */
    public void setWebviewSettings(Activity activity) {
        String serverUrl = ServerUrls.getBaseUrlWithSlash(getContext());
        String webViewUrl = ServerUrls.buildBaseUrl(getContext(), true, true);

        WebViewConfigurator.applySettings(this);
        WebViewConfigurator.applyClientSettings(this);
        addJavascriptInterface(new WebSizeBridge(), "WebSizeChange");

        String userAgent = UserAgentHelper.getInstance().getUserAgent() + UserAgentHelper.getInstance().buildUserAgent();
        getSettings().setUserAgentString(userAgent);
        FileLogger.logDebug("DjY", "USER AGENT : " + getSettings().getUserAgentString());

        setWebViewClient(new ProductDetailWebViewClient(this, serverUrl, webViewUrl));

        setWebChromeClient(new DialogChromeClient(activity, "DjY", () -> {
        }));
    }

    public interface SizeListener {
        void onSizeChanged(String size, boolean onlyGuideChanged);
    }

    public class WebSizeBridge {
        @JavascriptInterface
        public void getWebSize(String height) {
            // Called by page script on the WebView's JavaScript thread, not the main thread, so
            // the listener also runs on that thread.
            if (ProductDetailWebView.this.sizeListener != null) {
                ProductDetailWebView.this.sizeListener.onSizeChanged(height, ProductDetailWebView.this.guideOperationOn);
            }
            if (ProductDetailWebView.this.guideOperationOn) {
                ProductDetailWebView.this.guideOperationOn = false;
            }
        }
    }
}

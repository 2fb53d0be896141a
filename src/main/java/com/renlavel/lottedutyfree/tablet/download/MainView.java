package com.renlavel.lottedutyfree.tablet.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.renlavel.lottedutyfree.tablet.webview.LotteWebViewClient;
import com.renlavel.lottedutyfree.tablet.webview.WebViewCallback;

/**
 * The tablet main screen: one web view showing the mobile site. It remembers the page it is on,
 * runs the scripts the activity sends, hands permission results back to the page's callbacks and
 * goes back in the page history on back.
 */
public class MainView extends FrameLayout {
    /** Back with no page history left is reported to the activity with this code. */
    public static final int EVENT_CLOSE_APP = 10000;

    public final WebView mainWebView;
    /** The URL of the page shown (or being loaded). */
    public String currentUrl;
    /** Whether the page hid its action bar; the bottom bar follows it. */
    public boolean actionbarHidden = false;

    private final WebViewCallback callback;
    private final View bottomBar;

    public MainView(Context context, WebViewCallback callback) {
        super(context);
        this.callback = callback;

        mainWebView = new WebView(context);
        WebSettings settings = mainWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        LotteWebViewClient client = new LotteWebViewClient(context) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentUrl = url;
            }
        };
        client.setCallback(callback);
        mainWebView.setWebViewClient(client);
        addView(mainWebView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        bottomBar = new FrameLayout(context);
        bottomBar.setVisibility(GONE);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM));
    }

    public void setLoadUrl(String url) {
        currentUrl = url;
        mainWebView.loadUrl(url);
    }

    public void setEvaluateJavascript(String script) {
        mainWebView.evaluateJavascript(script, null);
    }

    /** Goes back in the page history; without history the activity is asked to close the app. */
    public void handleBack() {
        if (mainWebView.canGoBack()) {
            mainWebView.goBack();
        } else if (callback != null) {
            callback.onEvent(EVENT_CLOSE_APP);
        }
    }

    public void showBottomBar(boolean show) {
        bottomBar.setVisibility(show && !actionbarHidden ? VISIBLE : GONE);
    }

    public void showBottomLayout() {
        showBottomBar(true);
    }

    /** Hands a permission request's result to the page callback that asked for it. */
    public void onPageLoaded(int requestCode, boolean granted, String permissionName, String callbackId) {
        if (callbackId == null || callbackId.isEmpty()) {
            return;
        }
        setEvaluateJavascript("javascript:" + callbackId + "('" + (granted ? "Y" : "N") + "','"
                + permissionName + "')");
    }

    /** After a permission the page needed was granted, reloads it so it can use it; a refusal changes nothing. */
    public void onVisibilityChanged(int requestCode, boolean granted) {
        if (granted) {
            mainWebView.reload();
        }
    }
}

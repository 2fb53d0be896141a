package app.config;

import android.annotation.SuppressLint;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The web view settings the app's pages need: JavaScript with DOM storage, pages fitted to the view width,
 * text at 100 %, mixed content as the browser allows it and third-party cookies for the shop's sign-in.
 * The additional settings let media play without a tap and keep file access off.
 */
public final class WebViewHelper {
    private WebViewHelper() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void applyCommonSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setTextZoom(100);
        s.setSupportMultipleWindows(false);
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager cookies = CookieManager.getInstance();
        cookies.setAcceptCookie(true);
        cookies.setAcceptThirdPartyCookies(webView, true);
    }

    public static void applyAdditionalSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings s = webView.getSettings();
        s.setMediaPlaybackRequiresUserGesture(false);
        s.setAllowFileAccess(false);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /** Common and additional settings together. */
    public static void configure(WebView webView) {
        applyCommonSettings(webView);
        applyAdditionalSettings(webView);
    }

    public static void setup(WebView webView) { configure(webView); }
    public static void applySettings(WebView webView) { configure(webView); }
    public static void applyDefaults(WebView webView) { configure(webView); }
    public static void applyBaseSettings(WebView webView) { applyCommonSettings(webView); }
    public static void applyExtraSettings(WebView webView) { applyAdditionalSettings(webView); }
}

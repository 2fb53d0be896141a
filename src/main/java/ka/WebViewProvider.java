package ka;

import android.content.Context;
import android.webkit.WebView;

import app.web2.HiddenWebView;

/**
 * The web view that sends the analytics scripts (prdDetailDuration, sendMobWishDefault), made on
 * first use and shared after that.
 */
public final class WebViewProvider {
    private static HiddenWebView webView;

    private WebViewProvider() {
    }

    public static synchronized WebView get(Context context) {
        if (webView == null) {
            webView = new HiddenWebView(context.getApplicationContext());
        }
        return webView;
    }
}

package ka;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The application's hidden web view: it keeps the mobile web session (cookies, login scripts)
 * while the native screens run. Ready once its page has loaded.
 */
public class AppWebView extends WebView {
    /** Path of the hidden page on the mobile web site. */
    public static final String BASE_URL = "/app/hiddenView";

    private boolean ready = false;

    @SuppressLint("SetJavaScriptEnabled")
    public AppWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ready = true;
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Forgets the loaded page before the next load. */
    public void reset() {
        ready = false;
        clearHistory();
    }

    public void loadPage(String url) {
        ready = false;
        loadUrl(url);
    }

    /** Loads the page again (e.g. after a login change). */
    public void reloadPage(String url) {
        loadPage(url);
    }

    /**
     * Asks the web session for an auto login when the member chose it (an auto-login member number
     * is stored): the hidden page loads again, carrying the auto-login cookie. Returns whether it
     * was asked.
     */
    public boolean requestAutoLogin(android.content.Context context) {
        String mbrNo = com.renlavel.lottedutyfree.common.util.AppUtils.getPreference(context, "lodfsAutoLoginMbrNo");
        if (mbrNo == null || mbrNo.isEmpty() || getUrl() == null) {
            return false;
        }
        reloadPage(getUrl());
        return true;
    }
}

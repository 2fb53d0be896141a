package app.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import app.webview.SchemeWebViewClient;
import app.webview.UrlEventListener;

/**
 * The live player's web client: links are routed like SchemeWebViewClient routes them, with the
 * listener receiving its events. pageFinished tells whether the current page has finished loading,
 * and a load started after setClearHistoryPending(true) clears the back history once it finishes.
 */
public class UrlHandlingWebViewClient extends SchemeWebViewClient {

    public boolean pageFinished = false;

    private boolean clearHistoryPending = false;

    /**
     * @param owner unused; the live player passes null
     */
    public UrlHandlingWebViewClient(Context context, Object owner, UrlEventListener listener) {
        super(context);
        setListener(listener);
    }

    public void setClearHistoryPending(boolean clearHistoryPending) {
        this.clearHistoryPending = clearHistoryPending;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        pageFinished = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        pageFinished = true;
        if (clearHistoryPending) {
            clearHistoryPending = false;
            view.clearHistory();
        }
    }
}

/*
 * Keeps a single off-screen WebView that loads pages for analytics sending, set up with
 * JavaScript, DOM storage, no caching and third-party cookies. getInstance creates it lazily.
 * reset tears it down and clears the static reference, so the next getInstance builds a fresh one.
 * When a page finishes loading, pageLoaded is set and a flush message is posted to the handler.
 * The handler's callback then removes one queued event, logs it and calls handleEvent. loadUrl
 * runs javascript: URLs through evaluateJavascript and loads other URLs normally.
 */
package analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renlavel.lottedutyfree.common.define.AppConstants;
import com.renlavel.lottedutyfree.common.util.CrashReporter;
import com.renlavel.lottedutyfree.common.util.LogUtils;

import app.config.UserAgentProvider;
import com.renlavel.lottedutyfree.common.util.Logger;
import analytics2.AnalyticsTracker;

import java.util.ArrayDeque;

/**
 * GA 전송용 WebView
 */
public class AnalyticsWebView extends WebView {

    /**
     * Static instance returned by getInstance; reset sets it back to null.
     */
    private static AnalyticsWebView instance;

    /**
     * Only the context passed on the first call is used; later calls return the existing view and
     * ignore their context argument.
     */
    public static AnalyticsWebView getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsWebView(context);
        }

        return instance;
    }

    /**
     * Pending GA event queued until the page has loaded
     */
    abstract class PendingEvent {

    }

    HandlerThread gaThread;
    private final String TAG = AnalyticsWebView.class.getSimpleName();
    /**
     * Queue of events waiting for the page to load. The 100 is only an initial capacity, since
     * ArrayDeque grows as needed; reset empties the queue.
     */
    private ArrayDeque pendingEvents = new ArrayDeque<>(100);
    private boolean pageLoaded = false;
    private Handler handler;
    private String currentScreen = "";

    private final String searchScreenName = "통합검색";
    private final String productScreenName = "상품상세";
    private final long sendDelayMillis = 300L;

    public AnalyticsWebView(Context context) {
        super(context);

        // The Handler(Callback) constructor binds to the creating thread's Looper, so this view
        // must be built on a Looper thread such as the main thread. Each message removes at most
        // one event from the head of the queue; poll yields null when the queue is empty.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Logger.log(pendingEvents.poll());
                handleEvent(null);
                return true;
            }
        });

        gaThread = new HandlerThread("ga_thread");

        setupSettings(context);
    }

    private void setupSettings(Context context) {
        // This switch is static and applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(AppConstants.isTestMode);
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDisplayZoomControls(false);
        enableContentAccess();
        enableUniversalFileAccess();
        settings.setUserAgentString(UserAgentProvider.getInstance().getUserAgent());
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);

        this.setWebChromeClient(new GaWebChromeClient());

        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        this.setWebViewClient(new GaWebViewClient());
        // This call replaces the style set a few lines above, so the view ends up with
        // SCROLLBARS_OUTSIDE_OVERLAY.
        this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.requestFocus(View.FOCUS_DOWN);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setClickable(true);

    }

    /**
     * Enables content access in settings.
     */
    private void enableContentAccess() {
        WebSettings webSettings = this.getSettings();
        webSettings.setAllowContentAccess(true);
    }

    /**
     * Disables universal access from file URLs in settings.
     */
    private void enableUniversalFileAccess() {
        // Turns both file-URL access settings off. A NullPointerException from the settings is
        // reported to the crash reporter instead of being thrown.
        WebSettings webSettings = this.getSettings();

        try {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
        } catch (
                NullPointerException nullPointerException) {
            CrashReporter.reportException(nullPointerException);
        }
    }

    private void handleEvent(PendingEvent pendingEvent) {
    }

    /**
     * Posts an empty message with what 0, which the handler's callback treats as one flush step.
     */
    private void sendFlushMessage() {
        handler.sendEmptyMessage(0);
    }

    @Override
    public void destroy() {
        // Logs an analytics event before the native WebView is released, so every teardown,
        // including the one in reset, is recorded.
        AnalyticsTracker.INSTANCE.logEvent("GAWEBVIEW DESTROY", new Bundle());
        super.destroy();
    }

    /**
     * Removes pending handler messages before clearing the queue, so no flush runs against a view
     * being destroyed. After this the object is destroyed and must not be reused; call getInstance
     * for a new one.
     */
    public void reset() {
        pageLoaded = false;

        handler.removeCallbacksAndMessages(null);
        pendingEvents.clear();

        stopLoading();
        clearCache(true);
        clearHistory();
        removeAllViewsInLayout();
        destroy();

        instance = null;
    }

    @Override
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url))
            return;

        // Only the first "javascript:" prefix is stripped, so "javascript:foo()" runs as "foo()".
        // No result callback is passed, so the script's return value is discarded.
        if (url.startsWith("javascript:")) {
            LogUtils.debug("LDF_WEB", "evaluateJavascript(GA): " + url, true);
            super.evaluateJavascript(url.replaceFirst("javascript:", ""), null);
        } else {
            LogUtils.debug("LDF_WEB", "loadUrl(GA): " + url, true);
            super.loadUrl(url);
        }
    }

    private class GaWebViewClient extends WebViewClient {

        @Override
        public void onFormResubmission(WebView view, Message dontResend, final Message resend) {
            // Always resends the form data instead of cancelling the resubmission.
            resend.sendToTarget();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // pageLoaded is set before the flush message is posted, so the flush step runs with
            // the page already marked as loaded.
            pageLoaded = true;
            sendFlushMessage();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Returning true cancels navigation to lottedfs: URLs. Every other URL keeps loading
            // inside this WebView.
            if (url != null &&url.startsWith("lottedfs:")) {
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            LogUtils.info("딥링크크래시", "onReceiveError");
            super.onReceivedError(view, request, error);
        }
    }


    private class GaWebChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Returning true marks console messages as handled, which suppresses the WebView's
            // default console logging.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }
}

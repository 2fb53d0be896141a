/*
 * A single hidden web view, obtained through getInstance, that loads a tracking script page from
 * the server and then calls that page's JavaScript functions. Callers queue tasks, and
 * onPageFinished marks the page ready and posts a message to the handler. Each handled message
 * polls one task, runs it and schedules the next poll 300 ms later, so scripts run one at a time,
 * spaced out, after the page has loaded. A DetailPageTask instead reloads the trace page, with
 * product query parameters when a detail page is pending; that clears pageReady until the new load
 * finishes and restarts the queue.
 */
package com.renlavel.lottedutyfree.home.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.sub_data.ScriptData;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.web.AppConfig;
import com.renlavel.lottedutyfree.web.ServerUrls;
import app.config.UserAgentProvider;

import java.net.URLEncoder;
import java.util.ArrayDeque;

public class GaWebView extends WebView {

    private String searchQuery = "";
    private final String TAG = GaWebView.class.getSimpleName();
    /**
     * FIFO of pending tasks; 100 is only the initial capacity, and the deque grows past it.
     */
    private ArrayDeque<GaTask> taskQueue = new ArrayDeque<>(100);
    /**
     * True from a finished page load until the next trace load starts; it decides whether
     * sendTagScript runs directly and whether the add methods schedule a poll.
     */
    private boolean pageReady = false;
    /**
     * Set by addPageTasks for detail pages; it makes a DetailPageTask load the detail trace, and
     * appendGaParams clears it.
     */
    private boolean pendingScript;
    private ScriptData scriptData;

    public GaWebView(Context context) {
        super(context);
        HandlerThread thread = new HandlerThread("ga_thread");
        configure(context);
    }

    private Handler handler;

    {
        // The handler uses the constructing thread's looper, and every message, whatever its what
        // value, polls exactly one task.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // poll returns null on an empty queue; runTask then returns without scheduling,
                // which ends the chain until a page finishes or a poll is scheduled again.
                runTask(taskQueue.poll());
                return true;
            }
        });
    }

    /**
     * Four task kinds schedule the next poll after 300 ms. DetailPageTask does not, because it
     * starts a page load whose onPageFinished restarts the queue.
     */
    private void runTask(GaTask t) {
        if (t == null) return;
        if (t instanceof TagScriptTask) {
            runTagScript((TagScriptTask) t);
            scheduleFlush();
        } else if (t instanceof ProductTask) {
            runProductTag((ProductTask) t);
            scheduleFlush();
        } else if (t instanceof HomeTask) {
            runHomeTag((HomeTask) t);
            scheduleFlush();
        } else if (t instanceof InitScriptTask) {
            runInitScript((InitScriptTask) t);
            scheduleFlush();
        } else if (t instanceof DetailPageTask) {
            if (pendingScript) {
                loadDetailTrace();
            } else {
                loadHiddenTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void enableContentAccess() {
        this.getSettings().setAllowContentAccess(true);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void enableUniversalFileAccess() {
        try {
            this.getSettings().setAllowUniversalAccessFromFileURLs(true);
        } catch (NullPointerException e) {
            CrashLogger.logException(e);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void configure(Context context) {
        WebSettings settings = getSettings();

        // Remote debugging of web contents is turned on only for the dev server configuration.
        WebView.setWebContentsDebuggingEnabled(AppConfig.devServer);

        /* AppCache 비활성화*/
        settings.setAppCacheEnabled(false);

        /* 자바스크립트 설정 */
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        /* 데이터베이스 설정 */
        settings.setDatabaseEnabled(true);
        /* 파일 접근 설정 */
        settings.setAllowFileAccess(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // 자바스크립트에 의해 window.open()메소드나 target="_blank"로 지정한 링크 클릭 시 새창 개방 허용
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        /* 컨텐츠 Cacheing Mode 설정 */
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        /* 이외 기본 설정 */
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDisplayZoomControls(false);

        this.enableContentAccess();
        this.enableUniversalFileAccess();
        // Set additional User Agent
        settings.setUserAgentString(settings.getUserAgentString() + UserAgentProvider.getInstance().getUserAgentExtra());
        // File Protocol -> http Protocol Request
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are accepted for this view so the tracking page can set them.
        cookieManager.setAcceptThirdPartyCookies(this, true);
        this.setWebChromeClient(new GaChromeClient());
        this.setScrollBarStyle(GaWebView.SCROLLBARS_INSIDE_OVERLAY);
        this.setDrawingCacheQuality(GaWebView.DRAWING_CACHE_QUALITY_LOW);
        this.setWebViewClient(new GaWebViewClient());
        this.setScrollBarStyle(GaWebView.SCROLLBARS_OUTSIDE_OVERLAY);

        this.requestFocus(FOCUS_DOWN);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    private static GaWebView instance;

    /**
     * Lazily created; the first caller's context is kept for the life of the instance, and later
     * calls ignore their argument.
     */
    public static GaWebView getInstance(Context context) {
        if (instance == null) {
            instance = new GaWebView(context);
        }
        return instance;
    }

    private void flushQueue() {
        // Immediate poll, used when a page has just finished loading.
        handler.sendEmptyMessage(0);
    }

    private void scheduleFlush() {
        // Delayed poll, which keeps a 300 ms gap between consecutive script calls.
        handler.sendEmptyMessageDelayed(0, 300);
    }

    // task classes
    class GaTask {

    }

    class TagScriptTask extends GaTask {
        public String category;
        public String action;
        public String label;

        public TagScriptTask(String category, String action, String label) {
            this.category = category;
            this.action = action;
            this.label = label;
        }
    }


    class ProductTask extends GaTask {
        public String productNo;
        public String productPrice;
        public String productName;
        public String productImg;
        public String soldOutFlag;
        public String categoryName;

        public ProductTask(boolean isDetailPage, String productNo, String productPrice, String productName, String productImg, String soldOutFlag, String categoryName) {
            this.productNo = productNo;
            this.productPrice = productPrice;
            this.productName = productName;
            this.productImg = productImg;
            this.soldOutFlag = soldOutFlag;
            this.categoryName = categoryName;
        }
    }

    class HomeTask extends GaTask {

    }

    class InitScriptTask extends GaTask {
        final String script;

        public InitScriptTask(String script) {
            this.script = script;
        }
    }

    class DetailPageTask extends GaTask {

    }

    /**
     * Prefixes the server base URL. When a detail page is pending and scriptData is set, it
     * appends the product number, an empty event display number, shop info, brand number and price
     * as query parameters. pendingScript is cleared either way, so the parameters ride on one load
     * only.
     */
    private String appendGaParams(String path) {
        String url = ServerUrls.getBaseUrl(getContext(), false) + path;
        if (scriptData != null && pendingScript) {
            url = UrlUtils.withQueryParam(url, "gaPrdNo", scriptData.prdNo);
            url = UrlUtils.withQueryParam(url, "gaEvtDispNo", "");
            url = UrlUtils.withQueryParam(url, "gaDispShopInfo", scriptData.dispShopInfo);
            url = UrlUtils.withQueryParam(url, "gaBrndNo", scriptData.brndNo);
            url = UrlUtils.withQueryParam(url, "gaPrice", scriptData.productPrice);
        }
        pendingScript = false;
        return url;
    }

    public void addMainPage() {
        // Drops all queued work and pending polls, starts the plain trace page and queues the main
        // init script, which runs once that load finishes.
        clearTasks();
        loadHiddenTrace();
        taskQueue.add(new InitScriptTask("메인"));
    }

    private class GaChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private class GaWebViewClient extends WebViewClient {
        /**
         * Resends the form data when a resubmission is requested.
         */
        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Form data is resent without asking the user.
            resend.sendToTarget();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Marks the page ready before posting the immediate poll that starts draining the
            // queue.
            pageReady = true;
            flushQueue();
        }

        /**
         * Keeps lottedfs: scheme URLs from being loaded.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the web view from loading lottedfs: URLs; every other URL loads
            // normally.
            if (url != null && url.startsWith("lottedfs:")) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void loadUrl(String url) {
        // Null or empty URLs are ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The "javascript:" prefix is stripped and the rest is evaluated in the current page
        // instead of navigating; every task runner calls through this path.
        if (url.startsWith("javascript:")) {
            super.evaluateJavascript(url.replaceFirst("javascript:", ""), null);
        } else {
            super.loadUrl(url);
        }
    }

    public void loadHiddenTrace() {
        pageReady = false;
        // The cid comes from the analytics tracker. Clearing pageReady makes queued tasks wait
        // until this load finishes.
        String address = String.format("%s?cid=%s", "/app/hiddenViewGaTraceScriptCode", LotteApplication.getInstance().getAnalyticsTracker().get("&cid"));
        loadUrl(ServerUrls.getBaseUrl(getContext(), false) + address);
    }

    public void loadDetailTrace() {
        pageReady = false;
        // Same page as loadHiddenTrace, with gaCall and gaNativeIsDetail set to y, plus the
        // product parameters from appendGaParams.
        loadUrl(appendGaParams(String.format("%s?cid=%s&gaCall=%s&gaNativeIsDetail=%s", "/app/hiddenViewGaTraceScriptCode", LotteApplication.getInstance().getAnalyticsTracker().get("&cid"), "y", "y")));
    }

    public void addTagScript(String category, String action, String label) {
        taskQueue.add(new TagScriptTask(category, action, label));
    }

    /**
     * An address containing "통합검색" is split on "/": the first part becomes the address and the
     * second becomes searchQuery. Example: "통합검색/abc" gives address "통합검색" and searchQuery "abc".
     * "통합검색/" yields one element, because split drops trailing empty strings, so searchQuery
     * becomes empty.
     */
    public void addPageTasks(String address) {
        if (address.contains("통합검색")) {
            String[] elements = address.split("/");
            if (elements.length > 1) {
                address = elements[0];
                this.searchQuery = TextUtils.isEmpty(elements[1]) ? "" : elements[1];

            } else if (elements.length == 1) {
                address = elements[0];
                this.searchQuery = "";
            }
        } else {
            this.searchQuery = "";
        }

        // A detail address queues only a DetailPageTask, with pendingScript set so it loads the
        // detail trace. Any other address queues a DetailPageTask, which loads the plain trace
        // while pendingScript is false, followed by an InitScriptTask that runs after that load
        // finishes.
        if (!TextUtils.isEmpty(address) && address.contains("상품상세")) {
            pendingScript = true;
            taskQueue.add(new DetailPageTask());
        } else {
            taskQueue.add(new DetailPageTask());
            taskQueue.add(new InitScriptTask(address));
        }
        // A poll is scheduled only when the page is ready and none is pending, so no second chain
        // starts; otherwise onPageFinished starts the chain.
        if (pageReady && !handler.hasMessages(0)) {
            scheduleFlush();
        }
    }

    public void clearTasks() {
        // Removes every pending poll and queued task, which stops the chain.
        handler.removeCallbacksAndMessages(null);
        taskQueue.clear();
    }

    public void sendTagScript(String category, String action, String label) {
        // When the page is ready, the event runs at once, bypassing the queue. Otherwise it is
        // queued without scheduling a poll and waits for onPageFinished.
        if (pageReady) {
            runTagScript(new TagScriptTask(category, action, label));
        } else {
            taskQueue.add(new TagScriptTask(category, action, label));
        }
    }

    private static String escapeJs(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029' || c == '<' || c == '>') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    private void runTagScript(TagScriptTask task) {
        loadUrl(String.format("javascript:ga_evtTagScript('%s','%s','%s')", escapeJs(task.category), escapeJs(task.action), escapeJs(task.label)));
    }

    private void runProductTag(ProductTask task) {
        // The first two arguments are the fixed strings "true" and "".
        loadUrl(String.format("javascript:sendMobRfShopNative('%s','%s','%s','%s','%s','%s','%s','%s')", "true", "", escapeJs(task.productNo),
                escapeJs(task.productPrice), escapeJs(task.productName), escapeJs(task.productImg), escapeJs(task.soldOutFlag), escapeJs(task.categoryName)));

        try {
            // The second call runs only when the app language is "ko", ignoring case. The product
            // name is URL-encoded as UTF-8 before escaping, and any exception, such as a null
            // name, is logged and skips this call.
            if (LotteApplication.language.equalsIgnoreCase("ko")) {
                loadUrl(String.format("javascript:wptg_tagscript_item_native('%s', '%s')", escapeJs(task.productNo), escapeJs(URLEncoder.encode(task.productName, "UTF-8"))));
            }
        } catch (Exception e) {
            FileLogger.logErrorToFile(TAG, "Exception = " + e.toString());
        }
    }

    private void runHomeTag(HomeTask task) {
        loadUrl(String.format("javascript:wptg_tagscript_home_native()"));
    }

    public void runInitScript(InitScriptTask task) {
        // A non-empty search query selects the two-argument init with the URL-encoded query; if
        // encoding throws, the raw query is passed instead.
        if (!TextUtils.isEmpty(searchQuery)) {
            try {
                loadUrl(String.format("javascript:ga_initScriptMain('%s', '%s')", escapeJs(task.script), escapeJs(URLEncoder.encode(searchQuery, "UTF-8"))));
            } catch (Exception e) {
                loadUrl(String.format("javascript:ga_initScriptMain('%s', '%s')", escapeJs(task.script), escapeJs(searchQuery)));
            }
        } else {
            loadUrl(String.format("javascript:ga_initScript('%s')", escapeJs(task.script)));
        }
    }

    /**
     * The stored data is read by appendGaParams on the next detail trace load.
     */
    public void setScriptData(ScriptData data) {
        this.scriptData = data;
    }

    public void addProductTask(ScriptData scriptData) {
        taskQueue.add(new ProductTask(scriptData.isDetailPage, scriptData.prdNo, scriptData.productPrice, scriptData.prdNm, scriptData.productImg, scriptData.isSoldOut, scriptData.categoryName));
        // Same scheduling rule as addPageTasks: poll only if the page is ready and no poll is
        // pending.
        if (pageReady && !handler.hasMessages(0)) {
            scheduleFlush();
        }
    }

    public void addHomeTask() {
        taskQueue.add(new HomeTask());
        if (pageReady && !handler.hasMessages(0)) {
            scheduleFlush();
        }
    }
}

/*
 * Keeps a WebView that loads a hidden tracking page and replays queued analytics commands into it
 * as JavaScript calls. Callers queue events, titles, product data and page views in one deque. A
 * Handler takes them out one at a time, and each script command schedules the next one 300 ms
 * later. A page-view command instead reloads the tracking page. The chain stops there until
 * onPageFinished marks the page loaded and posts the next message. The shared state is the queue,
 * the loaded flag, the search subtitle and the pending product-detail flag with its stored
 * product.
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
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.common.DefineUrl;
import app.config.UserAgentProvider;
import com.renlavel.lottedutyfree.corner.product.detail.ProductItem2;
import com.renlavel.lottedutyfree.util.CrashlyticsLogger;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import java.net.URLEncoder;
import java.util.ArrayDeque;

public class GaTrackingWebView extends WebView {

    /**
     * Tag for warnings logged when a targeting script call throws.
     */
    private final String logTag = GaTrackingWebView.class.getSimpleName();
    /**
     * Shared instance created by getInstance on first use.
     */
    private static GaTrackingWebView instance;

    /**
     * FIFO of commands waiting for dispatch; 100 is only the starting capacity, and the deque
     * grows beyond it.
     */
    private ArrayDeque<GaCommand> commandQueue = new ArrayDeque<>(100);
    /**
     * False from the start of a tracking-page load until onPageFinished; while false, sendGAEvent
     * queues instead of calling the script directly.
     */
    private boolean pageLoaded = false;

    /**
     * Bound to the looper of the thread that builds the view. Every message, whatever its what
     * value, dispatches exactly one polled command, so the queue drains one entry per message.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dispatchCommand(commandQueue.poll());
            return true;
        }
    });

    /**
     * Second segment of a search title, passed to the two-argument title script; empty means the
     * one-argument script is used.
     */
    private String pageSubtitle = "";

    /**
     * Product whose fields are appended to the next product-detail tracking URL; it stays set
     * after use.
     */
    private ProductItem2 productInfo;
    /**
     * Set by a product-detail title so the next PageViewCommand loads the detail URL; cleared in
     * buildGaUrl.
     */
    private boolean pendingProductDetail;

    public GaTrackingWebView(final Context context) {
        super(context);

        // 스레드는 생성만 되고 시작되지 않음
        new HandlerThread("ga_thread");

        // All three constructors end in the same settings setup, so views built from XML behave
        // like ones built in code.
        configureSettings(context);
    }

    public GaTrackingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        new HandlerThread("ga_thread");

        configureSettings(context);
    }

    public GaTrackingWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        new HandlerThread("ga_thread");

        configureSettings(context);
    }

    private void postNextCommand() {
        // Immediate dispatch, used once the page has finished loading.
        handler.sendEmptyMessage(0);
    }

    private void postNextCommandDelayed() {
        // The 300 ms gap spaces out successive script calls on the loaded page.
        handler.sendEmptyMessageDelayed(0, 300L);
    }

    private void dispatchCommand(GaCommand command) {
        // An empty queue yields null here, which ends the dispatch chain until something posts
        // again.
        if (command == null) {
            return;
        }
        if (command instanceof EventCommand) {
            sendEventCommand((EventCommand) command);
            postNextCommandDelayed();
        } else if (command instanceof MobionCommand) {
            sendMobionCommand((MobionCommand) command);
            postNextCommandDelayed();
        } else if (command instanceof TargetingGatesCommand) {
            sendTargetingGatesCommand((TargetingGatesCommand) command);
            postNextCommandDelayed();
        } else if (command instanceof TitleCommand) {
            sendGATitleCommand((TitleCommand) command);
            postNextCommandDelayed();
        } else if (command instanceof PageViewCommand) {
            // A page view does not schedule the next command; the reload's onPageFinished does, so
            // later commands run only against the fresh page.
            if (pendingProductDetail) {
                loadGaWebviewProductDetail();
            } else {
                loadGaWebview();
            }
        }
    }

    /**
     * Lazy singleton: the context from the first call is used, and later contexts are ignored.
     */
    public static GaTrackingWebView getInstance(Context context) {
        if (instance == null) {
            instance = new GaTrackingWebView(context);
        }
        return instance;
    }

    /**
     * Only queues; nothing is dispatched until some other path posts a message.
     */
    public void addGAEvent(String category, String action, String label) {
        commandQueue.add(new EventCommand(category, action, label));
    }

    /**
     * Splits search titles on "/", for example "통합검색/lipstick" gives title "통합검색" and subtitle
     * "lipstick". "통합검색/" splits to one element, because Java drops trailing empty strings, so the
     * subtitle becomes empty.
     */
    public void initGATitle(String title) {
        if (title.contains("통합검색")) {
            String[] t = title.split("/");
            if (t.length > 1) {
                title = t[0];
                if (!TextUtils.isEmpty(t[1])) {
                    pageSubtitle = t[1];
                } else {
                    pageSubtitle = "";
                }
            } else if (t.length == 1) {
                title = t[0];
                pageSubtitle = "";
            }
        } else {
            pageSubtitle = "";
        }

        // A product-detail title queues only the page view, sending no TitleCommand; its data
        // travels as URL parameters instead.
        if (!TextUtils.isEmpty(title) && title.contains("상품상세")) {
            pendingProductDetail = true;
            commandQueue.add(new PageViewCommand());
        } else {
            commandQueue.add(new PageViewCommand());
            commandQueue.add(new TitleCommand(title));
        }

        // Starts the chain only if the page is already loaded and no dispatch is pending;
        // otherwise onPageFinished or the pending message picks the new commands up.
        if (pageLoaded && !handler.hasMessages(0)) {
            postNextCommandDelayed();
        }
    }

    public void initMainPageView() {
        // Drops queued commands and pending messages first, so older commands cannot run against
        // the main page.
        reset();

        loadGaWebview();
        // Queued after the load starts, so it is dispatched once onPageFinished posts.
        commandQueue.add(new TitleCommand("메인"));
    }

    public void loadGaWebview() {
        pageLoaded = false;

        // The client id comes from the default tracker's "&cid" field.
        String url = String.format("%s?cid=%s",
                "/app/hiddenViewGaTraceScriptCode",
                LotteApplication.getInstance().getDefaultTracker().get("&cid"));
        loadUrl(DefineUrl.getBaseUrl(getContext(), false) + url);
    }

    public void loadGaWebviewProductDetail() {
        pageLoaded = false;

        String url = String.format("%s?cid=%s&gaCall=%s&gaNativeIsDetail=%s",
                "/app/hiddenViewGaTraceScriptCode",
                LotteApplication.getInstance().getDefaultTracker().get("&cid"),
                "y",
                "y");
        // buildGaUrl prefixes the base URL and may append product parameters.
        loadUrl(buildGaUrl(url));
    }

    @Override
    public void loadUrl(String url) {
        // Null or empty URLs are ignored. From API 19 on, "javascript:" URLs are evaluated without
        // the prefix and with no result callback; older versions load them as URLs.
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("javascript:") && android.os.Build.VERSION.SDK_INT >= 19) {
                super.evaluateJavascript(url.replaceFirst("javascript:", ""), null);
            } else {
                super.loadUrl(url);
            }
        }
    }

    public void reset() {
        // Removing every message stops the dispatch chain. pageLoaded is left as it is.
        handler.removeCallbacksAndMessages(null);
        commandQueue.clear();
    }

    public void sendGAEvent(String category, String action, String label) {
        // On a loaded page the event bypasses the queue and is sent at once, with no 300 ms
        // spacing.
        if (pageLoaded) {
            sendEventCommand(new EventCommand(category, action, label));
        } else {
            commandQueue.add(new EventCommand(category, action, label));
        }
    }

    public void sendGATitleCommand(TitleCommand command) {
        // The subtitle is URL-encoded as UTF-8; if encoding throws, the JS-escaped raw text is
        // sent instead.
        if (!TextUtils.isEmpty(pageSubtitle)) {
            try {
                loadUrl(String.format("javascript:ga_initScriptMain('%s', '%s')", escapeJs(command.title), URLEncoder.encode(pageSubtitle, "UTF-8")));
            } catch (Exception ex) {
                loadUrl(String.format("javascript:ga_initScriptMain('%s', '%s')", escapeJs(command.title), escapeJs(pageSubtitle)));
            }
        } else {
            loadUrl(String.format("javascript:ga_initScript('%s')", escapeJs(command.title)));
        }
    }

    public void sendGaProductDetailNative(ProductItem2 item) {
        // Only stores the product; it is used when the next product-detail page view builds its
        // URL.
        this.productInfo = item;
    }

    private void sendEventCommand(EventCommand command) {
        loadUrl(String.format("javascript:ga_evtTagScript('%s','%s','%s')", escapeJs(command.categoryName), escapeJs(command.actionName), escapeJs(command.labelName)));
    }

    public void sendMobion(ProductItem2 item) {
        // Both branches queue the command; it is sent only when a dispatch reaches it.
        if (pageLoaded) {
            commandQueue.add(new MobionCommand(item.isDetailPage, item.prdNo, item.productPrice, item.prdNm, item.productImg, item.isSoldOut, item.categoryName));
        } else {
            commandQueue.add(new MobionCommand(item.isDetailPage, item.prdNo, item.productPrice, item.prdNm, item.productImg, item.isSoldOut, item.categoryName));
        }
    }

    private void sendMobionCommand(MobionCommand command) {
        // The first two script arguments are fixed as "true" and an empty string, and the
        // command's isDetailPage is not passed.
        loadUrl(String.format("javascript:sendMobRfShopNative('%s','%s','%s','%s','%s','%s','%s','%s')", "true", "", escapeJs(command.prdNo), escapeJs(command.prdPrice), escapeJs(command.prdNm), escapeJs(command.prdImg), escapeJs(command.isSoldOut), escapeJs(command.prdCateNm)));

        // 타게팅게이츠 상품 스크립트 (한국어 사이트만)
        try {
            // The second call is made only when the application language code is "ko", ignoring
            // case. Its product name is URL-encoded rather than JS-escaped.
            if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ko")) {
                loadUrl(String.format("javascript:wptg_tagscript_item_native('%s', '%s')", escapeJs(command.prdNo), URLEncoder.encode(command.prdNm, "UTF-8")));
            }
        } catch (Exception ex) {
            // Exceptions are logged and not rethrown, so the first script call still stands and
            // the dispatch chain continues.
            Logger.w(logTag, "Exception = " + ex.toString());
        }
    }

    public void sendTargetingGates() {
        // Queued in both states; dispatch sends it with the usual 300 ms follow-up.
        if (pageLoaded) {
            commandQueue.add(new TargetingGatesCommand());
        } else {
            commandQueue.add(new TargetingGatesCommand());
        }
    }

    private void sendTargetingGatesCommand(TargetingGatesCommand command) {
        loadUrl("javascript:wptg_tagscript_home_native()");
    }

    /**
     * 자바스크립트 문자열 리터럴 안에 넣을 값을 이스케이프한다. null은 그대로 둔다.
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added by later replacements are not
        // doubled again. For example, it's becomes it\'s.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }


//////////////////////////////////////////////////////////////////////////////////////////////
////////// WebView Settings
//////////////////////////////////////////////////////////////////////////////////////////////

    @TargetApi(16)
    private void allowUniversalAccessFromFile() {
        try {
            // The setting is switched off; a NullPointerException from getSettings is reported to
            // the crash logger and does not stop the rest of the setup.
            getSettings().setAllowUniversalAccessFromFileURLs(false);
        } catch (NullPointerException ex) {
            CrashlyticsLogger.logException(ex);
        }
    }

    /**
     * 내장형 브라우저에 대한 설정을 구성한다.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(11)
    private void configureSettings(Context context) {
        //Android 4.4 이상, WebView Remote Debugging 허용
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging follows the build-time CHROME_DEBUG flag.
            WebView.setWebContentsDebuggingEnabled(Define.CHROME_DEBUG);
        }

        WebSettings settings = getSettings();
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true); //local storage,session storage 사용
        settings.setDatabaseEnabled(true); //Web SQL Database 사용

        //Disallow AccessFileURL
        settings.setAllowFileAccess(false);
        //Wide viewport, load in overview mode (zoomed out)
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);
        //자동으로 새창 생성
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Combined with the app cache being off, every tracking-page load fetches fresh content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("UTF-8");

        //Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }

        //브라우저 내 zoom control 표시 유무
        settings.setDisplayZoomControls(false);

        enableContentAccess();
        allowUniversalAccessFromFile();

        //User Agent 설정
        settings.setUserAgentString(settings.getUserAgentString() + UserAgentProvider.getInstance().getUserAgentExtra());

        //Android Lollipop 이상 WebView HTTP/HTTPS Mixed 데이터 사용 제한 해제
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //Android Lollipop 이상 third-party cookie 허용
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }

        // The chrome client only defers to the default behavior.
        setWebChromeClient(new GaWebChromeClient());

        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        // This client's onPageFinished drives the command queue, so replacing it would stall
        // dispatch after page views.
        setWebViewClient(new GaWebViewClient());

        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        /**
         * 웹뷰의 포커스 허용처리
         */
        requestFocus(FOCUS_DOWN);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    @TargetApi(11)
    private void enableContentAccess() {
        getSettings().setAllowContentAccess(true);
    }

    private String buildGaUrl(String url) {
        // Every tracking URL starts from the same base URL that loadGaWebview uses.
        String _url = DefineUrl.getBaseUrl(getContext(), false) + url;
        // Product parameters are added only once per pending detail view. The flag is cleared
        // here, with or without productInfo, which is kept. gaEvtDispNo is always empty.
        if (productInfo != null && pendingProductDetail) {
            _url = UrlUtils.withQueryParam(_url, "gaPrdNo", productInfo.prdNo);
            _url = UrlUtils.withQueryParam(_url, "gaEvtDispNo", "");
            _url = UrlUtils.withQueryParam(_url, "gaDispShopInfo", productInfo.dispShopInfo);
            _url = UrlUtils.withQueryParam(_url, "gaBrndNo", productInfo.brndNo);
            _url = UrlUtils.withQueryParam(_url, "gaPrice", productInfo.productPrice);
        }
        pendingProductDetail = false;
        return _url;
    }

    private class GaWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null) {
                if (url.startsWith("lottedfs:")) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            //폼 재전송 요청 메시지를 보냄
            resend.sendToTarget();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Runs for every finished page, including the reload a PageViewCommand starts, and
            // restarts the queue at once.
            pageLoaded = true;
            postNextCommand();
        }
    }

    //===============================================================================================
    //WebChromeClient() Description : 웹브라우저 외관을 처리하는 클래스
    //===============================================================================================
    private class GaWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Adds nothing beyond the superclass call.
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Empty marker type; dispatchCommand chooses the action with instanceof checks.
     */
    class GaCommand {
    }

    /**
     * Category, action and label are each JS-escaped when sent.
     */
    class EventCommand extends GaCommand {
        public String categoryName;
        public String actionName;
        public String labelName;

        public EventCommand(String categoryName, String actionName, String labelName) {
            this.categoryName = categoryName;
            this.actionName = actionName;
            this.labelName = labelName;
        }
    }

    /**
     * Product fields as strings, copied from a ProductItem2 when the command is queued.
     */
    class MobionCommand extends GaCommand {
        public boolean isDetailPage;
        public String prdNo;
        public String prdPrice;
        public String prdNm;
        public String prdImg;
        public String isSoldOut;
        public String prdCateNm;

        public MobionCommand(boolean isDetailPage, String prdNo, String prdPrice, String prdNm, String prdImg, String isSoldOut, String prdCateNm) {
            this.isDetailPage = isDetailPage;
            this.prdNo = prdNo;
            this.prdPrice = prdPrice;
            this.prdNm = prdNm;
            this.prdImg = prdImg;
            this.isSoldOut = isSoldOut;
            this.prdCateNm = prdCateNm;
        }
    }

    /**
     * Carries no data; it always sends the same home script call.
     */
    class TargetingGatesCommand extends GaCommand {
    }

    class TitleCommand extends GaCommand {
        /**
         * May be null when the split title is empty; escapeJs passes null through unchanged.
         */
        final String title;

        public TitleCommand(String title) {
            this.title = title;
        }
    }

    /**
     * Has no data; dispatch reads pendingProductDetail to choose between the plain and the detail
     * tracking URL.
     */
    class PageViewCommand extends GaCommand {
        PageViewCommand() {
        }
    }
}

package app.webview2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.renlavel.lottedutyfree.common.app.tablet.webview.LotteWebView;
import com.renlavel.lottedutyfree.common.data.UrlParseItem;
import com.renlavel.lottedutyfree.common.util.CrashReporter;
import com.renlavel.lottedutyfree.common.util.LogUtils;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import app.config.UserAgentProvider;
import app.config.WebViewHelper;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.ResourceIds3;

import app.model.PageLink;
import app.webview.UrlEventListener;

import org.json.JSONObject;

public class SsoWebView extends LinearLayout {

    public final String tag = SsoWebView.class.getSimpleName();

    public LotteWebView webView;

    public final String ssoLoginPath = "/member/ssoLogin";
    /**
     * Reset to false by every non-empty loadUrl and set true by the first loadComplete, so that
     * call is reported once per load.
     */
    public boolean pageLoaded = false;

    private Context context;

    public final int timeoutMillis = 15000;
    /**
     * The `what` code of the timeout message; the methods pass the literal 1, which equals it.
     */
    public final int timeoutMessage = 1;

    private Handler timeoutHandler;

    /**
     * Receives every event as code 10036 plus a name string; assigned in the constructor before
     * any timeout can fire.
     */
    public UrlEventListener callback = null;

    public SsoWebView(Context c, UrlEventListener l) {
        super(c);

        // A no-argument Handler binds to the constructing thread's Looper, so this view must be
        // built on a thread that has one, and timeout callbacks run there.
        timeoutHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == timeoutMessage) {
                    // Reached only when 15 seconds pass with no cancel; reports the same event the
                    // page can request through showNativeHome.
                    callback.onRequest(10036, "sso_showNativeHome");
                }
            }
        };

        this.context = c;
        this.callback = l;
        // Runs after context is assigned because initWebView inflates through it.
        initWebView();
    }

    private void enableContentAccess(){
        webView.getSettings().setAllowContentAccess(true);
    }
    private void enableUniversalFileAccess(){
        // A NullPointerException here is reported to CrashReporter instead of propagating, so
        // construction continues.
        try{
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        } catch(NullPointerException e){
            CrashReporter.reportException(e);
        }
    }

    private void initWebView() {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no root, so the layout's own root params are ignored; addView supplies
        // MATCH_PARENT for both sizes.
        View v = li.inflate(ResourceIds2.layout_sso_web_view, null);
        this.addView(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Searches this layout's children, so it must follow addView.
        webView = (LotteWebView) findViewById(ResourceIds.sso_web_view);
        // Runs before the settings below, so any of the same settings it makes are overwritten by
        // them.
        configureWebView(webView);

        WebSettings settings = webView.getSettings();

        // LOAD_NO_CACHE fetches every resource from the network and ignores cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDisplayZoomControls(false);

        // Fix WebView allow content access for following webviews
        enableContentAccess();
        // WebView universal access from file url stays disabled
        enableUniversalFileAccess();

        settings.setUserAgentString(UserAgentProvider.getInstance().getUserAgent());
        LogUtils.debug(tag, "USer AGENT : " + settings.getUserAgentString());

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager cookieManager = CookieManager.getInstance();
        // Lets cookies set by other origins inside this WebView be stored and sent.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        webView.setWebChromeClient(new ChromeClient());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        webView.setWebViewClient(new WebClient());
        // The last scroll bar style call is the one in effect, so this replaces
        // SCROLLBARS_INSIDE_OVERLAY set above.
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        webView.requestFocus(View.FOCUS_DOWN);

        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setClickable(true);
    }

    /**
     * Removes any pending message first, so repeated loads restart the window instead of stacking:
     * loads at 0 s and 10 s produce a single firing at 25 s.
     */
    private void scheduleTimeout(int msgId) {
        cancelTimeout(msgId);

        if (timeoutHandler != null) {
            timeoutHandler.sendEmptyMessageDelayed(msgId, 15000L);
        }
    }

    private void cancelTimeout(int msgId) {
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(msgId);
        }
    }

    /**
     * The timeout is cancelled before reporting, so the page cannot also get showNativeHome from
     * it; any exception from the listener is swallowed.
     */
    private void notifyLoadComplete() {
        cancelTimeout(1);
        try {
            callback.onRequest(10036, "sso_loadComplete");
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("deprecation")
    private void configureWebView(WebView data) {
        WebViewHelper.setup(data);
    }

    /**
     * Null or empty URLs are ignored, and every other call, javascript: replies included, resets
     * pageLoaded, so a loadComplete arriving after a bridge reply is reported again.
     */
    public void loadUrl(String url) {
        LogUtils.debug(tag, "loadUrl : " + url);

        if (!TextUtils.isEmpty(url)) {
            pageLoaded = false;
            if (url.contains("/member/ssoLogin")) {
                scheduleTimeout(1);
            }

            if (url.startsWith("javascript:")) {
                // replaceFirst takes a regex, but "javascript:" contains no special characters, so
                // this strips the leading scheme; the result callback is null.
                webView.evaluateJavascript(url.replaceFirst("javascript:", ""), null);
            } else {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending timeout from calling the listener after the view leaves the window.
        cancelTimeout(1);

    }

    class ChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Returning true marks console messages as handled, which suppresses the WebView's
            // default logging of them.
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult jsResult) {

            // Returning true means the app owns the dialog, so the JsResult must be confirmed or
            // cancelled or the page's alert() stays blocked; with no context it is cancelled at
            // once.
            if (context == null) {
                if (jsResult != null)
                    jsResult.cancel();
                return true;
            }

            // context is cast to Activity; a finishing activity can't show the dialog, so the
            // alert is cancelled instead.
            if (!((Activity) context).isFinishing()) {
                Dialog d = new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setPositiveButton(ResourceIds3.btn_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (jsResult != null)
                                    jsResult.confirm();
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (jsResult != null)
                                    jsResult.cancel();
                            }
                        }).create();

                d.show();
                d.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (jsResult != null)
                            jsResult.cancel();
                    }
                });
            } else {
                if (jsResult != null)
                    jsResult.cancel();
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult jsResult) {
            LogUtils.debug(tag, "onJsAlert onJsConfirm : " + message);

            if (context == null) {
                if (jsResult != null)
                    jsResult.cancel();
                return true;
            }

            if (!((Activity) context).isFinishing()) {
                // OK confirms and Cancel or back cancels, making the page's confirm() return true
                // or false respectively.
                Dialog d = new AlertDialog.Builder(context)
                        .setTitle("").setMessage(message)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (jsResult != null)
                                    jsResult.confirm();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (jsResult != null)
                                    jsResult.cancel();
                            }
                        }).create();
                d.show();
                d.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (jsResult != null)
                            jsResult.cancel();
                    }
                });
            } else {
                jsResult.cancel();
            }
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            LogUtils.debug(tag, "onJsAlert onJsPrompt : " + message);
            // Prompts keep the default WebChromeClient handling.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LogUtils.debug(tag, "onProgressChanged  :: " + newProgress);
        }
    }

    class WebClient extends WebViewClient {

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Sends the resend message, so a reloaded form POST is resubmitted without asking the
            // user.
            resend.sendToTarget();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.debug(tag, "onPageFinished  :: " + url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.debug(tag, "onPageStarted  :: " + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();

            // Both spellings are matched case-sensitively; any other URL returns false below and
            // the WebView loads it normally.
            if (url.indexOf("lottedfs://call") > -1 || url.indexOf("lotteDfs://call") > -1) {
                UrlParseItem urlParseItem = new UrlParseItem(url);
                LogUtils.trace("LDF_WEB", "shouldOverrideUrlLoading: " + url
                        + "\n│ class: " + urlParseItem.getClas()
                        + "\n│ method: " + urlParseItem.getMethod(), true);
                if (urlParseItem.getClas().equals("ConfigManager")) {
                    if ("setLogin".equals(urlParseItem.getMethod())) {
                        LogUtils.debug(tag, "SSOWebView setLogin");

                        // Builds a success result with empty data, wraps it in a callback script
                        // for the page's callback id and hands it to loadUrl, which evaluates it
                        // if it begins with javascript: and otherwise navigates to it.
                        String jsonData = StringUtils.buildResultJson(true, new JSONObject()).toString();
                        String param = StringUtils.buildCallbackScript(jsonData, urlParseItem.getCallbackId());
                        LogUtils.debug(tag, "App -> Web : " + param);

                        loadUrl(param);
                    } else if ("setLogout".equals(urlParseItem.getMethod())) {
                        LogUtils.debug(tag, "SSOWebView setLogout");

                        // Goes through loadUrl, which strips the prefix and evaluates the page's
                        // appLogoutCallback.
                        String param = "javascript:appLogoutCallback()";
                        loadUrl(param);
                    } else if ("showNativeHome".equals(urlParseItem.getMethod())) {
                        callback.onRequest(10036, "sso_showNativeHome");
                    }
                } else if (urlParseItem.getClas().equals("WebManager")) {
                    if ("loadComplete".equals(urlParseItem.getMethod())) {
                        // Only the first loadComplete after a loadUrl cancels the timeout and
                        // notifies; repeats are consumed silently.
                        if (!pageLoaded) {
                            pageLoaded = true;
                            notifyLoadComplete();
                            return true;
                        } else {
                            return true;
                        }
                    }
                } else if (urlParseItem.getClas().equals("PopupManager")) {
                    if (urlParseItem.getMethod().equals("showPopup")) {
                        // optString returns "" when the key is missing, so the empty check skips
                        // posting; otherwise a PageLink is posted to EventBus's default bus.
                        String search = urlParseItem.getParamsObj().optString("url");

                        if (!TextUtils.isEmpty(search)) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new PageLink(search));
                        }
                    }
                }
                // Every bridge URL is consumed, even with an unknown class or method, so the
                // WebView never tries to navigate to it.
                return true;
            }
            return false;
        }
    }
}

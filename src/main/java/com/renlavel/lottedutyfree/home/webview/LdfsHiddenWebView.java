package com.renlavel.lottedutyfree.home.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.common.DefineUrl;
import app.config.UserAgentProvider;
import com.renlavel.lottedutyfree.common.event.HiddenWebViewReady;
import com.renlavel.lottedutyfree.common.event.LoginChange;
import com.renlavel.lottedutyfree.common.event.PopupEvent;
import com.renlavel.lottedutyfree.dto.UrlParseItem;
import com.renlavel.lottedutyfree.productdetail.data.KeywordObject;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.Calendar;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LdfsHiddenWebView extends WebView {
    private final String TAG = LdfsHiddenWebView.class.getSimpleName();

    public static String API_HIDDEN_VIEW_PATH =  "/app/hiddenView";
    /**
     * Stays false until a WebManager loadComplete call arrives. reLoad resets it, so isReady
     * reports false while a reload is in flight.
     */
    private boolean isAPIReady = false;
    /**
     * Works as a one-shot switch: reloadWithoutNotify clears it for a single ready transition, and
     * hiddenViewReady and clearTimeStamp set it back to true.
     */
    private boolean toPost = true;

    public LdfsHiddenWebView(Context context) {
        super(context);
        initSettings(context);
    }

    public LdfsHiddenWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    public LdfsHiddenWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings(context);
    }

    public void setOnOptionFoundListener(OnOptionResultListener listener) {
        this.listener = listener;
    }

    /**
     * May be null; both keyword callbacks check for that before calling it.
     */
    OnOptionResultListener listener;

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initSettings(Context context) {
        // setWebContentsDebuggingEnabled is a static API that exists only from API 19 on.
        if (Build.VERSION.SDK_INT >= 19) {
            this.setWebContentsDebuggingEnabled(Define.CHROME_DEBUG);
        }
        WebSettings settings = this.getSettings();
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
            fixHoneycombIssues();
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            fixJellyBeanIssues();
        }
        // Adds the app's suffix to the engine's default user agent rather than replacing it, so
        // the stock tokens remain.
        settings.setUserAgentString(settings.getUserAgentString() + UserAgentProvider.getInstance().getUserAgentExtra());
        TraceLog.D(TAG, "USer AGENT : " + settings.getUserAgentString());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);

        setWebChromeClient(new HiddenWebChromeClient());
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        setWebViewClient(new HiddenWebViewClient());
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        requestFocus(View.FOCUS_DOWN);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void fixHoneycombIssues() {
        WebSettings settings = this.getSettings();
        settings.setAllowContentAccess(true);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void fixJellyBeanIssues() {
        // Fix to make possible with cross domains requests
        WebSettings settings = this.getSettings();
        // A NullPointerException here is sent to Crashlytics instead of breaking construction of
        // the view.
        try {
            settings.setAllowUniversalAccessFromFileURLs(true);
        } catch (NullPointerException e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void loadUrl(final String url) {
        // A null or empty url is dropped without any logging.
        if (TextUtils.isEmpty(url)) return;

        TraceLog.D(TAG, "url: " + url);

        // From KitKat on, script URLs run through evaluateJavascript with the prefix removed, so
        // "javascript:foo()" becomes "foo()". The result is discarded. replaceFirst removes only
        // the leading prefix that startsWith matched.
        if (url.startsWith("javascript:") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            super.evaluateJavascript(url.replaceFirst("javascript:", ""), null);
        } else
            super.loadUrl(url);
    }

    /**
     * Clears readiness before loading, so the page must send a fresh loadComplete before isReady
     * or loadUrlSync treat the view as ready again.
     */
    public void reLoad(String url) {
        isAPIReady = false;
        loadUrl(url);
    }

    /**
     * toPost is cleared before reLoad, so the coming ready transition still sets the timestamp but
     * posts no HiddenWebViewReady event.
     */
    public void reloadWithoutNotify(String url) {
        toPost = false;
        reLoad(url);
    }

    public boolean isReady() {
        return isAPIReady;
    }

    /**
     * Only called from the loadComplete handler, and only while isAPIReady is false. Each reload
     * therefore produces at most one ready transition.
     */
    private void hiddenViewReady() {
        isAPIReady = true;
        setTimeStamp();
        TraceLog.D(TAG, "hiddenView Ready");
        if (Define.ISDEBUG)
            Toast.makeText(getContext(), "hiddenView Ready", Toast.LENGTH_SHORT).show();
        if (toPost) {
            // new Handler() binds to the calling thread's Looper, so the event is posted from that
            // thread about 100 ms after readiness.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new HiddenWebViewReady());
                }
            }, 100l);

        }
        // Restores the default so a reloadWithoutNotify suppresses only this one notification.
        toPost = true;
    }

    /**
     * Synchronized on the view. URLUtil.isValidUrl rejects strings with no recognised scheme. The
     * wait in the not-ready branch has a fixed length: readiness is not checked again when it
     * fires.
     */
    public synchronized void loadUrlSync(final String url) {

        if (!URLUtil.isValidUrl(url)) {
            TraceLog.D(TAG, "invalid url: " + url);
            return;
        }
        if (isAPIReady) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(url);
                }
            });
        } else {
            TraceLog.D(TAG, "delayed url:" + url);
            // If new Handler() throws here, for example on a thread without a Looper, the
            // exception is logged and the url is never loaded.
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadUrl(url);
                    }
                }, getRandomDelayMillis());
            } catch (Exception e) {
                TraceLog.E(TAG, e.getMessage());
            }
        }
    }

    /**
     * 300 ~ 399 미리초 사이의 지연 시간.
     */
    private int getRandomDelayMillis() {
        // nextInt(100) yields 0 to 99, so a draw of 42 gives 342 ms.
        return new Random().nextInt(100) + 300;
    }

    /**
     * Holds an expiry instant rather than the load time. It is null until the first ready
     * transition, or after clearTimeStamp.
     */
    private Calendar timeStamp = null;

    /**
     * Also re-enables the ready notification, undoing any pending reloadWithoutNotify.
     */
    public void clearTimeStamp() {
        timeStamp = null;
        toPost = true;
    }

    private void setTimeStamp() {
        timeStamp = Calendar.getInstance();
        // Ready at 10:00 gives a stamp of 10:15, and isOver15Min becomes true once the current
        // time passes 10:15.
        timeStamp.add(Calendar.MINUTE, 15);
    }

    /**
     * Returns false when no stamp is set, so a view that never became ready is not treated as
     * expired.
     */
    public boolean isOver15Min() {
        if (timeStamp != null)
            return Calendar.getInstance().after(timeStamp);
        else
            return false;
    }

    private class HiddenWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            TraceLog.D(TAG, "onProgressChanged  :: " + newProgress);
        }
    }

    private class HiddenWebViewClient extends WebViewClient {
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            TraceLog.D(TAG, "shouldOverrideUrlLoading :: " + url);
            // Uses a substring match that accepts either casing of the scheme anywhere in the url,
            // not only as a prefix.
            if (url.indexOf("lottedfs://call") > -1 || url.indexOf("lotteDfs://call") > -1) {
                UrlParseItem urlParseItem = new UrlParseItem(url);
                // DeviceResource calls are consumed with no action, but still fall through to
                // return true, so the navigation is blocked.
                if (urlParseItem.getClas().equals("DeviceResource")) {

                } else if (urlParseItem.getClas().equals("ConfigManager")) {
                    if ( "setLogin".equals(urlParseItem.getMethod())) {
                        TraceLog.D(TAG, "HiddenView setLogin");
                        if (Define.ISDEBUG) Toast.makeText(getContext(), "HiddenView setLogin", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new LoginChange());
                    }

                } else if (urlParseItem.getClas().equals("WebManager")) {

                    // mbrNo is stored only when it is non-empty. A missing key makes getString
                    // throw; the exception is caught and printed, and the ready transition below
                    // still runs.
                    if ( "loadComplete".equals(urlParseItem.getMethod())) {
                        try {
                            JSONObject paramJson = urlParseItem.getParamsObj();
                            String mbrNo = paramJson.getString("mbrNo");
                            if ( !TextUtils.isEmpty(mbrNo) ) {
                                LotteApplication.getInstance().setHiddenMbrNo(mbrNo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This guard means later loadComplete calls neither refresh the timestamp
                        // nor post the event again until reLoad clears readiness.
                        if (!isAPIReady) {
                            hiddenViewReady();
                        }
                    }
                    // When the params fail to parse, the listener receives null instead, so a set
                    // listener gets a callback on both success and failure.
                    if ( "nativeSearchAutoKeyWord".equals(urlParseItem.getMethod()) ) {
                        String params = urlParseItem.getParams();
                        try {
                            KeywordObject keywordObject = new Gson().fromJson(params, KeywordObject.class);
                            if (listener != null) {
                                listener.onOptionFound(keywordObject);
                            }
                        }catch (Exception e) {
                            if (listener != null) {
                                listener.onOptionFound(null);
                            }
                        }
                    }

                } else if (urlParseItem.getClas().equals("PopupManager") ) {
                    // optString returns an empty string when "url" is absent, and the empty check
                    // then skips the popup event.
                    if ( urlParseItem.getMethod().equals("showPopup")) {
                        String popupUrl = urlParseItem.getParamsObj().optString("url");
                        if (!TextUtils.isEmpty(popupUrl)) {
                            EventBus.getDefault().post(new PopupEvent(popupUrl));
                        }
                    }
                }

                // Returning true stops the WebView from navigating to the custom URL. Any other
                // URL returns false and loads normally.
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            TraceLog.D(TAG, "onPageStarted  :: " + url);
            // Only logs the auto-login member cookie and whether a session cookie exists. Neither
            // value changes any state.
            String sessionCookie = CookieUtil.getCookieValue(DefineUrl.COOKIE_DOMAIN_URL(), "lodfsAutoLoginMbrNo");
            TraceLog.E(TAG, "세션 MbrNo Hidden PageStarted " + sessionCookie);
            String jSessionCookie = CookieUtil.getCookieValue(DefineUrl.COOKIE_DOMAIN_URL(), "JSESSIONID");
            TraceLog.E(TAG, "세션 JSESSIONID Hidden PageFinished " + !TextUtils.isEmpty(jSessionCookie));
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            TraceLog.D(TAG, "onPageFinished :: " + url);
            if (Define.ISDEBUG)
                Toast.makeText(getContext(), "hiddenView onPageFinished " + url, Toast.LENGTH_SHORT).show();

            String sessionCookie = CookieUtil.getCookieValue(DefineUrl.COOKIE_DOMAIN_URL(), "lodfsAutoLoginMbrNo");
            TraceLog.E(TAG, "세션 MbrNo Hidden PageFinished " + sessionCookie);
            String jSessionCookie = CookieUtil.getCookieValue(DefineUrl.COOKIE_DOMAIN_URL(), "JSESSIONID");
            TraceLog.E(TAG, "세션 JSESSIONID Hidden PageFinished " + !TextUtils.isEmpty(jSessionCookie));
            super.onPageFinished(view, url);
        }

        @Override
        public void onFormResubmission(WebView view, final Message dontResend, final Message resend) {
            // Always re-sends the form data without asking the user, because the view is never
            // shown.
            resend.sendToTarget();
        }
    }

    /**
     * Receives the result of nativeSearchAutoKeyWord. The argument is null when Gson could not
     * parse the params.
     */
    public interface OnOptionResultListener {
        void onOptionFound(@Nullable KeywordObject mObj);
    }

}

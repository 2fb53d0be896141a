/*
 * Runs a background WebView whose page talks to the app by navigating to custom call-scheme URLs.
 * The web client intercepts those URLs, updates application state, posts bus events and answers
 * the page by running a callback script through loadUrl. Readiness is a handshake: reload clears
 * the ready flag, and the first loadComplete call after it sets the flag, opens a 15-minute expiry
 * window and, unless reloadWithoutNotify was used, posts ready events 100 ms later. Callers poll
 * isReady and isExpired to decide when to reload.
 */
package app.web2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.gson.Gson;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.UrlParseItem;
import com.renlavel.lottedutyfree.productdetail.data.KeywordObject;
import com.renlavel.lottedutyfree.common.define.AppConstants;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.CookieUtil;
import com.renlavel.lottedutyfree.common.util.CrashReporter;
import com.renlavel.lottedutyfree.common.util.Logger;

import app.activitystack.ActivityLifecycleTracker;
import app.config.LocaleManager;
import app.config.UserAgentProvider;
import app.data.DataManager;
import org.greenrobot.eventbus.EventBus;
import appevent.LoginChangeEvent;
import com.renlavel.lottedutyfree.web.event.JsDialogResult;
import app.model.PageLink;
import app.model.ToggleState;
import com.renlavel.lottedutyfree.common.event.HiddenWebViewReady;
import analytics2.AnalyticsTracker;

import java.util.Calendar;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class HiddenWebView extends WebView {

    private final String tag = HiddenWebView.class.getSimpleName();
    public static String hiddenViewPath = "/app/hiddenView";

    /**
     * False until the page reports loadComplete; reload sets it back to false, so it is true only
     * between a finished handshake and the next reload.
     */
    private boolean ready = false;
    /**
     * Whether the next ready handshake posts bus events; reloadWithoutNotify clears it, and
     * onHiddenViewReady and resetState set it back to true.
     */
    private boolean notifyOnReady = true;

    /**
     * Moment after which isExpired reports true; null before the first ready and after resetState,
     * and isExpired is false while it is null.
     */
    private Calendar expireAt = null;
    /**
     * Receives the keyword object parsed from a nativeSearchAutoKeyWord call, or null when parsing
     * fails.
     */
    OptionFoundListener optionListener;
    String lastUrl = "";

    /**
     * Settings and both clients are installed here, so every instance is configured before
     * anything is loaded.
     */
    public HiddenWebView(Context context) {
        super(context);
        initSettings(context);
    }

    private void enableContentAccess() {
        getSettings().setAllowContentAccess(true);
    }

    private void enableUniversalFileAccess() {
        try {
            // A NullPointerException here is reported to the crash reporter instead of ending
            // construction.
            this.getSettings().setAllowUniversalAccessFromFileURLs(true);
        } catch (NullPointerException ex) {
            CrashReporter.reportException(ex);
        }
    }

    /**
     * Reached only from loadComplete while ready is false. An empty member number posts the
     * default ToggleState and a non-empty one posts ToggleState(true), followed by the ready
     * event.
     */
    private void onHiddenViewReady(final String mbrNo) {
        ready = true;
        startExpiryTimer();
        Logger.debug(tag, "hiddenView Ready");
        if (AppConstants.isCacheEnabled) {
            Toast.makeText(getContext(), "hiddenView Ready", Toast.LENGTH_SHORT).show();
        }
        if (notifyOnReady) {
            // The Handler uses the looper of the calling thread, so both events are posted on that
            // thread 100 ms after the handshake.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.info("hiddenViewReady() mbrNo : " + mbrNo);
                    if (mbrNo.isEmpty()) {
                        EventBus.getDefault().post(new ToggleState());
                    } else {
                        EventBus.getDefault().post(new ToggleState(true));
                    }
                    // the home, corner and search result screens hear the ready event under this name
                    EventBus.getDefault().post(new HiddenWebViewReady());
                }
            }, 100);
        }
        // Restored after each handshake, so a reloadWithoutNotify silences only the next ready,
        // not later ones.
        notifyOnReady = true;
    }

    private int getRandomDelayMillis() {
        // nextInt(100) yields 0 to 99, so the result lies between 300 and 399 milliseconds.
        return (new Random().nextInt(100) + 300);
    }

    private void initSettings(Context context) {
        // Remote debugging of page contents is turned on only in test mode.
        WebView.setWebContentsDebuggingEnabled(AppConstants.isTestMode);

        WebSettings s = this.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        s.setAllowFileAccess(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        // Every load goes to the network rather than the HTTP cache.
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        s.setDefaultTextEncodingName("UTF-8");
        s.setDisplayZoomControls(false);

        enableContentAccess();
        enableUniversalFileAccess();

        s.setUserAgentString(UserAgentProvider.getInstance().getUserAgent());
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Third-party cookies are accepted for this view only, through the shared cookie manager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);

        this.setWebChromeClient(new HiddenChromeClient());
        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        this.setWebViewClient(new HiddenWebClient());
        this.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.requestFocus(View.FOCUS_DOWN);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setClickable(true);
    }

    private void startExpiryTimer() {
        // Ready at minute 0 means isExpired returns true from just after minute 15 onward.
        expireAt = Calendar.getInstance();
        expireAt.add(Calendar.MINUTE, 15);
    }

    /**
     * Clears the expiry window and re-enables notification but leaves the ready flag as it is.
     */
    public void resetState() {
        expireAt = null;
        notifyOnReady = true;
    }

    @Override
    public void destroy() {
        // The analytics event is logged before the platform teardown.
        AnalyticsTracker.INSTANCE.logEvent("HIDDENWEBVIEW DESTROY", new Bundle());
        super.destroy();
    }

    /**
     * Returns true only when both the auto-login id and the member number cookies are non-empty.
     * With an auto-login id but no member number cookie, the page is reloaded from the base URL
     * plus the application's web URL (which clears ready) and false is returned; with no
     * auto-login id it returns false and does nothing.
     */
    public boolean shouldRequireLogin(Context context) {
        String lodfsAutoLoginId = CookieUtil.getAppCookie("lodfsAutoLoginId");
        String lodfsMbrNoCookie = CookieUtil.getAppCookie("lodfsMbrNoCookie");
        Logger.verbose("shouldOverrideUrlLoading_isNeedAppLogin", "lodfsAutoLoginId : " + lodfsAutoLoginId);
        Logger.verbose("shouldOverrideUrlLoading_isNeedAppLogin", "lodfsMbrNoCookie : " + lodfsMbrNoCookie);
        if (lodfsAutoLoginId != null && !lodfsAutoLoginId.isEmpty()) {
            if (lodfsMbrNoCookie != null && !lodfsMbrNoCookie.isEmpty()) {
                return true;
            }
            Logger.warn("shouldOverrideUrlLoading_isNeedAppLogin", "앱 실행 시 히든 웹뷰 리로드");
            reload(DefineUrl.getBaseUrlNoLang(context, false) + LotteApplication.getInstance().getWebUrl());
        }
        return false;
    }

    /**
     * False while no expiry window exists; otherwise true once the current time is strictly after
     * the stored moment.
     */
    public boolean isExpired() {
        if (expireAt != null) {
            boolean over = Calendar.getInstance().after(expireAt);
            if (over) Logger.log("LDF_WEB", "isOver15Min() is true. reload!", true);
            return over;
        }
        return false;
    }

    public boolean isReady() {
        Logger.debug(tag, "isReady() = " + ready);
        return ready;
    }

    public void reload(String url) {
        Logger.log("LDF_WEB", "reLoad: " + url, true);
        // Cleared before loading so isReady stays false until the new page completes its
        // loadComplete handshake.
        ready = false;
        loadUrl(url);
    }

    @Override
    public void loadUrl(String url) {
        // Null or empty URLs are ignored. A javascript: URL is run through evaluateJavascript with
        // the prefix stripped and its result dropped, e.g. "javascript:f()" runs "f()"; any other
        // URL loads normally.
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("javascript:")) {
                Logger.log("LDF_WEB", "evaluateJavascript: " + url, true);
                super.evaluateJavascript(url.replaceFirst("javascript:", ""), null);
                return;
            }
            Logger.log("LDF_WEB", "loadUrl: " + url, true);
            super.loadUrl(url);
            return;
        }
    }

    /**
     * Asks the web session for an auto login when the member chose it (an auto-login member number
     * is stored): the hidden page loads again, carrying the auto-login cookie. Returns whether it
     * was asked.
     */
    public boolean requestAutoLogin(Context context) {
        String mbrNo = AppUtils.getPreference(context, "lodfsAutoLoginMbrNo");
        // A null getUrl means nothing has been loaded yet, so there is no page to reload.
        if (mbrNo == null || mbrNo.isEmpty() || getUrl() == null) {
            return false;
        }
        reload(getUrl());
        return true;
    }

    /**
     * Same as reload, but the next ready handshake posts no bus events.
     */
    public void reloadWithoutNotify(String url) {
        Logger.log("LDF_WEB", "reloadWithoutNotify: " + url, true);
        notifyOnReady = false;
        reload(url);
    }

    /**
     * Logs progress and console output and forwards alerts from the page to bus subscribers.
     */
    private class HiddenChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.debug(tag, "onProgressChanged() newProgress = " + newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Without a context the alert is cancelled at once so the page's script does not wait;
            // returning true tells WebView the app handled the dialog.
            if (HiddenWebView.this.getContext() == null) {
                if (result != null) result.cancel();
                return true;
            }

            // The subscriber gets the JsResult and must confirm or cancel it, or the page's script
            // stays blocked on the alert.
            EventBus.getDefault().post(new JsDialogResult(result, message));

            Logger.debug(tag, "onJsAlert() message = " + message + ", url = " + url);
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            if (message != null) {
                Logger.debug(tag, message.lineNumber() + ", " + message.message());
            }
            // Returning true keeps WebView from also writing the message to its own log.
            return true;
        }
    }

    private class HiddenWebClient extends WebViewClient {

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Form data is always sent again without asking the user.
            resend.sendToTarget();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.debug(tag, "onPageFinished() url = " + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.debug(tag, "onPageStarted() url = " + url);
        }

        /**
         * Both spellings of the call scheme are matched anywhere in the URL. Matching URLs are
         * consumed and return true; all others return false so WebView loads them itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();

            if (url.contains("lottedfs://call")
                    || url.contains("lotteDfs://call")) {

                UrlParseItem urlParseItem = new UrlParseItem(url);
                // the full url is not logged, its parameters can carry the session id and SSO token
                Logger.log("LDF_WEB", "shouldOverrideUrlLoading:" + "\n│ class: " + urlParseItem.getClas() + "\n│ method: " + urlParseItem.getMethod(), true);

                if (urlParseItem.getClas().equals("ConfigManager")) {
                    if ("setLogin".equals(urlParseItem.getMethod())) {
                        // setLogin clears the LNB data, sets the loading flag, stores the two
                        // parameters (optString gives an empty string when one is missing), posts
                        // a login change and answers the page with a success result.
                        DataManager.INSTANCE.clearLnbData();
                        LotteApplication.isLoadingFlagI = true;
                        LotteApplication.serverUrlPrefix = urlParseItem.getParamsObj().optString("advgNtcRcvYn");
                        LotteApplication.deviceLanguageTag = urlParseItem.getParamsObj().optString("mktPopupYn");
                        Logger.debug("mktPopupYn", "히든웹뷰 setLogin() mktPopupYn : " + LotteApplication.deviceLanguageTag);
                        EventBus.getDefault().post(new LoginChangeEvent(true));
                        JSONObject data = AppUtils.buildResultJson(true, new JSONObject());
                        String callbackScript = AppUtils.buildCallbackScript(data, urlParseItem.getCallbackId());

                        Logger.debug(tag, "App -> Web : " + callbackScript);
                        // The callback goes through this view's loadUrl, which evaluates it when
                        // it carries the javascript: prefix.
                        HiddenWebView.this.loadUrl(callbackScript);
                    } else if ("setLogout".equals(urlParseItem.getMethod())) {
                        // setLogout resets all data, drops the session and restarts to the home
                        // screen; the page gets no callback.
                        DataManager.INSTANCE.resetAll();
                        LotteApplication.getInstance().setLoginSession(null);
                        LocaleManager.restartToHome(HiddenWebView.this.getContext());
                    } else if ("getSsoTkn".equals(urlParseItem.getMethod())) {
                        try {
                            // getString throws when the key is missing, so nothing is stored then
                            // and only the error is logged.
                            String ssoToken = urlParseItem.getParamsObj().getString("ssoTkn");
                            LotteApplication.getInstance().setPageSubTitle(ssoToken);
                        } catch (JSONException e) {
                            Logger.error(e.toString());
                        }
                    } else if ("openURL".equals(urlParseItem.getMethod()) || "showLpotPopup".equals(urlParseItem.getMethod())) {
                        // Stays empty when the url parameter is missing; that JSONException is
                        // reported and the code goes on.
                        String showURL = "";

                        try {
                            showURL = urlParseItem.getParamsObj().getString("url");
                        } catch (JSONException e) {
                            CrashReporter.reportException(e);
                        }

                        Logger.debug(tag, "url : " + showURL);

                        try {
                            // With no resumed activity nothing is opened, yet the page still
                            // receives the success callback below.
                            if (ActivityLifecycleTracker.getInstance().getResumedActivity() != null) {

                                // Percent-encoded text is decoded before parsing, e.g. "%3A"
                                // becomes ":".
                                showURL = Uri.decode(showURL);
                                Logger.debug(tag, showURL);

                                Uri locUri = Uri.parse(showURL);
                                Intent intent = new Intent(Intent.ACTION_VIEW, locUri);

                                ActivityLifecycleTracker.getInstance().getResumedActivity().startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {
                            CrashReporter.reportException(e);
                            Logger.debug(tag, "Exception");
                            // Returning here skips the success callback, so the page gets no
                            // answer when no app can handle the URL.
                            return true;
                        }

                        JSONObject data = AppUtils.buildResultJson(true, new JSONObject());
                        String callbackScript = AppUtils.buildCallbackScript(data, urlParseItem.getCallbackId());
                        Logger.debug(tag, "App -> Web : " + callbackScript);
                        HiddenWebView.this.loadUrl(callbackScript);
                    }
                } else if (urlParseItem.getClas().equals("WebManager")) {
                    if ("loadComplete".equals(urlParseItem.getMethod())) {
                        // optString gives an empty string when mbrNo is absent, which leads to the
                        // default ToggleState in onHiddenViewReady.
                        String mbrNo = urlParseItem.getParamsObj().optString("mbrNo");
                        // All four reads run before any setter, so one missing key leaves every
                        // one of the five values unstored.
                        try {
                            String mbrNm = urlParseItem.getParamsObj().getString("mbrNm");
                            String jsessionid = urlParseItem.getParamsObj().getString("JSESSIONID");
                            String ssoTkn = urlParseItem.getParamsObj().getString("ssoTkn");
                            String cookieAutoLogin = urlParseItem.getParamsObj().getString("cookieAutoLogin");
                            LotteApplication.getInstance().setPageTitle(mbrNo);
                            LotteApplication.getInstance().setChangeLangSuffix(mbrNm);
                            LotteApplication.getInstance().setLastLoadedUrl(jsessionid);
                            LotteApplication.getInstance().setPageSubTitle(ssoTkn);
                            LotteApplication.getInstance().setCartInfo(cookieAutoLogin);
                        } catch (JSONException e) {
                            Logger.error(e.toString());
                        }

                        // Only the first loadComplete after a reload starts the ready handshake;
                        // later ones just refresh the stored values.
                        if (!HiddenWebView.this.ready) {
                            HiddenWebView.this.onHiddenViewReady(mbrNo);
                        }
                    }

                    if ("nativeSearchAutoKeyWord".equals(urlParseItem.getMethod())) {
                        // The raw parameter string is parsed as JSON into a KeywordObject; any
                        // failure hands the listener null.
                        String strOptionInfo = urlParseItem.getParams();

                        try {
                            Gson gson = new Gson();
                            KeywordObject keywordObject = gson.fromJson(strOptionInfo, KeywordObject.class);
                            if (optionListener != null) optionListener.onOptionFound(keywordObject);
                        } catch (Exception ex) {
                            if (optionListener != null) optionListener.onOptionFound(null);
                        }
                    }
                } else if (urlParseItem.getClas().equals("PopupManager")) {
                    if (urlParseItem.getMethod().equals("showPopup")) {
                        Logger.info("showPopup() Scheme occured!");
                        // optString gives an empty string for a missing key, and an empty url
                        // posts no PageLink.
                        String url2 = urlParseItem.getParamsObj().optString("url");
                        String title = urlParseItem.getParamsObj().optString("popupTitleName");
                        if (!TextUtils.isEmpty(url2)) {
                            EventBus.getDefault().post(new PageLink(url2, title, true));
                        }
                    }
                }
                // Every call-scheme URL is consumed, even when its class or method matches none of
                // the cases above.
                return true;
            }
            return false;
        }
    }

    public interface OptionFoundListener {
        void onOptionFound(KeywordObject optionObj);
    }

    /**
     * Only one listener is kept: a new one replaces the previous one, and null stops delivery.
     */
    public void setOnOptionFoundListener(OptionFoundListener listener) {
        optionListener = listener;
    }
}

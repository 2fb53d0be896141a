/*
 * Shows a full-screen dialog whose WebView loads a server page built from the app base URL, and
 * turns that page's navigations into native actions. onCreate shows a loading spinner before
 * setupViews binds the views, configures the WebView and starts the load. The spinner is hidden
 * when the page finishes or when the chrome client runs its callback. PopupWebViewClient keeps the
 * page URL and auto-login inside the WebView and turns app-scheme calls into dismissal, popups or
 * an app restart; every other URL is posted on the EventBus. The context passed in must be an
 * Activity, because it is cast to one to finish it and to build the chrome client.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.dto.UrlParseItem;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.tablet.ui.dialog.OnDialogClickListener;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.common.LotteWebChromeClient;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import app.config.UserAgentProvider;
import app.config.WebViewHelper;
import app.link.UrlEvent;
import app.model.PopupInfo;

import org.greenrobot.eventbus.EventBus;

public class TripTalkPopupWebViewDialog extends Dialog {
    private static final String logTag = TripTalkPopupWebViewDialog.class.getSimpleName();

    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.popup_webview)
    WebView popupWebview;
    @BindView(R.id.text_ok)
    TextView textOk;
    private Context context;

    /**
     * setupViews replaces this with the server base URL plus the close-info path.
     * shouldOverrideUrlLoading compares against the replaced value, so a later navigation to
     * exactly that URL stays in the WebView.
     */
    private String baseUrl = "http://kor.shop.example/";
    /**
     * showLoading creates this on first use and then reuses it, so repeated show and hide calls
     * work on one spinner.
     */
    private LoadingDialog loadingDialog = null;

    /**
     * May be null; the OK handler checks before calling it.
     */
    private OnDialogClickListener callback = null;
    /**
     * Written to preferences under the member-number check key when OK is tapped.
     */
    private String evtInfo;

    public TripTalkPopupWebViewDialog(Context context, String evtInfo, OnDialogClickListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.evtInfo = evtInfo;
    }

    /**
     * requestWindowFeature has to come before setContentView, because Android rejects a feature
     * request once content has been added.
     */
    private void setupViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.triptalk_popup_webview);
        ButterKnife.bind(this);

        String appVersion = UserAgentProvider.getInstance().getUserAgent();
        // Replaces the WebView's default user agent with the shared one from UserAgentProvider.
        popupWebview.getSettings().setUserAgentString(appVersion);
        Logger.debug(logTag, "USer AGENT : " + popupWebview.getSettings().getUserAgentString());

        // Cookies, including third-party cookies for this WebView, are accepted, so cookies set by
        // the page and by its redirects are kept.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(popupWebview, true);
        PopupWebViewClient popupWebViewClient = new PopupWebViewClient();
        popupWebview.setWebViewClient(popupWebViewClient);
        // The Runnable hides the spinner, which gives the chrome client a second way to clear it
        // besides onPageFinished.
        popupWebview.setWebChromeClient(new LotteWebChromeClient((Activity) context, logTag, new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }));
        WebViewHelper.configure(popupWebview);

        if (Define.ISDEBUG) {
            Toast.makeText(context, baseUrl, Toast.LENGTH_SHORT).show();
        }

        String severUrl = AppContextHolder.getBaseUrl(context, true);
        Logger.error(logTag, "severString  : " + severUrl);

        // The path is joined by plain concatenation: a base of B gives B +
        // "triptalk/getEvtTripTalkClseInfo", so the base must end in "/".
        baseUrl = severUrl + "triptalk/getEvtTripTalkClseInfo";

        popupWebview.loadUrl(baseUrl);

        // OK notifies the callback and records "Y" plus evtInfo under the first-check keys. It
        // then starts the guide activity and leaves this dialog open.
        textOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickConfirm();
                }

                PrefUtil.putString(context, TripTalkConstants.FIRST_CHECK_KEY, "Y");
                PrefUtil.putString(context, TripTalkConstants.FIRST_MBRNO_CHECK_KEY, evtInfo);

                Intent intent = new Intent(context, TripTalkGuideActivity.class);
                context.startActivity(intent);
            }
        });

        // Close finishes the host Activity rather than only dismissing the dialog.
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });

        Logger.error(logTag, "Popup url : " + baseUrl);
    }

    /**
     * Does nothing if the spinner was never created or is already hidden, so both hide paths can
     * call it.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void showLoading() {
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The spinner is shown before setupViews so that it is already up when loadUrl starts.
        showLoading();
        setupViews();
    }

    /**
     * Runs after onCreate has set the content, so the window is stretched to full screen with a
     * transparent background for the layout to draw over.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    class PopupWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.debug(logTag, "onPageFinished url : " + url);
            // Writes the current cookies to persistent storage each time a page finishes.
            CookieManager.getInstance().flush();

            try {
                // The spinner is not dismissed while the host Activity is finishing. Any exception
                // from the dismiss is logged, not thrown.
                if (!((Activity) context).isFinishing()) {
                    hideLoading();
                }
            } catch (Exception e) {
                Logger.error(logTag, e.toString());
            }

            if (Define.ISDEBUG) {
                Toast.makeText(context, "!!!!Finished:" + url, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.debug(logTag, "onPageStarted url : " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Logger.error(logTag, "onReceivedError : " + failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.error(logTag, "shouldOverrideUrlLoading url : " + url);

            if (!url.contains("lottedfs://call") && !url.contains("lotteDfs://call")) {
                // Only the popup page itself and auto-login load inside this WebView
                if (url.equals(baseUrl) || url.contains("member/autoLogin")) {
                    return false;
                }
            } else {
                // UrlParseItem splits the call into a class name, a method name and a parameter
                // object. Class and method names other than the ones checked below do nothing, but
                // the URL is still consumed.
                UrlParseItem p = new UrlParseItem(url);
                if (p.getClas().equals("PopupManager")) {
                    if (p.getMethod().equals("closePopup")) {
                        dismiss();
                    }

                    if ("showPopup".equals(p.getMethod())) {
                        // optString returns an empty string when "url" is absent;
                        // TextUtils.isEmpty catches that case, so no PopupInfo is posted.
                        String popupUrl = p.getParamsObj().optString("url");
                        if (!TextUtils.isEmpty(popupUrl)) {
                            EventBus.getDefault().post(new PopupInfo(popupUrl, ""));
                        }
                    }
                }

                if (p.getClas().equals("ConfigManager")) {
                    if ("nativeBack".equals(p.getMethod())) {
                        p.getParamsObj().optBoolean("refresh");
                        // Dismisses the dialog and then finishes the host Activity.
                        dismiss();
                        ((Activity) context).finish();
                    }

                    if ("showNativeHome".equals(p.getMethod())) {
                        dismiss();
                        // Dismisses the dialog and then restarts the app through LocaleManager.
                        LocaleManager.restartApp(context);
                    }
                }

                return true;
            }

            // Any URL that is neither the popup page nor auto-login goes to EventBus subscribers
            // as a UrlEvent and is not loaded here.
            EventBus.getDefault().post(new UrlEvent(url));
            return true;
        }
    }
}

/*
 * Shows a full-screen, title-less dialog that hosts a WebView on the given URL and turns the
 * page's navigations into native actions. onCreate shows a loading dialog first, then initialize
 * builds the WebView and starts loading. The loading dialog is hidden by the chrome client's
 * callback, by page finish, or when the dialog stops. PopupWebViewClient sorts each navigation.
 * Custom-scheme calls close the dialog or post events. The departure page URL yields two query
 * values for the OnSelectDepartInfo listener. The dialog's own URL and auto-login pages load in
 * place. Every other link is logged and posted as a UrlEvent.
 */
package com.renlavel.lottedutyfree.common.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.LotteWebChromeClient;
import app.config.UserAgentProvider;
import app.config.WebViewHelper;
import com.renlavel.lottedutyfree.common.event.RefreshContent;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.dto.UrlParseItem;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;

import org.greenrobot.eventbus.EventBus;

public class DepartListWebViewDialog extends Dialog {
    private static final String TAG = "DepartListWebViewDialog";
    private WebView mWebView;
    /**
     * Loaded on create and also compared against each navigation, so only an exact match of this
     * URL stays inside the WebView.
     */
    private String popupUrl;
    private LoadingDialog progressDialog = null;
    private Context mContext;
    /**
     * Optional; when null, reaching the departure page still dismisses the dialog, but nobody
     * receives the values.
     */
    private OnSelectDepartInfo onSelectListener = null;

    public DepartListWebViewDialog(@NonNull Context context, String url) {
        super(context);
        mContext = context;
        popupUrl = url;
    }

    /**
     * Read at navigation time, not at creation, so it only has to be set before the user reaches
     * the departure page.
     */
    public void setOnSelectListener(OnSelectDepartInfo onSelectListener) {
        this.onSelectListener = onSelectListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown before the WebView exists, so the loading dialog covers the whole setup and the
        // first load.
        showLoading();
        initialize();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A transparent background plus a MATCH_PARENT layout makes the dialog fill the screen
        // without the default dialog frame. This is reapplied each time the dialog starts.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void initialize() {
        // Must come before setContentView, because Android rejects a window feature requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_webview_dialog);

        mWebView = findViewById(R.id.popup_webview);

        String userAgent = UserAgentProvider.getInstance().getUserAgent();
        Log.d(TAG, "UserAgent:" + userAgent);
        mWebView.getSettings().setUserAgentString(userAgent);

        // setAcceptThirdPartyCookies exists only from API 21; below that, no cookie settings are
        // changed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }

        mWebView.setWebViewClient(new PopupWebViewClient());
        // The cast requires the dialog to be built with an Activity context; any other Context
        // throws ClassCastException here. The runnable lets the chrome client hide the loading
        // dialog as well.
        mWebView.setWebChromeClient(new LotteWebChromeClient((Activity) mContext, TAG, new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }));

        // Runs after both clients are set and before loadUrl, so the shared settings apply to the
        // first request.
        WebViewHelper.configure(mWebView);

        mWebView.loadUrl(popupUrl);
    }

    @Override
    public void onDetachedFromWindow() {
        // Destroying the WebView when the dialog leaves the window frees its native resources.
        // Nulling the field keeps a repeated detach from destroying it twice.
        super.onDetachedFromWindow();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keeps the loading dialog from outliving the popup, for example when the user leaves
        // while the page is still loading.
        hideLoading();
    }

    /**
     * Lazily creates one non-cancelable LoadingDialog and reuses it, so repeated calls just show
     * the same instance again.
     */
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(mContext);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Does nothing if the loading dialog was never created or is already hidden, so each of its
     * several callers may call it freely.
     */
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    class PopupWebViewClient extends WebViewClient {
        public PopupWebViewClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d(TAG, "onPageStarted:" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d(TAG, "onPageFinished:" + url);
            super.onPageFinished(view, url);

            // Before API 21, cookies are persisted through CookieSyncManager; later versions flush
            // CookieManager directly, so cookies the page set are written out.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }

            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "shouldOverrideUrlLoading:" + url);

            // Both spellings are matched because contains is case-sensitive. Every such call
            // returns true even when its class or method is unknown, so the WebView never tries to
            // load the custom scheme.
            if (url.contains("lottedfs://call") || url.contains("lotteDfs://call")) {
                UrlParseItem item = new UrlParseItem(url);
                String clas = item.getClas();
                if ("ConfigManager".equalsIgnoreCase(clas)) {
                    if ("nativeBack".equals(item.getMethod())){
                        // A call whose params hold refresh=true posts RefreshContent before
                        // closing; a missing or false refresh just closes.
                        if (item.getParamsObj().optBoolean("refresh")){
                            EventBus.getDefault().post(new RefreshContent());
                        }
                        dismiss();
                    }

                    if ("showNativeHome".equals(item.getMethod())) {
                        // Dismissed before the restart begins, so the dialog is not left on
                        // screen.
                        dismiss();
                        LocaleManager.restartApp(mContext);
                    }
                } else if ("PopupManager".equalsIgnoreCase(clas)) {
                    if ("closePopup".equalsIgnoreCase(item.getMethod())) {
                        dismiss();
                    }
                }
                return true;
            } else if (url.contains("/display/beforeShop/beforeShopMain")) {
                Uri uri = Uri.parse(url);
                String paramDPartCd = uri.getQueryParameter("_paramDPartCd");
                String paramDpartDt = uri.getQueryParameter("_paramDpartDt");
                if (onSelectListener != null) {
                    onSelectListener.OnSelectDepartInfo(paramDPartCd, paramDpartDt);
                }
                dismiss();
                return true;
            } else if (url.equals(popupUrl) || url.contains("member/autoLogin")) {
                return false;
            }
            // Logs any other link as an unexpected link. If the analytics call throws, the
            // exception is printed and ignored, so the link is still forwarded.
            try {
                Answers.getInstance().logContentView(new ContentViewEvent().putContentName("unexpected link").putContentType("link").putCustomAttribute("link", url));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog stays open; EventBus subscribers of UrlEvent decide what to do with the
            // link.
            EventBus.getDefault().post(new UrlEvent(url));
            return true;
        }
    }

    /**
     * Receives the two departure query values, either of which may be null.
     */
    public interface OnSelectDepartInfo {
        void OnSelectDepartInfo(String partCd, String deptDt);
    }
}

/*
 * Shows a web page full screen in a dialog and turns some of its navigations into app actions.
 * Nothing is built in the constructor: onCreate shows a loading spinner and then sets up the
 * WebView. The spinner closes when a page finishes, when the chrome client's callback runs, or
 * when the dialog stops. The WebViewClient decides for each link: bridge calls are handled
 * natively, a shop selection goes to the registered PopupCallback, and the popup's own address and
 * auto-login load in place. Every other link is posted on the EventBus instead of loading here.
 */
package com.renlavel.lottedutyfree.common.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.bridge.BridgeCall;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.web.DialogChromeClient;
import com.renlavel.lottedutyfree.web.UserAgentHelper;
import com.renlavel.lottedutyfree.web.WebViewConfigurator;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.web.event.EmptyModelI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WebPopupDialog extends Dialog{

    private static final String TAG = WebPopupDialog.class.getSimpleName();
    private Context context;
    private WebView webView;
    private LoadingDialog loadingDialog = null;
    private String url;

    public interface PopupCallback {
        void onShopSelected(String partCd, String partDate);
    }
    private PopupCallback shopSelectListener = null;

    public WebPopupDialog(Context context, String popupUrl) {
        super(context);
        this.context = context;
        this.url = popupUrl;
    }

    private void initWebView() {

        // As Android requires, the window feature is requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_webview_dialog);

        webView = findViewById(R.id.popup_webview);

        // Appends the helper's built suffix to its base agent string and applies the result before
        // the first load.
        String UA = UserAgentHelper.getInstance().getUserAgent() + UserAgentHelper.getInstance().buildUserAgent();
        Log.d(TAG, "UserAgent:" + UA);
        webView.getSettings().setUserAgentString(UA);

        CookieManager cookieManager = CookieManager.getInstance();
        // Accepts first- and third-party cookies for this WebView; onPageFinished flushes them to
        // persistent storage after each page.
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        webView.setWebViewClient(new PopupDialogClient());
        // The cast requires the dialog to be built with an Activity context; any other Context
        // fails here with a ClassCastException.
        webView.setWebChromeClient(new DialogChromeClient((Activity)context, TAG, new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }));

        WebViewConfigurator.configure(webView);
        webView.loadUrl(url);
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setShopSelectListener(PopupCallback listener) {
        this.shopSelectListener = listener;
    }

    public void showLoading() {
        // The spinner is created once and reused, and it is not cancelable, so a back press does
        // not close it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        initWebView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(webView != null){
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // This runs on every start, so the dialog window fills the screen and has a transparent
        // background around the page.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping also closes the spinner, so it does not stay up if the page never finished.
        dismissLoading();
    }


    class PopupDialogClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d(TAG, "onPageFinished:" + url);
            super.onPageFinished(view, url);
            CookieManager.getInstance().flush();
            dismissLoading();
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d(TAG, "onPageStarted:" + url);
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String targetUrl) {
            Log.d(TAG, "shouldOverrideUrlLoading:" + targetUrl);
            // Both spellings of the bridge scheme are matched. The call is parsed into a class
            // name, a method name and JSON parameters, and the URL itself is never loaded.
            if (targetUrl.contains("lottedfs://call") || targetUrl.contains("lotteDfs://call")) {

                BridgeCall ar = new BridgeCall(targetUrl);
                String ct = ar.getClassName();
                if("ConfigManager".equalsIgnoreCase(ct)){
                    if ("nativeBack".equals(ar.getMethodName())) {
                        JSONObject jp = ar.getParams();
                        // A true refresh flag posts an empty event before closing; a missing flag
                        // counts as false.
                        if(jp.optBoolean("refresh")){
                            EventBus.getDefault().post(new EmptyModelI());
                        }
                        dismiss();
                    }

                    if ("showNativeHome".equals(ar.getMethodName())) {
                        dismiss();
                        LocaleManager.restartApp(context);
                    }
                } else if ("PopupManager".equalsIgnoreCase(ct)){
                    if("closePopup".equalsIgnoreCase(ar.getMethodName())){
                        dismiss();
                    }
                }
                // Bridge calls with other class or method names are consumed with no action, since
                // true is returned for this whole branch.
                return true;
            } else if (targetUrl.contains("/display/beforeShop/beforeShopMain")) {
                Uri targetUri = Uri.parse(targetUrl);
                // For example, a link ending in ?_paramDPartCd=A1&_paramDpartDt=B2 gives partCode
                // A1 and partDate B2, while a missing parameter arrives as null.
                String partCode = targetUri.getQueryParameter("_paramDPartCd");
                String partDate = targetUri.getQueryParameter("_paramDpartDt");

                if (shopSelectListener != null) {
                    shopSelectListener.onShopSelected(partCode, partDate);
                }

                // The popup closes whether or not a listener was registered.
                dismiss();
                return true;
            } else if (targetUrl.equals(url) ||
                    targetUrl.contains("member/autoLogin")) {
                // Returning false lets the WebView load the link itself. Here url is the popup's
                // starting address field, not the callback parameter, so only that exact address
                // or an auto-login path stays in the popup.
                return false;
            } else {
                // Any other link is handed to the app over the EventBus, and the popup stays open
                // on its current page.
                EventBus.getDefault().post(new QueryParam(targetUrl));
                return true;
            }
        }
    }
}

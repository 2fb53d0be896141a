package com.renlavel.lottedutyfree.tablet.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.dto.UrlParseItem;
import com.renlavel.lottedutyfree.home.webview.RoundedWebView;
import com.renlavel.lottedutyfree.tablet.webview.OnReturnCallbackListener;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.Util;

import org.json.JSONException;

public class AppCloseDialog extends Dialog implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();

    private Context        mContext  = null;
    private OnReturnCallbackListener mCallback = null;

    private RoundedWebView mWebView = null;
    /**
     * Starts empty, so a banner tap before the page has sent an appCloseLinkUrl call passes an
     * empty string to the callback.
     */
    private String linkUrl = "";
    public AppCloseDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;

        initialize();
    }

    public AppCloseDialog(@NonNull Context context, OnReturnCallbackListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
        initialize();
    }

    private void initialize() {
        // Must come before setContentView, since Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.appclosedialog);

        mWebView = findViewById(R.id.banner_webview);
        mWebView.setTopCorner(true);
        mWebView.setVisibility(View.VISIBLE);

        // Settings and the client are applied before loadUrl, so the first page load already uses
        // them and its navigation requests reach AppCloseWebViewClient.
        webViewSetting(mWebView);

        mWebView.loadUrl(DefineUrl.getAppCloseUrl(mContext));

        findViewById(R.id.banner_view).setOnClickListener(this);
        findViewById(R.id.popbanner_cancel_btn).setOnClickListener(this);
        findViewById(R.id.popbanner_ok_btn).setOnClickListener(this);

        // 태블릿 해상도 별 팝업 사이즈 조정
        if (Util.isTableDevice(mContext)) {
            // tablet
            ViewGroup.LayoutParams lp = findViewById(R.id.banner_layout).getLayoutParams();
            // On tablets only the height is overridden and the layout's own width is kept; the
            // mobile branch below sets both width and height.
            lp.height = (int)mContext.getResources().getDimension(R.dimen.close_popup_height_tablet);
            findViewById(R.id.banner_layout).setLayoutParams(lp);

        } else {
            // mobile
            ViewGroup.LayoutParams lp = findViewById(R.id.banner_layout).getLayoutParams();
            lp.width = (int)mContext.getResources().getDimension(R.dimen.close_popup_width_mobile);
            lp.height = (int)mContext.getResources().getDimension(R.dimen.close_popup_height_mobile);
            findViewById(R.id.banner_layout).setLayoutParams(lp);

        }

    }

    private void webViewSetting(WebView tempWebView) {
        tempWebView.getSettings().setJavaScriptEnabled(true);
        tempWebView.getSettings().setDomStorageEnabled(true);
        tempWebView.setWebViewClient(new AppCloseWebViewClient());
        // 자바스크립트 열기 허용 설정
        tempWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        tempWebView.getSettings().setTextZoom(100);
        tempWebView.getSettings().setSupportZoom(true);

        tempWebView.getSettings().setUseWideViewPort(true);
        // Cached copies are used even when expired, and the network is contacted only when nothing
        // is cached.
        tempWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        tempWebView.requestFocus(View.FOCUS_DOWN);
        tempWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        tempWebView.getSettings().setLoadWithOverviewMode(true);
    }


    class AppCloseWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted( WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            TraceLog.WW(TAG, "shouldOverrideUrlLoading url : " + url);

            // Both branches return true, so the WebView never loads any URL it is asked to
            // navigate to; only the page passed to loadUrl in initialize is shown.
            if(url.indexOf("lottedfs://call") > -1
                    || url.indexOf("lotteDfs://call") > -1) {

                UrlParseItem item = new UrlParseItem(url);

                // Other method names are ignored, and a later appCloseLinkUrl call overwrites the
                // earlier link; a JSON error leaves linkUrl unchanged and is only logged.
                if(item.getMethod().equals("appCloseLinkUrl")) {
                    // appCloseLinkUrl
                    if(item.getParamsObj() != null) {
                        try {
                            linkUrl = item.getParamsObj().getString("url");
                        } catch (JSONException e) {
                            Crashlytics.logException(e);
                        }
                    }
                }

                return true;
            }

            return true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the WebView when the dialog's window is detached, for example after dismiss.
        if(mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    public void onClick(View clickedView) {
        // Banner and OK taps call mCallback when one was given; the one-argument constructor
        // leaves it null, so those taps only close the dialog.
        switch (clickedView.getId()) {
            case R.id.banner_view:
                if (mCallback != null) {
                    mCallback.onReturnData(10005, linkUrl);
                }
                dismiss();
                break;
            case R.id.popbanner_cancel_btn:
                dismiss();
                break;
            case R.id.popbanner_ok_btn:
                if (mCallback != null) {
                    mCallback.onReturnEmptyData(10005);
                }
                dismiss();
                break;
        }
    }

}

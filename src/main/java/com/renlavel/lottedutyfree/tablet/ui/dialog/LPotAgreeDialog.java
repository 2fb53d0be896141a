/*
 * Shows a modal popup whose body is a web page and asks the user to accept or decline, in one of
 * two modes fixed at construction. initialize picks the layout, configures the WebView, builds the
 * page URL from the language cookie, loads it and wires the buttons. In the default mode onClick
 * sends a button tap to an OnReturnCallbackListener along with a stored device flag; otherwise it
 * sends the tap to an OnDialogClickListener. Either way it then dismisses the dialog.
 */
package com.renlavel.lottedutyfree.tablet.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.tablet.webview.LotteWebViewClient;
import com.renlavel.lottedutyfree.tablet.webview.OnReturnCallbackListener;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.Util;

import java.util.Locale;

public class LPotAgreeDialog extends Dialog implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();
    private Context mContext = null;
    private OnReturnCallbackListener mCallback = null;
    private OnDialogClickListener mClickListener = null;
    private WebView mWebView = null;
    /**
     * True unless the three-argument constructor passes false; it picks the layout, the URL and
     * the click routing.
     */
    private boolean mIsLPOT = true;


    /**
     * Leaves both listeners null, so in the default mode a button tap only closes the dialog.
     */
    public LPotAgreeDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initialize();
    }

    public LPotAgreeDialog(@NonNull Context context, OnReturnCallbackListener callback) {
        super(context);
        mContext = context;
        mCallback = callback;
        initialize();
    }

    /**
     * mIsLPOT is assigned before initialize because initialize chooses the layout and URL from it.
     */
    public LPotAgreeDialog(@NonNull Context context, boolean isLpot, OnDialogClickListener callback) {
        super(context);
        mContext = context;
        mClickListener = callback;
        mIsLPOT = isLpot;
        initialize();
    }



    /**
     * banner_webview, both button ids and banner_layout are looked up without null checks, so each
     * must exist in both layouts.
     */
    private void initialize(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if(mIsLPOT){
            setContentView(R.layout.lpot_dialog);
        } else {
            setContentView(R.layout.push_dialog);
        }

        mWebView = findViewById(R.id.banner_webview);
        webViewSetting(mWebView);

        String cookie = CookieUtil.getCookieValue(DefineUrl.COOKIE_DOMAIN_URL(), "lang_mc");

        TraceLog.WW(TAG,cookie);

        String pathPrefix = DefineUrl.countryCodeWithPathPrefix();
        // Without a lang_mc cookie, the default locale string, such as en_US, is passed to
        // getLangCode instead.
        String langCode = DefineUrl.getLangCode(cookie == null ? Locale.getDefault().toString() : cookie);
        String url = "";
        if (mIsLPOT) {
            url = "https://m." + langCode + DefineUrl.COOKIE_DOMAIN_URL() + pathPrefix + "/header/getLPotPopUp";
        } else {
            url = "https://m." + langCode + DefineUrl.COOKIE_DOMAIN_URL() + pathPrefix + "/main/pushInfoPopUp";
        }

        TraceLog.WW(TAG,url);
        mWebView.loadUrl(url);

        // onClick has no case for the WebView's id, so taps on the page itself do nothing there.
        mWebView.setOnClickListener(this);
        TextView btn_cancel = findViewById(R.id.popbanner_cancel_btn);
        btn_cancel.setOnClickListener(this);
        TextView btn_ok = findViewById(R.id.popbanner_ok_btn);
        btn_ok.setOnClickListener(this);

        // Only the height of banner_layout is replaced, with the dimension truncated to whole
        // pixels.
        if(Util.isTableDevice(mContext)) {
            ViewGroup.LayoutParams params = findViewById(R.id.banner_layout).getLayoutParams();
            params.height = (int)mContext.getResources().getDimension(R.dimen.lpot_popup_height_tablet);
            findViewById(R.id.banner_layout).setLayoutParams(params);
        }else {
            ViewGroup.LayoutParams params = findViewById(R.id.banner_layout).getLayoutParams();
            params.height = (int)mContext.getResources().getDimension(R.dimen.lpot_popup_height_mobile);
            findViewById(R.id.banner_layout).setLayoutParams(params);
        }

        TraceLog.WW(TAG,"ISFirst");
    }

    /**
     * Replaces any listener given at construction; it is consulted only when mIsLPOT is false.
     */
    public void setOnDailogListener(OnDialogClickListener listener) {
        mClickListener = listener;
    }



    /**
     * Enables JavaScript and DOM storage for the popup page and fixes text zoom and initial scale
     * at 100 percent; LOAD_NO_CACHE makes each load fetch fresh content.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void webViewSetting(WebView webView){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new LotteWebViewClient(mContext));
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        webView.requestFocus(View.FOCUS_DOWN);

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setInitialScale(100);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the WebView once the dialog leaves its window.
        if (mWebView != null) mWebView.destroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.popbanner_cancel_btn:
                // The decline is saved as N under deviceinfo_lpot, reported with code 10030, and
                // ISFIRSTLOPT is cleared; none of this happens without a return callback.
                if (mIsLPOT) {
                    if(mCallback != null){
                        Util.setDeviceData(mContext, "deviceinfo_lpot", "N");
                        mCallback.onReturnEmptyData(10030);
                        LotteApplication.ISFIRSTLOPT = false;
                    }
                } else {
                    if (mClickListener != null) {
                        mClickListener.onClickCancel();
                    }
                }
                dismiss();
                break;

            case R.id.popbanner_ok_btn:
                // Mirrors the cancel branch but stores Y and calls onReturnData with code 10029
                // and three empty strings.
                if (mIsLPOT) {
                    if(mCallback != null){
                        Util.setDeviceData(mContext, "deviceinfo_lpot", "Y");
                        mCallback.onReturnData(10029, "", "", "");
                        LotteApplication.ISFIRSTLOPT = false;
                    }
                } else {
                    if (mClickListener != null) {
                        mClickListener.onClickConfirm();
                    }
                }
                dismiss();
                break;
        }
    }
}

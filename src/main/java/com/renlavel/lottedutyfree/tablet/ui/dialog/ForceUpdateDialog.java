package com.renlavel.lottedutyfree.tablet.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.dto.UrlParseItem;
import com.renlavel.lottedutyfree.util.SizeUtil;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.Util;

import org.json.JSONException;

public class ForceUpdateDialog extends Dialog implements View.OnClickListener {

    /**
     * Class-wide flag: one value shared by every instance and readable without one; this class
     * only stores and returns it.
     */
    private static boolean isHideAppClose = false;
    private final String TAG = getClass().getSimpleName();
    private final boolean USE_OLD_STYLE_UPDATE = false;
    private final boolean USE_HARD_CODING_WEBVIEW_HEIGHT = true;

    private WebView mWebView = null;
    private View rootView = null;
    private Context mContext;
    private OnDialogClickListener mClickListener;


    /**
     * The listener is called without a null check in onClick and in the WebViewClient, so a
     * non-null one is required.
     */
    public ForceUpdateDialog(@NonNull Context context, OnDialogClickListener clickLitener) {
        super(context);
        mContext = context;
        mClickListener = clickLitener;

        if (USE_OLD_STYLE_UPDATE) {
            initialize();
        } else {
            initialize_brand_new();
        }
    }


    /**
     * Older layout: a single OK button labelled with the app_close string, and a banner height
     * taken from the tablet dimension or, on mobile, from a separate dimension when LANGUAGE_CODE
     * is zh or tw.
     */
    private void initialize() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.force_update_dialog);

        mWebView = findViewById(R.id.banner_webview);

        webViewSetting(mWebView);

        String url = DefineUrl.getForceAppUpdate(mContext);
        mWebView.loadUrl(url);

        findViewById(R.id.popbanner_ok_btn).setOnClickListener(this);

        if (Util.isTableDevice(mContext)) {
            ViewGroup.LayoutParams lp = findViewById(R.id.banner_layout).getLayoutParams();
            lp.height = (int) mContext.getResources().getDimension(R.dimen.lpot_popup_height_tablet);
            findViewById(R.id.banner_layout).setLayoutParams(lp);

            Util.setAppLanguage(mContext);

        } else {

            ViewGroup.LayoutParams lp = findViewById(R.id.banner_layout).getLayoutParams();

            // 중국어 언어의 경우 별도 높이값 적용
            if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("zh") || LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("tw")) {
                lp.height = (int) mContext.getResources().getDimension(R.dimen.force_popup_height_mobile_zh);
            } else {
                lp.height = (int) mContext.getResources().getDimension(R.dimen.force_popup_height_mobile);
            }

            findViewById(R.id.banner_layout).setLayoutParams(lp);
        }

        ((TextView) findViewById(R.id.popbanner_ok_btn)).setText(R.string.app_close);

    }


    private void initialize_brand_new() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_update_dialog);

        mWebView = findViewById(R.id.banner_webview);

        webViewSetting(mWebView);

        // The URL is taken here but loaded only after the WebView height has been set below.
        String url = DefineUrl.getNewAppUpdate(mContext);

        findViewById(R.id.update_popbanner_x_btn).setOnClickListener(this);

        if (Util.isTableDevice(mContext)) {
            // On tablets Util.setAppLanguage runs before LANGUAGE_CODE is read below.
            Util.setAppLanguage(mContext);
        }

        // The height is picked by LANGUAGE_CODE, ignoring case: "JA" uses the ja dimension,
        // "zh_CN" maps to zh, "zh_TW" maps to tw, and any unmatched code such as "en" or "fr"
        // falls to the en dimension.
        ViewGroup.LayoutParams lp = mWebView.getLayoutParams();
        if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ko")) {
            lp.height = (int) mContext.getResources().getDimension(R.dimen.update_popup_height_mobile_ko);
        }
        // 일본어
        else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ja")) {
            lp.height = (int) mContext.getResources().getDimension(R.dimen.update_popup_height_mobile_ja);
        }
        // 중국어
        else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("zh") || LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("zh_CN")) {
            lp.height = (int) mContext.getResources().getDimension(R.dimen.update_popup_height_mobile_zh);
        }
        // 대만어
        else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("tw") || LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("zh_TW")) {
            lp.height = (int) mContext.getResources().getDimension(R.dimen.update_popup_height_mobile_tw);
        }
        // 이외(영문 포함)
        else {
            lp.height = (int) mContext.getResources().getDimension(R.dimen.update_popup_height_mobile_en);
        }
        mWebView.setLayoutParams(lp);

        mWebView.loadUrl(url);

        View vGotoMobileSite = findViewById(R.id.vGotoMobileSite);
        // The view may be absent from the layout, hence the null check; its tap opens
        // DefineUrl.getBaseUrl with an ACTION_VIEW intent and leaves the dialog open without
        // notifying the listener.
        if (vGotoMobileSite != null) {
            vGotoMobileSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent play_store_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DefineUrl.getBaseUrl(mContext, false)));
                    mContext.startActivity(play_store_intent);
                }
            });
        }

    }

    private void webViewSetting(WebView tempWebView) {
        tempWebView.getSettings().setJavaScriptEnabled(true);
        tempWebView.getSettings().setDomStorageEnabled(true);
        tempWebView.setWebViewClient(new ForceUpdateWebviewClient());
        // 자바스크립트 열기 허용 설정
        tempWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        tempWebView.getSettings().setTextZoom(100);
        tempWebView.getSettings().setSupportZoom(true);

        // LOAD_NO_CACHE always fetches the update page from the network, unlike the cache-first
        // mode in AppCloseDialog.
        tempWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        tempWebView.requestFocus(View.FOCUS_DOWN);
        tempWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Hides both scrollbars and fixes the initial scale at 100 percent.
        tempWebView.setVerticalScrollBarEnabled(false);
        tempWebView.setVerticalScrollbarOverlay(false);
        tempWebView.setHorizontalScrollBarEnabled(false);
        tempWebView.setHorizontalScrollbarOverlay(false);
        tempWebView.setInitialScale(100);

        tempWebView.getSettings().setUseWideViewPort(true);
        tempWebView.getSettings().setLoadWithOverviewMode(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every show, after the content is set, so the window background around the
        // layout stays transparent.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the WebView when the dialog's window detaches.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }


    @Override
    public void onClick(View view) {
        // Both buttons report confirm and then dismiss; no separate cancel event is sent.
        if (view.getId() == R.id.popbanner_ok_btn) {
            mClickListener.onClickConfirm();
            dismiss();
        } else if (view.getId() == R.id.update_popbanner_x_btn) {
            mClickListener.onClickConfirm();
            dismiss();
        }
    }


    public static boolean isIsHideAppClose() {
        return isHideAppClose;
    }

    public static void setIsHideAppClose(boolean isHideAppClose) {
        ForceUpdateDialog.isHideAppClose = isHideAppClose;
    }

    class ForceUpdateWebviewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            TraceLog.WW(TAG, "onPageStarted : " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            TraceLog.WW(TAG, "onPageFinished : " + url);
            // In debug builds a toast shows the WebView's measured height in pixels and in dp, as
            // converted by SizeUtil.dpFromPx.
            if (Define.ISDEBUG) {
                int mwHeight = mWebView.getMeasuredHeight();
                Toast.makeText(mContext, "height:" + mwHeight + ", (dp):" + SizeUtil.dpFromPx(mContext, mwHeight), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            TraceLog.WW(TAG, "shouldOverrideUrlLoading : " + url);
            if (USE_HARD_CODING_WEBVIEW_HEIGHT) {
                // Every call URL returns true, so the WebView never loads it, and only openURL
                // acts. If the url parameter cannot be read or no app handles the intent, the
                // error is logged and the dialog stays open without notifying the listener.
                if (url.contains("lottedfs://call") || url.contains("lotteDfs://call")) {
                    UrlParseItem item = new UrlParseItem(url);

                    if (item.getMethod().equals("openURL")) {
                        try {
                            Uri uri = Uri.parse(item.getParamsObj().getString("url"));
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(intent);
                            mClickListener.onClickConfirm();
                            dismiss();
                        } catch (JSONException | ActivityNotFoundException e) {
                            Crashlytics.logException(e);
                        }
                    }
                    return true;
                }
            }

            // 업데이트 안내 페이지 url은 WebView에서 그대로 로드하고, 그 외 url은 외부 브라우저로 연다
            if( !url.contains(DefineUrl.FORCE_APP_UPDATE_URL_POSTFIX) && !url.contains(DefineUrl.NEW_APP_UPDATE_URL_POSTFIX) ) {
                // Any other page is handed to an external ACTION_VIEW intent; the listener is
                // notified and the dialog dismissed even when startActivity throws, which is only
                // logged.
                TraceLog.WW("forceUpdate", url);
                Uri uri = Uri.parse(url);
                Intent browser_intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    mContext.startActivity(browser_intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                mClickListener.onClickConfirm();
                dismiss();
                return true;
            }

            // Returning false lets the WebView load the update page itself.
            return false;
        }
    }
}

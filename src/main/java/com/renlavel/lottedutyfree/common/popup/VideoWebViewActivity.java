/*
 * Opens the URL from the intent extra "popupUrl" in a full-screen WebView with the app's user
 * agent and with cookies accepted, third-party ones included. A FullscreenChromeClient swaps in
 * the page's fullscreen video view, and through its listener the screen may rotate while
 * fullscreen and is locked to portrait afterwards. Back presses leave fullscreen first, then step
 * back in the WebView history, then finish. A nested WebViewClient consumes app-scheme call URLs,
 * which may close the activity or post a page link on the event bus, and keeps video-site links
 * from loading in place.
 */
package com.renlavel.lottedutyfree.common.popup;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.UrlParseItem;
import com.renlavel.lottedutyfree.common.util.BackPressedHelper;
import com.renlavel.lottedutyfree.common.util.LogUtils;

import app.config.UserAgentProvider;
import app.config.WebViewHelper;

import kotlin.Unit;

import app.model.PageLink;

import org.greenrobot.eventbus.EventBus;

public class VideoWebViewActivity extends AppCompatActivity {

    private WebView webView;
    private RelativeLayout fullscreenContainer;
    private RelativeLayout contentLayout;
    private String popupUrl;
    private FullscreenChromeClient chromeClient;

    private void closeActivity() {
        finish();
        LogUtils.log("activityFinish()");
    }

    /**
     * Must run after setContentView, since it looks up the layout's views, and after popupUrl is
     * read, since it loads that URL.
     */
    private void initWebView() {
        contentLayout = findViewById(R.id.rl_content);
        webView = findViewById(R.id.wv_popup);
        fullscreenContainer = findViewById(R.id.fullscreen_custom_content);

        final String userAgent = UserAgentProvider.getInstance().getUserAgent();
        webView.getSettings().setUserAgentString(userAgent);

        final CookieManager cookie = CookieManager.getInstance();
        cookie.setAcceptCookie(true);
        cookie.setAcceptThirdPartyCookies(webView, true);

        // contentLayout is hidden and fullscreenContainer shown while a custom view is up.
        chromeClient = new FullscreenChromeClient(contentLayout, fullscreenContainer, webView);

        chromeClient.setFullscreenListener(isFullscreen -> {
            if (isFullscreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        webView.setWebViewClient(new PopupWebViewClient());
        webView.setWebChromeClient(chromeClient);

        WebViewHelper.configure(webView);

        LogUtils.debug("LDF_WEB", "loadUrl: " + popupUrl, true);
        webView.loadUrl(popupUrl);

    }


    /**
     * 백키로 뒤로가기 눌리는 것을 감지함.
     */
    private Unit handleBackPress() {
        goBackOrFinish();
        return null;
    }

    /**
     * A showing fullscreen view is hidden first; otherwise the WebView goes back one page if it
     * can; otherwise the activity finishes.
     */
    private void goBackOrFinish() {
        if (!chromeClient.hideCustomViewIfShowing()) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.log("onCreate()");

        /**
         * 저장된 상태로 다시 생성되면 바로 종료합니다.
         */
        if (savedInstanceState != null) {
            // Skipping setup leaves webView and chromeClient null, which onDestroy allows for.
            finish();
            return;
        }

        setContentView(R.layout.activity_video_webview);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        popupUrl = getIntent().getStringExtra("popupUrl");

        initWebView();

        /**
         * 뒤로가기 콜백을 추가합니다.
         */
        final VideoWebViewActivity activity = this;
        // Every back press is routed through handleBackPress to goBackOrFinish.
        BackPressedHelper.addBackPressedCallback(this, this, () -> activity.handleBackPress());
    }

    @Override
    protected void onDestroy() {
        // The null check covers the early finish in onCreate, where the WebView was never looked
        // up.
        if (this.webView != null) {
            chromeClient = null;
            this.webView.destroy();
            this.webView = null;
        }

        super.onDestroy();

        LogUtils.log("onDestroy()");
    }


    /**
     * activity는 이미 실행되고 있는 상태이지만 새로운 intent를 제공 하는 onNewIntent()
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogUtils.log("onNewIntent() intent = " + intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        LogUtils.log("onPause()");

        try {
            // Calls WebView.onPause by reflection; any failure, a null webView included, is only
            // logged, so the activity's own pause goes on.
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(webView, (Object[]) null);
        } catch (Exception e) {
            LogUtils.error("VideoWebViewActivity", "webkit.WebView : " + e.toString());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtils.log("onResume()");

        try {
            // Resumes the WebView the same way onPause paused it; failures are logged, not thrown.
            Class.forName("android.webkit.WebView")
                    .getMethod("onResume", (Class[]) null)
                    .invoke(webView, (Object[]) null);
        } catch (Exception e) {
            LogUtils.error("VideoWebViewActivity", "webkit.WebView : " + e.toString());
        }
    }


    class PopupWebViewClient extends WebViewClient {

        public PopupWebViewClient() {
            super();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            String pageUrl = request.getUrl().toString();

            // Both spellings of the app scheme are matched, and any such URL is consumed by
            // returning true whether or not its class and method are known, so the WebView never
            // tries to load it.
            if (pageUrl.contains("lottedfs://call") || pageUrl.contains("lotteDfs://call")) {
                UrlParseItem urlParse = new UrlParseItem(pageUrl);
                LogUtils.debug("LDF_WEB", "shouldOverrideUrlLoading: " + pageUrl + "\n"
                        + "│ class: " + urlParse.getClas() + "\n"
                        + "│ method: " + urlParse.getMethod(), true);

                if (urlParse.getClas().equals("PopupManager")) {
                    // closePopup finishes this activity; the showPopup check below still runs but
                    // cannot match the same method.
                    if (urlParse.getMethod().equals("closePopup")) {
                        VideoWebViewActivity.this.closeActivity();
                    }

                    if ("showPopup".equals(urlParse.getMethod())) {
                        // A non-empty url parameter is posted as a PageLink event on the default
                        // EventBus; an empty value posts nothing.
                        String param = urlParse.getParamsObj().optString("url");
                        if (!TextUtils.isEmpty(param)) {
                            EventBus.getDefault().post(new PageLink(param));
                        }
                    }
                }

                return true;
            } else if (pageUrl.contains("youtube.com") || pageUrl.contains("youku.com")) {
                return true;
            }

            // All other URLs load in this WebView as usual.
            return false;
        }
    }

}

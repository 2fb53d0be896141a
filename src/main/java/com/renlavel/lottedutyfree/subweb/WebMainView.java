package com.renlavel.lottedutyfree.subweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.app.base.activity.AdultProductCheckActivity;
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity;
import com.renlavel.lottedutyfree.common.app.tablet.webview.LotteWebView;
import com.renlavel.lottedutyfree.common.data.UrlParseItem;
import com.renlavel.lottedutyfree.common.data.dto.HomeInfo;
import com.renlavel.lottedutyfree.common.define.AppConstants;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.define.Language;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.CookieUtil;
import com.renlavel.lottedutyfree.common.util.CrashReporter;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.common.webview.MySubWebActivity;
import com.renlavel.lottedutyfree.external.appsflyer.AppBridge;
import com.renlavel.lottedutyfree.productdetail.offline.LocationServiceController;
import com.renlavel.lottedutyfree.util.GPLogcatActivity;

import analytics.AnalyticsWebInterface;
import app.splash.BaseLayoutView;
import beacon.BeaconMonitor;
import beacon.BeaconPermissionRequester;
import com.renlavel.lottedutyfree.biometric.BiometricAuthHelper;
import app.data.DataManager;
import com.renlavel.lottedutyfree.util.AppSettingActivity;
import dialog2.ClosableDialog;
import dialog2.UpdateDialogListener;
import dialog2.WebViewDialog;
import productview.LifecycleListener;
import app.link.AdultCheckParams;
import app.link.LinkMover;
import app.activitystack.ActivityLifecycleTracker;
import app.activitystack.BeaconManager;
import popup.PopupWebViewDialog;
import app.config.ActivityStack;
import app.config.LnbEventBus;
import app.config.LocaleManager;
import app.config.UserAgentProvider;
import app.config.WebViewHelper;
import app.webview.SchemeWebViewClient;
import app.webview.UrlEventListener;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides being the layout view, it receives lifecycle events once setLifeCycleListener registers
 * it, beacon permission callbacks once attachPresenter attaches it, and branch-location results
 * through onResult after a BranchLocation bridge call hands it to the location controller.
 */
public class WebMainView extends BaseLayoutView implements LifecycleListener, BeaconPermissionRequester.Callback, LocationServiceController.LocationResultListener {

    /**
     * Firebase Performance trace for the page being timed; setFireBasePerformanceTrace replaces it
     * whenever a cart, my-page or new-order URL starts loading, and onPageFinished stops it when
     * such a URL finishes.
     */
    private Trace pageTrace;
    /**
     * Receives WebView permission requests and file-chooser calls forwarded by WebChromeHandler;
     * while it is null, file choosers are declined and permission requests get only the default
     * handling.
     */
    SubWebActivity.ChromeClientCallback chromeClientCallback;
    /**
     * Set by initCipher with the keystore key and handed to the biometric prompt in
     * startCipherAuth.
     */
    private Cipher cipher;
    /**
     * The biometric helper of the current prompt; onAuthCancel and the max-failure path call
     * cancelAuthentication on it, so it is assigned before either can run.
     */
    private BiometricAuthHelper fingerprintAuth;
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    /**
     * Name of the audio file being played or downloaded, cut by playAudio from the last path
     * segment of the download URL and reused by onResponse when saving the downloaded bytes.
     */
    private String fileName;
    private final String logTag = this.getClass().getSimpleName();
    private LinearLayout leftDrawerLayout = null;                   // 왼쪽 - 사이드 메뉴
    private ConstraintLayout rightDrawerLayout = null;              // 오른쪽 - 팝업
    public LotteWebView mainWebView = null;                             // 메인 웹뷰
    private WebView sideWebView = null;                             // 사이드 메뉴 웹뷰
    private WebView popupWebView = null;
    private DrawerLayout drawerLayout = null;                       // Drawer Layout
    private LinearLayout bottomLayout = null;
    /**
     * True while the bottom bar is slid away or INVISIBLE; toggleBottomBar flips it, and
     * showBottomBar and hideBottomBar read it to skip a redundant animation.
     */
    private boolean isBottomHidden = false;
    /**
     * Cleared on back navigation, on nativeBack and on ordinary page navigations; set only by
     * hideActionBarForUrl.
     */
    public boolean keepState = false;
    /**
     * While true, onAction ignores the scroll-driven bar codes, and opening or closing the popup
     * opens the drawer at once instead of animating the bar first.
     */
    private boolean actionBtnStopped = false;
    /**
     * Whether the bar may return after a page change; onPageStarted resets it to true, and product
     * detail, coupon and side-menu states turn it off.
     */
    public boolean showActionBar = true;
    /**
     * Drawer to open after the bar animation ends: 1 is the left side menu, 2 the right popup,
     * anything else none, as read by openDrawerForState.
     */
    private int drawerState = 0;
    /**
     * Last seen height of the main WebView, so the layout listener acts only when the height
     * really changes.
     */
    private int scrollHeight = 0;
    /**
     * Download URL kept by playAudio until onFlagChanged receives 11011 and requests it.
     */
    private String pendingDownloadUrl = "";
    /**
     * URL last marked by hiddenActionbarOnCurrentURL; navigating to exactly this URL keeps the bar
     * hidden in shouldOverrideUrlLoading.
     */
    private String lastUrl = "";
    /**
     * Keys are UrlUtils.sha256OrNull hashes of URLs whose bar must stay hidden;
     * hideActionBarForUrl adds, showActionBarForUrl removes and isHiddenActionUrl looks them up
     * during back navigation.
     */
    private HashMap actionbarStopUrl = new HashMap();
    /**
     * URL of the page being loaded or last finished, updated in onPageStarted and onPageFinished
     * and checked for the talkWindow segment during back navigation.
     */
    public String currentPageUrl = "";
    /**
     * Set by a language or location change; the next onPageFinished clears it and wipes the
     * WebView history, so back cannot return to pages loaded before the change.
     */
    private boolean needsReload = false;
    /**
     * Starts true; onPageFinished and onReceivedError send action 10002 only while it is set and
     * then clear it, and onPageStarted schedules a 10-second fallback that sends the same code.
     */
    private boolean pageLoadPending = true;
    /**
     * Callback id kept for answers that arrive later, mainly the popup-close result built in
     * onRequest for 10033; set by showPaymentPopup, callSmilePayInapp and close requests that
     * carry their own id.
     */
    private String lastCallbackId = "";
    /**
     * Set by the setLogin bridge call; the next internal URL that starts or is intercepted clears
     * it and asks the application to reload the WebView.
     */
    private boolean loginPending = false;
    /**
     * Index of the last debug-menu choice, preselected the next time the menu opens.
     */
    private int debugMenuIndex = 0;

    /**
     * Only the close event matters: resetting drawerState to 0 stops a later bar animation from
     * reopening a drawer the user has just closed.
     */
    private DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            drawerState = 0;
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    };

    private final String appScheme = "lottedutyfree";

    /**
     * Message id of the delayed loading message posted by the constructors.
     */
    final int HANDLER_MAIN_DATA_LOADING = 1;

    /**
     * Bound to the looper of the thread that creates the view; the loading message passes 99999 to
     * the listener only while the main WebView exists and the host activity is not finishing, and
     * onDetachedFromWindow removes any pending message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_MAIN_DATA_LOADING:
                    if (mainWebView != null) {
                        // destroyWebViews nulls context, so a message that outlives the view stops
                        // here; the cast below assumes the context is an Activity.
                        if (context == null) {
                            return;
                        }
                        if (((Activity) context).isFinishing()) {
                            return;
                        }

                        if (listener != null) {
                            listener.onAction(99999);
                        }
                    }

                    break;
            }
        }
    };

    private BeaconPermissionRequester presenter;
    private LocationServiceController offlineProduct;

    /**
     * Asks the listener for loading code 99998 and schedules the two-second loading message
     * whenever a listener exists; no location controller is kept, so forwardPermissionResult then
     * always returns false.
     */
    public WebMainView(Context aContext, UrlEventListener listener) {
        super(aContext, listener);

        Logger.d("LDF_WEB", "WebMainView Start", true);

        // Must run first, because it finds every child view and configures all three WebViews that
        // the rest of the constructor and class rely on.
        setContentLayout(R.layout.main_layout);
        if (this.listener != null) {
            this.listener.onAction(99998);

            // Two seconds later the handler passes 99999, the same code the page's
            // hideNativeLoading call sends, so the listener gets it even if the page never makes
            // that call.
            sendHandlerMessageDelayed(HANDLER_MAIN_DATA_LOADING, 2000L);
        }

        // Only a BaseActivity host gets this view as a lifecycle observer; with any other context
        // nothing is registered.
        setLifeCycleListener(aContext);

    }

    /**
     * url must not be null since contains is called on it; cart and new-order URLs pick loading
     * code 99997, any other URL 99998, and nothing is sent or scheduled when showLoading is false.
     */
    public WebMainView(Context aContext, UrlEventListener listener, LocationServiceController offlineController, boolean showLoading, String url) {
        super(aContext, listener);
        boolean isOrderUrl = false;

        Logger.d("LDF_WEB", "WebMainView Start", true);

        setContentLayout(R.layout.main_layout);

        if (url.contains(DefineUrl.getCartPageUrl(context)) || url.contains(DefineUrl.getNewOrderUrl(context))) {
            isOrderUrl = true;
        }

        if (this.listener != null && showLoading) {
            this.listener.onAction(isOrderUrl ? 99997 : 99998);

            sendHandlerMessageDelayed(HANDLER_MAIN_DATA_LOADING, 2000L);
        }

        offlineProduct = offlineController;
        setLifeCycleListener(aContext);
    }

    /**
     * Only this constructor sets presenter, which attachPresenter dereferences, so attachPresenter
     * works only on views built through it.
     */
    public WebMainView(Context aContext, UrlEventListener listener, LocationServiceController offlineController, BeaconPermissionRequester beaconPresenter, boolean showLoading, String url) {
        this(aContext, listener, offlineController, showLoading, url);
        presenter = beaconPresenter;
    }

    // region ################# 메인 웹뷰 설정 ###############

    @Override
    protected void setContentLayout(int aContentLayout) {
        super.setContentLayout(aContentLayout);

        drawerLayout = findViewById(R.id.main_drawer_layout);
        leftDrawerLayout = findViewById(R.id.main_side_area);
        rightDrawerLayout = findViewById(R.id.main_popup_area);
        bottomLayout = findViewById(R.id.bottomLayout);

        mainWebView = findViewById(R.id.webview_main);
        mainWebView.setCallback(this);

        sideWebView = findViewById(R.id.webview_side);
        popupWebView = findViewById(R.id.webview_popup);

        // Writes global application state: tablets set isForeground false and phones true, on
        // every layout setup.
        if (AppUtils.isTablet(context)) {
            LotteApplication.isForeground = false;
        } else {
            LotteApplication.isForeground = true;
        }

        // In debug builds a long press on the URL label opens the debug menu; returning false lets
        // the normal long-click handling continue.
        if (AppConstants.isDebugBuild) { //  HOST변경 등 디버그 메뉴
            findViewById(R.id.tv_url_address).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDebugMenu();
                    return false;
                }
            });
        }

        findViewById(R.id.tv_go).setOnClickListener(this);
        findViewById(R.id.btn_web_view_back).setOnClickListener(this);

        // Only the main WebView gets WebPageClient with the routing and bridge rules; the popup
        // uses SchemeWebViewClient with this view as its listener, and the side WebView gets no
        // custom client here.
        WebPageClient webPageClient = new WebPageClient();
        mainWebView.setWebViewClient(webPageClient);

        SchemeWebViewClient schemeWebViewClient = new SchemeWebViewClient(context);
        schemeWebViewClient.setListener(this); //이벤트 받을수 있도록
        popupWebView.setWebViewClient(schemeWebViewClient);

        // Each WebView receives its own WebChromeHandler plus the shared settings and JavaScript
        // interfaces from setupWebView.
        setupWebView(mainWebView);
        setupWebView(sideWebView);
        setupWebView(popupWebView);

        //Cookie 설정 >> SET
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are accepted for the main WebView only.
        cookieManager.setAcceptThirdPartyCookies(mainWebView, true);

        String userAgent = UserAgentProvider.getInstance().getUserAgent();

        // Main and popup WebViews share the app user agent; the side WebView is not given it here.
        mainWebView.getSettings().setUserAgentString(userAgent);
        popupWebView.getSettings().setUserAgentString(userAgent);
        Logger.d("LDF_WEB", "USer AGENT : " + mainWebView.getSettings().getUserAgentString(), true);

        //드로어 리스너 설정
        drawerLayout.setDrawerListener(drawerListener);

        // Locked closed means swipes cannot open either drawer; they open only through openDrawer
        // calls in openDrawerForState.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // 키패드가 올라오면 액션 버튼을 숨긴다
        final ViewTreeObserver vto = mainWebView.getViewTreeObserver();
        // Detects the soft keyboard from the height gap between root view and WebView: with a 2400
        // px root and a 1400 px WebView the gap is 1000, above 2400 / 3 = 800, so the keyboard
        // counts as shown and the bar is hidden and frozen.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mainWebView == null) return;

                if (scrollHeight != mainWebView.getHeight()) {
                    scrollHeight = mainWebView.getHeight();
                    int keypadHeight = mainWebView.getRootView().getHeight() - mainWebView.getHeight();
                    if (keypadHeight > mainWebView.getRootView().getHeight() / 3) {  //Keypad is shown.
                        hideActionBtn(true);
                    } else {
                        // A smaller gap counts as the keyboard being closed; the thread pauses 400
                        // ms before the bar is restored.
                        try {
                            Thread.sleep(400L);
                        } catch (InterruptedException e) {
                            CrashReporter.reportException(e);
                        }

                        // Pages that turned the bar off keep it hidden when the keyboard closes.
                        if (!showActionBar) {
                            return;
                        }

                        // showActionBar is true at this point, so this branch always runs and
                        // setBottomBarVisible(false) makes the bar VISIBLE and clears both the
                        // hidden and frozen flags.
                        if (!isBottomHidden || showActionBar) {
                            setBottomBarVisible(false);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {

    }

    // endregion
    // region ############### 이벤트 ##################

    public void setChromeClientCallback(SubWebActivity.ChromeClientCallback aCallback) {
        chromeClientCallback = aCallback;
    }

    /**
     * 10033 closes the popup before the actionBtnStopped guard, so it works even while the bar is
     * frozen; 10003 hides the bar and calls the page's mainActBannerCtr(2), while 10004 and 10036
     * show it and call mainActBannerCtr(1).
     */
    @Override
    public void onAction(int aAction) {
        super.onAction(aAction);
        if (aAction == 10033) {
            closePopup();
            return;
        }
        Logger.verbose(logTag, "isActionBtnStop : " + actionBtnStopped);

        // While the bar is frozen, scroll-driven show and hide codes are ignored.
        if (actionBtnStopped) return;

        if (aAction == 10003) {         // 메인 컨테이너 조작시 액션바 조절(다운)

            hideBottomBar();
            if(isWebViewAlive()) {
                mainWebView.loadUrl("javascript:mainActBannerCtr(2);");
            }
        } else if (aAction == 10004) {  // 메인 컨테이너 조작시 액션바 조절(업)
            showBottomBar();
            if(isWebViewAlive()) {
                mainWebView.loadUrl("javascript:mainActBannerCtr(1);");
            }
        } else if (aAction == 10036) {
            showBottomBar();
            if(isWebViewAlive()) {
                mainWebView.loadUrl("javascript:mainActBannerCtr(1);");
            }
        }

    }

    /**
     * 10005 loads the value's text as a URL, 10026 and 10035 are passed up unchanged, and 10033
     * answers the page and closes the popup.
     */
    @Override
    public void onRequest(int aCode, Object aValue) {
        super.onRequest(aCode, aValue);

        if (aCode == 10005) {
            if(isWebViewAlive()) {
                mainWebView.loadUrl(aValue.toString());
            }
        } else if (aCode == 10026) {
            if (listener != null) {
                listener.onRequest(10026, aValue.toString());
            }
        } else if (aCode == 10033) {

            Logger.d("LDF_WEB" ,"CLOSE_POPUP : "+aValue.toString(),true);

            // For 10033 the value must be a UrlParseItem; its raw params string becomes the data
            // of the result JSON.
            UrlParseItem itemPopup = (UrlParseItem) aValue;

            // A missing or empty callback id keeps the previous lastCallbackId, so a close without
            // an id answers the call that last stored one, such as showPaymentPopup.
            if (itemPopup.getCallbackId() != null && !"".equals(itemPopup.getCallbackId())) {
                lastCallbackId = itemPopup.getCallbackId();
            }
            try {
                // Unparsable params are reported and no callback is sent, but the popup still
                // closes below.
                JSONObject infoData = AppUtils.buildResultJson(true, new JSONObject(itemPopup.getParams()));

                String javascript = AppUtils.buildCallbackScript(infoData, lastCallbackId);
                setEvaluateJavascript(javascript);
            } catch (JSONException e) {
                CrashReporter.reportException(e);
            }

            closePopup();

        } else if (aCode == 10035) {
            if (listener != null) {
                listener.onRequest(10035, aValue);
            }
        }
    }

    /**
     * With true, only the frozen flag is cleared and the bar shows unless it is marked hidden;
     * with false, both flags are cleared and the bar is always made VISIBLE. Neither path animates
     * or touches drawerState.
     */
    public void setBottomBarVisible(boolean isVisible) {

        if (isVisible) {
            actionBtnStopped = false;
            if (isBottomHidden) {
                bottomLayout.setVisibility(View.INVISIBLE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            actionBtnStopped = false;
            isBottomHidden = false;
            bottomLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Does nothing when the bar is already shown; otherwise slides it in through toggleBottomBar,
     * whose end also opens any drawer named by drawerState.
     */
    public void showBottomBar() {
        if (!isBottomHidden) {
            return;
        }
        toggleBottomBar();
    }

    /**
     * Does nothing when the bar is already hidden; otherwise slides it out, and the animation end
     * opens any drawer waiting in drawerState.
     */
    public void hideBottomBar() {
        if (isBottomHidden) {
            return;
        }
        toggleBottomBar();
    }

    /* ****************************************
     *   Android Life Cycle
     **************************************** */

    @Override
    public void onPause() {
    }

    /**
     * Tears down the WebViews; afterwards isWebViewAlive returns false, so delayed runnables and
     * late callbacks send nothing to the page.
     */
    @Override
    public void onDestroy() {
        Logger.info("clearActivityLifeCycleListener", "onDestroy()");
        destroyWebViews();
    }

    /**
     * Only mainWebView is set to null here; clearing context and listener turns isWebViewAlive
     * false and silences later listener calls.
     */
    public void destroyWebViews() {
        mainWebView.destroy();
        mainWebView = null;
        sideWebView.destroy();
        popupWebView.destroy();

        listener = null;

        context = null;

    }

    /**
     * Dropping the listener and every message of this handler keeps the delayed loading message
     * from reaching a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        listener = null;
        handler.removeCallbacksAndMessages(null);

        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View wView) {
        super.onClick(wView);
        int id = wView.getId();
        if (id == R.id.btn_web_view_back) {
            showExitDialog();
        } else if (id == R.id.tv_go) {
            // Shows the typed text as a toast and loads it as a URL in the main WebView; this is
            // the address bar toggled by debug entry 1.
            EditText editText = findViewById(R.id.et_url);
            showToast(editText.getText().toString());
            if(isWebViewAlive()) {
                mainWebView.loadUrl(editText.getText().toString());
            }
        }
    }

    /**
     * Not cancelable, so only the buttons close it; OK closes the popup drawer and Cancel leaves
     * everything as it is.
     */
    private void showExitDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(R.string.alert_dialog_wording_exit)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        closePopup();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        alertDialog.show();
    }
    // endregion

    // region ############### 기능 ##################
    public void handleBackPress() {
        // Back is consumed in this order: an open side menu closes and is blanked, an open popup
        // asks for confirmation, WebView history goes back one step, and only with no history is
        // action 20000 passed up.
        if (drawerLayout.isDrawerOpen(leftDrawerLayout)) { // 왼쪽 사이드
            drawerLayout.closeDrawer(leftDrawerLayout);
            showBottomBar();
            drawerState = 0;
            // Loading about:blank empties the side menu so its old page is not shown the next time
            // it opens.
            sideWebView.loadUrl("about:blank");
        } else if (drawerLayout.isDrawerOpen(rightDrawerLayout)) { // 팝업
            showExitDialog();
        } else if (mainWebView.canGoBack()) {
            keepState = false;
            actionBtnStopped = false;

            // Checks the page being left: if hiddenActionbarOnCurrentURL marked it, the bar is
            // frozen again after going back.
            if (isHiddenActionUrl(mainWebView)) {
                actionBtnStopped = true;
            }
            // Chat pages are not popped from history: the talkWindow segment is removed and
            // csSubMain appended, so a path ending /cs/talkWindow is replaced by /cs/csSubMain.
            if (currentPageUrl.indexOf("talkWindow") > -1) {
                String talkUrl = currentPageUrl.replace("talkWindow", "");
                if(isWebViewAlive()) {
                    mainWebView.loadUrl(talkUrl + "csSubMain");
                }
            } else {
                mainWebView.goBack();
            }

        } else {
            if (listener != null) {
                listener.onAction(20000);
            }
        }

    }

    /**
     * The position of each entry in itemArr is its case number below; entries 12, 13, 15, 16, 18,
     * 19, 25 and 31 have no case, so choosing them only records the index and closes the dialog.
     */
    public void showDebugMenu() {

        final String[] itemArr = {"Host주소 변경", "insert IP", "음성녹음", "음성검색", "갤러리", "카메라", "OCR_여권인식", "OCR_청첩장", "QRCode", "전화걸기",
                "위챗 로그인", "로그인", "채팅", "push getMsg", "듣기","mkt setting","L_POT","카메라 갤러리","push noti2", "push noti3","camera permi on","camera permi off",
                "popup WebView open", "popup WebView close","한<->영","로컬 채팅","ISFIRST set", "unReadPushmsg","action show 유지","action show 해제", "로그아웃","디바이스 정보 전달", "PoinsNavi",
                "지문 로그인 가능한 디바이스 체크","지문 로그인 수행 결과","강제업데이트 창", "LogCat", "모바일 여권 인식"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setSingleChoiceItems(itemArr, debugMenuIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Stored before the switch so the next menu opens on this entry.
                debugMenuIndex = which;

                dialog.dismiss();
                switch (which) {
                    // Opens the app settings screen.
                    case 0:
                        Intent intent = new Intent(context, AppSettingActivity.class);
                        context.startActivity(intent);

                        break;
                    // Toggles the hidden URL bar whose Go button is handled in onClick.
                    case 1:
                        if (findViewById(R.id.view_inser_url).getVisibility() == View.VISIBLE) {
                            findViewById(R.id.view_inser_url).setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.view_inser_url).setVisibility(View.VISIBLE);
                        }

                        break;
                    // Cases 2 to 5 send the same request codes as the executeRecoder,
                    // requestSpeechRecognition and getDeviceImage album and camera bridge calls,
                    // with an empty callback id.
                    case 2:
                        if (listener != null) {
                            listener.onRequest(10006, "");
                        }
                        break;
                    case 3:
                        if (listener != null) {
                            listener.onRequest(10011, "");
                        }
                        break;
                    case 4:
                        if (listener != null) {
                            listener.onRequest(10016, "");
                        }
                        break;
                    case 5:
                        if (listener != null) {
                            listener.onRequest(10017, "");
                        }
                        break;
                    // Cases 6 to 8 mirror the passport OCR, invitation OCR and QR bridge requests
                    // and also hide the bar.
                    case 6:

                        if (listener != null) {
                            listener.onRequest(10014, "");
                        }

                        hideBottomBar();
                        break;
                    case 7:

                        if (listener != null) {
                            listener.onRequest(10015, "");
                        }

                        hideBottomBar();
                        break;
                    case 8:
                        if (listener != null) {
                            listener.onRequest(10021, "");
                        }

                        hideBottomBar();
                        break;
                    // Hides the bar and freezes it so scroll events cannot bring it back.
                    case 9:
                        hideBottomBar();
                        actionBtnStopped = true;

                        break;
                    // Sends 10025, the code the weChatLogin bridge call uses, but as an action
                    // rather than a request.
                    case 10:
                        if (listener != null) {
                            listener.onAction(10025);
                        }
                        break;
                    case 11:
                        if(isWebViewAlive()) {
                            mainWebView.loadUrl(DefineUrl.testLoginUrl);
                        }

                        break;
                    // Plays the fixed test clip through the same playAudio path that the playAudio
                    // bridge call uses.
                    case 14: //audio play
                        boolean isDebug = AppConstants.isDebugBuild;
                        String downloadUrl = AppConstants.externalStorageDir + "/Download/temp.wav";
                        String playUrl = DefineUrl.audioUrl;
                        playAudio(playUrl, downloadUrl);

                        break;
                    case 17:
                        if (listener != null) {
                            listener.onRequest(10032, "");
                        }
                        break;
                    // Cases 20 and 21 build camera setPermission items in code and run them
                    // through requestPermission.
                    case 20:
                        UrlParseItem itemOn = new UrlParseItem("");
                        final JSONObject paramsOn = new JSONObject();
                        try {
                            paramsOn.put("type", "camera");
                            paramsOn.put("result", "Y");
                        } catch (JSONException e) {
                            CrashReporter.reportException(e);
                        }
                        itemOn.setCallbackId("");
                        itemOn.setParamsObj(paramsOn);
                        requestPermission(itemOn);

                        break;
                    case 21:
                        UrlParseItem itemOff = new UrlParseItem("");
                        final JSONObject paramsOff = new JSONObject();
                        try {
                            paramsOff.put("type", "camera");
                            paramsOff.put("result", "N");
                        } catch (JSONException e) {
                            CrashReporter.reportException(e);
                        }
                        itemOff.setCallbackId("");
                        itemOff.setParamsObj(paramsOff);
                        requestPermission(itemOff);
                        break;
                    // Opens the popup drawer on a fixed test page, as showPaymentPopup would with
                    // that url.
                    case 22:
                        UrlParseItem alisrcript = new UrlParseItem("");
                        final JSONObject alisriptObj = new JSONObject();

                        try {
                            alisriptObj.put("url", "http://www.naver.com");
                        } catch (JSONException e) {
                            CrashReporter.reportException(e);
                        }

                        alisrcript.setCallbackId("");
                        alisrcript.setParamsObj(alisriptObj);

                        openPopupWebView(alisrcript);
                        break;
                    case 23:
                        closePopup();
                        break;
                    case 24:
                        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADCIM%2FCamera%2F%25B0%25AD%25BF%25B9%25BA%25F3.jpg");

                        try {
                            AppUtils.getFilePathFromUri(context, uri);
                        } catch (Exception e) {
                            CrashReporter.reportException(e);
                        }

                        break;
                    // Resets the stored first-install flag to an empty string.
                    case 26:

                        AppUtils.putDeviceInfoString(context, "deviceinfo_isfirst", "");
                        break;
                    case 27:
                        UrlParseItem push = new UrlParseItem("");
                        final JSONObject pushOpject = new JSONObject();
                        push.setCallbackId("");
                        push.setParamsObj(pushOpject);
                        break;
                    // Freezes the bar in its current visibility while clearing the hidden flag.
                    case 28:
                        actionBtnStopped = true;
                        isBottomHidden = false;
                        break;
                    // Unfreezes the bar without changing its visibility.
                    case 29:
                        actionBtnStopped = false;
                        break;
                    // Runs the logout path with a bridge URL built in code, including a test
                    // logoutRtnCd value.
                    case 30:
                        UrlParseItem data = new UrlParseItem("lottedfs://call?class=ConfigManager&method=setLogout&callbackId=setLogout1&params={\"logoutRtnCd\":\"test\"}");
                        logoutFromParams(data);
                        break;
                    case 32:

                        if (listener != null) {
                            listener.onAction(10034);
                        }
                        break;
                    // Cases 33 and 34 feed synthetic ConfigManager items to the biometric
                    // capability check and to the biometric prompt.
                    case 33:
                        UrlParseItem biometricData = new UrlParseItem("lottedfs://call?class=ConfigManager&method=getCheckFingerPrintDevice&callbackId=getCheckFingerPrintDevice1&params=\"\"");
                        sendBiometricResult(biometricData);
                        break;
                    case 34:
                        UrlParseItem CipherData = new UrlParseItem("lottedfs://call?class=ConfigManager&method=getFingerPrintResult&callbackId=getFingerPrintResult1&params=\"\"");
                        startCipherAuth(CipherData);
                        break;
                    // Shows the update dialog with cancel disabled; its close callback does
                    // nothing here.
                    case 35:
                        Dialog webViewDialog = new WebViewDialog(context, new UpdateDialogListener() {
                            @Override
                            public void onClose() {
                            }
                        });
                        webViewDialog.setCancelable(false);
                        webViewDialog.show();

                        break;

                    case 36:

                        Intent intentLog = new Intent(context, GPLogcatActivity.class);
                        context.startActivity(intentLog);
                        break;
                    // Same request code 12000 as the getOCRNFCData bridge call, plus hiding the
                    // bar.
                    case 37:

                        if (listener != null) {
                            listener.onRequest(12000, "");
                        }

                        hideBottomBar();
                        break;
                    default:
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Loads params.url into the popup WebView, then records drawerState 2: a frozen bar opens the
     * right drawer at once, otherwise the bar animation runs first and opens the drawer when it
     * ends. A missing url is reported but the drawer still opens.
     */
    public void openPopupWebView(UrlParseItem wItem) {
        try {
            Logger.debug("URLNEWWEBVIEWOPENCALLED");
            String url = wItem.getParamsObj().getString("url");
            popupWebView.loadUrl(url);
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }

        drawerState = 2;
        if (actionBtnStopped) {
            openDrawerForState();
        } else {
            toggleBottomBar();
        }

    }

    /**
     * Posts the body bytes in the platform default charset to the popup WebView; nothing happens
     * when either string is null or empty.
     */
    public void postPopupWebView(String aPostUrl, String aPostStr) {
        if (!TextUtils.isEmpty(aPostUrl) && !TextUtils.isEmpty(aPostStr)) {
            popupWebView.postUrl(aPostUrl, aPostStr.getBytes());
            drawerState = 2;
            if (actionBtnStopped) {
                openDrawerForState();
            } else {
                toggleBottomBar();
            }
        }
    }

    /**
     * Always asks the main page to close its loading layer, even with no popup open; the drawer
     * handling runs only when the right drawer is open.
     */
    public void closePopup() {
        if(isWebViewAlive()) {
            mainWebView.loadUrl("javascript:loadingLayerCloseCallByApp()");
        }

        if (drawerLayout.isDrawerOpen(rightDrawerLayout)) {
            drawerLayout.closeDrawer(rightDrawerLayout);
            // drawerState is reset before showBottomBar so the animation end does not reopen the
            // popup.
            drawerState = 0;
            popupWebView.loadUrl("about:blank");

            // With a frozen bar, openDrawerForState runs with state 0 and opens nothing.
            if (actionBtnStopped) {
                openDrawerForState();
            } else {
                showBottomBar();
            }
        }
    }

    /**
     * A from parameter sends only that screen type up as 20005; otherwise products flagged adult
     * go to the adult check screen with the full URL, and the rest are posted on the default
     * EventBus as AdultCheckParams built from the query values, missing ones arriving as null.
     */
    private void processPrdLinkUrl(String aPrdUrl) {

        Logger.d("LDF_WEB","processPrdLinkUrl:"+aPrdUrl,true);

        Uri uri = Uri.parse(aPrdUrl);
        String prdNo = uri.getQueryParameter("prdNo");
        String prdOptNo = uri.getQueryParameter("prdOptNo");
        String alsoBuy = uri.getQueryParameter("alsoBuy");
        String channelCode = uri.getQueryParameter("CHANNEL_CD");
        String adultYn = uri.getQueryParameter("adltPrdYn");
        String onOff = uri.getQueryParameter("onOff");
        String rccode = uri.getQueryParameter("rccode");
        String dispShopNo1 = uri.getQueryParameter("dispShopNo1");
        String dispShopNo2 = uri.getQueryParameter("dispShopNo2");
        String dispShopNo3 = uri.getQueryParameter("dispShopNo3");
        String scrnType = uri.getQueryParameter("from");
        String ospcStockGrpNo = uri.getQueryParameter("ospcStockGrpNo");//재고수량그룹번호


        if (!TextUtils.isEmpty(scrnType)) {

            if (listener != null) {
                listener.onRequest(20005, scrnType);
            }
        } else {
            // adltPrdYn matches Y ignoring case; a missing value counts as not adult.
            if ("Y".equalsIgnoreCase(adultYn)) {
                AdultProductCheckActivity.start(context, aPrdUrl);
            } else {
                AdultCheckParams param = new AdultCheckParams(prdNo, prdOptNo, false, rccode, dispShopNo1, dispShopNo2, dispShopNo3, alsoBuy,
                        channelCode, onOff);

                // The stock group number is set only when present and non-empty, so otherwise the
                // params keep their default.
                if (ospcStockGrpNo != null && ospcStockGrpNo.length() > 0) {//재고수량그룹번호 있는 경우만 set
                    param.setOspcStockGrpNo(ospcStockGrpNo);
                }

                org.greenrobot.eventbus.EventBus.getDefault().post(param);
            }

        }
    }

    /**
     * Always returns true so the WebView never loads the search URL itself; a from parameter sends
     * 20006 with its value, otherwise the full URL goes up as 20008.
     */
    public boolean handleSearchUrl(String aUrl) {

        Uri uri = Uri.parse(aUrl);
        uri.getQueryParameter("comSearchWord");
        String scrnType = uri.getQueryParameter("from");

        if (!TextUtils.isEmpty(scrnType)) {

            if (listener != null) {
                listener.onRequest(20006, scrnType);
            }

        } else {
            if (listener != null) {
                listener.onRequest(20008, aUrl);
            }

        }

        return true;
    }

    private void setLifeCycleListener(Context aContext) {

        if (aContext instanceof BaseActivity) {
            ((BaseActivity) aContext).addLifecycleObserver(this);
        }
    }

    /**
     * Removes any queued message with the same id first, so at most one is pending; a second call
     * within two seconds restarts the delay.
     */
    private void sendHandlerMessageDelayed(int what, long delayMills) {
        removeHandlerMessages(what);

        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, delayMills);
        }
    }

    private void removeHandlerMessages(int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }

    // endregion
    // region ############### Drawer ##################
    private void openDrawerForState() {
        // Opens the drawer recorded in drawerState; 0 or any other value opens nothing.
        switch (drawerState) {
            case 1:
                drawerLayout.openDrawer(leftDrawerLayout);
                break;
            case 2:
                drawerLayout.openDrawer(rightDrawerLayout);
                break;
            default:
                break;
        }
    }

    /**
     * Percent-encodes the whole share target, then restores the &title=, &pics= and &summary=
     * separators so they stay query parameters: a&title=b encodes to a%26title%3Db and comes back
     * as a&title=b. Null or empty input returns an empty string.
     */
    private String encodeShareUrl(String aUrl) {
        String url = Uri.encode(aUrl);

        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (url.contains("%26title%3D")) {
            url = url.replace("%26title%3D", "&title=");
        }

        if (url.contains("%26pics%3D")) {
            url = url.replace("%26pics%3D", "&pics=");
        }

        if (url.contains("%26summary%3D")) {
            url = url.replace("%26summary%3D", "&summary=");
        }

        return url;
    }

    /**
     * False when no location controller was given or when it did not take the result.
     */
    public boolean forwardPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        return offlineProduct != null && offlineProduct.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Both branches mark the bar hidden and make it INVISIBLE without animation; isKeepState only
     * decides whether it is also frozen.
     */
    private void hideActionBtn(boolean isKeepState) {
        Logger.d("LDF_WEB", "hideActionBtn isKeepState : " + isKeepState, true);
        if (isKeepState) {
            actionBtnStopped = true;
            isBottomHidden = true;
            bottomLayout.setVisibility(View.INVISIBLE);

        } else {
            actionBtnStopped = false;
            isBottomHidden = true;
            bottomLayout.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Cart and my-page URLs must match exactly, ignoring case, while the new-order URL only has to
     * be contained; a cart URL with an extra query therefore starts no trace. Each match starts a
     * new trace and overwrites pageTrace.
     */
    private void setFireBasePerformanceTrace(String aUrl) {

        String traceName = "";

        if (aUrl.equalsIgnoreCase(DefineUrl.getCartPageUrl(context)) ||
                aUrl.equalsIgnoreCase(DefineUrl.getMyPageDirectUrl(context)) ||
                aUrl.contains(DefineUrl.getNewOrderUrl(context))) {

            if (aUrl.equalsIgnoreCase(DefineUrl.getCartPageUrl(context))) {
                traceName = "ldf_webview_cart";
            } else if (aUrl.equalsIgnoreCase(DefineUrl.getMyPageDirectUrl(context))) {
                traceName = "ldf_webview_mypage";
            } else if (aUrl.contains(DefineUrl.getNewOrderUrl(context))) {
                traceName = "ldf_webview_neworder";
            }

            if (!TextUtils.isEmpty(traceName)) {
                pageTrace = FirebasePerformance.getInstance().newTrace(traceName);
                pageTrace.start();
            }
        }
    }

    /**
     * Returns null when the package has no launch activity or the lookup throws.
     */
    private Intent getLaunchIntentForPackage2(String packageName) {
        final PackageManager packageManager = context.getPackageManager();

        try {
            return packageManager.getLaunchIntentForPackage(packageName);
        } catch (Exception e) {
            return null;
        }
    }
    // endregion

    private boolean isHiddenActionUrl(WebView webView) {
        Logger.info("isUrlForHiddenActionbar", "webView.getUrl() : "+webView.getUrl());

        // Looks up the hash of the URL the page shows now, so a URL differing in any character,
        // query included, does not match.
        String headerUrl = UrlUtils.sha256OrNull(webView.getUrl());
        if(actionbarStopUrl.containsKey(headerUrl)) {
            return true;
        } else {
            return false;
        }
    }

    // region ############### Animation ##################

    // 하단 버튼 영역을 슬라이드로 숨기거나 보여준 뒤 대기 중인 드로어를 연다
    private void toggleBottomBar() {
        // Slides the bar down by its own height to hide it or up from that offset to show it, over
        // 200 ms; isBottomHidden flips before the animation starts, so consecutive calls
        // alternate.
        Animation leftInAnimation;

        if (isBottomHidden) {
            leftInAnimation = new TranslateAnimation(0.0f, 0.0f, bottomLayout.getHeight(), 0.0f);
            isBottomHidden = false;
        } else {
            leftInAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, bottomLayout.getHeight());
            isBottomHidden = true;
        }

        leftInAnimation.setDuration(200L);

        leftInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Visibility is applied only when the animation ends, then the drawer named in
                // drawerState opens; callers reset drawerState first when no drawer should open.
                if (isBottomHidden) {
                    bottomLayout.setVisibility(View.INVISIBLE);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }

                openDrawerForState();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        bottomLayout.startAnimation(leftInAnimation);

    }

    // endregion

    public void attachPresenter() {
        // presenter is set only by the six-argument constructor.
        presenter.attach(this);
    }

    /**
     * False once destroyWebViews has run or while the host activity is finishing; a context that
     * is not an Activity counts as alive.
     */
    private boolean isWebViewAlive()  {
        if(mainWebView == null) {
            return false;
        }

        if(context == null) {
            return false;
        }

        if(context instanceof Activity && ((Activity) context).isFinishing()) {
            return false;
        }

        return true;
    }

    /**
     * Adds the BROWSABLE category and clears any explicit component and selector, so the intent
     * resolves only to activities whose filters accept browsable intents, never to a component
     * named inside the URL.
     */
    private static void restrictToBrowsable(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
    }

    // region ############### 클래스 ##################

    public class WebPageClient extends WebViewClient {

        private final String pageTag = getClass().getSimpleName();

        /**
         * After every main-page load: ends the first-load wait, persists cookies, schedules page
         * scripts, clears history on the home URL or after a language change, and sets the bar
         * from the URL.
         */
        @Override
        public void onPageFinished(WebView webView, final String prmUrl) {
            super.onPageFinished(webView, prmUrl);

            if (pageLoadPending) {
                pageLoadPending = false;
                if (listener != null) {
                    listener.onAction(10002);
                }
            }

            // Flushes cookies to persistent storage before the login cookie is logged.
            CookieManager.getInstance().flush();
            Logger.d("LDF_WEB", "세션 MbrNo PageFinished "
                    + CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "lodfsAutoLoginMbrNo"), true);

            // Each delayed script re-checks isWebViewAlive when it runs, since the view may be
            // destroyed during the delay; androidphone.loads() runs half a second after every
            // finished page.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isWebViewAlive()) {
                        mainWebView.loadUrl("javascript:androidphone.loads()");
                    }
                }
            }, 500L);

            // URLs containing vipClubMain get androidphone.Normal() after one second; the next
            // runnable does the same for URLs containing both theme and magazine.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isWebViewAlive() && prmUrl.contains("vipClubMain")) {
                        mainWebView.loadUrl("javascript:androidphone.Normal()");
                    }
                }
            }, 1000L);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isWebViewAlive() && prmUrl.contains("theme") && prmUrl.contains("magazine")) {
                        mainWebView.loadUrl("javascript:androidphone.Normal()");
                    }
                }
            }, 1000L);

            // The basket count script runs three seconds after every finished page; any exception
            // is only logged.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isWebViewAlive()) {
                            mainWebView.loadUrl("javascript:getBasketCnt()");
                        }
                    } catch (Exception e) {
                        Logger.d("LDF_WEB", e.toString(), true);
                    }
                }
            }, 3000L);

            if (AppConstants.isCacheEnabled) {
                Logger.d("LDF_WEB", "mCurrentUrl1/n : current : " + prmUrl, true);
                Logger.d("LDF_WEB", "mCurrentUrl2/n : current : " + DefineUrl.getMobileHomeUrl(), true);
                Logger.d("LDF_WEB", "mCurrentUrl3/n : current : " + currentPageUrl, true);
            }

            // Finishing the home main URL clears history, so handleBackPress then finds nothing to
            // go back to and passes action 20000 up.
            DataManager dataManager = DataManager.INSTANCE;
            if (dataManager.getHomeInfo() != null && dataManager.getHomeInfo().checkMainUrl(prmUrl)) {
                mainWebView.clearHistory();
            }

            // Consumes the flag set by a language or location change, so only the first page
            // finished after it clears history.
            if (needsReload) {
                needsReload = false;
                mainWebView.clearHistory();
            }

            currentPageUrl = prmUrl;
            Logger.d("LDF_WEB", "onPageFinished :" + prmUrl + " ,isShowActionBar : " + showActionBar
                    + ", isBottomHide : " + isBottomHidden, true);
            showToast("Finish : " + prmUrl);

            // The bar returns unless the URL is a VIP coupon page, a CouponList page other than
            // afcrCouponList, or one of two external login hosts; a URL ending afcrCouponList
            // shows it while one ending myCouponList hides and freezes it.
            if (!prmUrl.contains("vipClubMyCoupon") && (!prmUrl.contains("CouponList") || prmUrl.contains("afcrCouponList"))
                    && !prmUrl.startsWith("https://kauth.kakao.com/") && !prmUrl.startsWith("https://access.line.me/")) {
                if (showActionBar) {
                    setBottomBarVisible(false);
                }
            } else {
                showActionBar = false;
                hideActionBtn(true);
            }

            // Product detail pages on the store hosts listed here hide and freeze the bar even
            // when the rule above has just shown it.
            Uri uri = Uri.parse(prmUrl);
            if (uri != null && uri.getHost() != null
                    && (uri.getHost().contains("shop.example") || uri.getHost().contains("shop-cn.example"))) {
                if (prmUrl.contains("/product/productDetail")) {
                    showActionBar = false;
                    hideActionBtn(true);
                } else if (showActionBar) {
                    setBottomBarVisible(false);
                }
            }

            // Stops the trace when the finished URL contains a cart, my-page or new-order address
            // and a trace exists.
            if (pageTrace != null && (prmUrl.contains(DefineUrl.getCartPageUrl(context))
                    || prmUrl.contains(DefineUrl.getMyPageDirectUrl(context))
                    || prmUrl.contains(DefineUrl.getNewOrderUrl(context)))) {
                Logger.debug("DefineUrl.getNewOrder");
                pageTrace.stop();
            }
        }

        /**
         * The trace starts before the offline check, so it also starts for a page that the offline
         * dialog then cuts short.
         */
        @Override
        public void onPageStarted(WebView webView, final String prmUrl, Bitmap favicon) {
            super.onPageStarted(webView, prmUrl, favicon);

            setFireBasePerformanceTrace(prmUrl);

            // While offline the network dialog shows and the rest is skipped, leaving
            // showActionBar and currentPageUrl unchanged.
            if (AppUtils.showNetworkDialogIfOffline(context)) {
                return;
            }

            // The cart page hides the bar as it starts loading.
            if (prmUrl.equalsIgnoreCase(DefineUrl.getCartPageUrl(context))) {
                hideBottomBar();
            }

            Logger.d("LDF_WEB", "onPageStarted : " + prmUrl, true);

            CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "lodfsAutoLoginMbrNo");

            // Every page starts with the bar allowed; only the product detail and store how-to
            // pages below turn it off.
            showActionBar = true;
            currentPageUrl = prmUrl;

            if (findViewById(R.id.et_url) != null) {
                ((EditText) findViewById(R.id.et_url)).setText("" + prmUrl);
            }

            if (prmUrl.contains("/product/productDetail") || prmUrl.contains("/product/webViewStoreHowtoUsePopup")) {
                showActionBar = false;
                hideActionBtn(true);
            }

            // Fallback in case no finish or error event arrives: after 10 seconds the listener
            // gets 10002 if the view and activity are still alive.
            if (pageLoadPending) {

                new Handler().postDelayed(new Runnable() { // 안전차원
                    @Override
                    public void run() {
                        if (listener != null && mainWebView != null && context != null
                                && !((Activity) context).isFinishing()) {
                            pageLoadPending = false;
                            listener.onAction(10002); // 페이지 로딩 종료
                        }
                    }
                }, 10000L);

            }

            // After setLogin, the first internal page that starts triggers a WebView reload
            // through the application.
            if (loginPending && DefineUrl.isInternalUrl(context, prmUrl)) {
                loginPending = false;
                LotteApplication.getInstance().reloadWebView(false);
            }
        }

        /**
         * Ends the first-load wait the same way onPageFinished does, so a failed first page still
         * sends 10002.
         */
        @Override
        public void onReceivedError(WebView webView, int errCode, String description, String failingUrl) {
            super.onReceivedError(webView, errCode, description, failingUrl);
            Logger.d("LDF_WEB", "onReceivedError : " + failingUrl, true);

            if (pageLoadPending) {
                pageLoadPending = false;
                if (listener != null) {
                    listener.onAction(10002); // 페이지 로딩 종료
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String prmUrl = request.getUrl().toString();
            Logger.d("LDF_WEB", "shouldOverrideUrlLoading: " + prmUrl, true);

            // While offline every navigation is blocked once the network dialog is shown.
            if (AppUtils.showNetworkDialogIfOffline(context)) {
                return true;
            }

            HomeInfo homeInfo = DataManager.INSTANCE.getHomeInfo();

            // LNB 메뉴 url 은 네이티브 화면으로 연다
            if (DefineUrl.isHttpUrl(prmUrl) && homeInfo != null && !homeInfo.gnbNLnbList.isEmpty()
                    && homeInfo.gnbNLnbList.get(0).isLNBUrl(prmUrl)) {
                // Only the first gnbNLnbList entry decides what counts as an LNB URL; a matching
                // http URL is sent up as 11018 and not loaded here.
                if (listener != null) {
                    listener.onRequest(11018, prmUrl);
                }

                return true;
            }

            // During login (isLoadingFlagI) my-page and cart URLs clear loginPending, send action
            // 20014 and still load in the WebView.
            if ((prmUrl.equalsIgnoreCase(DefineUrl.getMyPageDirectUrl(context))
                    || prmUrl.equalsIgnoreCase(DefineUrl.getCartPageUrl(context)))
                    && LotteApplication.isLoadingFlagI) {
                loginPending = false;
                if (listener != null) {
                    listener.onAction(20014);
                }
                return false;
            }

            // Product detail links are handled natively and never loaded here.
            if (prmUrl.contains("/product/productDetail?prdNo=")) {
                processPrdLinkUrl(prmUrl);
                return true;
            }
            if (prmUrl.contains("/search?comSearchWord=")) { // 검색 처리
                return handleSearchUrl(prmUrl);
            }
            // After the adult phone check responds the WebView is reloaded, and the response URL
            // still continues through the rules below.
            if (prmUrl.contains("member/adult/phoneCheckResponse")) {
                LotteApplication.getInstance().reloadWebView(false);
            }

            // This /lps/ check comes before the plain recentView check, which would also match it;
            // a callByActionBar segment selects 20024, any other URL 20019 with an empty value.
            if (prmUrl.contains("/lps/product/recentView")) {
                if (listener != null) {
                    if (prmUrl.contains(File.separator + "callByActionBar")) {
                        listener.onRequest(20024, "");
                    } else {
                        listener.onRequest(20019, "");
                    }
                }
                return true;
            }
            // The plain recent-view page sends 20019 with TRUE instead of an empty value.
            if (prmUrl.contains("/product/recentView")) {
                if (listener != null) {
                    listener.onRequest(20019, Boolean.TRUE);
                }
                return true;
            }
            // The trending ranking page is replaced by request 11025.
            if (prmUrl.contains("/shopmain/rankingTrending/plrtySo")) {
                if (listener != null) {
                    listener.onRequest(11025, "");
                }
                return true;
            }
            // Links to the three social pages open in an external app at the fixed profile
            // address, whatever extra path or query they had; if no app opens them the URL falls
            // through to the rules below.
            if (prmUrl.contains("https://www.youtube.com/user/example-store")
                    || prmUrl.contains("https://www.instagram.com/example-store/")
                    || prmUrl.contains("https://www.facebook.com/EXAMPLESTORE")) {

                Uri uri = null;

                if (prmUrl.contains("https://www.youtube.com/user/example-store")) {
                    uri = Uri.parse("https://www.youtube.com/user/example-store");
                } else if (prmUrl.contains("https://www.instagram.com/example-store/")) {
                    uri = Uri.parse("https://www.instagram.com/example-store/");
                } else if (prmUrl.contains("https://www.facebook.com/EXAMPLESTORE")) {
                    uri = Uri.parse("https://www.facebook.com/EXAMPLESTORE");
                }

                if (uri != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        Logger.error(pageTag, "ActivityNotFoundException = " + e.toString());
                    }
                }
            }

            // Same reload-after-login rule as onPageStarted, applied when an internal URL is
            // intercepted.
            if (DefineUrl.isInternalUrl(context, prmUrl) && loginPending) {
                loginPending = false;
                LotteApplication.getInstance().reloadWebView(false);
            }


            // Any URL containing tel: opens the dialer when one exists and is consumed either way.
            if (prmUrl.contains("tel:")) {
                if (AppUtils.hasDialerApp(context)) {
                    Logger.d("LDF_WEB", "전화 있음: " + prmUrl, true);
                    Uri uri = Uri.parse(prmUrl);
                    Intent it = new Intent(Intent.ACTION_DIAL, uri);
                    context.startActivity(it);
                } else {
                    Logger.d("LDF_WEB", "전화 없음", true);
                }

                return true;
            }
            if (prmUrl.contains("sms:")) {

                // Takes the text after body= as the message, so a body of Hi%20there becomes Hi
                // there; a URL with no body= opens nothing but is still consumed.
                String[] smsUrl = prmUrl.split("body=");

                if (smsUrl.length > 1) {
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.putExtra("sms_body", Uri.decode(smsUrl[1]));
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    try {
                        context.startActivity(sendIntent);
                    } catch (ActivityNotFoundException e) {
                        CrashReporter.reportException(e);
                    }
                }

                return true;
            }
            // mailto goes to a mail composer; if none is installed the error is reported and the
            // URL is still consumed.
            if (prmUrl.contains("mailto:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse(prmUrl));
                    context.startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    CrashReporter.reportException(e);
                }

                return true;
            }

            if (!prmUrl.contains("lottedfs://call") && !prmUrl.contains("lotteDfs://call")) {
                // ispmobile URLs go up as request 10026, the code onRequest also forwards.
                if (prmUrl.startsWith("ispmobile")) {
                    if (listener != null) {
                        listener.onRequest(10026, prmUrl);
                    }
                    return true;
                }

                // android-app URLs for the listed messaging app are parsed as intents and limited
                // to browsable targets; if parsing or launching fails, that app's store page opens
                // instead.
                if (prmUrl.startsWith("android-app://jp.naver.line.android/")) {
                    try {
                        Intent intent = Intent.parseUri(prmUrl, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            restrictToBrowsable(intent);
                            context.startActivity(intent);
                        }
                    } catch (ActivityNotFoundException | URISyntaxException e) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=jp.naver.line.android");
                        Intent run = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(run);
                        Logger.error(pageTag, e.getMessage());
                    }
                    return true;
                }

                // 자사 도메인이 아닌 경우 (카드사 리턴 페이지 포함)
                if (!prmUrl.contains("handler")
                        && !prmUrl.contains("shop-cn.example")
                        && !prmUrl.contains("shop.example")
                        && !prmUrl.contains("town.example")
                        && !prmUrl.contains("points.example")
                        || prmUrl.contains("returnPage=https://m.shop.example/handler/CardAccount-Return")
                        || prmUrl.contains("returnPage=https://m.shop-cn.example/handler/CardAccount-Return")) {

                    // The condition above groups as (no own host and no handler) OR a card-account
                    // return page, because && binds tighter than ||; an own-host URL with a
                    // CardAccount-Return returnPage therefore enters this block too. The external
                    // login host checked here loads in the WebView.
                    if (prmUrl.contains("nid.naver.com")) {
                        return false;
                    }

                    // A URL containing any listed app scheme, store link, antivirus keyword or
                    // ending in .apk is treated as an app launch; every test is a substring match.
                    if (prmUrl.contains("market://") || prmUrl.endsWith(".apk") || prmUrl.contains("http://market.android.com")
                            || prmUrl.contains("vguard") || prmUrl.contains("v3mobile") || prmUrl.contains("ansimclick") || prmUrl.contains("smhyundaiansimclick://")
                            || prmUrl.contains("smshinhanansimclick://") || prmUrl.contains("smshinhancardusim://") || prmUrl.contains("hanaansim://")
                            || prmUrl.contains("citiansimmobilevaccine://") || prmUrl.contains("droidxantivirus") || prmUrl.contains("market://details?id=com.shcard.smartpay")
                            || prmUrl.contains("shinhan-sr-ansimclick://") || prmUrl.contains("lottesmartpay://") || prmUrl.contains("lotteappcard://")
                            || prmUrl.contains("com.ahnlab.v3mobileplus") || prmUrl.contains("mvaccine") || prmUrl.contains("cpy")
                            || prmUrl.contains("intent://") || prmUrl.contains("citicardapp") || prmUrl.contains("citispay") || prmUrl.contains("lpayapp://")
                            || prmUrl.contains("lmslpay://")
                            || prmUrl.contains("nhallonepayansimclick://")
                            || prmUrl.contains("nhappcardansimclick://")
                            || prmUrl.contains("nonghyupcardansimclick://")
                            || prmUrl.contains("payco://")
                            || prmUrl.contains("com.lcacApp")
                            || prmUrl.contains("kb-acp")
                            || prmUrl.contains("kftc-bankpay")
                            || prmUrl.contains("smartxpay-transfer")
                            || prmUrl.contains("eftpay")
                            || prmUrl.contains("cloudpay")
                            || prmUrl.contains("http://m.ahnlab.com/kr/site/download")
                            || prmUrl.contains("kakaopay")) {

                        Intent intent;

                        try {
                            // Parsed once as an intent: URI; a parse failure leaves intent null
                            // for the branches below.
                            intent = Intent.parseUri(prmUrl, Intent.URI_INTENT_SCHEME);
                        } catch (URISyntaxException e) {
                            CrashReporter.reportException(e);
                            intent = null;
                        }

                        // kb-acp rebuilds a launch URL from the srCode query value; if launching
                        // throws, the card app's store page opens, and the URL is consumed either
                        // way.
                        if (prmUrl.contains("kb-acp")) {

                            try {
                                String srCode = Uri.parse(prmUrl).getQueryParameter("srCode");
                                Intent Kbanap = new Intent(Intent.ACTION_VIEW);
                                Kbanap.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Kbanap.setData(Uri.parse("kb-acp://pay?srCode=" + srCode + "&kb-acp://"));
                                context.startActivity(Kbanap);
                            } catch (Exception ex) {
                                try {
                                    Intent intentKbanp = new Intent(Intent.ACTION_VIEW);
                                    intentKbanp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intentKbanp.setData(Uri.parse("market://details?id=com.kbcard.kbkookmincard"));
                                    context.startActivity(intentKbanp);
                                } catch (Exception exception) {
                                    CrashReporter.reportException(exception);
                                }

                            }
                            return true;
                        }
                        // smartxpay-transfer opens the parsed intent's data URI as a browsable
                        // view, tagged with this app's id as the browser application id, and falls
                        // back to a store page.
                        if (prmUrl.contains("smartxpay-transfer")) {
                            try {
                                Uri uri = Uri.parse(intent.getDataString());
                                Intent run = new Intent(Intent.ACTION_VIEW, uri);
                                run.addCategory(Intent.CATEGORY_BROWSABLE);
                                run.putExtra("com.android.browser.application_id", context.getPackageName());
                                context.startActivity(run);

                            } catch (ActivityNotFoundException kt) {
                                Uri uri = Uri.parse("market://details?id=kr.co.uplus.ecredit");
                                Intent run = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(run);
                            }
                            return true;
                        }
                        // URLs starting mpocket.online.ansimclick open directly, with a store page
                        // when no app handles them.
                        if (prmUrl.startsWith("mpocket.online.ansimclick")) {
                            try {
                                Uri uri = Uri.parse(prmUrl);
                                Intent run = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(run);

                            } catch (ActivityNotFoundException kt) {
                                Uri uri = Uri.parse("market://details?id=kr.co.samsungcard.mpocket");
                                Intent run = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(run);
                            }
                            return true;
                        }
                        // For intent URLs the antivirus package is launched limited to browsable
                        // targets; any other parsed intent is limited the same way and passed up
                        // as request 10035 instead of being launched here.
                        if (prmUrl.startsWith("intent")) {
                            Logger.d("LDF_WEB","================= url : "+prmUrl,true);
                            if (prmUrl.contains("com.ahnlab.v3mobileplus")) {
                                try {
                                    Intent ahnlabIntent = Intent.parseUri(prmUrl, 0);
                                    restrictToBrowsable(ahnlabIntent);
                                    context.startActivity(ahnlabIntent);
                                } catch (URISyntaxException uriSyntaxException) {
                                    CrashReporter.reportException(uriSyntaxException);
                                } catch (ActivityNotFoundException ex) {
                                    CrashReporter.reportException(ex);
                                }
                            } else if (intent != null) {
                                String packageName = intent.getPackage();
                                Logger.d("LDF_WEB","packagename : "+packageName,true);
                                try {
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setComponent(null);
                                    intent.setSelector(null);

                                    if (listener != null) {
                                        listener.onRequest(10035, intent);
                                    }

                                } catch (ActivityNotFoundException e) {
                                    if (!TextUtils.isEmpty(packageName)) {
                                        Uri uri = Uri.parse("market://details?id=" + packageName);
                                        Intent run = new Intent(Intent.ACTION_VIEW, uri);
                                        context.startActivity(run);
                                    }
                                }
                            }
                            return true;
                        }

                        // The remaining app-scheme URLs open the parsed intent's data URI; a
                        // missing app just consumes the URL, while any other exception is
                        // swallowed and control continues to the checks below.
                        try {
                            Uri uri = Uri.parse(intent.getDataString());
                            Intent run = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(run);

                            return true;

                        } catch (ActivityNotFoundException kt) {

                            return true;
                        } catch (Exception e) {

                        }
                    } else {
                        // URLs matching none of the listed schemes: a few more payment and card
                        // schemes launch directly with a store-page fallback, and weixin URLs go
                        // up as request 10031.
                        if (prmUrl.contains("lguthepay-xpay://") || prmUrl.contains("lguthepay://")) {

                            try {
                                Uri uri = Uri.parse(prmUrl);
                                Intent intentApp = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intentApp);
                            } catch (ActivityNotFoundException e) {

                                Uri uri = Uri.parse("market://details?id=com.lguplus.paynow");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);
                            }

                            return true;

                        }
                        if (prmUrl.contains("weixin")) {
                            if (listener != null) {
                                listener.onRequest(10031, prmUrl);
                            }
                            return true;
                        }
                        if (prmUrl.startsWith("hyundaicardappcardid")) {

                            try {
                                Uri uri = Uri.parse(prmUrl);
                                Intent intentApp = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intentApp);
                            } catch (ActivityNotFoundException e) {

                                Uri uri = Uri.parse("market://details?id=com.hyundaicard.appcard");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);
                            }

                            return true;
                        }
                        if (prmUrl.startsWith("kb-auth")) {
                            try {
                                Uri uri = Uri.parse(prmUrl);
                                Intent intentApp = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intentApp);
                            } catch (ActivityNotFoundException e) {

                                Uri uri = Uri.parse("market://details?id=com.kbcard.cxh.appcard");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);
                            }

                            return true;
                        }
                    }

                    // 알리페이
                    if (prmUrl.contains("alipay") && prmUrl.contains("platformapi/startApp")) {
                        // URLs containing alipay and platformapi/startApp open directly; on
                        // failure Chinese-language users get a snackbar and others are sent to
                        // DefineUrl.alipayMarketUrl.
                        try {
                            Intent aliPayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(prmUrl));
                            context.startActivity(aliPayIntent);
                        } catch (Exception e) {
                            if (Language.CHINA == LotteApplication.currentLanguage) {
                                AppUtils.showSnackbar(context, "您尚未安装支付宝APP。请安装后使用。");
                            } else {
                                try {
                                    Uri uri = Uri.parse(DefineUrl.alipayMarketUrl);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    context.startActivity(intent);
                                } catch (Exception e2) {
                                    Logger.error(pageTag, e.getMessage());
                                }
                            }
                        }

                        return true;
                    }

                    if (prmUrl.startsWith("intent://")) {
                        try {
                            Intent intent = Intent.parseUri(prmUrl, Intent.URI_INTENT_SCHEME);
                            restrictToBrowsable(intent);
                            String packageName = intent.getPackage();

                            if (packageName != null) {

                                if (context.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
                                    getContext().startActivity(intent);
                                } else {
                                    Intent mIntent = new Intent(Intent.ACTION_VIEW);
                                    mIntent.setData(Uri.parse("market://details?id=" + packageName));
                                    getContext().startActivity(mIntent);
                                }
                            }

                            return true;
                        } catch (Exception e) {
                            Logger.error(pageTag, e.getMessage());
                        }
                    }

                    return super.shouldOverrideUrlLoading(view, request);
                }

                // Own-host and handler URLs land here. Unless they carry sch=lottedutyfree,
                // kftc-bankpay launches its app, intent: prefixes open after the prefix is
                // stripped, and ordinary pages load in the WebView after the bar is adjusted.
                if (!prmUrl.contains("sch=lottedutyfree") && !prmUrl.contains("sch=lottedutyfrees")) {
                    if (prmUrl.contains("kftc-bankpay://")) {
                        try {
                            Uri uri = Uri.parse(Intent.parseUri(prmUrl, Intent.URI_INTENT_SCHEME).getDataString());
                            Intent run = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(run);
                        } catch (ActivityNotFoundException | URISyntaxException e) {
                            Uri uri = Uri.parse("market://details?id=com.kftc.bankpay.android");
                            Intent run = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(run);
                        }

                        return true;
                    }

                    if (!prmUrl.startsWith("intent:") && !prmUrl.startsWith("Intent:")) {
                        if (!prmUrl.contains("lottedfs://call?")) {
                            // Revisiting the URL last hidden by hiddenActionbarOnCurrentURL keeps
                            // the bar hidden; VIP coupon, lpot coupon and new-order pages hide it
                            // too, and any other page resets keepState and shows the bar.
                            if (lastUrl.equals(prmUrl)) {
                                hideActionBtn(true);
                            } else if (!prmUrl.contains("vipClubMyCoupon")
                                    && !prmUrl.contains("lpotCouponList")
                                    && !prmUrl.contains("newOrder")) {
                                keepState = false;
                                setBottomBarVisible(false);
                            } else {
                                hideActionBtn(true);
                            }
                        }
                        return false;
                    }

                    // Position of package= kept for the fallback message if the stripped URL
                    // cannot be opened.
                    int caseindex = prmUrl.indexOf("package=");
                    try {
                        if (prmUrl.contains("intent:")) {
                            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(prmUrl.replace("intent:", ""))));
                        } else if (prmUrl.contains("Intent:")) {
                            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(prmUrl.replace("Intent:", ""))));
                        }
                    } catch (ActivityNotFoundException e) {
                        String strMsg = "";

                        // ';end' 가 없으면 url 끝까지를 패키지명으로 본다
                        int lastPos = prmUrl.indexOf(";end");
                        // With ;package=com.example.app;end the start is the index of package=
                        // plus its 8 characters and the end is the index of ;end, so packageName
                        // becomes com.example.app.
                        String packageName = prmUrl.substring(caseindex + 8, lastPos < 0 ? prmUrl.length() : lastPos);

                        // The two link schemes checked here get fixed package names and specific
                        // messages, other schemes a generic install message; without package= the
                        // message stays empty.
                        if (caseindex > 0) {
                            // app scheme 에 따라 packageName 및 추가 앱 설치 메세지 다르게 출력
                            if (prmUrl.contains("kakaolink://")) {
                                packageName.replace(";launchFlags=0x14008000", "");
                                packageName = "com.kakao.talk";
                                strMsg = "카카오톡 앱이 설치되어 있지 않습니다. 설치 후 다시 이용해 주세요.";
                            } else if (prmUrl.contains("storylink://")) {
                                packageName = "com.kakao.story";
                                strMsg = "카카오스토리 앱이 설치되어 있지 않습니다. 설치 후 다시 이용해 주세요.";
                            } else {
                                strMsg = "앱이 설치되어 있지 않습니다. 설치 후 다시 이용해 주세요.";
                            }
                        }

                        Logger.info("LDF_INFO", "packageName : " + packageName);

                        AppUtils.showSnackbar(context, strMsg);
                    }
                    return true;
                }

                // Own-host URLs carrying sch=lottedutyfree are handed to the system as a VIEW
                // intent instead of loading; a missing handler is only reported.
                Uri uriLotte = Uri.parse(prmUrl);
                Intent intentLotte = new Intent(Intent.ACTION_VIEW, uriLotte);
                try {
                    context.startActivity(intentLotte);
                } catch (ActivityNotFoundException e) {
                    CrashReporter.reportException(e);
                }

                return true;
            }

            // 웹 -> 앱 호출 : lottedfs://call?class=...&method=...&callbackId=...&params=...
            String callerUrl = view.getUrl();
            // Bridge calls are ignored when the current page is an http page outside the app's
            // internal domains; a null caller URL passes.
            if (callerUrl != null && DefineUrl.isHttpUrl(callerUrl) && !DefineUrl.isInternalUrl(context, callerUrl)) {
                return true;
            }
            UrlParseItem item = new UrlParseItem(prmUrl);
            Logger.d("LDF_WEB", "url: " + prmUrl + "\n│ class: " + item.getClas() + "\n│ method: " + item.getMethod(), true);

            // DeviceResource calls skip the class-specific handlers and go straight to the method
            // dispatch further down; ConfigManager methods that do not return here also reach that
            // dispatch, which matches method names only.
            if (!"DeviceResource".equals(item.getClas())) {
                if ("ConfigManager".equals(item.getClas())) {

                    // nativeBack mirrors handleBackPress without the drawer checks: history back
                    // with the talkWindow rewrite, else 20005 refresh when params.refresh is true,
                    // else action 20000.
                    if ("nativeBack".equals(item.getMethod())) {
                        if (mainWebView.canGoBack()) {
                            keepState = false;
                            actionBtnStopped = false;
                            if (currentPageUrl.indexOf("talkWindow") > -1) {
                                String talkUrl = currentPageUrl.replace("talkWindow", "");
                                if(isWebViewAlive()) {
                                    mainWebView.loadUrl(talkUrl + "csSubMain");
                                }
                                return true;
                            }
                            mainWebView.goBack();

                        } else if (item.getParamsObj().optBoolean("refresh")) {
                            if (listener != null) {
                                listener.onRequest(20005, "refresh");
                            }
                        } else {
                            if (listener != null) {
                                listener.onAction(20000);
                            }
                        }
                    } else if ("nativeClose".equals(item.getMethod())) {
                        if (listener != null) {
                            listener.onAction(20018);
                        }
                    }

                    // This and the following method checks are separate ifs, so after a match the
                    // remaining names are still compared and the call may continue to the method
                    // dispatch.
                    if ("showNativeHome".equals(item.getMethod())) {
                        if (listener != null) {
                            listener.onAction(20001);
                        }
                    }

                    if ("showNativeSearch".equals(item.getMethod())) {
                        if (listener != null) {
                            listener.onAction(20002);
                        }
                    }

                    if ("showNativeBrandSearch".equals(item.getMethod())) {
                        if (listener != null) {
                            listener.onAction(20002);
                        }
                    }

                    // showNativeLNB: ranking and sale without anchor go to fixed paths through
                    // 11018, sale with an anchor goes to 11023, and benefit goes to 11024 with its
                    // anchor, possibly empty; any other value does nothing, and the call is always
                    // consumed.
                    if ("showNativeLNB".equalsIgnoreCase(item.getMethod())) {

                        String lnbType = item.getParamsObj().optString("url");
                        if (!TextUtils.isEmpty(lnbType)) {
                            if ("ranking".equalsIgnoreCase(lnbType)) { // 랭킹으로 이동
                                if (listener != null) {
                                    listener.onRequest(11018, "/shopmain/rankingTrending/main");
                                }

                            } else if ("sale".equalsIgnoreCase(lnbType)) { // 행사로 이동
                                Logger.info("testtest","lnbType = "+lnbType);
                                String anchor = item.getParamsObj().optString("anchor");
                                Logger.info("testtest","anchor = "+anchor);
                                if (TextUtils.isEmpty(anchor)) {
                                    if (listener != null) {
                                        listener.onRequest(11018, "/onSalePan/index");
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onRequest(11023, anchor);
                                    }
                                }
                            } else if ("benefit".equalsIgnoreCase(lnbType)) { // 혜택으로 이동

                                String anchor = "";
                                try {
                                    anchor = item.getParamsObj().optString("anchor");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Logger.info("showNativeLNB", "lnbType :" + lnbType + ", anchor : " + anchor);
                                if (listener != null) {
                                    listener.onRequest(11024, anchor);
                                }
                            }
                        }
                        return true;
                    }

                    // Forwards the url as 11026 only when it is present; the call then continues
                    // to the method dispatch below.
                    if ("refreshNativeLNB".equalsIgnoreCase(item.getMethod())) {
                        String lnbUrl = item.getParamsObj().optString("url");
                        if (!TextUtils.isEmpty(lnbUrl) && listener != null) {
                            listener.onRequest(11026, lnbUrl);
                        }
                    }

                    if ("showNativeCategory".equals(item.getMethod())) {
                        if (listener != null) {
                            listener.onAction(20004);
                        }
                    }

                    if ("kakaoSyncApp".equals(item.getMethod())) {
                        if (listener != null) {
                            listener.onRequest(20010, item.getCallbackId());
                        }
                    }

                    if ("faceBookSyncApp".equals(item.getMethod())) {
                        if (listener != null) {
                            listener.onRequest(20020, item.getCallbackId());
                        }
                    }


                    if ("hideNativeLoading".equals(item.getMethod())) {
                        if (listener != null) {
                            listener.onAction(99999);
                        }
                    }

                    if ("snsShareInfo".equals(item.getMethod())) {
                        JSONObject snsShareInfo = item.getParamsObj();
                        // Consumed here only when params parsed to an object; otherwise the call
                        // continues below.
                        if (snsShareInfo != null) {
                            if (listener != null) {
                                listener.onRequest(20013, snsShareInfo);
                            }

                            return true;
                        }
                    }


                    if ("showNativeSetting".equalsIgnoreCase(item.getMethod())) {
                        if (listener != null) {
                            listener.onAction(20015);
                        }
                    }

                    // Answers at once, with success equal to whether Wi-Fi is connected and an
                    // empty data object.
                    if ("isWifi".equalsIgnoreCase(item.getMethod())) {
                        final String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(AppUtils.isWifiConnected(context), new JSONObject()), item.getCallbackId());
                        Logger.d("LDF_WEB", "loadUrl: " + js, true);

                        if(isWebViewAlive()) {
                            mainWebView.loadUrl(js);
                        }

                        return true;
                    }
                    // Trims the activity stack to the latest entry, marks main ready and tells the
                    // beacon login listener the user is logged in.
                    if ("setVipMember".equalsIgnoreCase(item.getMethod())) {
                        ActivityStack.getInstance().keepOnlyLatest();

                        LotteApplication.getInstance().setMainReady(true);

                        if (BeaconManager.Companion.getLoginListener() != null) {
                            BeaconManager.Companion.getLoginListener().onStateChanged(true);
                        }
                    }


                    // Without a callback id the call is not handled here and continues to the
                    // method dispatch.
                    if ("getSmsRetriever".equalsIgnoreCase(item.getMethod()) && !TextUtils.isEmpty(item.getCallbackId())) {
                        if (listener != null) {
                            listener.onRequest(20017, item.getCallbackId());
                        }
                        return true;
                    }

                    // A url equal to the last opened one makes this return false instead of
                    // opening it again; otherwise it goes up as 9998 and is remembered so an
                    // immediate repeat is dropped.
                    if ("openNewWebView".equalsIgnoreCase(item.getMethod())) {
                        if (DefineUrl.tempUrl.equalsIgnoreCase(item.getParamsObj().optString("url"))) return false;
                        if (listener != null) {
                            listener.onRequest(9998, item.getParamsObj().optString("url"));
                        }
                        //같은 페이지 더블 호출 경우 차단
                        DefineUrl.tempUrl = item.getParamsObj().optString("url");
                        return true;
                    }

                    if ("openVRWebView".equalsIgnoreCase(item.getMethod())) {

                        LinkMover.openUrl(context, item.getParamsObj().optString("url"));

                    }

                    // Reloads the WebView through the application and consumes the call.
                    if ("setCertAge".equalsIgnoreCase(item.getMethod())) {
                        LotteApplication.getInstance().reloadWebView(false);
                        return true;
                    }

                    // Answers with the stored agreement state and, when it is Y, also sends 12001
                    // with the callback id.
                    if ("checkDeliveryAgreeYn".equalsIgnoreCase(item.getMethod())) {
                        sendBeaconAgreeStatus(item);

                        if ("Y".equalsIgnoreCase(AppUtils.getDeviceInfoString(context, "deviceinfo_beacon_term_agree"))) {
                            if (listener != null) {
                                listener.onRequest(12001, item.getCallbackId());
                            }
                        }

                        return true;
                    }

                    // Params are URL-decoded before JSON parsing, so %7B%22agreeYn%22%3A%22Y%22%7D
                    // becomes {"agreeYn":"Y"}; Y stores Y and sends 12001, anything else stores N,
                    // then the status reply and 20021 with the value follow. A decode or parse
                    // error skips all of it.
                    if ("setDeliveryAgreeYn".equalsIgnoreCase(item.getMethod())) {
                        try {
                            final String decodeData = URLDecoder.decode(item.getParams(), "UTF-8");
                            String agreeYN = new JSONObject(decodeData).optString("agreeYn");

                            if ("Y".equalsIgnoreCase(agreeYN)) {
                                AppUtils.putDeviceInfoString(context, "deviceinfo_beacon_term_agree", "Y");
                                if (listener != null) {
                                    listener.onRequest(12001, item.getCallbackId());
                                }
                            } else {
                                AppUtils.putDeviceInfoString(context, "deviceinfo_beacon_term_agree", "N");
                            }

                            sendBeaconAgreeStatus(item);
                            if (listener != null) {
                                listener.onRequest(20021, agreeYN);
                            }
                        } catch (Exception e) {
                            Logger.d("LDF_WEB", e.getMessage(), true);
                        }

                        return true;
                    }

                    // useYn Y stores agreement and sends 12001; anything else stores N and stops
                    // beacon monitoring. No reply script is sent.
                    if ("setBeacon".equalsIgnoreCase(item.getMethod())) {
                        try {
                            final String decodeData = URLDecoder.decode(item.getParams(), "UTF-8");
                            if ("Y".equalsIgnoreCase(new JSONObject(decodeData).optString("useYn"))) {
                                AppUtils.putDeviceInfoString(context, "deviceinfo_beacon_term_agree", "Y");
                                if (listener != null) {
                                    listener.onRequest(12001, item.getCallbackId());
                                }

                            } else {
                                AppUtils.putDeviceInfoString(context, "deviceinfo_beacon_term_agree", "N");
                                BeaconMonitor.Companion.getInstance().stopMonitoring();

                            }
                        } catch (Exception e) {
                            Logger.d("LDF_WEB", e.getMessage(), true);

                        }

                        return true;
                    }

                    // Success means the beacon monitor has a non-empty distrCd; the reply goes
                    // out, then 12001 is sent in any case.
                    if ("setDistrCd".equalsIgnoreCase(item.getMethod())) {
                        String distCd = BeaconMonitor.Companion.getInstance().getDistrCd();
                        boolean isSuccess = !distCd.isEmpty();

                        JSONObject data = new JSONObject();
                        try {
                            data.put("distrCd", distCd);
                        } catch (JSONException e) {
                            CrashReporter.reportException(e);
                        }

                        final String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(isSuccess, data), item.getCallbackId());
                        Logger.d("LDF_WEB", "loadUrl: " + js, true);

                        if(isWebViewAlive()) {
                            mainWebView.loadUrl(js);
                        }

                        if (listener != null) {
                            listener.onRequest(12001, item.getCallbackId());
                        }
                    }

                    if ("setFocus".equals(item.getMethod())) {
                        if (listener != null) {
                            listener.onRequest(20022, item);
                        }
                    }


                } else {

                    // PopupManager calls are always consumed: showPopup opens a popup dialog for a
                    // non-empty url when AppUtils.isPopupAllowed allows it, and closePopup sends
                    // action 20000 rather than closing the drawer popup.
                    if ("PopupManager".equals(item.getClas())) {
                        if ("showPopup".equals(item.getMethod())) {

                            String url = item.getParamsObj().optString("url");
                            String title = item.getParamsObj().optString("popupTitleName");

                            if (!TextUtils.isEmpty(url)) {

                                if (AppConstants.isCacheEnabled) {
                                    Toast.makeText(context, "[Web]\nPopupManager showPopup -> " + url, Toast.LENGTH_SHORT).show();

                                }

                                if (AppUtils.isPopupAllowed(context)) {
                                    new PopupWebViewDialog(context, url, title).show();
                                }
                            }
                        } else if ("closePopup".equals(item.getMethod())) {
                            if (listener != null) {
                                listener.onAction(20000);
                            }
                        }
                        return true;

                    }
                    // MmpManager calls with params go up whole as 20023; without params they fall
                    // through to the method dispatch.
                    if ("MmpManager".equalsIgnoreCase(item.getClas()) && item.getParamsObj() != null) {
                        if (listener != null) {
                            listener.onRequest(20023, item);
                        }
                        return true;
                    }
                }
            }


            // Method dispatch shared by every call that reaches here, whatever its class; OCR and
            // QR requests first check for a camera and are consumed without a reply when there is
            // none.
            if ("getOCRData".equals(item.getMethod())) {
                if (!AppUtils.hasCamera(context)) {
                    Logger.d("LDF_WEB", "no camera", true);
                    return true;
                }
                handleIdentityType(item);
            } else if ("getOCRNFCData".equals(item.getMethod())) {
                if (!AppUtils.hasCamera(context)) {
                    Logger.d("LDF_WEB", "no camera", true);
                    return true;
                }
                handleAuthRequest(item);
            } else if ("getDeviceImage".equals(item.getMethod())) {
                handleCameraOrAlbum(item);
            } else if ("executeRecoder".equals(item.getMethod())) {
                if (listener != null) {
                    listener.onRequest(10006, item.getCallbackId());
                }
            } else if ("requestSpeechRecognition".equals(item.getMethod())) {
                if (listener != null) {
                    listener.onRequest(10011, item);
                }
            } else if ("showQRReader".equals(item.getMethod())) {
                if (!AppUtils.hasCamera(context)) {
                    Logger.d("LDF_WEB", "no camera", true);
                    return true;
                }
                // Type barcode selects 10022; anything else, including an empty type, 10021.
                String qrtype = item.getParamsObj().optString("type");
                if (!TextUtils.isEmpty(qrtype) && "barcode".equals(qrtype)) {
                    if (listener != null) {
                        listener.onRequest(10022, item.getCallbackId());
                    }
                } else {
                    if (listener != null) {
                        listener.onRequest(10021, item.getCallbackId());
                    }
                }
            } else if ("playAudio".equals(item.getMethod())) {
                playAudioFromParams(item);
            } else if ("showSideMenu".equals(item.getMethod())) {
                toggleSideMenu(item);
            } else if ("getPermission".equals(item.getMethod())) {
                sendPermissionStatus(item);
            } else if ("setPermission".equals(item.getMethod())) {
                requestPermission(item);
            } else if (!"setPush".equals(item.getMethod())) {
                if ("showPaymentPopup".equals(item.getMethod())) {

                    // Kept so the later popup close (request 10033) can answer this call.
                    lastCallbackId = item.getCallbackId();

                    openPopupWebView(item);
                    try {
                        // Without a non-empty open param the payment loading view shows; with one
                        // it is hidden. A JSON error leaves it unchanged.
                        if (!item.getParamsObj().has("open") || TextUtils.isEmpty(item.getParamsObj().getString("open"))) {
                            findViewById(R.id.paymentLoading).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.paymentLoading).setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                    }

                } else if (!"showPaymentLoading".equalsIgnoreCase(item.getMethod())) {
                    // Reached only for methods other than showPaymentLoading, which is consumed
                    // with no action.
                    if ("closePopup".equals(item.getMethod())) {
                        closePopup();
                    } else if ("setCartCount".equals(item.getMethod())) {
                        handleSetCartCount(item);
                    } else if ("weChatLogin".equals(item.getMethod())) {
                        if (listener != null) {
                            listener.onRequest(10025, item.getCallbackId());
                        }
                    } else if ("getIsFirstAppInstall".equals(item.getMethod())) {
                        sendFirstInstallResult(item);
                    } else if ("hiddenActionbarOnCurrentURL".equals(item.getMethod())) {
                        hideActionBarForUrl(item);
                    } else if ("setLocale".equals(item.getMethod())) { // 언어설정
                        changeLocale(item);
                    } else if ("setLogin".equals(item.getMethod())) {
                        // Login and logout also pass the new state to the beacon login listener
                        // when one is set.
                        loginFromParams(item);
                        if (BeaconManager.Companion.getLoginListener() != null) {
                            BeaconManager.Companion.getLoginListener().onStateChanged(true);
                        }
                    } else if ("setLogout".equals(item.getMethod())) {
                        logoutFromParams(item);
                        if (BeaconManager.Companion.getLoginListener() != null) {
                            BeaconManager.Companion.getLoginListener().onStateChanged(false);
                        }
                    } else if ("getUUID".equals(item.getMethod())) {
                        sendUuidResult(item);
                    } else if ("setDepartmentAirport".equals(item.getMethod())) {
                        setLocationFromParams(item);
                    } else if (!"openURL".equals(item.getMethod()) && !"showLpotPopup".equals(item.getMethod())) {
                        // openURL and showLpotPopup skip this chain and use the final else branch,
                        // which opens params.url outside the WebView.
                        if ("showAlwaysActionbarOnCurrentURL".equals(item.getMethod())) {
                            showActionBarForUrl(item);
                        } else if ("getStoreRoadmap".equals(item.getMethod())) {
                            requestLocationSetting(item);
                        } else if ("getCheckFingerPrintDevice".equals(item.getMethod())) {
                            sendBiometricResult(item);
                        } else if ("getFingerPrintResult".equals(item.getMethod())) {
                            startCipherAuth(item);
                        } else if ("openURLEncode".equals(item.getMethod())) {
                            // The params JSON is taken by removing a fixed prefix that includes
                            // callbackId openURL1; a URL with any other prefix leaves unparsable
                            // text, so nothing opens and only the success reply is sent.
                            String paramsStr = prmUrl.replace("lottedfs://call?class=ConfigManager&method=openURLEncode&callbackId=openURL1&params=", "");
                            String encodedUrl = "";
                            try {
                                JSONObject object = new JSONObject(paramsStr);
                                if (object.has("url")) {
                                    encodedUrl = object.get("url").toString();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (!TextUtils.isEmpty(encodedUrl)) {
                                try {
                                    Logger.d("LDF_WEB", "url : " + encodedUrl, true);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(encodedUrl));
                                    // If no app opens the URL, the call ends without a reply.
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    return true;
                                }
                            }

                            String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(true, new JSONObject()), item.getCallbackId());
                            Logger.d("LDF_WEB", "loadUrl: " + js, true);
                            if(isWebViewAlive()) {
                                mainWebView.loadUrl(js);
                            }
                        } else if ("callUnionPayInApp".equals(item.getMethod())) {
                            if (listener != null) {
                                listener.onRequest(10037, item);
                            }
                        } else if ("callSmilePayInapp".equalsIgnoreCase(item.getMethod())) {
                            // Kept so a later popup close (request 10033) can answer this call.
                            lastCallbackId = item.getCallbackId();

                            if (listener != null) {
                                listener.onRequest(10039, item);
                            }
                        } else if (!"callAlipayInApp".equalsIgnoreCase(item.getMethod())
                                && "BranchLocation".equalsIgnoreCase(item.getMethod())) {
                            // callAlipayInApp is consumed with no action; BranchLocation asks the
                            // location controller to mark selBrchNo, and onResult later answers
                            // with callback id branchLocation1.
                            String markedBranchNumber = item.getParamsObj().optString("selBrchNo");

                            if (offlineProduct != null && !TextUtils.isEmpty(markedBranchNumber)) {
                                offlineProduct.setBranch(markedBranchNumber, WebMainView.this);
                            }
                        }
                    } else {
                        // For openURL and showLpotPopup, params.url opens outside the WebView,
                        // with two share formats rewritten first.
                        String openUrl = item.getParamsObj().optString("url");

                        Logger.d("LDF_WEB", "url : " + openUrl, true);

                        try {
                            String shareUrl = "";
                            String[] snsShareArr;

                            // For the share URL checked here the part after url= goes through
                            // encodeShareUrl, so a target of a&title=b keeps &title= readable
                            // while the rest is encoded.
                            if (openUrl.contains("sns.qzone.qq.com/cgi-bin/qzshare/cgi_qzshare_onekey")
                                    && (snsShareArr = openUrl.split("url=")).length > 1) {
                                String encUrl = encodeShareUrl(snsShareArr[1]);

                                shareUrl = snsShareArr[0] + "url=" + encUrl;
                            }

                            // For the share page with title=, only the title up to &pic= is
                            // encoded: title=hello world&pic=p becomes title=hello%20world&pic=p.
                            if (openUrl.contains("service.weibo.com/share/share.php")) {
                                String[] weiboShareArr = openUrl.split("title=");

                                if (weiboShareArr.length > 1) {
                                    String[] weiboShareArr2 = weiboShareArr[1].split("&pic=");

                                    if (weiboShareArr2.length > 1) {
                                        String encUrl = Uri.encode(weiboShareArr2[0]);

                                        shareUrl = weiboShareArr[0] + "title=" + encUrl + "&pic=" + weiboShareArr2[1];
                                    }
                                }
                            }

                            // Messaging share: everything after the fixed prefix, with every ?
                            // removed, is form-encoded (spaces become +) and reopened under the
                            // same prefix; the app opens when installed, otherwise its store page.
                            if (openUrl.contains("http://line.me/R/msg/text/")) {
                                String lineShare = "";
                                String[] lineShareArr = openUrl.split("http://line.me/R/msg/text/", 2);
                                if (lineShareArr.length > 1) {
                                    lineShare = lineShareArr[1].replace("?", "");
                                }

                                if (!lineShare.isEmpty()) {
                                    Logger.debug("라인공유 snsShare = " + lineShare);
                                    String lineShareUrl = "http://line.me/R/msg/text/" + URLEncoder.encode(lineShare, "UTF-8");

                                    if (getLaunchIntentForPackage2("jp.naver.line.android") != null) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lineShareUrl));
                                        getContext().startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "jp.naver.line.android"));
                                        getContext().startActivity(intent);
                                    }

                                    return true;
                                }
                            }

                            // With no rewrite applied the url is percent-decoded before opening; a
                            // rewritten URL opens as built.
                            Uri uri = Uri.parse(TextUtils.isEmpty(shareUrl) ? Uri.decode(openUrl) : shareUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException | UnsupportedEncodingException e) {

                            // A missing app or an encoding failure ends the call without a reply.
                            return true;
                        }

                        // Sent only after a successful launch.
                        String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(true, new JSONObject()), item.getCallbackId());
                        Logger.d("LDF_WEB", "loadUrl: " + js, true);
                        if(isWebViewAlive()) {
                            mainWebView.loadUrl(js);
                        }
                    }
                }
            }

            // Any bridge call not returned earlier is consumed here, so the only bridge URL ever
            // left to the WebView is the repeated openNewWebView case.
            return true;
        }
    }

    /**
     * One instance per WebView, created in setupWebView; shows page alerts and confirms as native
     * dialogs and forwards permission and file-chooser requests to chromeClientCallback.
     */
    public class WebChromeHandler extends WebChromeClient {

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A new 10x10 ARGB bitmap, transparent when created, serves as the default poster for
            // every video.
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }

        /**
         * Returning true tells the WebView the app answers the alert, so each path must confirm or
         * cancel result or the page's script stays blocked; a missing context or finishing
         * activity cancels at once.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            Logger.d("LDF_WEB", "isFinishing() : " + (context != null && ((Activity)context).isFinishing()), true);
            Logger.d("LDF_WEB", "onJsAlert message : " + message, true);

            if (context == null) {

                if (result != null) {
                    result.cancel();
                }

            } else {
                if (!((Activity) context).isFinishing()) {

                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setMessage(message)
                            .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (result != null) {
                                        result.confirm();
                                    }

                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    if (result != null) {
                                        result.cancel();
                                    }
                                }
                            }).create();

                    alertDialog.show();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (result != null) {
                                result.cancel();
                            }
                        }
                    });
                } else {

                    if (result != null) {
                        result.cancel();
                    }
                }
            }
            return true;
        }

        /**
         * Same contract as onJsAlert: each path confirms or cancels result, and a missing context
         * or finishing activity cancels at once.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, final String message, final JsResult result) {
            Logger.d("LDF_WEB", "onJsAlert onJsConfirm : " + message, true);

            if (context == null) {

                if (result != null) {
                    result.cancel();
                }

            } else {
                if (!((Activity) context).isFinishing()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setTitle("")
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // One specific cancel question, asked while MySubWebActivity
                                    // is resumed and the page URL lacks the current language's
                                    // domain suffix, also steps the main WebView back before
                                    // confirming.
                                    if (message.contains("진행을 취소하시겠습니까?") && ActivityLifecycleTracker.getInstance().getResumedActivity() instanceof MySubWebActivity) {
                                        if (!mainWebView.getUrl().contains(LotteApplication.currentLanguage.getDomainSuffix())) {
                                            if (mainWebView.canGoBack()) {
                                                mainWebView.goBack();
                                            }
                                        }
                                    }
                                    if (result != null) {
                                        result.confirm();
                                    }
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (result != null) {
                                        result.cancel();
                                    }
                                }
                            }).create();

                    alertDialog.show();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (result != null) {
                                result.cancel();
                            }
                        }
                    });
                } else {
                    result.cancel();
                }
            }
            return true;
        }

        /**
         * Prompts keep the default WebView handling; only the message is logged.
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Logger.d("LDF_WEB", "onJsAlert onJsPrompt : " + message, true);

            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * The default handling runs first, then the request goes to the callback when one is set.
         */
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            super.onPermissionRequest(request);
            if (chromeClientCallback != null) {
                chromeClientCallback.onPermissionRequest(request);
            }
        }

        /**
         * Passes 99999 once progress reaches 90 percent, or 66 on the recommendation ranking URL
         * checked here; at 70 percent only that ranking page triggers it. Each later progress step
         * above the threshold sends it again.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);

            if(listener == null) return;

            if (view.getUrl() == null) return;
            String url = view.getUrl();
            boolean isBranchUrl = url.contains("/shopmain/rankingTrending/recomRanking?recommRnkSn=");
            if (progress >= (isBranchUrl ? 66 : 90)) {
                listener.onAction(99999);
            }
        }

        /**
         * Returns true only when the callback takes the request and with it filePathCallback;
         * false tells the WebView no chooser was opened.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            if (chromeClientCallback != null) {
                chromeClientCallback.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                return true;
            }

            return false;
        }

        /**
         * Returning true consumes console messages so the WebView does not log them itself.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return true;
        }

    } // WebChromeHandler

    // endregion

    /*  ****************************************
     *   Audio
     **************************************** */

    private void setupWebView(WebView webView) {
        // Shared by all three WebViews: each gets a new WebChromeHandler, WebViewHelper's settings
        // and the analytics and AppBridge JavaScript interfaces built with this context.
        webView.setWebChromeClient(new WebChromeHandler());
        WebViewHelper.setup(webView);

        // Javascript 인터페이스 추가
        webView.addJavascriptInterface(new AnalyticsWebInterface(context), "AnalyticsWebInterface");
        webView.addJavascriptInterface(new AppBridge(context), "AppBridge");
    }

    /**
     * Plays from the given local path when that file exists, then from a copy in appStorageDir
     * named after the download URL's last segment, and otherwise stores the URL and sends 11011 so
     * the download starts when onFlagChanged gets 11011 back. A download URL ending a/b/clip.wav
     * gives fileName clip.wav.
     */
    private void playAudio(String downloadUrl, String playUrl) {
        Logger.info("audio_test", "downloadUrl : " + downloadUrl + "localPath, : " + playUrl);

        fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);

        String downloadFilePath = AppConstants.appStorageDir + "/" + fileName;

        if (new File(playUrl).exists()) {
            Logger.d("LDF_WEB", "PLAY_AUDIO : 로컬 파일 있음", true);
            openAudioFile(playUrl);
        } else if (new File(downloadFilePath).exists()) {
            Logger.d("LDF_WEB", "PLAY_AUDIO : 디폴트 폴더에 파일 있음", true);
            openAudioFile(downloadFilePath);
        } else {                                            // 다운로드 시작
            pendingDownloadUrl = downloadUrl;
            Logger.d("LDF_WEB", "PLAY_AUDIO : 파일 없어서 다운로드 함: " + downloadUrl,true);
            if (listener != null) {
                listener.onAction(11011);
            }
        }
    }

    /**
     * 11011 starts the pending download; the bytes arrive in onResponse and errors in
     * onRequestError.
     */
    @Override
    public void onFlagChanged(int aMode, boolean isTest) {
        super.onFlagChanged(aMode, isTest);
        if (aMode == 11011) {

            requestUrl(pendingDownloadUrl);

        }
    }

    @Override
    public void onRequestError(String error) {
        super.onRequestError(error);
        Logger.d("LDF_WEB", "file download : fail /n " + error, true);
    }

    /**
     * Saves the downloaded bytes under fileName through the inherited saveToFile and opens the
     * saved path in an audio player.
     */
    @Override
    public void onResponse(byte[] response) {
        super.onResponse(response);

        String path = saveToFile(response, fileName, context);
        openAudioFile(path);

    }

    /**
     * 11013 carries a permission result: the permission maps to camera, location, storage or mic,
     * empty for others, and the page gets a reply whether or not it was granted; a granted
     * location permission also checks that both gps and network providers are on.
     */
    @Override
    public void onDetailChanged(int aMode, boolean isTest, String permission, String callbackId) {
        super.onDetailChanged(aMode, isTest, permission, callbackId);

        if (aMode == 11013) { // 퍼미션이 확인됐으니 결과와 상관없이 웹으로 콜백 준다
            Logger.d("LDF_WEB", "getPermissinResult isGranted : " + isTest, true);

            String type;
            String javascript;

            if ("android.permission.CAMERA".equals(permission)) {
                type = "camera";
            } else if ("android.permission.ACCESS_FINE_LOCATION".equals(permission)) {
                type = "location";
            } else if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
                type = "storage";
            } else if ("android.permission.RECORD_AUDIO".equals(permission)) {
                type = "mic";
            } else {
                type = "";
            }

            if(isTest && "location".equals(type)) {
                String gps = Settings.Secure.getString(context.getContentResolver(), "location_providers_allowed");

                // Both gps and network must appear in the allowed providers: gps,network passes,
                // while network alone shows the settings dialog.
                if (gps.matches(".*gps.*") && gps.matches(".*network.*")) {
                    if ("callbackStoreRoadmap".equals(callbackId)) {
                        if (listener != null) {
                            listener.onAction(10034);
                        }
                    }
                } else { // gps 설정이 안된 상태
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(R.string.gps_info_message);
                    final String roadmapCallbackId = callbackId;
                    builder.setPositiveButton(R.string.gps_setting, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent gpsOptionsIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                            gpsOptionsIntent.addCategory("android.intent.category.DEFAULT");
                            // In the store roadmap flow the settings screen starts for a result
                            // with request code 10034.
                            if ("callbackStoreRoadmap".equals(roadmapCallbackId)) {
                                ((Activity) context).startActivityForResult(gpsOptionsIntent, 10034);
                            } else {
                                context.startActivity(gpsOptionsIntent);
                            }
                        }
                    });
                    builder.setNegativeButton(R.string.gps_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }

            // The roadmap flow's internal id is replaced by setPermission1 before the reply is
            // sent.
            if ("callbackStoreRoadmap".equals(callbackId)) {
                callbackId = "setPermission1";
            }

            JSONObject data = new JSONObject();
            boolean isSuccess = true;

            try {
                data.put("type", type);
                // Y when granted, N otherwise.
                data.put("result", isTest ? "Y" : "N");
            } catch (JSONException e) {
                CrashReporter.reportException(e);
                isSuccess = false;
            }

            javascript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(isSuccess, data), callbackId);
            Logger.d("LDF_WEB", "loadUrl: " + javascript, true);
            if(isWebViewAlive()) {
                mainWebView.loadUrl(javascript);
            }
        }
    }

    /**
     * Shares the file through the app's FileProvider authority with read and write grants and asks
     * any audio viewer to open it; failures, including a path outside the provider's configured
     * roots, are only printed.
     */
    private void openAudioFile(String prmPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        File file = new File(prmPath);

        try {
            int version = Build.VERSION.SDK_INT;

            intent.setDataAndType(FileProvider.getUriForFile(context, "com.renlavel.lottedutyfree.fileprovider", file), "audio/*");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            if (version >= Build.VERSION_CODES.Q) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // Android 10 이상
            }

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * localPath is read before downloadUrl, so a missing localPath leaves both empty once the
     * error is reported.
     */
    private void playAudioFromParams(UrlParseItem item) {
        String downloadUrl = "";
        String playUrl = "";

        try {
            playUrl = item.getParamsObj().getString("localPath");
            downloadUrl = item.getParamsObj().getString("downloadUrl");
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }

        playAudio(downloadUrl, playUrl);
    }

    // ---- 세팅창 언어 변경 ajax 콜백
    public void setChangeLocation(String prmLang) {
        Logger.d("LDF_WEB", "language_code : " + LotteApplication.currentLanguage.getLangCode() + " -> new language_code : " + prmLang, true);

        // 앱 데이터상의 언어와 변경된 코드가 다를때만 새로 셋팅해준다
        if (!LotteApplication.currentLanguage.getLangCode().equalsIgnoreCase(prmLang)) {
            needsReload = true;
            if (AppConstants.isCacheEnabled) {
                Toast.makeText(context, "언어가 변경되면 홈으로 이동되어야 한다.", Toast.LENGTH_SHORT).show();
            }

            // Only a different code, compared ignoring case, changes anything: current ko and new
            // KO do nothing, while en sets needsReload, replaces the global language with the
            // loosely matched Language, stores its code and applies it to the app.
            Language language = LotteApplication.currentLanguage = Language.fromLangCodeLoose(prmLang);

            AppUtils.putDeviceInfoString(context, "deviceinfo_language", language.getLangCode());

            AppUtils.setAppLanguage(context);

        }
    }

    /**
     * Runs the script in the current page with no result callback.
     */
    public void setEvaluateJavascript(String aJavascript) {
        if(isWebViewAlive()) {
            Logger.d("LDF_WEB", "evaluateJavascript: " + aJavascript, true);
            mainWebView.evaluateJavascript(aJavascript, null);
        }
    }

    public void setLoadUrl(String aUrl) {
        if(isWebViewAlive()) {
            Logger.d("LDF_WEB", "loadUrl: " + aUrl, true);
            mainWebView.loadUrl(aUrl);
        }
    }

    // region ############# view control ##############

    public WebView getWebViewMain() {
        return mainWebView;
    }

    // endregion
    // region ############# JS Interface (AL) ##############

    private void startCipherAuth(UrlParseItem item) {
        // Creates a new keystore key, then shows the biometric prompt with a cipher bound to it;
        // the page gets 05 on success, 04 after too many failures (which also shows the closable
        // dialog) and 06 when that dialog is cancelled. When initCipher returns false or key setup
        // throws, no reply is sent.
        try {
            initKeyStore();
            if (initCipher()) {

                ClosableDialog closableDialog = new ClosableDialog(context);
                fingerprintAuth = new BiometricAuthHelper(context, closableDialog, new BiometricAuthHelper.AuthListener() {
                    @Override
                    public void onSuccess() {
                        sendResultToWebAndLoad(item, "05");

                    }
                    @Override
                    public void onMaxFailures() {
                        sendResultToWebAndLoad(item, "04");

                        fingerprintAuth.cancelAuthentication();
                        if (!((Activity) context).isFinishing()) {
                            closableDialog.show();
                        }
                    }
                });
                fingerprintAuth.authenticate(cipher);

                // The cancel listener is attached after authentication starts; the dialog itself
                // is shown only from onMaxFailures.
                closableDialog.setOnCancelListener(dialog -> onAuthCancel(item, dialog));
            }
        } catch (RuntimeException e) {
            CrashReporter.reportException(e);
        }
    }

    private void onAuthCancel(UrlParseItem item,DialogInterface dialog) {
        sendResultToWebAndLoad(item, "06");

        fingerprintAuth.cancelAuthentication();
    }

    /**
     * Wraps the code as data.result in a result JSON and loads the callback script for the item's
     * callback id.
     */
    private void sendResultToWebAndLoad(UrlParseItem item,String result) {
        JSONObject data = new JSONObject();
        boolean isSuccess = true;
        try {
            data.put("result", result);
        } catch (JSONException e) {
            CrashReporter.reportException(e);
            isSuccess = false;
        }
        final String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(isSuccess, data), item.getCallbackId());
        Logger.d("LDF_WEB", "App -> Web : " + js, true);
        if(isWebViewAlive()) {
            mainWebView.loadUrl(js);
        }

    }

    /**
     * Maps canAuthenticate to a code: success 03, hardware unavailable or nothing enrolled 02, no
     * hardware 01, any other value an empty string; the reply counts as successful whatever the
     * code.
     */
    private void sendBiometricResult(UrlParseItem item) {
        BiometricManager biometricManager = BiometricManager.from(context);
        String biometricString;
        JSONObject data = new JSONObject();
        boolean isSuccess = true;
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                biometricString = "03";
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                biometricString = "02";
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                biometricString = "01";
                break;
            default:
                biometricString = "";
                break;
        }
        try {
            data.put("result", biometricString);
        } catch (JSONException e) {
            CrashReporter.reportException(e);
            isSuccess = false;
        }
        final String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(isSuccess, data), item.getCallbackId());

        Logger.info("생체인증로그인",js);

        Logger.d("LDF_WEB", "App -> Web : " + js, true);
        if(isWebViewAlive()) {
            mainWebView.loadUrl(js);
        }
    }

    /**
     * The application flag yields Y once and is then cleared, so only the first call after it is
     * set answers Y and later calls answer N.
     */
    private void sendFirstInstallResult(UrlParseItem item) {
        JSONObject data = new JSONObject();
        boolean isSuccess = false;

        if (LotteApplication.debugFlagO) {
            try {
                data.put("result", "Y");
                LotteApplication.debugFlagO = false;
                isSuccess = true;
            } catch (JSONException e) {
                CrashReporter.reportException(e);
            }
        } else {
            try {
                data.put("result", "N");
                isSuccess = true;
            } catch (JSONException e) {
                CrashReporter.reportException(e);
            }
        }
        final String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(isSuccess, data), item.getCallbackId());
        Logger.d("LDF_WEB", "App -> Web : " + js, true);
        if(isWebViewAlive()) {
            mainWebView.loadUrl(js);
        }
    }

    private void sendPermissionStatus(UrlParseItem item) {
        JSONObject data = getAllPermission();
        final String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(true, data), item.getCallbackId());
        Logger.d("LDF_WEB", "App -> Web : " + js, true);
        if(isWebViewAlive()) {
            mainWebView.loadUrl(js);
        }
    }

    /**
     * Builds the permission snapshot: push follows the build flag, marketing the stored mkt_yn (N
     * when empty or push is off), camera and mic the runtime grants, storage is Y from API 33 on,
     * and lpot, speech and location are fixed values.
     */
    private JSONObject getAllPermission() {
        String marketing;
        String push;

        if (AppConstants.isPushEnabled) {
            marketing = !TextUtils.isEmpty(AppUtils.getDeviceInfoString(context, "mkt_yn")) ? AppUtils.getDeviceInfoString(context, "mkt_yn") : "N";
            push = "Y";
        } else {
            marketing = "N";
            push = "N";
        }

        boolean isCameraGranted = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
        // Android 13 이상은 저장소 권한이 필요 없다
        boolean isStorageGranted = Build.VERSION.SDK_INT >= 33 || ContextCompat.checkSelfPermission(LotteApplication.getInstance(),
                "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        boolean isMicGranted = ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;

        JSONObject data = new JSONObject();
        try {
            data.put("push", push);
            data.put("marketing", marketing);
            data.put("lpot", "N");
            data.put("camera", isCameraGranted ? "Y" : "N");
            data.put("mic", isMicGranted ? "Y" : "N");
            data.put("speech", "H");
            data.put("storage", isStorageGranted ? "Y" : "N");
            data.put("location", "N");
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }
        return data;
    }

    /**
     * With location permission and both providers on, sends 10034; with providers off, offers the
     * location settings screen; without permission, asks the listener to request it, and the
     * result returns through onDetailChanged with this item's callback id.
     */
    private void requestLocationSetting(UrlParseItem item) {
        if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            String gps = Settings.Secure.getString(context.getContentResolver(), "location_providers_allowed");

            if (gps.matches(".*gps.*") && gps.matches(".*network.*")) {
                if (listener != null) {
                    listener.onAction(10034);
                }
            } else { // gps 설정이 안된 상태
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(R.string.gps_info_message);
                builder.setPositiveButton(R.string.gps_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent gpsOptionsIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        gpsOptionsIntent.addCategory("android.intent.category.DEFAULT");
                        ((Activity) context).startActivityForResult(gpsOptionsIntent, 10034);
                    }
                });
                builder.setNegativeButton(R.string.gps_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } else {
            if (listener != null) {
                listener.onEvent(11013, item.getCallbackId(), "android.permission.ACCESS_FINE_LOCATION", "Y");
            }
        }
    }

    /**
     * Answers with the device UUID from AppUtils, or a failed result if building the JSON throws.
     */
    private void sendUuidResult(UrlParseItem item) {
        JSONObject data = new JSONObject();
        boolean isSuccess = true;
        try {
            data.put("uuid", AppUtils.getDeviceUuid(context));
        } catch (JSONException e) {
            CrashReporter.reportException(e);
            isSuccess = false;
        }
        final String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(isSuccess, data), item.getCallbackId());
        Logger.d("LDF_WEB", "App -> Web : " + js, true);
        if(isWebViewAlive()) {
            mainWebView.loadUrl(js);
        }
    }

    /**
     * Hides and freezes the bar, stores the url as lastUrl and records its hash so back navigation
     * to it keeps the bar hidden; a missing url still hides the bar but records nothing.
     */
    private void hideActionBarForUrl(UrlParseItem item) {
        keepState = true;
        showActionBar = false;
        hideActionBtn(true);

        try {
            String url = lastUrl = item.getParamsObj().getString("url");
            actionbarStopUrl.put(UrlUtils.sha256OrNull(url), lastUrl);
        } catch (JSONException e) {
            Logger.warn("e = " +e);
        }


    }

    /**
     * Marks a login in progress, clears LNB data and sets main ready; loginPending makes the next
     * internal page reload the WebView. advgNtcRcvYn is copied into serverUrlPrefix and mktPopupYn
     * into deviceLanguageTag, each empty when absent.
     */
    private void loginFromParams(final UrlParseItem item) {

        LotteApplication.isLoadingFlagI = true;
        DataManager.INSTANCE.clearLnbData();
        LotteApplication.getInstance().setMainReady(true);
        loginPending = true;

        try {
            Logger.d("LDF_WEB", "회원번호 : " + item.getParamsObj().getString("mbrNo"), true);
        } catch (JSONException e) {
            Logger.d("LDF_WEB", "urlSetLogin Exception : " + e.toString(), true);
        }

        LotteApplication.serverUrlPrefix = item.getParamsObj().optString("advgNtcRcvYn");
        LotteApplication.deviceLanguageTag = item.getParamsObj().optString("mktPopupYn");

        Logger.info("mktPopupYn","일반웹뷰 setLogin() mktPopupYn : "+LotteApplication.deviceLanguageTag);

        // The reply waits one second and is dropped if the view or activity is gone by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mainWebView == null || context == null || ((Activity) context).isFinishing()) {
                    return;
                }

                String javascript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(true, new JSONObject()), item.getCallbackId());
                Logger.d("LDF_WEB", "App -> Web : " + javascript, true);
                if (isWebViewAlive()) {
                    mainWebView.loadUrl(javascript);
                }

            }
        }, 1000L);
    }

    /**
     * Clears all cached data, broadcasts REFRESH_LOGIN_STATUS locally and drops the login session
     * at once; one second later the page gets logoutRtnCd back, or a failed result if that param
     * is missing.
     */
    private void logoutFromParams(final UrlParseItem item) {

        DataManager.INSTANCE.resetAll();

        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("REFRESH_LOGIN_STATUS"));

        LotteApplication.getInstance().setLoginSession(null);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mainWebView == null || context == null || ((Activity) context).isFinishing()) {
                    return;
                }

                boolean isSuccess = true;

                JSONObject data = new JSONObject();
                try {
                    data.put("logoutRtnCd", item.getParamsObj().getString("logoutRtnCd"));
                } catch (JSONException e) {
                    CrashReporter.reportException(e);
                    isSuccess = false;
                }

                final String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(isSuccess, data), item.getCallbackId());
                Logger.d("LDF_WEB", "App -> Web : " + js, true);
                if(isWebViewAlive()) {
                    mainWebView.loadUrl(js);
                }
            }
        }, 1000L);


    }

    /**
     * needsReload is set first, so it stays set even when locale is missing and nothing else
     * changes; returnurl is optional and passed as null when absent.
     */
    private void changeLocale(UrlParseItem item) {
        try {
            needsReload = true;

            final JSONObject jsonObj = item.getParamsObj();
            String lang = jsonObj.getString("locale");
            String returnurl = jsonObj.has("returnurl") ? jsonObj.getString("returnurl") : null;

            // Changes the language, then restarts through a link with the return URL;
            // overridePendingTransition(0, 0) below removes the transition animation of that
            // restart.
            LocaleManager.changeLanguage(context,lang);
            LocaleManager.restartWithLink(context,true,true,returnurl);

            ((Activity) context).overridePendingTransition(0, 0);
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }
    }

    /**
     * Maps type camera, mic or storage to its platform permission and sends 11013 with the
     * callback id and the set value; any other type sends nothing, and the result comes back
     * through onDetailChanged.
     */
    private void requestPermission(UrlParseItem item) {
        JSONObject jsonObj = item.getParamsObj();
        String type = "";
        String set = "";
        if (jsonObj != null) {
            try {
                type = item.getParamsObj().getString("type");
                set = item.getParamsObj().getString("set");
            } catch (JSONException e) {
                CrashReporter.reportException(e);
            }
        }

        if (listener != null) {
            if ("camera".equals(type)) {
                listener.onEvent(11013, item.getCallbackId(), "android.permission.CAMERA", set);
            } else if ("mic".equals(type)) {
                listener.onEvent(11013, item.getCallbackId(), "android.permission.RECORD_AUDIO", set);
            } else if ("storage".equals(type)) {
                listener.onEvent(11013, item.getCallbackId(), "android.permission.WRITE_EXTERNAL_STORAGE", set);
            }
        }
    }

    /**
     * Shows the bar, answers success at once, then removes the url's hash from the hidden list so
     * back navigation no longer hides it.
     */
    private void showActionBarForUrl(UrlParseItem item) {
        actionBtnStopped = true;
        isBottomHidden = false;
        showActionBar = true;
        setBottomBarVisible(true);

        final String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(true, new JSONObject()), item.getCallbackId());
        Logger.d("LDF_WEB", "App -> Web : " + js, true);
        if(isWebViewAlive()) {
            mainWebView.loadUrl(js);
        }

        try {
            String removeActionUrl = item.getParamsObj().getString("url");
            actionbarStopUrl.remove(UrlUtils.sha256OrNull(removeActionUrl));
        } catch (JSONException e) {
            Logger.warn("e = " +e);
        }

    }

    /**
     * Type open hides and freezes the bar and disallows showing it; any other or missing type
     * shows it and lifts both restrictions. No drawer is opened here.
     */
    private void toggleSideMenu(UrlParseItem item) {
        String type;
        if (item.getParamsObj() != null) {
            try {
                type = item.getParamsObj().getString("type");
            } catch (JSONException e) {
                CrashReporter.reportException(e);
                type = "";
            }
        } else {
            type = "";
        }

        if ("open".equals(type)) {
            hideBottomBar();
            actionBtnStopped = true;
            showActionBar = false;
        } else {
            showBottomBar();
            actionBtnStopped = false;
            showActionBar = true;
        }
    }

    /**
     * Stores the country code and applies a language change only for non-empty values; a missing
     * locate throws before language is read, so both are skipped, and the success reply is sent
     * regardless.
     */
    private void setLocationFromParams(UrlParseItem item) {
        needsReload = true;

        String locate = "";
        String language = "";

        try {
            locate = item.getParamsObj().getString("locate");
            language = item.getParamsObj().getString("language");
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }

        if (null != locate && !locate.isEmpty()) {
            AppUtils.putDeviceInfoString(context, "deviceinfo_countrycode", locate);
        }

        if (null != language && !language.isEmpty()) {
            setChangeLocation(language);
        }

        final String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(true, new JSONObject()), item.getCallbackId());
        Logger.d("LDF_WEB", "App -> Web : " + js, true);
        if(isWebViewAlive()){
            mainWebView.loadUrl(js);
        }
    }

    /**
     * An empty stored value answers agreeYn as the string null with a failed result; any stored
     * value answers Y for y or Y and N otherwise, as success.
     */
    private void sendBeaconAgreeStatus(UrlParseItem item) {
        JSONObject data = new JSONObject();
        boolean isSuccess = false;
        try {

            String isBeaconTermAgree = AppUtils.getDeviceInfoString(context,"deviceinfo_beacon_term_agree");

            if (isBeaconTermAgree.isEmpty()) {
                data.put("agreeYn", "null");
            } else {
                if ("Y".equalsIgnoreCase(isBeaconTermAgree)) {
                    data.put("agreeYn", "Y");
                } else {
                    data.put("agreeYn", "N");
                }
                isSuccess = true;
            }
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }

        final String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(isSuccess, data), item.getCallbackId());
        Logger.d("LDF_WEB", "App -> Web : " + js, true);
        if(isWebViewAlive()) {
            mainWebView.loadUrl(js);
        }
    }

    /**
     * Camera is checked before album with substring matching, so type cameraAlbum counts as
     * camera; a device without a camera gets an immediate failed reply, and an unmatched type
     * sends 10032.
     */
    private void handleCameraOrAlbum(UrlParseItem item) {
        String type = "";

        if (item.getParamsObj() != null) {
            type = item.getParamsObj().optString("type");
        }

        if (type.contains("camera")) {

            if (!AppUtils.hasCamera(context)) {
                Logger.d("LDF_WEB", "no camera", true);
                final String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(false, new JSONObject()), item.getCallbackId());
                Logger.d("LDF_WEB", "App -> Web : " + js, true);
                if(isWebViewAlive()) {
                    mainWebView.loadUrl(js);
                }
                return;
            }
            if (listener != null) {
                listener.onRequest(10017, item.getCallbackId());
            }
        } else if (type.contains("album")) {
            if (listener != null) {
                listener.onRequest(10016, item.getCallbackId());
            }
        } else {
            if (listener != null) {
                listener.onRequest(10032, item.getCallbackId());
            }
        }
    }

    /**
     * passport sends 10014 and invitation 10015; any other type sends nothing and the page gets no
     * reply.
     */
    private void handleIdentityType(UrlParseItem item) {

        String type = "";

        if (item.getParamsObj() != null) {
            type = item.getParamsObj().optString("type");
        }

        if (type.contains("passport")) {
            if (listener != null) {
                listener.onRequest(10014, item.getCallbackId());
            }
        } else if (type.contains("invitation")) {
            if (listener != null) {
                listener.onRequest(10015, item.getCallbackId());
            }
        }
    }

    private void handleAuthRequest(UrlParseItem item) {
        if (listener != null) {
            listener.onRequest(12000, item.getCallbackId());
        }
    }

    /**
     * A missing or non-numeric count becomes 0, so "3" gives 3 and "abc" gives 0; the count is
     * published on LnbEventBus's pager reset stream and the page always gets a success reply.
     */
    public void handleSetCartCount(UrlParseItem item) {
        String cartCntV;
        int cartCnt = 0;
        try {
            cartCntV = item.getParamsObj().getString("count");
        } catch (JSONException e) {
            CrashReporter.reportException(e);
            cartCntV = "";
        } catch (NumberFormatException ex) {
            CrashReporter.reportException(ex);
            cartCntV = "";
        }

        //형변환
        try {
            cartCnt = Integer.parseInt(cartCntV);
        } catch (NumberFormatException ex) {
        }

        LnbEventBus.INSTANCE.getPagerResetState().onNext(cartCnt);

        final String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(true, new JSONObject()), item.getCallbackId());

        Logger.d("LDF_WEB", "App -> Web : " + js, true);
        if(isWebViewAlive()) {
            mainWebView.loadUrl(js);
        }

    }

    /**
     * Needs initKeyStore to have run, since keyStore is set only there. InvalidKeyException and
     * its platform subclasses return false; the other failures become RuntimeException for
     * startCipherAuth to catch.
     */
    public boolean initCipher() {
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("lottedutyfree", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        } catch (InvalidKeyException e) {
            CrashReporter.reportException(e);
            return false;
        }
    }

    /**
     * Each call generates a new AES key under the alias initCipher reads, in CBC mode with PKCS7
     * padding and user authentication required; a missing keystore is only reported, while
     * generator and load errors throw RuntimeException.
     */
    protected void initKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }

        try {
            keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }

        try {
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder("lottedutyfree", 3)
                    .setBlockModes("CBC").setUserAuthenticationRequired(true)
                    .setEncryptionPaddings("PKCS7Padding").build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
            throw new RuntimeException(e);
        }

    }
    // endregion

    // 지점 위치 처리 결과
    @Override
    public void onResult(int result) {
        // 0 answers the page's branchLocation1 callback with success, 1 is only logged, and 100
        // starts the beacon loop when hosted by a BaseActivity; other values are ignored.
        switch (result) {
            case 0:
                Logger.info("BranchLocationManager", "RESULT_SUCCESS");
                final String js = AppUtils.buildCallbackScript(AppUtils.buildResultJson(true, new JSONObject()), "branchLocation1");
                Logger.d("LDF_WEB", "loadUrl: " + js, true);
                if(isWebViewAlive()) {
                    mainWebView.loadUrl(js);
                }
                break;
            case 1:
                Logger.info("BranchLocationManager", "RESULT_FAIL");
                break;
            case 100:
                if (context instanceof BaseActivity) {
                    BeaconMonitor.Companion.getInstance().startBeaconLoop();
                }
                break;
        }
    }
}

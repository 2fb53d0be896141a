/*
 * Runs the app's home screen: onCreate sends requests for notices, splash settings, categories,
 * home data and search ads, then binds the layout and lays a splash view over it. A shared
 * HomeStateNotifier holds progress flags: load state, update status, gate checked, splash flag
 * cleared, notice active, expanded, dirty and logged in. Listeners registered before any request
 * wait for set combinations of these flags and then run a step, such as the gate popup, the main
 * popup, the coach mark, deep-link routing, banner auto-scroll, load retries or the close-app
 * popup. When home data arrives, onHomeInfoLoaded builds the top banner, menu bar, big banner
 * pager, floating button and module list. Intents carrying links, schemes or SSO tokens are routed
 * to product or web screens, mostly by posting EventBus events.
 */
package com.renlavel.lottedutyfree.home;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.renlavel.lottedutyfree.AnalyticsTracker;
import com.renlavel.lottedutyfree.BaseActivity;
import com.renlavel.lottedutyfree.ExitCheckService;
import com.renlavel.lottedutyfree.IntroActivity;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.renlavel.lottedutyfree.bridge.BridgeCall;
import com.renlavel.lottedutyfree.category.CategoryActivity;
import com.renlavel.lottedutyfree.category.CategoryFetcher;
import com.renlavel.lottedutyfree.common.data.display_corner.CommDispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import popup.PopupWebViewDialog;
import t9.NoticeDialog;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.views.ActionBarScrollBehavior;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.common.views.CombinedScrollListenerBase;
import com.renlavel.lottedutyfree.common.views.OverScrollAppBarLayout;
import com.renlavel.lottedutyfree.corner.VeldeDexActivity;
import com.renlavel.lottedutyfree.glide.ImageLoader;
import com.renlavel.lottedutyfree.home.big_banner.HomeDalbeTixAllEventDialog;
import com.renlavel.lottedutyfree.home.big_banner.HomeDalbeTixIndexLayout;
import com.renlavel.lottedutyfree.home.big_banner.HomeDalbeTixOverScrollPagerAdapter;
import com.renlavel.lottedutyfree.home.data.app.AppVerInfo;
import com.renlavel.lottedutyfree.home.data.app.StMblAppVerInfo;
import com.renlavel.lottedutyfree.home.data.corner.CornerInfo;
import com.renlavel.lottedutyfree.home.data.noti.Aos;
import com.renlavel.lottedutyfree.home.data.noti.Noti;
import com.renlavel.lottedutyfree.home.data.noti.NotiAndSplashInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.CrcInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.DepartInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.GoogleAnalyticsInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeSearchAdv;
import com.renlavel.lottedutyfree.home.data.sub_data.LangInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.SsoToken;
import com.renlavel.lottedutyfree.home.data.topbannerevent.MbrNtcTntfInfoList;
import com.renlavel.lottedutyfree.home.display.model.AppCloseItem;
import com.renlavel.lottedutyfree.home.display.model.AppCommon;
import com.renlavel.lottedutyfree.home.display.model.ContentsGroup;
import com.renlavel.lottedutyfree.home.display.model.ContentsItem;
import com.renlavel.lottedutyfree.home.display.model.VeldeDex;
import com.renlavel.lottedutyfree.home.display.model.DisplayInfo;
import com.renlavel.lottedutyfree.home.gnbmenu.GnbPopupView;
import com.renlavel.lottedutyfree.home.gnbmenu.GnbUpPopupView;
import com.renlavel.lottedutyfree.home.gnbmenu.GnbView;
import com.renlavel.lottedutyfree.home.gnbmenu.model.GnbMenuItem;
import com.renlavel.lottedutyfree.home.locale.FullScreenDialogFragment;
import com.renlavel.lottedutyfree.home.locale.LocaleFragment;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import app.config.HomeInfoStore;
import com.renlavel.lottedutyfree.home.popup.AppClosePopupDialog;
import com.renlavel.lottedutyfree.home.popup.GatePopupDialog;
import com.renlavel.lottedutyfree.home.popup.MainPopupController;
import com.renlavel.lottedutyfree.home.popup.MainPopupDialog;
import com.renlavel.lottedutyfree.home.webview.GaWebView;
import app.webview2.SsoWebView;
import app.webview.UrlEventListener;
import com.renlavel.lottedutyfree.tablet.webview.OnReturnCallbackListener;
import com.renlavel.lottedutyfree.network.ApiClientFactory;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.remote.IntroTimeApi;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.pms.TmsManager;
import com.renlavel.lottedutyfree.search.SearchActivity;
import com.renlavel.lottedutyfree.tablet.ui.SplashView;
import app.ui.dialog.ConfirmDialog;
import com.renlavel.lottedutyfree.tablet.dialog.DialogListener;
import com.renlavel.lottedutyfree.tablet.dialog.NewUpdateDialog;
import com.renlavel.lottedutyfree.tablet.webview.WebViewCallback;
import com.renlavel.lottedutyfree.util.AppSettingActivity;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.util.FileChooserHelper;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.util.PopupUtil;
import com.renlavel.lottedutyfree.web.AppConfig;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.web.event.FallbackText;
import com.renlavel.lottedutyfree.web.event.FlagHolder;
import com.renlavel.lottedutyfree.common.event.ShowFooterLocaleEvent;
import com.renlavel.lottedutyfree.common.event.HiddenWebViewReady;
import com.renlavel.lottedutyfree.common.event.LoginChange;
import com.renlavel.lottedutyfree.web.event.TextHolder;
import com.renlavel.lottedutyfree.web.link.EchoSessionEvent;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.tmall.ultraviewpager.UltraViewPager;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The SSO web view and the splash view are both built with this activity as their listener. The
 * adapter methods near the end of the class pass every callback, whatever the interface, on to
 * onEvent, onEventWithData or onEventWithExtras.
 */
public class HomeActivity extends BaseActivity implements WebViewCallback, UrlEventListener, OnReturnCallbackListener {
    private final String tag = HomeActivity.class.getSimpleName();
    /**
     * ButterKnife binds these fields in onCreate, right after setContentView. Until then they are
     * null, so no code that runs earlier may touch them.
     */
    @BindView(R.id.appbar)
    OverScrollAppBarLayout appBar;
    @BindView(R.id.bottom_bar)
    ActionBarLayout bottomActionBar;
    @BindView(R.id.fab)
    FabLayout fabLayout;
    @BindView(R.id.home_title_greeting_layout)
    HomeHeaderToolBar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.pager)
    UltraViewPager pager;
    @BindView(R.id.home_container)
    ConstraintLayout homeContainer;
    @BindView(R.id.gnbMenu)
    GnbView gnbView;
    @BindView(R.id.gnbPopup)
    GnbPopupView gnbPopupView;
    @BindView(R.id.gnbUpPopup)
    GnbUpPopupView gnbUpPopupView;
    @BindView(R.id.home_coordinator)
    HomeCoordinatorLayout homeCoordinatorLayout;
    @BindView(R.id.home_recycler_view)
    BetterRecyclerView homeRecyclerView;
    @BindView(R.id.home_collapsing_toolbar_header)
    FrameLayout headerContainer;
    @BindView(R.id.home_top_banner)
    TopBannerView topBannerView;
    @BindView(R.id.hover_list_cover)
    ImageView gnbShadow;
    @BindView(R.id.home_big_banner_index)
    HomeDalbeTixIndexLayout homeDalbeTixIndexLayout;
    /**
     * Created in setupRecyclerView, so it stays null until home data has loaded. Most callers
     * check it for null before use.
     */
    private HomeModuleListAdapter homeAdapter;
    /**
     * Image popups shown when the user presses back. buildPopupList fills the list, and
     * showNextMainPopup drops entries that are outside their display period before each use.
     */
    private ArrayList<AppCloseItem> popupList;
    /**
     * Set by setupFab only when the main popup corner has at least one image. It is read only to
     * decide whether the floating button's popup entry stays hidden.
     */
    private List<com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem> popupImageItems = null;
    /**
     * The default display's height in pixels, read in onCreate and passed to the floating button
     * layout in setupFab.
     */
    private int screenHeight;
    /**
     * Runs the coach mark's delayed auto-hide. onDestroy clears its queue, so a hide that is still
     * pending never runs on a dead activity.
     */
    private Handler mainHandler = new Handler();
    /**
     * The back-button and my-menu long-press listeners share this task and the timer below it.
     * Each ACTION_DOWN replaces both, and ACTION_UP or ACTION_CANCEL cancels whichever was stored
     * last.
     */
    private TimerTask longPressTask;
    private Timer longPressTimer;
    private ImageView mCoachMarkView = null;
    /**
     * Holds the shared progress flags. Every call to one of its setters notifies the listeners
     * added in registerStateListeners.
     */
    private HomeStateNotifier stateManager = new HomeStateNotifier();
    private GatePopupDialog gatePopup;
    private MainPopupController mainPopup;
    /**
     * These three error fields are written together by setLoadError. showCloseAppPopup reads them
     * for the error page and for its send-error action.
     */
    private String errorDetail;
    private String failedRequestUrl;
    private String errorStatus;
    /**
     * Set once the HiddenWebViewReady event has arrived. After that, onResume adds the main-page
     * tasks to GaWebView and refreshes the shared web view.
     */
    private boolean hiddenWebViewReady = false;
    /**
     * The top system-window inset from the insets listener. The toolbar is offset by this much
     * when no top banner is showing, and the value is also passed to the locale dialog.
     */
    private int insetTop = 0;
    private SplashView splashView;
    /**
     * One-shot flag. The first accessibility event that meets the conditions in
     * dispatchPopulateAccessibilityEvent adds the assistant text and clears it.
     */
    private boolean showAccessibilityText = false;
    /**
     * True when the main popup has not been shown today. It is passed to the main popup controller
     * as its pending-show value, and it is cleared when the gate popup opens or the controller
     * cannot show a popup.
     */
    private boolean gatePending = false;
    /**
     * There are two MainApi instances from the same client. popupApi serves only the app-end popup
     * request in loadMainPopups; mainApi serves everything else.
     */
    private MainApi mainApi;
    private MainApi popupApi;
    private HomeInfo homeInfo;
    private HomeSearchAdv searchAdv;
    private SsoWebView ssoWebView;
    private Trace homeTrace;
    /**
     * SSO state. ssoParams holds the JSON handed to the page, ssoToken the token extras from the
     * intent, ssoPending marks a login flow in progress, and ssoLoadComplete records that the SSO
     * page has loaded. clearSsoSession resets all four.
     */
    private JsonObject ssoParams = null;
    private SsoToken ssoToken;
    private boolean ssoPending;
    private boolean ssoLoadComplete;
    /**
     * When true, the next successful loadHomeInfo only refreshes the menu data and sets Ready,
     * instead of rebuilding the screen through onHomeInfoLoaded.
     */
    private boolean refreshOnLogin = false;
    /**
     * Retry counters for the home-data load and the login-session load. Both are capped at 3 and
     * reset to 0 once the cap is reached.
     */
    private int mainRetryCount = 0;
    private int loginRetryCount = 0;
    /**
     * Popups that arrived while an update was needed. The last state listener shows them once no
     * update is needed.
     */
    ArrayList<FallbackText> pendingPopups = new ArrayList<>();
    /**
     * Sentinel -1 means not yet cached. collapseHeaderForNoBanner stores the toolbar layout's
     * first measured height here.
     */
    private int toolbarHeight = -1;

    /**
     * Makes the toolbar follow the app bar's collapse offset, and maps each header button code to
     * an action. Each action except search-ad, voice search and restart logs an analytics event
     * first.
     */
    private void initHeaderToolbar() {
        appBar.addOnOffsetChangedListener(toolbar);
        toolbar.setEventListrener(new HomeHeaderToolBar.HeaderEventListener() {
            @Override
            public void onAction(int buttonCode) {
                if (buttonCode == 1) {
                    trackAnalyticsEvent("MO_\uacf5\ud1b5_\ud5e4\ub354", "\uce74\ud14c\uace0\ub9ac",
                            "\uce74\ud14c\uace0\ub9ac");
                    Intent intent = new Intent(getApplicationContext(), CategoryActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.hold_fade_out);
                } else if (buttonCode == 4) {
                    // The search box opens the advertised link when there is one. A product-detail
                    // link such as "/product/productDetail?prdNo=10" posts ProductDetail2 with
                    // prdNo "10" and prdOptNo "" because that parameter is missing; any other link
                    // is posted as a QueryParam. A product link without a prdNo posts nothing.
                    if (searchAdv != null && !TextUtils.isEmpty(searchAdv.getCnctUrl())) {
                        if (searchAdv.getCnctUrl().contains("/product/productDetail?prdNo=")) {
                            Uri linkUri = Uri.parse(searchAdv.getCnctUrl());
                            String prdNo = linkUri.getQueryParameter("prdNo");
                            String prdOptNo = linkUri.getQueryParameter("prdOptNo");
                            if (!TextUtils.isEmpty(prdNo)) {
                                if (TextUtils.isEmpty(prdOptNo)) {
                                    prdOptNo = "";
                                }
                                EventBus.getDefault().post(new ProductDetail2(prdNo, prdOptNo, false));
                            }
                        } else {
                            EventBus.getDefault().post(new QueryParam(searchAdv.getCnctUrl()));
                        }
                    } else {
                        // With no search ad, or an ad whose link is empty, a plain search screen
                        // opens.
                        openSearch(false);
                    }
                } else if (buttonCode == 5) {
                    trackAnalyticsEvent("MO_\uacf5\ud1b5_\ud5e4\ub354", "\uac80\uc0c9", "\uac80\uc0c9");
                    openSearch(false);
                } else if (buttonCode == 3) {
                    trackAnalyticsEvent("MO_\uacf5\ud1b5_\ud5e4\ub354", "\ub85c\ucf00\uc77c", "\ub85c\ucf00\uc77c");
                    showLocaleDialog();
                } else if (buttonCode == 2) {
                    trackAnalyticsEvent("MO_\uacf5\ud1b5_\ud5e4\ub354", "\uc7a5\ubc14\uad6c\ub2c8",
                            "\uc7a5\ubc14\uad6c\ub2c8");
                    // Codes 2 and 9 both open the cart URL; only the analytics category differs.
                    String url = ServerUrls.buildCartUrl(getApplicationContext());
                    onLinkEvent(new QueryParam(url));
                } else if (buttonCode == 9) {
                    trackAnalyticsEvent("MO_\uac80\uc0c9", "\uc7a5\ubc14\uad6c\ub2c8", "\uc7a5\ubc14\uad6c\ub2c8");
                    String url = ServerUrls.buildCartUrl(getApplicationContext());
                    onLinkEvent(new QueryParam(url));
                } else if (buttonCode == 6) {
                    trackAnalyticsEvent("MO_\uacf5\ud1b5_\ud5e4\ub354", "\ud68c\uc6d0\uac00\uc785",
                            "\ud68c\uc6d0\uac00\uc785");
                    // Code 6 sends the user to the login page under the base URL built for this
                    // context.
                    String url = ServerUrls.buildBaseUrl(getApplicationContext(), false, true)
                            + "/member/login";
                    onLinkEvent(new QueryParam(url));
                } else if (buttonCode == 8) {
                    startVoiceSearch();
                } else if (buttonCode == 7) {
                    trackAnalyticsEvent("MO_\uacf5\ud1b5_\ud5e4\ub354", "\ub85c\uace0", "\ub85c\uace0");
                    // Code 7 restarts the app through LocaleManager. The transition animation is
                    // set to none so the restart shows no slide.
                    LocaleManager.restartApp(HomeActivity.this);
                    overridePendingTransition(0, 0);
                }
            }
        });
        toolbar.setContentCoverView(findViewById(R.id.big_banner_cover));
    }

    /**
     * Picks the top banner source from topBanExpCd. With "03", a logged-in user and a non-empty
     * member notice list, the first member notice image is used. Otherwise, with "02" and a common
     * upper-banner corner, the first image of its first content is used. In every other case the
     * toolbar only takes the status-bar offset and the method returns.
     */
    private void updateTopBanner() {
        CornerInfo cornerInfo = LotteApplication.getInstance().getCornerInfo();
        String cornerNo = cornerInfo.getCommonUpperBannerCornerNo();
        CommDispConrInfoRsltListItem item = homeInfo.getCommDispConrInfoRsltListItem(cornerNo);
        String imgUrl = "", linkUrl = "", bgColor = "", label = "";
        List<MbrNtcTntfInfoList.MbrNtcTntfInfoLst> memList = homeInfo.mbrNtcTntfInfoLists;
        // The member-notice branch is checked first, so for a logged-in user it wins over the "02"
        // corner banner. If its first entry or that entry's image info is null, imgUrl stays empty
        // and no banner is shown.
        if (memList != null && memList.size() > 0 && !TextUtils.isEmpty(homeInfo.topBanExpCd) && homeInfo.topBanExpCd.equalsIgnoreCase("03") && isLoggedIn()) {
            if (memList.get(0) != null && memList.get(0).dispImgInfo != null) {
                MbrNtcTntfInfoList.MbrNtcTntfInfoLst.DispImgInfo imgItem = memList.get(0).dispImgInfo;
                bgColor = memList.get(0).bgColor;
                linkUrl = imgItem.linkUrl;
                // A banner needs both an image path and a file name. If either is missing, no
                // banner is shown and only the toolbar offset is applied.
                if (TextUtils.isEmpty(imgItem.imgPath) || TextUtils.isEmpty(imgItem.imgSysFileNm)) {
                    toolbar.applyStatusBarOffset(insetTop);
                    return;
                } else {
                    imgUrl = homeInfo.getDispImgBaseUrl() + imgItem.imgPath +
                            imgItem.imgSysFileNm;
                }
            }
        } else if (item == null || TextUtils.isEmpty(homeInfo.topBanExpCd) || !homeInfo.topBanExpCd.equalsIgnoreCase("02")) {
            // Reached when there is no corner item or topBanExpCd is not "02", for example a
            // logged-out user with "03".
            toolbar.applyStatusBarOffset(insetTop);
            return;
        } else {
            List<DispConrContInfoItem> infoItemList = item.dispConrContInfoLst;
            if (infoItemList != null && infoItemList.size() > 0) {
                DispConrContInfoItem infoItem = item.dispConrContInfoLst.get(0);
                if (infoItem != null && infoItem.dispConrContImgInfoList != null && infoItem.dispConrContImgInfoList.size() > 0) {
                    DispConrContImgInfoItem imageItem = infoItem
                            .dispConrContImgInfoList.get(0);
                    linkUrl = imageItem.contsLnkUrl;
                    label = imageItem.contsAsstNm;
                    if (TextUtils.isEmpty(imageItem.contsImgFilePathNm) || TextUtils
                            .isEmpty(imageItem.contsImgSysFileNm)) {
                        toolbar.applyStatusBarOffset(insetTop);
                        return;
                    } else {
                        // The image URL is built as base + path + file name, e.g. base "B/", path
                        // "img/" and file "a.jpg" give "B/img/a.jpg".
                        imgUrl = homeInfo.getDispImgBaseUrl()
                                + imageItem.contsImgFilePathNm +
                                imageItem.contsImgSysFileNm;
                    }
                }
            }
        }
        // Views and listeners are only set up while the banner is hidden. A repeat call while it
        // is visible leaves the existing image and listeners in place.
        if (!TextUtils.isEmpty(imgUrl) && topBannerView.isHidden()) {
            topBannerView.setVisibility(View.VISIBLE);
            topBannerView.loadBannerImage(glideRequests, imgUrl, bgColor);
            final String finalLinkUrl = linkUrl;
            final String finalLabel = label;
            topBannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(finalLabel)) {
                        trackAnalyticsEvent("MO_\uacf5\ud1b5_\ud5e4\ub354", finalLabel, finalLabel);
                    }
                    if (!TextUtils.isEmpty(finalLinkUrl)) {
                        onLinkEvent(new QueryParam(finalLinkUrl));
                    }
                }
            });
            toolbar.setCollapseChangeListener(new HomeHeaderToolBar.CollapseChangeListener() {
                @Override
                public void onCollapse(int state) {
                    // When the toolbar reports collapse state 200, the header first animates back
                    // to the status-bar inset if the banner is still visible, and then the banner
                    // hides itself.
                    if (state == 200) {
                        if (!topBannerView.isHidden()) {
                            toolbar.animateHeaderHeight(insetTop);
                        }
                        topBannerView.animateHide();
                    }
                }
            });
            topBannerView.setHideListener(new TopBannerView.HideListener() {
                @Override
                public void onHide() {
                    toolbar.animateHeaderHeight(insetTop);
                }
            });
        }
        // The insets listener already gives the banner the inset as its top padding. So the
        // toolbar takes the inset only when the banner is hidden, and 0 while the banner covers
        // the status bar.
        if (topBannerView.isHidden()) {
            toolbar.applyStatusBarOffset(insetTop);
        } else {
            toolbar.applyStatusBarOffset(0);
        }
    }

    /**
     * Shows the app-close popup without letting the user dismiss it by cancelling. It does nothing
     * when the shared HomeInfoManager has no data or the activity is finishing, and passes
     * popupList to the dialog even when the list is null or empty.
     */
    private void showPopupDialog() {
        if (HomeInfoManager.getInstance().getHomeInfo() == null) {
            return;
        }
        if (!isFinishing()) {
            Dialog dialog = new AppClosePopupDialog(this, this, popupList);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Only on the first launch in this process does it write the lang_gate cookie, from the device
     * country plus an expiry string built from 90, and open the gate popup. The checked flag is
     * then set later, by onGatePopupDismissed. On any other call it sets the checked flag at once,
     * which lets the main popup listener go ahead.
     */
    private void showGatePopup() {
        CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), "cntry_gate");
        CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), "lang_gate");

        if (LotteApplication.isFirstLaunch) {
            // The static flag is cleared before the dialog opens, so any later call in the same
            // process takes the else branch.
            LotteApplication.isFirstLaunch = false;
            Locale localeDevice = LocaleManager.getDeviceLocale();
            String expire = CookieUtil.getExpiresString(90);
            String langCo = localeDevice.getCountry() + expire;
            CookieUtil.setCookie2(ServerUrls.getDomainSuffix(), "lang_gate", langCo);

            LocaleManager.getLocale(getResources());

            gatePopup = new GatePopupDialog(this, homeInfo.cookieCntryNm, homeInfo.cookieDprtNm);
            gatePopup.setAssistantPending(true);
            // Once the gate popup is showing, the main popup no longer waits as pending, and the
            // accessibility text is allowed through dispatchPopulateAccessibilityEvent.
            gatePending = false;
            gatePopup.show();
        } else {
            stateManager.setChecked(true);
        }
    }

    /**
     * Shows the language coach mark once per language. The preference key ends in the lower-cased
     * language, e.g. "lang_coach_mark_view.en", and holds "true" after the first show. It is shown
     * only while the header state is 100; in any other state nothing is shown or saved.
     */
    private void showCoachMark() {
        String prefName = "lang_coach_mark_view." + LotteApplication.language.toLowerCase();
        String isVisible = AppUtils.getDeviceInfoString(this, prefName);
        if (isVisible.equalsIgnoreCase("true")) {
            return;
        }
        int state = toolbar.getHeaderState();
        if (state == 100) {
            mCoachMarkView = PopupWindowFactory.showLangCoachMark(this, homeContainer, homeCoordinatorLayout);
            final Runnable coachMarkHider = new Runnable() {
                @Override
                public void run() {
                    if (mCoachMarkView != null) {
                        PopupWindowFactory.hideLangCoachMark(HomeActivity.this, homeContainer, mCoachMarkView);
                    }
                    homeCoordinatorLayout.setListener(null);
                }
            };
            // Whichever comes first hides the mark: the first touch the coordinator intercepts, or
            // the 5000 ms delay. A touch also removes the pending delayed hide. Returning false
            // lets the touch go on to its target.
            homeCoordinatorLayout.setListener(new HomeCoordinatorLayout.TouchInterceptListener() {
                @Override
                public boolean onInterceptTouch(MotionEvent ev) {
                    if (mCoachMarkView != null) {
                        PopupWindowFactory.hideLangCoachMark(HomeActivity.this, homeContainer, mCoachMarkView);
                    }
                    homeCoordinatorLayout.setListener(null);
                    mainHandler.removeCallbacks(coachMarkHider);
                    return false;
                }
            });
            mainHandler.postDelayed(coachMarkHider, 5000L);
            // The preference is saved as soon as the mark is shown, so it will not appear again
            // for this language even if it is dismissed early.
            AppUtils.saveString(HomeActivity.this, prefName, "true");
        }
    }

    /**
     * Network error dialog that cannot be cancelled. Its only button finishes the activity.
     */
    private void showNetworkErrorDialog() {
        Dialog dialog = new ConfirmDialog(this, getResources().getString(R.string
                .networkError), getResources().getString(R.string.finish), new DialogListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Two close paths. With showNotice true, a notice dialog loads the index URL. Otherwise a web
     * popup loads the error page with the recorded status, and its send-error action reports the
     * failed URL and error detail under page code H01. Both paths post AppFinishEvent on close,
     * which onAppFinish turns into finish().
     */
    private void showCloseAppPopup(boolean showNotice) {
        String url;
        if (showNotice) {
            url = ServerUrls.buildIndexUrl();
        } else {
            url = ServerUrls.buildErrorPageUrl();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AppFinishEvent());
            }
        };
        Runnable closAppPopup = new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AppFinishEvent());
            }
        };
        if (showNotice) {
            new NoticeDialog(this, url, runnable).show();
        } else {
            PopupUtil.PageCode code = PopupUtil.PageCode.H01;
            com.renlavel.lottedutyfree.common.popup.PopupWebViewDialog dialog = new com.renlavel.lottedutyfree.common.popup.PopupWebViewDialog(this, url,
                    closAppPopup, getString(R.string.close_app),
                    code.getCode(), errorStatus);
            dialog.setOnClickSendError(popup -> popup.sendErrorMessage(code.getPageName(),
                    failedRequestUrl, errorDetail));
            dialog.show();
        }
    }

    /**
     * Retry dialog that cannot be cancelled. The cancel callback reloads home data and the confirm
     * callback finishes, matching the finish and retry labels passed in that order.
     */
    private void showNetworkRetryDialog() {
        Dialog dialog = new ConfirmDialog(this, getResources().getString(R.string.networkError),
                getResources().getString(R.string.finish), getResources().getString(R.string
                .retry), new DialogListener() {

            @Override
            public void onCancel() {
                loadHomeInfo();
            }

            @Override
            public void onConfirm() {
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Sets the collapsing header's height to the screen width times 1.157, rounded. For example, a
     * width of 1080 gives 1249.56, which rounds to 1250.
     */
    private void adjustToolbarHeight() {
        int height = Math.round(AppUtils.getScreenWidth(getApplicationContext(), true) * 1.157F);
        ViewGroup.LayoutParams layoutParams = toolbarLayout.getLayoutParams();
        layoutParams.height = height;
        toolbarLayout.requestLayout();
    }

    private void openAppSettingActivity() {
        Intent intent = new Intent(this, AppSettingActivity.class);
        startActivity(intent);
    }

    /**
     * Pushes the current shared home data into all three menu views. It does this only for a
     * logged-in user whose grade code is "05"; for anyone else it does nothing.
     */
    private void setupGnbDataUpdate() {
        if (isLoggedIn()) {
            String grdCd = LotteApplication.getInstance().getLoginSession().getGrdCd();
            if ("05".equalsIgnoreCase(grdCd)) {
                if (gnbView != null) {
                    gnbView.setGnbData(HomeInfoManager.getInstance().getHomeInfo());
                }
                if (gnbPopupView != null) {
                    gnbPopupView.setGnbData(HomeInfoManager.getInstance().getHomeInfo());
                }
                if (gnbUpPopupView != null) {
                    gnbUpPopupView.setGnbData(HomeInfoManager.getInstance().getHomeInfo());
                }
            }
        }
    }

    /**
     * Maps the link's host to a language code by substring, checked in order: "kor" ko, "eng" en,
     * "jpn" ja, "chn" zh, "tcn" tw, "vnm" vi. For example, a host containing "eng" gives "en". A
     * malformed URL is logged and returns false. The method returns true only when a language
     * switch and restart have started.
     */
    private boolean handleLanguageLink(String linkUrl, String targetUrl) {
        URL url;
        try {
            url = new URL(linkUrl);
        } catch (MalformedURLException e) {
            CrashLogger.logException(e);
            return false;
        }

        String uriLang = "";
        if (url.getHost().contains("kor")) {
            uriLang = "ko";
        } else if (url.getHost().contains("eng")) {
            uriLang = "en";
        } else if (url.getHost().contains("jpn")) {
            uriLang = "ja";
        } else if (url.getHost().contains("chn")) {
            uriLang = "zh";
        } else if (url.getHost().contains("tcn")) {
            uriLang = "tw";
        } else if (url.getHost().contains("vnm")) {
            uriLang = "vi";
        }

        // A host that matches none of the substrings leaves the code empty. The switch then
        // happens only if a language entry has a matching code.
        boolean sameLang = uriLang.equalsIgnoreCase(LotteApplication.language);
        if (!sameLang) {
            LangInfo langInfo = findLanguageInfo(uriLang);
            if (langInfo != null) {
                return switchLanguage(langInfo, targetUrl);
            }
        }
        return false;
    }

    /**
     * Tells the server about the new language (the result is ignored), stores the locale, then
     * restarts the app so that it opens targetUrl. It always returns true, which makes callers
     * stop further routing.
     */
    private boolean switchLanguage(LangInfo langInfo, String targetUrl) {
        updateLanguageOnServer(langInfo.langCd);
        LocaleManager.changeLanguage(HomeActivity.this, langInfo.langCd);
        LocaleManager.outLinkRestartApp(HomeActivity.this, true, true, targetUrl);
        overridePendingTransition(0, 0);
        return true;
    }


    /**
     * Called from back with isPause true. It first removes popups outside their period, e.g. 3
     * items with 1 expired leaves 2 and shows the dialog. If none remain and isPause is true, it
     * fetches popups again with loadMainPopups(true), whose result calls back here with false;
     * that call shows the dialog even when the list is empty. A null or empty list shows the
     * dialog directly.
     */
    private void showNextMainPopup(boolean isPause) {
        if (popupList != null && popupList.size() > 0) {
            int cnt = 0;
            ArrayList<AppCloseItem> removeitem = new ArrayList<>();
            for (AppCloseItem item : popupList) {
                if (AppUtils.isWithinPeriod(item)) {
                    cnt++;
                } else {
                    removeitem.add(item);
                }
            }
            popupList.removeAll(removeitem);

            if (cnt > 0 && popupList.size() > 0) {
                showPopupDialog();
            } else {
                if (isPause) {
                    // If popupApi is null or the response lacks data, this path shows no dialog at
                    // all.
                    loadMainPopups(true);
                } else {
                    showPopupDialog();
                }
            }
        } else {
            showPopupDialog();
        }
    }

    /**
     * EventBus throws if a subscriber registers twice, so registration is guarded. Callers
     * register just before posting so that this activity's subscriber methods are live.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Hides both menu popups and closes the menu toggle, but only when both popup views are bound.
     */
    private void hideGnbPopups() {
        if (gnbUpPopupView != null && gnbPopupView != null) {
            gnbUpPopupView.setVisibility(View.GONE);
            gnbPopupView.setVisibility(View.GONE);
            gnbView.closeToggle();
        }
    }

    /**
     * Nothing happens unless the version info and both flags are present. applyYn "Y" means an
     * update applies. updTpYn "Y" sets the global updating flag and gives a dialog whose confirm
     * kills the process. For any other type, the static flag on NewUpdateDialog lets the dialog
     * show once per process; a later call only marks NeedToUpdate.
     */
    private void handleAppVersion(final StMblAppVerInfo verInfo) {
        if (verInfo != null && verInfo.getUpdTpYn() != null && verInfo
                .getApplyYn() != null) {
            final String updateType = verInfo.getUpdTpYn();
            if ("Y".equalsIgnoreCase(verInfo.getApplyYn())) {
                if ("Y".equalsIgnoreCase(updateType)) {
                    LotteApplication.isUpdating = true;
                } else {
                    if (NewUpdateDialog.isForceUpdate()) {
                        // NeedToUpdate blocks every state listener that waits for NoNeedToUpdate,
                        // such as the gate popup, the main popup and the pending popups.
                        stateManager.setUpdateStatus(HomeStatus.UpdateStatus.NeedToUpdate);
                        return;
                    }
                    NewUpdateDialog.setForceUpdate(true);
                }
                Dialog dialog = new NewUpdateDialog(this, new DialogListener() {
                    @Override
                    public void onConfirm() {
                        if ("Y".equalsIgnoreCase(updateType)) {
                            finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                        } else {
                            // Confirming a dialog whose updTpYn is not "Y" sets NoNeedToUpdate,
                            // which releases the listeners that were waiting for it.
                            stateManager.setUpdateStatus(HomeStatus.UpdateStatus.NoNeedToUpdate);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // ignore
                    }
                });
                dialog.setCancelable(false);
                if (!isFinishing()) {
                    dialog.show();
                }
                // Set whether or not the dialog was shown, so the popups stay blocked until its
                // confirm changes the status.
                stateManager.setUpdateStatus(HomeStatus.UpdateStatus.NeedToUpdate);
            } else {
                stateManager.setUpdateStatus(HomeStatus.UpdateStatus.NoNeedToUpdate);
            }
        }
    }

    /**
     * Requests the app-end popup data without blocking. The list is built only when the response
     * has both app-common data and a corner list. Problems only show toasts, and only while the
     * AppConfig.locationEnabled toggle is on.
     */
    private void loadMainPopups(final boolean isPause) {
        if (popupApi != null) {
            retrofit2.Call<DisplayInfo> call = popupApi.getAppEnd();
            call.enqueue(new retrofit2.Callback<DisplayInfo>() {
                @Override
                public void onResponse(retrofit2.Call<DisplayInfo> call, retrofit2.Response<DisplayInfo> response) {
                    if (response.isSuccessful()) {
                        DisplayInfo info = response.body();
                        if (info != null && info.getAppCommon() != null && info.getDispConrInfoList() != null) {
                            buildPopupList(info, isPause);
                        } else {
                            if (AppConfig.locationEnabled) {
                                Toast.makeText(getApplicationContext(), "ConrData Null", Toast
                                        .LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (AppConfig.locationEnabled) {
                            Toast.makeText(getApplicationContext(), "response Null", Toast
                                    .LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<DisplayInfo> call, Throwable t) {
                    if (AppConfig.locationEnabled) {
                        Toast.makeText(getApplicationContext(), "API Fail", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });
        }
    }

    /**
     * Opens the search screen; the "voice" extra says whether to start with voice input.
     */
    private void openSearch(boolean startWithVoice) {
        Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
        intent.putExtra("voice", startWithVoice);
        startActivity(intent);
        overridePendingTransition(R.anim.search_fade_in, R.anim.search_fade_out);
    }

    /**
     * Creates the SSO web view the first time it is needed and lays it over the container at full
     * size. The removeView before addView does nothing for a new view. The next step, passing the
     * token to the page, is in onEventWithData for event 10036 with data "sso_loadComplete".
     */
    private void loadSsoLogin() {
        if (ssoWebView == null) {
            ssoWebView = new SsoWebView(this, this);
            homeContainer.removeView(ssoWebView);
            homeContainer.addView(ssoWebView, ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT);
        }
        String url = ServerUrls.buildBaseUrl(this, false, true);
        ssoWebView.loadUrl(url
                + "/member/ssoLogin");
    }

    @Override
    public void onEvent(int eventId) {
        // Event 10005 is the only one handled here, and it runs exitApp. onAction and
        // onReturnEmptyData also land in this method, so any other code they pass is ignored.
        if (eventId == 10005) {
            exitApp();
        }
    }

    /**
     * Parses the time in the format "dd MMMM yyyy HH:mm:ss": a two-digit day, the full English
     * month name, a four-digit year and the time, in the device's default time zone. It then tests
     * whether that moment is already past. Any exception while parsing is logged and the result is
     * false.
     */
    private boolean isBradaRoPassed(String endTime) {
        SimpleDateFormat sdFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", new Locale("en"));
        try {
            long eventTime = sdFormat.parse(endTime).getTime();
            return System.currentTimeMillis() > eventTime;
        } catch (Exception e) {
            CrashLogger.logException(e);
            return false;
        }
    }

    /**
     * Switches and restarts only when the code differs from the current language and a matching
     * language entry exists. Otherwise it returns false so routing goes on.
     */
    private boolean switchLanguageIfDifferent(String langCode, String dataString) {
        if (!LotteApplication.language.equalsIgnoreCase(langCode)) {
            LangInfo langInfo = findLanguageInfo(langCode);
            if (langInfo != null) {
                return switchLanguage(langInfo, dataString);
            }
        }
        return false;
    }

    /**
     * Dims or undims the banner pages and hides or shows the page index. If the pager has no
     * adapter, as when setupDalbeTix found no banners, it returns without doing anything.
     */
    private void setDalbeTixHidden(boolean hideDalbeTix) {
        HomeDalbeTixOverScrollPagerAdapter adapter = (HomeDalbeTixOverScrollPagerAdapter)
                pager.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.setDimmed(hideDalbeTix);
        // The inner ViewPager's adapter is the one told to redraw, so every page that is already
        // built picks up the new dim state.
        pager.getViewPager().getAdapter().notifyDataSetChanged();
        if (hideDalbeTix) {
            // INVISIBLE rather than GONE keeps the index's space, so the header layout does not
            // shift.
            homeDalbeTixIndexLayout.setVisibility(View.INVISIBLE);
        } else {
            homeDalbeTixIndexLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Event with no data. Both close-app runnables post it, and onAppFinish receives it and
     * finishes the activity.
     */
    private class AppFinishEvent {

    }

    /**
     * Shown when the device's SDK level is below the minimum from the splash settings. It cannot
     * be cancelled, and its single button finishes the activity.
     */
    public void showForcedCloseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.popup_app_forced_close));
        builder.setPositiveButton(getResources().getString(R.string.popup_app_forced_close_button), new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Adds the assistant text to the first accessibility event that arrives while the language
        // is "ko", the gate popup is not pending and the flag is set. The flag is then cleared, so
        // the text is added once; every other event takes the default path.
        if (!gatePending && showAccessibilityText && "ko".equalsIgnoreCase(LotteApplication
                .language)) {
            CharSequence assistantText = getText(R.string.assistant_text);
            event.getText().add(assistantText);
            showAccessibilityText = false;
            return true;
        } else {
            return super.dispatchPopulateAccessibilityEvent(event);
        }
    }

    /**
     * Tells the server the new language without waiting; both the response and any failure are
     * ignored. mainApi is created in onCreate, so this can only run after that.
     */
    public void updateLanguageOnServer(String lang) {
        mainApi.changeLang(lang).enqueue(new retrofit2.Callback<Void>() {
            @Override
            public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response) {
            }

            @Override
            public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                // ignore
            }
        });
    }

    /**
     * Stores the data in three places. The HomeInfoStore copy goes through Gson, serialised and
     * parsed into a different HomeInfo class, so fields are matched by their JSON names and any
     * the target lacks are dropped. While the app is updating, it stops after storing, so the load
     * state never reaches Ready.
     */
    private void onHomeInfoLoaded(HomeInfo info) {
        homeInfo = info;
        HomeInfoManager.getInstance().setHomeInfo(info);
        HomeInfoStore.getInstance().setHomeInfo(new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(info), com.renlavel.lottedutyfree.common.data.dto.HomeInfo.class));
        if (LotteApplication.isUpdating) {
            return;
        }
        if (splashView != null) {
            splashView.setMainLoaded(true);
        }
        // The popup controller is rebuilt for each new data set; the main-popup state listener
        // reuses it, and only builds its own when this is still null.
        mainPopup = new MainPopupController(HomeActivity.this, ldfService, info,
                glideRequests, stateManager);
        loadMainPopups(false);
        // For a logged-in user without member notices, the notices are fetched only when
        // topBanExpCd is "03", and the fetch calls updateTopBanner when it returns. With any other
        // code the banner is not updated here at all.
        if (isLoggedIn() && info.mbrNtcTntfInfoLists == null) {
            if (!TextUtils.isEmpty(info.topBanExpCd) && info.topBanExpCd.equalsIgnoreCase
                    ("03")) {
                loadMemberNotice();
            }
        } else {
            updateTopBanner();
        }
        setupGnb();
        setupDalbeTix();
        setupFab();
        setupRecyclerView();
        // Ready is set only after the menu, pager, floating button and module list exist, because
        // listeners that wait for Ready use the pager adapter, homeAdapter and the intent routing.
        stateManager.setLoadState(HomeStatus.LoadState.Ready);
        homeCoordinatorLayout.setVisibility(View.VISIBLE);
        fabLayout.setVisibility(View.VISIBLE);
        if (homeTrace != null) {
            homeTrace.stop();
        }
    }

    /**
     * 외부 링크에 의해서 진입하는 경우
     */
    private void handleIntent(Intent intent) {
        // SSO 자동로그인
        final Intent proxy = new Intent(intent);
        // SSO extras, read from a copy of the intent: a non-empty token or target URL replaces
        // ssoToken. Otherwise any token kept from before stays.
        if (!TextUtils.isEmpty(proxy.getStringExtra("ataSsoTkn")) || !TextUtils.isEmpty(proxy
                .getStringExtra("ataTargetUrl"))) {
            ssoToken = new SsoToken(proxy);

        }

        // With SSO enabled and no flow in progress, a token starts the SSO login behind a loading
        // indicator, while a target URL with no token is opened through clearSsoSession. With SSO
        // disabled, only the target-only case is handled. Each of these returns, so the link and
        // scheme handling below is skipped. A token that arrives while SSO is disabled falls
        // through to it.
        if (LotteApplication.getInstance().isSsoEnabled() && !ssoPending && ssoToken != null) {
            if (!TextUtils.isEmpty(ssoToken.ataSsoTkn)) {
                ssoPending = true;
                showLoading();
                loadSsoLogin();
            } else if (TextUtils.isEmpty(ssoToken.ataSsoTkn) && !TextUtils
                    .isEmpty(ssoToken.ataTargetUrl)) {
                clearSsoSession();
            }
            return;
        } else if (!ssoPending && ssoToken != null && TextUtils.isEmpty(ssoToken.ataSsoTkn) &&
                !TextUtils.isEmpty(ssoToken.ataTargetUrl)) {
            clearSsoSession();
            return;
        }

        // A push message id marks that message as read. Routing then goes on with the same intent.
        String msgId = intent.getStringExtra("MSG_ID");
        if (!TextUtils.isEmpty(msgId)) {
            TmsManager tmsManager = new TmsManager(getApplicationContext());
            tmsManager.markMessageRead(msgId);
        }

        // by link
        String linkUrl = intent.getStringExtra("linkUrl");
        if (!TextUtils.isEmpty(linkUrl)) {
            // Link extra. A product-detail link such as
            // "/product/productDetail?prdNo=10&prdOptNo=2" posts ProductDetail2("10", "2"), and a
            // missing option becomes "". A corner URL opens VeldeDexActivity. Anything else opens
            // SubWebActivity. Whichever path runs, the method then returns.
            if (linkUrl.contains("/product/productDetail?prdNo=")) {
                Uri linkUri = Uri.parse(linkUrl);
                String prdNo = linkUri.getQueryParameter("prdNo");
                String prdOptNo = linkUri.getQueryParameter("prdOptNo");
                if (!TextUtils.isEmpty(prdNo)) {
                    registerEventBus();
                    if (TextUtils.isEmpty(prdOptNo)) {
                        prdOptNo = "";
                    }
                    EventBus.getDefault().post(new ProductDetail2(prdNo, prdOptNo, false));
                }
            } else {

                if ( VeldeDexActivity.isCornerUrl( linkUrl) ) {
                    VeldeDexActivity.start( HomeActivity.this, linkUrl);
                }else {
                    // clears FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK
                    proxy.setFlags( proxy.getFlags() & ~(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    // The copy keeps all of the incoming intent's extras and data; only its target
                    // class and the two cleared task flags differ. So SubWebActivity receives the
                    // same linkUrl.
                    proxy.setClass( HomeActivity.this
                            , SubWebActivity.class);

                    startActivity(proxy);
                    overridePendingTransition(R.anim.hold_fade_in, R.anim
                            .hold_fade_out);
                }
            }
            return;
        }
        // by scheme
        String dataString = intent.getDataString();
        if (dataString != null) {
            // For the two scheme prefixes held in string resources, the target is the "url" query
            // parameter with '@' turned into '&'. For example, "/p?prdNo=5@prdOptNo=2" becomes
            // "/p?prdNo=5&prdOptNo=2", so the nested parameters can be read. Any exception is
            // logged and the method returns.
            if (dataString.startsWith(getString(R.string.kakao_scheme)) || dataString.startsWith
                    (getString(R.string.kakao_scheme1))) {

                try {
                    Uri uri = Uri.parse(intent.getDataString());
                    String linkUrl2 = uri.getQueryParameter("url");

                    if (!TextUtils.isEmpty(linkUrl2)) {
                        linkUrl2 = linkUrl2.replace("@", "&");

                        Uri linkUri = Uri.parse(linkUrl2);
                        String prdNo = linkUri.getQueryParameter("prdNo");
                        String prdOptNo = linkUri.getQueryParameter("prdOptNo");
                        registerEventBus();
                        if (!TextUtils.isEmpty(prdNo)) {
                            if (TextUtils.isEmpty(prdOptNo)) {
                                prdOptNo = "";
                            }
                            EventBus.getDefault().post(new ProductDetail2(prdNo, prdOptNo, false));
                        } else if ((linkUrl2.startsWith("http") || linkUrl2.startsWith
                                ("https")) && ServerUrls.isShopUrl(linkUrl2)) {
                            // Without a product number, only http(s) links that
                            // ServerUrls.isShopUrl accepts are posted; any other link is dropped
                            // without a log.
                            EventBus.getDefault().post(new QueryParam(linkUrl2));
                        }
                    } else {
                        FileLogger.logDebug(tag, "linkUrl is null or empty");
                    }
                } catch (Exception e) {
                    CrashLogger.logException(e);
                    FileLogger.logError("", "", e);
                }
                return;
            } else if (dataString.contains("lottedfs://call") || dataString.contains
                    ("lotteDfs://call") || dataString.contains("lotteDfs://openURL") ||
                    dataString.contains("lottedfs://openURL")) {
                // Bridge-style links are parsed into a class name, method name and parameters. The
                // shortcut class is checked first: "search" opens search, and any other method is
                // looked up as a menu URL. A null menu URL falls through to the rest of the
                // routing.
                BridgeCall call = new BridgeCall(dataString);
                //App shortcut
                if ("shortcut".equals(call.getClassName())) {
                    if ("search".equals(call.getMethodName())) {
                        openSearch(false);
                        return;
                    } else {
                        String surl = AppUtils.getUrlForMenu(call.getMethodName(), this);
                        if (surl != null) {
                            registerEventBus();
                            EventBus.getDefault().post(new QueryParam(surl));
                            return;
                        }
                    }
                }

                // Each replace removes only its own prefix. So for a call link, targetUrl keeps
                // the whole string, and for an openURL link, linkUrl2 does; the later http and
                // isShopUrl checks decide which string is used.
                String linkUrl2 = dataString.replace("lotteDfs://call?", "").replace("lottedfs://call?", "");
                String targetUrl = dataString.replace("lotteDfs://openURL?", "").replace("lottedfs://openURL?", "");

                // With restartYn true, both language checks are skipped and the link goes straight
                // to routing.
                boolean restart = proxy.getBooleanExtra("restartYn", false);

                if (!restart) {
                    // An explicit nLangCd parameter in the link is checked before the host-based
                    // language check on targetUrl. Either check returns once a switch has started.
                    if (linkUrl2.contains("nLangCd")) {
                        Uri uri = Uri.parse(dataString);
                        String uriLang = uri.getQueryParameter("nLangCd");
                        if (switchLanguageIfDifferent(uriLang, dataString)) {
                            return;
                        }
                    }

                    if (handleLanguageLink(targetUrl, dataString)) {
                        return;
                    }
                }

                // only the shop's own pages are opened in the app's web screen
                if (!TextUtils.isEmpty(linkUrl2) && linkUrl2.startsWith("http") && ServerUrls.isShopUrl(linkUrl2)) {
                    registerEventBus();
                    EventBus.getDefault().post(new QueryParam(linkUrl2));
                    return;
                } else if (!TextUtils.isEmpty(targetUrl) && targetUrl.startsWith("http") && ServerUrls.isShopUrl(targetUrl)) {
                    registerEventBus();
                    EventBus.getDefault().post(new QueryParam(targetUrl));
                    return;
                } else if ("DeviceResource".equals(call.getClassName())) {
                    if ("showQRReader".equals(call.getMethodName())) {
                        if (!AppUtils.hasCamera(this)) {
                            FileLogger.logErrorToFile(tag, "no camera");
                        } else {
                            requestPermissionCompat(11002, "android.permission.CAMERA");
                        }
                        return;
                    } else if ("talkWindow".equals(call.getMethodName())) {

                        String targetUrl2 = call.getCallbackId();
                        if (ServerUrls.isShopUrl(targetUrl2)) {
                            registerEventBus();
                            EventBus.getDefault().post(new QueryParam(targetUrl2));
                        }

                        return;
                    }
                } else if ("ConfigManager".equals(call.getClassName())) {
                    // A speech-recognition request starts voice search. Any other ConfigManager
                    // method falls through to the unhandled-scheme log.
                    if ("requestSpeechRecognition".equals(call.getMethodName())) {
                        startVoiceSearch();
                        return;
                    }
                } else if ("SelverelManager".equalsIgnoreCase(call.getClassName())) {
                    // optString returns "" for missing keys, so a link without prdOptNo gives an
                    // empty option. brandShopYN "Y" opens the product page as a web link; any
                    // other value opens the native product detail.
                    JSONObject params = call.getParams();
                    String productID = params.optString("prdNo");
                    String optionID = params.optString("prdOptNo");
                    if ("Y".equalsIgnoreCase(params.optString("brandShopYN"))) {
                        EventBus.getDefault().post(new QueryParam(ServerUrls.buildProductDetailUrl(new
                                ProductDetail2(productID, optionID, false))));
                    } else {
                        startProductDetail(new ProductDetail2(productID, optionID, false));
                    }
                    return;
                }
            }
        } else {
            // A null data string only logs and returns, so it never reaches the unhandled-scheme
            // report below.
            FileLogger.logDebug(tag, "dataString is null");
            return;
        }

        // Reached when a scheme matched no branch, or a bridge call matched no route. The error is
        // logged to file, and shown as a toast only while the AppConfig.locationEnabled toggle is
        // on.
        String err = "처리되지 않은 scheme " + dataString;
        if (AppConfig.locationEnabled) {
            Toast.makeText(this, err, Toast.LENGTH_LONG).show();
        }
        FileLogger.logErrorToFile(tag, err);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the running activity are routed at once. The first intent waits for
        // the flag-cleared and Ready listener. getIntent() still returns the original intent,
        // because setIntent is not called.
        handleIntent(intent);
    }


    /**
     * Removes the SSO web view, and opens the token's target URL unless AppUtils.isInStringArray
     * finds it. It then resets all SSO fields. With a null token only the view is removed, and
     * ssoPending keeps its value.
     */
    private void clearSsoSession() {
        if (ssoWebView != null) {
            homeContainer.removeView(ssoWebView);
            ssoWebView = null;
        }
        if (ssoToken != null) {
            if (!TextUtils.isEmpty(ssoToken.ataTargetUrl)) {
                if (!AppUtils.isInStringArray(this, ssoToken.ataTargetUrl)) {
                    String surl = ssoToken.ataTargetUrl;
                    registerEventBus();
                    EventBus.getDefault().post(new QueryParam(surl));
                }
            }
            ssoPending = false;
            ssoLoadComplete = false;
            ssoParams = null;
            ssoToken = null;
        }
    }

    /**
     * Removes the splash view from the layout and drops the reference. A repeat call does nothing,
     * and onBackPressed stops ignoring back once the view is gone.
     */
    private void hideSplashView() {
        if (splashView != null) {
            splashView.setVisibility(View.GONE);
            homeContainer.removeView(splashView);
            splashView = null;
        }
    }

    /**
     * Module type 5 is removed when its data is missing. When prgsStatYn is "Y", it is also
     * removed unless now is after the start and not after the end; for example, a start in the
     * past and an end in the future keep it. A start time that cannot be parsed counts as not
     * passed, so the module is removed. With any other prgsStatYn the module stays.
     */
    private void applyBradaRoState(HomeModuleListAdapter adapter, HomeInfo info) {
        if (info == null
                || info.bradaRoList == null
                || info.bradaRoList.prgsStatYn == null) {
            adapter.removeItemByType(5);
            return;
        }

        if ("Y".equalsIgnoreCase(info.bradaRoList.prgsStatYn)) {
            if (!isBradaRoPassed(info.bradaRoList.bradaRoStartTime) || isBradaRoPassed(info.bradaRoList.bradaRoEndTime)) {
                adapter.removeItemByType(5);
            }
        }
    }

    /**
     * Sends the installed version name, or "" if the package lookup fails, with type "01". The
     * result is ignored while a notice is active. An error sets NoNeedToUpdate, so a failed check
     * never blocks the popups.
     */
    private void checkAppVersion() {
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            CrashLogger.logException(e);
            version = "";
        }
        DataFetcher<AppVerInfo> verFetcher = new DataFetcher<>(mainApi.getAppVerInfo("01",
                version), new LoadingCallback<AppVerInfo>() {
            @Override
            public void onSuccess(AppVerInfo result) {
                if (!LotteApplication.getInstance().isNotiActive()) {
                    handleAppVersion(result.getStMblAppVerInfo());
                }
            }

            @Override
            public void onError(retrofit2.Call<AppVerInfo> call, retrofit2.Response<AppVerInfo> response, Throwable t) {
                FileLogger.logError("", "", t);
                stateManager.setUpdateStatus(HomeStatus.UpdateStatus.NoNeedToUpdate);
            }
        }, 1);
        // The fetcher is registered with addRequest before it runs.
        addRequest(verFetcher);
        verFetcher.execute();
    }

    private void loadCategoryMenu() {
        CategoryFetcher fetcher = new CategoryFetcher(mainApi);
        fetcher.load();
    }

    /**
     * Asks for the basket count with upper-cased country and language codes and shows it on the
     * bottom bar and the header. A null body counts as 0. A lifecycle observer cancels the call if
     * the activity is destroyed first, and every callback path removes that observer.
     */
    private void refreshBasketCount() {
        if (mainApi == null) {
            return;
        }
        final String country = getCountryCode();
        final String language = getLanguageCode();
        final retrofit2.Call<Integer> call = mainApi.getBasketCount(country.toUpperCase(), language
                .toUpperCase());
        final LifecycleObserver observer = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestory() {
                if (call != null) {
                    call.cancel();
                }
            }
        };
        call.enqueue(new retrofit2.Callback<Integer>() {
            @Override
            public void onFailure(retrofit2.Call<Integer> call, Throwable t) {
                FileLogger.logError("", "", t);
                getLifecycle().removeObserver(observer);
            }

            @Override
            public void onResponse(retrofit2.Call<Integer> call, retrofit2.Response<Integer> response) {
                if (!response.isSuccessful()) {
                    getLifecycle().removeObserver(observer);
                    return;
                }
                Integer basketCount = response.body();
                if (basketCount == null) {
                    basketCount = 0;
                }
                if (bottomActionBar != null) {
                    bottomActionBar.setBasketNumber(basketCount);
                }
                if (toolbar != null) {
                    toolbar.setBasketNumber(basketCount);
                }
                getLifecycle().removeObserver(observer);
            }
        });
        getLifecycle().addObserver(observer);
    }

    /**
     * Clears the hide-name mark, then fetches the login session. Whether the request succeeds or
     * fails, a pending SSO flow is ended first. A non-successful response retries while
     * loginRetryCount is below 3; for example, four such responses in a row mean the first call
     * plus three retries, after which the counter returns to 0.
     */
    private void refreshLoginSession() {
        if (mainApi == null) {
            return;
        }
        if (LotteApplication.getInstance().getLoginSession() != null) {
            LotteApplication.getInstance().getLoginSession().isNotShowName = false;
        }
        retrofit2.Call<LoginSession> call = mainApi.getLoginSession();
        call.enqueue(new retrofit2.Callback<LoginSession>() {
            @Override
            public void onFailure(retrofit2.Call<LoginSession> call, Throwable t) {

                FileLogger.logError("", "", t);
                if (ssoToken != null && ssoPending == true) {
                    clearSsoSession();
                }
            }

            @Override
            public void onResponse(retrofit2.Call<LoginSession> call, retrofit2.Response<LoginSession> response) {
                if (ssoToken != null && ssoPending == true) {
                    clearSsoSession();
                }
                if (!response.isSuccessful()) {
                    if (loginRetryCount < 3) {
                        loginRetryCount++;
                        refreshLoginSession();
                    } else {
                        loginRetryCount = 0;
                        if (AppConfig.locationEnabled) {
                            Toast.makeText(HomeActivity.this, "재요청 최대 횟수 도달", Toast
                                    .LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
                LoginSession result = response.body();
                LotteApplication.getInstance().setLoginSession(result);
                String savedMbrNo = LotteApplication.getInstance().getCookieMbrNo();

                // When the stored cookie member number and the session's member number are both
                // present but differ for a logged-in user, the name is hidden and "nativeStatus"
                // is saved as "H01". Then handleEchoSession runs with the forced-logout flag, code
                // "02" and the request URL, or "" if reading the URL fails.
                if (isLoggedIn() && !TextUtils.isEmpty(savedMbrNo) && !TextUtils.isEmpty
                        (result.getMbrNo
                                ()) && !savedMbrNo.equals(result.getMbrNo())) {
                    LotteApplication.getInstance().getLoginSession().isNotShowName = true;
                    String strHeaders = "";
                    try {
                        strHeaders = call.request().url().url().toString();
                    } catch (Exception e) {

                    }
                    AppUtils.saveString(HomeActivity.this.getApplicationContext
                            (), "nativeStatus", "H01");
                    handleEchoSession(LotteApplication.getInstance().isForceLogout(), "02", strHeaders);
                }

                // A logged-in member is logged in to the push manager, and on success the
                // benefits-push check runs. Otherwise, while chromeDebugOn is set, an existing
                // push id is logged out. The flag is then cleared.
                TmsManager tmsManager = new TmsManager(getApplicationContext());
                if (isLoggedIn() && !TextUtils.isEmpty(result.getMbrNo())) {

                    tmsManager.loginWithCallback(result.getMbrNo(), isSuccess -> {
                        if (isSuccess) {
                            checkBenefitsPush(tmsManager, result.getMbrNo());
                        }
                    });
                } else if (LotteApplication.chromeDebugOn) {
                    if (!TextUtils.isEmpty(tmsManager.getUuid())) {
                        tmsManager.logout();
                    }
                }
                if (LotteApplication.chromeDebugOn) {
                    LotteApplication.chromeDebugOn = false;
                }

                // Posts the session on the bus; onLoginSesion in this activity receives it and
                // refreshes the modules that depend on login. Member notices are then fetched if
                // the "03" banner still lacks them.
                EventBus.getDefault().post(result);
                if (isLoggedIn() && homeInfo != null && !TextUtils.isEmpty(homeInfo
                        .topBanExpCd) && homeInfo.topBanExpCd.equalsIgnoreCase("03") && homeInfo
                        .mbrNtcTntfInfoLists == null) {
                    loadMemberNotice();
                }
            }
        });
    }

    /**
     * Records renderTime and sets the load state to None before sending, so a later Error is a new
     * change for the retry listener. A successful, non-empty body either refreshes only the menus
     * (refreshOnLogin) or builds the whole screen. An empty body, an HTTP error or a failure ends
     * in setLoadError, unless the bundled assets supply data.
     */
    private void loadHomeInfo() {
        LotteApplication.renderTime = System.currentTimeMillis();
        retrofit2.Call<HomeInfo> call = mainApi.getMainInfo();
        // The request URL is captured before sending so that any error report can include it.
        final String failedUrl = call.request().url().url().toString();
        stateManager.setLoadState(HomeStatus.LoadState.None);
        call.enqueue(new retrofit2.Callback<HomeInfo>() {
            @Override
            public void onResponse(retrofit2.Call<HomeInfo> call, retrofit2.Response<HomeInfo> response) {
                LotteApplication.resumeTime = System.currentTimeMillis();
                if (response.isSuccessful()) {
                    homeInfo = response.body();
                    if (homeInfo != null) {
                        if (refreshOnLogin) {
                            HomeInfoManager.getInstance().setHomeInfo(homeInfo);
                            HomeInfoStore.getInstance().setHomeInfo(new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(homeInfo), com.renlavel.lottedutyfree.common.data.dto.HomeInfo.class));
                            setupGnbDataUpdate();
                            refreshOnLogin = false;
                            stateManager.setLoadState(HomeStatus.LoadState.Ready);
                        } else {
                            onHomeInfoLoaded(homeInfo);
                        }
                    } else {
                        String errorCode = String.valueOf(response.code());
                        String errorDetail = ErrorMessages.describeCallWithRaw(response);
                        setLoadError(failedUrl, errorCode, errorDetail);
                    }
                } else {
                    String errorCode = String.valueOf(response.code());
                    if (AppConfig.showIntro) {
                        // The asset path comes from the current language, e.g. "EN" gives
                        // "en/main.json". It is used only when AppConfig.showIntro is set.
                        String target = String.format(Locale.US, "%s/main.json", LotteApplication
                                .language.toLowerCase());
                        String content = AppUtils.readAssetFile(LotteApplication.getInstance(),
                                target);
                        HomeInfo localInfo = new com.google.gson.Gson().fromJson(content, HomeInfo.class);
                        if (localInfo != null) {
                            onHomeInfoLoaded(localInfo);
                        } else {
                            String errorDetail = ErrorMessages.describeResponse(response);
                            setLoadError(failedUrl, errorCode, errorDetail);
                        }
                    } else {
                        String errorDetail = ErrorMessages.describeResponse(response);
                        setLoadError(failedUrl, errorCode, errorDetail);
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<HomeInfo> call, Throwable t) {
                LotteApplication.resumeTime = System.currentTimeMillis();
                dismissLoadingDialog();
                String errorCode = ErrorMessages.simpleExceptionName(t);
                if (AppConfig.showIntro) {
                    String target = String.format(Locale.US, "%s/main.json", LotteApplication
                            .language.toLowerCase());
                    String content = AppUtils.readAssetFile(LotteApplication.getInstance(), target);
                    HomeInfo localInfo = new com.google.gson.Gson().fromJson(content, HomeInfo.class);
                    if (localInfo != null) {
                        onHomeInfoLoaded(localInfo);
                    } else {
                        // On a network failure, if the language asset cannot be parsed,
                        // "zh/main.json" is tried next. The error is recorded only if that also
                        // fails.
                        String fallbackTarget = String.format(Locale.US, "zh/main.json");
                        String fallbackContent = AppUtils.readAssetFile(LotteApplication.getInstance(), fallbackTarget);
                        HomeInfo fallbackInfo = new com.google.gson.Gson().fromJson(fallbackContent, HomeInfo.class);
                        if (fallbackInfo != null) {
                            onHomeInfoLoaded(fallbackInfo);
                        } else {
                            String errorDetail = ErrorMessages.describeThrowable(t);
                            setLoadError(failedUrl, errorCode, errorDetail);
                        }
                    }
                } else {
                    String errorDetail = ErrorMessages.describeThrowable(t);
                    setLoadError(failedUrl, errorCode, errorDetail);
                }
            }
        });
    }

    /**
     * Fetches the notice settings from the dev or live notice client, sending the current time. A
     * notice is active only when the AOS flag is "Y" and AppUtils.isNotiActive agrees. A
     * successful response also sets the expanded flag. A failure records nothing, so this call
     * does not set expanded.
     */
    private void loadNotiInfo() {
        retrofit2.Call<NotiAndSplashInfo> call = null;
        if (AppConfig.devServer) {
            call = ApiClientFactory.getDevNoticeApiClient().create(IntroTimeApi.class).getDevNotiAndSplashInfo(System
                    .currentTimeMillis());
        } else {
            call = ApiClientFactory.getNoticeApiClient().create(IntroTimeApi.class).getNotiAndSplashInfo(System
                    .currentTimeMillis());
        }

        call.enqueue(new retrofit2.Callback<NotiAndSplashInfo>() {
            @Override
            public void onResponse(retrofit2.Call<NotiAndSplashInfo> call, retrofit2.Response<NotiAndSplashInfo>
                    response) {
                if (response.isSuccessful()) {
                    NotiAndSplashInfo result = response.body();
                    boolean showNoti = false;
                    Noti noti = null;
                    if (result != null) {
                        noti = result.getNoti();
                    }

                    String aosYn = "";
                    if (noti != null) {
                        aosYn = noti.isAosYN();
                    }
                    if ("Y".equalsIgnoreCase(aosYn)) {
                        showNoti = AppUtils.isNotiActive(result);
                    }
                    LotteApplication.getInstance().setNotiActive(showNoti);
                    stateManager.setExpandedState(true, LotteApplication.getInstance().isNotiActive());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<NotiAndSplashInfo> call, Throwable t) {
            }
        });
    }

    /**
     * Stores the search advertisement and shows its text in the header. The header's search button
     * then opens the ad's link.
     */
    private void loadSearchAdv() {
        mainApi.getSchwndwAdvInfo().enqueue(new retrofit2.Callback<HomeSearchAdv>() {
            @Override
            public void onResponse(retrofit2.Call<HomeSearchAdv> call, retrofit2.Response<HomeSearchAdv> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                HomeSearchAdv adv = response.body();
                if (adv != null) {
                    searchAdv = adv;
                    if (toolbar != null) {
                        toolbar.setAdvText(searchAdv.getSrchw());
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HomeSearchAdv> call, Throwable t) {
                FileLogger.logError("", "", t);
            }
        });
    }

    /**
     * Loads splash and global settings. A minimum SDK check comes first: for example, "24" on SDK
     * 23 shows the forced close dialog and skips the rest, and a non-numeric value is logged and
     * ignored. Forced logout defaults to "N". Network failure and HTTP error both fall back to the
     * default splash image and turn the notice off; only network failure also turns forced logout
     * off.
     */
    private void loadSplashInfo() {
        retrofit2.Call<NotiAndSplashInfo> call = null;
        if (AppConfig.devServer) {
            call = ApiClientFactory.getDevNoticeApiClient().create(IntroTimeApi.class).getDevNotiAndSplashInfo(System
                    .currentTimeMillis());
        } else {
            call = ApiClientFactory.getNoticeApiClient().create(IntroTimeApi.class).getNotiAndSplashInfo(System
                    .currentTimeMillis());
        }
        LotteApplication.splashApiRequestTime = System.currentTimeMillis();
        call.enqueue(new retrofit2.Callback<NotiAndSplashInfo>() {
            @Override
            public void onFailure(retrofit2.Call<NotiAndSplashInfo> call, Throwable t) {
                LotteApplication.splashApiResponseTime = System.currentTimeMillis();
                LotteApplication.getInstance().setNotiActive(false);
                if (splashView != null) {
                    splashView.loadDefaultImage();
                    LotteApplication.splashShowTime = System.currentTimeMillis();
                } else {
                    FileLogger.logDebug(tag, "NotiAndSplashInfo onFailure mSplashView is null");
                }
                // 강제 로그아웃 없음으로 처리
                LotteApplication.getInstance().setForceLogout(false);
            }

            @Override
            public void onResponse(retrofit2.Call<NotiAndSplashInfo> call, retrofit2.Response<NotiAndSplashInfo>
                    response) {
                if (response.isSuccessful()) {
                    LotteApplication.splashApiResponseTime = System.currentTimeMillis();
                    NotiAndSplashInfo info = response.body();
                    try {
                        if (!TextUtils.isEmpty(info.getAosMinVer())) {
                            int min = Integer.parseInt(info.getAosMinVer());
                            if (Build.VERSION.SDK_INT < min) {
                                showForcedCloseDialog();
                                return;
                            }
                        }
                    } catch (NumberFormatException e) {
                        FileLogger.logError("", "", e);
                    }

                    // 강제 로그아웃 여부 처리
                    String forceLogout = "N";
                    if (!TextUtils.isEmpty(info.getForceLogoutYN())) {
                        forceLogout = info.getForceLogoutYN();
                    }

                    boolean isForcedLogout = forceLogout.equalsIgnoreCase("Y");
                    LotteApplication.getInstance().setForceLogout(isForcedLogout);

                    Aos aos = info.getAos();
                    String splashStartTime = "";
                    String splashEndTime = "";
                    String splashCount = "";
                    if (aos != null) {
                        splashStartTime = aos.getSplashStartTime();
                        splashEndTime = aos.getSplashEndTime();
                        splashCount = aos.getSplashCount();
                    }

                    // A scheduled splash needs start, end and count all non-empty. Otherwise the
                    // saved splash keys are blanked and the stored image is deleted before the
                    // default image loads.
                    if (!TextUtils.isEmpty(splashStartTime) && !TextUtils.isEmpty(splashEndTime)
                            &&
                            !TextUtils.isEmpty(splashCount)) {
                        if (splashView != null) {
                            splashView.checkSplashDate(splashStartTime);
                            LotteApplication.splashShowTime = System.currentTimeMillis();

                        } else {
                            FileLogger.logDebug(tag, "NotiAndSplashInfo mSplashView is null");
                        }
                    } else {
                        if (splashView != null) {
                            AppUtils.saveString(HomeActivity.this, "deviceinfo_splash", "");
                            AppUtils.saveString(HomeActivity.this, "deviceinfo_splash_start", "");
                            AppUtils.saveString(HomeActivity.this, "deviceinfo_splash_end", "");
                            splashView.deleteSplashImage();
                            splashView.loadDefaultImage();
                            LotteApplication.splashShowTime = System.currentTimeMillis();
                        } else {
                            FileLogger.logDebug(tag, "NotiAndSplashInfo no splashChgTime " +
                                    "mSplashView is null");
                        }
                    }
                    // The SSO and marketing-popup flags are set straight from "Y" or any other
                    // value. handleIntent and onEventWithData read the SSO flag later.
                    if ("Y".equalsIgnoreCase(info.getAtaSSOYn())) {
                        LotteApplication.getInstance().setSsoEnabled(true);
                    } else {
                        LotteApplication.getInstance().setSsoEnabled(false);
                    }

                    if ("Y".equalsIgnoreCase(info.getMktPopHideYn())) {
                        LotteApplication.getInstance().setMarketingPopupHidden(true);
                    } else {
                        LotteApplication.getInstance().setMarketingPopupHidden(false);
                    }
                } else {
                    LotteApplication.getInstance().setNotiActive(false);
                    if (splashView != null) {
                        splashView.loadDefaultImage();
                        LotteApplication.splashShowTime = System.currentTimeMillis();
                    } else {
                        FileLogger.logDebug(tag, "NotiAndSplashInfo onResponse Error " +
                                "mSplashView is null");
                    }
                }
            }
        });
    }


    /**
     * Fetches member notices. When the result has a list and home data exists, it stores the list
     * and rebuilds the top banner. Errors are ignored.
     */
    private void loadMemberNotice() {
        DataFetcher<MbrNtcTntfInfoList> mbrNotiFetcher = new DataFetcher<>(mainApi.getMemberNoti
                (), new LoadingCallback<MbrNtcTntfInfoList>() {
            @Override
            public void onSuccess(MbrNtcTntfInfoList result) {
                if (result.mbrNtcTntfInfoLst != null && homeInfo != null) {
                    homeInfo.mbrNtcTntfInfoLists = result.mbrNtcTntfInfoLst;
                    updateTopBanner();
                }
            }

            @Override
            public void onError(retrofit2.Call<MbrNtcTntfInfoList> call, retrofit2.Response<MbrNtcTntfInfoList>
                    response, Throwable t) {
            }
        }, this);
        addRequest(mbrNotiFetcher);
        mbrNotiFetcher.execute();
    }

    /**
     * Marks the load as failed and keeps the URL, status and detail for the close-app popup's
     * error page and error report.
     */
    private void setLoadError(String failedUrl, String errorCode, String errorDetail) {
        stateManager.setLoadState(HomeStatus.LoadState.Error);
        this.failedRequestUrl = failedUrl;
        this.errorStatus = errorCode;
        this.errorDetail = errorDetail;
    }

    /**
     * Case-insensitive lookup of a language entry by code; the first match wins. It returns null
     * when home data is missing or no entry matches.
     */
    private LangInfo findLanguageInfo(String uriLang) {
        LangInfo langInfo = null;
        if (homeInfo == null) {
            return null;
        }
        List<LangInfo> languages = homeInfo.languageListContainer.langInfoLst;
        for (LangInfo info : languages) {
            if (info.langCd.equalsIgnoreCase(uriLang)) {
                langInfo = info;
                break;
            }
        }
        return langInfo;
    }

    /**
     * Logs the session-start analytics event.
     */
    private void trackSessionStart() {
        GoogleAnalyticsInfo analyticsInfo = new GoogleAnalyticsInfo("/app/Home/Main", "홈-메인",
                "APP_실행", "세션시작", true);
        AnalyticsTracker.getInstance(getApplicationContext(), analyticsInfo);
    }

    /**
     * Finds the corner whose shop number and template number both match the app-common values. The
     * loop keeps the last match. It then turns the first content group's images into popups. Any
     * missing piece returns early and leaves popupList untouched. With isPause true it continues
     * straight into showing the popup.
     */
    private void buildPopupList(DisplayInfo info, boolean isPause) {
        List<VeldeDex> corners = info.getDispConrInfoList();
        AppCommon appCommon = info.getAppCommon();
        String shopNo = appCommon.shopNo;
        String conrNumber = appCommon.conrNumber;
        if (info
                .getDispConrInfoList() == null || info.getDispConrInfoList().size() <= 0 ||
                TextUtils.isEmpty(shopNo) || TextUtils
                .isEmpty(conrNumber)) {
            return;
        }
        List<ContentsGroup> cornerItems = null;
        for (VeldeDex corner : corners) {
            if (corner.dispShopNo.equals(shopNo) && corner.dispCornerTemplateNo.equals(conrNumber)) {
                cornerItems = corner.contentsInfoList;
            }
        }
        if (cornerItems == null || cornerItems.size() <= 0) {
            return;
        }
        List<ContentsItem> popupImages = cornerItems.get(0).getContentsImageList();
        if (popupImages == null || popupImages.size() <= 0) {
            return;
        }

        String imageRoot = homeInfo.getDispImgBaseUrl();

        if (popupList == null) {
            popupList = new ArrayList<>();
        } else {
            popupList.clear();
        }

        for (ContentsItem image : popupImages) {
            // Each image URL is base + path + file name. Entries whose link URL is empty are
            // skipped, so the list can end up shorter than the image list.
            String imageUrl = imageRoot + image.getContsImageFilePath() + image
                    .getContsImageSysFileName();
            String linkUrl = image.getContsLinkUrl();
            String endPeriod = image.getDispEndDateTime();
            String startPeriod = image.getDispStartDateTime();
            if (imageUrl != null && imageUrl.length() > 0 && linkUrl != null && linkUrl
                    .length() > 0) {
                popupList.add(new AppCloseItem(imageUrl, linkUrl, endPeriod,
                        startPeriod));
            }
        }
        if (isPause) {
            showNextMainPopup(false);
        }
    }

    /**
     * Opens the full-screen locale dialog. It needs both the department list and the language
     * list; the currency list may be null. The cookie values and the inset are passed as
     * arguments. The casts need Serializable lists, which holds for the ArrayLists Gson builds.
     */
    private void showLocaleDialog() {
        if (homeInfo != null && homeInfo.departListContainer != null && homeInfo
                .languageListContainer != null) {
            List<DepartInfo> departments = homeInfo.departListContainer.dprtInfoLst;
            List<LangInfo> languages = homeInfo.languageListContainer.langInfoLst;
            if (departments != null && languages != null) {
                List<CrcInfo> currencies = homeInfo.getCrcInfoList();
                String curCountryCode = homeInfo.cookieCntryNm;
                String dprtInfo = homeInfo.cookieDprtNm;
                String dprtCd = homeInfo.cookieDprtCd;
                String langCD = homeInfo.cookieLangCd;
                String langInfo = homeInfo.cookieLangNm;
                Bundle b = new Bundle();
                b.putSerializable("lang_list", (Serializable) languages);
                b.putSerializable("depart_list", (Serializable) departments);
                b.putSerializable("crc_list", (Serializable) currencies);
                b.putString("cookie_country_name", curCountryCode);
                b.putString("cookie_departure", dprtInfo);
                b.putString("cookie_dpart_code", dprtCd);
                b.putString("cookie_language_code", langCD);
                b.putString("cookie_language", langInfo);
                b.putInt("inset_top", insetTop);

                LocaleFragment content = new LocaleFragment();
                content.setArguments(b);
                FullScreenDialogFragment dialog = FullScreenDialogFragment.newInstance
                        (getApplicationContext(), content);
                dialog.show(getSupportFragmentManager(), "locale_dialog");
            }
        }
    }


    /**
     * Sets up the looping big banner pager. With no banners it collapses the header, and no
     * adapter is set, which later calls check for. The index shows 1-based positions.
     */
    private void setupDalbeTix() {
        pager.setInfiniteLoop(true);
        final HomeDalbeTixOverScrollPagerAdapter adapter = new
                HomeDalbeTixOverScrollPagerAdapter(this, appBar, homeInfo, false);
        if (adapter.getCount() == 0) {
            collapseHeaderForNoBanner();
            return;
        }

        pager.setAdapter(adapter);
        final HomeDalbeTixIndexLayout indexLayout = findViewById(R.id.home_big_banner_index_layout);
        if (indexLayout != null) {
            indexLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeDalbeTixAllEventDialog dialog = new HomeDalbeTixAllEventDialog
                            (HomeActivity.this, homeInfo);
                    dialog.show();
                }
            });
            indexLayout.setCurrentIndex(1);
            indexLayout.setMaxCount(adapter.getCount());
        }
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // While the banners are dimmed, each newly selected page triggers a redraw so it
                // also appears dimmed.
                if (adapter.isDimmed()) {
                    pager.getViewPager().getAdapter().notifyDataSetChanged();
                }
                // With looping, positions can run past the count, so the index uses position
                // modulo the count plus one; for example, 3 banners and position 7 give 7 % 3 + 1
                // = 2.
                indexLayout.setCurrentIndex((position % adapter.getCount()) + 1);
            }
        });
    }

    /**
     * Hooks the bottom bar and the floating button into the list's scroll, fling and app-bar
     * offset events, and maps bar codes 101 to 105 to actions. Long presses only do anything in
     * debuggable builds.
     */
    private void setupBottomActionBar() {
        CombinedScrollListenerBase scrollListenerBase = new ActionBarScrollBehavior
                (bottomActionBar, fabLayout);
        homeRecyclerView.addOnScrollListener(scrollListenerBase.getScrollDelegator());
        homeRecyclerView.setOnFlingListener(scrollListenerBase.getFlingDelegator());
        appBar.addOnOffsetChangedListener(scrollListenerBase.getOffsetChangeDelegator());
        final HomeNavigator navigator = new HomeNavigator() {
            @Override
            public void onNavigate(Activity activity, int code) {
                switch (code) {
                    case 101:
                        // Code 101 refreshes the session and the basket only while the
                        // AppConfig.locationEnabled toggle is on; otherwise it does nothing.
                        if (AppConfig.locationEnabled) {
                            refreshLoginSession();
                            refreshBasketCount();
                        }
                        break;
                    case 102:
                        openSearch(activity);
                        break;
                    case 103:
                        LocaleManager.restartApp(HomeActivity.this);
                        break;
                    case 104:
                        openMemberPage(activity);
                        break;
                    case 105:
                        openLinkPage(activity);
                        break;
                    default:
                        break;
                }
            }
        };
        bottomActionBar.setCallback(new ActionBarLayoutBase.ActionBarEventCallback() {
            @Override
            public void onActionBarClick(int action) {
                navigator.onNavigate(HomeActivity.this, action);
            }

            @Override
            public void onActionBarLongClick(int action) {
                // only in debuggable builds
                boolean isDebugBuild = (getApplicationInfo().flags & 2) != 0;
                if (isDebugBuild) {
                    if (action == 102) {
                        if (AppConfig.locationEnabled) {
                            GatePopupDialog dialog = new GatePopupDialog(HomeActivity.this,
                                    homeInfo.cookieCntryNm,
                                    homeInfo.cookieDprtNm);
                            dialog.show();
                        }
                    } else if (action == 104) {
                        if (AppConfig.locationEnabled) {
                            Dialog dialog = new NewUpdateDialog(HomeActivity.this, new
                                    DialogListener() {
                                        @Override
                                        public void onConfirm() {
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });


                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    } else if (action == 103) {
                        if (AppConfig.locationEnabled) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity
                                    .this);
                            // Builds a timing report in seconds with two decimals from the stored
                            // timestamps in milliseconds. homeLoadedTime is first raised to the
                            // later of resumeTime and splashEndTime. For example, startTime 1000
                            // and resumeTime 3500 give an API end time of 2.50.
                            long splashStartDiff = LotteApplication.splashShowTime - LotteApplication.startTime;
                            long splashDuration = LotteApplication.splashEndTime - LotteApplication.splashShowTime;
                            long splashEndDiff = LotteApplication.splashEndTime - LotteApplication.startTime;
                            long apiStartDiff = LotteApplication.renderTime - LotteApplication.startTime;
                            long apiDuration = LotteApplication.resumeTime - LotteApplication.renderTime;
                            if (LotteApplication.homeLoadedTime < LotteApplication.resumeTime) {
                                LotteApplication.homeLoadedTime = LotteApplication.resumeTime;
                            }
                            if (LotteApplication.homeLoadedTime < LotteApplication.splashEndTime) {
                                LotteApplication.homeLoadedTime = LotteApplication.splashEndTime;
                            }
                            long apiEndDiff = LotteApplication.resumeTime - LotteApplication.startTime;
                            builder.setMessage(String.format(Locale.US,
                                    "\ud648 \uc2e4\ud589\uc2dc\uac04:%.2f\ucd08\n\uc2a4\ud50c\ub798\uc2dc API \uc694\uccad\uc2dc\uac04:%.2f\ucd08\n\uc2a4\ud50c\ub798\uc2dc API \uc2e4\ud589\uc2dc\uac04:%.2f\ucd08\n\uc2a4\ud50c\ub798\uc2dc API \uc751\ub2f5\uc2dc\uac04:%.2f\ucd08\n\uc2a4\ud50c\ub798\uc2dc \uc2dc\uc791\uc2dc\uac04:%.2f\ucd08\n\uc2a4\ud50c\ub798\uc2dc \uc2e4\ud589\uc2dc\uac04:%.2f\ucd08\n\uc2a4\ud50c\ub798\uc2dc \uc885\ub8cc\uc2dc\uac04:%.2f\ucd08\nAPI \uc2dc\uc791\uc2dc\uac04:%.2f\ucd08\nAPI \uc2e4\ud589\uc2dc\uac04:%.2f\ucd08\nAPI \uc885\ub8cc\uc2dc\uac04:%.2f\ucd08",
                                    (LotteApplication.homeLoadedTime - LotteApplication.startTime) / 1000.0F,
                                    (LotteApplication.splashApiRequestTime - LotteApplication.startTime) / 1000.0F,
                                    (LotteApplication.splashApiResponseTime - LotteApplication.splashApiRequestTime) / 1000.0F,
                                    (LotteApplication.splashApiResponseTime - LotteApplication.startTime) / 1000.0F,
                                    splashStartDiff / 1000.0F,
                                    splashDuration / 1000.0F,
                                    splashEndDiff / 1000.0F,
                                    apiStartDiff / 1000.0F,
                                    apiDuration / 1000.0F,
                                    apiEndDiff / 1000.0F));
                            builder.setPositiveButton("\ud655\uc778", null);
                            Dialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                }
            }
        });

        // Both extra long-press handlers are attached only when AppConfig.rootedDevice is set.
        if (AppConfig.rootedDevice) {
            setupBackTouch();
            setupMyMenuDebugTouch();
        }
    }

    // Long press on the my-menu button toggles debug mode
    private void setupMyMenuDebugTouch() {
        bottomActionBar
                .findViewById(R.id.actionbarMyMenu)
                .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Holding for 1000 ms toggles locationEnabled, copies it to the
                                // push flag and saves both. The timer thread posts to the main
                                // looper, because flags and toasts are changed on the UI thread.
                                // Returning false leaves normal click handling in place.
                                longPressTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppConfig.locationEnabled = !AppConfig
                                                        .locationEnabled;
                                                AppConfig.pushEnabled = AppConfig.locationEnabled;
                                                LotteApplication.getInstance().setPushEnabled(AppConfig.pushEnabled);
                                                LotteApplication.getInstance().setLocationEnabled(AppConfig.locationEnabled);
                                                Toast.makeText(HomeActivity.this, "ISDEBUG = " +
                                                        AppConfig.locationEnabled, Toast
                                                        .LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                };
                                longPressTimer = new Timer();
                                longPressTimer.schedule(longPressTask, 1000L);

                                break;

                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                // A release before 1000 ms cancels both the timer and the task, so
                                // the toggle never runs.
                                longPressTimer.cancel();
                                longPressTask.cancel();
                                break;
                        }

                        return false;
                    }
                });
    }

    /**
     * Collects three display corners: main popup images, member popup and floating-menu items. It
     * hands the menu items to the floating button, and hides the button's popup entry when there
     * are neither popup images nor a member popup corner. It then wires the button's menu actions.
     */
    private void setupFab() {
        CornerInfo cornerInfo = LotteApplication.getInstance().getCornerInfo();

        // Popup
        String mainPopupCornerNo = cornerInfo.getMainDispPopupCornerNo();
        DispConrInfoRsltListItem nativePopupCorner = homeInfo.getDispConrInfoRsltListItem
                (mainPopupCornerNo);
        if (nativePopupCorner != null && nativePopupCorner.dispConrInfo != null) {
            List<com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem> infoItemList = nativePopupCorner.dispConrInfo.dispConrContInfoLst;
            if (infoItemList != null && infoItemList.size() > 0) {
                com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem infoItem = nativePopupCorner.dispConrInfo.dispConrContInfoLst.get(0);
                if (infoItem != null && infoItem.dispConrContImgInfoList != null && infoItem.dispConrContImgInfoList.size() > 0) {
                    popupImageItems = infoItem
                            .dispConrContImgInfoList;
                }
            }
        }

        // Popup Member
        String memberPopupCornerNo = cornerInfo.getMainPopupMemberCornerNo();
        DispConrInfoRsltListItem memberPopupConrInfo = homeInfo.getDispConrInfoRsltListItem
                (memberPopupCornerNo);

        // FAB corner
        String fabCornerNo = cornerInfo.getFabCornerNo();
        CommDispConrInfoRsltListItem fabCorner = homeInfo.getCommDispConrInfoRsltListItem
                (fabCornerNo);
        List<DispConrContImgInfoItem> fapItems = null;
        if (fabCorner != null) {
            List<DispConrContInfoItem> infoItemList = fabCorner.dispConrContInfoLst;

            if (infoItemList != null && infoItemList.size() > 0) {
                DispConrContInfoItem infoItem = fabCorner.dispConrContInfoLst.get(0);
                if (infoItem != null && infoItem.dispConrContImgInfoList != null && infoItem.dispConrContImgInfoList.size() > 0) {
                    fapItems = infoItem
                            .dispConrContImgInfoList;
                }
            }

        }
        fabLayout.setData(glideRequests, homeInfo.getDispImgBaseUrl(), fapItems, screenHeight);

        // && binds tighter than ||, so the entry stays visible when there is at least one popup
        // image, or when a member popup corner exists.
        if (popupImageItems != null && popupImageItems.size() > 0 || memberPopupConrInfo != null) {
            fabLayout.setPopAlwaysHide(false);
        } else {
            fabLayout.setPopAlwaysHide(true);
        }
        fabLayout.setFabMenuClickListener(new ContextFabListener(this) {
            @Override
            public void onMenuClick() {
                trackAnalyticsEvent("MO_\uacf5\ud1b5_\uc561\uc158\ubc14", "\ud50c\ub85c\ud305\uba54\ub274",
                        "\ud50c\ub85c\ud305\uba54\ub274");
                hideGnbPopups();
            }

            @Override
            public void onItemClick(String gaLabel, String url) {
                trackAnalyticsEvent("MO_\uacf5\ud1b5_\ud50c\ub85c\ud305\uba54\ub274", gaLabel, gaLabel);

                EventBus.getDefault().post(new QueryParam(url));
            }

            @Override
            public void onPopupClick() {
                trackAnalyticsEvent("MO_\uacf5\ud1b5_\uc561\uc158\ubc14", "\ud31d\uc5c5 \ub2e4\uc2dc\ubcf4\uae30",
                        "\ud31d\uc5c5 \ub2e4\uc2dc\ubcf4\uae30");

                hideGnbPopups();
                // Each popup-again tap builds a new controller from the current data and shows it
                // with false, which differs from the automatic first show.
                mainPopup = new MainPopupController(HomeActivity.this, ldfService, homeInfo, glideRequests, stateManager);
                mainPopup.showPopup(false);

            }

            @Override
            public void onLocaleDepart(String gaLabel) {
                trackAnalyticsEvent("MO_\uacf5\ud1b5_\ud50c\ub85c\ud305\uba54\ub274", gaLabel, gaLabel);

                showLocaleDialog();
                fabLayout.toggle();
            }

            @Override
            public void onTopClick() {
                trackAnalyticsEvent("MO_\uacf5\ud1b5_\uc561\uc158\ubc14", "TOP", "TOP");

                // Top expands the header without animation and jumps the list to its first item,
                // which also lets the scroll listener allow dragging again.
                appBar.setExpanded(true, false);
                homeRecyclerView.scrollToPosition(0);
            }
        });
        bottomActionBar.setOffsetChangeListener(fabLayout);
    }

    /**
     * Sets up the category menu bar only when the menu list is non-empty. Menu events drive the
     * popups, the header and the banner pager by type: 1 open, 2 close, 4 and 5 show or hide the
     * popup above, 6 and 7 start or stop auto-scroll. Type 3 and anything below 1 are ignored.
     */
    private void setupGnb() {
        if (homeInfo.getGnbList() == null || homeInfo.getGnbList().size() <= 0) {
            return;
        }
        gnbView.setVisibility(View.VISIBLE);
        gnbView.setGnbData(homeInfo);
        gnbView.setGnbShadow(gnbShadow);
        appBar.addOnOffsetChangedListener(gnbView);
        gnbView.setGnbEventListener(new GnbView.GnbEventListener() {
            @Override
            public void onGnbEvent(int type, int value) {
                if (type < 1) {
                    return;
                }
                if (type == 1) {
                    appBar.disableDrag();
                    gnbPopupView.show();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup
                            .MarginLayoutParams) gnbPopupView
                            .getLayoutParams();
                    // The popup sits just below the header and the menu bar, e.g. a 200 px toolbar
                    // and a 120 px menu give a 320 px top margin.
                    layoutParams.topMargin = toolbar.getHeight() + gnbView
                            .getHeight();
                    gnbPopupView.setLayoutParams(layoutParams);
                    gnbPopupView.requestLayout();
                    appBar.setExpanded(false, true);
                    // The app bar's elevation drops to 0 while the popup is open, and returns to
                    // the default dimension when it closes.
                    StateListAnimator stateListAnimator = new StateListAnimator();
                    stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat
                            (appBar,
                                    "elevation",
                                    0.0F));
                    appBar.setStateListAnimator(stateListAnimator);
                } else if (type == 2) {
                    gnbPopupView.hide();
                    // Dragging is re-enabled only when the list is scrolled to the top, matching
                    // the rule in the list's scroll listener.
                    if (homeRecyclerView.computeVerticalScrollOffset() == 0) {
                        appBar.enableDrag();
                    }
                    StateListAnimator stateListAnimator = new StateListAnimator();
                    stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat
                            (appBar,
                                    "elevation",
                                    getResources().getDimensionPixelSize(R.dimen
                                            .gnb_appbar_default_elevation)));
                    appBar.setStateListAnimator(stateListAnimator);
                } else if (type == 4) {
                    appBar.setExpanded(true, true);
                    gnbUpPopupView.setVisibility(View.VISIBLE);
                    setDalbeTixHidden(true);
                } else if (type == 5) {
                    gnbUpPopupView.setVisibility(View.GONE);
                    setDalbeTixHidden(false);
                } else if (type == 6) {
                    // Auto-scroll, every 4000 ms, starts only when there are at least two banners.
                    if (pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
                        pager.setAutoScroll(4000);
                    }
                } else if (type == 7) {
                    pager.disableAutoScroll();
                }
            }
        });

        gnbPopupView.setGnbData(homeInfo);
        gnbPopupView.setPopupCloseListener(new GnbPopupView.PopupCloseListener() {
            @Override
            public void onMenuSelected(int position) {
                gnbPopupView.setVisibility(View.GONE);
                gnbView.closeToggle();
            }
        });
        gnbUpPopupView.setGnbData(homeInfo);
        // Any over-scroll of the app bar closes the menu popups while the upper popup is showing.
        appBar.addOnOverScrollListener(new OverScrollAppBarLayout.OnOverScrollListener() {
            @Override
            public void onOverScroll(OverScrollAppBarLayout appBarLayout,
                                     int dragDelta, float percent) {
                if (gnbUpPopupView != null && gnbUpPopupView.isShown()) {
                    hideGnbPopups();
                }
            }
        });
    }

    /**
     * For "zh" it asks for phone-state permission with code 11000; for any other language it asks
     * for audio permission with code 11009. The permission result arrives under that request code.
     */
    private void startVoiceSearch() {
        trackAnalyticsEvent("MO_\uac80\uc0c9", "\uc74c\uc131\uac80\uc0c9", "\uc74c\uc131\uac80\uc0c9");
        if (LotteApplication.language.equalsIgnoreCase("zh")) {
            requestPermissionCompat(11000, "android.permission.READ_PHONE_STATE");
        } else {
            requestPermissionCompat(11009, "android.permission.RECORD_AUDIO");
        }
    }

    /**
     * Listeners are called on every flag change. Most remove themselves once their conditions are
     * met, so they act once; the updating-hide listener and the login-refresh listener stay. The
     * notice listener and the final retry clear every listener, which stops all waiting steps.
     */
    private void registerStateListeners() {
        stateManager.addListener(new NoOpStateListener() {
            @Override
            public void onStateChanged(HomeStatus status) {
                // Hides all home content whenever the app is marked as updating, on every state
                // change.
                if (LotteApplication.isUpdating && homeContainer != null) {
                    homeContainer.setVisibility(View.GONE);
                }
            }
        });

        stateManager.addListener(new NoOpStateListener() {
            @Override
            public void onStateChanged(HomeStatus status) {
                // The main popup waits for the splash flag to be cleared, Ready, the gate checked,
                // no update needed, no notice, login state dirty, and expanded. The gate listener
                // below sets the checked flag on later launches, which releases this one.
                if (status.isFlagCleared()
                        && HomeStatus.LoadState.Ready == status.getLoadState()
                        && status.isChecked()
                        && HomeStatus.UpdateStatus.NoNeedToUpdate == status.getUpdateStatus()
                        && !LotteApplication.getInstance().isNotiActive()
                        && status.isDirty()
                        && status.isExpanded()
                        ) {
                    stateManager.removeListener(this);
                    if (mainPopup == null) {
                        mainPopup = new MainPopupController(HomeActivity.this, ldfService, homeInfo,
                                glideRequests, stateManager);
                    }
                    boolean canShowPopup = mainPopup.canShowPopup();
                    // When the controller cannot show a popup, gatePending is cleared so nothing
                    // stays waiting on it.
                    if (!canShowPopup) {
                        gatePending = false;
                    }
                    mainPopup.setPendingShow(gatePending);
                    mainPopup.showPopup(true);
                }
            }
        });

        stateManager.addListener(new NoOpStateListener() {
            @Override
            public void onStateChanged(HomeStatus status) {
                // The coach mark follows the main popup: it needs that popup dismissed and the
                // logged-in flag that onHiddenWebViewReady sets.
                if (status.isFlagCleared()
                        && HomeStatus.LoadState.Ready == status.getLoadState()
                        && status.isChecked()
                        && status.isMainPopupDismissed()
                        && status.isDirty()
                        && status.isLoggedIn()) {
                    stateManager.removeListener(this);
                    showCoachMark();
                }
            }
        });

        stateManager.addListener(new NoOpStateListener() {
            @Override
            public void onStateChanged(HomeStatus status) {
                // Stays registered and refreshes the login-dependent parts on every change while
                // Ready and dirty: header buttons, and modules 07, 08 and best. Modules 08 and
                // best get the payloads "login" and "best"; each is skipped when its position is
                // -1.
                if (HomeStatus.LoadState.Ready == status.getLoadState() && status.isDirty()) {
                    if (toolbar != null) {
                        toolbar.updateLoginButtons();
                    }
                    if (homeAdapter != null) {
                        int position = homeAdapter.getHome07Position();
                        if (position > -1) {
                            homeAdapter.notifyItemChanged(position);
                        }

                        int pricePos = homeAdapter.getHome08Position();
                        if (pricePos > -1) {
                            homeAdapter.notifyItemChanged(pricePos, "login");
                        }

                        int bestPos = homeAdapter.getHomeBestPosition();
                        if (bestPos > -1) {
                            homeAdapter.notifyItemChanged(bestPos, "best");
                        }
                        homeAdapter.resetRefreshListeners();
                    }
                }
            }
        });

        stateManager.addListener(new NoOpStateListener() {
            @Override
            public void onStateChanged(HomeStatus status) {
                // The gate popup waits for the same conditions as the main popup, except the
                // checked flag, which showGatePopup itself sets or leaves to the gate's dismiss
                // event.
                if (status.isFlagCleared()
                        && HomeStatus.LoadState.Ready == status.getLoadState()
                        && HomeStatus.UpdateStatus.NoNeedToUpdate == status.getUpdateStatus()
                        && !LotteApplication.getInstance().isNotiActive()
                        && status.isExpanded()
                        ) {
                    stateManager.removeListener(this);
                    showGatePopup();
                }
            }
        });

        stateManager.addListener(new NoOpStateListener() {
            @Override
            public void onStateChanged(HomeStatus status) {
                // The first intent is routed only after the splash flag is cleared and the home
                // data is Ready, so product and web links open over a built screen.
                if (status.isFlagCleared() && HomeStatus.LoadState.Ready == status.getLoadState()) {
                    stateManager.removeListener(this);
                    handleIntent(getIntent());
                }
            }
        });

        stateManager.addListener(new HomeStateNotifier.StateListener() {
            @Override
            public void onStateChanged(HomeStatus status) {
                // An active notice stops all home steps: every listener is removed, then a network
                // error dialog or the close-app popup is shown.
                if (LotteApplication.getInstance().isNotiActive() && status.isExpanded()) {
                    stateManager.clearListeners();

                    if (!AppUtils.isNetworkConnected(HomeActivity.this)) {
                        showNetworkErrorDialog();
                    } else {
                        showCloseAppPopup(status.isAnimating());
                    }
                }
            }
        });

        stateManager.addListener(new HomeStateNotifier.StateListener() {
            @Override
            public void onStateChanged(HomeStatus status) {
                // Acts only on Error after the splash flag is cleared and when not animating.
                // Because of that early return, isAnimating() is always false below.
                if (!status.isFlagCleared() || HomeStatus.LoadState.Error != status.getLoadState() || status
                        .isAnimating()) {
                    return;
                }

                // Up to three reloads: the first three errors reload or offer a retry dialog, and
                // the fourth resets the count, removes all listeners and shows an error. With the
                // network up, that error is the error-page variant of the close-app popup.
                if (mainRetryCount < 3) {
                    mainRetryCount++;
                    if( AppConfig.locationEnabled ){
                        Toast.makeText( HomeActivity.this , "main retry count:" + mainRetryCount,
                                Toast.LENGTH_SHORT).show();
                    }
                    if (!AppUtils.isNetworkConnected(HomeActivity.this)) {
                        showNetworkRetryDialog();
                    } else {
                        loadHomeInfo();
                    }
                } else {
                    mainRetryCount = 0;
                    stateManager.clearListeners();
                    if (!AppUtils.isNetworkConnected(HomeActivity.this)) {
                        showNetworkErrorDialog();
                    } else {
                        showCloseAppPopup(status.isAnimating());
                    }
                }
            }
        });

        stateManager.addListener(new NoOpStateListener() {
            @Override
            public void onStateChanged(HomeStatus status) {
                if (status.isFlagCleared()
                        && HomeStatus.LoadState.Ready == status.getLoadState()) {
                    stateManager.removeListener(this);
                    // Starts banner auto-scroll once the data is Ready, but only for two or more
                    // banners.
                    if (pager != null && pager.getAdapter() != null) {
                        if (pager.getAdapter().getCount()
                                > 1) {
                            pager.setAutoScroll(4000);
                        }
                    }
                }
            }
        });

        stateManager.addListener(new NoOpStateListener() {
            @Override
            public void onStateChanged(HomeStatus status) {
                if (status.isFlagCleared()
                        && HomeStatus.LoadState.Ready == status.getLoadState()
                        && HomeStatus.UpdateStatus.NoNeedToUpdate == status.getUpdateStatus()) {

                    // Shows deferred popups once no update is needed. The listener removes itself
                    // only after showing a non-empty list, so it keeps waiting while none are
                    // queued.
                    if (pendingPopups != null && pendingPopups.size() > 0) {
                        for (FallbackText popup : pendingPopups) {
                            PopupWebViewDialog dialog = new PopupWebViewDialog(HomeActivity.this,
                                    popup.getText(), popup.getFallbackText());
                            dialog.show();
                        }
                        pendingPopups.clear();
                        stateManager.removeListener(this);
                    }
                }
            }
        });
    }

    /**
     * Builds the module list. Item animations are turned off. The adapter gets a Gson copy of the
     * data in its own HomeInfo class, and then the BradaRo module is removed when it is out of
     * period.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        homeRecyclerView.setLayoutManager(layoutManager);
        homeRecyclerView.setItemAnimator(null);
        homeAdapter = new HomeModuleListAdapter(glideRequests);
        homeAdapter.setData(new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(homeInfo), com.renlavel.lottedutyfree.home.data.HomeInfo.class));
        applyBradaRoState(homeAdapter, homeInfo);
        homeRecyclerView.setAdapter(homeAdapter);
        homeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The header can be dragged only while the list is at its top; any scroll offset
                // above 0 locks it.
                if (recyclerView.computeVerticalScrollOffset() > 0) {
                    if (appBar != null) {
                        appBar.disableDrag();
                    }
                } else {
                    if (appBar != null) {
                        appBar.enableDrag();
                    }
                }
            }
        });
    }

    /**
     * Resets the process-wide state before finishing: shown-popup flags, the static force-update
     * flag so the dialog can show again, and the shared web view. Session cookies are removed
     * without waiting for the callback.
     */
    private void exitApp() {
        MainPopupDialog.shownFlags.clearAll();
        NewUpdateDialog.setForceUpdate(false);
        FabLayout.noop();
        LotteApplication.getInstance().destroyWebView();
        CookieManager.getInstance().removeSessionCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {

            }
        });
        finish();
    }

    // Long press on the back button opens the app settings screen
    private void setupBackTouch() {
        bottomActionBar
                .findViewById(R.id.actionbarBack)
                .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                longPressTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                openAppSettingActivity();
                                            }
                                        });
                                    }
                                };
                                longPressTimer = new Timer();
                                longPressTimer.schedule(longPressTask, 1000L);

                                break;

                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                longPressTimer.cancel();
                                longPressTask.cancel();
                                break;
                        }

                        return false;
                    }
                });
    }

    /**
     * Used when there are no banners. It caches the original header height once, unhooks the
     * toolbar and the menu bar from the offset changes, fixes them in their collapsed and expanded
     * forms, shrinks the header to 99 dp, and locks dragging.
     */
    protected void collapseHeaderForNoBanner() {
        if (toolbarHeight == -1) {
            toolbarHeight = toolbarLayout.getHeight();
        }
        appBar.removeOnOffsetChangedListener(toolbar);
        toolbar.snapToCollapsed();
        appBar.removeOnOffsetChangedListener(gnbView);
        gnbView.setFullyExpanded();
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) toolbarLayout
                .getLayoutParams();
        layoutParams.height = DisplayUtil.dpToPx(this, 99.0F);
        appBar.disableDrag();
        appBar.requestLayout();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFinish(AppFinishEvent event) {
        // Every close-app popup finishes the activity through this event.
        finish();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGatePopupDismissed(GatePopupDialog.DismissEvent event) {
        // Dismissing the gate popup sets the checked flag, which the main popup and coach mark
        // listeners wait for.
        stateManager.setChecked(true);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainPopupDismissed(MainPopupDialog.DismissEvent event) {
        // Marks the main popup as dismissed for the coach mark listener, and restores banner
        // auto-scroll and modules 02 and 04 through setMainPopupShown(false).
        stateManager.setMainPopupDismissed(true);
        setMainPopupShown(false);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingEvent(final FlagHolder event) {
        // Lets other screens show or hide this activity's loading indicator over the bus.
        if (event.isEnabled()) {
            showLoading();
        } else {
            dismissLoadingDialog();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGnbSelected(TextHolder textHolder) {
        // Does nothing until all three menu views are bound. A label that builds a corner intent
        // opens that screen unless the network check returns true; any other label is opened as a
        // path under the base URL.
        if (gnbView == null || gnbPopupView == null || gnbUpPopupView == null) {
            return;
        }
        String gaLabel = textHolder.getText();
        Intent intent = VeldeDexActivity.buildIntent(HomeActivity.this, gaLabel);

        if ( intent != null) {
            if( AppUtils.checkNetworkAndNotify(HomeActivity.this) ){
                return;
            }
            startActivity(intent);
        } else {
            String url = ServerUrls.getBaseUrl(HomeActivity.this, false) + gaLabel;
            onLinkEvent(new QueryParam(url));
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHiddenWebViewReady(HiddenWebViewReady event) {
        // Once the hidden web view is ready, the session and basket are refreshed and the
        // logged-in flag is set for the coach mark. The main page is then added to GaWebView, and
        // later resumes refresh it.
        refreshLoginSession();
        refreshBasketCount();
        stateManager.setLoggedIn(true);

        GaWebView.getInstance(HomeActivity.this.getApplicationContext()).addMainPage();
        hiddenWebViewReady = true;
    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChanged(LoginChange event) {
        refreshLoginSession();
        refreshBasketCount();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSesion(LoginSession result) {
        // Each new session marks the state dirty and records whether the web view is ready, which
        // wakes the login-refresh listener. A logged-in user with grade "05" whose menu has no
        // link containing "grade=black" triggers a menu-only reload through refreshOnLogin.
        stateManager.setDirtyAndCached(true, LotteApplication.getInstance().isWebViewReady());
        boolean login = result.isLogin();
        if (login && "05".equalsIgnoreCase(result.getGrdCd()) && homeInfo != null) {
            boolean needNewGnb = true;
            List<GnbMenuItem> gnbList = homeInfo.getGnbList();
            for (GnbMenuItem item : gnbList) {
                if (item.getConnectUrl().contains("grade=black")) {
                    needNewGnb = false;
                }
            }
            if (needNewGnb) {
                refreshOnLogin = true;
                loadHomeInfo();
            }
        }
        // The static debugLogging flag on the adapter is set here, and onResume checks it before
        // refreshing recent products.
        HomeModuleListAdapter.debugLogging = true;
        if (homeAdapter != null) {
            homeAdapter.refreshRecentProduct();
            homeAdapter.refreshPersonalRecomm();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEchoSessionEvent(EchoSessionEvent event) {
        // Echo-session events run the session check with forced logout off, code "01" and no URL.
        handleEchoSession(false, "01", "");
    }

    @Override
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFooterLocaleEvent(ShowFooterLocaleEvent event) {
        showLocaleDialog();
    }

    @Override
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPopupEvent(final FallbackText popup) {
        // Web popups are dropped while updating, and queued while an update is needed. The last
        // state listener shows the queued ones later.
        if (LotteApplication.isUpdating) {
            return;
        }
        if (stateManager.isUpdateNeeded()) {
            pendingPopups.add(popup);
        } else {
            PopupWebViewDialog dialog = new PopupWebViewDialog(HomeActivity.this,
                    popup.getText(), popup.getFallbackText());
            dialog.show();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        // The performance trace covers the time until onHomeInfoLoaded stops it.
        super.onCreate(savedInstanceState);
        homeTrace = FirebasePerformance.getInstance().newTrace("ldf_view_home");
        homeTrace.start();
        FileChooserHelper.deleteTemporaryFiles(getApplicationContext());
        // A recreated instance does not rebuild home; it goes back to IntroActivity and finishes.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, IntroActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return;
        }
        long currentStartTime = System.currentTimeMillis();
        // The start time is kept if it was set within the last 2000 ms, e.g. 10000 stays when now
        // is 11500; later starts replace it.
        if ((currentStartTime - LotteApplication.startTime) > 2000L) {
            LotteApplication.startTime = currentStartTime;
        }
        // The listeners must exist before any request is sent, so that no state change goes
        // unseen.
        registerStateListeners();

        // A token on the launch intent starts a pending SSO flow and delays the shared web view.
        // Without one, a target URL alone is still kept, and the web view is built now.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("ataSsoTkn"))) {
            ssoPending = true;
            ssoToken = new SsoToken(getIntent());
        } else {
            if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("ataTargetUrl"))) {
                ssoToken = new SsoToken(getIntent());
            }
            LotteApplication.getInstance().initWebView();
        }
        // The API client is reset before the two MainApi instances are created, so they use the
        // fresh client.
        ApiClientFactory.reset();
        mainApi = ApiClientFactory.getApiClient().create(MainApi.class);
        popupApi = ApiClientFactory.getApiClient().create(MainApi.class);
        // The requests go out before setContentView. Retrofit on Android delivers callbacks on the
        // main thread after onCreate returns, so the views are bound by the time results arrive.
        loadNotiInfo();
        loadSplashInfo();
        if (LotteApplication.getInstance().canGoBack()) {
            refreshLoginSession();
        }
        loadCategoryMenu();
        loadHomeInfo();
        loadSearchAdv();
        requestCommonCodes(mainApi);
        setContentView(R.layout.activity_home);

        ButterKnife.bind(this);

        // Keeps insetTop current. The banner gets the inset as its top padding, and the toolbar
        // gets it only while the banner is hidden.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(homeContainer, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                insetTop = insets.getSystemWindowInsetTop();
                topBannerView.setPadding(0, insetTop, 0, 0);
                if (topBannerView.isHidden()) {
                    toolbar.applyStatusBarOffset(insetTop);
                }
                return insets;
            }
        });
        adjustToolbarHeight();
        if (getIntent().getBooleanExtra("tmsAlertPopup", false)) {
            showBenefitsFailDialog();
        }

        // The SSO view is added before the splash view, so the splash, added later, is drawn above
        // it.
        if (ssoPending && ssoWebView == null) {
            ssoWebView = new SsoWebView(this, this);
            homeContainer.addView(ssoWebView, ConstraintLayout.LayoutParams
                    .MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        }

        Display display = getWindowManager().getDefaultDisplay();
        Point mainDisplaySize = new Point();
        display.getSize(mainDisplaySize);
        int screenWidth = mainDisplaySize.x;
        screenHeight = mainDisplaySize.y;
        splashView = new SplashView(this, this, screenWidth);
        homeContainer.addView(splashView, ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT);

        // With the AppConfig.locationEnabled toggle on, no update is needed. An updateCheck extra
        // skips the version check, and this method then leaves the update status unset.
        if (AppConfig.locationEnabled) {
            stateManager.setUpdateStatus(HomeStatus.UpdateStatus.NoNeedToUpdate);
        } else if (!getIntent().getBooleanExtra("updateCheck", false)) {
            checkAppVersion();
        }
        getIntent().getBooleanExtra("langChange", false);
        // goneSplash hides the splash at once behind a loading indicator. Otherwise the assistant
        // text is armed, and the gate stays pending unless the main popup was already shown today.
        if (getIntent().getBooleanExtra("goneSplash", false)) {
            splashView.setVisibility(View.GONE);
            showLoading();
        } else {
            showAccessibilityText = true;
            boolean popupShown = AppUtils.isMainPopupShownToday(this);
            gatePending = !popupShown;
        }

        if (getIntent().getBooleanExtra("accessibility", false)) {
            showAccessibilityText = true;
        }
        // The image loader must be set before home data handling, which passes it to the banner,
        // the floating button and the list.
        glideRequests = ImageLoader.with(this);
        setupBottomActionBar();
        initHeaderToolbar();

        // Marks home as alive for the rest of the app; onDestroy clears the mark.
        LotteApplication.getInstance().setHomeAlive(true);
        LotteApplication.getInstance().refreshWebView();
        trackSessionStart();
    }

    /**
     * The SSO web view (UrlEventListener) and the splash view (OnReturnCallbackListener) report
     * the same events as the home's WebViewCallback under other names.
     */
    @Override
    public void onEvent(int type, Object value1, Object value2, Object value3) {
        // Calls with extra values go to onEventWithExtras, which does nothing with any event.
        onEventWithExtras(type, value1, value2, value3);
    }

    @Override
    public void onAction(int type) {
        onEvent(type);
    }

    @Override
    public void onRequest(int type, Object data) {
        // Single-value requests from the SSO web view and returned data from the splash view both
        // land in onEventWithData.
        onEventWithData(type, data);
    }

    @Override
    public void onReturnData(int code, Object obj) {
        onEventWithData(code, obj);
    }

    @Override
    public void onReturnData(int code, Object obj1, Object obj2, Object obj3) {
        onEventWithExtras(code, obj1, obj2, obj3);
    }

    @Override
    public void onReturnEmptyData(int code) {
        onEvent(code);
    }

    /**
     * Accepts every event and does nothing with it.
     */
    @Override
    public void onEventWithExtras(int event, Object dataList, Object item, Object listener) {

    }

    @Override
    public void onEventWithData(int event, Object data) {
        // Event 10001 clears the splash flag first, which wakes the waiting state listeners.
        // "SplashView" then either continues the SSO login or ends it, and hides the splash.
        // "MainView" only hides it. While updating, the splash stays.
        if (event == 10001) {
            stateManager.clearFlag(true);
            if (data.toString().equals("SplashView")) {
                if (LotteApplication.isUpdating) {
                    return;
                }

                if (LotteApplication.getInstance().isSsoEnabled() && ssoPending && ssoWebView != null &&
                        !ssoLoadComplete) {
                    loadSsoLogin();
                    showLoading();
                } else {
                    clearSsoSession();
                }
                hideSplashView();
            } else if (data.toString().equals("MainView")) {
                if (LotteApplication.isUpdating) {
                    return;
                }
                hideSplashView();
            }
        } else if (event == 10005) {
            // Event 10005 with data opens that value as a link; without data, 10005 exits the app
            // through onEvent.
            String linkurl = data.toString();
            onLinkEvent(new QueryParam(linkurl));
        } else if (event == 10036) {
            if (data.toString().equals("sso_loadComplete")) {
                // When the SSO page reports that it has loaded and a token is held, the four token
                // fields are passed to the page's ssoSetParam function as a JSON object. Without a
                // token, the shared web view is built or reloaded instead.
                ssoLoadComplete = true;
                dismissLoadingDialog();
                if (ssoToken != null && !TextUtils.isEmpty(ssoToken.ataSsoTkn)) {
                    String ataSsoTkn = ssoToken.ataSsoTkn;
                    String ataIsOwnLgn = ssoToken.ataIsOwnLgn;
                    String ataIsAutoLgn = ssoToken.ataIsAutoLgn;
                    String ataTargetUrl = ssoToken.ataTargetUrl;

                    try {
                        ssoParams = new JsonObject();
                        ssoParams.addProperty("ataSsoTkn", ataSsoTkn);
                        ssoParams.addProperty("ataIsOwnLgn", ataIsOwnLgn);
                        ssoParams.addProperty("ataIsAutoLgn", ataIsAutoLgn);
                        ssoParams.addProperty("ataTargetUrl", ataTargetUrl);
                    } catch (Exception e) {
                        FileLogger.logError("", "", e);
                    }
                    if (ssoWebView != null) {
                        ssoWebView.loadUrl(String.format("javascript:ssoSetParam(%s)",
                                ssoParams.toString()));
                    }
                } else {
                    if (LotteApplication.getInstance().getWebView() == null) {
                        LotteApplication.getInstance().initWebView();

                    } else {
                        LotteApplication.getInstance().reloadWebView(false);
                    }
                }

            } else if (data.toString().equals("sso_showNativeHome")) {
                // When the page asks for the native home, the loading indicator goes and the
                // shared web view is built or reloaded.
                dismissLoadingDialog();

                if (LotteApplication.getInstance().getWebView() == null) {
                    LotteApplication.getInstance().initWebView();

                } else {
                    LotteApplication.getInstance().reloadWebView(false);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After another screen returns and asks for a login refresh, the session, the footer
        // module and the basket are refreshed, and the request flag is cleared.
        if (LotteApplication.getInstance().isLoginRefreshNeeded()) {

            refreshLoginSession();
            if (homeRecyclerView != null && homeAdapter != null) {
                int footerPos = homeAdapter.getFooterPosition();
                homeAdapter.notifyItemChanged(footerPos);
            }
            LotteApplication.getInstance().setLoginRefreshNeeded(false);
            refreshBasketCount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the loading indicator, module timers, pending handler tasks and all state
        // listeners, so nothing runs against the destroyed screen.
        dismissLoadingDialog();
        if (homeAdapter != null) {
            homeAdapter.clearTimerCallbacks();
        }
        mainHandler.removeCallbacksAndMessages(null);
        stateManager.clearListeners();
        LotteApplication.getInstance().setHomeAlive(false);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the splash shows. Otherwise it closes the menu popups and goes
        // through the app-close popup path; the default back handling is never called.
        if (splashView != null && splashView.getVisibility() == View.VISIBLE) {
            return;
        }
        hideGnbPopups();
        showNextMainPopup(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // startService can throw IllegalStateException when the app is not allowed to start
            // background services; that case is only logged.
            startService(new Intent(this, ExitCheckService.class));
        } catch (IllegalStateException e) {
            FileLogger.logError("", "", e);
        }
    }

    public void setMainPopupShown(boolean shown) {
        // While a main popup shows, the adsEnabled flag is set and banner auto-scroll stops.
        // Modules 02 and 04 are redrawn whichever way the flag goes.
        LotteApplication.getInstance().adsEnabled = shown;
        if (shown) {
            if (pager != null) {
                pager.disableAutoScroll();
            }
        } else {
            if (pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
                pager.setAutoScroll(4000);
            }
        }
        int position = homeAdapter.getHome02Position();
        if (position > -1) {
            homeAdapter.notifyItemChanged(position);
        }

        position = homeAdapter.getHome04Position();
        if (position > -1) {
            homeAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Menu popups are closed whenever the screen pauses.
        hideGnbPopups();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The basket count is refreshed on resume only when the app reports it can go back.
        if (LotteApplication.getInstance().canGoBack()) {
            refreshBasketCount();
        }
        if (toolbar != null) {
            toolbar.updateLoginButtons();
        }
        if (hiddenWebViewReady) {
            GaWebView.getInstance(HomeActivity.this.getApplicationContext())
                    .addPageTasks("메인");
            LotteApplication.getInstance().refreshWebView();
        }

        // Dragging is allowed again at the top of the list, or when there is no list.
        if (gnbView != null && appBar != null) {
            if (homeRecyclerView != null) {
                if (homeRecyclerView.computeVerticalScrollOffset() == 0) {
                    appBar.enableDrag();
                }
            } else {
                appBar.enableDrag();
            }
        }


        // A pending login refresh redraws the footer and best modules and the menu data, then
        // clears the request flag. The best module gets the "NeedRefreshLoginStatus" payload.
        if (LotteApplication.getInstance().isLoginRefreshNeeded()) {
            if (homeRecyclerView != null && homeAdapter != null) {
                int footerPos = homeAdapter.getFooterPosition();
                homeAdapter.notifyItemChanged(footerPos);
                int bestPos = homeAdapter.getHomeBestPosition();
                homeAdapter.notifyItemChanged(bestPos, "NeedRefreshLoginStatus");
            }
            setupGnbDataUpdate();
            LotteApplication.getInstance().setLoginRefreshNeeded(false);
        }
        // Recent products refresh on resume only after a login session has arrived, because
        // onLoginSesion sets debugLogging, and only once the web view is ready.
        if (homeRecyclerView != null && homeAdapter != null && LotteApplication.getInstance().isWebViewReady()
                && HomeModuleListAdapter.debugLogging) {
            homeAdapter.refreshRecentProduct();
        }
    }

}

package com.renlavel.lottedutyfree;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.facebook.stetho.Stetho;
import com.google.gson.Gson;
import com.kakao.sdk.common.KakaoSdk;
import com.renlavel.lottedutyfree.external.appsflyer.AppsFlyerManager;
import com.renlavel.lottedutyfree.common.ActivityResults;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.util.ActionTimer;
import com.renlavel.lottedutyfree.common.EnvironmentType;
import com.renlavel.lottedutyfree.common.define.Language;
import com.renlavel.lottedutyfree.common.define.ServerEnv;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode;
import com.renlavel.lottedutyfree.common.data.sub_data.FamilyMallBannerInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.scriptservice.ScriptCriteoData;
import com.renlavel.lottedutyfree.common.scriptservice.ScriptCriteoSearch;
import com.renlavel.lottedutyfree.common.data.sub_data.ScriptData;
import com.renlavel.lottedutyfree.home.webview.GaWebView;
import com.renlavel.lottedutyfree.home.data.corner.CornerInfo;
import com.renlavel.lottedutyfree.home.data.corner.LangSet;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailDuration;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker;
import com.renlavel.lottedutyfree.reorganization.ui.home.SplashRepository;
import com.renlavel.lottedutyfree.util.AppLogger;
import com.renlavel.lottedutyfree.util.ErrorLogger;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.web2.HiddenWebView;
import ka.WebViewProvider;

import li.WebViewManager;

import m5.PushInit;

import org.altbeacon.beacon.Region;

import bf.SdkConfig;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import app.activitystack.ActivityLifecycleTracker;

import s9.PermissionRequest2;

import org.greenrobot.eventbus.EventBus;

import zf.ThemeUtil;

import com.renlavel.lottedutyfree.common.define.Currency2;
import com.renlavel.lottedutyfree.search.result.data.SearchResultDataManager;

/**
 * Application
 */
public class LotteApplication extends BaseApplication {
    private static final String TAG = LotteApplication.class.getSimpleName();
    /**
     * Application 객체
     */
    private static LotteApplication instance;
    /**
     * 웹 뷰
     */
    private HiddenWebView webView;
    /**
     * 로그인 Session
     */
    private LoginSession loginSession;
    /**
     * 로그인 여부
     */
    private boolean isLoggedIn = false;
    private boolean isPaymentReady;
    /**
     * cid 값
     */
    private String customerId;

    public Intent pendingIntent = null;

    public boolean isDeepLinkHandled = false;
    public static FamilyMallBannerInfo familyMallBanner = null;
    // Native 언어 값
    public static Language currentLanguage = Language.NONE;
    // Native 국가 값
    public static String currentCountry = "";
    private boolean isWebLoaded;
    private String sessionId = "";
    private String cookieValue = "";
    private String userAgent = "";
    private String changeLangParam = "";
    private String deviceToken = "";
    private HashMap commonCodeMap = new HashMap();
    private Boolean isLoginCheck = Boolean.FALSE;
    public boolean isPopupShown = false;
    public boolean isLoggedOut = false;
    public boolean isMemberOnly = false;
    public boolean isCartLoaded = false;
    public boolean isPushLaunched = false;
    public boolean isShortcutLaunched = false;
    public boolean isIntroFinished = false;
    public boolean isMainCreated = false;
    public HashMap currencyByLanguage = new HashMap() {
        {
            put("ko", Arrays.asList("KRW", "CNY", "JPY", "HKD", "TWD"));
            put("en", Arrays.asList("USD", "TWD", "KRW", "HKD", "JPY", "CNY"));
            put("zh", Arrays.asList("CNY", "KRW", "TWD", "HKD", "JPY"));
        }
    };

    public static String deviceId;

    public static String deviceModel;

    /**
     * 디버깅 모드
     */
    private static boolean isDebugEnabled = true;

    public static boolean isLogEnabled;

    public SdkConfig sdkConfig;

    public HashMap beaconRegions;
    public Region beaconRegion;
    private LangSet langSet;
    public static boolean isFirstLaunch = true;

    public static boolean isTestMode = true;

    /**
     * 콜백 동작을 위한 Listener 관리용 Map
     */
    private final Map disposableMap = new HashMap<>();
    public static boolean isAppReady = false;
    public static WebViewManager webViewManager = null;

    private Boolean isLoginSuccess = Boolean.FALSE;

    public static EnvironmentType serverEnvironment = EnvironmentType.NONE;

    public static boolean isUpdateRequired = false;

    public static boolean isPushEnabled = false;

    public static boolean isSplashShown = false;

    public static boolean isNetworkAvailable = true;

    public static boolean isInitialized = false;

    public static boolean isAppLinkHandled = false;

    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static float screenDensity = 0.0f;

    public static long lastActiveTime = 0;

    public static boolean isTablet = false;

    /**
     * Display variants read by the product, review, brand and benefit rows. Nothing in the app turns them on,
     * so the rows keep their default layout.
     */
    public static final DisplaySettings settings = new DisplaySettings();

    public static boolean isCompactSpacing() {
        return false;
    }

    public static boolean isIconOffsetRequired() {
        return false;
    }

    public static class DisplaySettings {
        public boolean isLargeText() {
            return false;
        }

        public boolean hidesReviewTitle() {
            return false;
        }
    }

    public Long loginTime = 0L;

    public boolean isBackgroundSync = false;

    public static String detailPath = "detail";
    public static String cartPath = "cart";
    public static String searchPath = "search";

    private static GoogleAnalytics cacheStore;
    private static Tracker appCache;
    public static boolean isForeground = true;
    /** The marketing push agreement ("Y"/"N") last accepted; the settings screen stores it as "mkt_yn" too. */
    public static String isMktFlag = "";
    /** A close request for the settings screen, cleared when that screen finishes. */
    public boolean finishFlag = false;
    /** Set when a deep link changed the language; the main screen restarts for it. */
    public boolean languageChangedFromLink = false;
    /** A deep link kept until the GNB/LNB data of the changed language arrives, then processed. */
    public android.content.Intent intentDataForLangChangeWaitNewGnbLnbData = null;
    /** True while the main screen waits for the login session; cleared when the session arrives. */
    public static boolean waitingForLoginSession = false;

    /**
     * Instance 설정.
     */
    public LotteApplication() {
        // Only the first constructed object is stored, so getInstance keeps returning it even if
        // another instance is created. getInstance returns null until this constructor has run.
        if (instance == null) {
            instance = this;
        }
    }

    /**
     * 개발 모드 여부 점검 (디버깅)
     *
     * @return
     */
    private boolean isDebugMode() {
        // The first call writes "debug" as false, so later calls always find the key and read the
        // stored value.
        SharedPreferences preferences = getSharedPreferences("LotteDutyFree", MODE_PRIVATE);
        if (!preferences.contains("debug")) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("debug", false);
            editor.apply();
            editor.commit();

            return false;
        }
        return preferences.getBoolean("debug", false);
    }

    /**
     * 서버 분리 모드를 반환한다.
     * <pre>디폴트: 운영</pre>
     *
     * @param context
     * @return
     */
    public static int getServerMode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("LotteDutyFree", MODE_PRIVATE);
        // The stored value is a ServerEnv ordinal. Without a saved value this returns the RELEASE
        // ordinal.
        return preferences.getInt("server_mode", ServerEnv.RELEASE.ordinal());
    }

    /**
     * 서버 분리 모드를 로드한다.
     *
     * @return
     */
    private int loadServerMode() {
        SharedPreferences preferences = getSharedPreferences("LotteDutyFree", MODE_PRIVATE);
        // On first launch the value is seeded from ServerDefaults.DEFAULT_MODE, not from the
        // RELEASE fallback used by getServerMode. After that, both methods read the same stored
        // value.
        if (!preferences.contains("server_mode")) {
            int selected = ServerDefaults.DEFAULT_MODE;

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("server_mode", selected);
            editor.apply();
            editor.commit();
            return selected;
        }

        return getServerMode(this);
    }

    /**
     * 디버깅 모드를 반환한다.
     *
     * @return
     */
    public static boolean isDebugEnabled() {
        return isDebugEnabled;
    }

    /**
     * 디버깅 모드를 설정한다.
     *
     * @param enabled 설정 여부
     */
    public static void setDebugEnabled(boolean enabled) {
        isDebugEnabled = enabled;
    }

    /**
     * 서버 분리 모드를 저장한다.
     *
     * @param selected
     */
    public static void saveServerMode(Context context, int selected) {
        SharedPreferences preferences = context.getSharedPreferences("LotteDutyFree", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The value is stored as an ordinal. initSettings indexes ServerEnv.values() with it, so
        // a value outside that range fails at startup.
        editor.putInt("server_mode", selected);
        editor.apply();
        editor.commit();
    }

    /**
     * Application 객체를 반환한다.
     *
     * @return
     */
    public static LotteApplication getInstance() {
        return instance;
    }

    /** Keyword recommendations for empty search results; nothing in the app switches them off. */
    private static boolean recommendEnabled = true;

    public static boolean isRecommendEnabled() {
        return recommendEnabled;
    }

    /** AI search in the search sheet (with the AI_SEARCH_YN code and the member checks); nothing in the app switches it off. */
    private static boolean aiSearchEnabled = true;

    public static boolean isAiSearchEnabled() {
        return aiSearchEnabled;
    }

    public SdkConfig getSdkConfig() {
        if (sdkConfig == null) {
            sdkConfig = SdkConfig.getInstance();
        }
        return sdkConfig;
    }

    public HiddenWebView getWebView() {
        return webView;
    }

    public void initWebView() {
        // The shared WebView is created once, and later calls do nothing while it exists. Without
        // an application context this returns and leaves the view uncreated.
        if (webView == null) {
            if (getApplicationContext() == null) {
                return;
            }

            webView = new HiddenWebView(getApplicationContext());

            // customerId is read only here, so getWebUrl carries the cid captured when the view
            // was created. getAppCache needs cacheStore, which initDependencies sets up.
            customerId = getInstance().getAppCache().get("&cid");

            webView.loadUrl(AppContextHolder.getBaseUrl(getApplicationContext(), false) + getWebUrl());
        }
    }

    public void destroyWebView() {
        if (webView != null) {
            // The field is cleared after destroy so initWebView can build a new view.
            webView.destroy();
            webView = null;
        }
    }

    public boolean isPaymentReady() {
        return isPaymentReady;
    }

    /**
     * 한국 회원 여부
     *
     * @return
     */
    public boolean isKoreanMember() {
        // isLoggedIn becomes true only through onLoginSession with a non-null session, so
        // loginSession is set whenever isKorean is reached.
        return isLoggedIn && loginSession.isKorean();
    }

    /**
     * 로그인 상태를 반환한다.
     *
     * @return 로그인 여부
     */
    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public boolean isWebLoaded() {
        return isWebLoaded;
    }

    /**
     * 해외 교민 회원 여부
     *
     * @return
     */
    public boolean isOverseasKoreanMember() {
        return isLoggedIn && loginSession.isOverseasKorean();
    }

    public boolean isPsptMember() {
        if (!isLoggedIn || loginSession == null) {
            return false;
        }
        return loginSession.isPsptYn() && loginSession.isKorean();
    }

    public boolean isWebViewReady() {
        return webView != null && webView.isReady();
    }

    public boolean canGoBack() {
        if (webView != null) {
            return webView.canGoBack();
        }
        return false;
    }

    public String toJson(Object obj) {
        return new Gson().toJson(obj);
    }

    /**
     * Escapes a value for a single-quoted JavaScript string inside a javascript: URL. A null value
     * becomes the text "null". Example: it's 50% becomes it\'s 50\x25. The % sign is written as
     * \x25 so the URL cannot read it as a percent escape. U+2028 and U+2029 are escaped because
     * older JavaScript treats them as line ends inside string literals.
     */
    private static String escapeJsString(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '%': sb.append("\\x25"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public String getCustomerId() {
        // The customer id is kept in cookieValue, which setCustomerId also writes.
        return cookieValue;
    }

    public String getSessionId() {
        // The session id is kept in userAgent, which setSessionId also writes.
        return userAgent;
    }

    public String getAppDeviceId() {
        // The device id is kept in sessionId, which setDeviceId also writes.
        return sessionId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getChangeLang() {
        return changeLangParam;
    }

    public Boolean getLoginSuccess() {
        return isLoginSuccess;
    }

    public void setLoginSuccess(Boolean loginSuccess) {
        this.isLoginSuccess = loginSuccess;
    }

    public Boolean isLoginCheck() {
        return isLoginCheck;
    }

    public void setCustomerId(String customerId) {
        this.cookieValue = customerId;
    }

    public void setSessionId(String cookieValue) {
        this.userAgent = cookieValue;
    }

    public void setDeviceId(String userAgent) {
        this.sessionId = userAgent;
    }

    public void setChangeLangParam(String userAgent) {
        this.changeLangParam = userAgent;
    }

    public CommonCode getCommonCode(String commonCode) {
        // Codes are stored per language under "<code>_<LANG>". For example, code "PAY" with
        // language code ko looks up "PAY_KO".
        return (CommonCode) commonCodeMap.get(commonCode + "_" + currentLanguage.getLangCode().toUpperCase());
    }

    public void setDeviceToken(String userAgent) {
        this.deviceToken = userAgent;
    }

    public HashMap getCommonCodeMap() {
        return commonCodeMap;
    }

    /**
     * Returns "" when the code set or the matching entry is missing. cdVal must be non-null
     * because equalsIgnoreCase is called on it.
     */
    public String getCommonCodeText(String code, String cdVal) {
        CommonCode commonCode = (CommonCode) commonCodeMap.get(code + "_" + currentLanguage.getLangCode().toUpperCase());
        List<CmCodeInfo> commonCodeList = commonCode != null ? commonCode.cmCodeInfoLst : null;

        if (commonCodeList != null) {
            for (CmCodeInfo vo : commonCodeList) {
                if (cdVal.equalsIgnoreCase(vo.comCd)) {
                    return vo.comCdTrns;
                }
            }
        }
        return "";
    }

    public void setLoginCheck(boolean isLoginCheck) {
        this.isLoginCheck = isLoginCheck;
    }

    /**
     * The first entry whose comCd matches decides the result. It is true only when rsv1Val is "Y"
     * in any case; no code set or no match gives false.
     */
    public boolean isCommonCodeYes(String code, String cdVal) {
        CommonCode commonCode = (CommonCode) commonCodeMap.get(code + "_" + currentLanguage.getLangCode().toUpperCase());
        List<CmCodeInfo> commonCodeList = commonCode != null ? commonCode.cmCodeInfoLst : null;

        if (commonCodeList != null) {
            for (CmCodeInfo vo : commonCodeList) {
                if (cdVal.equalsIgnoreCase(vo.comCd)) {
                    if ("Y".equalsIgnoreCase(vo.rsv1Val)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public CornerInfo getCornerInfo() {
        // When no language is set, this falls back to the default locale and stores the result for
        // all later callers. langSet is assigned only in onCreate and stays null if parsing failed
        // there.
        if (currentLanguage == Language.NONE) {
            currentLanguage = Language.fromLangCode(Locale.getDefault().toString());
        }
        return langSet.getCornerInfo(currentLanguage.getLangCode());
    }

    private String getChangeLangParam() {
        return "&changeLang=" + currentLanguage.getLangCode();
    }

    public void reloadWebView(boolean withChangeLang) {
        if (webView != null) {
            webView.resetState();
            // resetState() runs first in both branches. The changeLang parameter is added only for a
            // logged-in user.
            if (withChangeLang && isLoggedIn) {
                webView.reload(AppContextHolder.getBaseUrl(getApplicationContext(), false) + getWebUrl() + getChangeLangParam());
            } else {
                webView.reload(AppContextHolder.getBaseUrl(getApplicationContext(), false) + getWebUrl());
            }
        }
    }

    public String getWebUrl() {
        // Before initWebView runs, customerId is null, and string concatenation then yields
        // cid=null.
        return HiddenWebView.hiddenViewPath + "?cid=" + customerId;
    }

    public void refreshWebView() {
        if (webView != null) {
            webView.reload(AppContextHolder.getBaseUrl(getApplicationContext(), false) + getWebUrl());
        }
    }

    public synchronized Tracker getAppCache() {
        // The cache is taken lazily from cacheStore, which initDependencies creates in onCreate.
        // The method is synchronized so concurrent first callers share one instance.
        if (appCache == null) {
            appCache = cacheStore.newTracker(CacheConfig.DEFAULT);
        }

        return appCache;
    }

    public void callCriteoScript(String productIds, ScriptCriteoData data, String widget) {
        String json = new Gson().toJson(data);
        // The call is dropped when no WebView exists. All three arguments are escaped because each
        // sits inside single quotes.
        if (webView != null) {
            webView.loadUrl(String.format("javascript:criteoScriptCall('%s', '%s', '%s')", escapeJsString(productIds), escapeJsString(json), escapeJsString(widget)));
        }
    }

    public void callCriteoSearchScript(String productIds, ScriptCriteoSearch data, String widget) {
        String json = new Gson().toJson(data);
        if (webView != null) {
            webView.loadUrl(String.format("javascript:criteoScriptCall('%s', '%s', '%s')", escapeJsString(productIds), escapeJsString(json), escapeJsString(widget)));
        }
    }

    public void callFooterLogin() {
        // Requires the WebView that initWebView creates.
        webView.loadUrl("javascript:appFooterLogin()");
    }

    public LoginSession getLoginSession() {
        return loginSession;
    }

    public void onLoginSession(LoginSession loginSession) {
        // The session is stored before the login flag is derived from it. The EventBus post comes
        // after isLoggedIn is set and happens only for a logged-in session. A null session means
        // logged out.
        this.loginSession = loginSession;
        if (loginSession != null) {
            setLogin(loginSession.isLogin());

            if (loginSession.isLogin()) {
                EventBus.getDefault().post(loginSession);
            }
        } else {
            if (loginSession != null) {
                loginSession.isNotShowName = false;
            }
            setLogin(false);
        }
    }

    public void sendLoginEvent(String category, String action, String label) {
        AnalyticsTracker.INSTANCE.sendEvent(category, action, label);
    }

    public void sendPrdDetailDuration(PrdDetailDuration prdDetailDuration) {
        if (prdDetailDuration == null) {
            return;
        }
        String code = "javascript:prdDetailDuration('"
                + escapeJsString(prdDetailDuration.getMbrNo()) + "','"
                + escapeJsString(prdDetailDuration.getPrdNo()) + "','"
                + escapeJsString(prdDetailDuration.getInStamp()) + "','"
                + escapeJsString(prdDetailDuration.getOutStamp()) + "','"
                + escapeJsString(prdDetailDuration.getDuration()) + "')";

        // Uses WebViewProvider, not the webView field, so it does not depend on initWebView.
        WebViewProvider.get(this).loadUrl(code);
    }

    public void sendItsCartListScript(ScriptData data) {
        // The script is sent only when the current language reports isEnabled and data is
        // non-null.
        if (currentLanguage.isChina() && data != null) {
            if (webView != null) webView.loadUrl(String.format("javascript:sendItsPrdCartListNative('%s', '%s', '%s', '%s', '%s')", escapeJsString(data.prdNm), escapeJsString(data.categoryName), escapeJsString(data.cartInfo), escapeJsString(data.prdTpSctCd), escapeJsString(data.isDetailPage)));
        }
    }

    public void sendCartScript(ScriptData data) {
        if (currentLanguage.isChina() && data != null) {
            if (webView != null) webView.loadUrl(String.format("javascript:sendItsPrdCart('%s', '%s', '%s', '%s', '%s')", escapeJsString(data.prdNo), escapeJsString(data.prdNm), escapeJsString(data.categoryName), escapeJsString(data.productPrice), escapeJsString(data.ordQty)));
        }
    }

    /**
     * The cart events of the option dialog go to the analytics web view's queue (GaWebView), as
     * the other product and tag scripts do: an added product, an added option, the cart list and
     * a checkout step.
     */
    public void sendCartTma(ScriptData data) {
        GaWebView.getInstance(this).addProductTask(data);
    }

    public void sendCartTmaAjax(ScriptData data) {
        GaWebView.getInstance(this).addProductTask(data);
    }

    public void sendCartDataFlag(ScriptData data) {
        GaWebView.getInstance(this).setScriptData(data);
    }

    public void sendCartCheckout(String step, java.util.List<?> cartInfoList, String category, String productName, String label) {
        GaWebView.getInstance(this).addTagScript(category, productName, label);
    }

    public void sendWishDefault() {
        WebViewProvider.get(this).loadUrl("javascript:sendMobWishDefault()");
    }

    public void goLpointPage2() {
        // Requires the WebView that initWebView creates.
        webView.loadUrl("javascript:goLpointPage('5')");
    }

    public void setWebLoaded(boolean loaded) {
        this.isWebLoaded = loaded;
    }

    public void setPaymentReady(boolean paymentReady) {
        isPaymentReady = paymentReady;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load during startup.
        MultiDex.install(this);
    }

    /**
     * 콜백 매핑 처리 기능
     *
     * @param key
     * @param disposable
     */
    public void addDisposable2(String key, Disposable disposable) {
        AppLogger.debug("disposableMap", "addDisposable() key : " + key);
        // Disposables are grouped per key, and the first add for a key creates its group.
        // ActivityLifecycleTracker receives this map in onCreate.
        CompositeDisposable compositeDisposable = (CompositeDisposable) disposableMap.get(key);
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
            disposableMap.put(key, compositeDisposable);
        }

        compositeDisposable.add(disposable);
    }

    /**
     * 콜백 해지 처리 기능
     *
     * @param key
     */
    public void clearDisposable2(String key) {
        AppLogger.debug("disposableMap", "clearDisposable() key : " + key + ", map size : " + disposableMap.size());
        CompositeDisposable compositeDisposable = (CompositeDisposable) disposableMap.get(key);
        // clear disposes every member of the group. The key is then removed, so the next add
        // starts a new group. An unknown key does nothing.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            disposableMap.remove(key);
        }
    }

    /**
     * 로그인 처리
     *
     * @param isLogin 로그인 여부
     */
    private void setLogin(boolean isLogin) {
        AppLogger.info(TAG, "setLogin() isLogin = " + isLogin);
        this.isLoggedIn = isLogin;

        // Logging out also drops the cached family mall banner.
        if (!isLogin) {
            familyMallBanner = null;
        }
    }

    @Override
    public void onCreate() {

        super.onCreate();

        ActionTimer.INSTANCE.markAppStart();

        SplashRepository.INSTANCE.init();

        // initSettings must run before the LangSet lookup below because it sets
        // AppContextHolder.serverType, whose key selects the cached string.
        initSettings();
        AppLogger.verbose(TAG, "onCreate()");
        ThemeUtil.setDarkMode(false);

        PushInit.init(this);

        // initDependencies creates cacheStore, so anything that calls getAppCache must come after
        // it.
        initDependencies();

        initHook();

        String lang = StringUtils.getPrefString(getApplicationContext(), "deviceinfo_language");
        // An empty stored language leaves currentLanguage unchanged.
        if (!lang.isEmpty()) {
            currentLanguage = Language.fromLangCode(lang);
            LANGUAGE_CODE = currentLanguage.getLangCode();
        }

        if (webViewManager == null) {
            webViewManager = new WebViewManager(this);
        }

        isInitialized = true;

        try {
            final String LATEST_ENV_KEY = AppContextHolder.serverType.getFileName();
            // A parse failure is logged and leaves langSet null.
            langSet = new Gson().fromJson(StringUtils.readAssetFile(this, LATEST_ENV_KEY), LangSet.class);
        } catch (Exception e) {
            AppLogger.error(e.toString());
        }

        // WebView.setDataDirectorySuffix is accepted only before the first WebView in the process
        // is created.
        setWebViewDataDirectory();

        initKakaoSdk();

        // Activity Lifecycle 모니터링
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
        ActivityLifecycleTracker.getInstance().setDisposables(disposableMap);

        PermissionRequest2.INSTANCE.init();

        initAppsFlyer();
    }

    //
    // 환경변수 초기화
    //
    public void initSettings() {
        // 디버깅 모드 초기화
        final int debuggable = ApplicationInfo.FLAG_DEBUGGABLE;
        int applicationFlags = getApplicationInfo().flags;

        // 디버깅
        if ((applicationFlags & debuggable) != 0) {
            Stetho.initializeWithDefaults(this);

            ActivityResults.isDebuggable = true;
        } else {
            ActivityResults.isDebuggable = false;
        }

        // The debug and server-mode preferences are read only when ActivityResults.isReady is set;
        // otherwise serverType keeps its previous value. Production mode is the inverse of the
        // stored debug flag.
        if (ActivityResults.isReady) {
            // 디버깅 모드 저장
            ActivityResults.isDebugMode = isDebugMode();
            ActivityResults.logMode = ActivityResults.defaultLogMode;

            // 서버 분리 모드 저장
            AppContextHolder.serverType = ServerEnv.values()[loadServerMode()];
            ActivityResults.isProductionMode = !ActivityResults.isDebugMode;
        }

        ErrorLogger.init();
    }

    public void clearCacheDir(File dir) {
        if (dir == null) {
            // A null argument means the app cache directory.
            dir = getCacheDir();
        }

        if (dir == null) {
            return;
        }

        // listFiles returns null for a non-directory or an I/O error; the resulting exception is
        // caught and logged. Files are deleted, but directories are only emptied, not removed.
        File[] files = dir.listFiles();
        try {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    clearDirFiles(files[i]);
                } else {
                    files[i].delete();
                }
            }
        } catch (Exception e) {
            AppLogger.error(e.toString());
        }
        // The app is restarted even when deletion threw.
        LocaleManager.restartApp(getBaseContext());
    }

    private static void clearDirFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearDirFiles(file);
            } else {
                file.delete();
            }
        }
    }

    public void initDependencies() {
        AnalyticsTracker.INSTANCE.init(this);
        cacheStore = GoogleAnalytics.getInstance(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLogger.info(TAG, "onConfigurationChanged: " + newConfig.locale.getLanguage());
    }

    private String getRunningProcessName(Context context) {
        if (context == null) {
            return null;
        }

        // ActivityManager
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));

        // Returns the name of the entry whose pid matches this process. It returns null when the
        // list is missing, when a null entry comes before the match, or when nothing matches.
        if (am != null && am.getRunningAppProcesses() != null) {
            // get all process list.
            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                if (process == null) {
                    return null;
                }

                // get the info from the currently running process.
                if (process.pid == android.os.Process.myPid()) {
                    return process.processName;
                }
            }
        }

        return null;
    }

    private void setWebViewDataDirectory() {
        // From API 28, processes cannot share a WebView data directory. Any process whose name
        // differs from the package name gets its own suffix, and the main process keeps the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String runningProcess = getRunningProcessName(this);
            String packageName = getPackageName();

            if (packageName != null && runningProcess != null && !packageName.equals(runningProcess)) {
                WebView.setDataDirectorySuffix(runningProcess);
            }
        }
    }

    private void initHook() {
    }

    //
    // 카카오톡 초기화
    //
    public void initKakaoSdk() {
        KakaoSdk.init(this, getString(R.string.KAKAO_APP_KEY));
    }

    private void initAppsFlyer() {
        AppsFlyerManager appsFlyerManager = AppsFlyerManager.INSTANCE;
        appsFlyerManager.init(this);
    }

    //
    // Members under the names that the screens written against the common.app copy of this
    // class read (that copy is left out; its callers point here).
    //
    public static boolean debugFlagO;
    public static String serverUrlPrefix;
    public static String currentUrlSuffix = "";
    public static boolean isDevMode = false;
    public static String deviceLanguageTag;
    public static Currency2 deviceType = Currency2.NONE;
    public static boolean isLoadingFlagI = false;
    public static float scaleFactor = 0f;
    public static boolean isWebReadyFlag = false;
    public static String detailPageKey = "detail";
    public static String cartPageKey = "cart";
    public static String searchPageKey = "search";
    public boolean isFlagM = false;
    public boolean isFlagQ = false;
    public boolean isFlagW = false;
    public boolean isRcpComplete = false;
    public boolean isFlagZ = false;
    private Boolean isFlagH = false;
    private boolean isMainReady;
    private String pageTitle = "";
    private String pageSubTitle;
    private String cartInfo;
    private String lastLoadedUrl;
    private String changeLangSuffix;
    private SearchResultDataManager searchResultDataManager;
    /** The display setting of the site's common code SVMN_DISP_APLY_YN (entry "10"), set when it is fetched. */
    public String flagL;

    public boolean isLoggedInFlag() {
        return isLoggedIn();
    }

    public boolean isWebLoadedFlag() {
        return isWebLoaded();
    }

    public boolean isMainReadyFlag() {
        return isMainReady;
    }

    public void setMainReady(boolean isMainReady) {
        this.isMainReady = isMainReady;
    }

    public boolean isWebViewActive() {
        return isWebViewReady();
    }

    public boolean isPsptKorean() {
        return isPsptMember();
    }

    public void setLoginSession(LoginSession loginSession) {
        onLoginSession(loginSession);
    }

    public void callCriteoData(String log, ScriptCriteoData vo, String commKey) {
        callCriteoScript(log, vo, commKey);
    }

    public void callCriteoSearch(String log, ScriptCriteoSearch vo, String commKey) {
        callCriteoSearchScript(log, vo, commKey);
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageSubTitle() {
        return pageSubTitle;
    }

    public void setPageSubTitle(String pageSubTitle) {
        this.pageSubTitle = pageSubTitle;
    }

    public String getCartInfo() {
        return cartInfo;
    }

    public void setCartInfo(String cartInfo) {
        this.cartInfo = cartInfo;
    }

    public Boolean getFlagH() {
        return isFlagH;
    }

    public void setFlagH(Boolean isFlagH) {
        this.isFlagH = isFlagH;
    }

    public String getLastLoadedUrl() {
        return lastLoadedUrl;
    }

    public void setLastLoadedUrl(String lastLoadedUrl) {
        this.lastLoadedUrl = lastLoadedUrl;
    }

    public String getChangeLangSuffix() {
        return changeLangSuffix;
    }

    public void setChangeLangSuffix(String suffix) {
        this.changeLangSuffix = suffix;
    }

    //
    // Members that the common base activity reads.
    //
    /** The marketing consent check runs once per process, on the first login session after start. */
    public static boolean isMarketingCheckPending = true;
    /** Status and navigation bar heights in pixels, measured once by the first activity that needs them. */
    public static int statusBarHeight = 0;
    public static int navigationBarHeight = 0;
    /** The queue that downloads files (splash images) with the cvolley requests. */
    public static final cvolley.http.RequestQueue sHttpReqeustQueue = new cvolley.http.RequestQueue();
    /** The registered beacons by their lower-cased uuid/major/minor key. */
    public HashMap<String, Object> beaconListMap = new HashMap<>();
    /** Time of the last widget click, in ms, to drop double clicks. */
    public long lastWidgetClickTime = 0L;
    /** Whether the family mall banner is showing. */
    public boolean isFamilyMallBannerShown = false;

    public boolean isFamilyMallBannerShow() {
        return isFamilyMallBannerShown;
    }

    /** When the tablet splash finished, in ms since the epoch. */
    public static long splashEndMillis = 0L;
    /** Shortest time the splash stays up, in ms; 0 keeps the splash screen's own minimum. */
    public static long splashMinDisplayTime = 0L;
    /** Whether the app is in the foreground. */
    public static boolean isForeground() {
        return isForeground;
    }

    public static void setForeground(boolean foreground) {
        isForeground = foreground;
    }

    /** Whether screens of the app are alive; the lifecycle tracker clears it when the last one closes. */
    public boolean isRunning = false;
    /** Set when beacon monitoring was stopped on going to the background, so the next resume restarts it. */
    public boolean restartBeaconOnResume = false;
    /** Loading dialogs animate unless this is switched off. */
    public boolean loadingAnimationEnabled = true;
    /** Set once the main screen can show event popups at once instead of queueing them. */
    public boolean popupReady = false;

    /** Member number the shared web view's page holds in its cookies ("" without a page). */
    public String getCookieMbrNo() {
        return getWebViewCookie("lodfsMbrNoCookie");
    }

    /** Session id the shared web view's page holds in its cookies ("" without a page). */
    public String getCookieJsessionId() {
        return getWebViewCookie("JSESSIONID");
    }

    /** Member name the shared web view's page holds in its cookies ("" without a page). */
    public String getCookieMbrNm() {
        return getWebViewCookie("lodfsMbrNmCookie");
    }

    private String getWebViewCookie(String name) {
        String url = webView != null ? webView.getUrl() : null;
        if (url == null || url.isEmpty()) {
            return "";
        }
        String value = com.renlavel.lottedutyfree.common.util.CookieUtil.getCookieValue(url, name);
        return value == null ? "" : value;
    }

    public SearchResultDataManager getSearchResultDataManager() {
        if (searchResultDataManager == null) {
            searchResultDataManager = SearchResultDataManager.getInstance();
        }
        return searchResultDataManager;
    }

    // --- State of the main screen's start (reorganization.ui.home.MainViewPagerActivity) ---

    public static boolean isMainStarted = false;
    public static boolean isIntroShown = false;
    public static boolean isPopupChecked = false;
    public static boolean isCookieSynced = false;
    public static boolean isAppStarted = false;
    public static boolean isAppLaunchSent = false;
    public static boolean isAppFinishing = false;
    public static boolean showLangGate = true;

    public boolean isNotifyEnabled = false;
    public boolean isUmsReady = false;
    public boolean keepCurrentTab = false;
    public boolean isFirstRun = false;
    private boolean languageChanged = false;
    private boolean appRestarted = false;
    private String lastLocaleKey = null;
    private final IntroState introState = new IntroState();

    /** The web base URL of the current server and language. */
    public static String getBaseUrl() {
        return AppContextHolder.getBaseUrl(getInstance(), false);
    }

    /** The app's config as the main screen asks for it: the application, whose own init sets isInitialized. */
    public LotteApplication getAppConfig() {
        return this;
    }

    /** The application's own init has run (onCreate's end sets isInitialized). */
    public boolean isInitialized() {
        return isInitialized;
    }

    /** "Y" when the member chose auto login (an auto-login member number is stored). */
    public String getAutoLoginYn() {
        String mbrNo = com.renlavel.lottedutyfree.common.util.AppUtils.getPreference(this, "lodfsAutoLoginMbrNo");
        return mbrNo == null || mbrNo.isEmpty() ? "N" : "Y";
    }

    public IntroState getIntroState() {
        return introState;
    }

    /** A login session with a member number is held. */
    public boolean hasMemberSession() {
        LoginSession session = getLoginSession();
        return session != null && session.getMbrNo() != null && !session.getMbrNo().isEmpty();
    }

    public boolean isLanguageChanged() {
        return languageChanged;
    }

    public void setLanguageChanged(boolean changed) {
        languageChanged = changed;
    }

    public boolean isAppRestarted() {
        return appRestarted;
    }

    public void setAppRestarted(boolean restarted) {
        appRestarted = restarted;
    }

    /** True when language or country changed since the last call (the first call only records them). */
    public boolean checkLocaleChanged() {
        String key = currentLanguage + "_" + currentCountry;
        boolean changed = lastLocaleKey != null && !lastLocaleKey.equals(key);
        lastLocaleKey = key;
        return changed;
    }

    /** Disposes what the activity of this key (its hashCode) added with addDisposable2. */
    public void removeActivity(String key) {
        CompositeDisposable compositeDisposable = (CompositeDisposable) disposableMap.remove(key);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /** Whether the intro checks of the main screen have completed in this process. */
    public static class IntroState {
        private boolean completed = false;

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }
    }
}

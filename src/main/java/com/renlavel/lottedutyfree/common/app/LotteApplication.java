/*
 * Keeps process-wide app state in one Application object, reached through getInstance, and runs
 * startup in onCreate: debug tools and server environment, analytics, the session-data factory,
 * device language, a language set read from a JSON asset, and SDKs. It owns a hidden WebView whose
 * URL carries a cid from session data. Tracking events go to that page or to AnalyticsWebView as
 * javascript: URLs whose arguments pass through jsString. It also holds the login session,
 * common-code lookups by group and language, and RxJava disposables grouped by key.
 */
package com.renlavel.lottedutyfree.common.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.facebook.stetho.Stetho;
import com.google.gson.Gson;
import com.kakao.sdk.common.KakaoSdk;
import com.renlavel.lottedutyfree.common.data.dto.FamilyMallBannerInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.data.dto.commoncode.CommonCode;
import com.renlavel.lottedutyfree.home.data.corner.CornerInfo;
import com.renlavel.lottedutyfree.home.data.corner.LangSet;
import com.renlavel.lottedutyfree.common.define.AppConstants;
import com.renlavel.lottedutyfree.common.define.Currency2;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.define.Language;
import com.renlavel.lottedutyfree.common.define.ServerEnv;
import com.renlavel.lottedutyfree.common.scriptservice.ScriptCriteoData;
import com.renlavel.lottedutyfree.common.scriptservice.ScriptCriteoSearch;
import com.renlavel.lottedutyfree.common.scriptservice.ScriptData;
import com.renlavel.lottedutyfree.common.util.ActionTimer;
import com.renlavel.lottedutyfree.common.util.AppLog;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.LogUtils;
import com.renlavel.lottedutyfree.external.appsflyer.AppsFlyerManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailDuration;
import com.renlavel.lottedutyfree.search.result.data.SearchResultDataManager;

import app.activitystack.ActivityLifecycleTracker;
import analytics.AnalyticsWebView;
import dialog2.WebViewDialog;
import org.greenrobot.eventbus.EventBus;
import res.ServerModeDefaults;
import res.StringIds;
import res.XmlIds;
import session.SessionData;
import session.SessionDataFactory;
import splash.SplashBO;
import app.util3.FirebaseInitializer;
import analytics2.AnalyticsTracker;
import view.OptionView;
import app.web2.HiddenWebView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.altbeacon.beacon.Region;

public class LotteApplication extends BaseApplication {

    private static final String LOG_TAG = "LotteApplication";
    public static boolean   debugFlagM = true;
    public static boolean   debugFlagO;
    public static boolean   debugFlagP = true;
    public static boolean   debugFlagQ = true;
    public static String    serverUrlPrefix;
    /**
     * Current UI language, NONE until onCreate reads the device info or getCornerInfo falls back
     * to the default locale; common-code keys and the Chinese-only cart calls depend on it.
     */
    public static Language                      language = Language.NONE;
    public static String                        currentUrlSuffix = "";
    public static boolean                       isDevMode = false;
    private static boolean                      isForeground = true;
    public static OptionView networkMonitor = null;
    public static String deviceLanguageTag;
    public static Currency2                       deviceType = Currency2.NONE;
    public static boolean isTestServer = false;
    public static boolean                       isLoadingFlagI = false;
    public static boolean                       isLoadingFlagJ = false;
    public static boolean                       isFirstRun = true;
    public static boolean                     isInitialized = false;
    public static boolean                     isPendingRestart = false;

    public static FamilyMallBannerInfo          familyMallBannerInfo = null;
    /**
     * Set by initSdks; getApiService dereferences it, so initSdks must run before the first
     * getApiService call.
     */
    private static SessionDataFactory apiFactory;
    public static int           pendingCountQ              = 0;
    public static int           pendingCountR = 0;

    private static SessionData                   apiService;
    private        String                        pageTitle              = "";
    private        String                        lastLoadedUrl          = "";
    private        String                        changeLangSuffix       = "";
    private        String                        cid;
    public static float scaleFactor = 0f;
    private        String                        pageSubTitle           = "";
    private        String                        cartInfo               = "";
    private        LoginSession                  loginSession;
    /**
     * Keys are a code group, an underscore and the upper-case language code, e.g. group X in
     * language ko is stored as "X_KO"; values are read back as CommonCode.
     */
    private        HashMap                       commonCodeMap          = new HashMap();
    public         boolean                   isFlagK  = false;
    public         boolean                   isFlagL = false;
    public         boolean                         isFlagM                = false;
    /**
     * Double-brace initializer: an anonymous HashMap subclass filled at construction, mapping the
     * language codes ko, en and zh to lists of currency codes.
     */
    public         HashMap                       currenciesByLanguage   = new HashMap() {
        {
            this.put("ko", Arrays.asList("KRW", "CNY", "JPY", "HKD", "TWD"));
            this.put("en", Arrays.asList("USD", "TWD", "KRW", "HKD", "JPY", "CNY"));
            this.put("zh", Arrays.asList("CNY", "KRW", "TWD", "HKD", "JPY"));
        }
    };
    public static long                          lastActiveTime         = 0L;
    public static boolean                       isWebReadyFlag = false;
    public static String                        detailPageKey          = "detail";
    public        Region beaconRegion;
    public static String                       cartPageKey            = "cart";
    public static String                        searchPageKey          = "search";
    public         SearchResultDataManager      searchResultDataManager;
    public         HashMap                      pageMap;
    public         boolean                      isFlagQ               = false;
    private        boolean                      isWebLoaded            = false;
    public         boolean                      isFlagV               = false;
    public         boolean                      isFlagW               = false;
    public         boolean                      isFlagX               = false;
    public         boolean                      isFlagY               = false;
    public         boolean                      isFlagZ               = false;
    public Intent pendingIntent = null;
    public        Long                          savedTimestamp = 0L;
    public        boolean                       isFlagK2 = false;
    /**
     * Key to CompositeDisposable; onCreate hands this same map to ActivityLifecycleTracker.
     */
    private final Map                           disposableMap          = new HashMap<String, CompositeDisposable>();
    private        boolean                       isLoggedIn            = false;
    private        boolean                       isMainReady           = false;
    private        Boolean                      isFlagH = false;
    private LangSet langSet;
    /**
     * Assigned by the first constructor call only, so getInstance returns null until the
     * Application object exists.
     */
    private static LotteApplication sInstance;
    private HiddenWebView webView;

    public LotteApplication() {
        if (sInstance == null) sInstance = this;
    }

    /**
     * Returns a ServerEnv ordinal from the app's private preferences, or RELEASE's ordinal when
     * none is stored. Callers index ServerEnv.values() with it, so the stored value must be a
     * valid ordinal.
     */
    public static int getServerMode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("LotteDutyFree", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("server_mode", ServerEnv.RELEASE.ordinal());
    }
    private void initAppsFlyer() {
        AppsFlyerManager.INSTANCE.init(this);
    }

    /**
     * The first call stores false under "debug" and returns it; later calls return whatever value
     * is stored there.
     */
    private boolean isDebugMode() {
        // XML read
        SharedPreferences pref = getSharedPreferences("LotteDutyFree", MODE_PRIVATE);
        if(!pref.contains("debug")) {
            SharedPreferences.Editor ed = pref.edit();
            boolean isDebug = false;
            ed.putBoolean("debug", isDebug);
            ed.apply();
            ed.commit();
            return isDebug;
        } else {
            return pref.getBoolean("debug", false);
        }
    }

    /**
     * Creates the hidden WebView at most once; later calls do nothing while it exists. It calls
     * getApiService, so initSdks must have run first.
     */
    public void initWebView() {
        if (this.webView == null) {
            if (this.getApplicationContext() == null) {
                return;
            }

            this.webView = new HiddenWebView(this.getApplicationContext());
            // The cid has to be stored before getWebUrl builds the URL from it; a null cid would
            // be appended as the text "null".
            String cid = LotteApplication.getInstance().getApiService().get("&cid");
            this.cid = cid;
            this.webView.loadUrl(DefineUrl.getBaseUrlNoLang(this.getApplicationContext(), false) + this.getWebUrl());
        }

    }

    public static LotteApplication getInstance() {
        return sInstance;
    }

    public static boolean isForeground() {
        return isForeground;
    }

    /**
     * Stores ServerModeDefaults.DEFAULT_SERVER_MODE on first use, so the RELEASE fallback in
     * getServerMode only applies to a read made before this runs.
     */
    private int getServerModeOrDefault() {
        SharedPreferences pref = getSharedPreferences("LotteDutyFree", MODE_PRIVATE);
        if(!pref.contains("server_mode")) {
            int defaultMode = ServerModeDefaults.DEFAULT_SERVER_MODE;
            SharedPreferences.Editor ed = pref.edit();
            ed.putInt("server_mode", defaultMode);
            ed.apply();
            ed.commit();
            return defaultMode;
        } else {
            return getServerMode(this);
        }
    }

    private void initPlaceholder() {
    }

    public boolean isWebLoadedFlag() {
        return this.isWebLoaded;
    }

    public boolean isLoggedInFlag() {
        return this.isLoggedIn;
    }

    public boolean isMainReadyFlag() {
        return this.isMainReady;
    }

    public boolean isWebViewActive() {
        return this.webView != null && this.webView.isReady();
    }

    /**
     * Returns false when the user is logged out and there is no session; otherwise true only when
     * the session's passport flag and Korean flag are both set.
     */
    public boolean isPsptKorean() {
        return !this.isLoggedIn && this.loginSession == null ? false : this.loginSession.isPsptYn() && this.loginSession.isKorean();
    }

    /**
     * For a language whose code is ko this yields "&changeLang=ko", appended after the ?cid= query
     * by reloadWebView.
     */
    private String getLanguageQuery() {
        return "&changeLang=" + language.getLangCode();
    }

    /**
     * Reports whether the hidden WebView is expired, and false when there is no WebView.
     */
    public boolean canGoBack() {
        return this.webView != null ? this.webView.isExpired() : false;
    }

    public String toJson(Object parameter) {
        return new Gson().toJson(parameter);
    }

    /**
     * Resets the WebView state, then reloads base URL, hidden path and cid. The changeLang query
     * is added only when update is true and the user is logged in; with no WebView nothing
     * happens.
     */
    public void reloadWebView(boolean update) {
        if (this.webView != null) {
            this.webView.resetState();
            if (update && this.isLoggedIn) {
                this.webView.reload(DefineUrl.getBaseUrlNoLang(this.getApplicationContext(), false) + this.getWebUrl() + this.getLanguageQuery());
            } else {
                this.webView.reload(DefineUrl.getBaseUrlNoLang(this.getApplicationContext(), false) + this.getWebUrl());
            }
        }

    }

    public static void setForeground(boolean foreground) {
        isForeground = foreground;
    }

    private void enableLogCategories() {
        // Enable all log categories
        LogUtils.setTagEnabled("LDF_CORNER", true);
        LogUtils.setTagEnabled("LDF_LIFECYCLE", true);
        LogUtils.setTagEnabled("LDF_API", true);
        LogUtils.setTagEnabled("LDF_WEB", true);
        LogUtils.setTagEnabled("LDF_INFO", true);
        LogUtils.setTagEnabled("LDF_APPSFLYER", true);
        LogUtils.setTagEnabled("LDF_BEACON", true);
    }


    /**
     * Loads the same URL as reloadWebView without the language query, skipping resetState and
     * going through reloadWithoutNotify.
     */
    public void refreshWebView() {
        if (this.webView != null) {
            this.webView.reloadWithoutNotify(DefineUrl.getBaseUrlNoLang(this.getApplicationContext(), false) + this.getWebUrl());
        }

    }

    /**
     * Serialises the payload with Gson and passes log, JSON and key as three single-quoted script
     * arguments, each escaped by jsString so a quote cannot end the literal. With no WebView the
     * call is dropped, though the JSON is still built.
     */
    public void callCriteoData(String log, ScriptCriteoData vo, String commKey) {
        String data = (new Gson()).toJson(vo);
        if (this.webView != null) {
            this.webView.loadUrl(String.format("javascript:criteoScriptCall('%s', '%s', '%s')", jsString(log), jsString(data), jsString(commKey)));
        }

    }

    /**
     * Same as callCriteoData apart from the payload type; both reach the same page function.
     */
    public void callCriteoSearch(String log, ScriptCriteoSearch vo, String commKey) {
        String data = (new Gson()).toJson(vo);
        if (this.webView != null) {
            this.webView.loadUrl(String.format("javascript:criteoScriptCall('%s', '%s', '%s')", jsString(log), jsString(data), jsString(commKey)));
        }

    }

    /**
     * Converts with String.valueOf, so null becomes the text "null". Backslash, both quotes, CR
     * and LF get backslash escapes, and angle brackets become Unicode escapes, so no raw tag
     * characters reach the page. U+2028 and U+2029, which older JavaScript treats as line ends,
     * are escaped too. Example: it's becomes it\'s.
     */
    private static String jsString(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\u003C"); break;
                case '>': sb.append("\\u003E"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public void callFooterLogin() {
        if (this.webView != null) {
            this.webView.loadUrl("javascript:appFooterLogin()");
        }

    }

    public void logDefaultEvent(String ldf_cart, String tag, String cartAdd) {
        AnalyticsTracker.INSTANCE.logDefaultEvent(ldf_cart, tag, cartAdd);
    }

    /**
     * Goes through AnalyticsWebView rather than the hidden WebView, so it does not depend on
     * initWebView; a null vo sends nothing.
     */
    public void sendPrdDetailDuration(PrdDetailDuration vo) {
        if (vo != null) {
            String url = "javascript:prdDetailDuration('" + jsString(vo.getMbrNo()) + "','" + jsString(vo.getPrdNo()) + "','" + jsString(vo.getInStamp()) + "','" + jsString(vo.getOutStamp()) + "','" + jsString(vo.getDuration()) + "')";
            AnalyticsWebView.getInstance(this).loadUrl(url);
        }
    }

    /**
     * Sent only when the current language is Chinese, vo is non-null and the hidden WebView
     * exists; otherwise it is dropped without a log line.
     */
    public void sendPrdCartList(ScriptData vo) {
        if (language.isChina() && vo != null && this.webView != null) {
            String url = String.format("javascript:sendItsPrdCartListNative('%s', '%s', '%s', '%s', '%s')", jsString(vo.prdNm), jsString(vo.categoryName), jsString(vo.cartInfo), jsString(vo.prdTpSctCd), jsString(vo.isDetailPage));
            LogUtils.logTag("LDF_WEB", "loadUrl: " + url, true);
            this.webView.loadUrl(url);
        }

    }

    /**
     * Same guards as sendPrdCartList, sending product number, name, category, price and quantity.
     */
    public void sendPrdCart(ScriptData vo) {
        if (language.isChina() && vo != null && this.webView != null) {
            String url = String.format("javascript:sendItsPrdCart('%s', '%s', '%s', '%s', '%s')", jsString(vo.prdNo), jsString(vo.prdNm), jsString(vo.categoryName), jsString(vo.productPrice), jsString(vo.ordQty));
            LogUtils.logTag("LDF_WEB", "loadUrl: " + url, true);
            this.webView.loadUrl(url);
        }

    }

    /**
     * Unlike the cart calls, this has no language or null check and always goes through
     * AnalyticsWebView.
     */
    public void sendWishDefault() {
        LogUtils.logTag("LDF_WEB", "loadUrl: javascript:sendMobWishDefault()", true);
        AnalyticsWebView.getInstance(this).loadUrl("javascript:sendMobWishDefault()");
    }

    /**
     * Runs the page's point-page script with argument '5' on the hidden WebView, which initWebView
     * must already have created.
     */
    public void goLpointPage2() {
        this.webView.loadUrl("javascript:goLpointPage('5')");
    }

    private void setWebViewDataDirectory() {
        // Give each non-main process its own WebView data directory
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getCurrentProcessName(this);
            String packageName = getPackageName();
            if (packageName != null && processName != null && !packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public void initDebugTools() {
        // Bit value 2 is ApplicationInfo.FLAG_DEBUGGABLE, so Stetho starts and
        // AppConstants.isPushEnabled is set only in debuggable builds.
        if ((this.getApplicationInfo().flags & 2) != 0) {
            Stetho.initializeWithDefaults(this);
            AppConstants.isPushEnabled = true;
        } else {
            AppConstants.isPushEnabled = false;
        }

        // When auto-login is enabled, the cache flag comes from preferences and the camera flag is
        // its inverse. serverEnv is picked by ordinal, e.g. a stored 0 selects the first ServerEnv
        // constant.
        if (AppConstants.isAutoLoginEnabled) {
            AppConstants.isCacheEnabled = isDebugMode();
            AppConstants.isTestMode = AppConstants.isDebugBuild;
            DefineUrl.serverEnv =  ServerEnv.values()[getServerModeOrDefault()];
            AppConstants.isCameraEnabled = !AppConstants.isCacheEnabled;
        }
        AppLog.installLogHandler();
    }

    /**
     * Sets apiFactory, which getApiService needs; onCreate calls this before anything reads
     * session data.
     */
    public void initSdks() {
        AnalyticsTracker.INSTANCE.init(this);
        apiFactory = SessionDataFactory.getInstance(this);
    }

    public void setWebLoaded(boolean webloaded) {
        this.isWebLoaded = webloaded;
    }

    /**
     * super runs first so the base context exists; MultiDex.install then runs before onCreate, so
     * classes in secondary dex files can load on devices without native multidex.
     */
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    public void setLastLoadedUrl(String LastLoadedUrl) {
        this.lastLoadedUrl = LastLoadedUrl;
    }

    /**
     * Groups disposables by key, creating a CompositeDisposable the first time a key is seen;
     * clearDisposable2 with the same key disposes the whole group.
     */
    public void addDisposable2(String key, Disposable disposable) {
        LogUtils.trace("disposableMap", "addDisposable() key : " + key);
        CompositeDisposable compositeDisposable = (CompositeDisposable)this.disposableMap.get(key);
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
            this.disposableMap.put(key, compositeDisposable);
        }

        compositeDisposable.add(disposable);
    }

    public void setChangeLangSuffix(String suffix) {
        this.changeLangSuffix = suffix;
    }

    /**
     * CompositeDisposable.clear disposes every member. Removing the entry means a later
     * addDisposable2 for the key starts a new group; an unknown key does nothing.
     */
    public void clearDisposable2(String key) {
        LogUtils.trace("disposableMap", "clearDisposable() key : " + key + ", map size : " + this.disposableMap.size());
        CompositeDisposable compositeDisposable = (CompositeDisposable)this.disposableMap.get(key);
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            this.disposableMap.remove(key);
        }

    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * Nulling the field lets a later initWebView call build a fresh WebView.
     */
    public void destroyWebView() {
        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
        }

    }

    public void setPageSubTitle(String pageSubTitle) {
        this.pageSubTitle = pageSubTitle;
    }

    public void setCartInfo(String cartInfo) {
        this.cartInfo = cartInfo;
    }

    /**
     * For key X and language code ko this looks up "X_KO"; it returns null when no such group is
     * stored.
     */
    public CommonCode getCommonCode(String key) {
        return (CommonCode)this.commonCodeMap.get(key + "_" + language.getLangCode().toUpperCase());
    }

    public HashMap getCommonCodeMap() {
        return this.commonCodeMap;
    }

    /**
     * Takes the first entry in the current language's group whose comCd matches ignoring case and
     * returns its comCdTrns. Returns "" when the group, its list or the entry is missing; comCd
     * must not be null.
     */
    public String getCommonCodeText(String key, String comCd) {
        List<CmCodeInfo> codeList = null;
        CommonCode commonCode = (CommonCode)this.commonCodeMap.get(key + "_" + language.getLangCode().toUpperCase());
        if (commonCode != null) {
            codeList = commonCode.cmCodeInfoLst;
        }

        if (codeList != null) {
            for (CmCodeInfo cmCodeInfo : codeList) {
                if (comCd.equalsIgnoreCase(cmCodeInfo.comCd)) {
                    return cmCodeInfo.comCdTrns;
                }
            }
        }

        return "";
    }

    /**
     * Same lookup as getCommonCodeText; true only when the matched entry's rsv1Val is "Y" in any
     * case, false for every other value, null or no match.
     */
    public boolean isCommonCodeEnabled(String key, String comCd) {
        List<CmCodeInfo> codeList = null;
        CommonCode commonCode = (CommonCode)this.commonCodeMap.get(key + "_" + language.getLangCode().toUpperCase());
        if (commonCode != null) {
            codeList = commonCode.cmCodeInfoLst;
        }

        if (codeList != null) {
            for (CmCodeInfo cmCodeInfo : codeList) {
                if (comCd.equalsIgnoreCase(cmCodeInfo.comCd)) {
                    return "Y".equalsIgnoreCase(cmCodeInfo.rsv1Val);
                }
            }
        }

        return false;
    }

    /**
     * Finds the running process whose pid equals this process's pid and returns its name. Returns
     * null for a null context, no ActivityManager or process list, no match, or a null entry met
     * before the match.
     */
    private String getCurrentProcessName(Context context) {
        if (context == null) {
            return null;
        } else {
            ActivityManager manager = (ActivityManager)context.getSystemService("activity");
            if (manager != null && manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                    if (processInfo == null) {
                        return null;
                    }

                    if (processInfo.pid == android.os.Process.myPid()) {
                        return processInfo.processName;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Logging out also clears the static familyMallBannerInfo, so banner data does not carry over
     * into the next session.
     */
    private void setLoginState(boolean loginState) {
        LogUtils.log(LOG_TAG, "setLogin() isLogin = " + loginState);
        this.isLoggedIn = loginState;
        if (!this.isLoggedIn) {
            familyMallBannerInfo = null;
        }

    }

    /**
     * A non-null session sets login from its isLogin and, when logged in, posts the session on the
     * default EventBus. A null session clears the login state.
     */
    public void setLoginSession(LoginSession loginSession) {
        this.loginSession = loginSession;
        if (loginSession != null) {
            this.setLoginState(loginSession.isLogin());
            if (loginSession.isLogin()) {
                EventBus.getDefault().post(loginSession);
            }
        } else {
            if (loginSession != null) {
                loginSession.isNotShowName = false;
            }

            this.setLoginState(false);
        }

    }

    /**
     * When language is still NONE, resolves it from the default locale and keeps it in the static
     * field. langSet stays null when onCreate could not read the language-set asset.
     */
    public CornerInfo getCornerInfo() {
        if (language == Language.NONE) {
            language = Language.fromLangCodeLoose(Locale.getDefault().toString());
        }

        return this.langSet.getCornerInfo(language.getLangCode());
    }

    public void setFlagH(Boolean isFlagH2) {
        this.isFlagH = isFlagH2;
    }

    /**
     * Lazily creates one shared SessionData from the factory; synchronized, so concurrent first
     * calls still create a single instance.
     */
    public synchronized SessionData getApiService() {
        if (apiService == null) {
            apiService = apiFactory.create(XmlIds.trackerConfig);
        }

        return apiService;
    }

    public void setMainReady(boolean isMainReady) {
        this.isMainReady = isMainReady;
    }

    public void initKakaoSdk() {
        KakaoSdk.init(this, this.getString(StringIds.kakaoAppKey));
    }

    public String getLastLoadedUrl() {
        return this.lastLoadedUrl;
    }

    public String getChangeLangSuffix() {
        return this.changeLangSuffix;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.log(LOG_TAG, "onConfigurationChanged: " + newConfig.locale.getLanguage());
    }

    @Override
    public void onCreate() {
        // Order matters: initDebugTools picks serverEnv before the asset path is taken from it,
        // and initSdks sets the factory before getApiService can be called. isInitialized is set
        // before the language set loads, so it is true even if that load fails.
        super.onCreate();
        ActionTimer.INSTANCE.markAppStart();

        SplashBO.Companion.initialize();
        this.initDebugTools();
        LogUtils.info(LOG_TAG, "onCreate()");
        WebViewDialog.setHideOnClick(false);
        FirebaseInitializer.initialize(this);
        this.initSdks();
        this.initPlaceholder();
        // An empty device language leaves language unchanged, NONE by default, and getCornerInfo
        // later resolves it from the locale.
        String col = AppUtils.getDeviceInfoString(this.getApplicationContext(), "deviceinfo_language");
        if (!col.isEmpty()) {
            language = Language.fromLangCodeLoose(col);
        }

        if (networkMonitor == null) {
            networkMonitor = new OptionView(this);
        }

        isInitialized = true;
        // A failed read or parse of the asset is only logged, and langSet then stays null.
        try {
            String path = DefineUrl.serverEnv.getFileName();
            Gson gson = new Gson();
            this.langSet = gson.fromJson(AppUtils.readAssetFile(this, path), LangSet.class);
        } catch (Exception exception) {
            LogUtils.error(exception.toString());
        }
        this.setWebViewDataDirectory();
        this.initKakaoSdk();
        // The tracker receives lifecycle callbacks and the same disposable map that addDisposable2
        // and clearDisposable2 use.
        this.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
        ActivityLifecycleTracker.getInstance().setDisposables(this.disposableMap);
        this.initAppsFlyer();
        this.enableLogCategories();
    }

    public String getPageTitle() {
        return this.pageTitle;
    }

    public String getPageSubTitle() {
        return this.pageSubTitle;
    }

    /**
     * With cid "abc", returns the hidden view path followed by "?cid=abc"; callers prepend
     * DefineUrl's base URL.
     */
    public String getWebUrl() {
        return HiddenWebView.hiddenViewPath + "?cid=" + this.cid;
    }

    public String getCartInfo() {
        return this.cartInfo;
    }

    public HiddenWebView getWebView() {
        return this.webView;
    }

    public LoginSession getLoginSession() {
        return this.loginSession;
    }

    public Boolean getFlagH() {
        return this.isFlagH;
    }

    /**
     * Fetches SearchResultDataManager.getInstance on first call and reuses the cached reference
     * afterwards.
     */
    public SearchResultDataManager getSearchResultDataManager() {
        if (this.searchResultDataManager == null) {
            this.searchResultDataManager = SearchResultDataManager.getInstance();
        }

        return this.searchResultDataManager;
    }

}

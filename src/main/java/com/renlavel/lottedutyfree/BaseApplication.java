package com.renlavel.lottedutyfree;


import java.util.Locale;

import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.app.HiltBaseApplication;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker;

import io.reactivex.disposables.Disposable;

/**
 * Base of {@link LotteApplication}: the platform Application plus the start flags that the intro
 * screen sets on the application while it routes the first screen.
 */
public abstract class BaseApplication extends HiltBaseApplication {
    /** Set by the intro for a first run (before the first-run check screen), cleared on the way home. */
    public static boolean firstRun = false;
    public static boolean firstRunSetup = false;
    public static boolean firstRunGuide = false;
    /** Set by the intro when an installed app starts again (not a first run). */
    public static boolean returningLaunch = false;
    /** Session cookies are reset once per process, when the intro's check has answered. */
    public static boolean needCookieReset = true;
    /** The language gate shows until a lang_gate cookie is found. */
    public static boolean showLangGate = true;

    /** The code of the language the screens show ("ko", "en", "ja", "zh"...); the device's until one is chosen. */
    public static String language = Locale.getDefault().getLanguage();

    /** The language code the screens compare with ("ko", "en", "ja", "zh", "tw"), set with the language. */
    public static String LANGUAGE_CODE = Locale.getDefault().getLanguage();
    /** The language as the site's lang_mc cookie holds it (upper case). */
    public static String languageCode = Locale.getDefault().getLanguage().toUpperCase(Locale.ROOT);
    /** The country of the site (cntry_mc) and the currency prices show in (e.g. "USD"). */
    public static String countryCode = "kr";
    public static String currencyCode = "USD";

    /** When the app last went to the background (System.currentTimeMillis()). */
    public static long pauseTime = 0L;
    /** The app is closing (back from the main screen); late callbacks then do nothing. */
    public static boolean isAppFinishing = false;
    /** The app-launch event was sent in this run. */
    public static boolean isAppLaunchSent = false;
    /** The server announced maintenance. */
    public static boolean isMaintenance = false;
    /** The network answered in this run. */
    public static boolean networkReady = false;
    /** First-run prompts still to show: the L.POINT location agreement and the permission guide. */
    public static boolean ISFIRSTLOPT = true;
    public static boolean ISPERMISSIONFIRST = true;

    /** The web pages open with a slide-in transition. */
    public boolean useSlideTransition = true;

    /** A forced or optional update was asked for in this run; the main screen then waits for it. */
    public static boolean isUpdating = false;
    /** Set while a debug build's web views are inspected from the desktop browser. */
    public static boolean chromeDebugOn = false;

    /** Start timings of this run (System.currentTimeMillis()), logged by the main screen. */
    public static long startTime = 0L;
    public static long splashApiRequestTime = 0L;
    public static long splashApiResponseTime = 0L;
    public static long splashShowTime = 0L;
    public static long splashEndTime = 0L;
    public static long renderTime = 0L;
    public static long resumeTime = 0L;
    public static long homeLoadedTime = 0L;

    /** Ads may be shown (the main screen's setting). */
    public boolean adsEnabled = false;

    private boolean notiActive = false;
    private boolean ssoEnabled = false;
    private boolean marketingPopupHidden = false;
    private boolean loginRefreshNeeded = false;
    private boolean homeAlive = false;
    private boolean forceLogout = false;
    private boolean pushEnabled = false;
    private boolean locationEnabled = false;
    private boolean inDutyFree = false;

    /** A notice (maintenance or announcement) is on screen; the main screen then holds its other popups. */
    public boolean isNotiActive() {
        return notiActive;
    }

    public void setNotiActive(boolean active) {
        notiActive = active;
    }

    /** The start came with a single-sign-on token, so the login goes through the SSO page. */
    public boolean isSsoEnabled() {
        return ssoEnabled;
    }

    public void setSsoEnabled(boolean enabled) {
        ssoEnabled = enabled;
    }

    public boolean isMarketingPopupHidden() {
        return marketingPopupHidden;
    }

    public void setMarketingPopupHidden(boolean hidden) {
        marketingPopupHidden = hidden;
    }

    /** A screen changed the login (e.g. the web login page): the main screen reloads the session when it is back. */
    public boolean isLoginRefreshNeeded() {
        return loginRefreshNeeded;
    }

    public void setLoginRefreshNeeded(boolean needed) {
        loginRefreshNeeded = needed;
    }

    /** The main screen is resumed. */
    public boolean isHomeAlive() {
        return homeAlive;
    }

    public void setHomeAlive(boolean alive) {
        homeAlive = alive;
    }

    /** The server ended the session (forced logout) in this run. */
    public boolean isForceLogout() {
        return forceLogout;
    }

    public void setForceLogout(boolean force) {
        forceLogout = force;
    }

    /** The user's push and location agreements as the app settings hold them. */
    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
    }

    /** The in-duty-free (store visit) notification agreement given on the first-run check. */
    public boolean isInDutyFree() {
        return inDutyFree;
    }

    public void setInDutyFree(boolean notifyOn) {
        inDutyFree = notifyOn;
    }

    /** The app talks to the production server. */
    public static boolean isProductionServer() {
        return AppContextHolder.serverType == com.renlavel.lottedutyfree.common.define.ServerEnv.RELEASE;
    }

    public static boolean isProductServer() {
        return isProductionServer();
    }

    public boolean isLogin() {
        return ((LotteApplication) this).isLoggedIn();
    }

    /** An analytics event: category (screen), action and label. */
    public void sendGaEvent(String category, String action, String label) {
        AnalyticsTracker.INSTANCE.sendEvent(category, action, label);
    }

    public void sendGAEvent(String category, String action, String label) {
        sendGaEvent(category, action, label);
    }

    public void trackEvent(String category, String action, String label) {
        sendGaEvent(category, action, label);
    }

    public void sendEvent(String category, String action, String label) {
        sendGaEvent(category, action, label);
    }

    /** Keeps a subscription of the main screen (disposed with the screen's key). */
    public void addMainDisposable(String key, Disposable disposable) {
        ((LotteApplication) this).addDisposable2(key, disposable);
    }

    public void reloadWebViewWithLang(boolean withChangeLang) {
        ((LotteApplication) this).reloadWebView(withChangeLang);
    }

    public boolean isLoggedInState() {
        return ((LotteApplication) this).isLoggedIn();
    }

    public void sendTrackingEvent(String category, String action, String label) {
        sendGaEvent(category, action, label);
    }

    /** The analytics tracker (its "&cid" is the client id the web pages get). */
    public com.google.android.gms.analytics.Tracker getDefaultTracker() {
        return ((LotteApplication) this).getAppCache();
    }

    public com.google.android.gms.analytics.Tracker getAnalyticsTracker() {
        return getDefaultTracker();
    }

    public void reloadPage(boolean withChangeLang) {
        ((LotteApplication) this).reloadWebView(withChangeLang);
    }

    public void clearApplicationCache(java.io.File dir) {
        ((LotteApplication) this).clearCacheDir(dir);
    }

    public static boolean getIsMobile() {
        return isMobileMachine();
    }

    /** A phone (not a tablet), as the resources of this device say. */
    public static boolean isMobileMachine() {
        return !LotteApplication.getInstance().getResources().getBoolean(R.bool.isTablet);
    }

    /** True when the app talks to a live server (release or stage). */
    public static boolean getServerLive() {
        return AppContextHolder.serverType.isLive();
    }
}

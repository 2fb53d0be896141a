/*
 * Keeps the language, currency (crc) and country choice in step across LotteApplication's static
 * fields, saved preferences, cookies on the static domain and the JVM default Locale, and restarts
 * the main screen so a change takes effect. changeLanguage resolves the code loosely, sets the
 * lang_mc cookie, applies the crc matching that language through changeCrc, saves the language and
 * then sets the default Locale. The restart methods reload the web view, and when the language
 * changed they also reset both Retrofit clients and signal the beacon subject, before launching
 * MainViewPagerActivity in a fresh task.
 */
package com.renlavel.lottedutyfree.home.locale;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.define.Currency2;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.define.Language;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.common.util.CookieUtil;
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.util.AppLogger;

import java.util.Locale;

import com.renlavel.lottedutyfree.network.Http;

import app.activitystack.BeaconManager;
import app.config.ActivityStack;
import app.config.LnbEventBus;
import app.data.DataManager;

public class LocaleManager {

    public static final String TAG = "LocaleManager";
    /**
     * Null until getDeviceLocale is first called.
     */
    private static Locale deviceLocale;

    /**
     * Reads the currency type rather than currentLanguage, unlike the other checks. isZhGroup is
     * true when either check holds.
     */
    public static boolean isTw() {
        return LotteApplication.deviceType.isTaiwan();
    }

    public static boolean isZh() {
        return LotteApplication.currentLanguage.isChina();

    }

    public static boolean isZhGroup() {
        return isZh() || isTw();
    }

    public static boolean isJa() {
        return LotteApplication.currentLanguage.isJapan();
    }

    public static boolean isEn() {
        return LotteApplication.currentLanguage.isEnglish();
    }

    public static boolean isKo() {
        return LotteApplication.currentLanguage.isKorea();
    }

    public static String getcrcCode()
    {
        return LotteApplication.currentLanguage.getCrcCode();
    }

    /**
     * Get device locale
     */
    public static Locale getDeviceLocale() {
        // Captured on the first call only. Because changeLanguage later calls Locale.setDefault,
        // this keeps whatever default was in force at that first call.
        if (deviceLocale == null)
            LocaleManager.deviceLocale = Locale.getDefault();
        return LocaleManager.deviceLocale;
    }

    public static Locale getLocale(Resources res) {
        Configuration config = res.getConfiguration();
        // The first entry of the configuration's locale list, which has the highest priority.
        return config.getLocales().get(0);
    }

    public static void changeCountry(Context context, String country) {
        // The country is saved both as a preference and as the cntry_mc cookie with the same 90
        // expiry suffix as the other cookies.
        StringUtils.savePref(context, "deviceinfo_countrycode", country);
        // The cookie value is the country code with CookieUtil.makeExpiresSuffix(90) appended.
        CookieUtil.setCookie2(DefineUrl.getStaticDomain(), "cntry_mc", country + CookieUtil.makeExpiresSuffix(90));
    }

    public static void changeCrc(String crcCode) {
        AppLogger.log("CrcCode","changeCrc() crcCode : " + crcCode);
        // Cached LNB data is dropped before the currency switches, so it is not reused under the
        // new crc.
        DataManager.INSTANCE.clearLnbData();

        LotteApplication.deviceType = Currency2.fromCrcCode(crcCode);
        CookieUtil.setCookie2(DefineUrl.getStaticDomain(), "crc", LotteApplication.deviceType.getCrcCode() + CookieUtil.makeExpiresSuffix(90));
    }

    public static void changeLanguage(Context context, String language) {
        AppLogger.log(TAG, "language_code : " + language);

        // The loose lookup normalises the input, and the argument is then replaced by the
        // canonical code, so the cookie, preference and locale all use the same value.
        LotteApplication.currentLanguage = Language.fromLangCodeLoose(language);
        language =LotteApplication.currentLanguage.getLangCode();
        LotteApplication.LANGUAGE_CODE = language;

        CookieUtil.setCookie2(DefineUrl.getStaticDomain(), "lang_mc", language+ CookieUtil.makeExpiresSuffix(90));
        // Currency follows language: every language change also switches deviceType and the crc
        // cookie.
        changeCrc(LotteApplication.currentLanguage.getCrcCode());
        persistLanguage(context, language);
        // The country comes from the chosen language, not from the saved country preference.
        changeLanguageAndCountry(context, language, getCountryFromLanguageCode());
    }

    private static void changeLanguageAndCountry(Context context, String langCode, String countryCode) {

        final Resources resources = context.getResources();

       AppLogger.log(TAG, "changeLanguageAndCountry langCode:" + langCode + ", countryCode:" + countryCode);

        // Any Chinese variant becomes language "zh", leaving the country code to tell variants
        // apart. Other codes are used as given.
        final String localeLanguage = Language.fromLangCodeLoose(langCode).isChina() ? "zh" : langCode;
        final Locale locale = new Locale(localeLanguage, countryCode);

        Locale.setDefault(locale);

        final Locale currentLocale = Locale.getDefault();
        AppLogger.log(TAG, "changed localeLanguage:" + currentLocale.getLanguage() + ", localeCountry:" + currentLocale.getCountry() + ", locale:" + currentLocale);

        persistLanguage(context, langCode);
        {
            final Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.locale = locale;
            configuration.setLocale(currentLocale);
            context.createConfigurationContext(configuration);
        }
    }

    private static void persistLanguage(Context context, String language) {
        StringUtils.savePref(context, "deviceinfo_language", language);
    }

    private static String getCountryFromLanguageCode() {
        return LotteApplication.currentLanguage.getCountryCode();
    }

    /**
     * An empty code returns the cached device locale, which is still null if getDeviceLocale was
     * never called. English keeps the raw code as a bare language Locale, while other languages
     * use their Language's locale.
     */
    public static Locale getLocaleFromLanguageCode(String langCode) {
        if (TextUtils.isEmpty(langCode)) {
            return deviceLocale;
        }
        final Language languageCode = Language.fromLangCodeLoose(langCode);
        return languageCode.isEnglish() ? new Locale(langCode) : languageCode.getLocale();
    }

    @Deprecated
    private static String getLanguage(Context context) {
        final String langCode = StringUtils.loadPref(context, "deviceinfo_language");
        final Locale locale = LocaleManager.getLocale(context.getResources());
        AppLogger.log(TAG, "langCode:" + langCode + ", localeLanguage:" + locale.getLanguage() + ", localeCountry:" + locale.getCountry() + ", locale:" + locale + ", deviceLocale:" + deviceLocale.toString());
        return TextUtils.isEmpty(langCode) ? locale.getLanguage() : langCode;
    }

    @Deprecated
    private static Context updateResources(Context context, String langCode) {
        AppLogger.log(TAG, "update langCode:" + langCode);
        Locale value = getLocaleFromLanguageCode(langCode);
        Locale.setDefault(value);
        value = Locale.getDefault();
        AppLogger.log(TAG, "updated localeLanguage:" + value.getLanguage() + ", localeCountry:" + value.getCountry() + ", locale:" + value);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(value);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Unlike restartApp, the link is set as the intent's data URI rather than a "linkUrl" extra,
     * and restartYn is added. A null linkUrl fails in Uri.parse.
     */
    public static void outLinkRestartApp(Context context, boolean langChange, boolean isSplashGone, String linkUrl) {

        LotteApplication.getInstance().reloadWebView(langChange);

        if(langChange) {
            // Both HTTP client holders are reset and beacon subscribers receive true only for a
            // language change.
            Http.resetRetrofit();
            RetrofitClient.newInstance().resetRetrofit();
            BeaconManager.Companion.getLanguageChangeSubject().onNext(true);
        }

        Intent intent = new Intent(context, MainViewPagerActivity.class);
        intent.setData(Uri.parse(linkUrl));
        intent.putExtra("langChange", langChange);
        intent.putExtra("goneSplash", isSplashGone);
        intent.putExtra("restartYn", true);
        // NEW_TASK with CLEAR_TASK makes the new activity the sole root of a fresh task, and the
        // app's own ActivityStack is then cleared to match.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ActivityStack.getInstance().clear();
    }


    /**
     * @param isLangChanged 언어 변경 동작이어서 재시작 해야하는 로직에서 사용
     */
    public static void restartApp(Context context, boolean isLangChanged, boolean isSplashGone, String linkUrl) {
        restartApp(context, isLangChanged, isSplashGone, linkUrl, false);

    }

    /**
     * @param isLangChanged 언어 변경 동작이어서 재시작 해야하는 로직에서 사용
     */
    public static void restartApp(Context context, boolean isLangChanged, boolean isSplashGone, String linkUrl, boolean LnbblockCond) {

        // Closes a picture-in-picture player before the restart (as app.config.LocaleManager's copy does).
        StringUtils.sendPipExitBroadcast(context);

        // The web view is reloaded on every restart; only the client resets below depend on the
        // language flag.
        LotteApplication.getInstance().reloadWebView(isLangChanged);

        if(isLangChanged) {
            Http.resetRetrofit();
            RetrofitClient.newInstance().resetRetrofit();
            BeaconManager.Companion.getLanguageChangeSubject().onNext(true);
        }
        LnbEventBus.INSTANCE.resetShopPager();
        Intent intent = new Intent(context, MainViewPagerActivity.class);

        intent.putExtra("langChange", isLangChanged);
        intent.putExtra("goneSplash", isSplashGone);

        // With the flag set, the main screen is told to block LNB changes and start from
        // "/display/overseas".
        if(LnbblockCond){
            intent.putExtra("blockLNBChange", LnbblockCond);
            intent.putExtra("initMainLNBUrl", "/display/overseas");
        }

        // A null or empty link simply leaves the extra out.
        if(!TextUtils.isEmpty(linkUrl))
            intent.putExtra("linkUrl", linkUrl);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ActivityStack.getInstance().clear();
    }

    public static void restartApp(Context context, boolean isLangChanged, boolean isSplashGone) {
        restartApp(context, isLangChanged, isSplashGone, null);

    }

    /**
     * Chain example: restartApp(context) passes false and true, then a null link, then
     * LnbblockCond false, so it restarts with no language reset, the splash gone and no link.
     */
    public static void restartApp(Context context) {
        restartApp(context, false, true);
    }

}

/*
 * Keeps the app's language, country and currency choice in step across static fields on
 * LotteApplication, shared preferences and domain cookies, and restarts the home screen or a URL
 * after a change. changeLanguage is the main path: it stores the upper-cased code in
 * LotteApplication.languageCode, then derives currency and country from that field through the is*
 * checks, writes cookies and preferences, and finally builds and applies a Locale. The is* checks
 * compare case-insensitively, so the upper-cased stored code still matches their lowercase
 * literals. The restart methods ask the application to reload, start a fresh task and clear
 * ActivityStack.
 */
package com.renlavel.lottedutyfree.home.locale;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.home.HomeActivity;
import app.config.ActivityStack;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;

import java.util.Locale;

public class LanguageManager {
    public static final String TAG = "e";
    /**
     * Filled lazily by getDefaultLocale and returned by getLocaleForLanguage for empty codes, so
     * it stays null until getDefaultLocale has been called once.
     */
    private static Locale defaultLocale;

    //국가코드 저장
    public static void saveCountryCode(Context pContext, String countryCode) {
        PrefUtil.putString(pContext, "deviceinfo_countrycode", countryCode);
        // The cookie value is the code with the expiry string from getExpiresString(90) appended;
        // the other cookies in this class follow the same pattern.
        CookieUtil.setCookie2(ServerUrls.getDomainSuffix(), "cntry_mc", countryCode + CookieUtil.getExpiresString(90));
    }

    public static void setCurrencyCode(String pCurrencyCode) {
        LotteApplication.currencyCode = pCurrencyCode;
        CookieUtil.setCookie2(ServerUrls.getDomainSuffix(), "crc", LotteApplication.currencyCode + CookieUtil.getExpiresString(90));
    }

    public static void changeLanguage(Context context, String language_code) {
        Logger.e(TAG, "language_code : " + language_code);

        // Must run before getCurrencyCode and getCountryCodeForLanguage, which read this field;
        // for example "tw" becomes "TW", isTaiwan matches, the currency is TWD and the country is
        // TW. A null language_code throws NullPointerException here.
        LotteApplication.languageCode = language_code.toUpperCase();

        CookieUtil.setCookie2(ServerUrls.getDomainSuffix(), "lang_mc", LotteApplication.languageCode + CookieUtil.getExpiresString(90));
        LotteApplication.currencyCode = getCurrencyCode();
        CookieUtil.setCookie2(ServerUrls.getDomainSuffix(), "crc", getCurrencyCode() + CookieUtil.getExpiresString(90));
        saveLanguage(context, LotteApplication.languageCode);

        String countryCode = getCountryCodeForLanguage();	//국가코드 지정

        applyLocale(context, LotteApplication.languageCode, countryCode);
    }

    private static void applyLocale(Context pContext, String pLangCode, String pCountryCode) {
        Resources resources = pContext.getResources();
        Logger.d(TAG, "changeLanguageAndCountry langCode:" + pLangCode + ", countryCode:" + pCountryCode);
        // "tw" and "zh" both become the Locale language "zh", and only the country separates
        // Taiwan from mainland China. Other codes pass through, and the Locale constructor
        // lowercases them, so "KO" becomes "ko".
        String lang = (pLangCode.equalsIgnoreCase("tw") || pLangCode.equalsIgnoreCase("zh")) ? "zh" : pLangCode;
        Locale locale = new Locale(lang, pCountryCode);
        // Changes the JVM-wide default, so systemLocale read back on the next line equals locale.
        Locale.setDefault(locale);
        Locale systemLocale = Locale.getDefault();
        Logger.d(TAG, "changed localeLanguage:" + systemLocale.getLanguage() + ", localeCountry:" + systemLocale.getCountry() + ", locale:" + systemLocale);

        saveLanguage(pContext, pLangCode);
        // 현재 configuration을 복사해서 locale 적용
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        configuration.setLocale(systemLocale);
        pContext.createConfigurationContext(configuration);
    }


    /**
     * Reads the current LotteApplication.languageCode; English or any unlisted code gives an empty
     * country, which yields a language-only Locale in applyLocale.
     */
    private static String getCountryCodeForLanguage() {
        String countryCode = "";
        // 국가 코드를 지정합니다.
        // 타이완어 - TW
        if (LanguageManager.isTaiwan())
            countryCode = "TW";
            // 중국어 - CN
        else if (LanguageManager.isChinese())
            countryCode = "CN";
            // 한국어 - KR
        else if (LanguageManager.isKorean())
            countryCode = "KR";
            // 일본어 - JP
        else if (LanguageManager.isJapanese())
            countryCode = "JP";
            // 베트남어 - VN
        else if (LanguageManager.isVietnamese())
            countryCode = "VN";
            // 그외는 default
        else
            countryCode = "";
        return countryCode;
    }

    /**
     * Return device default device locale object ~ ko_KR or zh_CN
     *
     * @return device default locale.
     */
    public static Locale getDefaultLocale() {
        // Captures whatever the default is on the first call; if that comes after changeLanguage
        // has called Locale.setDefault, the cached value is the changed locale.
        if (defaultLocale == null) {
            defaultLocale = Locale.getDefault();
        }
        return defaultLocale;
    }

    /**
     * getLocale
     *
     * @param resources
     * @return system locale
     */
    public static Locale getLocale(Resources resources) {
        Configuration config = resources.getConfiguration();
        Locale sysLocale = null;
        // On API 24 and later it takes the first entry of the locale list; earlier versions only
        // have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = config.getLocales().get(0);
        } else {
            sysLocale = config.locale;
        }
        return sysLocale;
    }


    /**
     * Return language of API request
     *
     * @param langCode
     * @return languate(타이완어:zh_TW=tw, 그외)
     */
    public static Locale getLocaleForLanguage(String langCode) {
        // Empty or null input returns the cached default, which is null if getDefaultLocale has
        // not yet run.
        if (TextUtils.isEmpty(langCode))
            return defaultLocale;

        Locale requesLocale = null;
        // "tw" maps to zh_TW, and the other listed codes get their country; an unlisted code such
        // as "en" gives a Locale with no country.
        if (langCode.equalsIgnoreCase("tw"))
            // 타이완어 설정
            requesLocale = new Locale("zh", "TW");
        else if (langCode.equalsIgnoreCase("zh"))
            // 중국(간체) 설정
            requesLocale = new Locale(langCode, "CN");
        else if (langCode.equalsIgnoreCase("ko"))
            // 한국어 설정
            requesLocale = new Locale(langCode, "KR");
        else if (langCode.equalsIgnoreCase("ja"))
            // 일본어 설정
            requesLocale = new Locale(langCode, "JP");
        else if (langCode.equalsIgnoreCase("vi"))
            // 베트남어 설정
            requesLocale = new Locale(langCode, "VN");
        else
            requesLocale = new Locale(langCode);

        return requesLocale;
    }

    /**
     * Unlike the country lookup, which falls back to an empty string, this falls back to USD for
     * English and any unrecognised code.
     */
    public static String getCurrencyCode() {
        String strCurrencyCode = "";
        // 국가별 통화코드 지정
        // 타이완어 - TWD
        if (isTaiwan())
            strCurrencyCode = "TWD";
            // 중국어 - CNY
        else if (isChinese())
            strCurrencyCode = "CNY";
            // 한국어 - KRW
        else if (isKorean())
            strCurrencyCode = "KRW";
            // 일본어 - JPY
        else if (isJapanese())
            strCurrencyCode = "JPY";
            // 베트남어 - VND
        else if (isVietnamese())
            strCurrencyCode = "VND";
            // 그외는 defualt
        else
            strCurrencyCode = "USD";
        return strCurrencyCode;
    }


    /**
     * Each check returns false when languageCode is null, because equalsIgnoreCase is called on
     * the literal.
     */
    public static boolean isEnglish() {
        return "en".equalsIgnoreCase(LotteApplication.languageCode);
    }

    public static boolean isJapanese() {
        return "ja".equalsIgnoreCase(LotteApplication.languageCode);
    }

    public static boolean isKorean() {
        return "ko".equalsIgnoreCase(LotteApplication.languageCode);
    }

    public static boolean isTaiwan() {
        return "tw".equalsIgnoreCase(LotteApplication.languageCode);
    }

    public static boolean isVietnamese() {
        return "vi".equalsIgnoreCase(LotteApplication.languageCode);
    }

    public static boolean isChinese() {
        return "zh".equalsIgnoreCase(LotteApplication.languageCode);
    }

    public static boolean isChineseOrTaiwan() {
        return (isChinese() || isTaiwan());
    }


    /**
     * The ACTION_VIEW intent is resolved by whichever activity handles the URL. NEW_TASK with
     * CLEAR_TASK wipes the existing task, and restartYn marks the launch as a restart.
     * ActivityStack is cleared after startActivity has been issued.
     */
    public static void openUrlAndRestart(Context context, boolean languageChange, boolean isGoneSplash, String urlString) {
        LotteApplication.getInstance().reloadPage(languageChange);

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlString));
        intent.putExtra("langChange", languageChange);
        intent.putExtra("goneSplash", isGoneSplash);
        intent.putExtra("restartYn", true);

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(intent);
        ActivityStack.getInstance().clear();
    }


    /**
     * changeLanguage stores the upper-cased code under this key.
     */
    private static void saveLanguage(Context pContext, String pLang) {
        PrefUtil.putString(pContext, "deviceinfo_language", pLang);
    }

    //home기동
    public static void restartHome(Context context) {
        // Restarts without a language change and with the splash hidden.
        startHome(context, false, true);
    }

    public static void startHome(Context context, boolean languageChange, boolean isGoneSplash) {
        startHomeWithLink(context, languageChange, isGoneSplash, null);
    }

    public static void startHomeWithLink(Context context, boolean languageChange, boolean isGoneSplash, String linkUrl) {
        LotteApplication.getInstance().reloadPage(languageChange);
        Intent homeIntent = new Intent(context, HomeActivity.class);
        homeIntent.putExtra("langChange", languageChange);
        homeIntent.putExtra("goneSplash", isGoneSplash);
        // The extra is only added for a non-empty link, so startHome, which passes null, leaves
        // linkUrl absent from the intent.
        if (!TextUtils.isEmpty(linkUrl)) {
            homeIntent.putExtra("linkUrl", linkUrl);
        }

        // These are the same flags as in openUrlAndRestart without SINGLE_TOP, so the home
        // activity always starts in a fresh task.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(homeIntent);
        ActivityStack.getInstance().clear();
    }
}

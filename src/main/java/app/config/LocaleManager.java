/*
 * Keeps the chosen language, crc code and country in step across LotteApplication's static fields,
 * device-info storage and cookies on the static domain, and relaunches the main screen after a
 * change. changeLanguage is the central path: it normalizes the code, writes the lang_mc cookie,
 * sets the crc from the language, stores the code and switches the JVM default Locale. The restart
 * methods reload the web view, rebuild the Retrofit clients when the language changed, start
 * MainViewPagerActivity in a fresh task and then clear ActivityStack.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import app.activitystack.BeaconManager;
import app.data.DataManager;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient;
import com.renlavel.lottedutyfree.common.data.network.core.Http;
import com.renlavel.lottedutyfree.common.define.Currency2;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.define.Language;
import com.renlavel.lottedutyfree.common.util.CookieUtil;
import com.renlavel.lottedutyfree.common.util.LogUtils;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

import java.util.Locale;

public abstract class LocaleManager {
    public static final String TAG = "f";

    private static Locale defaultLocale;

    /**
     * The code is stored on the device and mirrored into the cntry_mc cookie, so web pages see the
     * same value.
     */
    public static void saveCountryCode(Context context, String countryCode) {
        StringUtils.putDeviceInfoString(context, "deviceinfo_countrycode", countryCode);
        CookieUtil.setCookie2(DefineUrl.getStaticDomain(), "cntry_mc", countryCode + CookieUtil.makeExpiresSuffix(90));
    }

    public static void setCrc(String crcCode) {
        LogUtils.log("CrcCode", "changeCrc() crcCode : " + crcCode);
        DataManager.INSTANCE.clearLnbData();

        // deviceType is replaced with the Currency2 that matches the crc code, and the crc cookie
        // is then written from that value rather than from the raw argument.
        LotteApplication.deviceType = Currency2.fromCrcCode(crcCode);
        CookieUtil.setCookie2(DefineUrl.getStaticDomain(), "crc", LotteApplication.deviceType.getCrcCode() + CookieUtil.makeExpiresSuffix(90));
    }

    public static void changeLanguage(Context context, String langCode) {
        LotteApplication.currentLanguage = Language.fromLangCodeLoose(langCode);
        // Reading the code back from the parsed Language means every later write uses the
        // normalized code, not the raw input.
        langCode = LotteApplication.currentLanguage.getLangCode();
        LotteApplication.LANGUAGE_CODE = langCode;

        CookieUtil.setCookie2(DefineUrl.getStaticDomain(), "lang_mc", langCode + CookieUtil.makeExpiresSuffix(90));
        // The crc follows the language, so changing language also changes the crc cookie.
        setCrc(LotteApplication.currentLanguage.getCrcCode());

        StringUtils.putDeviceInfoString(context, "deviceinfo_language", langCode);
        applyLocale(context, langCode, getCurrentCountryCode());
    }

    private static void applyLocale(Context context, String langCode, String countryCode) {
        Resources res = context.getResources();

        LogUtils.log(TAG, "changeLanguageAndCountry langCode:" + langCode + ", countryCode:" + countryCode);

        String localeLangCode = langCode;
        // Any Chinese variant uses "zh" as the Locale language, while the stored code keeps its
        // original form.
        if (Language.fromLangCodeLoose(langCode).isChina()) {
            localeLangCode = "zh";
        }
        Locale localeToSwitchTo = new Locale(localeLangCode, countryCode);
        // setDefault changes the Locale for the whole process, which also affects what
        // getDefaultLocale caches if it has not run yet.
        Locale.setDefault(localeToSwitchTo);
        Locale locale = Locale.getDefault();
        LogUtils.log(TAG, "changed localeLanguage:" + locale.getLanguage() + ", localeCountry:" + locale.getCountry() + ", locale:" + locale);

        saveLanguage(context, langCode);
        Configuration config = new Configuration(res.getConfiguration());
        config.locale = localeToSwitchTo;
        config.setLocale(locale);
        context.createConfigurationContext(config);
    }

    private static String getCurrentCountryCode() {
        return LotteApplication.currentLanguage.getCountryCode();
    }

    /**
     * Caches the first default seen. Called before any applyLocale, it keeps the device's own
     * locale. Called after one, it keeps the locale that applyLocale set.
     */
    public static Locale getDefaultLocale() {
        if (defaultLocale == null) {
            defaultLocale = Locale.getDefault();
        }
        return defaultLocale;
    }

    /**
     * An empty code returns the cached field directly, which is null until getDefaultLocale has
     * run once. English codes are kept as given, for example new Locale("en"), while other
     * languages use their enum's Locale.
     */
    public static Locale getLocale(String langCode) {
        Locale locale;
        if (TextUtils.isEmpty(langCode)) {
            locale = LocaleManager.defaultLocale;
        } else {
            Language lang = Language.fromLangCodeLoose(langCode);
            if (lang.isEnglish()) {
                locale = new Locale(langCode);
            } else {
                locale = lang.getLocale();
            }
        }
        return locale;
    }

    public static String getCrc() {
        return LotteApplication.currentLanguage.getCrcCode();
    }

    public static boolean isEnglish() {
        return LotteApplication.currentLanguage.isEnglish();
    }

    public static boolean isJapan() {
        return LotteApplication.currentLanguage.isJapan();
    }

    public static boolean isKorea() {
        return LotteApplication.currentLanguage.isKorea();
    }

    public static boolean isChina() {
        return LotteApplication.currentLanguage.isChina();
    }

    /**
     * Unlike restartWithLink, this passes the URI as the intent data and sets restartYn. It skips
     * the PIP exit broadcast and the shop pager reset.
     */
    public static void restartWithUri(Context context, boolean isLangChange, boolean isCheckNetwork, String uri) {
        LotteApplication.getInstance().reloadWebView(isLangChange);
        if (isLangChange) {
            // retrofit은 언어 최신화를 위해 항상 reset, restart...
            Http.resetRetrofit();
            RetrofitClient.newInstance().resetRetrofit();
            BeaconManager.Companion.getLanguageChangeSubject().onNext(true);
        }
        Intent intent = new Intent(context, MainViewPagerActivity.class);
        intent.setData(Uri.parse(uri));
        intent.putExtra("langChange", isLangChange);
        intent.putExtra("goneSplash", isCheckNetwork);
        intent.putExtra("restartYn", true);

        // NEW_TASK with CLEAR_TASK drops every existing activity, so ActivityStack is cleared
        // afterwards to match.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        ActivityStack.getInstance().clear();
    }

    /**
     * Goes home with no language change and with the splash skipped.
     */
    public static void restartToHome(Context context) {
        restartMain(context, false, true);
    }

    public static void restartMain(Context context, boolean isLangChange, boolean isCheckNetwork) {
        restartWithLink(context, isLangChange, isCheckNetwork, null);
    }

    public static void restartWithLink(Context context, boolean isLangChange, boolean isCheckNetwork, String linkUrl) {

        StringUtils.sendPipExitBroadcast(context);

        LotteApplication.getInstance().reloadWebView(isLangChange);
        if (isLangChange) {
            // retrofit은 언어 최신화를 위해 항상 reset, restart...
            Http.resetRetrofit();
            RetrofitClient.newInstance().resetRetrofit();
            BeaconManager.Companion.getLanguageChangeSubject().onNext(true);
        }
        LnbEventBus.INSTANCE.resetShopPager();

        Intent intent = new Intent(context, MainViewPagerActivity.class);
        intent.putExtra("langChange", isLangChange);
        intent.putExtra("goneSplash", isCheckNetwork);
        // An empty or null link leaves the linkUrl extra out entirely.
        if (!TextUtils.isEmpty(linkUrl)) {
            intent.putExtra("linkUrl", linkUrl);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        ActivityStack.getInstance().clear();
    }

    private static void saveLanguage(final Context context, final String language) {
        StringUtils.putDeviceInfoString(context, "deviceinfo_language", language);
    }

    /** Whether screens use their tablet layout: a large or extra-large screen. */
    public static boolean isTabletUi() {
        return com.renlavel.lottedutyfree.common.util.DeviceUtils.isTablet(LotteApplication.getInstance());
    }
}

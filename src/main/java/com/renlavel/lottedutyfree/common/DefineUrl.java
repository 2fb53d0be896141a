/*
 * Builds the app's web URLs from shared static state: the language code in
 * LotteApplication.LANGUAGE_CODE, the serverMode and stateUrl fields, and an optional server URL
 * override from the define package's DefineUrl. Each per-language builder asks
 * urlServerPrefixAdded for the scheme plus environment prefix, then appends a language host, a
 * country path that countryCode fixes to "kr", and a page path. The base-URL and app-update
 * getters fill in LANGUAGE_CODE first (lang_mc cookie, then saved device data, then locale), while
 * the cart, app-close and coupon getters expect it to be set already. Language codes not matched
 * fall through to the English host.
 */
package com.renlavel.lottedutyfree.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.link.LinkInfoBase;
import com.renlavel.lottedutyfree.common.link.PrdLinkInfo;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.UriUtil;
import com.renlavel.lottedutyfree.util.Util;

import java.util.Locale;

public class DefineUrl {

    // MINT
    public static final String mintUrl = "https://mint.storefront.example:443/services/collector/mint"; // mint 수집서버

    /**
     * Environment keys used only as switch labels in the prefix methods below, never as indexes,
     * so the values need not be contiguous (PRJ is 10 while PRJ2 is 4); they must stay distinct or
     * the switches will not compile.
     */
    public static final int RELEASE = 0;
    public static final int DEV = 1;
    public static final int TEST = 2;
    public static final int STAGE = 3;
    public static final int PRJ = 10;
    public static final int PRJ2 = 4;
    public static final int PRJ3 = 5;
    public static final int PRJ5 = 6;
    public static final int PRJ6 = 7;
    public static final int PRJ7 = 8;
    public static final int TEST2 = 9;

    /**
     * Read on every URL build through getServerPrefix, so changing it at runtime redirects every
     * URL built afterwards, unless the define package's server URL override is set, which takes
     * precedence.
     */
    public static int serverMode = RELEASE;

    public static String URL_ISP = "http://mobile.vpay.co.kr/jsp/MISP/andown.jsp";
    public static String MAKET_URL_LOTTEDUTYFREE = "market://details?id=com.renlavel.lottedutyfree";
    public static String MAKET_URL_SMARTXPAY = "market://details?id=kr.co.uplus.ecredit";
    public static String MAKET_URL_WECHEAT = "market://details?id=com.tencent.mm";
    public static String MAKET_URL_PAYNOW = "market://details?id=com.lguplus.paynow";
    public static String MAKET_URL_BANKPAY = "market://details?id=com.kftc.bankpay.android";

    /**
     * Inserted between the scheme and the environment prefix by each getUrl_* builder; with the
     * initial empty value it adds nothing.
     */
    public static String stateUrl = "";

    public static String INTARGRAM_URL = "https://www.instagram.com/storefront/";
    public static String YOUTUBE_URL = "https://www.youtube.com/user/storefront";
    public static String FACEBOOK_URL = "https://www.facebook.com/storefront";

    /**
     * Picks the cookie domain that the lang_mc and cntry_mc cookies are read from and that
     * getUrl_zh, getAppVerUrl and getStaticHost use as a host suffix. Only "zh" (any case) or a
     * code starting with "zh_CN" (case-sensitive) selects the first domain; all other codes,
     * including "tw", get the second.
     */
    public static String COOKIE_DOMAIN_URL(){
        return LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("zh") || LotteApplication.LANGUAGE_CODE.startsWith("zh_CN") ? ".storefront-cn.example" : ".storefront.example";
    }

    /**
     * A fixed string: unlike the builders below, it ignores serverMode, stateUrl and the language
     * code.
     */
    public static String login = "https://dev.m.kor.lps.storefront.example/kr/member/testLogin";


    public static final String STATIC_HOST = "http://static.storefront.example/";
    public static final String S3_HOST = "http://s3.ap-northeast-2.amazonaws.com";
    public static final String STATIC_SYSTEM_HOST = "http://static.storefront.example/system";

    // deep link 관련
    public static final String GO_TRIPTALK = "triptalk/detail";

    /**
     * Relative paths without a host; callers prepend a base URL, and PRODUCT_DETAIL_LINK_PRD_NO
     * ends in "prdNo=" so getPrdUrl can append the product number directly.
     */
    public static final String productUrl = "/product/productDetail";

    public final static String PRODUCT_DETAIL_LINK_PRD_NO = "/product/productDetail?prdNo=";


    public final static String searchUrl = "/search/subMain";

    public final static String searchBrandUrl = "/header/cateBrndSearch";


    public final static String SEARCH_RESULT_SEARCH_WORD = "/search?comSearchWord=";

    // app update
    public static String FORCE_APP_UPDATE_URL_POSTFIX = "common/appUpdate?appLang=";
    /**
     * Neither postfix starts with a slash, so both rely on getBaseUrlWithSlash ending in one; the
     * language suffix is appended after "appLang=".
     */
    public static String NEW_APP_UPDATE_URL_POSTFIX = "common/appUpdate702?appLang=";

    public final static String passportAndDepartUrl = "/departureInfo/passportAndDepart";

    public static String voiceDonwload2 = "http://s3.ap-northeast-2.amazonaws.com/dev.static.storefront.example/dev/static/chat/talk/20170612/TCKT0000000256/2017061203243322910d5122d451d44478c87d55cf1cdd9c165.m4a";

    private static String urlServerPrefixAdded(String url) {
        if (com.renlavel.lottedutyfree.common.define.DefineUrl.getServerUrl() != null) return com.renlavel.lottedutyfree.common.define.DefineUrl.getServerUrl();
        return url + getServerPrefix(DefineUrl.serverMode);
    }

    private static String getUrl_ko(boolean secure) {
        String addServer = urlServerPrefixAdded((secure ? "https://" : "http://") + DefineUrl.stateUrl);
        return addServer + "m.kor." + (secure ? "lps." : "") + "storefront.example";
    }

    private static String getUrl_en(boolean secure) {
        String addServer = urlServerPrefixAdded((secure ? "https://" : "http://") + DefineUrl.stateUrl);
        return addServer + "m.eng." + (secure ? "lps." : "") + "storefront.example";
    }

    private static String getUrl_ja(boolean secure) {
        String addServer = urlServerPrefixAdded((secure ? "https://" : "http://") + DefineUrl.stateUrl);
        return addServer + "m.jpn." + (secure ? "lps." : "") + "storefront.example";
    }

    /**
     * Unlike its siblings, the domain comes from COOKIE_DOMAIN_URL, whose value already starts
     * with a dot, hence ".lps" rather than "lps." here. The callers shown reach this only when the
     * language is zh or zh_CN, so it always resolves to the first of COOKIE_DOMAIN_URL's two
     * domains.
     */
    private static String getUrl_zh(boolean secure) {
        String addServer = urlServerPrefixAdded((secure ? "https://" : "http://") + DefineUrl.stateUrl);
        return addServer + "m.chn" + (secure ? ".lps" : "") + COOKIE_DOMAIN_URL();
    }

    public static String getUrl_tw(boolean secure) {
        String addServer = urlServerPrefixAdded((secure ? "https://" : "http://") + DefineUrl.stateUrl);
        return addServer + "m.tcn." + (secure ? "lps." : "") + "storefront.example";
    }

    /**
     * Returns only the non-secure language host, with no country path or trailing slash; the
     * language is filled in first so the branches below never see an empty code.
     */
    public static String getLangOnlyBaseUrl() {
        setLanguageCodeFromCookieOrLocaleIfNeeded();

        String baseUrl = "";


        if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ko")) {
            baseUrl = getUrl_ko(false);
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("en")) {

            baseUrl = getUrl_en(false);
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ja")) {

            baseUrl = getUrl_ja(false);
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("zh") || LotteApplication.LANGUAGE_CODE.startsWith("zh_CN")) {
            baseUrl = getUrl_zh(false);
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("tw") || LotteApplication.LANGUAGE_CODE.startsWith("zh_TW")) {

            baseUrl = getUrl_tw(false);
        } else {
            baseUrl = getUrl_en(false);
        }

        return baseUrl;
    }

    public static String getBaseUrlWithSlash(Context context) {
        return getBaseUrl(context, true);
    }

    public static String getBaseUrl(Context context, boolean trailingSlash) {
        return getBaseUrl(context, trailingSlash, false);
    }

    public static String getBaseUrl(Context context, boolean trailingSlash, boolean secure) {
        setLanguageCodeFromCookieOrLocaleIfNeeded();

        String mCntry = countryCodeWithPathPrefix();

        String baseUrl = "";

        if (trailingSlash) {
            mCntry += "/";
        }

        if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ko")) {
            baseUrl = getUrl_ko(secure);
            baseUrl += mCntry;
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("en")) {

            baseUrl = getUrl_en(secure);
            baseUrl += mCntry;
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ja")) {

            baseUrl = getUrl_ja(secure);
            baseUrl += mCntry;
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("zh") || LotteApplication.LANGUAGE_CODE.startsWith("zh_CN")) {
            baseUrl = getUrl_zh(secure);
            baseUrl += mCntry;
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("tw") || LotteApplication.LANGUAGE_CODE.startsWith("zh_TW")) {

            baseUrl = getUrl_tw(secure);
            baseUrl += mCntry;
        } else {
            baseUrl = getUrl_en(secure);
            baseUrl += mCntry;
        }

        return baseUrl;
    }

    /**
     * A host with no language label and no country path, always over http; the override URL, when
     * set, replaces the scheme and prefix as usual.
     */
    public static String getDefaultMainUrl() {
        return urlServerPrefixAdded("http://") + "m.storefront.example";
    }

    /**
     * Does not fill in the language first: LANGUAGE_CODE must already be non-null or the first
     * equalsIgnoreCase throws. The cart is always built on the secure host.
     */
    public static String getCartUrl(Context context) {
        String mCntry = countryCodeWithPathPrefix();

        String baseUrl = "";

        if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ko")) {
            baseUrl = getUrl_ko(true);
            baseUrl += mCntry + "/cart";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("en")) {

            baseUrl = getUrl_en(true);
            baseUrl += mCntry + "/cart";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ja")) {

            baseUrl = getUrl_ja(true);
            baseUrl += mCntry + "/cart";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("zh") || LotteApplication.LANGUAGE_CODE.startsWith("zh_CN")) {
            baseUrl = getUrl_zh(true);
            baseUrl += mCntry + "/cart";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("tw") || LotteApplication.LANGUAGE_CODE.startsWith("zh_TW")) {

            baseUrl = getUrl_tw(true);
            baseUrl += mCntry + "/cart";
        } else {

            baseUrl = getUrl_en(true);
            baseUrl += mCntry + "/cart";
        }

        return baseUrl;
    }

    /**
     * The host is built from the language held before this call; LANGUAGE_CODE is then re-read
     * unconditionally from the cookie, falling back to device data and then the locale, and only
     * the uppercase suffix reflects that re-read value. The re-read also replaces the shared code
     * for every later URL.
     */
    public static String getForceAppUpdate(Context context) {
        String url = getBaseUrlWithSlash(context) + DefineUrl.FORCE_APP_UPDATE_URL_POSTFIX;
        TraceLog.D("DefineUrl", "app update url " + url);
        LotteApplication.LANGUAGE_CODE = CookieUtil.getCookieValue(DefineUrl.COOKIE_DOMAIN_URL(), "lang_mc");

        if (TextUtils.isEmpty(LotteApplication.LANGUAGE_CODE)) {
            LotteApplication.LANGUAGE_CODE = Util.getDeviceData(context, "deviceinfo_language");
            if (TextUtils.isEmpty(LotteApplication.LANGUAGE_CODE)) {
                LotteApplication.LANGUAGE_CODE = Locale.getDefault().toString();
            }
        }

        if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ko")) {
            url += "KO";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("en")) {
            url += "EN";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ja")) {
            url += "JA";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("zh") || LotteApplication.LANGUAGE_CODE.startsWith("zh_CN")) {
            url += "ZH";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("tw") || LotteApplication.LANGUAGE_CODE.startsWith("zh_TW")) {
            url += "TW";
        } else {
            url += "EN";
        }

        return url;
    }

    /**
     * Re-reads the language before building the host, so here the host and the lowercase suffix
     * agree. Example: ja gives the base URL with slash followed by
     * "common/appUpdate702?appLang=ja".
     */
    public static String getNewAppUpdate(Context context) {
        LotteApplication.LANGUAGE_CODE = CookieUtil.getCookieValue(DefineUrl.COOKIE_DOMAIN_URL(), "lang_mc");

        if (LotteApplication.LANGUAGE_CODE == null || LotteApplication.LANGUAGE_CODE.equals("")) {
            LotteApplication.LANGUAGE_CODE = Util.getDeviceData(context, "deviceinfo_language");
            if (LotteApplication.LANGUAGE_CODE == null || LotteApplication.LANGUAGE_CODE.equals("")) {
                LotteApplication.LANGUAGE_CODE = Locale.getDefault().toString();
            }
        }

        String url = getBaseUrlWithSlash(context);

        TraceLog.D("DefineUrl", "app update url " + url);

        String lang = "";

        if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ko")) {
            lang = "ko";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("en")) {
            lang = "en";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ja")) {
            lang = "ja";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("zh") || LotteApplication.LANGUAGE_CODE.startsWith("zh_CN")) {
            // This branch matches "zh_TW" only as a whole string, so a locale value such as
            // "zh_TW_#Hant" falls through to "en" here although the other methods route it to the
            // tw host.
            lang = "zh";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("tw") || LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("zh_TW")) {
            lang = "tw";
        } else {
            lang = "en";
        }

        url = url + NEW_APP_UPDATE_URL_POSTFIX + lang;

        return url;
    }

    /**
     * Like getCartUrl it expects LANGUAGE_CODE to be set already, but it uses the non-secure host.
     */
    public static String getAppCloseUrl(Context context) {
        String mCntry = countryCodeWithPathPrefix();

        String baseUrl = "";

        if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ko")) {
            baseUrl = getUrl_ko(false);
            baseUrl += mCntry + "/display/appEnd";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("en")) {

            baseUrl = getUrl_en(false);
            baseUrl += mCntry + "/display/appEnd";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ja")) {

            baseUrl = getUrl_ja(false);
            baseUrl += mCntry + "/display/appEnd";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("zh") || LotteApplication.LANGUAGE_CODE.startsWith("zh_CN")) {
            baseUrl = getUrl_zh(false);
            baseUrl += mCntry + "/display/appEnd";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("tw") || LotteApplication.LANGUAGE_CODE.startsWith("zh_TW")) {

            baseUrl = getUrl_tw(false);
            baseUrl += mCntry + "/display/appEnd";
        } else {

            baseUrl = getUrl_en(false);
            baseUrl += mCntry + "/display/appEnd";
        }

        return baseUrl;
    }

    /**
     * Still reads the cntry_mc cookie (domain chosen by the current language), logs it and falls
     * back to the locale country, though none of this changes the result.
     */
    public static String countryCode() {
        String mCntry = CookieUtil.getCookieValue(DefineUrl.COOKIE_DOMAIN_URL(), "cntry_mc");
        TraceLog.WW("DefineUrl", "cntry_mc:" + mCntry);

        if (TextUtils.isEmpty(mCntry)) {
            mCntry = Locale.getDefault().getCountry();
        }

        if (mCntry.equalsIgnoreCase("kr") || mCntry.equalsIgnoreCase("jp")) {

        }

        // The country path is always "kr", whatever the cookie or locale says.
        return "kr";
    }

    /**
     * Does nothing when a code is already set, so a code stored earlier wins over later cookie
     * changes until something clears it. Otherwise the order is: lang_mc cookie, then the saved
     * "deviceinfo_language" value, then Util.genLanguageCode(), whose resulting LANGUAGE_CODE is
     * saved so the next cold start takes the device-data branch.
     */
    public static void setLanguageCodeFromCookieOrLocaleIfNeeded() {
        if (TextUtils.isEmpty(LotteApplication.LANGUAGE_CODE)) {

            // LANGUAGE_CODE is empty at this point, so COOKIE_DOMAIN_URL selects its non-zh domain
            // for this lookup.
            final String lang_mc = CookieUtil.getCookieValue(DefineUrl.COOKIE_DOMAIN_URL(), "lang_mc");
            TraceLog.WW("DefineUrl", "lang_mc:" + lang_mc + ", LANGUAGE_CODE:" + LotteApplication.LANGUAGE_CODE);

            if (!TextUtils.isEmpty(lang_mc)) {
                LotteApplication.LANGUAGE_CODE = lang_mc;
            } else {
                String savedLanguage = Util.getDeviceData(LotteApplication.getInstance(), "deviceinfo_language");

                TraceLog.WW("DefineUrl", "savedLanguage:" + savedLanguage);
                if (!TextUtils.isEmpty(savedLanguage)) {
                    LotteApplication.LANGUAGE_CODE = savedLanguage;
                } else {
                    Util.genLanguageCode();
                    Util.setDeviceData(LotteApplication.getInstance(), "deviceinfo_language", LotteApplication.LANGUAGE_CODE);
                }
            }
        }
        TraceLog.WW("DefineUrl", "LANGUAGE_CODE:" + LotteApplication.LANGUAGE_CODE);
    }

    /**
     * Always "/kr" given countryCode; the builders append it straight after a host that has no
     * trailing slash.
     */
    public static String countryCodeWithPathPrefix() {
        return "/" + countryCode();
    }


    /**
     * Expects LANGUAGE_CODE to be set already; built on the secure host.
     */
    public static String getLPotCouponUrl(Context context) {
        String mCntry = countryCodeWithPathPrefix();

        String baseUrl = "";

        if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ko")) {
            baseUrl = getUrl_ko(true);
            baseUrl += mCntry + "/vipclub/lpotCouponList";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("en")) {

            baseUrl = getUrl_en(true);
            baseUrl += mCntry + "/vipclub/lpotCouponList";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ja")) {

            baseUrl = getUrl_ja(true);
            baseUrl += mCntry + "/vipclub/lpotCouponList";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("zh") || LotteApplication.LANGUAGE_CODE.startsWith("zh_CN")) {
            baseUrl = getUrl_zh(true);
            baseUrl += mCntry + "/vipclub/lpotCouponList";
        } else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("tw") || LotteApplication.LANGUAGE_CODE.startsWith("zh_TW")) {

            baseUrl = getUrl_tw(true);
            baseUrl += mCntry + "/vipclub/lpotCouponList";
        } else {

            baseUrl = getUrl_en(true);
            baseUrl += mCntry + "/vipclub/lpotCouponList";
        }

        return baseUrl;
    }

    /**
     * The Context argument is unused; the path hangs off the language-neutral default host rather
     * than a language host.
     */
    public static String getSearchUrl(Context context) {
        return getDefaultMainUrl() + searchUrl;
    }

    public static String searchBrandUrl(Context context) {

        return getDefaultMainUrl() + searchBrandUrl;
    }

    /**
     * Always https, with the domain picked by language and a fixed "/kr/" path instead of
     * countryCode; the version string is concatenated into the query without encoding.
     */
    public static String getAppVerUrl(String version) {
        return urlServerPrefixAdded("https://") + "m" + COOKIE_DOMAIN_URL() + "/kr/common/getstMblAppVerApp?osSctCd=01&appVer=" + version;
    }

    public static String getMyLotteUrl(Context context) {
        // Relies on the trailing slash from getBaseUrl, so the page path has no leading slash.
        return getBaseUrl(context, true, true) + "mypage/napp/myPageSubmain";
    }

    /**
     * Layers parameters onto the returnurl form below: orderYn is added only when non-empty, while
     * adultYn is always appended. Uri.Builder percent-encodes each value.
     */
    public static String getLoginUrl(Context context, String orderYn, String adultYn, String returnUrl) {
        Uri.Builder uriBuilder = Uri.parse(getLoginUrl(context, returnUrl)).buildUpon();
        if (!TextUtils.isEmpty(orderYn)) {
            uriBuilder.appendQueryParameter("orderYn", orderYn);
        }
        uriBuilder.appendQueryParameter("adultYn", adultYn);

        return uriBuilder.build().toString();
    }

    public static String getLoginUrl(Context context, String returnUrl) {
        Uri.Builder uriBuilder = Uri.parse(getLoginUrl(context)).buildUpon();
        uriBuilder.appendQueryParameter("returnurl", returnUrl);

        return uriBuilder.build().toString();
    }

    /**
     * Base of the three login overloads; the others parse this string and add query parameters on
     * top.
     */
    public static String getLoginUrl(Context context) {
        return getBaseUrl(context, true, true) + "member/login";
    }


    public static String getNewOrder(Context context) {
        // No trailing slash is requested, so the path carries its own leading slash; for ko in
        // RELEASE this ends in "/kr/newOrder".
        return getBaseUrl(context, false, true) + "/newOrder";
    }

    public static String getPassportAndDepartUrl(Context context) {
        return getBaseUrl(context, false, true) + passportAndDepartUrl;
    }

    public static String getAdultCheckUrl(Context context, String returnUrl) {
        // appendPath adds the slashes between segments, and returnUrl is passed through Uri.encode
        // before appendQueryParameter encodes it again, so reserved characters such as "&" arrive
        // encoded twice.
        return Uri.parse(getBaseUrl(context, false, true)).buildUpon().appendPath("member").appendPath("adult").appendPath("adultCheck").appendQueryParameter("returnurl", Uri.encode(returnUrl)).build().toString();
    }

    public static String getDebugHostPrefix() {
        String serverPrefix = "";

        // No default branch: an unknown mode keeps the initial empty prefix. PRJ5 and PRJ7 map to
        // "dev." here, whereas getServerPrefix gives them their own labels.
        switch (serverMode) {
            case RELEASE:
                serverPrefix = "";
                break;
            case DEV:
                serverPrefix = "dev.";
                break;
            case TEST:
                serverPrefix = "test.";
                break;
            case STAGE:
                serverPrefix = "stg.";
                break;
            case PRJ2:
                serverPrefix = "prj2.";
                break;
            case PRJ3:
                serverPrefix = "prj3.";
                break;
            case PRJ5:
                serverPrefix = "dev.";
                break;
            case PRJ6:
                serverPrefix = "prj6.";
                break;
            case PRJ7:
                serverPrefix = "dev.";
                break;
            case PRJ:
                serverPrefix = "prj.";
                break;
            case TEST2:
                serverPrefix = "test2.";
                break;
        }

        return serverPrefix;
    }

    public static String getDebugNotiHostPrefix() {
        String serverPrefix = "";

        // Differs from getDebugHostPrefix for PRJ3, PRJ5 and PRJ7, which all map to "prj." here;
        // unknown modes again yield an empty prefix.
        switch (serverMode) {
            case RELEASE:
                serverPrefix = "";
                break;
            case DEV:
                serverPrefix = "dev.";
                break;
            case TEST:
                serverPrefix = "test.";
                break;
            case STAGE:
                serverPrefix = "stg.";
                break;
            case PRJ2:
                serverPrefix = "prj2.";
                break;
            case PRJ3:
                serverPrefix = "prj.";
                break;
            case PRJ5:
                serverPrefix = "prj.";
                break;
            case PRJ6:
                serverPrefix = "prj6.";
                break;
            case PRJ7:
                serverPrefix = "prj.";
                break;
            case PRJ:
                serverPrefix = "prj.";
                break;
            case TEST2:
                serverPrefix = "test2.";
        }

        return serverPrefix;
    }

    /**
     * Maps a language code to the three-letter host label used in the static noti and error links,
     * with unmatched codes becoming "eng"; a null argument throws at the first comparison.
     */
    public static String getLangCode(String curLanguage) {
        String lang = "";

        if (curLanguage.equalsIgnoreCase("ko")) {
            lang = "kor";
        } else if (curLanguage.equalsIgnoreCase("en")) {
            lang = "eng";
        } else if (curLanguage.equalsIgnoreCase("ja")) {
            lang = "jpn";
        } else if (curLanguage.equalsIgnoreCase("zh") || curLanguage.startsWith("zh_CN")) {
            lang = "chn";
        } else if (curLanguage.equalsIgnoreCase("tw") || curLanguage.startsWith("zh_TW")) {
            lang = "tcn";
        } else {
            lang = "eng";
        }

        return lang;
    }

    /**
     * With the override set, the host is the override URL plus "static" and the language cookie
     * domain.
     */
    public static String getStaticHost() {
        if (com.renlavel.lottedutyfree.common.define.DefineUrl.getServerUrl() != null) return urlServerPrefixAdded("") + "static" + COOKIE_DOMAIN_URL() + "/";
        // STATIC_HOST has no format placeholder, so the domain argument is not used.
        return String.format(STATIC_HOST, COOKIE_DOMAIN_URL());
    }

    /**
     * Needs LANGUAGE_CODE to be non-null because getLangCode compares it directly; for example ja
     * produces the "system/m.jpn…/index.html" page under STATIC_HOST. It ignores serverMode and
     * the override.
     */
    public static String getNotiLinkUrl() {
        return STATIC_HOST + "system/m." + getLangCode(LotteApplication.LANGUAGE_CODE)
               + ".storefront.example/index.html";
    }

    /**
     * Same construction as getNotiLinkUrl, ending in error.html instead of index.html.
     */
    public static String getErrorLinkUrl() {
        return STATIC_HOST + "system/m." + getLangCode(LotteApplication.LANGUAGE_CODE)
               + ".storefront.example/error.html";
    }


    /**
     * Builds a relative product path first, adding each optional parameter only when present, in a
     * fixed order: option, three display-shop numbers, adult flag, then rccode. The non-secure
     * base URL without a trailing slash is prepended last, which works because the path starts
     * with "/".
     */
    public static String getPrdUrl(PrdLinkInfo info) {
        String url = PRODUCT_DETAIL_LINK_PRD_NO + info.getPrdNo();

        if (!TextUtils.isEmpty(info.getPrdOptNo())) {
            url = UriUtil.appendQueryParameter(url, "prdOptNo", info.getPrdOptNo());
        }
        if (!TextUtils.isEmpty(info.getDispShopNo1())) {
            url = UriUtil.appendQueryParameter(url, "dispShopNo1", info.getDispShopNo1());
        }
        if (!TextUtils.isEmpty(info.getDispShopNo2())) {
            url = UriUtil.appendQueryParameter(url, "dispShopNo2", info.getDispShopNo2());
        }
        if (!TextUtils.isEmpty(info.getDispShopNo3())) {
            url = UriUtil.appendQueryParameter(url, "dispShopNo3", info.getDispShopNo3());
        }
        if (info.isAdultPrd()) {
            url = UriUtil.appendQueryParameter(url, "adltPrdYn", "Y");
        }

        url = appendRcCode(info, url);

        return getBaseUrl(LotteApplication.getInstance(), false) + url;
    }

    /**
     * Shared by link builders for any LinkInfoBase; the URL is returned unchanged when no rccode
     * is present.
     */
    public static String appendRcCode(LinkInfoBase info, String url) {
        if (!TextUtils.isEmpty(info.getRcCode())) {
            url = UriUtil.appendQueryParameter(url, "rccode", info.getRcCode());
        }

        return url;
    }

    /**
     * Used by urlServerPrefixAdded for every host built here; each mode maps to its own label, and
     * unknown modes fall back to the release (empty) prefix.
     */
    public static String getServerPrefix(int serverMode) {
        switch (serverMode) {
            case DefineUrl.RELEASE:
                return "";
            case DefineUrl.DEV:
                return "dev.";
            case DefineUrl.TEST:
                return "test.";
            case DefineUrl.STAGE:
                return "stg.";
            case DefineUrl.PRJ2:
                return "prj2.";
            case DefineUrl.PRJ3:
                return "prj3.";
            case DefineUrl.PRJ5:
                return "prj5.";
            case DefineUrl.PRJ6:
                return "prj6.";
            case DefineUrl.PRJ7:
                return "prj7.";
            case DefineUrl.PRJ:
                return "prj.";
            case DefineUrl.TEST2:
                return "test2.";
            default:
                return "";
        }
    }
}

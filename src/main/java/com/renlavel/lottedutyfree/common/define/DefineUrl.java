/*
 * Builds the web addresses the app opens, from LotteApplication.currentLanguage, a country path
 * and, for the mobile home, the static serverEnv. Language is filled in lazily by initLanguage,
 * only while it is still unset. Builders that skip getBaseUrl read whatever language is already
 * set. getBaseUrl never reads its Context, so callers may pass null. A search URL is kept in the
 * static searchUrl, written by updateSearchUrl and read by getSearchUrl.
 */
package com.renlavel.lottedutyfree.common.define;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.CookieUtil;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;

import app.link.AdultCheckParams;
import app.link.LinkEvent;

import java.util.Locale;

/**
 * Most builders go through getBaseUrl, which runs initLanguage first, so the first call can read
 * cookies and device prefs and set LotteApplication.currentLanguage.
 */
public abstract class DefineUrl {

    /**
     * Mutable; appendEnvPrefix reads its prefix on each call, and the RELEASE prefix is empty, so
     * the default adds nothing to the host.
     */
    public static ServerEnv serverEnv = ServerEnv.RELEASE;
    public static String lastUrl = "";
    /**
     * Empty until updateSearchUrl runs; getSearchUrl returns it as stored.
     */
    public static String searchUrl = "";

    public static String alipayMarketUrl = "market://details?id=com.eg.android.AlipayGphone";
    public static String wechatMarketUrl = "market://details?id=com.tencent.mm";
    public static String testLoginUrl = "https://dev.m.kor.lps.shop.example/kr/member/testLogin";
    public static String audioUrl = "https://s3.ap-northeast-2.amazonaws.com/dev.static.shop.example/dev/static/chat/talk/20170612/TCKT0000000256/2017061203243322910d5122d451d44478c87d55cf1cdd9c165.m4a";

    public static String tempUrl = "";

    public static String getLoginUrl(Context context) {
        // The base ends in the country path plus "/", so the path follows with no leading slash:
        // buildBaseUrl(true) + "/kr/" + "member/login".
        return getBaseUrl(context, true, true) + "member/login";
    }

    public static String getLoginUrlWithReturn(Context context, String returnUrl) {
        // appendQueryParameter percent-encodes returnUrl once, so it is passed in raw.
        Uri.Builder builder = Uri.parse(getLoginUrl(context)).buildUpon();
        builder.appendQueryParameter("returnurl", returnUrl);
        return builder.build().toString();
    }

    //로그인으로 이동하면서 주문페이지로 리턴되는 url 만드는 메소드
    public static String getOrderUrl(Context context, String directBuyYn, String adultCheckYn, String returnUrl){
        Uri.Builder builder = Uri.parse(getLoginUrlWithReturn(context,returnUrl)).buildUpon();

        // orderYn is added only when non-empty, while adultYn is always appended after returnurl.
        if(!TextUtils.isEmpty(directBuyYn))
            builder.appendQueryParameter("orderYn",directBuyYn);
        builder.appendQueryParameter("adultYn",adultCheckYn);

        return builder.build().toString();
    }

    /***
     * 로그인이 되어 있을때는 바로 마이 페이지 url을, 로그인 되어 있지 않으면 로그인 후 마이 페이지로 리턴되는 url을 만든다
     */
    public static String getMyPageUrl(Context context) {
        String pageUrl =  getBaseUrl(context, true, true) + "mypage/napp/myPageSubmain";
        // The login flag is read at call time, so a URL built before login keeps the detour
        // through the login page.
        if(!LotteApplication.getInstance().isLoggedInFlag()){
            return getLoginUrlWithReturn(context, pageUrl);
        }else{
            return pageUrl;
        }

    }

    public static String getMyPageDirectUrl(Context context) {
        // Same target as getMyPageUrl, but without the login check.
        return getBaseUrl(context, true, true) + "mypage/napp/myPageSubmain";
    }

    /***
     * 앱 업데이트를 위한 Url
     * @param context
     * @return
     */
    public static String getAppUpdateUrl(Context context) {
        String url = "";
        // The saved device language wins, falling back to the default locale. The result
        // overwrites currentLanguage before the base is built, so getBaseUrl's initLanguage call
        // looks no further unless that language reports isNone.
        String langCode = AppUtils.getDeviceInfoString(context, "deviceinfo_language");

        if(TextUtils.isEmpty(langCode))
            langCode = Locale.getDefault().toString();

        LotteApplication.currentLanguage = Language.fromLangCodeLoose(langCode);
        // getBaseUrlLang ends with "/", so "common/appUpdate702" follows it directly.
        url = getBaseUrlLang(context);

        Logger.log("DefineUrl", "app update url " + url +"langCode = "+langCode);

        url += "common/appUpdate702?appLang="+LotteApplication.currentLanguage.getLangCode();
        return url;
    }

    public static String getNewOrderUrl(Context context){
        // This base has no trailing slash, so the path carries its own leading "/".
        return getBaseUrl(context,false, true) + "/newOrder";
    }


    public static String getMobileIndexUrl() {
        // Reads currentLanguage directly without initLanguage. The domain suffix appears twice,
        // once in the static host and once in the mobile host.
        return String.format("https://static%s/system", getStaticDomain()) + "/m." + getLangSuffix(LotteApplication.currentLanguage.getLangCode()) + getStaticDomain() + "/index.html";
    }

    /***
     * 장바구니 url 문자열로 리턴
     * @return
     */
    public static String getCartUrl(String bNo) {
        // Built from currentLanguage without calling initLanguage, so it relies on the language
        // already being set. bNo is concatenated unencoded, along with type=02 and t=Y.
        String sCountryPath = getCountryPath();
        if (!TextUtils.isEmpty(bNo))
        {
            return LotteApplication.currentLanguage.buildBaseUrl(true) + sCountryPath + "/cart?type=02&bNo="+bNo +"&t=Y";
        }
        else
        {
            return LotteApplication.currentLanguage.buildBaseUrl(true) + sCountryPath + "/cart?type=02";
        }

    }

    /***
     * 매장정보에서 필요한 웹 전환 버튼 Url
     * @param context
     * @return
     */
    public static String getStoreHowToUsePopupUrl(Context context){
        return getBaseUrl(context,false, false) + "/product/webViewStoreHowtoUsePopup";
    }

    public static String getOnlineOrderUrl(Context context) {
        String sCountryPath = getCountryPath();
        return LotteApplication.currentLanguage.buildBaseUrl(true) + sCountryPath + "/mypage/order/onlineOrder";
    }

    /***
     *  상품 상세 URL String
     * @param adultCheckParams
     * @return
     */
    public static String getProductDetailUrl(AdultCheckParams adultCheckParams) {
        // Starts from a relative path holding prdNo. Each optional parameter is added through
        // UrlUtils only when present or true, in a fixed order: option, the three display shop
        // numbers, adult, review event, exposure, onOff, stock group, then rccode.
        StringBuilder sb = new StringBuilder();
        sb.append("/product/productDetail?prdNo=").append(adultCheckParams.getPrdNo());
        String productDetailUrl = sb.toString();

        if (!TextUtils.isEmpty(adultCheckParams.getPrdOptNo())) {
            productDetailUrl = UrlUtils.withQueryParam(productDetailUrl, "prdOptNo", adultCheckParams.getPrdOptNo());
        }
        if (!TextUtils.isEmpty(adultCheckParams.getDispShopNo1())) {
            productDetailUrl = UrlUtils.withQueryParam(productDetailUrl, "dispShopNo1", adultCheckParams.getDispShopNo1());
        }
        if (!TextUtils.isEmpty(adultCheckParams.getDispShopNo2())) {
            productDetailUrl = UrlUtils.withQueryParam(productDetailUrl, "dispShopNo2", adultCheckParams.getDispShopNo2());
        }
        if (!TextUtils.isEmpty(adultCheckParams.getDispShopNo3())) {
            productDetailUrl = UrlUtils.withQueryParam(productDetailUrl, "dispShopNo3", adultCheckParams.getDispShopNo3());
        }
        if (adultCheckParams.isAdultPrdYn()) {
            productDetailUrl = UrlUtils.withQueryParam(productDetailUrl, "adltPrdYn", "Y");
        }
        if (adultCheckParams.rvEvt) {
            productDetailUrl = UrlUtils.withQueryParam(productDetailUrl, "rvEvt", "Y");
        }
        if (adultCheckParams.prdasExposureYn) {
            productDetailUrl = UrlUtils.withQueryParam(productDetailUrl, "prdasExposureYn", "Y");
        }

        // onOff is forwarded only for the exact lowercase values "off" and "on"; anything else,
        // including null, is left out.
        if( "off".equals(adultCheckParams.getOnOff())) {
            productDetailUrl = UrlUtils.withQueryParam(productDetailUrl, "onOff", "off");
        }
        else if( "on".equals(adultCheckParams.getOnOff())) {
            productDetailUrl = UrlUtils.withQueryParam(productDetailUrl, "onOff", "on");
        }

        if (!TextUtils.isEmpty(adultCheckParams.getOspcStockGrpNo())) {
            productDetailUrl = UrlUtils.withQueryParam(productDetailUrl, "ospcStockGrpNo", adultCheckParams.getOspcStockGrpNo());
        }

        // AdultCheckParams is accepted where a LinkEvent is expected, so its rccode is appended
        // when non-empty.
        productDetailUrl =  appendRccode(adultCheckParams, productDetailUrl);

        // The base has no trailing slash and uses the short domain, matching the path's leading
        // "/".
        return getBaseUrlNoLang(LotteApplication.getInstance(), false) + productDetailUrl;
    }

    public static String getRecommRankingUrl(Context context) {
        // Ends with an empty recommRnkSn value, which the caller fills in with the ranking number.
        return getBaseUrl(context, false, false) + "/shopmain/rankingTrending/recomRanking?recommRnkSn=";
    }

    /***
     * 검색 URL String
     * @return
     */
    public static String getSearchUrl() {
        return searchUrl;
    }

    /***
     * 트랜딩 URL String
     * @return
     */
    public static String getTrendingCategoryUrl(Context context) {
        // Callers append the category code after the empty catCd parameter.
        return getBaseUrl(context, false, false) + "/shopmain/rankingTrending/plrtySo?catCd=";
    }

    // PCS tooltip 을 위한 URL
    public static String getPcsTooltipUrl(Context context,
                                          String tooltipFlag,
                                          Prd prd,
                                          String prdQty,
                                          String onOff,
                                          String selBrchNo) {
        // A missing option becomes "" and a missing quantity becomes "1". The other values are
        // concatenated as given, so a null prints as "null", and nothing is URL-encoded.
        String prdOptNo = TextUtils.isEmpty(prd.getPrdOptNo()) ? "" : prd.getPrdOptNo();
        String strPrdQty = TextUtils.isEmpty(prdQty) ? "1" : prdQty;

        return getBaseUrlNoLang(context, false) + "/product/webViewPcsInfoTooltip"
                + "?tooltipFlag=" + tooltipFlag
                + "&prdNo=" + prd.prdNo
                + "&prdOptNo=" + prdOptNo
                + "&prdQty=" + strPrdQty
                + "&onOff=" + onOff
                + "&selBrchNo=" + selBrchNo;
    }

    public static String getStaticBaseUrl() {
        if (getServerUrl() != null) return getServerUrl() + "static" + getStaticDomain() + "/";
        return String.format("https://static%s/", getStaticDomain());
    }

    /***
     * 브랜드 페이지 url 체크 메소드
     */
    public static boolean isBrandDisplayUrl(String url){
        if(TextUtils.isEmpty(url)){
            return false;
        }
        // Plain substring test, so a match inside the query string also counts.
        return url.contains("display/brand?dispShopNo");
    }

    public static boolean isInterestBrandUrl(String url){
        if(TextUtils.isEmpty(url)){
            return  false;
        }

        return url.contains("/mypage/brand/intrstBrnd");
    }

    public static boolean isInterestProductUrl(String url){
        if(TextUtils.isEmpty(url)){
            return  false;
        }

        return url.contains("/mypage/product/intrstPrd");
    }

    public static boolean isInternalUrl(Context context, String url) {
        // Accepts either base form with the trailing slash: on the short domain or on the full
        // domain. A null url throws NullPointerException from startsWith.
        return url.startsWith(getBaseUrlNoLang(context, true))
                || url.startsWith(getBaseUrl(context, true, true));
    }

    public static String getConversionUrl(Context context) {
        return getBaseUrl(context, false, true)+"/mypage/cnvrsJjg";
    }

    /***
     * 언어설정 처리
     */
    public static void initLanguage() {

        if (LotteApplication.currentLanguage.isNone()) {
            // Lookup order is the lang_mc cookie, then the saved device language, then the default
            // locale. The cookie is read under the domain suffix of the still-unset language.
            String val = CookieUtil.getCookieValue(getStaticDomain(), "lang_mc");
            Logger.log("lang_mc:" + val + ", LANGUAGE_CODE:" +LotteApplication.currentLanguage.getLangCode());
            if (!TextUtils.isEmpty(val)) {
                LotteApplication.currentLanguage = Language.fromLangCodeLoose(val);
            } else {
                val = AppUtils.getDeviceInfoString(LotteApplication.getInstance(), "deviceinfo_language");
                if (!TextUtils.isEmpty(val)) {
                    LotteApplication.currentLanguage = Language.fromLangCodeLoose(val);
                } else {
                    // Only this branch uses the strict fromLangCode. It saves the code, so the
                    // next lookup while the language is unset takes the device-info branch.
                    LotteApplication.currentLanguage = Language.fromLangCode(Locale.getDefault().toString());
                    AppUtils.putDeviceInfoString(LotteApplication.getInstance(), "deviceinfo_language", LotteApplication.currentLanguage.getLangCode());
                }
            }
        }
    }

    public static String getServerErrorUrl() {
        // The error page path uses the language code, read without calling initLanguage.
        return String.format("https://static%s/static-fo-mo/error-pages/", getStaticDomain()) + LotteApplication.currentLanguage.getLangCode() + "/500.html";
    }

    public static String getMagazineUrl() {
        // Passes a null Context, which getBaseUrl does not read.
        return getBaseUrlNoLang(null, false) + "/shopmain/magazine/main";
    }

    public static String getEventUrl() {
        String sCountryPath = getCountryPath();
        return LotteApplication.currentLanguage.buildBaseUrl(true) + sCountryPath + "/aclqrebtq/aclqrEbtqRsv";
    }

    public static String getMobileHomeUrl() {
        return appendEnvPrefix("https://") + "m.shop.example";
    }

    /**
     * 관심 상품
     */
    public static String getInterestProductUrl(Context context) {
        String sCountryPath = getCountryPath();
        // Context is not read; the URL comes from currentLanguage as already set.
        return LotteApplication.currentLanguage.buildBaseUrl(true) + sCountryPath + "/mypage/product/intrstPrd";
    }


    /**
     * 관심 브랜드
     */
    public static String getBrandUrl(Context context) {
        String sCountryPath = getCountryPath();
        return LotteApplication.currentLanguage.buildBaseUrl(true) + sCountryPath + "/mypage/brand/intrstBrnd";
    }

    /**
     * 장바구니
     */
    public static String getCartPageUrl(Context context) {
        String sCountryPath = getCountryPath();
        return LotteApplication.currentLanguage.buildBaseUrl(true) + sCountryPath + "/cart";
    }

    /**
     * 매장 정보
     */
    public static String getStoreInfoUrl(Context context) {
        // The base ends with "/", so the path starts without one.
        return getBaseUrl(context, true, true) + "lps/customer/brchInfoList";
    }

    public static String getBeforeShopUrl(Context context) {
        return getBaseUrl(context, false, false) + "/display/beforeShop/beforeShopMain";
    }

    public static String getBestRankingUrl(Context context) {
        return getBaseUrl(context, false, false) + "/shopmain/rankingTrending/best";
    }

    /**
     * 상대 경로 url 을 전체 url 로 변환 ("/lps" 로 시작하면 전체 도메인 사용)
     */
    public static String getAbsoluteUrl(String url) {
        // Null gives "", and absolute http(s) URLs pass through. "/lps/x" becomes full-domain base
        // + "/x", and "/y" becomes base + "/y". Only the leading "/lps" is removed; later
        // occurrences in the path stay.
        if (url == null) {
            return "";
        }
        if (!isHttpUrl(url)) {
            if (url.startsWith("/lps")) {
                String path = url.substring("/lps".length());
                url = getBaseUrlNoContext(false, true) + path;
            } else {
                url = getBaseUrlNoContext(false, false) + url;
            }
        }
        return url;
    }

    /**
     * 홈 메뉴관리 판매순위(공통)
     */
    public static String getHomeSaleUrl(Context context, String conrId) {
        // conrId is concatenated unencoded.
        return getBaseUrl(context, false, false) + "/shopmain/home/homeManageSaleSub?conrId=" + conrId;
    }

    /**
     * 홈 추천 선물
     */
    public static String getRecommGiftUrl(Context context, String recommCd) {
        // recommCd is appended unencoded.
        return getBaseUrl(context, false, false) + "/shopmain/home/homeRecommGiftSub?recommCd=" + recommCd;
    }


    public static String getStaticDomain() {
        // Reads currentLanguage without initLanguage, so before the language is resolved this is
        // the unset language's suffix.
        return LotteApplication.currentLanguage.getDomainSuffix();
    }

    public static String getLangSuffix(String lang) {
        // Maps a language code to its three-letter form through the loose lookup.
        return Language.fromLangCodeLoose(lang).getLangThreeCode();
    }

    public static String getLangBaseUrl() {
        Logger.log("getLangOnlyBaseUrl");
        // Resolves the language first, then returns the short-domain base with no country path.
        // HttpAppendCookieUserAgentInterceptor uses it as the WebView cookie domain.
        initLanguage();
        return LotteApplication.currentLanguage.buildBaseUrl(false);
    }

    /**
     * 주문 결과 URL
     *
     * @param context
     */
    public static String getOrderResultUrl(Context context) {
        return getBaseUrl(context, false, true) + "/orderRs";
    }

    /**
     * 비밀번호 확인 페이지 URL
     */
    public static String getPwdConfirmUrl(Context context) { return getBaseUrl(context, false, true) + "/mypage/memberConfirmPwd";}


    /**
     * 여권 등록 페이지 URL
     */
    public static String getPassportRegUrl(Context context) { return getBaseUrl(context, false, true) + "/mypage/passportRegForm";}


    /***
     * 검색 url 업데이트(현재 언어 설정에 따라 바뀔 수 있음)
     */
    public static void updateSearchUrl(Context context, String keyWord) {
        String searchWord = "comSearchWord" + "=" + keyWord;
        // Stored in a static that getSearchUrl returns. The keyword is concatenated unencoded,
        // while "from" is added through UrlUtils.
        searchUrl = getBaseUrlLang(context) + "/search?" + searchWord;
        searchUrl = UrlUtils.withQueryParam(searchUrl, "from", "native_search");
    }

    public static String getResizedImageUrl(String orignalUrl, int width, int height) {
        // Fixed density 2.5: a width of 100 and height of 80 give "/dims/resize/250.0x200.0",
        // because the products are doubles.
        return buildResizedImageUrl(orignalUrl, width, height, 2.5);
    }

    public static boolean isHttpUrl(String url) {
        // A null url throws NullPointerException.
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static String buildResizedImageUrl(String url, int width, int height, double density) {
        // width * density is a double and prints in Java double form; density 3.0 with width 100
        // gives "300.0".
        return url + "/dims/resize/" + width * density + "x" + height * density;
    }

    /**
     * The system property lotte.server.url (e.g. "http://127.0.0.1:8080/") sends every host built
     * here to that server, the host name becoming the first path segment; null when it is not set.
     */
    public static String getServerUrl() {
        return System.getProperty("lotte.server.url");
    }

    public static String appendEnvPrefix(String url) {
        if (getServerUrl() != null) return getServerUrl();
        return new StringBuilder().append(url).append(serverEnv.getPrefix()).toString();
    }

    public static String appendRccode(LinkEvent linkEvent, String url) {
        String ret = url;

        // rccode is added only when non-empty; otherwise the URL comes back unchanged.
        String sRccode = linkEvent.getRccode();
        if (!TextUtils.isEmpty(sRccode))
        {
            ret = UrlUtils.withQueryParam(ret, "rccode", sRccode);
        }
        return ret;
    }

    public static String getCountryCode() {
        // The cntry_mc cookie is read under the current language's domain suffix.
        String country = CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "cntry_mc");
        if (TextUtils.isEmpty(country))
            // Cookie값이 없으면 디바이스에 설정된 country값을 사용한다.
            country = Locale.getDefault().getCountry();

        if (country.equalsIgnoreCase("kr"))
            return "kr";
        else if (country.equalsIgnoreCase("jp"))
            return "kr";
        else
            return "kr";
    }

    public static String getCountryPath() {
        // Gives the country segment with a leading slash, for example "/kr".
        return "/" + getCountryCode();
    }

    public static String buildReturnUrl(String url, String returnUrl) {
        // Uri.encode runs before appendQueryParameter encodes again, so "a b" arrives as
        // "a%2520b". getLoginUrlWithReturn encodes only once and gives "a%20b".
        final Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("returnurl", Uri.encode(returnUrl));
        return builder.build().toString();
    }

    public static String getBaseUrlNoLang(Context context, boolean discardLangCode) {
        // discardLangCode becomes getBaseUrl's isLangCode, so true adds the trailing slash; the
        // short domain is used either way.
        return getBaseUrl(context, discardLangCode, false);
    }

    /**
     * @param context
     * @param isLangCode   true: 국가 경로 끝에 "/" 를 붙임
     * @param isFullDomain 언어 설정의 base url 생성 시 전달
     * @return
     */
    public static String getBaseUrl(Context context, boolean isLangCode, boolean isFullDomain) {
        Logger.log("GETBASEURL CALLED");
        // Runs before getCountryPath, whose cookie lookup uses the language's domain suffix.
        initLanguage();

        String sCountryPath = getCountryPath();

        if (isLangCode) {
            // For example "/kr" becomes "/kr/", so callers can append paths without a leading
            // slash.
            sCountryPath += "/";
        }

        return LotteApplication.currentLanguage.buildBaseUrl(isFullDomain) + sCountryPath;
    }

    public static String getBaseUrlNoContext(boolean isLangCode, boolean isFullDomain) {
        // Null works here because getBaseUrl does not read its Context.
        return getBaseUrl(null, isLangCode, isFullDomain);
    }

    /** The cart page: its path ends in "/cart", whatever the query. */
    public static boolean isCartUrl(String url) {
        return urlPathEndsWith(url, "/cart");
    }

    /** The gift cart page: its path ends in "/giftCart". */
    public static boolean isGiftCartUrl(String url) {
        return urlPathEndsWith(url, "/giftCart");
    }

    /** A sub web link that opens one of the cart pages (answered with the cart request code). */
    public static boolean isSubWebCartUrl(String url) {
        return isCartUrl(url) || isGiftCartUrl(url);
    }

    private static boolean urlPathEndsWith(String url, String suffix) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Query and fragment are excluded. A null path, as from an opaque URI such as "mailto:x",
        // gives false.
        String path = Uri.parse(url).getPath();
        return path != null && path.endsWith(suffix);
    }

    public static String getBaseUrlLang(Context context) {
        // Short-domain base with the trailing slash, for example buildBaseUrl(false) + "/kr/".
        return getBaseUrlNoLang(context, true);
    }



}

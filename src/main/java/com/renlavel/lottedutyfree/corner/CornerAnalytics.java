/*
 * Static helpers that turn screen interactions into analytics events. Most methods call
 * LotteApplication.sendGaEvent with a fixed category string, a fixed or formatted action and a
 * label. trackDreamFaceRun, sendScriptData and trackEvent instead queue work on the shared
 * GaWebView obtained from the application instance. Labels built from two arguments join them with
 * an underscore, so page "A" and action "B" give "A_B". The class holds no state and reads the
 * application singleton on every call, and the popup methods build their category name from the
 * current app language.
 */
package com.renlavel.lottedutyfree.corner;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.sub_data.ScriptData;
import com.renlavel.lottedutyfree.home.locale.LanguageManager;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.home.webview.GaWebView;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailDuration;

import java.util.Locale;

public class CornerAnalytics {
    /**
     * Sent as a direct GA event, unlike trackDreamFaceRun, which uses the same category but goes
     * through the GaWebView tag-script queue.
     */
    public static void trackDreamFaceLiveCamera(String page, String action) {
        LotteApplication.getInstance().sendGaEvent("MO_상품상세", "드림페이스_라이브카메라", String.format("%s_%s", page, action));
    }

    public static void trackDreamFaceRun(String page, String action) {
        // Routed through GaWebView.addTagScript rather than sendGaEvent, so this event takes the
        // web view's tagging path instead of the application's direct event call.
        GaWebView.getInstance(LotteApplication.getInstance()).addTagScript("MO_상품상세", "드림페이스_실행", String.format("%s_%s", page, action));
    }

    public static void trackDreamFaceSimulation(String page, String action) {
        LotteApplication.getInstance().sendGaEvent("MO_상품상세", "드림페이스_포토시뮬레이션", String.format("%s_%s", page, action));
    }

    /**
     * Builds one page-name string, so page "cam" and action "open" give the fixed prefix followed
     * by "_cam_open". It is handed to trackEvent, so no separate category, action and label are
     * sent.
     */
    public static void trackDreamFace(String page, String action) {
        String taEvent = String.format("드림페이스_%s_%s", page, action);
        trackEvent(taEvent);
    }

    public static void trackDalbeTix(int index, String contents) {
        // Locale.ENGLISH keeps the zero-padded index in ASCII digits whatever the device locale.
        // Index 3 makes the action end in "_03", and index 12 in "_12".
        LotteApplication.getInstance().sendGaEvent("MO_냠다른혜택", String.format(Locale.ENGLISH, "빅배너_%02d", index), contents);
    }

    public static void trackWinnerCheck() {
        LotteApplication.getInstance().sendGaEvent("MO_냠다른혜택", "당첨확인", "당첨확인");
    }

    public static void trackOptionSelect(String tabType, String contents) {
        // The action is the tab type plus a fixed suffix, so each tab type becomes its own action
        // while contents goes in the label.
        LotteApplication.getInstance().sendGaEvent("MO_냠다른혜택", String.format("%s_선택", tabType), contents);
    }

    public static void trackOtherTabSelect(String contents) {
        LotteApplication.getInstance().sendGaEvent("MO_냠다른혜택", "탭선택", contents);
    }

    public static void sendDetailDuration(PrdDetailDuration detailDuration) {
        // Passes the duration object to the application unchanged; any measuring or formatting
        // happens inside LotteApplication.sendPrdDetailDuration.
        LotteApplication.getInstance().sendPrdDetailDuration(detailDuration);
    }

    public static void trackShareClick(String shareApp) {
        LotteApplication.getInstance().sendGaEvent("MO_상품상세", "편의기능", String.format("공유하기_%s", shareApp));
    }

    public static void trackOrderTimeCheck() {
        LotteApplication.getInstance().sendGaEvent("MO_3시간전", "주문가능시간 확인", "주문가능시간 확인");
    }

    public static void trackOrderTimeSelect(String label, String contents) {
        LotteApplication.getInstance().sendGaEvent("MO_3시간전", String.format("%s_선택", label), contents);
    }

    public static void trackDepartureInfoInput() {
        LotteApplication.getInstance().sendGaEvent("MO_3시간전", "출국정보 입력", "출국정보 입력");
    }

    public static void trackBestBrandCategory(String category) {
        LotteApplication.getInstance().sendGaEvent("MO_베스트", "브랜드_베스트 카테고리", category);
    }

    public static void trackBestBrand(String brand, String category) {
        LotteApplication.getInstance().sendGaEvent("MO_베스트", "브랜드_베스트 브랜드", String.format("%s_%s", brand, category));
    }

    public static void trackBestBrandShop(String brandShop, String category) {
        LotteApplication.getInstance().sendGaEvent("MO_베스트", "브랜드_베스트 브랜드샵", String.format("%s_%s", brandShop, category));
    }

    public static void trackBestProductByAge(String age) {
        LotteApplication.getInstance().sendGaEvent("MO_베스트", "상품_베스트 연령별", age);
    }

    public static void trackBestProductCategory(String category) {
        LotteApplication.getInstance().sendGaEvent("MO_베스트", "상품_베스트 카테고리", category);
    }

    public static void trackBestProductGender(String gender) {
        LotteApplication.getInstance().sendGaEvent("MO_베스트", "상품_베스트 성별", gender);
    }

    public static void trackBestProductCondition(String condition) {
        LotteApplication.getInstance().sendGaEvent("MO_베스트", "상품_베스트 조건", condition);
    }

    public static void trackBestProduct(String productNm, String category) {
        LotteApplication.getInstance().sendGaEvent("MO_베스트", "상품_베스트 상품", String.format("%s_%s", productNm, category));
    }

    public static void trackBestTabSelect(String category) {
        LotteApplication.getInstance().sendGaEvent("MO_베스트", "탭선택", category);
    }


    public static void sendScriptData(ScriptData scriptData) {
        // Queues the script data as a product task on the shared GaWebView instead of sending a GA
        // event directly.
        GaWebView.getInstance(LotteApplication.getInstance()).addProductTask(scriptData);
    }


    /**
     * Checks run in order and the first true one decides the label. Vietnamese is tested through
     * LanguageManager rather than LocaleManager, and a language matching none of the checks gets
     * the same label as English.
     */
    private static String getLocaleLabel() {
        if (LocaleManager.isEn()) return "영문";
        if (LocaleManager.isKo()) return "국문";
        if (LocaleManager.isJa()) return "일문";
        if (LocaleManager.isZh()) return "중문";
        if (LocaleManager.isTw()) return "번체";
        if (LanguageManager.isVietnamese()) return "베트남어";
        return "영문";
    }

    public static void trackProductDalbeTix(int index, String name) {
        // Uses the same big-banner action format as trackDalbeTix, but under the product-benefit
        // category.
        LotteApplication.getInstance().sendGaEvent("MO_상품혜택", String.format(Locale.ENGLISH, "빅배너_%02d", index), name);
    }

    public static void trackProductOptionSelect(String tabType, String contents) {
        LotteApplication.getInstance().sendGaEvent("MO_상품혜택", String.format("%s_선택", tabType), contents);
    }

    public static void trackProductTabSelect(String contents) {
        LotteApplication.getInstance().sendGaEvent("MO_상품혜택", "탭선택", contents);
    }


    public static void trackBradaRoCategory(String category) {
        LotteApplication.getInstance().sendGaEvent("MO_핫세일", "핫세일 카테고리", category);
    }

    public static void trackBradaRoFilter() {
        LotteApplication.getInstance().sendGaEvent("MO_핫세일", "핫세일 필터", "핫세일 필터");
    }

    public static void trackBradaRo(String value) {
        LotteApplication.getInstance().sendGaEvent("MO_핫세일", "핫세일", value);
    }

    public static void trackBradaRoOnBrand(int rank, String value) {
        // The rank uses plain %d, so rank 1 appends "1" directly to the action text with no
        // padding, unlike the %02d banner indices.
        LotteApplication.getInstance().sendGaEvent("MO_핫세일", String.format(Locale.ENGLISH, "타임세일 ON 브랜드%d", rank), value);
    }

    public static void trackTodaySpecial(String value) {
        LotteApplication.getInstance().sendGaEvent("MO_핫세일", "오늘의 특가", value);
    }

    /**
     * data is passed unchanged to GaWebView.addPageTasks as the page name, with no category, action
     * or label split.
     */
    public static void trackEvent(String data) {
        GaWebView.getInstance(LotteApplication.getInstance()).addPageTasks(data);
    }

    public static void trackPickupBannerBottom() {
        // The category name is built on each call from getLocaleLabel, so the same popup event
        // lands in a different category for each app language.
        String name = String.format("MO_팝업_%s", getLocaleLabel());
        LotteApplication.getInstance().sendGaEvent(name, "팝업배너_하단", "팝업배너_하단");
    }

    public static void trackPickupBannerOn(String value) {
        String name = String.format("MO_팝업_%s", getLocaleLabel());
        LotteApplication.getInstance().sendGaEvent(name, "팝업배너_On", value);
    }

    public static void trackDreamFaceClose(String page, String action) {
        LotteApplication.getInstance().sendGaEvent("MO_상품상세", "드림페이스_닫기", String.format("%s_%s", page, action));
    }
}

/*
 * Sends corner-screen taps to the analytics tracker through one private send, which prefixes the
 * stored corner name with "MO_" to form the category. The corner is static state shared by every
 * event method, so initScript must run when a corner screen starts. Events sent before it, or
 * after another screen's initScript, carry whichever corner was set last. Events that have no
 * tapped item pass the corner name itself as the label.
 */
package com.renlavel.lottedutyfree.corner;

import analytics2.AnalyticsTracker;

/**
 * Analytics events of the corner screens (best, before-shop, hot sale, goods and customer
 * benefit). initScript names the corner the later events belong to; each event is sent with
 * that corner as its category, the kind of tap as its action and the tapped item as its label.
 */
public final class GA {

    /**
     * Empty until initScript runs, so early events go out with the category "MO_" alone.
     */
    private static String corner = "";

    private GA() {
    }

    public static void initScript(String cornerName) {
        // Null is stored as empty, so the category becomes "MO_" rather than "MO_null".
        corner = cornerName == null ? "" : cornerName;
    }

    private static void send(String action, String label) {
        AnalyticsTracker.INSTANCE.logDefaultEvent("MO_" + corner, action, label);
    }

    private static String join(String first, String second) {
        // Plain concatenation: ("Skin", "Toner") gives "Skin_Toner", and a null part shows up as
        // the text "null".
        return first + "_" + second;
    }

    public static void bestTab(String tabName) {
        // bestTab, goodsTab and namTab all send the action "tab"; only the corner set by
        // initScript tells their events apart.
        send("tab", tabName);
    }

    public static void bestBrandCategory(String catNm) {
        send("brand_category", catNm);
    }

    public static void bestPrdCategory(String catNm) {
        send("product_category", catNm);
    }

    public static void bestPrdAge(String ageGroup) {
        send("product_age", ageGroup);
    }

    public static void bestPrdStd(String standard) {
        send("product_standard", standard);
    }

    public static void bestPrdGender(String gender) {
        send("product_gender", gender);
    }

    public static void bestProduct(String category, String prdNm) {
        send("product", join(category, prdNm));
    }

    public static void bestBrandProduct(String category, String prdNm) {
        send("brand_product", join(category, prdNm));
    }

    public static void bestBrandShop(String category, String brandName) {
        send("brand_shop", join(category, brandName));
    }

    public static void beforeshopQueryDepart() {
        send("depart_query", corner);
    }

    public static void beforeshopAvailableGuideClick() {
        send("available_guide", corner);
    }

    public static void beforeshopProduct(String departSite, String prdNm) {
        send("product", join(departSite, prdNm));
    }

    public static void hotsaleProduct(String prdNm) {
        send("product", prdNm);
    }

    public static void hotsaleCategory(String categoryName) {
        send("category", categoryName);
    }

    public static void hotsaleFilter() {
        send("filter", corner);
    }

    public static void hotsaleToday(String prdNm) {
        send("today", prdNm);
    }

    public static void hotsaleBradaRo(int position, String brandName) {
        // The position is turned into text before joining, so position 3 and brand "X" give the
        // label "3_X".
        send("bradaro", join(String.valueOf(position), brandName));
    }

    public static void goodsTab(String tabName) {
        send("tab", tabName);
    }

    public static void goodsEvent(String tabName, String eventName) {
        send("event", join(tabName, eventName));
    }

    public static void namTab(String tabName) {
        send("tab", tabName);
    }

    public static void namEvent(String tabName, String eventName) {
        send("event", join(tabName, eventName));
    }

    public static void tripTalkLogo() {
        send("logo", corner);
    }

    public static void tripTalkSearch() {
        send("search", corner);
    }

    public static void tripTalkMyActivity() {
        send("my_activity", corner);
    }

    public static void tripTalkPopularHashtag(String hashTag) {
        send("popular_hashtag", hashTag);
    }
}

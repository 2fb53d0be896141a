/*
 * Holds shared TripTalk preference keys, type codes, view-type numbers and tab codes as static
 * fields, plus two in-memory flags for first entry.
 */
package com.renlavel.lottedutyfree.triptalk.common;

/**
 * Triptalk constants
 */
public class TripTalkConstants {
    /**
     * Name strings in three groups, each given in several scripts and spellings, with and without
     * spaces; entries are exact strings, not patterns.
     */
    public static final String[] NAME_VARIANTS = new String[] {
            "다케시마",
            "타케시마",
            "竹島",
            "たけしま",

            "리앙쿠르",
            "리앙쿠르암초",
            "리앙쿠르 암초",
            "LiancourtRocks",
            "Liancourt Rocks",

            "일본해",
            "日本海",
            "にほんかい",
            "Sea of Japan",
            "SeaofJapan",
            "Sea Japan",
            "SeaJapan",
            "Japan Sea",
            "JapanSea"
    };

    /**
     * Apart from the array, these fields are public static and not final, so any code can reassign
     * them at run time.
     */
    public static String FIRST_CHECK_KEY = "FIRST_TRIPTALK_CHECK";
    /**
     * Both flags start false on each process start; the *_KEY strings beside them are separate
     * values.
     */
    public static boolean isFirstCheck = false;  //triptalk 최초진입여부
    public static String FIRST_MBRNO_CHECK_KEY = "FIRST_TRIPTALK_MBRNO_CHECK";
    public static boolean isFirstMbrnoCheck = false;  //triptalk 최초진입 + MBRNO 유지 여부

    public static String KEY_MY_CONTENT = "my_content";

    // Triptalk 알림
    public static String KEY_BASE_CMNT_NTC_DTIME = "baseCmntNtcDtime";
    public static String KEY_BASE_RECOMM_NTC_DTIME = "baseRecommNtcDtime";
    public static String KEY_DEFAULT_NOTI_TAB = "intDefaultNotiTab";

    // 서브 아이템 List
    public static String KEY_ITEM_PRODUCT_LIST = "itemProductList";

    // TripTag 타입 정의
    public static String TYPE_PLACE = "P";
    public static String TYPE_ITEM = "I";
    public static String TYPE_HASHTAG = "H";
    public static String TYPE_BOARD = "B";
    public static String TYPE_BOARD_NOTICE = "BN";
    public static String TYPE_GOOGLE = "G";

    /**
     * These continue the numeric view types; the search adapters use 116, 117 and 1006–1009 as
     * literals.
     */
    public static int VIEW_TYPE_1011 = 1011;
    public static int VIEW_TYPE_1012 = 1012;
    public static int VIEW_TYPE_1013 = 1013;
    public static int VIEW_TYPE_1014 = 1014;

    public static String TAB_CODE_01 = "01";
    public static String TAB_CODE_02 = "02";
    public static String TAB_CODE_03 = "03";
}

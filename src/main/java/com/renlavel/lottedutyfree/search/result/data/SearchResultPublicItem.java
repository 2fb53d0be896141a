/*
 * Shared constants for search results: collection names that SearchResultQuery writes into its
 * collection field, a base image address, and distinct integer codes from 101 to 117.
 */
package com.renlavel.lottedutyfree.search.result.data;

public interface SearchResultPublicItem {

    String COLLECTION_GOODS = "GOODS";
    String COLLECTION_THEMA = "THEMA";
    String COLLECTION_BRAND = "BRAND";
    String COLLECTION_EVENT = "EVENT";
    String COLLECTION_OFF = "OFFGOODS";

    String searchImageUrl = "https://static.shop.example";

    /**
     * These codes are plain ints with no enum behind them, so each new code must not reuse a value
     * already in the range.
     */
    int TITLE = 101;
    int REWORD_CHANEL = 102;
    int TAB = 103;
    int FILTER = 104;
    int GOODS = 105;
    int GOODS_LIST = 106;
    int GOODS_THUMBNAIL = 107;
    int BRAND = 108;
    int EVENT = 109;
    int KEYWORD = 110;
    int COUNT_BAR = 111;
    int PERSONAL = 112;
    int PERSONAL_TOP = 113;
    int EVENT_BANNER = 114;
    int FOOTER = 115;
    int EMPTY = 116;
    int WRONG_KEYWORD = 117;
}

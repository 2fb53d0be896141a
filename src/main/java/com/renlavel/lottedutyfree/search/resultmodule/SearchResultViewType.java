/*
 * Constants shared by the search-result classes: integer view types, collection names and an image
 * host. SearchResultViewHolder implements this interface, so every row holder can use them without
 * qualification.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

public interface SearchResultViewType {

    String searchImageUrl = "https://static.shop.example";

    /**
     * View types run from 101 to 117 with no repeats, so a new type needs a value outside that
     * range.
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

    /**
     * Collection names, kept apart from the integer view types.
     */
    String COLLECTION_GOODS = "GOODS";
    String COLLECTION_BRAND = "BRAND";
    String COLLECTION_EVENT = "EVENT";

}

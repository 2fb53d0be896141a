package com.renlavel.lottedutyfree.search.detailsearch.model;

/**
 * One switch of the one-value filter sections (reserve price, sold out, coupon): its code, the
 * label shown (category), the value sent when it is on (keyword) and whether it is on (pinned).
 */
public class RecentSearch {
    private final String code;
    private final String category;
    private final String keyword;
    private boolean pinned;

    public RecentSearch(String code, String category, String keyword) {
        this.code = code;
        this.category = category;
        this.keyword = keyword;
    }

    public String getCode() {
        return code;
    }

    public String getCategory() {
        return category;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}

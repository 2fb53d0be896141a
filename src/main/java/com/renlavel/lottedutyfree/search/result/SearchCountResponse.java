package com.renlavel.lottedutyfree.search.result;

/**
 * Hit counts of one search, as strings the way the server sends them: goods (gCount), brand
 * (bCount) and event (eCount) hits, their total and the suggested word of a spelling correction.
 */
public class SearchCountResponse {
    private String gCount;
    private String bCount;
    private String eCount;
    private String count;
    private String suggestedWord;

    public String getGcount() {
        return gCount;
    }

    public String getBCount() {
        return bCount;
    }

    public String getEcount() {
        return eCount;
    }

    /** Same value as getGcount. */
    public String getGoodsCount() {
        return gCount;
    }

    /** Same value as getEcount. */
    public String getEventCount() {
        return eCount;
    }

    public String getCount() {
        return count;
    }

    public String getSuggestedWord() {
        return suggestedWord;
    }
}

/*
 * Carries one entry of a ranked list read by Gson: an item id with its rank and score, all kept as
 * strings.
 */
package com.renlavel.lottedutyfree.search.result.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConnectionWordList {

    @Expose
    @SerializedName("itemId")
    private String itemId;

    /**
     * rank and score stay text, so sorting on them compares characters unless parsed first; "10"
     * sorts before "9".
     */
    @Expose
    @SerializedName("rank")
    private String rank;

    @Expose
    @SerializedName("score")
    private String score;

    public String getItemId() {
        return itemId;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScore(String score) {
        this.score = score;
    }

}

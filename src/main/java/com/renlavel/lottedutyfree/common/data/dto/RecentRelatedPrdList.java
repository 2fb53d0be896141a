/*
 * Pairs a search-result Product with its rank and score as read from JSON by Gson, through plain
 * getters and setters.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentRelatedPrdList {

    /**
     * Rank and score are strings, so comparing them directly puts "10" before "9"; parse them
     * before sorting by number.
     */
    @Expose
    @SerializedName("rank")
    private String rank;
    @Expose
    @SerializedName("score")
    private String score;

    @Expose
    @SerializedName("product")
    private com.renlavel.lottedutyfree.search.result.data.Product product;

    public com.renlavel.lottedutyfree.search.result.data.Product getProduct() {
        return this.product;
    }

    public String getRank() {
        return this.rank;
    }

    public String getScore() {
        return this.score;
    }

    public void setProduct(com.renlavel.lottedutyfree.search.result.data.Product product) {
        this.product = product;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScore(String score) {
        this.score = score;
    }

}

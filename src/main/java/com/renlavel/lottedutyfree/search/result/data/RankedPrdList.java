/*
 * Maps one ranked product entry from JSON: a nested Product plus rank and score, all read as sent
 * and null when their key is absent.
 */
package com.renlavel.lottedutyfree.search.result.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankedPrdList {
    @SerializedName("product")
    @Expose
    private Product product;
    /**
     * rank and score are Strings, so numeric order needs parsing first; compared as text, "10"
     * comes before "9".
     */
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("score")
    @Expose
    private String score;

    public Product getProduct() {
        return product;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }


    public void setProduct(Product product) {
        this.product = product;
    }


    public void setRank(String rank) {
        this.rank = rank;
    }


    public void setScore(String score) {
        this.score = score;
    }


}

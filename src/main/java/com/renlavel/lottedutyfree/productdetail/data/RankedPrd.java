/*
 * Gson-mapped entry pairing a Product with rank and score strings, plus an unannotated rankLevel
 * that starts at 1.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankedPrd {

    public int rankLevel = 1;

    @SerializedName("rank")
    @Expose
    public String rank;
    @SerializedName("product")
    @Expose
    public Product product;
    @SerializedName("score")
    @Expose
    public String score;

}

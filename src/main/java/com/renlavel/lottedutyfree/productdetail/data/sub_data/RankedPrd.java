/*
 * Gson-mapped holder that pairs a product with its rank and score, both kept as strings from the
 * JSON keys "rank" and "score".
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankedPrd {
    @Expose
    @SerializedName("rank")
    public String rank;

    @Expose
    @SerializedName("score")
    public String score;

    @Expose
    @SerializedName("product")
    public Product product;

    /**
     * Carries no JSON annotations, so no JSON key is bound to it, and it starts at 1.
     */
    public int rankLevel = 1;
}

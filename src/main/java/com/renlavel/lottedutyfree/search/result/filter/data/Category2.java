/*
 * Holds the second level of category filter entries from the JSON keys CDepth2, CateCount2 and
 * TotalCateCount2, keeping the counts as strings. Unlike Category, it has only getters and setters
 * and no selection helpers.
 */
package com.renlavel.lottedutyfree.search.result.filter.data;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category2 {
    @Expose
    @SerializedName("CDepth2")
    private List<Depth> depth2 = null;
    @Expose
    @SerializedName("CateCount2")
    private String cateCount2;
    @Expose
    @SerializedName("TotalCateCount2")
    private String totalCateCount2;

    public List<Depth> getCDepth2() {
        return depth2;
    }

    public String getCateCount2() {
        return cateCount2;
    }

    public String getTotalCateCount2() {
        return totalCateCount2;
    }

    public void setCDepth2(List<Depth> depth2) {
        this.depth2 = depth2;
    }

    public void setCateCount2(String cateCount2) {
        this.cateCount2 = cateCount2;
    }

    public void setTotalCateCount2(String totalCateCount2) {
        this.totalCateCount2 = totalCateCount2;
    }
}

/*
 * Gson model for the first category filter level: two count strings and the Depth list from
 * CDepth1, each filled only from its SerializedName key.
 */
package com.renlavel.lottedutyfree.search.resultmodel.filter;

import com.renlavel.lottedutyfree.search.result.filter.data.Depth;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 카테고리 정보
 */

public class Category {
    @SerializedName("CateCount1")
    @Expose
    private String cateCount1;
    @SerializedName("TotalCateCount1")
    @Expose
    private String totalCateCount1;
    @SerializedName("CDepth1")
    @Expose
    private List<Depth> depth1 = null;

    public String getCateCount1() {
        return cateCount1;
    }

    public void setCateCount1(String cateCount1) {
        this.cateCount1 = cateCount1;
    }

    public String getTotalCateCount1() {
        return totalCateCount1;
    }

    public void setTotalCateCount1(String totalCateCount1) {
        this.totalCateCount1 = totalCateCount1;
    }

    public List<Depth> getCDepth1() {
        return depth1;
    }

    public void setCDepth1(List<Depth> depth1) {
        this.depth1 = depth1;
    }

}

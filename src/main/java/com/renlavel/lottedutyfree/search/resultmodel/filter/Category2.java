/*
 * Same layout as Category one level down: counts from CateCount2 and TotalCateCount2, Depth list
 * from CDepth2.
 */
package com.renlavel.lottedutyfree.search.resultmodel.filter;

import com.renlavel.lottedutyfree.search.result.filter.data.Depth;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category2 {
    @SerializedName("CateCount2")
    @Expose
    private String cateCount2;
    @SerializedName("TotalCateCount2")
    @Expose
    private String totalCateCount2;
    @SerializedName("CDepth2")
    @Expose
    private List<Depth> depth2 = null;

    public String getCateCount2() {
        return cateCount2;
    }

    public void setCateCount2(String cateCount2) {
        this.cateCount2 = cateCount2;
    }

    public String getTotalCateCount2() {
        return totalCateCount2;
    }

    public void setTotalCateCount2(String totalCateCount2) {
        this.totalCateCount2 = totalCateCount2;
    }

    public List<Depth> getCDepth2() {
        return depth2;
    }

    public void setCDepth2(List<Depth> depth2) {
        this.depth2 = depth2;
    }

}

/*
 * Holds the third level of category filter entries from the JSON keys CDepth3, CateCount3 and
 * TotalCateCount3, keeping the counts as strings. Like Category2, it has only getters and setters
 * and no selection helpers.
 */
package com.renlavel.lottedutyfree.search.result.filter.data;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category3 {

    @Expose
    @SerializedName("CDepth3")
    private List<Depth> depth3 = null;
    @Expose
    @SerializedName("CateCount3")
    private String cateCount3;
    @Expose
    @SerializedName("TotalCateCount3")
    private String totalCateCount3;

    public List<Depth> getCDepth3() {
        return depth3;
    }

    public String getCateCount3() {
        return cateCount3;
    }

    public String getTotalCateCount3() {
        return totalCateCount3;
    }

    public void setCDepth3(List<Depth> depth3) {
        this.depth3 = depth3;
    }

    public void setCateCount3(String cateCount3) {
        this.cateCount3 = cateCount3;
    }

    public void setTotalCateCount3(String totalCateCount3) {
        this.totalCateCount3 = totalCateCount3;
    }
}

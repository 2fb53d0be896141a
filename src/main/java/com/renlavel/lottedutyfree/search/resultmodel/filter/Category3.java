/*
 * Third category level, shaped like Category and Category2 but reading CateCount3, TotalCateCount3
 * and CDepth3.
 */
package com.renlavel.lottedutyfree.search.resultmodel.filter;

import com.renlavel.lottedutyfree.search.result.filter.data.Depth;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category3 {

    @SerializedName("CateCount3")
    @Expose
    private String cateCount3;
    @SerializedName("TotalCateCount3")
    @Expose
    private String totalCateCount3;
    @SerializedName("CDepth3")
    @Expose
    private List<Depth> depth3 = null;

    public String getCateCount3() {
        return cateCount3;
    }

    public void setCateCount3(String cateCount3) {
        this.cateCount3 = cateCount3;
    }

    public String getTotalCateCount3() {
        return totalCateCount3;
    }

    public void setTotalCateCount3(String totalCateCount3) {
        this.totalCateCount3 = totalCateCount3;
    }

    public List<Depth> getCDepth3() {
        return depth3;
    }

    public void setCDepth3(List<Depth> depth3) {
        this.depth3 = depth3;
    }
}

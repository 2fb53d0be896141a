/*
 * Gson model pairing a count string from BrandGLBLCount with the Depth list under BGDepth1.
 */
package com.renlavel.lottedutyfree.search.resultmodel.filter;

import com.renlavel.lottedutyfree.search.result.filter.data.Depth;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 브랜드 해외 유형 갯수
 */

public class BrandGLBL {

    @SerializedName("BrandGLBLCount")
    @Expose
    private String brandGlblCount;
    @SerializedName("BGDepth1")
    @Expose
    private List<Depth> bgDepth = null;

    public String getBrandGlblCount() {
        return brandGlblCount;
    }

    public void setBrandGlblCount(String brandGlblCount) {
        this.brandGlblCount = brandGlblCount;
    }

    public List<Depth> getBgDepth() {
        return bgDepth;
    }

    public void setBgDepth(List<Depth> bgDepth) {
        this.bgDepth = bgDepth;
    }

}

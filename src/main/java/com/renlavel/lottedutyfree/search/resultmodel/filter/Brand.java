/*
 * Gson model for one brand filter group: a count kept as the raw JSON string plus the Depth list
 * read from BDepth1.
 */
package com.renlavel.lottedutyfree.search.resultmodel.filter;

import com.renlavel.lottedutyfree.search.result.filter.data.Depth;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Brand {

    @SerializedName("BrandCount1")
    @Expose
    private String brandCount1;
    @SerializedName("BDepth1")
    @Expose
    private List<Depth> bDepth1 = null;

    public String getBrandCount1() {
        return brandCount1;
    }

    public void setBrandCount1(String brandCount1) {
        this.brandCount1 = brandCount1;
    }

    public List<Depth> getBDepth1() {
        return bDepth1;
    }

    public void setBDepth1(List<Depth> bDepth1) {
        this.bDepth1 = bDepth1;
    }
}

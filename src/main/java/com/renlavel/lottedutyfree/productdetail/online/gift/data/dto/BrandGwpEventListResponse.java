/*
 * Gson-mapped response bundling popular products, a PrdDtlBtm block and a list of gift events.
 * Unlike the gift event's own list getters, getBrandGwpEventList returns the field as
 * deserialized.
 */
package com.renlavel.lottedutyfree.productdetail.online.gift.data.dto;

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispPlrtyPrdList;
import com.renlavel.lottedutyfree.productdetail.online.data.dto.PrdDtlBtm;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandGwpEventListResponse {

    /* 인기상품 */
    @Expose
    @SerializedName(value = "rankedPrdList")
    public ArrayList<DispPlrtyPrdList> rankedPrdList = null;

    @Expose
    @SerializedName(value = "prdDtlBtm")
    public PrdDtlBtm prdDtlBtm;

    @Expose
    @SerializedName(value = "brandGwpEventList")
    private List<BrandGwpEventList> brandGwpEventList = null;

    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    public List<BrandGwpEventList> getBrandGwpEventList() {
        return brandGwpEventList;
    }

    public void setBrandGwpEventList(List<BrandGwpEventList> brandGwpEventList) {
        this.brandGwpEventList = brandGwpEventList;
    }

}

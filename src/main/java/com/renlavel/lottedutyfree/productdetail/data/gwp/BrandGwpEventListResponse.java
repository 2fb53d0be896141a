/*
 * Top-level response that Gson fills with a prdDtlBtm section, a list of event entries and a
 * ranked product list. The event elements are the BrandGwpEventList imported from the gift dto
 * package, not the same-named class in this package.
 */
package com.renlavel.lottedutyfree.productdetail.data.gwp;

import com.renlavel.lottedutyfree.common.data.sub_data.DispPlrtyPrdList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlBtm;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.online.gift.data.dto.BrandGwpEventList;

public class BrandGwpEventListResponse {

    @SerializedName(value = "prdDtlBtm")
    @Expose
    public PrdDtlBtm prdDtlBtm;

    @SerializedName(value = "brandGwpEventList")
    @Expose
    private List<BrandGwpEventList> brandGwpEventList = null;
    @SerializedName(value = "rankedPrdList")
    @Expose
    public ArrayList<DispPlrtyPrdList> rankedPrdList = null;

    /**
     * Returns the field unchanged, so it is null when the key is absent.
     */
    public List<BrandGwpEventList> getBrandGwpEventList() {
        return brandGwpEventList;
    }

    public void setBrandGwpEventList(List<BrandGwpEventList> brandGwpEventList) {
        this.brandGwpEventList = brandGwpEventList;
    }

}

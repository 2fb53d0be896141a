/*
 * Extends ProductDetail with the promotion block, two guidance HTML holders and a list of brand
 * gift events, all filled by Gson; PrdDtlPromInfo copies its fields into a common shape.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.online.gift.data.dto.BrandGwpEventList;

import java.util.List;

public class PrdDetailNative extends ProductDetail {

    /**
     * Private with a getter and setter, unlike the public fields; null when the key is absent from
     * the JSON.
     */
    @SerializedName("brandGwpEventList")
    @Expose
    private List<BrandGwpEventList> brandGwpEventList = null;

    @SerializedName("prdDtlProm")
    @Expose
    public PrdDtlProm prdDtlProm;

    @SerializedName("prdInfoUseGdnc6")
    @Expose
    public PrdInfoUseGdnc prdInfoUseGdnc6;

    @SerializedName("prdInfoUseGdnc7")
    @Expose
    public PrdInfoUseGdnc prdInfoUseGdnc7;

    public List<BrandGwpEventList> getBrandGwpEventList() {
        return brandGwpEventList;
    }

    public void setBrandGwpEventList(List<BrandGwpEventList> brandGwpEventList) {
        this.brandGwpEventList = brandGwpEventList;
    }

}

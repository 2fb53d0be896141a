/*
 * Gson model holding one string from the JSON key mblPrddtlImgYn, which callers can read through
 * the getter but not set.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdDtlBtm {
    @SerializedName("mblPrddtlImgYn")
    @Expose
    private String mblPrddtlImgYn;

    public String getMblPrddtlImgYn() {
        return mblPrddtlImgYn;
    }
}

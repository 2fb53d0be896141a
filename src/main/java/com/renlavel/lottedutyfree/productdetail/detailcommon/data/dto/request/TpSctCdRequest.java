/*
 * Request body with a single prdNo string, set through the constructor and serialised under the
 * key prdNo.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TpSctCdRequest {

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    public TpSctCdRequest(String prdNo) {
        this.prdNo = prdNo;
    }
}

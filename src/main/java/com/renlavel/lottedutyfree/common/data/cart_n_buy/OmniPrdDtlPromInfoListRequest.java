/*
 * Gson request body for product promotion details: product number, branch number, a section code
 * and a list of option entries.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import com.renlavel.lottedutyfree.common.data.sub_data.PcsPrdDtlPromInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OmniPrdDtlPromInfoListRequest {
    /**
     * Defaults to an empty string, so it is sent even when it is never assigned.
     */
    @Expose
    @SerializedName("prdNo")
    public String prdNo = "";

    @Expose
    @SerializedName("erpBrchNo")
    public String erpBrchNo= "";


    /**
     * Has no default; Gson omits it while it is null.
     */
    @Expose
    @SerializedName("ifwSctCd")
    public String ifwSctCd;


    @Expose
    @SerializedName("prdOptList")
    public List<PcsPrdDtlPromInfo> prdOptList;
}

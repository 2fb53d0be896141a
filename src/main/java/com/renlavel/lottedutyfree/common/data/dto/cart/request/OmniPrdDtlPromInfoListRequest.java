/*
 * Gson request body naming a product and its options. With Gson's default settings null fields are
 * left out, so an unset ifwSctCd is omitted while erpBrchNo and prdNo go out as empty strings.
 */
package com.renlavel.lottedutyfree.common.data.dto.cart.request;

import com.renlavel.lottedutyfree.common.data.dto.PcsPrdDtlPromInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OmniPrdDtlPromInfoListRequest {
    @Expose
    @SerializedName("ifwSctCd")
    public String ifwSctCd;

    @Expose
    @SerializedName("erpBrchNo")
    public String erpBrchNo = "";

    @Expose
    @SerializedName("prdNo")
    public String prdNo = "";

    @Expose
    @SerializedName("prdOptList")
    public List<PcsPrdDtlPromInfo> prdOptList;
}

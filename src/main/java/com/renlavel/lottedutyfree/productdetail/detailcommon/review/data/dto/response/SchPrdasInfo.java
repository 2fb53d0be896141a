/*
 * Gson-mapped block of review search conditions nested in ReviewResponse.schPrdasInfo: country,
 * language and device codes, product numbers, type and sort codes, plus a PagingInfo. All codes
 * stay raw strings, with no parsing or checks.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchPrdasInfo {

    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;

    @Expose
    @SerializedName("dvcCd")
    public String dvcCd;

    @Expose
    @SerializedName("erpPrdNo")
    public String erpPrdNo;

    @Expose
    @SerializedName("langCd")
    public String langCd;

    /**
     * Uses the fully qualified PagingInfo from the common package, so it cannot clash with any
     * other PagingInfo imported elsewhere.
     */
    @Expose
    @SerializedName("pagingInfo")
    public com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo pagingInfo;

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;

    @Expose
    @SerializedName("prdasSctCd")
    public String prdasSctCd;

    @Expose
    @SerializedName("sortSeqTp")
    public String sortSeqTp;

}

/*
 * Gson mapping that groups count and flag strings, an int prdChocOptCnt, a PrdasQryCond and a
 * PrdOptInfoList1. Because this class sits in the review package, that field is
 * review.PrdOptInfoList1, which has no getOptionTypeList. prdasAvgScr and prdasCnt are strings
 * that callers must parse.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewHeaderResponse {
    @Expose
    @SerializedName("orgPrdasCont")
    public String orgPrdasCont;
    @Expose
    @SerializedName("prdChocOptCnt")
    public int prdChocOptCnt;
    @Expose
    @SerializedName("prdOptInfoList1")
    public PrdOptInfoList1 prdOptInfoList1;
    @Expose
    @SerializedName("prdOptYnChk")
    public String prdOptYnChk;
    @Expose
    @SerializedName("prdTpSctCdChk")
    public String prdTpSctCdChk;
    @Expose
    @SerializedName("prdasAvgScr")
    public String prdasAvgScr;
    @Expose
    @SerializedName("prdasCnt")
    public String prdasCnt;
    @Expose
    @SerializedName("prdasQryCond")
    public PrdasQryCond prdasQryCond;
    @Expose
    @SerializedName("tranPrdasIncYn")
    public String tranPrdasIncYn;
    @Expose
    @SerializedName("dvcCd")
    public String dvcCd;
}

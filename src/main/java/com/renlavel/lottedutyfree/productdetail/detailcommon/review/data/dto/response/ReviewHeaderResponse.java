/*
 * Header data for the review section: the review count and average score as strings, the query
 * condition, the device code, the option list response with its count, and several flag strings,
 * all mapped by Gson.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.data.review.PrdOptInfoList1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewHeaderResponse {
    /** 리뷰수 */
    @Expose
    @SerializedName("prdasCnt")
    public String prdasCnt;
    /** 달성만족도 */
    @Expose
    @SerializedName("prdasAvgScr")
    public String prdasAvgScr;
    /** 리뷰건수쿼리조건 */
    @Expose
    @SerializedName("prdasQryCond")
    public PrdasQryCond prdasQryCond;
    @Expose
    @SerializedName("dvcCd")
    public String dvcCd;
    /**
     * This type is the PrdOptInfoList1 imported from the productdetail.data.review package, not
     * the class of that name in this package.
     */
    @Expose
    @SerializedName("prdOptInfoList1")
    public PrdOptInfoList1 prdOptInfoList1;
    @Expose
    @SerializedName("prdChocOptCnt")
    public int prdChocOptCnt;
    @Expose
    @SerializedName("orgPrdasCont")
    public String orgPrdasCont;
    @Expose
    @SerializedName("prdTpSctCdChk")
    public String prdTpSctCdChk;
    @Expose
    @SerializedName("prdOptYnChk")
    public String prdOptYnChk;
    @Expose
    @SerializedName("tranPrdasIncYn")
    public String tranPrdasIncYn;
}

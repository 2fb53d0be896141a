/*
 * Gson-mapped record of eight strings and a PagingInfo. Every field is null when its key is
 * absent.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PagingInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdasQryCondResDTO {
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
     * The fully qualified type picks common.data.sub_data.PagingInfo, not the detailcommon
     * PagingInfo that the bare name means in this file.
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

/*
 * Review query condition as returned in a response: country, language and device codes, product
 * identifiers, review kind, sort order and a shared paging block, each mapped from the JSON key in
 * its @SerializedName.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdasQryCondResDTO {
    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;
    @Expose
    @SerializedName("langCd")
    public String langCd;
    @Expose
    @SerializedName("dvcCd")
    public String dvcCd;
    @Expose
    @SerializedName("prdNo")
    public String prdNo;
    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;
    @Expose
    @SerializedName("erpPrdNo")
    public String erpPrdNo;
    @Expose
    @SerializedName("prdasSctCd")
    public String prdasSctCd;

    @Expose
    @SerializedName("sortSeqTp")
    public String sortSeqTp;
    /**
     * Fully qualified so that it uses the common PagingInfo type.
     */
    @Expose
    @SerializedName("pagingInfo")
    public com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo pagingInfo;
}

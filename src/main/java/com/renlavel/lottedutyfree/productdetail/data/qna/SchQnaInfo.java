/*
 * Gson-mapped block of five strings and a PagingInfo from common.data.sub_data, carried by
 * QnaResponse as schQnaInfo. Each field is null when its key is absent, and no method here reads
 * them.
 */
package com.renlavel.lottedutyfree.productdetail.data.qna;

import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchQnaInfo {
    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;
    @Expose
    @SerializedName("langCd")
    public String langCd;
    @Expose
    @SerializedName("pagingInfo")
    public PagingInfo pagingInfo;
    @Expose
    @SerializedName("prdInqTpCd")
    public String prdInqTpCd;
    @Expose
    @SerializedName("prdNo")
    public String prdNo;
    @Expose
    @SerializedName("sortSeqSct")
    public String sortSeqSct;
}

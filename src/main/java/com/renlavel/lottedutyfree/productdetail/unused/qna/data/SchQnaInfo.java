/*
 * Deprecated Gson model of the search conditions in a Q&A list response. It holds five strings
 * bound by SerializedName plus a nested PagingInfo from the common data package.
 */
package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Deprecated
public class SchQnaInfo {

    @Expose
    @SerializedName("prdInqTpCd")
    public String prdInqTpCd;
    @Expose
    @SerializedName("prdNo")
    public String prdNo;
    @Expose
    @SerializedName("langCd")
    public String langCd;
    /**
     * The sort choice is kept as the raw string, and nothing here checks which values are allowed.
     */
    @Expose
    @SerializedName("sortSeqSct")
    public String sortSeqSct;
    @Expose
    @SerializedName("pagingInfo")
    public PagingInfo pagingInfo;
    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;

}

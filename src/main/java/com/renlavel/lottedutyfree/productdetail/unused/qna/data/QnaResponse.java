/*
 * Deprecated Gson model for a Q&A list response: search conditions, total count, the inquiry list
 * and paging info.
 */
package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Deprecated
public class QnaResponse {

    @Expose
    @SerializedName("schQnaInfo")
    public SchQnaInfo schQnaInfo;
    @Expose
    @SerializedName("prdChocOptCnt")
    public String prdChocOptCnt;
    /**
     * This is an int, so a missing key gives 0. Note that prdChocOptCnt is a String here, while
     * QnaHeaderResponse declares it as an int.
     */
    @Expose
    @SerializedName("prdQnaTotCnt")
    public int prdQnaTotCnt;
    @Expose
    @SerializedName("prdQnaList")
    public List<PrdQna> prdQnaList = null;
    @Expose
    @SerializedName("qnaPagingInfo")
    public QnaPagingInfo qnaPagingInfo;

}

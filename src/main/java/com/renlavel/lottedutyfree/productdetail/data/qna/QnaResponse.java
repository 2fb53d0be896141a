/*
 * Gson mapping for a list response: PrdQna entries, a total count, a QnaPagingInfo and a
 * SchQnaInfo. prdChocOptCnt is a String here but an int in QnaHeaderResponse, and prdQnaTotCnt
 * reads 0 when absent.
 */
package com.renlavel.lottedutyfree.productdetail.data.qna;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QnaResponse {
    @Expose
    @SerializedName("prdChocOptCnt")
    public String prdChocOptCnt;
    @Expose
    @SerializedName("prdQnaList")
    public List<PrdQna> prdQnaList = null;
    @Expose
    @SerializedName("prdQnaTotCnt")
    public int prdQnaTotCnt;
    @Expose
    @SerializedName("qnaPagingInfo")
    public QnaPagingInfo qnaPagingInfo;
    @Expose
    @SerializedName("schQnaInfo")
    public SchQnaInfo schQnaInfo;
}

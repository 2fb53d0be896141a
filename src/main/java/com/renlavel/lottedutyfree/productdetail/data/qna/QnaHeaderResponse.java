/*
 * Top-level Gson mapping that groups an int count, a qna.PrdOptInfoList1 (the variant with
 * getOptionTypeList), a list of PrdInqTpList rows and several string keys.
 */
package com.renlavel.lottedutyfree.productdetail.data.qna;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QnaHeaderResponse {
    /**
     * Typed Object, so Gson stores whatever JSON type arrives: a String for text, a Double for a
     * number, a map for an object.
     */
    @Expose
    @SerializedName("prdOptNo")
    public Object prdOptNo;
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
    @SerializedName("prdInqTpList")
    public List<PrdInqTpList> prdInqTpList = null;
    @Expose
    @SerializedName("prdNo")
    public String prdNo;
}

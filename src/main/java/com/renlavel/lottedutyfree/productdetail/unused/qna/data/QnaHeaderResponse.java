/*
 * Deprecated Gson model for a product's Q&A header data: codes, an option count, inquiry types and
 * the option list object.
 */
package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.data.qna.PrdInqTpList;

@Deprecated
public class QnaHeaderResponse {

    @Expose
    @SerializedName("prdNo")
    public String prdNo;
    @Expose
    @SerializedName("prdOptYnChk")
    public String prdOptYnChk;
    /**
     * This is declared as Object, so Gson fills it with whatever JSON type arrives, such as a
     * String, Double, map or list.
     */
    @Expose
    @SerializedName("prdOptNo")
    public Object prdOptNo;
    @Expose
    @SerializedName("prdTpSctCdChk")
    public String prdTpSctCdChk;
    /**
     * This is a primitive int, so a missing key leaves it at 0.
     */
    @Expose
    @SerializedName("prdChocOptCnt")
    public int prdChocOptCnt;
    /**
     * The element type is the PrdInqTpList imported from productdetail.data.qna, not the one in
     * this package.
     */
    @Expose
    @SerializedName("prdInqTpList")
    public List<PrdInqTpList> prdInqTpList = null;
    @Expose
    @SerializedName("prdOptInfoList1")
    public PrdOptInfoList1 prdOptInfoList1;

}

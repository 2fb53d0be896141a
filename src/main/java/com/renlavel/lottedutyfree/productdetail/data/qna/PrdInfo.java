/*
 * Holds Gson-mapped fields for one record: eight strings and a PrdImg list, each bound by
 * @SerializedName to the JSON key of the same name. It repeats the fields of review.PrdSimpleInfo
 * and adds brndNo, but it is not Serializable and has no isPrdOptYn helper, so callers compare
 * prdOptYn themselves.
 */
package com.renlavel.lottedutyfree.productdetail.data.qna;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdImg;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdInfo {
    @Expose
    @SerializedName("brndNm")
    public String brndNm;
    @Expose
    @SerializedName("brndNmGlbl")
    public String brndNmGlbl;
    @SerializedName("brndNo")
    @Expose
    public String brndNo;
    @Expose
    @SerializedName("prdNm")
    public String prdNm;
    @Expose
    @SerializedName("prdNo")
    public String prdNo;
    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;
    @Expose
    @SerializedName("prdOptYn")
    public String prdOptYn;
    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;
    /**
     * Stays null, not an empty list, when the JSON has no prdImgList key, so check for null before
     * iterating.
     */
    @Expose
    @SerializedName("prdImgList")
    public List<PrdImg> prdImgList = null;
}

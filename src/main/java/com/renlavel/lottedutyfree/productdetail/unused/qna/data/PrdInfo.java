/*
 * Deprecated Gson model for the product summary of a Q&A entry: brand fields, product name and
 * number, option fields and a list of product images. Every field is bound by SerializedName to
 * the JSON key of the same name. Expose only takes effect when Gson is built to exclude fields
 * without it.
 */
package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdImg;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Deprecated
public class PrdInfo {

    @Expose
    @SerializedName("brndNm")
    public String brndNm;
    @Expose
    @SerializedName("brndNmGlbl")
    public String brndNmGlbl;
    @Expose
    @SerializedName("brndNo")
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
     * This stays null when the JSON has no prdImgList key, so callers must check it before they
     * iterate.
     */
    @Expose
    @SerializedName("prdImgList")
    public List<PrdImg> prdImgList = null;

}

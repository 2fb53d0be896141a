/*
 * Gson-mapped, Serializable record of seven strings and a PrdImg list. Java serialization of an
 * instance also writes the list, so its PrdImg elements must be Serializable as well.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdImg;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdSimpleInfo implements Serializable {
    @Expose
    @SerializedName("brndNm")
    public String brndNm;
    @Expose
    @SerializedName("brndNmGlbl")
    public String brndNmGlbl;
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
    @Expose
    @SerializedName("prdImgList")
    public List<PrdImg> prdImgList = null;

    public boolean isPrdOptYn() {
        // Accepts "Y" or "y"; null, "N" or any other value gives false.
        return "Y".equalsIgnoreCase(this.prdOptYn);
    }
}

/*
 * Holds one option item of a product as Gson maps it from JSON, with every server value kept as a
 * String, plus one client-side flag that callers set after parsing.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdChocOptItem {

    @SerializedName("addInptVal")
    @Expose
    public String addInptVal;

    @SerializedName("clrcpImgFilePathNm")
    @Expose
    public String clrcpImgFilePathNm;

    @SerializedName("clrcpImgNm")
    @Expose
    public String clrcpImgNm;

    /**
     * Quantity limits and stock arrive as Strings, not numbers, so callers must parse them and
     * handle null or non-numeric text themselves.
     */
    @SerializedName("dprtDdStdMaxOrdQty")
    @Expose
    public String dprtDdStdMaxOrdQty;

    @SerializedName("minBuyQty")
    @Expose
    public String minBuyQty;

    @SerializedName("nondlvStdMaxOrdQty")
    @Expose
    public String nondlvStdMaxOrdQty;

    @SerializedName("ordDdStdMaxOrdQty")
    @Expose
    public String ordDdStdMaxOrdQty;

    @SerializedName("prdChocOptNm")
    @Expose
    public String prdChocOptNm;

    @SerializedName("prdImgFilePathNm")
    @Expose
    public String prdImgFilePathNm;

    @SerializedName("prdImgNm")
    @Expose
    public String prdImgNm;

    @SerializedName("prdImgUseYn")
    @Expose
    public String prdImgUseYn;

    @SerializedName("prdNo")
    @Expose
    public String prdNo;

    @SerializedName("prdOptGrpCd")
    @Expose
    public String prdOptGrpCd;

    @SerializedName("prdOptItemCd")
    @Expose
    public String prdOptItemCd;

    @SerializedName("prdOptNo")
    @Expose
    public String prdOptNo;

    @SerializedName("prdOptVal")
    @Expose
    public String prdOptVal;

    @SerializedName("soYn")
    @Expose
    public String soYn;

    @SerializedName("stockQty")
    @Expose
    public String stockQty;

    private boolean isAllOption = false;

    public void setIsAllOption(boolean isAllOption) {
        this.isAllOption = isAllOption;
    }

    public boolean isAllOption() {
        return this.isAllOption;
    }
}

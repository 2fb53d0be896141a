/*
 * Gson maps one product entry onto these fields, and ProductDtl.addPrdList holds a list of them.
 * Every field is a String except the BigDecimal score, the sub_data PrdImg list and the CmpsPrdOpt
 * list. getMastCmpsPrdOpt picks from cmpsPrdOpt the entry whose prdOptNo matches mastPrdOptNo.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdImg;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.CmpsPrdOpt;

public class WithPrd {

    @SerializedName("adltPrdYn")
    @Expose
    public String adltPrdYn;
    /**
     * Unlike its siblings this is a BigDecimal, so the response value must be numeric for Gson to
     * parse it.
     */
    @SerializedName("avgSrc")
    @Expose
    public BigDecimal avgSrc;
    @SerializedName("brndNm")
    @Expose
    public String brndNm;
    @SerializedName("brndNmGlbl")
    @Expose
    public String brndNmGlbl;
    @SerializedName("brndNo")
    @Expose
    public String brndNo;
    @SerializedName("cmpsPrdNm")
    @Expose
    public String cmpsPrdNm;
    @SerializedName("cmpsPrdNo")
    @Expose
    public String cmpsPrdNo;
    @SerializedName("erpPkgExclsvYn")
    @Expose
    public String erpPkgExclsvYn;
    @SerializedName("lrwdUseYn")
    @Expose
    public String lrwdUseYn;
    @SerializedName("mastPrdOptNo")
    @Expose
    public String mastPrdOptNo;
    @SerializedName("minBuyQty")
    @Expose
    public String minBuyQty;
    @SerializedName("nrmCatNo")
    @Expose
    public String nrmCatNo;
    @SerializedName("prdOptGrpNm2")
    @Expose
    public String prdOptGrpNm2;
    @SerializedName("prdOptTpSctCd1")
    @Expose
    public String prdOptTpSctCd1;
    @SerializedName("prdOptTpSctCd2")
    @Expose
    public String prdOptTpSctCd2;
    @SerializedName("prdOptYn")
    @Expose
    public String prdOptYn;
    @SerializedName("rwhsgNtcYn")
    @Expose
    public String rwhsgNtcYn;
    @SerializedName("prdImgList")
    @Expose
    public List<PrdImg> prdImgList = null;
    @SerializedName("cmpsPrdOpt")
    @Expose
    public List<CmpsPrdOpt> cmpsPrdOpt = null;

    /**
     * Scans cmpsPrdOpt in list order and returns the first entry whose prdOptNo equals
     * mastPrdOptNo, or null if none does. For example, with mastPrdOptNo "B" and entries "A", "B",
     * "B", it returns the first "B". cmpsPrdOpt must be non-null, and mastPrdOptNo must be
     * non-null whenever the list has entries, because the loop dereferences both. An entry with a
     * null prdOptNo simply fails to match.
     */
    public @Nullable
    CmpsPrdOpt getMastCmpsPrdOpt() {
        for (CmpsPrdOpt opt : cmpsPrdOpt)
            if (mastPrdOptNo.equals(opt.prdOptNo))
                return opt;

        return null;
    }

}

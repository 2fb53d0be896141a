/*
 * Holds one companion product from JSON, with its images, brand, price and its list of option
 * entries. The two getMastCmpsPrdOpt lookups scan cmpsPrdOpt for the entry whose prdOptNo matches,
 * either the stored mastPrdOptNo or a number the caller supplies.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithPrd {
    @Expose
    @SerializedName("cmpsPrdNo")
    public String cmpsPrdNo;

    @Expose
    @SerializedName("prdImgList")
    public List<PrdImg> prdImgList = null;

    @Expose
    @SerializedName("cmpsPrdNm")
    public String cmpsPrdNm;

    @Expose
    @SerializedName("brndNo")
    public String brndNo;

    @Expose
    @SerializedName("brndNm")
    public String brndNm;

    @Expose
    @SerializedName("brndNmGlbl")
    public String brndNmGlbl;

    @Expose
    @SerializedName("erpPkgExclsvYn")
    public String erpPkgExclsvYn;

    @Expose
    @SerializedName("mastPrdOptNo")
    public String mastPrdOptNo;

    @Expose
    @SerializedName("cmpsPrdOpt")
    public List<CmpsPrdOpt> cmpsPrdOpt = null;

    @Expose
    @SerializedName("saleUntPrc")
    public BigDecimal saleUntPrc;

    @Expose
    @SerializedName("aclPrdYn")
    public String aclPrdYn;

    @Expose
    @SerializedName("rwhsgNtcYn")
    public String rwhsgNtcYn;

    @Expose
    @SerializedName("soYn")
    public String soYn;

    @Expose
    @SerializedName("lrwdUseYn")
    public String lrwdUseYn;

    @Expose
    @SerializedName("minBuyQty")
    public String minBuyQty;

    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn;

    @Expose
    @SerializedName("avgSrc")
    public BigDecimal avgSrc;

    @Expose
    @SerializedName("prdOptYn")
    public String prdOptYn;

    @Expose
    @SerializedName("prdOptTpSctCd1")
    public String prdOptTpSctCd1;

    @Expose
    @SerializedName("prdOptTpSctCd2")
    public String prdOptTpSctCd2;

    @Expose
    @SerializedName("prdOptGrpNm2")
    public String prdOptGrpNm2;

    @Expose
    @SerializedName("nrmCatNo")
    public String nrmCatNo;

    @Expose
    @SerializedName("dscntPrcExpWyCd")
    public String dscntPrcExpWyCd;

    /**
     * Scans in list order and returns the first entry matching mastPrdOptNo, so of duplicates only
     * the first is found. It returns null when nothing matches. A null cmpsPrdOpt or a null
     * mastPrdOptNo throws NullPointerException.
     */
    @Nullable
    public CmpsPrdOpt getMastCmpsPrdOpt() {
        for (CmpsPrdOpt cmpsPrdOpt1 : cmpsPrdOpt) {
            if (mastPrdOptNo.equals(cmpsPrdOpt1.prdOptNo)) {
                return cmpsPrdOpt1;
            }
        }
        return null;
    }

    /**
     * Same scan, but matches the caller's option number, so the argument must be non-null.
     */
    @Nullable
    public CmpsPrdOpt getMastCmpsPrdOpt(String neckTiePrdOptNo) {
        for (CmpsPrdOpt cmpsPrdOpt1 : cmpsPrdOpt) {
            if (neckTiePrdOptNo.equals(cmpsPrdOpt1.prdOptNo)) {
                return cmpsPrdOpt1;
            }
        }
        return null;
    }

    public String getCmpsPrdNm(){
        return cmpsPrdNm;
    }

    /**
     * A null aclPrdYn gives false, and "y" gives true.
     */
    public boolean isAclPrd() {
        return "Y".equalsIgnoreCase(aclPrdYn);
    }
}

/*
 * Gson model of one attached product with its option list, plus lookups that find an option by
 * number. The no-argument getMastCmpsPrdOpt searches for mastPrdOptNo, while the overload searches
 * for a number the caller passes. Both scan cmpsPrdOpt in list order.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.productdetail.online.data.dto.CmpsPrdOpt;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithPrd {
    @Expose
    @SerializedName("nrmCatNo")
    public String nrmCatNo;
    @Expose
    @SerializedName("cmpsPrdNo")
    public String cmpsPrdNo;
    @Expose
    @SerializedName("cmpsPrdNm")
    public String cmpsPrdNm;
    @Expose
    @SerializedName("soYn")
    public String soYn;
    @Expose
    @SerializedName("prdOptYn")
    public String prdOptYn;
    @Expose
    @SerializedName("mastPrdOptNo")
    public String mastPrdOptNo;
    @Expose
    @SerializedName("prdOptTpSctCd1")
    public String prdOptTpSctCd1;
    @Expose
    @SerializedName("prdOptTpSctCd2")
    public String prdOptTpSctCd2;
    /**
     * BigDecimal here, unlike the String prices in ProductDtl.
     */
    @Expose
    @SerializedName("saleUntPrc")
    public BigDecimal saleUntPrc;
    @Expose
    @SerializedName("minBuyQty")
    public String minBuyQty;
    @Expose
    @SerializedName("prdImgList")
    public List<PrdImg> prdImgList = null;
    /**
     * Defaults to null. Both lookups iterate it directly, so they throw NullPointerException when
     * the key is absent.
     */
    @Expose
    @SerializedName("cmpsPrdOpt")
    public List<CmpsPrdOpt> cmpsPrdOpt = null;
    @Expose
    @SerializedName("avgSrc")
    public BigDecimal avgSrc;
    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn;
    @Expose
    @SerializedName("rwhsgNtcYn")
    public String rwhsgNtcYn;
    @Expose
    @SerializedName("dscntPrcExpWyCd")
    public String dscntPrcExpWyCd;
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
    @SerializedName("prdOptGrpNm2")
    public String prdOptGrpNm2;
    @Expose
    @SerializedName("erpPkgExclsvYn")
    public String erpPkgExclsvYn;
    @Expose
    @SerializedName("lrwdUseYn")
    public String lrwdUseYn;
    @Expose
    @SerializedName("aclPrdYn")
    public String aclPrdYn;


    /**
     * Returns the first option whose prdOptNo equals mastPrdOptNo, or null when none does; later
     * duplicates are ignored. mastPrdOptNo must be non-null because equals is called on it, while
     * an option with a null prdOptNo simply fails to match. Example: options "A", "B" with master
     * "B" returns the second.
     */
    @Nullable
    public CmpsPrdOpt getMastCmpsPrdOpt() {
        for (CmpsPrdOpt cmpsPrdOpt : this.cmpsPrdOpt) {
            if (mastPrdOptNo.equals(cmpsPrdOpt.prdOptNo)) {
                return cmpsPrdOpt;
            }
        }
        return null;
    }

    /**
     * Same scan with currentOptNo in place of mastPrdOptNo, so currentOptNo must be non-null.
     */
    @Nullable
    public CmpsPrdOpt getMastCmpsPrdOpt(String currentOptNo) {
        for (CmpsPrdOpt cmpsPrdOpt : this.cmpsPrdOpt) {
            if (currentOptNo.equals(cmpsPrdOpt.prdOptNo)) {
                return cmpsPrdOpt;
            }
        }
        return null;
    }

    public String getCmpsPrdNm() {
        return cmpsPrdNm;
    }

    /**
     * True only for "Y" ignoring case; null gives false.
     */
    public boolean isAclPrd() {
        return "Y".equalsIgnoreCase(aclPrdYn);
    }
}

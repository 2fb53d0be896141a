package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.productdetail.online.data.dto.CmpsPrdOpt;

import java.math.BigDecimal;
import java.util.List;

import json.Expose;
import json.JsonKey;

/**
 * A product offered alongside the main one, with its composite options and own price code.
 */
public class WithPrd {
    @Expose
    @JsonKey("nrmCatNo")
    public String nrmCatNo;
    @Expose
    @JsonKey("cmpsPrdNo")
    public String cmpsPrdNo;
    @Expose
    @JsonKey("cmpsPrdNm")
    public String cmpsPrdNm;
    @Expose
    @JsonKey("soYn")
    public String soYn;
    @Expose
    @JsonKey("prdOptYn")
    public String prdOptYn;
    @Expose
    @JsonKey("mastPrdOptNo")
    public String mastPrdOptNo;
    @Expose
    @JsonKey("prdOptTpSctCd1")
    public String prdOptTpSctCd1;
    @Expose
    @JsonKey("prdOptTpSctCd2")
    public String prdOptTpSctCd2;
    /**
     * BigDecimal here, unlike the string saleUntPrc in ProductDtl.
     */
    @Expose
    @JsonKey("saleUntPrc")
    public BigDecimal saleUntPrc;
    @Expose
    @JsonKey("minBuyQty")
    public String minBuyQty;
    @Expose
    @JsonKey("prdImgList")
    public List<PrdImg> prdImgList = null;
    @Expose
    @JsonKey("cmpsPrdOpt")
    public List<CmpsPrdOpt> cmpsPrdOpt = null;
    @Expose
    @JsonKey("avgSrc")
    public BigDecimal avgSrc;
    @Expose
    @JsonKey("adltPrdYn")
    public String adltPrdYn;
    @Expose
    @JsonKey("rwhsgNtcYn")
    public String rwhsgNtcYn;
    @Expose
    @JsonKey("dscntPrcExpWyCd")
    public String dscntPrcExpWyCd;
    @Expose
    @JsonKey("brndNo")
    public String brndNo;
    @Expose
    @JsonKey("brndNm")
    public String brndNm;
    @Expose
    @JsonKey("brndNmGlbl")
    public String brndNmGlbl;
    @Expose
    @JsonKey("prdOptGrpNm2")
    public String prdOptGrpNm2;
    @Expose
    @JsonKey("erpPkgExclsvYn")
    public String erpPkgExclsvYn;
    @Expose
    @JsonKey("lrwdUseYn")
    public String lrwdUseYn;
    @Expose
    @JsonKey("aclPrdYn")
    public String aclPrdYn;


    /**
     * Returns the first option whose prdOptNo equals mastPrdOptNo, or null if none matches. A null
     * cmpsPrdOpt list (the default) or null mastPrdOptNo throws NullPointerException.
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
     * Despite the shared name, this matches currentOptNo, not mastPrdOptNo. currentOptNo must be
     * non-null. It returns the first match or null.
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
     * Only "Y" (case-insensitive) counts as true, and null gives false.
     */
    public boolean isAclPrd() {
        return "Y".equalsIgnoreCase(aclPrdYn);
    }
}

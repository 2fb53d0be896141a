package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

import q7.a_2;
import q7.c_2;

public class WithPrd {
    @a_2
    @c_2("cmpsPrdNo")
    public String cmpsPrdNo;

    @a_2
    @c_2("prdImgList")
    public List<PrdImg> prdImgList = null;

    @a_2
    @c_2("cmpsPrdNm")
    public String cmpsPrdNm;

    @a_2
    @c_2("brndNo")
    public String brndNo;

    @a_2
    @c_2("brndNm")
    public String brndNm;

    @a_2
    @c_2("brndNmGlbl")
    public String brndNmGlbl;

    @a_2
    @c_2("erpPkgExclsvYn")
    public String erpPkgExclsvYn;

    @a_2
    @c_2("mastPrdOptNo")
    public String mastPrdOptNo;

    @a_2
    @c_2("cmpsPrdOpt")
    public List<CmpsPrdOpt> cmpsPrdOpt = null;

    /**
     * BigDecimal here, unlike the String saleUntPrc in ProductDtl.
     */
    @a_2
    @c_2("saleUntPrc")
    public BigDecimal saleUntPrc;

    @a_2
    @c_2("aclPrdYn")
    public String aclPrdYn;

    @a_2
    @c_2("rwhsgNtcYn")
    public String rwhsgNtcYn;

    @a_2
    @c_2("soYn")
    public String soYn;

    @a_2
    @c_2("lrwdUseYn")
    public String lrwdUseYn;

    @a_2
    @c_2("minBuyQty")
    public String minBuyQty;

    @a_2
    @c_2("adltPrdYn")
    public String adltPrdYn;

    @a_2
    @c_2("avgSrc")
    public BigDecimal avgSrc;

    @a_2
    @c_2("prdOptYn")
    public String prdOptYn;

    @a_2
    @c_2("prdOptTpSctCd1")
    public String prdOptTpSctCd1;

    @a_2
    @c_2("prdOptTpSctCd2")
    public String prdOptTpSctCd2;

    @a_2
    @c_2("prdOptGrpNm2")
    public String prdOptGrpNm2;

    @a_2
    @c_2("nrmCatNo")
    public String nrmCatNo;

    @a_2
    @c_2("dscntPrcExpWyCd")
    public String dscntPrcExpWyCd;

    /**
     * Returns the first option whose prdOptNo equals mastPrdOptNo, or null when none matches. A
     * null cmpsPrdOpt throws. A null mastPrdOptNo throws once the list has an entry.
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
     * Same lookup, keyed by the given option number instead of mastPrdOptNo. A null argument
     * throws if the list is non-empty.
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
     * Only "Y" in any case is true; null gives false.
     */
    public boolean isAclPrd() {
        return "Y".equalsIgnoreCase(aclPrdYn);
    }
}

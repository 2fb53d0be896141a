package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import android.text.TextUtils;

import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * Product detail flags plus the nested prd, prdDtl and prdDtlProm objects. The "Yn" fields are
 * strings tested against "Y".
 */
public class PrdDetailInfoAjax {
    @a_2
    @c_2("liquidityYn")
    public String liquidityYn;

    @a_2
    @c_2("pdgoYn")
    public String pdgoYn;

    @a_2
    @c_2("pcsUseGdnc")
    public PcsUseGdnc pcsUseGdnc;

    @a_2
    @c_2("pkgBtnSoYn")
    public String pkgBtnSoYn;

    @a_2
    @c_2("optBtnSoYn")
    public String optBtnSoYn;

    @a_2
    @c_2("onOff")
    public String onOff;

    @a_2
    @c_2("minQty")
    public Integer minQty;

    @a_2
    @c_2("minBuyQty")
    public Integer minBuyQty;

    @a_2
    @c_2("adltPrdYn")
    public String adltPrdYn;

    @a_2
    @c_2("intrstYn")
    public String intrstYn;

    @a_2
    @c_2("qckPayInfo")
    public QckPayInfo qckPayInfo;

    @a_2
    @c_2("prdInfoUseGdnc274")
    public PrdInfoUseGdnc prdInfoUseGdnc274;

    @a_2
    @c_2("selOptNms")
    public String selOptNms;

    @a_2
    @c_2("selBrchNo")
    public String selBrchNo;

    @a_2
    @c_2("selBrchNm")
    public String selBrchNm;

    @a_2
    @c_2("pkgPrdList")
    public List<PkgPrdInfo> pkgPrdList;

    @a_2
    @c_2("addPrdList")
    public List<WithPrd> addPrdList = null;

    @a_2
    @c_2("prdDtlProm")
    public PrdDtlProm prdDtlProm;

    @a_2
    @c_2("prdDtl")
    public PrdDtl prdDtl;

    @a_2
    @c_2("prd")
    public Prd prd;

    @a_2
    @c_2("mbrNo")
    public String mbrNo; //회원번호

    /**
     * for detail share sns
     */
    @a_2
    @c_2("sns_title")

    public String snsTitle;
    @a_2
    @c_2("sns_image")
    public String snsImage;

    /**
     * A missing minBuyQty maps to 0, so callers get a plain int and never unbox null.
     */
    public int getMinBuyQty() {
        return (minBuyQty != null) ? minBuyQty : 0;
    }

    /**
     * Follows the same rule as getMinBuyQty: an absent minQty reads as 0.
     */
    public int getMinQty() {
        return (minQty != null) ? minQty : 0;
    }

    /**
     * True only for "Y" in any case. Null, empty or any other value gives false.
     */
    public boolean isOptBtnSoYn() {
        return !TextUtils.isEmpty(optBtnSoYn) && "Y".equalsIgnoreCase(optBtnSoYn);
    }
}

/*
 * Holds the product-detail response that Gson fills from JSON. Each @Expose/@SerializedName field
 * maps one key onto a public field, including nested PrdDtl, PrdDtlProm, Prd and the package and
 * add-on product lists. The accessors read nullable quantities as int with a 0 fallback and read
 * the optBtnSoYn flag as a boolean.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsUseGdnc;

import android.text.TextUtils;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.QckPayInfo;

public class PrdDetailInfoAjax {
    @Expose
    @SerializedName("liquidityYn")
    public String liquidityYn;

    @Expose
    @SerializedName("pdgoYn")
    public String pdgoYn;

    @Expose
    @SerializedName("pcsUseGdnc")
    public PcsUseGdnc pcsUseGdnc;

    @Expose
    @SerializedName("pkgBtnSoYn")
    public String pkgBtnSoYn;

    @Expose
    @SerializedName("optBtnSoYn")
    public String optBtnSoYn;

    @Expose
    @SerializedName("onOff")
    public String onOff;

    @Expose
    @SerializedName("minQty")
    public Integer minQty;

    @Expose
    @SerializedName("minBuyQty")
    public Integer minBuyQty;

    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn;

    @Expose
    @SerializedName("intrstYn")
    public String intrstYn;

    @Expose
    @SerializedName("qckPayInfo")
    public QckPayInfo qckPayInfo;

    @Expose
    @SerializedName("prdInfoUseGdnc274")
    public PrdInfoUseGdnc prdInfoUseGdnc274;

    @Expose
    @SerializedName("selOptNms")
    public String selOptNms;

    @Expose
    @SerializedName("selBrchNo")
    public String selBrchNo;

    @Expose
    @SerializedName("selBrchNm")
    public String selBrchNm;

    @Expose
    @SerializedName("pkgPrdList")
    public List<PkgPrdInfo> pkgPrdList;

    /**
     * Stays null when the JSON has no addPrdList key, because the initializer is null too.
     */
    @Expose
    @SerializedName("addPrdList")
    public List<WithPrd> addPrdList = null;

    @Expose
    @SerializedName("prdDtlProm")
    public PrdDtlProm prdDtlProm;

    @Expose
    @SerializedName("prdDtl")
    public PrdDtl prdDtl;

    @Expose
    @SerializedName("prd")
    public Prd prd;

    @Expose
    @SerializedName("mbrNo")
    public String mbrNo; //회원번호

    /**
     * for detail share sns
     */
    @Expose
    @SerializedName("sns_title")

    public String snsTitle;
    /**
     * Uses a snake_case JSON key like sns_title, so the Java field name and the serialized name
     * differ.
     */
    @Expose
    @SerializedName("sns_image")
    public String snsImage;

    /**
     * A missing minBuyQty key reads as 0 instead of throwing a NullPointerException when the
     * Integer is unboxed.
     */
    public int getMinBuyQty() {
        return (minBuyQty != null) ? minBuyQty : 0;
    }

    /**
     * Same null-to-0 rule as getMinBuyQty, applied to minQty.
     */
    public int getMinQty() {
        return (minQty != null) ? minQty : 0;
    }

    /**
     * True only for "Y" in any case, such as "y". A null, empty or "N" value gives false.
     */
    public boolean isOptBtnSoYn() {
        return !TextUtils.isEmpty(optBtnSoYn) && "Y".equalsIgnoreCase(optBtnSoYn);
    }
}

/*
 * Maps the JSON reply for a product detail request through Gson, nesting product, detail and
 * promotion objects, and adds null-tolerant accessors for the quantity and flag fields.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtl;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrdDetailInfoAjax{

    @SerializedName("adltPrdYn")
    @Expose
    public String adltPrdYn;

    @SerializedName("addPrdList")
    @Expose
    public List<WithPrd> addPrdList = null;

    @SerializedName("intrstYn")
    @Expose
    public String intrstYn;

    @SerializedName("mbrNo")
    @Expose
    public String mbrNo;

    /**
     * Boxed Integer so a missing key stays null instead of 0; read it through getMinBuyQty, which
     * turns null into 0.
     */
    @SerializedName("minBuyQty")
    @Expose
    public Integer minBuyQty;

    @SerializedName("minQty")
    @Expose
    public Integer minQty;

    @SerializedName("optBtnSoYn")
    @Expose
    public String optBtnSoYn;

    @SerializedName("pkgBtnSoYn")
    @Expose
    public String pkgBtnSoYn;

    @SerializedName("pkgPrdList")
    @Expose
    public List<PkgPrdInfo> pkgPrdList;

    @SerializedName("prd")
    @Expose
    public Prd prd;

    @SerializedName("prdDtl")
    @Expose
    public PrdDtl prdDtl;

    @SerializedName("prdDtlProm")
    @Expose
    public PrdDtlProm prdDtlProm;

    @SerializedName("selOptNms")
    @Expose
    public String selOptNms;

    @SerializedName("sns_image")
    @Expose
    public String snsImage;

    @SerializedName("sns_title")
    @Expose
    public String snsTitle;


    /**
     * Returns 0 when the key was absent, so callers get an int without a null check; for example a
     * reply without minQty yields 0.
     */
    public int getMinQty() {
        return minQty == null ? 0 : minQty;
    }

    public int getMinBuyQty() {
        return minBuyQty == null ? 0 : minBuyQty;
    }

    /**
     * True only for "Y" in either case; null, empty or any other text such as "N" gives false.
     */
    public boolean isOptBtnSoYn() {
        return !TextUtils.isEmpty(optBtnSoYn) && "Y".equalsIgnoreCase(optBtnSoYn);
    }
}

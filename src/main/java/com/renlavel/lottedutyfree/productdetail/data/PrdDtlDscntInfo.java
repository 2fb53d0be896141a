/*
 * Carries the discount and reward figures of a product detail as Gson maps them from JSON: the
 * fields ending in Yn as Strings, rates and amounts mostly as BigDecimal, and a list of per-item
 * discounts. It is reached through PrdDtlProm.prdDtlDscntInfo.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Nullable;

public class PrdDtlDscntInfo {

    @SerializedName("addLpntRt")
    @Expose
    @Nullable
    public BigDecimal addLpntRt;

    @SerializedName("addLpntYn")
    @Expose
    public String addLpntYn;

    @SerializedName("addLrwdRt")
    @Expose
    public BigDecimal addLrwdRt;

    @SerializedName("addLrwdYn")
    @Expose
    public String addLrwdYn;

    @SerializedName("addRsrvRt")
    @Expose
    public BigDecimal addRsrvRt;

    @SerializedName("addRsrvYn")
    @Expose
    public String addRsrvYn;

    @SerializedName("cpnAplyYn")
    @Expose
    public String cpnAplyYn;

    /**
     * Unlike the BigDecimal rates around it, this rate is a String and needs parsing before use in
     * a calculation.
     */
    @SerializedName("dscntRt")
    @Expose
    public String dscntRt;

    @SerializedName("dnldPsbCpnCnt")
    @Expose
    public String dnldPsbCpnCnt;

    @SerializedName("dnldPsbSvmnCnt")
    @Expose
    public String dnldPsbSvmnCnt;

    @SerializedName("exclsvCpnYn")
    @Expose
    public String exclsvCpnYn;

    @SerializedName("exclsvSvmnYn")
    @Expose
    public String exclsvSvmnYn;

    @SerializedName("glblDscntAmt")
    @Expose
    public BigDecimal glblDscntAmt;

    @SerializedName("gwpPrdYn")
    @Expose
    public String gwpPrdYn;

    @SerializedName("lpntAmt")
    @Expose
    public BigDecimal lpntAmt;

    @SerializedName("lpntRt")
    @Expose
    public BigDecimal lpntRt;

    @SerializedName("lrwdAmt")
    @Expose
    public BigDecimal lrwdAmt;

    @SerializedName("lrwdRt")
    @Expose
    public BigDecimal lrwdRt;

    @SerializedName("mbrGrdDscntYn")
    @Expose
    public String mbrGrdDscntYn;

    @SerializedName("mbrGrdNm")
    @Expose
    public String mbrGrdNm;

    @SerializedName("mgYn")
    @Expose
    public String mgYn;

    @SerializedName("prdDscntYn")
    @Expose
    public String prdDscntYn;

    /**
     * Starts null and stays null when the key is absent, so iterate only after a null check; an
     * empty JSON array gives an empty list.
     */
    @SerializedName("prdDscntItemList")
    @Expose
    public List<PrdDscntItem> prdDscntItemList = null;

    @SerializedName("rsrvAmt")
    @Expose
    public BigDecimal rsrvAmt;

    @SerializedName("rsrvRt")
    @Expose
    public BigDecimal rsrvRt;

    @SerializedName("srpDscntAmt")
    @Expose
    public BigDecimal srpDscntAmt;

    @SerializedName("svmnImPsbBrndYn")
    @Expose
    public String svmnImPsbBrndYn;

    @SerializedName("svmnImPsbYn")
    @Expose
    public String svmnImPsbYn;

    @SerializedName("svmnUseRt")
    @Expose
    public BigDecimal svmnUseRt;

    @SerializedName("svmnUseTp")
    @Expose
    public String svmnUseTp;

    /**
     * Elements are typed Object, so Gson builds them as generic maps, lists, strings, doubles or
     * booleans rather than a product class.
     */
    @SerializedName("cmpsPrdList")
    @Expose
    public List<Object> cmpsPrdList = null;
}

/*
 * Maps one product option's promotion pricing from JSON through Gson. It holds identifiers and a
 * quantity, amounts in two currencies kept as BigDecimal, discount flags and a list of
 * PrdDscntItem entries.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDscntItem;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdDtlPromInfoList {

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;
    @Expose
    @SerializedName("prdNo")
    public String prdNo;
    /**
     * Primitive int, so a missing key leaves 0 instead of null, unlike the BigDecimal amounts,
     * which stay null.
     */
    @Expose
    @SerializedName("prdQty")
    public int prdQty;

    @Expose
    @SerializedName("srpCrcCd")
    public String srpCrcCd;
    @Expose
    @SerializedName("crcAmt")
    public BigDecimal crcAmt;
    @Expose
    @SerializedName("glblSrpAmt")
    public BigDecimal glblSrpAmt;
    @Expose
    @SerializedName("amtTpCd")
    public String amtTpCd;

    @Expose
    @SerializedName("pcsDscntYn")
    public String pcsDscntYn;

    @Expose
    @SerializedName("pcsDscntAplyYn")
    public String pcsDscntAplyYn;

    @Expose
    public String pcsDscntMsg;
    @Expose
    @SerializedName("srpDscntAmt")
    public BigDecimal srpDscntAmt;
    @Expose
    @SerializedName("srpSvmnUseAmt")
    public BigDecimal srpSvmnUseAmt;
    @Expose
    @SerializedName("glblCrCCd")
    public String glblCrCCd;
    @Expose
    @SerializedName("glblDscntAmt")
    public BigDecimal glblDscntAmt;
    @Expose
    @SerializedName("glblSvmnUseAmt")
    public BigDecimal glblSvmnUseAmt;
    @Expose
    @SerializedName("prdDscntItemList")
    public List<PrdDscntItem> prdDscntItemList;
}

/*
 * Subclass of PrdDtlDscntInfo that adds public fields filled by Gson from the named JSON keys:
 * text flags and codes, four BigDecimal amounts and rates, and the product and option numbers.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlDscntInfo;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* 제품상세 > 회원등급 할인 정보
* */
public class GrdDscntInfoList extends PrdDtlDscntInfo {

    @Expose
    @SerializedName("addGsPntYn")
    public String addGsPntYn;

    @Expose
    @SerializedName("addOcbPntYn")
    public String addOcbPntYn;

    @Expose
    @SerializedName("dscntMbrGrdSctCd")
    public String dscntMbrGrdSctCd;

    /**
     * BigDecimal keeps amounts and rates exact; an absent key leaves the field null, not zero.
     */
    @Expose
    @SerializedName("gsPntAmt")
    public BigDecimal gsPntAmt;

    @Expose
    @SerializedName("gsPntRt")
    public BigDecimal gsPntRt;

    @Expose
    @SerializedName("ocbPntAmt")
    public BigDecimal ocbPntAmt;

    @Expose
    @SerializedName("ocbPntRt")
    public BigDecimal ocbPntRt;

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

}

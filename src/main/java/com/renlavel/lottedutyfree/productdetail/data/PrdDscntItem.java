/*
 * One discount line as Gson maps it from JSON, the element type of
 * PrdDtlDscntInfo.prdDscntItemList.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PrdDscntItem {

    @SerializedName("dscntItemNm")
    @Expose
    public String dscntItemNm;

    @SerializedName("dscntRt")
    @Expose
    public String dscntRt;

    /**
     * BigDecimal keeps the amount's decimal digits exactly; the rate beside it stays a String.
     */
    @SerializedName("glblDscntAmt")
    @Expose
    public BigDecimal glblDscntAmt;

    @SerializedName("mbrGrdNm")
    @Expose
    public String mbrGrdNm;

    @SerializedName("srpDscntAmt")
    @Expose
    public BigDecimal srpDscntAmt;

}

/*
 * Gson request body for an option price that holds unit amounts, currency codes, an amount type
 * and a quantity. It can compute line totals from those fields.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdOptPrcRequest {

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;

    @Expose
    @SerializedName("srpAmt")
    public BigDecimal srpAmt;

    @Expose
    @SerializedName("glblSrpAmt")
    public BigDecimal glblSrpAmt;

    @Expose
    @SerializedName("srpCrcCd")
    public String srpCrcCd;

    @Expose
    @SerializedName("crcAmt")
    public String crcAmt;

    @Expose
    @SerializedName("glblCrCCd")
    public String glblCrCCd;

    @Expose
    @SerializedName("amtTpCd")
    public String amtTpCd;

    @Expose
    @SerializedName("qty")
    public Integer qty;

    /**
     * Multiplies the global unit amount by qty; for example, 12.50 times 3 gives 37.50. A null qty
     * fails when it is unboxed, and a null amount fails on multiply.
     */
    public BigDecimal getTotalGlblSrpAmount() {
        return glblSrpAmt.multiply(BigDecimal.valueOf(qty));
    }

    /**
     * Works like the global total but uses srpAmt; for example, 10 times 2 gives 20.
     */
    public BigDecimal getTotalSrpAmount() {
        return srpAmt.multiply(BigDecimal.valueOf(qty));
    }

    /**
     * Copies only the amount, currency, amount type and quantity fields; prdNo, prdOptNo and
     * prdTpSctCd stay null.
     */
    public PrdOptPrcRequest(PrdOptPrcRequest request) {
        this.srpAmt = request.srpAmt;
        this.glblSrpAmt = request.glblSrpAmt;
        this.srpCrcCd = request.srpCrcCd;
        this.crcAmt = request.crcAmt;
        this.glblCrCCd = request.glblCrCCd;
        this.amtTpCd = request.amtTpCd;
        this.qty = request.qty;
    }

    /**
     * Declaring the copy constructor removes the implicit no-argument one, so this restores it.
     */
    public PrdOptPrcRequest() {

    }
}

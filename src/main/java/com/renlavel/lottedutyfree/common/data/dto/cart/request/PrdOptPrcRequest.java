/*
 * Carries one product option's prices, currency codes and quantity for Gson, and computes line
 * totals as unit price times quantity.
 */
package com.renlavel.lottedutyfree.common.data.dto.cart.request;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdOptPrcRequest {

    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    @Expose
    @SerializedName("srpAmt")
    public BigDecimal srpAmt;           //판매가

    @Expose
    @SerializedName("glblSrpAmt")
    public BigDecimal glblSrpAmt;       //판매가글로벌

    @Expose
    @SerializedName("srpCrcCd")
    public String srpCrcCd;             //판매가통화코드

    @Expose
    @SerializedName("crcAmt")
    public String crcAmt;               //통화금액

    @Expose
    @SerializedName("glblCrCCd")
    public String glblCrCCd;            //글로벌통화코드

    @Expose
    @SerializedName("amtTpCd")
    public String amtTpCd;              //금액유형코드

    @Expose
    @SerializedName("qty")
    public Integer qty;

    /**
     * Needed explicitly because declaring the copy constructor removes Java's implicit no-arg
     * constructor.
     */
    public PrdOptPrcRequest() {

    }

    /**
     * Multiplies by qty, keeping the price's scale: 12.50 times 3 gives 37.50; a null price or qty
     * throws NullPointerException.
     */
    public BigDecimal getTotalGlblSrpAmount() {
        return this.glblSrpAmt.multiply(BigDecimal.valueOf(qty));
    }

    public BigDecimal getTotalSrpAmount() {
        return this.srpAmt.multiply(BigDecimal.valueOf(qty));
    }

    /**
     * Copies only the price, currency and quantity fields, so prdTpSctCd, prdNo and prdOptNo stay
     * null; BigDecimal is immutable, so sharing the amount references does not link the copies.
     */
    public PrdOptPrcRequest(PrdOptPrcRequest prdOptPrcRequest) {
        srpAmt = prdOptPrcRequest.srpAmt;
        glblSrpAmt = prdOptPrcRequest.glblSrpAmt;
        srpCrcCd = prdOptPrcRequest.srpCrcCd;
        crcAmt = prdOptPrcRequest.crcAmt;
        glblCrCCd = prdOptPrcRequest.glblCrCCd;
        amtTpCd = prdOptPrcRequest.amtTpCd;
        qty = prdOptPrcRequest.qty;
    }
}

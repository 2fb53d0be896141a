/*
 * Holds one exchange-rate record that Gson fills from the keys named in its SerializedName
 * annotations, and turns it into a single display string through getExchangeText. The other
 * members are plain getters and setters over the same fields, so setting crcAmt, stdRsv1Val or
 * stdCrcUntCnt changes what getExchangeText returns.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import android.content.Context;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchrtRate {

    /**
     * Expose only matters when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. The three Object-typed fields receive whatever Gson
     * maps an untyped JSON value to, such as a string, a double, a map, a list or null.
     */
    @SerializedName("exchrtCrcNm") @Expose private String exchrtCrcNm;
    @SerializedName("exchrtRsv1Val") @Expose private String exchrtRsv1Val;
    @SerializedName("exchrtCrcCd") @Expose private String exchrtCrcCd;
    @SerializedName("crcAmt") @Expose private BigDecimal crcAmt;
    @SerializedName("exchrtRsv2Val") @Expose private Object exchrtRsv2Val;
    @SerializedName("stdRsv2Val") @Expose private Object stdRsv2Val;
    @SerializedName("stdCrcUntCnt") @Expose private String stdCrcUntCnt;
    @SerializedName("stdCrcCd") @Expose private String stdCrcCd;
    @SerializedName("stdRsv1Val") @Expose private String stdRsv1Val;
    @SerializedName("stdCrcNm") @Expose private Object stdCrcNm;

    /**
     * Returns an empty string unless stdRsv1Val, stdCrcUntCnt and crcAmt are all set. Otherwise
     * the left side is always stdRsv1Val, then stdCrcUntCnt, then an equals sign.
     */
    public String getExchangeText(Context context) {
        if (stdRsv1Val != null && stdCrcUntCnt != null && crcAmt != null) {
            // USD 가 아니면 환율 통화 기호를 붙여 금액을 표시
            if(!LotteApplication.deviceType.isEnglish() && !"USD".equalsIgnoreCase(this.exchrtCrcCd)){
                // Taken on a non-English device when the currency code is anything but USD
                // (compared ignoring case), including a null code. exchrtRsv1Val is prefixed, and
                // the amount goes through formatAmountFixed without the Context.
                return stdRsv1Val + stdCrcUntCnt + "=" + exchrtRsv1Val + TextFormatUtils.formatAmountFixed(crcAmt);
            }else{
                // Taken on English devices, and for USD or usd on any device. The amount is
                // formatted by formatPrice with the given Context, and exchrtRsv1Val is not used.
                return stdRsv1Val + stdCrcUntCnt + "=" + TextFormatUtils.formatPrice(context, crcAmt);
            }
        } else {
            return "";
        }
    }

    public BigDecimal getCrcAmt() {
        return crcAmt;
    }

    public String getExchrtCrcCd() {
        return exchrtCrcCd;
    }

    public String getExchrtCrcNm() {
        return exchrtCrcNm;
    }

    public String getExchrtRsv1Val() {
        return exchrtRsv1Val;
    }

    public Object getExchrtRsv2Val() {
        return exchrtRsv2Val;
    }

    public String getStdCrcCd() {
        return stdCrcCd;
    }

    public Object getStdCrcNm() {
        return stdCrcNm;
    }

    public String getStdCrcUntCnt() {
        return stdCrcUntCnt;
    }

    public String getStdRsv1Val() {
        return stdRsv1Val;
    }

    public Object getStdRsv2Val() {
        return stdRsv2Val;
    }

    public void setCrcAmt(BigDecimal crcAmt) {
        this.crcAmt = crcAmt;
    }

    public void setExchrtCrcCd(String exchrtCrcCd) {
        this.exchrtCrcCd = exchrtCrcCd;
    }

    public void setExchrtCrcNm(String exchrtCrcNm) {
        this.exchrtCrcNm = exchrtCrcNm;
    }

    public void setExchrtRsv1Val(String exchrtRsv1Val) {
        this.exchrtRsv1Val = exchrtRsv1Val;
    }

    public void setExchrtRsv2Val(Object exchrtRsv2Val) {
        this.exchrtRsv2Val = exchrtRsv2Val;
    }

    public void setStdCrcCd(String stdCrcCd) {
        this.stdCrcCd = stdCrcCd;
    }

    public void setStdCrcNm(Object stdCrcNm) {
        this.stdCrcNm = stdCrcNm;
    }

    public void setStdCrcUntCnt(String stdCrcUntCnt) {
        this.stdCrcUntCnt = stdCrcUntCnt;
    }

    public void setStdRsv1Val(String stdRsv1Val) {
        this.stdRsv1Val = stdRsv1Val;
    }

    public void setStdRsv2Val(Object stdRsv2Val) {
        this.stdRsv2Val = stdRsv2Val;
    }

}

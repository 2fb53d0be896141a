/*
 * Holds one currency rate entry parsed from JSON by Gson, with plain getters and setters over its
 * ten fields and no logic of its own. The amount is a BigDecimal while the other values stay
 * strings or untyped objects, so callers do any conversion or arithmetic themselves.
 */
package com.renlavel.lottedutyfree.home.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ExchrtRate {

    @SerializedName("stdCrcCd")
    @Expose
    private String stdCrcCd;
    @SerializedName("exchrtCrcCd")
    @Expose
    private String exchrtCrcCd;
    @SerializedName("exchrtRsv1Val")
    @Expose
    private String exchrtRsv1Val;
    /**
     * Untyped like stdCrcNm and stdRsv2Val: Gson fills it with a String, Double, Boolean, map,
     * list or null depending on the JSON.
     */
    @SerializedName("exchrtRsv2Val")
    @Expose
    private Object exchrtRsv2Val;
    @SerializedName("stdCrcNm")
    @Expose
    private Object stdCrcNm;
    @SerializedName("stdRsv1Val")
    @Expose
    private String stdRsv1Val;
    @SerializedName("exchrtCrcNm")
    @Expose
    private String exchrtCrcNm;
    /**
     * Gson reads a JSON number or numeric string straight into BigDecimal, so 1234.56 keeps
     * exactly those digits instead of passing through a binary double; a non-numeric string makes
     * parsing fail with an exception.
     */
    @SerializedName("crcAmt")
    @Expose
    private BigDecimal crcAmt;
    /**
     * Kept as text, so it must be parsed before use in any arithmetic.
     */
    @SerializedName("stdCrcUntCnt")
    @Expose
    private String stdCrcUntCnt;
    @SerializedName("stdRsv2Val")
    @Expose
    private Object stdRsv2Val;

    public String getStdRsv1Val() {
        return stdRsv1Val;
    }

    public void setStdRsv1Val(String stdRsv1Val) {
        this.stdRsv1Val = stdRsv1Val;
    }

    public Object getStdCrcNm() {
        return stdCrcNm;
    }

    public void setStdCrcNm(Object stdCrcNm) {
        this.stdCrcNm = stdCrcNm;
    }

    public String getExchrtCrcNm() {
        return exchrtCrcNm;
    }

    public void setExchrtCrcNm(String exchrtCrcNm) {
        this.exchrtCrcNm = exchrtCrcNm;
    }

    /**
     * Returns null when the key was absent; BigDecimal is immutable, so the stored amount cannot
     * be changed through the returned reference.
     */
    public BigDecimal getCrcAmt() {
        return crcAmt;
    }

    public void setCrcAmt(BigDecimal crcAmt) {
        this.crcAmt = crcAmt;
    }

    public String getStdCrcUntCnt() {
        return stdCrcUntCnt;
    }

    public void setStdCrcUntCnt(String stdCrcUntCnt) {
        this.stdCrcUntCnt = stdCrcUntCnt;
    }

    public Object getStdRsv2Val() {
        return stdRsv2Val;
    }

    public void setStdRsv2Val(Object stdRsv2Val) {
        this.stdRsv2Val = stdRsv2Val;
    }

    public String getStdCrcCd() {
        return stdCrcCd;
    }

    public void setStdCrcCd(String stdCrcCd) {
        this.stdCrcCd = stdCrcCd;
    }

    public String getExchrtCrcCd() {
        return exchrtCrcCd;
    }

    public void setExchrtCrcCd(String exchrtCrcCd) {
        this.exchrtCrcCd = exchrtCrcCd;
    }

    public String getExchrtRsv1Val() {
        return exchrtRsv1Val;
    }

    public void setExchrtRsv1Val(String exchrtRsv1Val) {
        this.exchrtRsv1Val = exchrtRsv1Val;
    }

    public Object getExchrtRsv2Val() {
        return exchrtRsv2Val;
    }

    public void setExchrtRsv2Val(Object exchrtRsv2Val) {
        this.exchrtRsv2Val = exchrtRsv2Val;
    }

}

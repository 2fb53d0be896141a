/*
 * Holds one record parsed by Gson from JSON: a BigDecimal amount in crcAmt and two groups of code,
 * name and extra values, one under exchrt keys and one under std keys. Every member is a plain
 * getter or setter, and the class converts nothing between the amount and any other field.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ExchrtRate {
    /**
     * BigDecimal keeps the amount's decimal digits exactly as the JSON writes them, so parsing
     * adds no binary floating-point rounding. For example, 0.1 stays exactly 0.1.
     */
    @Expose
    @SerializedName("crcAmt")
    private BigDecimal crcAmt;
    @SerializedName("exchrtCrcCd")
    @Expose
    private String exchrtCrcCd;
    @SerializedName("exchrtCrcNm")
    @Expose
    private String exchrtCrcNm;
    @Expose
    @SerializedName("exchrtRsv1Val")
    private String exchrtRsv1Val;
    /**
     * exchrtRsv2Val, stdCrcNm and stdRsv2Val are typed Object, so Gson stores a String, Double,
     * Boolean, List or map depending on the JSON. Callers must check the type before casting.
     */
    @Expose
    @SerializedName("exchrtRsv2Val")
    private Object exchrtRsv2Val;
    @Expose
    @SerializedName("stdCrcCd")
    private String stdCrcCd;
    @Expose
    @SerializedName("stdCrcNm")
    private Object stdCrcNm;
    /**
     * The unit count arrives as a String, so any arithmetic needs an explicit parse, which throws
     * NumberFormatException on non-numeric text.
     */
    @Expose
    @SerializedName("stdCrcUntCnt")
    private String stdCrcUntCnt;
    @Expose
    @SerializedName("stdRsv1Val")
    private String stdRsv1Val;
    @Expose
    @SerializedName("stdRsv2Val")
    private Object stdRsv2Val;

    public BigDecimal getCrcAmt() {
        return this.crcAmt;
    }

    public String getExchrtCrcCd() {
        return this.exchrtCrcCd;
    }

    public String getExchrtCrcNm() {
        return this.exchrtCrcNm;
    }

    public String getExchrtRsv1Val() {
        return this.exchrtRsv1Val;
    }

    public Object getExchrtRsv2Val() {
        return this.exchrtRsv2Val;
    }

    public String getStdCrcCd() {
        return this.stdCrcCd;
    }

    public Object getStdCrcNm() {
        return this.stdCrcNm;
    }

    public String getStdCrcUntCnt() {
        return this.stdCrcUntCnt;
    }

    public String getStdRsv1Val() {
        return this.stdRsv1Val;
    }

    public Object getStdRsv2Val() {
        return this.stdRsv2Val;
    }

    public void setCrcAmt(BigDecimal bigDecimal) {
        this.crcAmt = bigDecimal;
    }

    public void setExchrtCrcCd(String str) {
        this.exchrtCrcCd = str;
    }

    public void setExchrtCrcNm(String str) {
        this.exchrtCrcNm = str;
    }

    public void setExchrtRsv1Val(String str) {
        this.exchrtRsv1Val = str;
    }

    public void setExchrtRsv2Val(Object obj) {
        this.exchrtRsv2Val = obj;
    }

    public void setStdCrcCd(String str) {
        this.stdCrcCd = str;
    }

    public void setStdCrcNm(Object obj) {
        this.stdCrcNm = obj;
    }

    public void setStdCrcUntCnt(String str) {
        this.stdCrcUntCnt = str;
    }

    public void setStdRsv1Val(String str) {
        this.stdRsv1Val = str;
    }

    public void setStdRsv2Val(Object obj) {
        this.stdRsv2Val = obj;
    }
}

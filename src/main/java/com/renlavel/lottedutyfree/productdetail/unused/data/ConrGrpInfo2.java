/*
 * Gson-mapped holder whose private fields are filled from the JSON keys named in each
 * @SerializedName and reached only through plain getters and setters. No accessor checks or
 * converts its value. A key missing from the JSON therefore comes back as null from the matching
 * getter, and a setter stores exactly what it is given, null included.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConrGrpInfo2 {

    /**
     * Declared as the Boolean wrapper, not boolean, so it has three states: true, false, or null
     * when the key is absent. Unboxing a null result of getBaseDomain into a boolean throws
     * NullPointerException.
     */
    @SerializedName("baseDomain")
    @Expose
    private Boolean baseDomain;

    @SerializedName("cntryCd")
    @Expose
    private String cntryCd;

    /**
     * Gson binds these ten numbered fields by key name, so their declaration order, with 10 placed
     * after 1, has no effect on parsing.
     */
    @SerializedName("conrGrpNo1")
    @Expose
    private String conrGrpNo1;

    @SerializedName("conrGrpNo10")
    @Expose
    private String conrGrpNo10;

    @SerializedName("conrGrpNo2")
    @Expose
    private String conrGrpNo2;

    @SerializedName("conrGrpNo3")
    @Expose
    private String conrGrpNo3;

    @SerializedName("conrGrpNo4")
    @Expose
    private String conrGrpNo4;

    @SerializedName("conrGrpNo5")
    @Expose
    private String conrGrpNo5;

    @SerializedName("conrGrpNo6")
    @Expose
    private String conrGrpNo6;

    @SerializedName("conrGrpNo7")
    @Expose
    private String conrGrpNo7;

    @SerializedName("conrGrpNo8")
    @Expose
    private String conrGrpNo8;

    @SerializedName("conrGrpNo9")
    @Expose
    private String conrGrpNo9;

    @SerializedName("dvcCd")
    @Expose
    private String dvcCd;

    /**
     * gateCntryCd and gateLangCd are keys separate from cntryCd and langCd; each field is read and
     * written on its own, with nothing copied between them.
     */
    @SerializedName("gateCntryCd")
    @Expose
    private String gateCntryCd;

    @SerializedName("gateLangCd")
    @Expose
    private String gateLangCd;

    @SerializedName("langCd")
    @Expose
    private String langCd;

    /**
     * Returns the stored wrapper as is, possibly null.
     */
    public Boolean getBaseDomain() {
        return baseDomain;
    }

    /**
     * Passing null gives the same state as a missing key.
     */
    public void setBaseDomain(Boolean baseDomain) {
        this.baseDomain = baseDomain;
    }

    public String getCntryCd() {
        return cntryCd;
    }

    public void setCntryCd(String cntryCd) {
        this.cntryCd = cntryCd;
    }

    /**
     * Each numbered getter and setter touches only its own field; the pair for conrGrpNo10 follows
     * this one, matching the field order.
     */
    public String getConrGrpNo1() {
        return conrGrpNo1;
    }

    public void setConrGrpNo1(String conrGrpNo1) {
        this.conrGrpNo1 = conrGrpNo1;
    }

    public String getConrGrpNo10() {
        return conrGrpNo10;
    }

    public void setConrGrpNo10(String conrGrpNo10) {
        this.conrGrpNo10 = conrGrpNo10;
    }

    public String getConrGrpNo2() {
        return conrGrpNo2;
    }

    public void setConrGrpNo2(String conrGrpNo2) {
        this.conrGrpNo2 = conrGrpNo2;
    }

    public String getConrGrpNo3() {
        return conrGrpNo3;
    }

    public void setConrGrpNo3(String conrGrpNo3) {
        this.conrGrpNo3 = conrGrpNo3;
    }

    public String getConrGrpNo4() {
        return conrGrpNo4;
    }

    public void setConrGrpNo4(String conrGrpNo4) {
        this.conrGrpNo4 = conrGrpNo4;
    }

    public String getConrGrpNo5() {
        return conrGrpNo5;
    }

    public void setConrGrpNo5(String conrGrpNo5) {
        this.conrGrpNo5 = conrGrpNo5;
    }

    public String getConrGrpNo6() {
        return conrGrpNo6;
    }

    public void setConrGrpNo6(String conrGrpNo6) {
        this.conrGrpNo6 = conrGrpNo6;
    }

    public String getConrGrpNo7() {
        return conrGrpNo7;
    }

    public void setConrGrpNo7(String conrGrpNo7) {
        this.conrGrpNo7 = conrGrpNo7;
    }

    public String getConrGrpNo8() {
        return conrGrpNo8;
    }

    public void setConrGrpNo8(String conrGrpNo8) {
        this.conrGrpNo8 = conrGrpNo8;
    }

    public String getConrGrpNo9() {
        return conrGrpNo9;
    }

    public void setConrGrpNo9(String conrGrpNo9) {
        this.conrGrpNo9 = conrGrpNo9;
    }

    public String getDvcCd() {
        return dvcCd;
    }

    public void setDvcCd(String dvcCd) {
        this.dvcCd = dvcCd;
    }

    public String getGateCntryCd() {
        return gateCntryCd;
    }

    public void setGateCntryCd(String gateCntryCd) {
        this.gateCntryCd = gateCntryCd;
    }

    public String getGateLangCd() {
        return gateLangCd;
    }

    public void setGateLangCd(String gateLangCd) {
        this.gateLangCd = gateLangCd;
    }

    /**
     * Like every getter here, returns null when the key was absent from the JSON.
     */
    public String getLangCd() {
        return langCd;
    }

    public void setLangCd(String langCd) {
        this.langCd = langCd;
    }

}

/*
 * Holds one JSON object decoded by Gson: ten numbered conrGrpNo strings, country, device and
 * language codes, gate country and language codes, and a baseDomain flag. Gson fills the private
 * fields by reflection through each @SerializedName key. The getters and setters let other code
 * read or overwrite the decoded values. No field has a default, so any key missing from the JSON
 * leaves its field null. MainInfo carries one instance of this class under the conrGrpInfo2 key.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A plain mutable holder with no checks: setters accept null, and getters return the stored value
 * unchanged, null included.
 */
public class ConrGrpInfo2 {

    @SerializedName("conrGrpNo1")
    @Expose
    private String conrGrpNo1;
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
    @SerializedName("conrGrpNo10")
    @Expose
    private String conrGrpNo10;
    @SerializedName("cntryCd")
    @Expose
    private String cntryCd;
    @SerializedName("dvcCd")
    @Expose
    private String dvcCd;
    @SerializedName("langCd")
    @Expose
    private String langCd;
    /**
     * The gate codes are stored apart from cntryCd and langCd. Nothing in this class copies one
     * pair into the other or compares them.
     */
    @SerializedName("gateCntryCd")
    @Expose
    private String gateCntryCd;
    @SerializedName("gateLangCd")
    @Expose
    private String gateLangCd;
    /**
     * This is a boxed Boolean, so it can be true, false, or null when the key is absent. Unboxing
     * a null value into a primitive boolean throws NullPointerException.
     */
    @SerializedName("baseDomain")
    @Expose
    private Boolean baseDomain;

    public String getConrGrpNo1() {
        return conrGrpNo1;
    }

    public void setConrGrpNo1(String conrGrpNo1) {
        this.conrGrpNo1 = conrGrpNo1;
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

    public String getConrGrpNo10() {
        return conrGrpNo10;
    }

    public void setConrGrpNo10(String conrGrpNo10) {
        this.conrGrpNo10 = conrGrpNo10;
    }

    /**
     * 국가 코드
     */
    public String getCntryCd() {
        return cntryCd;
    }

    /**
     * 국가 코드
     */
    public void setCntryCd(String cntryCd) {
        this.cntryCd = cntryCd;
    }

    /**
     * 장치 코드
     */
    public String getDvcCd() {
        return dvcCd;
    }

    /**
     * 장치 코드
     */
    public void setDvcCd(String dvcCd) {
        this.dvcCd = dvcCd;
    }

    /**
     * 언어 코드
     */
    public String getLangCd() {
        return langCd;
    }

    /**
     * 언어 코드
     */
    public void setLangCd(String langCd) {
        this.langCd = langCd;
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
     * Returns the boxed value as stored, so callers that test it with if (getBaseDomain()) must
     * handle the null case first.
     */
    public Boolean getBaseDomain() {
        return baseDomain;
    }

    public void setBaseDomain(Boolean baseDomain) {
        this.baseDomain = baseDomain;
    }

}

/*
 * Holds one JSON object decoded by Gson. It has one Boolean and fifteen String fields, and each is
 * bound by @SerializedName to a key of the same name. It has plain getters and setters and no
 * logic of its own. MainInfo keeps an instance under the key "conrGrpInfo2". Gson fills the
 * private fields by reflection, so the setters play no part in decoding and only let other code
 * change values after parsing.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConrGrpInfo2 {
    /**
     * This is a boxed Boolean, not a boolean, so a missing or JSON-null key leaves it null instead
     * of false. Unboxing getBaseDomain() into a boolean in that case throws a
     * NullPointerException.
     */
    @Expose
    @SerializedName("baseDomain")
    private Boolean baseDomain;

    @Expose
    @SerializedName("cntryCd")
    private String cntryCd;

    @Expose
    @SerializedName("conrGrpNo1")
    private String conrGrpNo1;

    /**
     * The ten numbered group fields follow the text order of their keys, so conrGrpNo10 comes
     * right after conrGrpNo1. Gson matches by key name, so declaration order has no effect on
     * decoding.
     */
    @Expose
    @SerializedName("conrGrpNo10")
    private String conrGrpNo10;

    @Expose
    @SerializedName("conrGrpNo2")
    private String conrGrpNo2;

    @Expose
    @SerializedName("conrGrpNo3")
    private String conrGrpNo3;

    @Expose
    @SerializedName("conrGrpNo4")
    private String conrGrpNo4;

    @Expose
    @SerializedName("conrGrpNo5")
    private String conrGrpNo5;

    @Expose
    @SerializedName("conrGrpNo6")
    private String conrGrpNo6;

    @Expose
    @SerializedName("conrGrpNo7")
    private String conrGrpNo7;

    @Expose
    @SerializedName("conrGrpNo8")
    private String conrGrpNo8;

    @Expose
    @SerializedName("conrGrpNo9")
    private String conrGrpNo9;

    @Expose
    @SerializedName("dvcCd")
    private String dvcCd;

    @Expose
    @SerializedName("gateCntryCd")
    private String gateCntryCd;

    @Expose
    @SerializedName("gateLangCd")
    private String gateLangCd;

    @Expose
    @SerializedName("langCd")
    private String langCd;

    // Getters
    public Boolean getBaseDomain() { return baseDomain; }
    /**
     * Each getter returns the field as decoded, which is null when the key was absent or JSON
     * null. No default value is put in its place.
     */
    public String getCntryCd() { return cntryCd; }
    public String getConrGrpNo1() { return conrGrpNo1; }
    public String getConrGrpNo10() { return conrGrpNo10; }
    public String getConrGrpNo2() { return conrGrpNo2; }
    public String getConrGrpNo3() { return conrGrpNo3; }
    public String getConrGrpNo4() { return conrGrpNo4; }
    public String getConrGrpNo5() { return conrGrpNo5; }
    public String getConrGrpNo6() { return conrGrpNo6; }
    public String getConrGrpNo7() { return conrGrpNo7; }
    public String getConrGrpNo8() { return conrGrpNo8; }
    public String getConrGrpNo9() { return conrGrpNo9; }
    public String getDvcCd() { return dvcCd; }
    public String getGateCntryCd() { return gateCntryCd; }
    public String getGateLangCd() { return gateLangCd; }
    public String getLangCd() { return langCd; }

    // Setters
    public void setBaseDomain(Boolean baseDomain) { this.baseDomain = baseDomain; }
    /**
     * Setters store the argument as given, null included, without any check.
     */
    public void setCntryCd(String cntryCd) { this.cntryCd = cntryCd; }
    public void setConrGrpNo1(String conrGrpNo1) { this.conrGrpNo1 = conrGrpNo1; }
    public void setConrGrpNo10(String conrGrpNo10) { this.conrGrpNo10 = conrGrpNo10; }
    public void setConrGrpNo2(String conrGrpNo2) { this.conrGrpNo2 = conrGrpNo2; }
    public void setConrGrpNo3(String conrGrpNo3) { this.conrGrpNo3 = conrGrpNo3; }
    public void setConrGrpNo4(String conrGrpNo4) { this.conrGrpNo4 = conrGrpNo4; }
    public void setConrGrpNo5(String conrGrpNo5) { this.conrGrpNo5 = conrGrpNo5; }
    public void setConrGrpNo6(String conrGrpNo6) { this.conrGrpNo6 = conrGrpNo6; }
    public void setConrGrpNo7(String conrGrpNo7) { this.conrGrpNo7 = conrGrpNo7; }
    public void setConrGrpNo8(String conrGrpNo8) { this.conrGrpNo8 = conrGrpNo8; }
    public void setConrGrpNo9(String conrGrpNo9) { this.conrGrpNo9 = conrGrpNo9; }
    public void setDvcCd(String dvcCd) { this.dvcCd = dvcCd; }
    public void setGateCntryCd(String gateCntryCd) { this.gateCntryCd = gateCntryCd; }
    public void setGateLangCd(String gateLangCd) { this.gateLangCd = gateLangCd; }
    public void setLangCd(String langCd) { this.langCd = langCd; }
}

/*
 * Gson-mapped set of string codes read and written through plain getter and setter pairs: a
 * Boolean baseDomain; langCd, cntryCd, shopNo, dvcCd, brndNo, gateLangCd and gateCntryCd; five
 * numbered shopNo fields; and twenty-five numbered conrNo fields. Every field carries both
 * SerializedName with its own name and Expose. Nothing here checks, converts or defaults a value,
 * so absent keys leave fields null.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one is used and every field starts null
 * until Gson or a setter fills it.
 */
public class CommonInfo {

    /**
     * baseDomain is a boxed Boolean, so a missing key gives null rather than false; unboxing
     * getBaseDomain() straight into a boolean then throws NullPointerException.
     */
    @SerializedName("baseDomain")
    @Expose
    private Boolean baseDomain;

    /**
     * Codes are kept as raw strings exactly as received; no case folding or validation is applied
     * here.
     */
    @SerializedName("langCd")
    @Expose
    private String langCd;

    @SerializedName("cntryCd")
    @Expose
    private String cntryCd;

    /**
     * shopNo is a separate key from shopNo1 to shopNo5 below; no code here derives one from the
     * others.
     */
    @SerializedName("shopNo")
    @Expose
    private String shopNo;

    @SerializedName("dvcCd")
    @Expose
    private String dvcCd;

    @SerializedName("brndNo")
    @Expose
    private String brndNo;

    /**
     * gateLangCd and gateCntryCd are independent of langCd and cntryCd; setting one pair leaves
     * the other untouched.
     */
    @SerializedName("gateLangCd")
    @Expose
    private String gateLangCd;

    @SerializedName("gateCntryCd")
    @Expose
    private String gateCntryCd;

    /**
     * The numbered shop slots are five separate fields, not a list, so a key such as shopNo6 in
     * the JSON has no field and Gson drops it.
     */
    @SerializedName("shopNo1")
    @Expose
    private String shopNo1;

    @SerializedName("shopNo2")
    @Expose
    private String shopNo2;

    @SerializedName("shopNo3")
    @Expose
    private String shopNo3;

    @SerializedName("shopNo4")
    @Expose
    private String shopNo4;

    @SerializedName("shopNo5")
    @Expose
    private String shopNo5;

    /**
     * The conrNo slots likewise run from conrNo1 to conrNo25 as individual fields. Reading them
     * all means calling each getter in turn, and a missing key leaves its slot null.
     */
    @SerializedName("conrNo1")
    @Expose
    private String conrNo1;

    @SerializedName("conrNo2")
    @Expose
    private String conrNo2;

    @SerializedName("conrNo3")
    @Expose
    private String conrNo3;

    @SerializedName("conrNo4")
    @Expose
    private String conrNo4;

    @SerializedName("conrNo5")
    @Expose
    private String conrNo5;

    @SerializedName("conrNo6")
    @Expose
    private String conrNo6;

    @SerializedName("conrNo7")
    @Expose
    private String conrNo7;

    @SerializedName("conrNo8")
    @Expose
    private String conrNo8;

    @SerializedName("conrNo9")
    @Expose
    private String conrNo9;

    @SerializedName("conrNo10")
    @Expose
    private String conrNo10;

    @SerializedName("conrNo11")
    @Expose
    private String conrNo11;

    @SerializedName("conrNo12")
    @Expose
    private String conrNo12;

    @SerializedName("conrNo13")
    @Expose
    private String conrNo13;

    @SerializedName("conrNo14")
    @Expose
    private String conrNo14;

    @SerializedName("conrNo15")
    @Expose
    private String conrNo15;

    @SerializedName("conrNo16")
    @Expose
    private String conrNo16;

    @SerializedName("conrNo17")
    @Expose
    private String conrNo17;

    @SerializedName("conrNo18")
    @Expose
    private String conrNo18;

    @SerializedName("conrNo19")
    @Expose
    private String conrNo19;

    @SerializedName("conrNo20")
    @Expose
    private String conrNo20;

    @SerializedName("conrNo21")
    @Expose
    private String conrNo21;

    @SerializedName("conrNo22")
    @Expose
    private String conrNo22;

    @SerializedName("conrNo23")
    @Expose
    private String conrNo23;

    @SerializedName("conrNo24")
    @Expose
    private String conrNo24;

    @SerializedName("conrNo25")
    @Expose
    private String conrNo25;

    /**
     * Returns the stored object as is, possibly null; see the field note on unboxing.
     */
    public Boolean getBaseDomain() {
        return baseDomain;
    }

    /**
     * Setters accept null and overwrite without checks; under Gson's default null handling, a null
     * field is left out of the serialised output.
     */
    public void setBaseDomain(Boolean baseDomain) {
        this.baseDomain = baseDomain;
    }

    public String getLangCd() {
        return langCd;
    }

    public void setLangCd(String langCd) {
        this.langCd = langCd;
    }

    public String getCntryCd() {
        return cntryCd;
    }

    public void setCntryCd(String cntryCd) {
        this.cntryCd = cntryCd;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getDvcCd() {
        return dvcCd;
    }

    public void setDvcCd(String dvcCd) {
        this.dvcCd = dvcCd;
    }

    public String getBrndNo() {
        return brndNo;
    }

    public void setBrndNo(String brndNo) {
        this.brndNo = brndNo;
    }

    public String getGateLangCd() {
        return gateLangCd;
    }

    public void setGateLangCd(String gateLangCd) {
        this.gateLangCd = gateLangCd;
    }

    public String getGateCntryCd() {
        return gateCntryCd;
    }

    public void setGateCntryCd(String gateCntryCd) {
        this.gateCntryCd = gateCntryCd;
    }

    /**
     * getShopNo1 through getShopNo5 each return only their own slot; there is no indexed accessor.
     */
    public String getShopNo1() {
        return shopNo1;
    }

    public void setShopNo1(String shopNo1) {
        this.shopNo1 = shopNo1;
    }

    public String getShopNo2() {
        return shopNo2;
    }

    public void setShopNo2(String shopNo2) {
        this.shopNo2 = shopNo2;
    }

    public String getShopNo3() {
        return shopNo3;
    }

    public void setShopNo3(String shopNo3) {
        this.shopNo3 = shopNo3;
    }

    public String getShopNo4() {
        return shopNo4;
    }

    public void setShopNo4(String shopNo4) {
        this.shopNo4 = shopNo4;
    }

    public String getShopNo5() {
        return shopNo5;
    }

    public void setShopNo5(String shopNo5) {
        this.shopNo5 = shopNo5;
    }

    /**
     * getConrNo1 through getConrNo25 follow the same one-field-per-method pattern, with no range
     * or index lookup.
     */
    public String getConrNo1() {
        return conrNo1;
    }

    public void setConrNo1(String conrNo1) {
        this.conrNo1 = conrNo1;
    }

    public String getConrNo2() {
        return conrNo2;
    }

    public void setConrNo2(String conrNo2) {
        this.conrNo2 = conrNo2;
    }

    public String getConrNo3() {
        return conrNo3;
    }

    public void setConrNo3(String conrNo3) {
        this.conrNo3 = conrNo3;
    }

    public String getConrNo4() {
        return conrNo4;
    }

    public void setConrNo4(String conrNo4) {
        this.conrNo4 = conrNo4;
    }

    public String getConrNo5() {
        return conrNo5;
    }

    public void setConrNo5(String conrNo5) {
        this.conrNo5 = conrNo5;
    }

    public String getConrNo6() {
        return conrNo6;
    }

    public void setConrNo6(String conrNo6) {
        this.conrNo6 = conrNo6;
    }

    public String getConrNo7() {
        return conrNo7;
    }

    public void setConrNo7(String conrNo7) {
        this.conrNo7 = conrNo7;
    }

    public String getConrNo8() {
        return conrNo8;
    }

    public void setConrNo8(String conrNo8) {
        this.conrNo8 = conrNo8;
    }

    public String getConrNo9() {
        return conrNo9;
    }

    public void setConrNo9(String conrNo9) {
        this.conrNo9 = conrNo9;
    }

    /**
     * Two-digit slots such as conrNo10 map to keys with no zero padding, so the JSON must use
     * conrNo10, not conrNo010.
     */
    public String getConrNo10() {
        return conrNo10;
    }

    public void setConrNo10(String conrNo10) {
        this.conrNo10 = conrNo10;
    }

    public String getConrNo11() {
        return conrNo11;
    }

    public void setConrNo11(String conrNo11) {
        this.conrNo11 = conrNo11;
    }

    public String getConrNo12() {
        return conrNo12;
    }

    public void setConrNo12(String conrNo12) {
        this.conrNo12 = conrNo12;
    }

    public String getConrNo13() {
        return conrNo13;
    }

    public void setConrNo13(String conrNo13) {
        this.conrNo13 = conrNo13;
    }

    public String getConrNo14() {
        return conrNo14;
    }

    public void setConrNo14(String conrNo14) {
        this.conrNo14 = conrNo14;
    }

    public String getConrNo15() {
        return conrNo15;
    }

    public void setConrNo15(String conrNo15) {
        this.conrNo15 = conrNo15;
    }

    public String getConrNo16() {
        return conrNo16;
    }

    public void setConrNo16(String conrNo16) {
        this.conrNo16 = conrNo16;
    }

    public String getConrNo17() {
        return conrNo17;
    }

    public void setConrNo17(String conrNo17) {
        this.conrNo17 = conrNo17;
    }

    public String getConrNo18() {
        return conrNo18;
    }

    public void setConrNo18(String conrNo18) {
        this.conrNo18 = conrNo18;
    }

    public String getConrNo19() {
        return conrNo19;
    }

    public void setConrNo19(String conrNo19) {
        this.conrNo19 = conrNo19;
    }

    /**
     * conrNo20 to conrNo25 complete the range; a conrNo26 would need a new field, getter and
     * setter here.
     */
    public String getConrNo20() {
        return conrNo20;
    }

    public void setConrNo20(String conrNo20) {
        this.conrNo20 = conrNo20;
    }

    public String getConrNo21() {
        return conrNo21;
    }

    public void setConrNo21(String conrNo21) {
        this.conrNo21 = conrNo21;
    }

    public String getConrNo22() {
        return conrNo22;
    }

    public void setConrNo22(String conrNo22) {
        this.conrNo22 = conrNo22;
    }

    public String getConrNo23() {
        return conrNo23;
    }

    public void setConrNo23(String conrNo23) {
        this.conrNo23 = conrNo23;
    }

    public String getConrNo24() {
        return conrNo24;
    }

    public void setConrNo24(String conrNo24) {
        this.conrNo24 = conrNo24;
    }

    public String getConrNo25() {
        return conrNo25;
    }

    /**
     * Last setter of the class; like every other setter, it stores the argument unchanged.
     */
    public void setConrNo25(String conrNo25) {
        this.conrNo25 = conrNo25;
    }

}

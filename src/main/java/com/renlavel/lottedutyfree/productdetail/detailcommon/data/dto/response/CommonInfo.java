package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import p7.a_2;
import p7.c_2;

/**
 * Every field is a boxed type and starts null, so each getter can return null.
 */
public class CommonInfo {

    @c_2("baseDomain")
    @a_2
    private Boolean baseDomain;

    @c_2("langCd")
    @a_2
    private String langCd;

    @c_2("cntryCd")
    @a_2
    private String cntryCd;

    @c_2("shopNo")
    @a_2
    private String shopNo;

    @c_2("dvcCd")
    @a_2
    private String dvcCd;

    @c_2("brndNo")
    @a_2
    private String brndNo;

    @c_2("gateLangCd")
    @a_2
    private String gateLangCd;

    @c_2("gateCntryCd")
    @a_2
    private String gateCntryCd;

    /**
     * shopNo1 to shopNo5 and conrNo1 to conrNo25 are separate keys, not a list. Adding another
     * slot needs a new field, key and accessor pair.
     */
    @c_2("shopNo1")
    @a_2
    private String shopNo1;

    @c_2("shopNo2")
    @a_2
    private String shopNo2;

    @c_2("shopNo3")
    @a_2
    private String shopNo3;

    @c_2("shopNo4")
    @a_2
    private String shopNo4;

    @c_2("shopNo5")
    @a_2
    private String shopNo5;

    @c_2("conrNo1")
    @a_2
    private String conrNo1;

    @c_2("conrNo2")
    @a_2
    private String conrNo2;

    @c_2("conrNo3")
    @a_2
    private String conrNo3;

    @c_2("conrNo4")
    @a_2
    private String conrNo4;

    @c_2("conrNo5")
    @a_2
    private String conrNo5;

    @c_2("conrNo6")
    @a_2
    private String conrNo6;

    @c_2("conrNo7")
    @a_2
    private String conrNo7;

    @c_2("conrNo8")
    @a_2
    private String conrNo8;

    @c_2("conrNo9")
    @a_2
    private String conrNo9;

    @c_2("conrNo10")
    @a_2
    private String conrNo10;

    @c_2("conrNo11")
    @a_2
    private String conrNo11;

    @c_2("conrNo12")
    @a_2
    private String conrNo12;

    @c_2("conrNo13")
    @a_2
    private String conrNo13;

    @c_2("conrNo14")
    @a_2
    private String conrNo14;

    @c_2("conrNo15")
    @a_2
    private String conrNo15;

    @c_2("conrNo16")
    @a_2
    private String conrNo16;

    @c_2("conrNo17")
    @a_2
    private String conrNo17;

    @c_2("conrNo18")
    @a_2
    private String conrNo18;

    @c_2("conrNo19")
    @a_2
    private String conrNo19;

    @c_2("conrNo20")
    @a_2
    private String conrNo20;

    @c_2("conrNo21")
    @a_2
    private String conrNo21;

    @c_2("conrNo22")
    @a_2
    private String conrNo22;

    @c_2("conrNo23")
    @a_2
    private String conrNo23;

    @c_2("conrNo24")
    @a_2
    private String conrNo24;

    @c_2("conrNo25")
    @a_2
    private String conrNo25;

    public Boolean getBaseDomain() {
        return baseDomain;
    }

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

    public void setConrNo25(String conrNo25) {
        this.conrNo25 = conrNo25;
    }

}

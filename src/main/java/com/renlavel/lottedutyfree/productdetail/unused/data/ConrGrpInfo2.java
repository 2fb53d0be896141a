package com.renlavel.lottedutyfree.productdetail.unused.data;

import p7.a_2;
import p7.c_2;

/**
 * Plain holder whose getters return the stored value unchanged. A field that was never set comes
 * back as null.
 */
public class ConrGrpInfo2 {

    /**
     * Boxed Boolean, so it can be null. Unboxing a null into a boolean throws a
     * NullPointerException, so check it before using it in a condition.
     */
    @c_2("baseDomain")
    @a_2
    private Boolean baseDomain;

    @c_2("cntryCd")
    @a_2
    private String cntryCd;

    /**
     * The ten conrGrpNo slots are separate fields. Their declaration order, 1, 10, 2 and so on, is
     * textual and has no numeric meaning.
     */
    @c_2("conrGrpNo1")
    @a_2
    private String conrGrpNo1;

    @c_2("conrGrpNo10")
    @a_2
    private String conrGrpNo10;

    @c_2("conrGrpNo2")
    @a_2
    private String conrGrpNo2;

    @c_2("conrGrpNo3")
    @a_2
    private String conrGrpNo3;

    @c_2("conrGrpNo4")
    @a_2
    private String conrGrpNo4;

    @c_2("conrGrpNo5")
    @a_2
    private String conrGrpNo5;

    @c_2("conrGrpNo6")
    @a_2
    private String conrGrpNo6;

    @c_2("conrGrpNo7")
    @a_2
    private String conrGrpNo7;

    @c_2("conrGrpNo8")
    @a_2
    private String conrGrpNo8;

    @c_2("conrGrpNo9")
    @a_2
    private String conrGrpNo9;

    @c_2("dvcCd")
    @a_2
    private String dvcCd;

    @c_2("gateCntryCd")
    @a_2
    private String gateCntryCd;

    @c_2("gateLangCd")
    @a_2
    private String gateLangCd;

    @c_2("langCd")
    @a_2
    private String langCd;

    /**
     * Can return null as well as true or false, so callers must handle all three.
     */
    public Boolean getBaseDomain() {
        return baseDomain;
    }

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
     * Each numbered getter and setter reads or writes only its own slot. Setting one slot never
     * affects another.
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
     * langCd and gateLangCd are separate fields. Setting one leaves the other unchanged.
     */
    public String getLangCd() {
        return langCd;
    }

    public void setLangCd(String langCd) {
        this.langCd = langCd;
    }

}

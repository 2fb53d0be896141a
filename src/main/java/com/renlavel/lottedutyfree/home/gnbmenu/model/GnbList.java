/*
 * Maps one entry of the gnbList JSON array onto a plain bean. Each field is bound to the JSON key
 * of the same name through @SerializedName and is marked @Expose, so it is kept even by a Gson
 * instance that excludes unannotated fields. Fields typed as String take JSON strings directly,
 * while fields typed as Object take whatever JSON value arrives, so readers must check the runtime
 * type. Each field has one getter that returns it as stored and one setter that replaces it, with
 * nothing validated, converted or derived.
 */
package com.renlavel.lottedutyfree.home.gnbmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GnbList {

    /**
     * Stays null when the key is missing or holds JSON null, and the other String fields follow
     * the same rule. If the value is a JSON object or array instead of a string or number, Gson
     * throws a JsonSyntaxException.
     */
    @SerializedName("gnbMenuNo")
    @Expose
    private String gnbMenuNo;
    @SerializedName("cntryCd")
    @Expose
    private String cntryCd;
    @SerializedName("langCd")
    @Expose
    private String langCd;
    @SerializedName("dvcCd")
    @Expose
    private String dvcCd;
    @SerializedName("menuNm")
    @Expose
    private String menuNm;
    @SerializedName("cnctUrl")
    @Expose
    private String cnctUrl;
    /**
     * As an Object field, this gets a String, Double, Boolean, LinkedTreeMap or ArrayList from
     * Gson, depending on the JSON value, and a whole number such as 3 becomes the Double 3.0.
     * Every other Object field in this class behaves the same way.
     */
    @SerializedName("scrnOpenTpCd")
    @Expose
    private Object scrnOpenTpCd;
    @SerializedName("baseImgTmpFilePathNm")
    @Expose
    private Object baseImgTmpFilePathNm;
    @SerializedName("baseImgFileNm")
    @Expose
    private Object baseImgFileNm;
    @SerializedName("baseImgSysFileNm")
    @Expose
    private Object baseImgSysFileNm;
    @SerializedName("baseImgFilePathNm")
    @Expose
    private Object baseImgFilePathNm;
    @SerializedName("msonImgTmpFilePathNm")
    @Expose
    private Object msonImgTmpFilePathNm;
    @SerializedName("msonImgFileNm")
    @Expose
    private Object msonImgFileNm;
    @SerializedName("msonImgSysFileNm")
    @Expose
    private Object msonImgSysFileNm;
    @SerializedName("msonImgFilePathNm")
    @Expose
    private Object msonImgFilePathNm;
    @SerializedName("sbstTxtCont")
    @Expose
    private String sbstTxtCont;
    @SerializedName("cssClass")
    @Expose
    private Object cssClass;
    @SerializedName("nwwiYn")
    @Expose
    private String nwwiYn;
    @SerializedName("aplyStrtTime")
    @Expose
    private Object aplyStrtTime;
    @SerializedName("aplyEndDtime")
    @Expose
    private Object aplyEndDtime;
    @SerializedName("aplyStrtDate")
    @Expose
    private Object aplyStrtDate;
    @SerializedName("aplyStrtDtime")
    @Expose
    private Object aplyStrtDtime;
    @SerializedName("sysRegDtime")
    @Expose
    private Object sysRegDtime;
    @SerializedName("sysRegrNo")
    @Expose
    private Object sysRegrNo;
    @SerializedName("sysModDtime")
    @Expose
    private Object sysModDtime;
    @SerializedName("sysModrNo")
    @Expose
    private Object sysModrNo;
    /**
     * Kept as a String, so ordering by it compares text unless the caller parses it first; under
     * String.compareTo, for example, "10" sorts before "9".
     */
    @SerializedName("sortTrn")
    @Expose
    private String sortTrn;
    /**
     * If seq arrives as the number 2 it is stored as the Double 2.0, so casting getSeq's result to
     * Integer throws ClassCastException.
     */
    @SerializedName("seq")
    @Expose
    private Object seq;
    @SerializedName("useYn")
    @Expose
    private Object useYn;

    /**
     * Accessors come in getter/setter pairs in no fixed order relative to the fields. An Object
     * getter may return any type Gson produced or whatever a setter last stored.
     */
    public Object getMsonImgSysFileNm() {
        return msonImgSysFileNm;
    }

    public void setMsonImgSysFileNm(Object msonImgSysFileNm) {
        this.msonImgSysFileNm = msonImgSysFileNm;
    }

    public Object getSysRegrNo() {
        return sysRegrNo;
    }

    public void setSysRegrNo(Object sysRegrNo) {
        this.sysRegrNo = sysRegrNo;
    }

    public Object getAplyStrtDtime() {
        return aplyStrtDtime;
    }

    public void setAplyStrtDtime(Object aplyStrtDtime) {
        this.aplyStrtDtime = aplyStrtDtime;
    }

    public Object getAplyEndDtime() {
        return aplyEndDtime;
    }

    public void setAplyEndDtime(Object aplyEndDtime) {
        this.aplyEndDtime = aplyEndDtime;
    }

    public Object getSysModDtime() {
        return sysModDtime;
    }

    public void setSysModDtime(Object sysModDtime) {
        this.sysModDtime = sysModDtime;
    }

    /**
     * Returns the raw JSON text with no trimming, and null if the key was absent.
     */
    public String getMenuNm() {
        return menuNm;
    }

    public void setMenuNm(String menuNm) {
        this.menuNm = menuNm;
    }

    public Object getAplyStrtDate() {
        return aplyStrtDate;
    }

    public void setAplyStrtDate(Object aplyStrtDate) {
        this.aplyStrtDate = aplyStrtDate;
    }

    public Object getBaseImgTmpFilePathNm() {
        return baseImgTmpFilePathNm;
    }

    public void setBaseImgTmpFilePathNm(Object baseImgTmpFilePathNm) {
        this.baseImgTmpFilePathNm = baseImgTmpFilePathNm;
    }

    public Object getMsonImgFileNm() {
        return msonImgFileNm;
    }

    public void setMsonImgFileNm(Object msonImgFileNm) {
        this.msonImgFileNm = msonImgFileNm;
    }

    public String getGnbMenuNo() {
        return gnbMenuNo;
    }

    public void setGnbMenuNo(String gnbMenuNo) {
        this.gnbMenuNo = gnbMenuNo;
    }

    public String getCntryCd() {
        return cntryCd;
    }

    public void setCntryCd(String cntryCd) {
        this.cntryCd = cntryCd;
    }

    public Object getBaseImgSysFileNm() {
        return baseImgSysFileNm;
    }

    public void setBaseImgSysFileNm(Object baseImgSysFileNm) {
        this.baseImgSysFileNm = baseImgSysFileNm;
    }

    public String getSbstTxtCont() {
        return sbstTxtCont;
    }

    public void setSbstTxtCont(String sbstTxtCont) {
        this.sbstTxtCont = sbstTxtCont;
    }

    public String getSortTrn() {
        return sortTrn;
    }

    public void setSortTrn(String sortTrn) {
        this.sortTrn = sortTrn;
    }

    public Object getMsonImgTmpFilePathNm() {
        return msonImgTmpFilePathNm;
    }

    public void setMsonImgTmpFilePathNm(Object msonImgTmpFilePathNm) {
        this.msonImgTmpFilePathNm = msonImgTmpFilePathNm;
    }

    public Object getScrnOpenTpCd() {
        return scrnOpenTpCd;
    }

    public void setScrnOpenTpCd(Object scrnOpenTpCd) {
        this.scrnOpenTpCd = scrnOpenTpCd;
    }

    public Object getBaseImgFilePathNm() {
        return baseImgFilePathNm;
    }

    public void setBaseImgFilePathNm(Object baseImgFilePathNm) {
        this.baseImgFilePathNm = baseImgFilePathNm;
    }

    public Object getMsonImgFilePathNm() {
        return msonImgFilePathNm;
    }

    public void setMsonImgFilePathNm(Object msonImgFilePathNm) {
        this.msonImgFilePathNm = msonImgFilePathNm;
    }

    public Object getSysModrNo() {
        return sysModrNo;
    }

    public void setSysModrNo(Object sysModrNo) {
        this.sysModrNo = sysModrNo;
    }

    /**
     * Returned exactly as sent, with no check that it is a well-formed or absolute URL.
     */
    public String getCnctUrl() {
        return cnctUrl;
    }

    public void setCnctUrl(String cnctUrl) {
        this.cnctUrl = cnctUrl;
    }

    public Object getUseYn() {
        return useYn;
    }

    public void setUseYn(Object useYn) {
        this.useYn = useYn;
    }

    public String getLangCd() {
        return langCd;
    }

    public void setLangCd(String langCd) {
        this.langCd = langCd;
    }

    public Object getAplyStrtTime() {
        return aplyStrtTime;
    }

    public void setAplyStrtTime(Object aplyStrtTime) {
        this.aplyStrtTime = aplyStrtTime;
    }

    /**
     * Returned as raw text with no conversion to boolean, so callers compare the string
     * themselves.
     */
    public String getNwwiYn() {
        return nwwiYn;
    }

    public void setNwwiYn(String nwwiYn) {
        this.nwwiYn = nwwiYn;
    }

    public String getDvcCd() {
        return dvcCd;
    }

    public void setDvcCd(String dvcCd) {
        this.dvcCd = dvcCd;
    }

    public Object getBaseImgFileNm() {
        return baseImgFileNm;
    }

    public void setBaseImgFileNm(Object baseImgFileNm) {
        this.baseImgFileNm = baseImgFileNm;
    }

    public Object getSeq() {
        return seq;
    }

    /**
     * Accepts any Object, so a caller may store an Integer here even though Gson-filled instances
     * hold a Double or String.
     */
    public void setSeq(Object seq) {
        this.seq = seq;
    }

    public Object getSysRegDtime() {
        return sysRegDtime;
    }

    public void setSysRegDtime(Object sysRegDtime) {
        this.sysRegDtime = sysRegDtime;
    }

    public Object getCssClass() {
        return cssClass;
    }

    public void setCssClass(Object cssClass) {
        this.cssClass = cssClass;
    }

}

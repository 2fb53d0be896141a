/*
 * Holds one menu entry that Gson fills from JSON, with each field bound to the JSON key of the
 * same name through @SerializedName. Only cnctUrl and menuNm have getters. Every other field is
 * private with no accessor, so Gson sets it by reflection during deserialization and this class
 * never reads it.
 */
package com.renlavel.lottedutyfree.home.gnbmenu.e;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GnbMenuItem {

    /**
     * Returns exactly what the JSON key cnctUrl held, or null if the key was absent or null. No
     * default is applied anywhere in this class.
     */
    public String getCnctUrl() {
        return cnctUrl;
    }

    public String getMenuNm() {
        return menuNm;
    }

    @Expose
    @SerializedName("gnbMenuNo")
    private String gnbMenuNo;
    @Expose
    @SerializedName("cntryCd")
    private String cntryCd;
    @Expose
    @SerializedName("langCd")
    private String langCd;
    @Expose
    @SerializedName("dvcCd")
    private String dvcCd;
    @Expose
    @SerializedName("menuNm")
    private String menuNm;
    @Expose
    @SerializedName("sbstTxtCont")
    private String sbstTxtCont;
    @Expose
    @SerializedName("cnctUrl")
    private String cnctUrl;
    @Expose
    @SerializedName("nwwiYn")
    private String nwwiYn;
    @Expose
    @SerializedName("sortTrn")
    private String sortTrn;
    /**
     * From here on the fields are typed Object, so Gson picks the Java type from each JSON value:
     * a string becomes a String, a number a Double, an object a map and an array a list.
     */
    @Expose
    @SerializedName("scrnOpenTpCd")
    private Object scrnOpenTpCd;
    @Expose
    @SerializedName("cssClass")
    private Object cssClass;
    @Expose
    @SerializedName("useYn")
    private Object useYn;
    @Expose
    @SerializedName("baseImgFileNm")
    private Object baseImgFileNm;
    @Expose
    @SerializedName("baseImgSysFileNm")
    private Object baseImgSysFileNm;
    @Expose
    @SerializedName("baseImgFilePathNm")
    private Object baseImgFilePathNm;
    @Expose
    @SerializedName("baseImgTmpFilePathNm")
    private Object baseImgTmpFilePathNm;
    @Expose
    @SerializedName("msonImgFileNm")
    private Object msonImgFileNm;
    @Expose
    @SerializedName("msonImgSysFileNm")
    private Object msonImgSysFileNm;
    @Expose
    @SerializedName("msonImgFilePathNm")
    private Object msonImgFilePathNm;
    @Expose
    @SerializedName("msonImgTmpFilePathNm")
    private Object msonImgTmpFilePathNm;
    @Expose
    @SerializedName("aplyStrtDate")
    private Object aplyStrtDate;
    @Expose
    @SerializedName("aplyStrtTime")
    private Object aplyStrtTime;
    @Expose
    @SerializedName("aplyStrtDtime")
    private Object aplyStrtDtime;
    @Expose
    @SerializedName("aplyEndDtime")
    private Object aplyEndDtime;
    @Expose
    @SerializedName("sysRegrNo")
    private Object sysRegrNo;
    @Expose
    @SerializedName("sysRegDtime")
    private Object sysRegDtime;
    @Expose
    @SerializedName("sysModrNo")
    private Object sysModrNo;
    @Expose
    @SerializedName("sysModDtime")
    private Object sysModDtime;
    @Expose
    @SerializedName("seq")
    private Object seq;


}

/*
 * Gson target for one menu entry: string fields for URL, name, codes and sort text, and many
 * fields typed Object, with two getters exposing the name and connect URL.
 */
package com.renlavel.lottedutyfree.home.gnbmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GnbMenuItem {

    @Expose
    @SerializedName("cnctUrl")
    private String connectUrl;

    /**
     * Object-typed fields take whatever JSON value arrives: Gson yields a String for text, a
     * Double for any number (so 3 becomes 3.0), a map or list for nested JSON, or null; code
     * reading them must check the runtime type before casting.
     */
    @Expose
    @SerializedName("msonImgTmpFilePathNm")
    private Object msonImgTmpFilePathName;

    @Expose
    @SerializedName("baseImgTmpFilePathNm")
    private Object baseImgTmpFilePathName;

    @Expose
    @SerializedName("baseImgFileNm")
    private Object baseImgFileName;

    @Expose
    @SerializedName("useYn")
    private Object useYn;

    @Expose
    @SerializedName("aplyStrtTime")
    private Object applyStartTime;

    @Expose
    @SerializedName("langCd")
    private String languageCode;

    @Expose
    @SerializedName("sysRegDtime")
    private Object sysRegDateTime;

    @Expose
    @SerializedName("msonImgFileNm")
    private Object msonImgFileName;

    @Expose
    @SerializedName("gnbMenuNo")
    private String gnbMenuNo;

    @Expose
    @SerializedName("cntryCd")
    private String countryCode;

    @Expose
    @SerializedName("baseImgSysFileNm")
    private Object baseImgSysFileName;

    @Expose
    @SerializedName("sbstTxtCont")
    private String subTextContent;

    /**
     * Kept as text, so ordering menus by it compares strings: "10" sorts before "9" unless parsed
     * to a number first.
     */
    @Expose
    @SerializedName("sortTrn")
    private String sortOrder;

    @Expose
    @SerializedName("msonImgFilePathNm")
    private Object msonImgFilePathName;

    @Expose
    @SerializedName("scrnOpenTpCd")
    private Object scrnOpenTypeCode;

    @Expose
    @SerializedName("seq")
    private Object sequence;

    @Expose
    @SerializedName("baseImgFilePathNm")
    private Object baseImgFilePathName;

    @Expose
    @SerializedName("sysModDtime")
    private Object sysModDateTime;

    @Expose
    @SerializedName("sysRegrNo")
    private Object sysRegisterNo;

    @Expose
    @SerializedName("menuNm")
    private String menuName;

    @Expose
    @SerializedName("aplyEndDtime")
    private Object applyEndDateTime;

    /**
     * Raw string flag from nwwiYn; no boolean conversion is applied.
     */
    @Expose
    @SerializedName("nwwiYn")
    private String nowWindowYn;

    @Expose
    @SerializedName("aplyStrtDtime")
    private Object applyStartDateTime;

    @Expose
    @SerializedName("cssClass")
    private Object cssClass;

    @Expose
    @SerializedName("dvcCd")
    private String deviceCode;

    @Expose
    @SerializedName("msonImgSysFileNm")
    private Object msonImgSysFileName;

    @Expose
    @SerializedName("aplyStrtDate")
    private Object applyStartDate;

    @Expose
    @SerializedName("sysModrNo")
    private Object sysModifierNo;


    /**
     * Returns the stored name as is; null if menuNm was absent or null in the JSON.
     */
    public String getMenuName() {
        return menuName;
    }

    /**
     * Same for cnctUrl; the value is not validated or resolved here.
     */
    public String getConnectUrl() {
        return connectUrl;
    }
}

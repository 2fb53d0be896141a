/*
 * Gson binding for one display corner: its shop and template identifiers, display flags and a
 * nested list of content items. Yes/no style flags and the corner depth stay raw strings, so any
 * test on them needs an explicit string comparison or parse. The nested list key is
 * "dispConrContInfoLst", spelled differently from the "dispConrInfoList" key in AppCloseInfo, and
 * both must match the server exactly.
 */
package com.renlavel.lottedutyfree.home.data.close;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispConrInfoList {
    @SerializedName("dispShopNo")
    @Expose
    public String dispShopNo;

    @SerializedName("dispConrTmplNo")
    @Expose
    public String dispConrTmplNo;

    @SerializedName("expTrn")
    @Expose
    public String expTrn;

    /**
     * Kept as text rather than a boolean, so callers compare the string value; a missing key
     * leaves null, so put the literal on the left of equals.
     */
    @SerializedName("lwstConrYn")
    @Expose
    public String lwstConrYn;

    @SerializedName("dispTmplNo")
    @Expose
    public String dispTmplNo;

    /**
     * Null by default and after a response that omits the key; an empty JSON array instead gives
     * an empty list.
     */
    @SerializedName("dispConrContInfoLst")
    @Expose
    public List<DispConrContInfoLst> dispConrContInfoLst = null;

    // 코너명
    @SerializedName("dispConrNm")
    @Expose
    public String dispConrNm;

    @SerializedName("titExpTpCd")
    @Expose
    public String titExpTpCd;

    //코너 숨김 여부
    @SerializedName("conrHideYn")
    @Expose
    public String conrHideYn;

    //하위 전시 코너 존재 여부
    @SerializedName("subrConrExstYn")
    @Expose
    public String subrConrExstYn;

    //코너 깊이
    @SerializedName("conrDpth")
    @Expose
    public String conrDpth;

    /**
     * Also a raw flag string with no default, so it is null unless the response sends it.
     */
    @SerializedName("clctvMgmtYn")
    @Expose
    public String clctvMgmtYn;


    public String getDispShopNo() {
        return dispShopNo;
    }

    public void setDispShopNo(String dispShopNo) {
        this.dispShopNo = dispShopNo;
    }

    public String getDispConrTmplNo() {
        return dispConrTmplNo;
    }

    public void setDispConrTmplNo(String dispConrTmplNo) {
        this.dispConrTmplNo = dispConrTmplNo;
    }

    public String getExpTrn() {
        return expTrn;
    }

    public void setExpTrn(String expTrn) {
        this.expTrn = expTrn;
    }

    public String getLwstConrYn() {
        return lwstConrYn;
    }

    public void setLwstConrYn(String lwstConrYn) {
        this.lwstConrYn = lwstConrYn;
    }

    public String getDispTmplNo() {
        return dispTmplNo;
    }

    public void setDispTmplNo(String dispTmplNo) {
        this.dispTmplNo = dispTmplNo;
    }

    public String getDispConrNm() {
        return dispConrNm;
    }

    public void setDispConrNm(String dispConrNm) {
        this.dispConrNm = dispConrNm;
    }

    public String getTitExpTpCd() {
        return titExpTpCd;
    }

    public void setTitExpTpCd(String titExpTpCd) {
        this.titExpTpCd = titExpTpCd;
    }

    public String getConrHideYn() {
        return conrHideYn;
    }

    public void setConrHideYn(String conrHideYn) {
        this.conrHideYn = conrHideYn;
    }

    public String getSubrConrExstYn() {
        return subrConrExstYn;
    }

    public void setSubrConrExstYn(String subrConrExstYn) {
        this.subrConrExstYn = subrConrExstYn;
    }

    public String getClctvMgmtYn() {
        return clctvMgmtYn;
    }

    public void setClctvMgmtYn(String clctvMgmtYn) {
        this.clctvMgmtYn = clctvMgmtYn;
    }

    public List<DispConrContInfoLst> getDispConrContInfoLst() {
        return dispConrContInfoLst;
    }

    public void setDispConrContInfoLst(List<DispConrContInfoLst> dispConrContInfoLst) {
        this.dispConrContInfoLst = dispConrContInfoLst;
    }

    /**
     * Depth comes back as a string; parsing it to a number, e.g. Integer.parseInt("2") giving 2,
     * is left to callers and throws on null or non-digits.
     */
    public String getConrDpth() {
        return conrDpth;
    }

    public void setConrDpth(String conrDpth) {
        this.conrDpth = conrDpth;
    }
}

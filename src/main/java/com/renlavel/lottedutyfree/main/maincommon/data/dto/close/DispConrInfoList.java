/*
 * Top level of each display entry in AppCloseInfo: Gson fills one object per element of
 * dispConrInfoList. Each holds corner flags, a depth, a name, template and shop numbers, and a
 * nested list of DispConrContInfoLst. Fields ending in Yn are raw strings, so any test against Y
 * or N is left to the caller; nothing here parses or checks them. The keys dispShopNo, dispTmplNo
 * and dispConrTmplNo also appear on DispConrContInfoLst, where each child carries its own copy.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.close;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 전시환경 정보
 */
public class DispConrInfoList {

    @Expose
    @SerializedName("clctvMgmtYn")
    public String clctvMgmtYn;
    /**
     * Kept as a string, so any numeric use requires the caller to parse it and handle a null or
     * non-numeric value.
     */
    @Expose
    @SerializedName("conrDpth")
    public String conrDpth;
    @Expose
    @SerializedName("conrHideYn")
    public String conrHideYn;
    @Expose
    @SerializedName("dispConrNm")
    public String dispConrNm;
    @Expose
    @SerializedName("dispConrTmplNo")
    public String dispConrTmplNo;
    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;
    @Expose
    @SerializedName("dispTmplNo")
    public String dispTmplNo;
    @Expose
    @SerializedName("expTrn")
    public String expTrn;
    @Expose
    @SerializedName("lwstConrYn")
    public String lwstConrYn;
    @Expose
    @SerializedName("subrConrExstYn")
    public String subrConrExstYn;
    @Expose
    @SerializedName("titExpTpCd")
    public String titExpTpCd;
    /**
     * Null when absent, as are the content and image lists below it, so code walking the tree
     * needs a null check at each level.
     */
    @Expose
    @SerializedName("dispConrContInfoLst")
    public List<DispConrContInfoLst> dispConrContInfoLst = null;

    public String getClctvMgmtYn() {
        return clctvMgmtYn;
    }

    public String getConrDpth() {
        return conrDpth;
    }

    public String getConrHideYn() {
        return conrHideYn;
    }

    public List<DispConrContInfoLst> getDispConrContInfoLst() {
        return dispConrContInfoLst;
    }

    public String getDispConrNm() {
        return dispConrNm;
    }

    public String getDispConrTmplNo() {
        return dispConrTmplNo;
    }

    public String getDispShopNo() {
        return dispShopNo;
    }

    public String getDispTmplNo() {
        return dispTmplNo;
    }

    public String getExpTrn() {
        return expTrn;
    }

    public String getLwstConrYn() {
        return lwstConrYn;
    }

    public String getSubrConrExstYn() {
        return subrConrExstYn;
    }

    public String getTitExpTpCd() {
        return titExpTpCd;
    }

    public void setClctvMgmtYn(String clctvMgmtYn) {
        this.clctvMgmtYn = clctvMgmtYn;
    }

    public void setConrDpth(String conrDpth) {
        this.conrDpth = conrDpth;
    }

    public void setConrHideYn(String conrHideYn) {
        this.conrHideYn = conrHideYn;
    }

    /**
     * Replaces the whole child list without copying it, so the caller and this object share the
     * same list.
     */
    public void setDispConrContInfoLst(List<DispConrContInfoLst> dispConrContInfoLst) {
        this.dispConrContInfoLst = dispConrContInfoLst;
    }

    public void setDispConrNm(String dispConrNm) {
        this.dispConrNm = dispConrNm;
    }

    public void setDispConrTmplNo(String dispConrTmplNo) {
        this.dispConrTmplNo = dispConrTmplNo;
    }

    public void setDispShopNo(String dispShopNo) {
        this.dispShopNo = dispShopNo;
    }

    public void setDispTmplNo(String dispTmplNo) {
        this.dispTmplNo = dispTmplNo;
    }

    public void setExpTrn(String expTrn) {
        this.expTrn = expTrn;
    }

    public void setLwstConrYn(String lwstConrYn) {
        this.lwstConrYn = lwstConrYn;
    }

    public void setSubrConrExstYn(String subrConrExstYn) {
        this.subrConrExstYn = subrConrExstYn;
    }

    public void setTitExpTpCd(String titExpTpCd) {
        this.titExpTpCd = titExpTpCd;
    }
}

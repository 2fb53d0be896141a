/*
 * Gson-mapped record of string fields such as evtStrtDtime, evtEndDtime, cntryCd, crcCd, tit,
 * useYn, cardcoCd and nintClmSctCd, plus two nested lists, nintClaimDscntLangList and
 * installmentSection.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.data.InstallmentSection;
import com.renlavel.lottedutyfree.productdetail.unused.data.NintClaimDscntLangList;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NintClaimDscntList {
    /**
     * Times and month counts stay as raw strings; nothing here parses or compares them.
     */
    @Expose
    @SerializedName("evtEndDtime")
    public String evtEndDtime;
    @Expose
    @SerializedName("evtStrtDtime")
    public String evtStrtDtime;
    /**
     * Unlike the other fields, minByInstMmCnt and maxByInstMmCnt have no Expose annotation.
     */
    @SerializedName("minByInstMmCnt")
    public String minByInstMmCnt;
    /**
     * Like minByInstMmCnt, this field is skipped in both directions by a Gson built with
     * excludeFieldsWithoutExposeAnnotation and stays null; a default Gson maps it normally.
     */
    @SerializedName("maxByInstMmCnt")
    public String maxByInstMmCnt;
    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;
    @Expose
    @SerializedName("cntryCdNm")
    public String cntryCdNm;
    @Expose
    @SerializedName("crcCd")
    public String crcCd;
    @Expose
    @SerializedName("tit")
    public String tit;
    @Expose
    @SerializedName("useYn")
    public String useYn;
    /**
     * Explicitly null, so an absent key leaves no list at all; check for null before iterating, as
     * with installmentSection.
     */
    @Expose
    @SerializedName("nintClaimDscntLangList")
    public List<NintClaimDscntLangList> nintClaimDscntLangList = null;
    @Expose
    @SerializedName("nintClmDscntNo")
    public String nintClmDscntNo;
    @Expose
    @SerializedName("ordAplyText")
    public String ordAplyText;
    @Expose
    @SerializedName("cardcoCd")
    public String cardcoCd;
    @Expose
    @SerializedName("cardcoCdNm")
    public String cardcoCdNm;
    @Expose
    @SerializedName("nintClmSctCd")
    public String nintClmSctCd;
    @Expose
    @SerializedName("nintClmSctCdNm")
    public String nintClmSctCdNm;
    @Expose
    @SerializedName("installmentSection")
    public List<InstallmentSection> installmentSection = null;
}

/*
 * Describes one no-interest discount entry decoded by Gson. It has String fields for codes, names,
 * periods and texts, plus two nested lists: language texts and installment sections. Every scalar
 * value, month counts included, stays a String, so callers parse it themselves. The two
 * month-count fields carry no @Expose, so a Gson instance set to exclude fields without @Expose
 * skips them but still reads the rest.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.productdetail.data.InstallmentSection;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 무이자할인 정보
 * */
public class NintClaimDscntList {

    /** 무이자할인번호 */
    @Expose
    @SerializedName("nintClmDscntNo")
    public String nintClmDscntNo;

    /** 무이자할인구분코드 */
    @Expose
    @SerializedName("nintClmSctCd")
    public String nintClmSctCd;

    /** 사용여부 */
    @Expose
    @SerializedName("useYn")
    public String useYn;

    /** 카드사코드 */
    @Expose
    @SerializedName("cardcoCd")
    public String cardcoCd;

    /** 카드사코드 명 */
    @Expose
    @SerializedName("cardcoCdNm")
    public String cardcoCdNm;

    /** 적용시작일시 */
    @Expose
    @SerializedName("evtStrtDtime")
    public String evtStrtDtime;

    /** 적용종료일시 */
    @Expose
    @SerializedName("evtEndDtime")
    public String evtEndDtime;

    /** 국가코드 */
    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;

    /** 국가코드 명 */
    @Expose
    @SerializedName("cntryCdNm")
    public String cntryCdNm;

    /** 통화코드 */
    @Expose
    @SerializedName("crcCd")
    public String crcCd;

    /** 주문신청문구 */
    @Expose
    @SerializedName("ordAplyText")
    public String ordAplyText;

    /** 최대 할부개월수 */
    @SerializedName("maxByInstMmCnt")
    public String maxByInstMmCnt;

    /** 최소 할부개월수 */
    @SerializedName("minByInstMmCnt")
    public String minByInstMmCnt;

    /** 제목 */
    @Expose
    @SerializedName("tit")
    public String tit;

    /** 무이자할인구분코드 명 */
    @Expose
    @SerializedName("nintClmSctCdNm")
    public String nintClmSctCdNm;

    /**
     * Null, not empty, when the key is missing.
     */
    @Expose
    @SerializedName("nintClaimDscntLangList")
    public List<NintClaimDscntLangList> nintClaimDscntLangList = null; /**무이자할인적용언어*/

    /**
     * The element type is the InstallmentSection imported from the parent data package, not the
     * sub_data class of the same name. Changes to the sub_data class therefore do not affect what
     * this list holds.
     */
    @Expose
    @SerializedName("installmentSection")
    public List<InstallmentSection> installmentSection = null; /**무이자할부 카드사 정보 목록*/
}

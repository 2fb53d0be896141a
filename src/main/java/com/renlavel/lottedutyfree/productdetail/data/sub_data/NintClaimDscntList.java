package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.util.List;

import json.ExposedField;
import json.JsonFieldName;

/**
 * 무이자할인 정보
 * */
public class NintClaimDscntList {

    /** 무이자할인번호 */
    @ExposedField
    @JsonFieldName("nintClmDscntNo")
    public String nintClmDscntNo;

    /** 무이자할인구분코드 */
    @ExposedField
    @JsonFieldName("nintClmSctCd")
    public String nintClmSctCd;

    /** 사용여부 */
    @ExposedField
    @JsonFieldName("useYn")
    public String useYn;

    /** 카드사코드 */
    @ExposedField
    @JsonFieldName("cardcoCd")
    public String cardcoCd;

    /** 카드사코드 명 */
    @ExposedField
    @JsonFieldName("cardcoCdNm")
    public String cardcoCdNm;

    /** 적용시작일시 */
    @ExposedField
    @JsonFieldName("evtStrtDtime")
    public String evtStrtDtime;

    /** 적용종료일시 */
    @ExposedField
    @JsonFieldName("evtEndDtime")
    public String evtEndDtime;

    /** 국가코드 */
    @ExposedField
    @JsonFieldName("cntryCd")
    public String cntryCd;

    /** 국가코드 명 */
    @ExposedField
    @JsonFieldName("cntryCdNm")
    public String cntryCdNm;

    /** 통화코드 */
    @ExposedField
    @JsonFieldName("crcCd")
    public String crcCd;

    /** 주문신청문구 */
    @ExposedField
    @JsonFieldName("ordAplyText")
    public String ordAplyText;

    /** 최대 할부개월수 */
    @JsonFieldName("maxByInstMmCnt")
    public String maxByInstMmCnt;

    /** 최소 할부개월수 */
    @JsonFieldName("minByInstMmCnt")
    public String minByInstMmCnt;

    /** 제목 */
    @ExposedField
    @JsonFieldName("tit")
    public String tit;

    /** 무이자할인구분코드 명 */
    @ExposedField
    @JsonFieldName("nintClmSctCdNm")
    public String nintClmSctCdNm;

    /**
     * Defaults to null rather than an empty list, so a record without this key leaves it null.
     * Check before iterating.
     */
    @ExposedField
    @JsonFieldName("nintClaimDscntLangList")
    public List<NintClaimDscntLangList> nintClaimDscntLangList = null; /**무이자할인적용언어*/

    /**
     * Also null by default. Each section carries its own month list, which can be null as well.
     */
    @ExposedField
    @JsonFieldName("installmentSection")
    public List<InstallmentSection> installmentSection = null; /**무이자할부 카드사 정보 목록*/
}

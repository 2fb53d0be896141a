package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import json.ExposedField;
import json.JsonFieldName;

/**
 * 무이자할인 언어별 정보
 * */
public class NintClaimDscntLangList {

    /** 무이자할인번호 */
    @ExposedField
    @JsonFieldName("nintClmDscntNo")
    public String nintClmDscntNo;
    /** 언어코드 */
    @ExposedField
    @JsonFieldName("langCd")
    public String langCd;
    /** 노출명 */
    @ExposedField
    @JsonFieldName("expNm")
    public String expNm;
    /** 설명문구내용 */
    @ExposedField
    @JsonFieldName("expTxtCont")
    public String expTxtCont;
    /** 이벤트대상설명 */
    @ExposedField
    @JsonFieldName("evtTgtDesc")
    public String evtTgtDesc;
    /** 제외대상설명 */
    @ExposedField
    @JsonFieldName("exclTgtDesc")
    public String exclTgtDesc;
    /** 상품상세적용여부 */
    @ExposedField
    @JsonFieldName("prddtlAplyYn")
    public String prddtlAplyYn;
    /** 주문적용여부 */
    @ExposedField
    @JsonFieldName("ordAplyYn")
    public String ordAplyYn;
    /** 첨부내용 */
    @ExposedField
    @JsonFieldName("attdCont")
    public String attdCont;


}

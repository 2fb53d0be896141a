package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 무이자할인 언어별 정보
 * */
public class NintClaimDscntLangList {

    /** 무이자할인번호 */
    @Expose
    @SerializedName("nintClmDscntNo")
    public String nintClmDscntNo;
    /** 언어코드 */
    @Expose
    @SerializedName("langCd")
    public String langCd;
    /** 노출명 */
    @Expose
    @SerializedName("expNm")
    public String expNm;
    /** 설명문구내용 */
    @Expose
    @SerializedName("expTxtCont")
    public String expTxtCont;
    /** 이벤트대상설명 */
    @Expose
    @SerializedName("evtTgtDesc")
    public String evtTgtDesc;
    /** 제외대상설명 */
    @Expose
    @SerializedName("exclTgtDesc")
    public String exclTgtDesc;
    /** 상품상세적용여부 */
    @Expose
    @SerializedName("prddtlAplyYn")
    public String prddtlAplyYn;
    /** 주문적용여부 */
    @Expose
    @SerializedName("ordAplyYn")
    public String ordAplyYn;
    /** 첨부내용 */
    @Expose
    @SerializedName("attdCont")
    public String attdCont;


}

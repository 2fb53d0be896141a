package com.renlavel.lottedutyfree.common.data.sub_data;

import q7.a_2;
import q7.c_2;

/**
 * Description : 지피 정보
 */
public class QckPayInfo {

    @a_2 // 지피사용여부
    @c_2("quickPayUseYn")
    public String quickPayUseYn;

    @a_2
    @c_2("payKndCd")
    public String payKndCd;

    @a_2 // 페이충전 허용
    @c_2("liquidityYn")
    public String liquidityYn;

    @a_2 // 컨셉브랜드 허용
    @c_2("exclBrndYn")
    public String exclBrndYn;

    @a_2 // 지피 안내영역 notice 공지 리소스 경로
    @c_2("quickPayPubClassNm")
    public String quickPayPubClassNm;

    @a_2 // 지피 안내영역 notice 공지 이미지
    @c_2("quickPayPubImgNm")
    public String quickPayPubImgNm;

    /**
     * Unlike the other fields, this one has no a_2 annotation.
     */
    @c_2("procRslt")
    public ProcRslt procRslt;

    /**
     * "Y" in any case is true, and null is false. Never returns null despite the boxed type.
     */
    public Boolean isQuickPayYn() {
        return "Y".equalsIgnoreCase(this.quickPayUseYn);
    }

}

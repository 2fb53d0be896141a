package com.renlavel.lottedutyfree.common.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Description : 지피 정보
 */
public class QckPayInfo {

    @Expose // 지피사용여부
    @SerializedName("quickPayUseYn")
    public String quickPayUseYn;

    @Expose
    @SerializedName("payKndCd")
    public String payKndCd;

    @Expose // 페이충전 허용
    @SerializedName("liquidityYn")
    public String liquidityYn;

    @Expose // 컨셉브랜드 허용
    @SerializedName("exclBrndYn")
    public String exclBrndYn;

    @Expose // 지피 안내영역 notice 공지 리소스 경로
    @SerializedName("quickPayPubClassNm")
    public String quickPayPubClassNm;

    @Expose // 지피 안내영역 notice 공지 이미지
    @SerializedName("quickPayPubImgNm")
    public String quickPayPubImgNm;

    /**
     * Unlike the other fields, this one has no Expose annotation.
     */
    @SerializedName("procRslt")
    public ProcRslt procRslt;

    /**
     * "Y" in any case is true, and null is false. Never returns null despite the boxed type.
     */
    public Boolean isQuickPayYn() {
        return "Y".equalsIgnoreCase(this.quickPayUseYn);
    }

}

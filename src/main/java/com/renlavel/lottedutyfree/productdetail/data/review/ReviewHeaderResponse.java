package com.renlavel.lottedutyfree.productdetail.data.review;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * prdOptInfoList1 resolves to the review package class of that name, since the qna one is not
 * imported.
 */
public class ReviewHeaderResponse {
    @ExposedField
    @JsonFieldName("orgPrdasCont")
    public String orgPrdasCont;
    @ExposedField
    @JsonFieldName("prdChocOptCnt")
    public int prdChocOptCnt;
    @ExposedField
    @JsonFieldName("prdOptInfoList1")
    public PrdOptInfoList1 prdOptInfoList1;
    @ExposedField
    @JsonFieldName("prdOptYnChk")
    public String prdOptYnChk;
    @ExposedField
    @JsonFieldName("prdTpSctCdChk")
    public String prdTpSctCdChk;
    /**
     * A string, unlike the float avgScr in PrdasStatsInfo.
     */
    @ExposedField
    @JsonFieldName("prdasAvgScr")
    public String prdasAvgScr;
    @ExposedField
    @JsonFieldName("prdasCnt")
    public String prdasCnt;
    @ExposedField
    @JsonFieldName("prdasQryCond")
    public PrdasQryCond prdasQryCond;
    @ExposedField
    @JsonFieldName("tranPrdasIncYn")
    public String tranPrdasIncYn;
    @ExposedField
    @JsonFieldName("dvcCd")
    public String dvcCd;
}

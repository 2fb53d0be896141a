package com.renlavel.lottedutyfree.productdetail.data.qna;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdImg;

import java.util.List;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * Product summary for the qna screen. prdOptYn stays a raw string; unlike PrdSimpleInfo, no
 * case-insensitive helper reads it here.
 */
public class PrdInfo {
    @ExposedField
    @JsonFieldName("brndNm")
    public String brndNm;
    @ExposedField
    @JsonFieldName("brndNmGlbl")
    public String brndNmGlbl;
    @JsonFieldName("brndNo")
    @ExposedField
    public String brndNo;
    @ExposedField
    @JsonFieldName("prdNm")
    public String prdNm;
    @ExposedField
    @JsonFieldName("prdNo")
    public String prdNo;
    @ExposedField
    @JsonFieldName("prdOptNo")
    public String prdOptNo;
    @ExposedField
    @JsonFieldName("prdOptYn")
    public String prdOptYn;
    @ExposedField
    @JsonFieldName("prdTpSctCd")
    public String prdTpSctCd;
    /**
     * Stays null when nothing assigns it, so readers must null-check before iterating.
     */
    @ExposedField
    @JsonFieldName("prdImgList")
    public List<PrdImg> prdImgList = null;
}

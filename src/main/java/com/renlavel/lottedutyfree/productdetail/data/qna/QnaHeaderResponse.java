package com.renlavel.lottedutyfree.productdetail.data.qna;

import java.util.List;

import annotations.ExposedField;
import annotations.JsonFieldName;

public class QnaHeaderResponse {
    @ExposedField
    @JsonFieldName("prdOptNo")
    public Object prdOptNo;
    /**
     * Here an int that stays 0 when unassigned, but QnaResponse carries the same key as a String.
     */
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
    @ExposedField
    @JsonFieldName("prdInqTpList")
    public List<PrdInqTpList> prdInqTpList = null;
    @ExposedField
    @JsonFieldName("prdNo")
    public String prdNo;
}

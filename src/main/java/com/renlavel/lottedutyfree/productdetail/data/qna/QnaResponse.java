package com.renlavel.lottedutyfree.productdetail.data.qna;

import java.util.List;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * prdChocOptCnt is a String here, while the header responses use int.
 */
public class QnaResponse {
    @ExposedField
    @JsonFieldName("prdChocOptCnt")
    public String prdChocOptCnt;
    @ExposedField
    @JsonFieldName("prdQnaList")
    public List<PrdQna> prdQnaList = null;
    /**
     * Primitive, so it reads 0 when unassigned and cannot tell absent from empty.
     */
    @ExposedField
    @JsonFieldName("prdQnaTotCnt")
    public int prdQnaTotCnt;
    @ExposedField
    @JsonFieldName("qnaPagingInfo")
    public QnaPagingInfo qnaPagingInfo;
    @ExposedField
    @JsonFieldName("schQnaInfo")
    public SchQnaInfo schQnaInfo;
}

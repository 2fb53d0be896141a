package com.renlavel.lottedutyfree.productdetail.data.qna;

import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * pagingInfo uses the common PagingInfo type, not the QnaPagingInfo returned beside it in
 * QnaResponse.
 */
public class SchQnaInfo {
    @ExposedField
    @JsonFieldName("cntryCd")
    public String cntryCd;
    @ExposedField
    @JsonFieldName("langCd")
    public String langCd;
    @ExposedField
    @JsonFieldName("pagingInfo")
    public PagingInfo pagingInfo;
    @ExposedField
    @JsonFieldName("prdInqTpCd")
    public String prdInqTpCd;
    @ExposedField
    @JsonFieldName("prdNo")
    public String prdNo;
    @ExposedField
    @JsonFieldName("sortSeqSct")
    public String sortSeqSct;
}

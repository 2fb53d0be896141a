package com.renlavel.lottedutyfree.productdetail.data.qna;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * Flag fields ending in Yn are kept as raw strings; this class offers no boolean helpers for them.
 */
public class PrdQnaAnsInfoList {
    @ExposedField
    @JsonFieldName("addAnsYn")
    public String addAnsYn;
    @ExposedField
    @JsonFieldName("ansCont")
    public String ansCont;
    @ExposedField
    @JsonFieldName("dispYn")
    public String dispYn;
    @ExposedField
    @JsonFieldName("hgrnkPrdInqNo")
    public String hgrnkPrdInqNo;
    @ExposedField
    @JsonFieldName("openYn")
    public String openYn;
    @ExposedField
    @JsonFieldName("prdInqSctCd")
    public String prdInqSctCd;
}

package com.renlavel.lottedutyfree.productdetail.data.review;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * Carries only prdNo and prdTpSctCd, a subset of PrdasQryCondResDTO.
 */
public class PrdasQryCond {
    @ExposedField
    @JsonFieldName("prdNo")
    public String prdNo;
    @ExposedField
    @JsonFieldName("prdTpSctCd")
    public String prdTpSctCd;
}

package com.renlavel.lottedutyfree.productdetail.data.review;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * pagingInfo is the common PagingInfo, not this package's PrdasPagingInfo, so the two are not
 * interchangeable.
 */
public class PrdasQryCondResDTO {
    @ExposedField
    @JsonFieldName("cntryCd")
    public String cntryCd;
    @ExposedField
    @JsonFieldName("dvcCd")
    public String dvcCd;
    @ExposedField
    @JsonFieldName("erpPrdNo")
    public String erpPrdNo;
    @ExposedField
    @JsonFieldName("langCd")
    public String langCd;
    @ExposedField
    @JsonFieldName("pagingInfo")
    public com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo pagingInfo;
    @ExposedField
    @JsonFieldName("prdNo")
    public String prdNo;
    @ExposedField
    @JsonFieldName("prdTpSctCd")
    public String prdTpSctCd;
    @ExposedField
    @JsonFieldName("prdasSctCd")
    public String prdasSctCd;
    @ExposedField
    @JsonFieldName("sortSeqTp")
    public String sortSeqTp;
}

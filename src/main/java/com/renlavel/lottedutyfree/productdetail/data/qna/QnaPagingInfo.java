package com.renlavel.lottedutyfree.productdetail.data.qna;

import java.util.Objects;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * Every field is boxed, so any of them may be null.
 */
public class QnaPagingInfo {
    @ExposedField
    @JsonFieldName("cntPerPage")
    public Integer cntPerPage;
    @ExposedField
    @JsonFieldName("curPageNo")
    public Integer curPageNo;
    @ExposedField
    @JsonFieldName("endPage")
    public Integer endPage;
    @ExposedField
    @JsonFieldName("first")
    public Boolean first;
    @ExposedField
    @JsonFieldName("last")
    public Boolean last;
    @ExposedField
    @JsonFieldName("next")
    public Boolean next;
    @ExposedField
    @JsonFieldName("nextEndPage")
    public Integer nextEndPage;
    @ExposedField
    @JsonFieldName("nextStartPage")
    public Integer nextStartPage;
    @ExposedField
    @JsonFieldName("prev")
    public Boolean prev;
    @ExposedField
    @JsonFieldName("prevStartPage")
    public Integer prevStartPage;
    @ExposedField
    @JsonFieldName("startPage")
    public Integer startPage;
    @ExposedField
    @JsonFieldName("totCnt")
    public Integer totCnt;
    @ExposedField
    @JsonFieldName("totPageCnt")
    public Integer totPageCnt;

    /**
     * Objects.equals compares Integer values, not identities, and tolerates null. Both null counts
     * as last; exactly one null does not.
     */
    public boolean isLastPage() {
        return Objects.equals(this.curPageNo, this.totPageCnt);
    }
}

package com.renlavel.lottedutyfree.productdetail.data.review;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * Primitive fields read 0 or false when unassigned. Only totPageCnt is boxed.
 */
public class PrdasPagingInfo {
    @ExposedField
    @JsonFieldName("cntPerPage")
    public long cntPerPage;
    @ExposedField
    @JsonFieldName("curPageNo")
    public long curPageNo;
    @ExposedField
    @JsonFieldName("endPage")
    public long endPage;
    @ExposedField
    @JsonFieldName("first")
    public boolean first;
    @ExposedField
    @JsonFieldName("last")
    public boolean last;
    @ExposedField
    @JsonFieldName("next")
    public boolean next;
    @ExposedField
    @JsonFieldName("nextEndPage")
    public long nextEndPage;
    @ExposedField
    @JsonFieldName("nextStartPage")
    public long nextStartPage;
    @ExposedField
    @JsonFieldName("prev")
    public boolean prev;
    @ExposedField
    @JsonFieldName("prevStartPage")
    public long prevStartPage;
    @ExposedField
    @JsonFieldName("startPage")
    public long startPage;
    @ExposedField
    @JsonFieldName("totCnt")
    public int totCnt;
    @ExposedField
    @JsonFieldName("totPageCnt")
    public Integer totPageCnt;

    /**
     * totPageCnt is unboxed here, so it must be set before calling. Unlike QnaPagingInfo, null is
     * not tolerated.
     */
    public boolean isLastPage() {
        return this.curPageNo == ((long) this.totPageCnt.intValue());
    }
}

package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import java.util.Objects;

import p7.a_2;
import p7.c_2;

/**
 * Paging state for the Q&A list. Every field is boxed, so any of them can be null.
 */
@Deprecated
public class QnaPagingInfo {

    @a_2
    @c_2("curPageNo")
    public Integer curPageNo;
    @a_2
    @c_2("first")
    public Boolean first;
    @a_2
    @c_2("prevStartPage")
    public Integer prevStartPage;
    @a_2
    @c_2("totPageCnt")
    public Integer totPageCnt;
    @a_2
    @c_2("next")
    public Boolean next;
    @a_2
    @c_2("nextStartPage")
    public Integer nextStartPage;
    @a_2
    @c_2("cntPerPage")
    public Integer cntPerPage;
    @a_2
    @c_2("prev")
    public Boolean prev;
    @a_2
    @c_2("startPage")
    public Integer startPage;
    @a_2
    @c_2("endPage")
    public Integer endPage;
    @a_2
    @c_2("totCnt")
    public Integer totCnt;
    @a_2
    @c_2("last")
    public Boolean last;
    @a_2
    @c_2("nextEndPage")
    public Integer nextEndPage;

    /**
     * Objects.equals compares values, not Integer references. For example, page 3 of 3 gives true.
     * If both fields are null, this also returns true.
     */
    public boolean isLastPage() {
        return Objects.equals(curPageNo, totPageCnt);
    }
}

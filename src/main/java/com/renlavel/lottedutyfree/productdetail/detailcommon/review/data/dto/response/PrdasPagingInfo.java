package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import p7.a_2;
import p7.c_2;

/**
 * 상품상세 > 리뷰 페이지 정보
 */
public class PrdasPagingInfo {
    @a_2
    @c_2("curPageNo")
    public long curPageNo;
    @a_2
    @c_2("cntPerPage")
    public long cntPerPage;
    @a_2
    @c_2("totPageCnt")
    public Integer totPageCnt;
    @a_2
    @c_2("totCnt")
    public int totCnt;
    @a_2
    @c_2("startPage")
    public long startPage;
    @a_2
    @c_2("endPage")
    public long endPage;
    @a_2
    @c_2("first")
    public boolean first;
    @a_2
    @c_2("last")
    public boolean last;
    @a_2
    @c_2("next")
    public boolean next;
    @a_2
    @c_2("prev")
    public boolean prev;
    @a_2
    @c_2("nextStartPage")
    public long nextStartPage;
    @a_2
    @c_2("nextEndPage")
    public long nextEndPage;
    @a_2
    @c_2("prevStartPage")
    public long prevStartPage;

    /**
     * The boxed total is unboxed and compared with the long page number. For example, page 3 of 3
     * is the last page.
     */
    public boolean isLastPage() {
        return curPageNo == totPageCnt;
    }
}

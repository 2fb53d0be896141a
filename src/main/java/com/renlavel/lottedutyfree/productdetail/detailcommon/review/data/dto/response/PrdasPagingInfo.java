package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 상품상세 > 리뷰 페이지 정보
 */
public class PrdasPagingInfo {
    @Expose
    @SerializedName("curPageNo")
    public long curPageNo;
    @Expose
    @SerializedName("cntPerPage")
    public long cntPerPage;
    @Expose
    @SerializedName("totPageCnt")
    public Integer totPageCnt;
    @Expose
    @SerializedName("totCnt")
    public int totCnt;
    @Expose
    @SerializedName("startPage")
    public long startPage;
    @Expose
    @SerializedName("endPage")
    public long endPage;
    @Expose
    @SerializedName("first")
    public boolean first;
    @Expose
    @SerializedName("last")
    public boolean last;
    @Expose
    @SerializedName("next")
    public boolean next;
    @Expose
    @SerializedName("prev")
    public boolean prev;
    @Expose
    @SerializedName("nextStartPage")
    public long nextStartPage;
    @Expose
    @SerializedName("nextEndPage")
    public long nextEndPage;
    @Expose
    @SerializedName("prevStartPage")
    public long prevStartPage;

    /**
     * A missing total counts as the last page. Otherwise the boxed total is unboxed and compared
     * with the long page number. For example, page 3 of 3 is the last page.
     */
    public boolean isLastPage() {
        return totPageCnt == null || curPageNo == totPageCnt;
    }
}

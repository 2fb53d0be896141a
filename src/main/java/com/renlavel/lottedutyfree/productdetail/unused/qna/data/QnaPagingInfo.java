/*
 * Deprecated Gson model for Q&A paging values sent by the server, with one helper that tells
 * whether the current page is the last.
 */
package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Deprecated
public class QnaPagingInfo {

    /**
     * Boxed types let a missing key stay null instead of turning into 0 or false.
     */
    @Expose
    @SerializedName("curPageNo")
    public Integer curPageNo;
    @Expose
    @SerializedName("first")
    public Boolean first;
    @Expose
    @SerializedName("prevStartPage")
    public Integer prevStartPage;
    @Expose
    @SerializedName("totPageCnt")
    public Integer totPageCnt;
    @Expose
    @SerializedName("next")
    public Boolean next;
    @Expose
    @SerializedName("nextStartPage")
    public Integer nextStartPage;
    @Expose
    @SerializedName("cntPerPage")
    public Integer cntPerPage;
    @Expose
    @SerializedName("prev")
    public Boolean prev;
    @Expose
    @SerializedName("startPage")
    public Integer startPage;
    @Expose
    @SerializedName("endPage")
    public Integer endPage;
    @Expose
    @SerializedName("totCnt")
    public Integer totCnt;
    @Expose
    @SerializedName("last")
    public Boolean last;
    @Expose
    @SerializedName("nextEndPage")
    public Integer nextEndPage;

    /**
     * This uses Objects.equals on the boxed values, so it cannot throw on unboxing. For example,
     * curPageNo 3 with totPageCnt 3 gives true, and two nulls also give true, while one null gives
     * false. The server's own last flag is not consulted.
     */
    public boolean isLastPage() {
        return Objects.equals(curPageNo, totPageCnt);
    }
}

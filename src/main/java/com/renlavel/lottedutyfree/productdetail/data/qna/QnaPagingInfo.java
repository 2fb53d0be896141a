/*
 * Gson-mapped paging block whose fields are all boxed types, so an absent key reads as null rather
 * than 0 or false. QnaResponse holds it as qnaPagingInfo.
 */
package com.renlavel.lottedutyfree.productdetail.data.qna;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QnaPagingInfo {
    @Expose
    @SerializedName("cntPerPage")
    public Integer cntPerPage;
    @Expose
    @SerializedName("curPageNo")
    public Integer curPageNo;
    @Expose
    @SerializedName("endPage")
    public Integer endPage;
    @Expose
    @SerializedName("first")
    public Boolean first;
    @Expose
    @SerializedName("last")
    public Boolean last;
    @Expose
    @SerializedName("next")
    public Boolean next;
    @Expose
    @SerializedName("nextEndPage")
    public Integer nextEndPage;
    @Expose
    @SerializedName("nextStartPage")
    public Integer nextStartPage;
    @Expose
    @SerializedName("prev")
    public Boolean prev;
    @Expose
    @SerializedName("prevStartPage")
    public Integer prevStartPage;
    @Expose
    @SerializedName("startPage")
    public Integer startPage;
    @Expose
    @SerializedName("totCnt")
    public Integer totCnt;
    @Expose
    @SerializedName("totPageCnt")
    public Integer totPageCnt;

    public boolean isLastPage() {
        // Objects.equals compares Integer values and tolerates null. Page 3 of 3 gives true and 2
        // of 3 gives false; both null gives true, and only one null gives false.
        return Objects.equals(this.curPageNo, this.totPageCnt);
    }
}

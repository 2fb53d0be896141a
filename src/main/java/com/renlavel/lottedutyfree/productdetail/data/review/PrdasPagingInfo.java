/*
 * Gson-mapped paging block built on primitives, so missing keys read as 0 or false. Only
 * totPageCnt is a boxed Integer, which lets isLastPage tell a missing total from a real one.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdasPagingInfo {
    @Expose
    @SerializedName("cntPerPage")
    public long cntPerPage;
    @Expose
    @SerializedName("curPageNo")
    public long curPageNo;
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
    @SerializedName("nextEndPage")
    public long nextEndPage;
    @Expose
    @SerializedName("nextStartPage")
    public long nextStartPage;
    @Expose
    @SerializedName("prev")
    public boolean prev;
    @Expose
    @SerializedName("prevStartPage")
    public long prevStartPage;
    @Expose
    @SerializedName("startPage")
    public long startPage;
    @Expose
    @SerializedName("totCnt")
    public int totCnt;
    @Expose
    @SerializedName("totPageCnt")
    public Integer totPageCnt;

    /**
     * A missing totPageCnt counts as the last page.
     */
    public boolean isLastPage() {
        // Widens the int total to long before comparing. curPageNo 3 with totPageCnt 3 gives true,
        // 2 with 3 gives false, and a curPageNo left at 0 matches only a total of 0.
        return this.totPageCnt == null || this.curPageNo == ((long) this.totPageCnt.intValue());
    }
}

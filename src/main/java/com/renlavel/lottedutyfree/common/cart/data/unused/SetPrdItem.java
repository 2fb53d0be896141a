/*
 * One element of RegisterCartPrdResponse.setPrdList, decoded by Gson: it repeats the parent's
 * session and paging fields and adds prdNo, prdOptNo, ordQty and erpPrdNm as strings.
 */
package com.renlavel.lottedutyfree.common.cart.data.unused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SetPrdItem {
    /**
     * Object-typed session fields keep the JSON type as decoded, so a number arrives as Double and
     * a string as String.
     */
    @Expose
    @SerializedName("sessionLoginId")
    public Object sessionLoginId;

    @Expose
    @SerializedName("sessionUsrNo")
    public Object sessionUsrNo;

    @Expose
    @SerializedName("usrNo")
    public Object usrNo;

    /**
     * The counters are boxed Integer and stay null when absent, so unboxing needs a null check
     * first.
     */
    @Expose
    @SerializedName("totalCount")
    public Integer totalCount;

    @Expose
    @SerializedName("firstIndex")
    public Integer firstIndex;

    @Expose
    @SerializedName("lastIndex")
    public Integer lastIndex;

    @Expose
    @SerializedName("pageIndex")
    public Integer pageIndex;

    @Expose
    @SerializedName("pageSize")
    public Integer pageSize;

    @Expose
    @SerializedName("pageUnit")
    public Integer pageUnit;

    /**
     * prdNo and prdOptNo are kept as text, so leading zeros survive.
     */
    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    /**
     * ordQty is a String, not a number, so parse it before any arithmetic; Integer.parseInt throws
     * NumberFormatException on empty or non-numeric text.
     */
    @Expose
    @SerializedName("ordQty")
    public String ordQty;

    @Expose
    @SerializedName("searchKeyword")
    public String searchKeyword;

    @Expose
    @SerializedName("searchCondition")
    public String searchCondition;

    @Expose
    @SerializedName("erpPrdNm")
    public String erpPrdNm;

    @Expose
    @SerializedName("recordCountPerPage")
    public Integer recordCountPerPage;

}

/*
 * Gson model of one item in a set product, with name, quantity, product and option numbers, plus
 * the same session, search and paging fields as the cart registration reply.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetPrdItem {

    @Expose
    @SerializedName("erpPrdNm")
    public String erpPrdNm;

    /**
     * The quantity is a String, so it must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("ordQty")
    public String ordQty;

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    /**
     * Typed as Object, so Gson fills it with whatever JSON type arrives.
     */
    @Expose
    @SerializedName("usrNo")
    public Object usrNo;

    @Expose
    @SerializedName("sessionUsrNo")
    public Object sessionUsrNo;

    @Expose
    @SerializedName("searchCondition")
    public String searchCondition;

    @Expose
    @SerializedName("searchKeyword")
    public String searchKeyword;

    /**
     * The paging fields are boxed, so a missing key leaves null, and unboxing that null throws.
     */
    @Expose
    @SerializedName("pageIndex")
    public Integer pageIndex;

    @Expose
    @SerializedName("pageUnit")
    public Integer pageUnit;

    @Expose
    @SerializedName("pageSize")
    public Integer pageSize;

    @Expose
    @SerializedName("firstIndex")
    public Integer firstIndex;

    @Expose
    @SerializedName("lastIndex")
    public Integer lastIndex;

    @Expose
    @SerializedName("recordCountPerPage")
    public Integer recordCountPerPage;

    @Expose
    @SerializedName("totalCount")
    public Integer totalCount;

    @Expose
    @SerializedName("sessionLoginId")
    public Object sessionLoginId;
}

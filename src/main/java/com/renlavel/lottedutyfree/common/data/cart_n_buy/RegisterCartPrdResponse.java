/*
 * Gson model of a cart registration reply. It holds a nested result and a top-level result code,
 * failure cause, cart number and set product list, plus session, search and paging fields.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterCartPrdResponse {
    @Expose
    @SerializedName("procRslt")
    public ProcRslt procRslt;

    @Expose
    @SerializedName("procRsltCd")
    public String procRsltCd;

    @Expose
    @SerializedName("failCausCd")
    public String failCausCd;

    @Expose
    @SerializedName("failCausDesc")
    public String failCausDesc;

    /**
     * Declared as Object, so Gson stores whatever JSON type comes back: a Double for a number, a
     * String for text.
     */
    @Expose
    @SerializedName("usrNo")
    public Object usrNo;

    @Expose
    @SerializedName("cartNo")
    public String cartNo;

    @Expose
    @SerializedName("setPrdList")
    public List<SetPrdItem> setPrdList = null;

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
     * These paging fields are boxed Integers, so a missing key leaves null rather than 0.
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

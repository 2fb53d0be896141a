/*
 * Gson holder for one response carrying paging counters, cartNo, a failure cause code and text, a
 * flat result code, a list of SetPrdItem entries and a nested ProcRslt.
 */
package com.renlavel.lottedutyfree.common.cart.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.cart.data.unused.SetPrdItem;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.List;

@SuppressWarnings("unused")
public class RegisterCartPrdResponse {
    /**
     * The session and user fields are typed Object, so Gson keeps whatever JSON type arrives: a
     * string stays String, a number becomes Double and an object becomes a map, so check the type
     * before casting.
     */
    @Expose
    @SerializedName("sessionLoginId")
    public Object sessionLoginId;

    @Expose
    @SerializedName("sessionUsrNo")
    public Object sessionUsrNo;

    /**
     * The paging values are boxed Integer, so a missing key leaves null rather than 0; unboxing
     * them without a null check throws.
     */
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

    @Expose
    @SerializedName("cartNo")
    public String cartNo;

    /**
     * failCausCd, failCausDesc and procRsltCd are kept as raw strings, and nothing here interprets
     * them.
     */
    @Expose
    @SerializedName("failCausCd")
    public String failCausCd;

    @Expose
    @SerializedName("failCausDesc")
    public String failCausDesc;

    @Expose
    @SerializedName("procRsltCd")
    public String procRsltCd;

    @Expose
    @SerializedName("recordCountPerPage")
    public Integer recordCountPerPage;

    @Expose
    @SerializedName("searchCondition")
    public String searchCondition;

    @Expose
    @SerializedName("searchKeyword")
    public String searchKeyword;

    @Expose
    @SerializedName("totalCount")
    public Integer totalCount;

    @Expose
    @SerializedName("usrNo")
    public Object usrNo;

    /**
     * Gson replaces this list only when the key is present, so it stays null for a response
     * without setPrdList and must be checked before iterating.
     */
    @Expose
    @SerializedName("setPrdList")
    public List<SetPrdItem> setPrdList = null;

    /**
     * This is read independently of the flat procRsltCd above; the two come from different keys of
     * the same response.
     */
    @Expose
    @SerializedName("procRslt")
    public ProcRslt procRslt;
}

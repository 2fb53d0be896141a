/*
 * Gson model that combines paging values with search terms and one product's option and session
 * fields. It has no logic of its own.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TpSctCdResponse {
    /**
     * Paging values are boxed Integer, so a missing key leaves null, and unboxing that into int
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("firstIndex")
    public Integer firstIndex;
    @Expose
    @SerializedName("lastIndex")
    public Integer lastIndex;
    @Expose
    @SerializedName("pageUnit")
    public Integer pageUnit;
    @Expose
    @SerializedName("pageSize")
    public Integer pageSize;
    @Expose
    @SerializedName("pageIndex")
    public Integer pageIndex;
    @Expose
    @SerializedName("totalCount")
    public Integer totalCount;
    @Expose
    @SerializedName("recordCountPerPage")
    public Integer recordCountPerPage;

    @Expose
    @SerializedName("searchKeyword")
    public String searchKeyword;
    @Expose
    @SerializedName("prdNo")
    public String prdNo;
    @Expose
    @SerializedName("erpPrdNo")
    public String erpPrdNo;
    @Expose
    @SerializedName("prdNm")
    public String prdNm;
    @Expose
    @SerializedName("usrNo")
    public String usrNo;
    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;
    @Expose
    @SerializedName("prdOptNm")
    public String prdOptNm;
    /**
     * Text here, whereas ProductAmtForm reads srpDscntAmt as a BigDecimal; parse before
     * arithmetic.
     */
    @Expose
    @SerializedName("srpDscntAmt")
    public String srpDscntAmt;
    /**
     * Kept as raw text, so comparisons against codes such as "04" must handle null and case
     * themselves.
     */
    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;
    @Expose
    @SerializedName("brndNm")
    public String brndNm;
    @Expose
    @SerializedName("allPathNo")
    public String allPathNo;
    @Expose
    @SerializedName("allPathNm")
    public String allPathNm;
    @Expose
    @SerializedName("searchCondition")
    public String searchCondition;
    /**
     * Deserialized like any other field; nothing in this class reads or checks them.
     */
    @Expose
    @SerializedName("sessionUsrNo")
    public String sessionUsrNo;
    @Expose
    @SerializedName("sessionLoginId")
    public String sessionLoginId;
}

/*
 * Gson model for one special-order entry. It combines paging and search fields that come back with
 * the response and the branch name, ERP category name and phone number that callers read through
 * getters.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialOrder {
    /**
     * These paging and search values are boxed Integer and String values. A key missing from the
     * JSON leaves them null, and none of them has a getter here.
     */
    @Expose
    @SerializedName("pageIndex")
    private Integer pageIndex;

    @Expose
    @SerializedName("pageUnit")
    private Integer pageUnit;

    @Expose
    @SerializedName("pageSize")
    private Integer pageSize;

    @Expose
    @SerializedName("firstIndex")
    private Integer firstIndex;

    @Expose
    @SerializedName("lastIndex")
    private Integer lastIndex;

    @Expose
    @SerializedName("recordCountPerPage")
    private Integer recordCountPerPage;

    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;

    @Expose
    @SerializedName("searchCondition")
    private String searchCondition;

    @Expose
    @SerializedName("searchKeyword")
    private String searchKeyword;

    /**
     * Only this field and the two after it are read back through getters.
     */
    @Expose
    @SerializedName("brchNm")
    private String branchName;

    @Expose
    @SerializedName("erpCatClfNm")
    private String erpCategoryName;

    @Expose
    @SerializedName("telNo")
    private String telNumber;

    public String getBranchName() {
        return branchName;
    }

    public String getErpCategoryName() {
        return erpCategoryName;
    }

    public String getTelNumber() {
        return telNumber;
    }
}

/*
 * Body of a search result, grouping the request condition, the total count header and the "Result"
 * object that leads to the brand rows.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResultBody {
    @Expose
    @SerializedName("Condition")
    public SearchCondition condition;

    @Expose
    @SerializedName("Common")
    public CommonHeader common;

    @Expose
    @SerializedName("Result")
    public LotteResponse result;

}

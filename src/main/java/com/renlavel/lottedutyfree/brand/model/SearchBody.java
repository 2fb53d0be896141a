/*
 * Body under "SearchResult": Common and Condition objects, plus the Result that leads through
 * Lotte to the brand rows.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchBody {

    @Expose
    @SerializedName("Common")
    public CommonHeader common;

    @Expose
    @SerializedName("Condition")
    public SearchCondition condition;

    @Expose
    @SerializedName("Result")
    public LotteResult result;

}

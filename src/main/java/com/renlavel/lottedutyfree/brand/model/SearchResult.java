/*
 * Gson model for the SearchResult object: its Condition, its Common total count, and its Result,
 * which leads through Lotte to the Data rows.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResult {

    @SerializedName("Condition")
    @Expose
    public Condition condition;

    @SerializedName("Common")
    @Expose
    public Common common;


    @SerializedName("Result")
    @Expose
    public Result result;

}

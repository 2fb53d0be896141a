/*
 * Gson model for the category block of an autocomplete response, with a count and an items list
 * but no accessors for either.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoWordCateResult {
    @Expose
    @SerializedName("totalcount")
    private Integer totalCount;

    @Expose
    @SerializedName("items")
    private List<AutoWordItem> items = null;
}

/*
 * Gson model of the general keyword suggestion block, with the same shape as the brand block: a
 * total count and an items list, which is null when the key is missing.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoWordResult {
    @Expose
    @SerializedName("totalcount")
    private Integer totalCount;

    @Expose
    @SerializedName("items")
    private List<AutoWordItem> items = null;

    public List<AutoWordItem> getItems() {
        return items;
    }
}

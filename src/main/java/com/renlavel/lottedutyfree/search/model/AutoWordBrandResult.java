/*
 * Gson model for the brand block of an autocomplete response. It holds a total count and the
 * matching items, and only the items list has a getter.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoWordBrandResult {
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

/*
 * Gson mapping of the brand autocomplete section, holding a total count and its item list.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoWordBrandResult {

    @Expose
    @SerializedName("totalcount")
    private Integer totalcount;

    @Expose
    @SerializedName("items")
    private List<AutoItem> items = null;

    /**
     * Each call overwrites every item's type with 1 and returns the stored list itself, not a
     * copy; a null list is returned as null.
     */
    public List<AutoItem> getItems() {
        if (items != null) {
            for (AutoItem autoItem : items) {
                autoItem.setAutoType(1); // 브랜드 자동완성 타입
            }
        }
        return items;
    }

    public Integer getTotalcount() {
        return totalcount;
    }

    public void setItems(List<AutoItem> items) {
        this.items = items;
    }

    public void setTotalcount(Integer totalcount) {
        this.totalcount = totalcount;
    }
}

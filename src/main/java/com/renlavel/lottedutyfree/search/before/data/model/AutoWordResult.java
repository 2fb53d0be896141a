/*
 * Holds the items and total count that Gson decodes for the goods rows of the auto-complete
 * response. getItems returns the stored list itself after stamping SEARCH_AUTO_GOODS onto every
 * item.
 */
package com.renlavel.lottedutyfree.search.before.data.model;

import java.util.List;

import search.SearchAutoType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoWordResult {
    @Expose
    @SerializedName("totalcount")
    private Integer totalcount;
    @Expose
    @SerializedName("items")
    private List<AutoItem> items = null;

    /**
     * Restamps on every call, covering items passed to setItems too. A null list is returned as
     * is.
     */
    public List<AutoItem> getItems() {
        if (items != null) {
            for(AutoItem item : items){
                item.setAutoType(SearchAutoType.SEARCH_AUTO_GOODS.getValue());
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

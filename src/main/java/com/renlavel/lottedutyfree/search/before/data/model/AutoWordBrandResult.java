package com.renlavel.lottedutyfree.search.before.data.model;

import java.util.List;

import search.SearchAutoType;

import p7.a_2;
import p7.c_2;

public class AutoWordBrandResult {
    @a_2
    @c_2("totalcount")
    private Integer totalcount;
    @a_2
    @c_2("items")
    private List<AutoItem> items = null;

    /**
     * Each call overwrites autoType on every item with the brand type. This changes the same
     * objects the list holds. A null list is returned as null.
     */
    public List<AutoItem> getItems() {

        if (items != null) {
            for(AutoItem item : items){
                item.setAutoType(SearchAutoType.SEARCH_AUTO_BRAND.getValue());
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

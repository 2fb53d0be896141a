/*
 * Wraps a response whose spclOrdList array Gson maps to SpclOrdList objects. The getter returns
 * that list itself, or null when the key is absent.
 */
package com.renlavel.lottedutyfree.search.before.data.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreGuide {
    @Expose
    @SerializedName("spclOrdList")
    private List<SpclOrdList> spclOrdList = null;

    public List<SpclOrdList> getSpclOrdList() {
        return spclOrdList;
    }

    public void setSpclOrdList(List<SpclOrdList> spclOrdList) {
        this.spclOrdList = spclOrdList;
    }

}

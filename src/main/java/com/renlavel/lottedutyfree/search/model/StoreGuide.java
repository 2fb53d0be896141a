/*
 * Wraps a single JSON array under the key spclOrdList. The list stays null when that key is
 * absent, and the accessors pass the reference through unchanged.
 */
package com.renlavel.lottedutyfree.search.model;

import com.renlavel.lottedutyfree.search.before.data.model.SpclOrdList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreGuide {

    @SerializedName("spclOrdList")
    @Expose
    private List<SpclOrdList> spclOrdList = null;

    public List<SpclOrdList> getSpclOrdList() {
        return spclOrdList;
    }

    public void setSpclOrdList(List<SpclOrdList> spclOrdList) {
        this.spclOrdList = spclOrdList;
    }

}

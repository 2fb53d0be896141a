/*
 * Wraps the "spclOrdList" array of SpecialOrder entries. The list stays null, not empty, when the
 * key is missing from the JSON, so callers must check before iterating.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialOrderList {

    @Expose
    @SerializedName("spclOrdList")
    private List<SpecialOrder> specialOrders = null;

    public List<SpecialOrder> getSpecialOrders() {
        return specialOrders;
    }
}

package com.renlavel.lottedutyfree.search.before.data.model;

import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * Wrapper around the store guide list.
 */
public class StoreGuide {
    @a_2
    @c_2("spclOrdList")
    private List<SpclOrdList> spclOrdList = null;

    public List<SpclOrdList> getSpclOrdList() {
        return spclOrdList;
    }

    public void setSpclOrdList(List<SpclOrdList> spclOrdList) {
        this.spclOrdList = spclOrdList;
    }

}

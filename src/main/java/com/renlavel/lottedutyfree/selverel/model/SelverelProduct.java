/*
 * Pairs a category item code and an option number with a copied list of option groups, and each
 * group later becomes one look on a shelf. The second constructor leaves item null.
 */
package com.renlavel.lottedutyfree.selverel.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import java.util.ArrayList;
import java.util.List;

public class SelverelProduct {
    @NonNull
    public String modfcCatItemCd;
    @NonNull
    ArrayList<SelverelOptionGroup> groups;
    @Nullable
    public String prdOptNo;
    @Nullable
    public PrdChocOptItem item;

    public SelverelProduct(@NonNull String modifcCitemCd, @Nullable String prdOptNo, @Nullable PrdChocOptItem item, @NonNull List<SelverelOptionGroup> groups) {
        modfcCatItemCd = modifcCitemCd;
        this.item = item;
        this.groups = new ArrayList<>(groups);
        this.prdOptNo = prdOptNo;
    }

    public SelverelProduct(@NonNull String modifcCitemCd, @Nullable String prdOptNo, @NonNull List<SelverelOptionGroup> groups) {
        modfcCatItemCd = modifcCitemCd;
        this.prdOptNo = prdOptNo;
        this.groups = new ArrayList<>(groups);
    }
}

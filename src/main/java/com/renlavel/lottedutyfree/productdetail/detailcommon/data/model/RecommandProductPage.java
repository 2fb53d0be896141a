/*
 * Holds one page of recommended products as three rows, each a Triplet of items. Any row may be
 * null, and the constructor stores all three as given.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.model;

import com.renlavel.lottedutyfree.productdetail.triple.Triplet;
import androidx.annotation.Nullable;

public class RecommandProductPage<T> {
    @Nullable
    public Triplet<T> row0;
    @Nullable
    public Triplet<T> row1;
    @Nullable
    public Triplet<T> row2;

    public RecommandProductPage(@Nullable Triplet<T> row0, @Nullable Triplet<T> row1, @Nullable Triplet<T> row2) {
        this.row0 = row0;
        this.row1 = row1;
        this.row2 = row2;
    }
}

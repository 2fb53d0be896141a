/*
 * Holds one page of recommended items as up to three rows, each a nullable Triplet, so a short
 * page can leave a row absent.
 */
package com.renlavel.lottedutyfree.productdetail.model;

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

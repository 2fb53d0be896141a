package com.renlavel.lottedutyfree.productdetail.triple;

import androidx.annotation.Nullable;

/**
 * One row of three values. Any of them may be null, so callers must check each one before use.
 */
public class Triplet<T> {
    @Nullable
    public T first;

    @Nullable
    public T second;

    @Nullable
    public T third;

    public Triplet(@Nullable T first, @Nullable T second, @Nullable T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

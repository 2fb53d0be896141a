package com.renlavel.lottedutyfree.productdetail.triple;

import androidx.annotation.Nullable;

/**
 * Three groups of three values. Any group may be null, so callers must check each one before use.
 */
public class Triplet<T> {
    @Nullable
    public Trio<T> first;

    @Nullable
    public Trio<T> second;

    @Nullable
    public Trio<T> third;

    public Triplet(@Nullable Trio<T> first, @Nullable Trio<T> second, @Nullable Trio<T> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

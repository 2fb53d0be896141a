/*
 * Groups three Triple<T> values; the Triple used here is the one imported from the generic
 * package, not the Triple declared in this package.
 */
package com.renlavel.lottedutyfree.productdetail.triple;

import com.renlavel.lottedutyfree.productdetail.generic.Triple;

public class NestedTriple<T> {

    public Triple<T> first;
    public Triple<T> second;
    public Triple<T> third;

    public NestedTriple(Triple<T> first, Triple<T> second, Triple<T> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

/*
 * Mutable container for three values of one type T, set by the constructor and public fields.
 */
package com.renlavel.lottedutyfree.productdetail.triple;

public class Triple<T> {

    public T first;
    public T second;
    public T third;

    public Triple(T first, T second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

/*
 * Mutable generic holder for three values of one type, all set by the constructor.
 */
package com.renlavel.lottedutyfree.productdetail.generic;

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

/*
 * Holds three values of one type in public fields that callers may reassign freely.
 */
package com.renlavel.lottedutyfree.productdetail.triple;

public class Trio<T> {
    public T first;
    public T second;
    public T third;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public Trio(T first, T second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

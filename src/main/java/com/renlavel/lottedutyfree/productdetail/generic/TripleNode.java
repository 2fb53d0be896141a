/*
 * Groups three Triple objects of one element type into a three-by-three grid of values, reached
 * as, for example, node.second.third.
 */
package com.renlavel.lottedutyfree.productdetail.generic;

public class TripleNode<T> {
    public Triple<T> first;
    public Triple<T> second;
    public Triple<T> third;

    public TripleNode(Triple<T> first, Triple<T> second, Triple<T> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

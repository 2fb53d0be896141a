/*
 * Generic holder for one public value of type T, set at construction.
 */
package com.renlavel.lottedutyfree.corner.product.detail;

public class ValueItem<T> {
    public T value;

    public ValueItem(int resId, T value) {
        this.value = value;
    }
}

/*
 * Per-type test of whether a value holds usable data; NullUtil keeps one per class.
 */
package com.renlavel.lottedutyfree.common.data;

public interface NullChecker<T> {
    boolean isNonNull(T data);
}

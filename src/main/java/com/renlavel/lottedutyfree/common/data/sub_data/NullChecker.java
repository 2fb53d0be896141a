/*
 * A single-method test of whether a value carries usable data; NullUtil registers implementations
 * per class.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

public interface NullChecker<T> {
    boolean isNonNull(T data);
}

/*
 * Receives the successful, non-null result of an asynchronous request.
 */
package com.renlavel.lottedutyfree.productdetail;

import androidx.annotation.NonNull;

public interface ResultCallback<T> {
    void onResult(@NonNull T data);
}

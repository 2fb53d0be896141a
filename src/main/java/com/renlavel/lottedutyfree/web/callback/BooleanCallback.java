/*
 * Single-method callback that reports a boolean result to its caller.
 */
package com.renlavel.lottedutyfree.web.callback;

public interface BooleanCallback {
    void onResult(boolean value);
}

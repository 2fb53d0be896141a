/*
 * Single-method callback signalling that some work has completed, with no result.
 */
package com.renlavel.lottedutyfree.web.callback;

public interface VoidCallback {
    void onComplete();
}

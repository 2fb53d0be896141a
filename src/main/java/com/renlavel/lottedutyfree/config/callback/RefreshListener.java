/*
 * Callback with no arguments, invoked when a refresh is needed.
 */
package com.renlavel.lottedutyfree.config.callback;

public interface RefreshListener {
    void onRefreshNeeded();
}

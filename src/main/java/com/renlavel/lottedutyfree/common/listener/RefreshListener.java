/*
 * Defines a single callback that is fired when content needs refreshing.
 */
package com.renlavel.lottedutyfree.common.listener;

public interface RefreshListener {
    void onRefreshNeeded();
}

package com.renlavel.lottedutyfree.search.listener;

/**
 * Told the app bar offset each time SearchScrollListener sees it change.
 */
public interface BasketCallback {
    void onAppBarOffsetChanged(float verticalOffset);
}

package com.renlavel.lottedutyfree.search.detailsearch.callback;

/**
 * Told when a filter row opens or closes the soft keyboard (the price fields), so the panel waits
 * for it before applying or closing.
 */
public interface KeyboardListener {
    void setKeyboardEvent(boolean shown);
}

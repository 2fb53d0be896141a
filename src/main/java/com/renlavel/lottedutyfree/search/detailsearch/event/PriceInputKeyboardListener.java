/*
 * Callback reporting whether the keyboard for price input is shown (true) or hidden (false).
 */
package com.renlavel.lottedutyfree.search.detailsearch.event;

public interface PriceInputKeyboardListener {
    void setKeyboardEvent(boolean isShow);
}

/*
 * Single no-argument callback; SearchTypeFragment implements it to finish its hosting activity.
 */
package com.renlavel.lottedutyfree.search.eventlistener;

public interface SearchFinishEvent {
    void SearchFinishEvent();
}

/*
 * Callback type with one method that takes an item index. SearchRecentFragment implements it to
 * drop a recent keyword.
 */
package com.renlavel.lottedutyfree.search.eventlistener;

public interface DeletedEvent {
    void DeletedEvent(int index);
}

/*
 * Callback that receives the adapter position of a deleted keyword.
 */
package com.renlavel.lottedutyfree.search.listener;

public interface DeletedListener {
    void DeletedEvent(int position);
}

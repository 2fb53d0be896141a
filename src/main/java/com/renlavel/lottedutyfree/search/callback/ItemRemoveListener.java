/*
 * Callback carrying the list position of a keyword to remove.
 */
package com.renlavel.lottedutyfree.search.callback;

public interface ItemRemoveListener {
    public void onItemRemove(int position);
}

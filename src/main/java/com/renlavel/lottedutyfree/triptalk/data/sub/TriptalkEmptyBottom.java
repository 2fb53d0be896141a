/*
 * A list item that reports the fixed view type 117, distinct from TriptalkEmpty.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class TriptalkEmptyBottom implements ListViewType {

    public TriptalkEmptyBottom() {
    }

    @Override
    public int getItemViewType() {
        return 117;
    }
}

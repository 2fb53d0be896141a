/*
 * A list item that reports the fixed view type 116.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class TriptalkEmpty implements ListViewType {

    public TriptalkEmpty() {
    }

    @Override
    public int getItemViewType() {
        return 116;
    }
}

/*
 * Lets list items report an integer view type; TriptalkEmpty and TriptalkEmptyBottom implement it
 * with fixed numbers.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public interface ListViewType {
    public int getItemViewType();
}

/*
 * Single-method callback interface that hands an int position to its implementer.
 */
package com.renlavel.lottedutyfree.home.gnbmenu.d;

public interface MenuSelectListener {
    void onMenuSelected(int position);
}

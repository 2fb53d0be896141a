/*
 * Single-method callback reporting a selected menu by int identifier.
 */
package com.renlavel.lottedutyfree.home.gnbmenu.callback;

public interface MenuSelectListener {

    void onMenuSelected(int menuId);
}

/*
 * Abstract ConstraintLayout base for the GNB menu views: it holds the menu item list and home
 * data, which each subclass stores in its setGnbData and reads back when an item is selected.
 */
package com.renlavel.lottedutyfree.home.gnbmenu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.gnbmenu.model.GnbMenuItem;

import java.util.ArrayList;

abstract public class GnbBaseLayout  extends ConstraintLayout {
    protected ArrayList<GnbMenuItem> gnbList;
    protected HomeInfo homeInfo;

    public GnbBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    abstract public void setGnbData(HomeInfo homeInfo);
}

/*
 * Adds a bind overload that also takes the last pager position as a plain Object, which
 * implementing subclasses have to interpret.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;

import com.renlavel.lottedutyfree.home.data.HomeInfo;

public abstract class HomeReloadContentViewHolderBase extends HomeTitleViewHolderBase {
    public HomeReloadContentViewHolderBase(View itemView) {
        super(itemView);
    }

    public abstract void bindView(HomeInfo homeInfo, Object lastViewPagePositionInfo);
}

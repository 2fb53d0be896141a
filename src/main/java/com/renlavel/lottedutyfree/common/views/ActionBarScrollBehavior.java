/*
 * Maps callbacks from CombinedScrollListenerBase onto a bottom action bar and a FAB layout.
 * flingDown, hitBottom and fast negative scrolls show the bar, while flingUp and fast positive
 * scrolls hide it. Reaching the top restores the sub-FABs, and app bar offsets go to the FAB
 * layout after the base class handles them.
 */
package com.renlavel.lottedutyfree.common.views;

import com.google.android.material.appbar.AppBarLayout;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.FabLayout;

public class ActionBarScrollBehavior extends CombinedScrollListenerBase{

    private static final String TAG = "ActionBarScrollBehavior";
    private FabLayout fabLayout;
    private ActionBarLayout bottomActionBar;
    private final int SCROLL_SPEED_THRESHOLD = 40;

    public ActionBarScrollBehavior(ActionBarLayout bottomActionBar,FabLayout fabLayout){
        this.bottomActionBar = bottomActionBar;
        this.fabLayout = fabLayout;
    }

    @Override
    public void flingDown() {
        bottomActionBar.show();
    }

    @Override
    public void flingUp() {
        bottomActionBar.hide();
    }

    @Override
    public void hitBottom() {
        bottomActionBar.show();
    }

    @Override
    public void hitTop() {
        fabLayout.restoreSubFabs();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        super.onOffsetChanged(appBarLayout, offset);
        fabLayout.onScrolled(offset);
    }

    @Override
    public void onScroll(int dy) {
        // Only scrolls beyond 40 in either direction act, so dy=40 changes nothing, dy=41 hides
        // the bar and dy=-41 shows it.
        if (dy > SCROLL_SPEED_THRESHOLD) {
            bottomActionBar.hide();
        }

        if (dy < -SCROLL_SPEED_THRESHOLD) {
            bottomActionBar.show();
        }
    }
}

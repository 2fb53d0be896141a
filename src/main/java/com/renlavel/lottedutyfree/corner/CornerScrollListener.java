/*
 * Shows and hides the action bar, and a CornerOffsetListener, as the list scrolls. An upward fling
 * or a step above 40 pixels hides the bar. A downward fling, reaching the bottom, or a step below
 * -40 shows it. On every scroll the callback is hidden while the list is at its top and shown
 * otherwise.
 */
package com.renlavel.lottedutyfree.corner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renlavel.lottedutyfree.common.views.CombinedScrollListenerBase;
import com.renlavel.lottedutyfree.home.ActionBarLayout;

public class CornerScrollListener extends CombinedScrollListenerBase {
    private CornerOffsetListener callback;
    private ActionBarLayout actionBar;
    private int scrollOffset = 0;

    public CornerScrollListener(ActionBarLayout actionBar, CornerOffsetListener cornerOffsetListener) {
        this.actionBar = actionBar;
        this.callback = cornerOffsetListener;
    }

    @Override
    public void flingDown() {
        actionBar.show();
    }

    @Override
    public void hitBottom() {
        actionBar.show();
    }

    @Override
    public void flingUp() {
        actionBar.hide();
    }

    @Override
    public void hitTop() {
    }

    @Override
    public void onScroll(int dy) {
        scrollOffset += dy;

        // Steps between -40 and 40 leave the bar as it is, e.g. dy 25 changes nothing while dy 41
        // hides it.
        if (dy > 40) {
            actionBar.hide();
        }
        if (dy < -40) {
            actionBar.show();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        super.onOffsetChanged(appBarLayout, i);
    }

    @Override
    protected void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // canScrollVertically(-1) is false only when the list cannot move further up, i.e. it is
        // at its top.
        if (!recyclerView.canScrollVertically(-1)) {
            callback.hide();
        }
        else {
            callback.show();
        }

    }
}

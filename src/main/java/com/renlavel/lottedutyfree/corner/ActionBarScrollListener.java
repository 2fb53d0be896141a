/*
 * Shows or hides the action bar in response to scroll events from the combined scroll listener
 * base. A fling up hides it, while a fling down or hitting the bottom shows it. A single scroll
 * step past a threshold can do either.
 */
package com.renlavel.lottedutyfree.corner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renlavel.lottedutyfree.common.views.CombinedScrollListenerBase;
import com.renlavel.lottedutyfree.reorganization.common.view.ActionBarView;

public class ActionBarScrollListener extends CombinedScrollListenerBase {
    private ActionBarView actionBar;
    private int scrollDistance = 0;
    public ActionBarScrollListener(ActionBarView actionBar, OffsetViewAnimator offsetAnimator) {
        super();
        this.actionBar = actionBar;
    }

    @Override
    public void flingDown() {
        actionBar.show();
    }

    @Override
    public void flingUp() {
        actionBar.hide();
    }

    @Override
    public void hitBottom() {
        actionBar.show();
    }

    @Override
    public void hitTop() {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        super.onOffsetChanged(appBarLayout, i);
    }

    @Override
    public void onScroll(int dy) {
        this.scrollDistance += dy;
        // Only steps larger than 40 in either direction toggle the bar: dy 50 hides it, dy -50
        // shows it, and dy 30 leaves it as it is.
        if (dy > 40) {
            actionBar.hide();
        }

        if (dy < -40) {
            actionBar.show();
        }
    }

    @Override
    protected void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}

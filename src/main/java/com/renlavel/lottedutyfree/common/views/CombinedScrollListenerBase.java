/*
 * Turns RecyclerView scroll and fling callbacks and AppBarLayout offset changes into one set of
 * abstract hooks: hitTop, hitBottom, onScroll, flingUp and flingDown. Callers attach the three
 * delegator objects from the getters to their views, and each delegator forwards to the matching
 * overridable method here. RecyclerView scrolls and app bar offset changes both feed onScroll, so
 * a subclass sees movement from either source as one stream of deltas.
 */
package com.renlavel.lottedutyfree.common.views;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CombinedScrollListenerBase {

    private static final String TAG = "CombinedScrollListenerBase";

    private int state = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Last app bar offset seen; starts at 0, the fully expanded offset.
     */
    private int oldY = 0;

    final RecyclerView.OnScrollListener scrollDelegator = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            CombinedScrollListenerBase.this.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            CombinedScrollListenerBase.this.onScrolled(recyclerView, dx, dy);
        }
    };

    final RecyclerView.OnFlingListener flingDelegator = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {

            CombinedScrollListenerBase.this.onFling(velocityX, velocityY);

            // Returning false leaves the fling to RecyclerView's default handling.
            return false;
        }
    };

    final AppBarLayout.OnOffsetChangedListener offsetChangeDelegator = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            CombinedScrollListenerBase.this.onOffsetChanged(appBarLayout, verticalOffset);
        }
    };


    public abstract void hitBottom();

    public abstract void hitTop();

    public abstract void onScroll(int dy);

    public abstract void flingUp();

    public abstract void flingDown();

    protected boolean onFling(int velocityX, int velocityY) {

        // A zero velocity counts as flingUp.
        if (velocityY < 0) {
            flingDown();
        } else {
            flingUp();
        }

        return false;
    }

    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // AppBarLayout offsets run from 0 when expanded to negative values while collapsing, so a
        // change from 0 to -30 calls onScroll(30), the same sign RecyclerView uses when content
        // moves up.
        onScroll(this.oldY - verticalOffset);

        this.oldY = verticalOffset;
    }

    protected void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        state = newState;

        // Checked on every state change; a list whose content fits entirely calls both hitBottom
        // and hitTop.
        if (!recyclerView.canScrollVertically(1)) {
            hitBottom();
        }

        if (!recyclerView.canScrollVertically(-1)) {
            hitTop();
        }
    }

    protected void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        onScroll(dy);
    }

    public RecyclerView.OnFlingListener getFlingDelegator() {
        return flingDelegator;
    }

    public AppBarLayout.OnOffsetChangedListener getOffsetChangeDelegator() {
        return offsetChangeDelegator;
    }

    public RecyclerView.OnScrollListener getScrollDelegator() {
        return scrollDelegator;
    }

}

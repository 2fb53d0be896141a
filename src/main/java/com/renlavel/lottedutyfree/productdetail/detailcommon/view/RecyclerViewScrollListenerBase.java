/*
 * Turns RecyclerView scroll and fling callbacks into five abstract hooks: scroll offset, fling up
 * or down, and reaching the bottom or top. The owner attaches getScrollDelegator with
 * addOnScrollListener and getFlingDelegator with setOnFlingListener. Both inner objects only
 * forward to the protected methods here, which subclasses may override. The fling delegator always
 * returns false, so the RecyclerView still performs its own fling.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.view;

import android.content.Context;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewScrollListenerBase {

    private static final String TAG = "RecyclerViewScrollListenerBase";

    public RecyclerViewScrollListenerBase(@NonNull Context context) {
        // ViewConfiguration is read once here; getScaledMinimumFlingVelocity reports its threshold
        // for subclasses, since onFling below applies none.
        this.configuration = ViewConfiguration.get(context);
    }

    public int getScaledMinimumFlingVelocity() {
        return configuration.getScaledMinimumFlingVelocity();
    }

    protected boolean onFling(int velocityX, int velocityY) {
        // Negative vertical velocity maps to flingDown, while zero and positive velocity map to
        // flingUp; flingDelegator ignores the return value.
        if (velocityY < 0) {
            flingDown();
        } else {
            flingUp();
        }
        return false;
    }

    protected void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Edges are checked only once scrolling stops. A list too short to scroll fires both
        // hitBottom and hitTop.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!recyclerView.canScrollVertically(1)) {
                hitBottom();
            }
            if (!recyclerView.canScrollVertically(-1)) {
                hitTop();
            }
        }
    }

    protected void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // offset is the total vertical scroll from the top as computed by the RecyclerView, while
        // dy is only this step's change.
        onScroll(recyclerView.computeVerticalScrollOffset(), dy);
    }

    final RecyclerView.OnScrollListener scrollDelegator = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerViewScrollListenerBase.this.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerViewScrollListenerBase.this.onScrolled(recyclerView, dx, dy);
        }

    };

    final RecyclerView.OnFlingListener flingDelegator = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            RecyclerViewScrollListenerBase.this.onFling(velocityX, velocityY);
            return false;
        }
    };


    final ViewConfiguration configuration;

    public RecyclerView.OnFlingListener getFlingDelegator() {
        return flingDelegator;
    }

    public RecyclerView.OnScrollListener getScrollDelegator() {
        return scrollDelegator;
    }

    /**
     * Called on every scroll step with the values from onScrolled, so work done here runs often.
     */
    public abstract void onScroll(int offset, int dy);

    public abstract void flingUp();

    public abstract void flingDown();

    public abstract void hitBottom();

    public abstract void hitTop();

}

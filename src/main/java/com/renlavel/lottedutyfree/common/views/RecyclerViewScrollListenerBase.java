/*
 * Adapts RecyclerView scroll and fling events into a smaller set of abstract callbacks: scroll
 * offset per movement, fling up or down, and reaching the top or bottom. The caller must register
 * both delegators on the RecyclerView, scrollDelegator as a scroll listener and flingDelegator as
 * the fling listener. Each delegator forwards to a protected handler that subclasses may override.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView의 OnScrollListener와 OnFlingListener를 직접 사용하지 않고 onScrollStateChanged, onScrolled, onFling을 래핑하고 있으니 누락된 이벤트가 없는지 꼭 확인 요망
 */
public abstract class RecyclerViewScrollListenerBase {
    private static final String TAG = RecyclerViewScrollListenerBase.class.getSimpleName();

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
            // Returning false leaves the fling to the RecyclerView, so observing it never cancels
            // the normal fling.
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

    public abstract void onScroll(int scrollOffset, int dy);

    public abstract void flingDown();

    public abstract void flingUp();

    public abstract void hitTop();

    public abstract void hitBottom();

    /**
     * Device-scaled minimum fling velocity in pixels per second, read from ViewConfiguration.
     */
    public int getScaledMinimumFlingVelocity() {
        return configuration.getScaledMinimumFlingVelocity();
    }

    public RecyclerViewScrollListenerBase(@NonNull Context context) {
        configuration = ViewConfiguration.get(context);
    }

    protected boolean onFling(int velocityX, int velocityY) {
        // Any non-negative vertical velocity, including zero, counts as flingUp. For example,
        // velocityY -1200 calls flingDown.
        if (velocityY < 0) {
            flingDown();
        } else {
            flingUp();
        }
        return false;
    }

    protected void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Checked only when scrolling stops. If the list cannot scroll further down, hitBottom
        // fires; if it cannot scroll further up, hitTop fires. Both fire for a list shorter than
        // the view.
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
        // Passes the total vertical offset from the top together with this step's delta.
        int scrollOffset = recyclerView.computeVerticalScrollOffset();
        onScroll(scrollOffset, dy);
    }
}

/*
 * Horizontal linear layout manager whose smooth scrolls place the target item a fixed offset from
 * the list's start, rather than just bringing it into view. Each smoothScrollToPosition call
 * builds a new CenteredSmoothScroller that reads the outer scrollOffset and moves at half the
 * default speed. Exceptions from layout passes and scroll setup are swallowed rather than
 * propagated.
 */
package com.renlavel.lottedutyfree.home.gnbmenu;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.util.DisplayUtil;

public class GnbScrollLayoutManager extends LinearLayoutManager {

    /**
     * Only the orientation constructor sets this. With the attribute constructor it stays 0, and
     * items align exactly to the start.
     */
    private int scrollOffset;

    public GnbScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public GnbScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

        scrollOffset = DisplayUtil.dpToPx(context, 65.0F);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Any exception from the base layout pass is caught here instead of reaching the
            // RecyclerView.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // ignored
        }
    }

    // Scrolls with a custom scroller that keeps a fixed offset from the start
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Returns without scrolling when there is no adapter or the position is past the last
        // item. Negative positions are clamped to 0 below.
        if (recyclerView == null || recyclerView.getAdapter() == null || position >= recyclerView.getAdapter().getItemCount()) {
            return;
        }

        try {
            RecyclerView.SmoothScroller smoothScroller = new CenteredSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position < 0 ? 0 : position);
            startSmoothScroll(smoothScroller);
        } catch (Exception e) {
            // ignored
        }
    }

    private class CenteredSmoothScroller extends LinearSmoothScroller {
        public CenteredSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }

        /**
         * The returned distance is how far to move the item. Example: boxStart 0, viewStart 300
         * and scrollOffset 130 give -170, leaving the item's start at 130 px. Snap preference is
         * ignored.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Align the item's start with the box start, shifted by scrollOffset
            return boxStart - viewStart + scrollOffset;
        }

        @Override
        public int calculateDxToMakeVisible(View view, int snapPreference) {
            // Forces start snapping regardless of the preference passed in.
            return super.calculateDxToMakeVisible(view, SNAP_TO_START);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Doubling the time per pixel halves the scroll speed.
            return super.calculateSpeedPerPixel(displayMetrics) * 2;
        }
    }
}

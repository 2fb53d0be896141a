/*
 * Linear layout manager whose smooth scroll stops with the target item's start edge a fixed
 * extraOffset pixels past the start of the list, at half the default speed. smoothScrollToPosition
 * clamps negative targets to 0 and hands a fresh scroller to startSmoothScroll.
 */
package com.renlavel.lottedutyfree.home.modules.best;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class HomeBestScrollLayoutManager extends LinearLayoutManager {
    /**
     * Set only by the four-argument constructor; the attribute-set constructor leaves it 0, which
     * gives a plain snap to start.
     */
    int extraOffset;

    public HomeBestScrollLayoutManager(Context context, int orientation, boolean reverseLayout, int offset) {
        super(context, orientation, reverseLayout);

        this.extraOffset = offset;
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenteredSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position < 0 ? 0 : position);
        startSmoothScroll(smoothScroller);
    }

    public HomeBestScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private class CenteredSmoothScroller extends LinearSmoothScroller {

        public CenteredSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(final int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDtToFit(int boxStart, int boxEnd, int viewStart, int viewEnd, int snapPreference) {
            // Snap preference and box end are ignored. With viewStart 100, boxStart 0 and
            // extraOffset 30, this returns -70.
            return (boxStart - viewStart) + extraOffset;
        }

        @Override
        public int calculateDxToMakeVisible(View view, int snapPreference) {
            // Passes SNAP_TO_START; calculateDtToFit does not read the preference, and vertical
            // scrolls reach it through the base class as well.
            return super.calculateDxToMakeVisible(view, SNAP_TO_START);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
        {
            // calculateSpeedPerPixel gives milliseconds per pixel, so doubling it makes the scroll
            // take twice as long.
            return super.calculateSpeedPerPixel(displayMetrics) * 2f;
        }
    }
}

/*
 * A vertical, non-reversed linear layout whose smoothScrollToPosition runs a LinearSmoothScroller
 * that stops with the target row aligned to the top edge of the list.
 */
package com.renlavel.lottedutyfree.triptalk.common;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager whose smooth scroll snaps the target item to the top.
 */

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // A new scroller is built on each call from the RecyclerView's context; the state argument
        // is not used.
        RecyclerView.SmoothScroller smoothScroller = new
                PositionSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class PositionSmoothScroller extends LinearSmoothScroller {
        public PositionSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // The direction comes from the outer manager, which tells the scroller whether the
            // target lies above or below the visible rows.
            return LinearLayoutManagerWithSmoothScroller.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START lines the target's top up with the list's top, whichever way the list
            // scrolls.
            return SNAP_TO_START;
        }
    }
}

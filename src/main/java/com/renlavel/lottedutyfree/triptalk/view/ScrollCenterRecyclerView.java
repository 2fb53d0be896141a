/*
 * Adds scrollToCenter, which smooth-scrolls to an adapter position and then settles that item at
 * the middle of the list rather than at an edge.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollCenterRecyclerView extends RecyclerView {
  public ScrollCenterRecyclerView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScrollCenterRecyclerView(Context context, @androidx.annotation.Nullable AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Holds the x and y distances; an axis the layout manager cannot scroll stays 0.
   */
  private int[] calculateOffsets(LayoutManager layoutManager, View targetView) {
    int[] out = new int[2];

    if (layoutManager.canScrollHorizontally()) {
      out[0] = distanceToCenter(layoutManager, targetView, OrientationHelper.createHorizontalHelper(layoutManager));
    }

    if (layoutManager.canScrollVertically()) {
      out[1] = distanceToCenter(layoutManager, targetView, OrientationHelper.createVerticalHelper(layoutManager));
    }

    return out;
  }

  private LinearSmoothScroller createCenterScroller(RecyclerView recyclerView, LayoutManager layoutManager) {
    if (!(layoutManager instanceof SmoothScroller.ScrollVectorProvider)) {
      return null;
    }

    final LayoutManager principal = layoutManager;
    return new LinearSmoothScroller(recyclerView.getContext()) {
      @Override
      protected void onTargetFound(View targetView, State state, Action action) {
        int[] offsets = calculateOffsets(principal, targetView);
        // The longer axis sets the duration, so diagonal moves finish together on both axes.
        int distance = Math.max(Math.abs(offsets[0]), Math.abs(offsets[1]));
        int time = calculateTimeForDeceleration(distance);

        // A zero distance gives zero time, so no further movement is requested.
        if (time > 0) {
          action.update(offsets[0], offsets[1], time, mDecelerateInterpolator);
        }
      }

      @Override
      protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel; at 420 dpi this is about 0.17 ms, so 284 px take roughly 48 ms
        // before deceleration is added.
        return 70f / displayMetrics.densityDpi;
      }
    };
  }

  /**
   * Child centre minus container centre. With padding 16, space 1000, child start 700 and size
   * 200, this gives 800 - 516 = 284 px forward; a negative value scrolls backward.
   */
  private int distanceToCenter(LayoutManager principal, View targetView, OrientationHelper helper) {
    int childStart = helper.getDecoratedStart(targetView);
    int childSize = helper.getDecoratedMeasurement(targetView);
    int containerSize;

    if (principal.getClipToPadding()) {
      containerSize = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
    } else {
      containerSize = helper.getEnd() / 2;
    }

    return childStart + (childSize / 2) - containerSize;
  }

  public void scrollToCenter(LinearLayoutManager layoutManager,RecyclerView rv, int index) {
    SmoothScroller smoothScroller = createCenterScroller(rv, layoutManager);
    // LinearLayoutManager implements ScrollVectorProvider, so a null scroller does not occur with
    // this parameter type.
    if(smoothScroller == null) return;

    smoothScroller.setTargetPosition(index);
    layoutManager.startSmoothScroll(smoothScroller);
  }
}

/*
 * A ViewPager whose finger dragging can be switched off, while taps and code-driven page changes
 * still work.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.ViewPager;

public class SwipeDisableViewPager extends ViewPager {

  private boolean swipeDisabled = false;

  public SwipeDisableViewPager(Context context,
      AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // When swipeDisabled is true, the pager falls back to plain ViewPager paging.
    if (swipeDisabled) {
      return super.onInterceptTouchEvent(event);
    }

    int action = MotionEventCompat.getActionMasked(event);

    // Move events are never intercepted, so child views get them; other actions still reach super,
    // so its touch state sees each down and up.
    if (action == MotionEvent.ACTION_MOVE) {
      return false;
    }
    if (super.onInterceptTouchEvent(event)) {
      super.onTouchEvent(event);
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (swipeDisabled) {
      return super.onTouchEvent(event);
    }

    int action = MotionEventCompat.getActionMasked(event);

    if (action == MotionEvent.ACTION_MOVE) {
      // Drag moves are dropped here as well, so the page cannot follow the finger.
      return false;
    }
    return super.onTouchEvent(event);

  }

  /**
   * The flag is stored as given: true restores normal paging, and false blocks dragging.
   */
  public void setPagingEnabled(boolean disabled) {
    swipeDisabled = disabled;
  }
}

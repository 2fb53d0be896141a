/*
 * A CoordinatorLayout that lets one listener see every touch event passing through its intercept
 * step.
 */
package com.renlavel.lottedutyfree.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HomeCoordinatorLayout extends CoordinatorLayout {

    TouchInterceptListener touchListener;

    interface TouchInterceptListener{
        boolean onInterceptTouch(MotionEvent ev);
    }

    public HomeCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The listener's boolean result is ignored, so the choice to intercept is always left to
        // CoordinatorLayout.
        if (null != touchListener) touchListener.onInterceptTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }

    public void setListener(TouchInterceptListener listener) {
        this.touchListener = listener;
    }
}

/*
 * Stops the refresh layout from claiming a gesture once the finger has moved sideways farther than
 * the system touch slop, so only mostly vertical pulls can trigger a refresh.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    private int touchSlop;
    private float startX = 0;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the reference for every later move in the same gesture.
                startX = MotionEvent.obtain(ev).getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // leave horizontal drags to the child views
                if (Math.abs(ev.getX() - startX)>touchSlop ) {
                    return false;
                }
        }
        // Small sideways moves and all other actions keep the normal pull-to-refresh interception.
        return super.onInterceptTouchEvent(ev);
    }


}

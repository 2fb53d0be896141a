/*
 * A CoordinatorLayout that passes each intercepted touch event to an optional listener before
 * making its normal interception decision.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renlavel.lottedutyfree.common.util.Logger;

public class HomeCoordinatorLayout extends CoordinatorLayout {
    public HomeCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public HomeCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    OnInterceptTouchEventListener listener;
    public void setListener(OnInterceptTouchEventListener listener) {
        this.listener = listener;
    }
    /**
     * Package-private, so only code in this package can implement it.
     */
    interface OnInterceptTouchEventListener {
        boolean onInterceptTouchEvent(MotionEvent ev);
    }
    /**
     * The listener's return value is ignored; the result comes from CoordinatorLayout. If the
     * listener or the superclass throws, the error is logged and false is returned, so the event
     * is not intercepted and goes on to the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try{
            if(listener != null){
                listener.onInterceptTouchEvent(ev);
            }
            return super.onInterceptTouchEvent(ev);
        } catch(Exception e){
            Logger.e(e.toString());
        }
        return false;
    }
}

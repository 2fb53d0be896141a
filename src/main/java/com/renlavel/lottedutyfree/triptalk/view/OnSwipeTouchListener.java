/*
 * Every touch of the view goes to one GestureDetector. Its inner listener maps a confirmed single
 * tap to onClick, a double tap to onDoubleClick and a mostly horizontal fling to onSwipeRight or
 * onSwipeLeft. The four callbacks do nothing here, so a subclass overrides only the ones it needs.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a view's touches into swipes, single and double taps. Subclasses
 * override the callbacks they need (ExoPlayerView shows its mute icon on a tap).
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * Distance is in pixels and velocity in pixels per second, the units of MotionEvent
     * coordinates and fling velocity.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's answer becomes this listener's return value, which tells the view whether
        // the touch was consumed.
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onClick() {
    }

    public void onDoubleClick() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true for the down event makes onTouch consume it, so the view keeps
            // delivering the rest of the gesture; without it no tap or fling would be seen.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onClick();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            onDoubleClick();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null || e2 == null) return false;
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            // For example, 150 px right and 40 px down at 500 px/s passes all three tests and
            // calls onSwipeRight, while an 80 px move returns false.
            if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_THRESHOLD
                    && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
                return true;
            }
            return false;
        }
    }
}

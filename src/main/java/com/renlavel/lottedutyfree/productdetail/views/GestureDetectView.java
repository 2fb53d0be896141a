/*
 * A FrameLayout that turns touches into tap, drag-down and swipe-down callbacks while a product
 * option overlay is shown. bindViews supplies up to three overlay views. The first visible one,
 * checked in the order option layout, touch guide, box layout, gives the guide y that bounds the
 * touchable band from the top edge. onTouchEvent routes events through a detector only while the
 * box or option layout is visible. Each down rebuilds that band and records the start y, which
 * later scroll events measure from.
 */
package com.renlavel.lottedutyfree.productdetail.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import com.renlavel.lottedutyfree.ViewIds;
import com.renlavel.lottedutyfree.productdetail.PrdOptionBoxLayout;
import com.renlavel.lottedutyfree.productdetail.option.OptionLayout;

import java.util.ArrayList;

public class GestureDetectView extends FrameLayout {

    /**
     * Optional receiver for the gestures. Every report is null-checked, so with no callback the
     * gestures are still consumed but nothing is told.
     */
    private GestureCallback gestureCallback;

    private PrdOptionBoxLayout boxLayout;
    private OptionLayout optionLayout;

    private View touchGuideView;

    public GestureDetectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Created on the first touch that arrives while the box or option layout is visible, then
     * reused for later gestures.
     */
    GestureDetectorCompat gestureDetector;

    /**
     * Rectangles where a down or a tap counts, stored as raw Objects holding Rect. They are
     * rebuilt on every down.
     */
    ArrayList touchAreas = new ArrayList();

    /**
     * Replaces the areas with one full-width rect from the top edge to the guide y. For example,
     * width 1080 and guide y 420.7 give Rect(0,0,1080,420) because the cast truncates. With no
     * overlay the y is 0, so the rect is empty and contains no point.
     */
    private void updateTouchArea() {
        Math.round(getTouchGuideY());
        touchAreas.clear();

        touchAreas.add(new Rect(0,0,getWidth(),(int) getTouchGuideY()));
    }

    /**
     * Rect.contains excludes the right and bottom edges, so a touch exactly on the guide y counts
     * as outside.
     */
    private boolean containsTouch(int x, int y) {
        for (Object touchArea : touchAreas) {
            if (((Rect)touchArea).contains(x, y))
                return true;
        }

        return false;
    }


    /**
     * Unlike the check in onTouchEvent, a visible touch guide alone also counts here.
     */
    private boolean hasVisibleOverlay() {
        return (boxLayout != null && boxLayout.getVisibility() == VISIBLE) || (optionLayout != null && optionLayout.getVisibility() == VISIBLE) || (touchGuideView != null && touchGuideView.getVisibility() == VISIBLE);
    }

    /**
     * Uses the same priority as getTouchGuideY and returns null when none of the three views is
     * visible.
     */
    private View getHandle() {
        if (optionLayout != null && optionLayout.getVisibility() == VISIBLE) {
            return optionLayout.getHandleView();
        } else if (touchGuideView != null && touchGuideView.getVisibility() == VISIBLE) {
            return touchGuideView.findViewById(ViewIds.touchGuideHandle);
        } else if ((boxLayout != null && boxLayout.getVisibility() == VISIBLE)) {
            return boxLayout.getHandleView();
        }
        return null;
    }

    /**
     * Returns 0 when nothing bound is visible, which makes the touch band empty.
     */
    private float getTouchGuideY() {
        if (optionLayout != null && optionLayout.getVisibility() == VISIBLE) {
            return optionLayout.getTouchGuideY();
        } else if (touchGuideView != null && touchGuideView.getVisibility() == VISIBLE) {
            return touchGuideView.findViewById(ViewIds.touchGuideLine).getY();
        } else if ((boxLayout != null && boxLayout.getVisibility() == VISIBLE)) {
            return boxLayout.getTouchGuideY();
        }
        return 0;
    }

    /**
     * Any argument may be null; every visibility check treats null as hidden.
     */
    public void bindViews(PrdOptionBoxLayout boxLayout, OptionLayout optionLayout, ViewGroup touchGuideLayout) {
        this.boxLayout = boxLayout;
        this.optionLayout = optionLayout;
        this.touchGuideView = touchGuideLayout;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the box or option layout enables gesture handling; a visible touch guide on its own
        // falls back to FrameLayout's default handling.
        if ((boxLayout != null && boxLayout.getVisibility() == VISIBLE) || (optionLayout != null && optionLayout.getVisibility() == VISIBLE)) {
            if (gestureDetector == null) {
                gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
            }
            // The detector's answer for the down event decides whether this view receives the rest
            // of the gesture, so touches below the guide are not claimed.
            return gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
    GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // Start y of the current gesture, kept so onScroll can measure the total drag rather than
        // the per-event delta.
        float downY = 0;

        @Override
        public boolean onDown(MotionEvent e) {
            // The band is rebuilt before the hit test so it follows the guide's current position.
            updateTouchArea();
            downY = e.getY();
            // The callback hears every down, even one outside the band that the return value then
            // leaves unclaimed.
            if (gestureCallback != null) {
                gestureCallback.onDown(e);
            }

            return hasVisibleOverlay() && containsTouch(Math.round(e.getX()), Math.round(e.getY()));
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only downward flings, where velocityY is positive, are reported; upward flings are
            // still consumed.
            if (velocityY > 0) {
                if (gestureCallback != null) {
                    gestureCallback.onSwipeDown(velocityY);
                }
            }

            return true;
        }

        // Reports a downward drag once it exceeds three touch slops from the down position.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // For example, a slop of 8 px gives minDrag 24. A down at y 100 and a move to y 130
            // give diffY 30, which reports onDragDown(30). This repeats on every later scroll
            // event past the threshold, with the growing distance.
            int minDrag = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
            // Falls back to the first event when the detector passes a null current event.
            MotionEvent msg = (e2 != null)?e2:e1;
            float diffY = msg.getY() - downY;
            if(diffY > minDrag) {
                if (gestureCallback != null) {
                    gestureCallback.onDragDown(diffY);
                }
            }

            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // This fires only after the double-tap timeout and uses the same band test as onDown.
            if (hasVisibleOverlay() && containsTouch(Math.round(e.getX()), Math.round(e.getY()))) {
                if (gestureCallback != null) {
                    gestureCallback.onSingleTap();
                }
                return true;
            }
            return false;
        }
    };

    public void setGestureCallback(GestureCallback gestureCallback) {
        this.gestureCallback = gestureCallback;
    }

    /**
     * Distances are pixels from the down position, and the fling velocity is in pixels per second,
     * as GestureDetector reports it.
     */
    public interface GestureCallback {
        void onSingleTap();
        void onDragDown(float distance);
        void onSwipeDown(float velocityY);
        void onDown(MotionEvent e);
    }
}

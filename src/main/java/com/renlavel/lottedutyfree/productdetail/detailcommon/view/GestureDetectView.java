/*
 * A frame layout that detects gestures over whichever captured panel is visible and reports them
 * through GestureCallback. setCaptureView supplies the panels. Handle and touch-guide lookups
 * check them in a fixed order (optionLayout, withProduct, optionBox) and use the first visible
 * one. onTouchEvent feeds a lazily created detector only while the option box or option layout is
 * visible. Each down rebuilds the drag area as the strip from the top to the touch guide line, and
 * claims the gesture only when the touch starts inside it, so later fling, scroll and tap
 * callbacks follow only such touches.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.GestureDetectorCompat;

import com.renlavel.lottedutyfree.productdetail.detailcommon.option.OptionLayout;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.PrdOptionBoxLayout;

import app.res.ResourceIds;

import java.util.ArrayList;

public class GestureDetectView extends FrameLayout {
    private static final String TAG = "GestureDetectView";

    private GestureCallback callback;

    private PrdOptionBoxLayout optionBox;
    private OptionLayout optionLayout;
    private View withProduct;

    public GestureDetectView(@NonNull Context context) {
        super(context);
    }

    public GestureDetectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureDetectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GestureDetectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Any argument may be null; a null panel is skipped by every visibility check below.
     */
    public void setCaptureView(PrdOptionBoxLayout optionBox, OptionLayout optionLayout, ViewGroup withProduct){
        this.optionBox = optionBox;
        this.optionLayout = optionLayout;
        this.withProduct = withProduct;
    }

    public void setGestureCallback(GestureCallback callback) {
        this.callback = callback;
    }


    /**
     * Returns null when no panel is set and visible.
     */
    private View getHandle() {
        if(optionLayout != null && optionLayout.getVisibility() == View.VISIBLE){
            return optionLayout.getHandleView();
        }

        if(withProduct != null && withProduct.getVisibility() == View.VISIBLE){
            return withProduct.findViewById(ResourceIds.with_product_handle);
        }

        if(optionBox != null && optionBox.getVisibility() == View.VISIBLE){
            return optionBox.getHandleView();
        }

        return null;
    }

    /**
     * Uses the same order as getHandle. For withProduct the value is the guide view's getY(),
     * relative to its own parent. Returning 0 when nothing is visible yields an empty drag area.
     */
    private float getTouchGuideY(){
        if(optionLayout != null && optionLayout.getVisibility() == View.VISIBLE){
            return optionLayout.getTouchGuideY();
        }

        if(withProduct != null && withProduct.getVisibility() == View.VISIBLE){
            return withProduct.findViewById(ResourceIds.with_product_touch_guide).getY();
        }

        if(optionBox != null && optionBox.getVisibility() == View.VISIBLE){
            return optionBox.getTouchGuideY();
        }

        return 0f;
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gestures are only detected for the option box or option layout; when withProduct alone
        // is visible, the default handling runs.
        if (optionBox != null && optionBox.getVisibility() == View.VISIBLE
                || optionLayout != null && optionLayout.getVisibility() == View.VISIBLE) {
            if (detector == null) {
                detector = new GestureDetectorCompat(getContext(), gestureListener);
            }
            return detector.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }


    //region Gesture

    private boolean isVisibleTarget() {
        // Unlike onTouchEvent, this check also counts a visible withProduct.
        return (optionBox != null && optionBox.getVisibility() == View.VISIBLE)
                || (optionLayout != null && optionLayout.getVisibility() == View.VISIBLE)
                || (withProduct != null && withProduct.getVisibility() == View.VISIBLE);
    }

    // Areas in which gestures are handled; rebuilt from the touch guide line on every down event.
    ArrayList<Rect> dragAreas = new ArrayList<>();

    /**
     * x and y are in this view's coordinates, rounded from the event.
     */
    private boolean isInsideDragArea(int x, int y) {
        for (Rect rect : dragAreas) {
            if(rect.contains(x, y)) return true;
        }
        return false;
    }

    private void makeDragArea() {
        Math.round(getTouchGuideY());
        // The list is cleared so it holds exactly one rect: full width, from the top down to the
        // guide Y truncated to int. For example, a guide of 120.7 gives Rect(0, 0, width, 120). A
        // guide of 0 gives an empty rect that contains no point.
        dragAreas.clear();
        dragAreas.add(
                new Rect(0, 0, getWidth(), (int) getTouchGuideY())
        );
    }

    /**
     * Created on the first event that reaches it in onTouchEvent and reused after that.
     */
    GestureDetectorCompat detector;
    GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        // Y of the last down, shared with onScroll so drag distance is measured from where the
        // touch started, not from the previous scroll step.
        float touchY = 0.0f;

        @Override
        public boolean onDown(MotionEvent e) {
            // The area is rebuilt on every down because the guide can move between gestures. The
            // callback hears about every down, even one outside the area.
            makeDragArea();
            touchY = e.getY();
            if (callback != null) callback.onDown(e);
            // A false result makes the down unhandled, so this view receives no further events of
            // that gesture and no fling, scroll or tap is reported for it.
            return isVisibleTarget() && isInsideDragArea(Math.round(e.getX()), Math.round(e.getY()));
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only downward flings (positive Y velocity) are reported, but upward ones are still
            // consumed.
            if (velocityY > 0 && callback != null) callback.onSwipeDown(velocityY);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The threshold is three times the system touch slop. For example, a scaled slop of 8
            // px gives 24 px: a finger 30 px below the down point reports onDragDown(30), while 20
            // px reports nothing.
            final int touchSlop = 3 * ViewConfiguration.get(GestureDetectView.this.getContext()).getScaledTouchSlop();
            // Falls back to the first event when the second is null.
            MotionEvent e = e2 != null ? e2 : e1;

            float y = e.getY() - touchY;
            if (y > touchSlop && callback != null) {
                callback.onDragDown(y);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The tap is checked against the area built at the most recent down.
            if (isVisibleTarget() && isInsideDragArea(Math.round(e.getX()), Math.round(e.getY()))) {
                if (callback != null) callback.onSingleTap();
                return true;
            }

            return false;
        }

    };
    //endregion

    public interface GestureCallback {
        /**
         * The fling's Y velocity in pixels per second; always positive.
         */
        void onSwipeDown(float velocity);

        /**
         * Pixel distance below the down point, sent repeatedly during a drag once past the
         * threshold.
         */
        void onDragDown(float dragY);

        void onSingleTap();

        /**
         * Sent for every down the detector sees, before the area check.
         */
        void onDown(MotionEvent e);
    }


}

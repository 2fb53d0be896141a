/*
 * Image view that watches for the start of pinch gestures and reports them to an optional listener
 * at most once per second. Touch events reach the scale detector only while the window is visible,
 * and are then passed to the normal image view handling, so the detector consumes nothing.
 */
package com.renlavel.lottedutyfree.productdetail.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class GestureDetectImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener {
    ScaleGestureDetector scaleDetector;

    public GestureDetectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDetector();
    }

    private void initDetector() {
        scaleDetector = new ScaleGestureDetector(getContext(), this);
    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return false;
    }

    long lastScaleTime = 0;

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // lastScaleTime starts at 0, so the first begin always passes. For example, begins at
        // 5000ms and 5600ms forward only the first, and a begin at 6100ms forwards again.
        if (listener != null && System.currentTimeMillis() - lastScaleTime > 1000) {
            lastScaleTime = System.currentTimeMillis();
            listener.onScaleBegin(detector);
        }
        // Returning false tells the detector to drop the rest of this gesture, so onScale is not
        // called for it.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector != null && getWindowVisibility() == View.VISIBLE) {
            scaleDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    private ScaleBeginListener listener;

    public void setListener(ScaleBeginListener listener) {
        this.listener = listener;
    }

    public interface ScaleBeginListener {
        void onScaleBegin(ScaleGestureDetector detector);
    }
}

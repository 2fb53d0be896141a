// Stand-in for com.github.chrisbanes:PhotoView (served by JitPack only): an image view that zooms between its minimum
// and maximum scale by pinching or through setScale, and hands taps to an OnDoubleTapListener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final GestureDetector tapDetector;
    private final ScaleGestureDetector scaleDetector;
    private float minimumScale = 1f;
    private float maximumScale = 3f;
    private float scale = 1f;
    private boolean allowParentInterceptOnEdge = true;
    private OnScaleChangedListener scaleListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float next = Math.max(minimumScale, Math.min(maximumScale, scale * factor));
                if (next != scale) {
                    float applied = next / scale;
                    applyScale(next, detector.getFocusX(), detector.getFocusY());
                    if (scaleListener != null) {
                        scaleListener.onScaleChange(applied, detector.getFocusX(), detector.getFocusY());
                    }
                }
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        applyScale(scale, getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * The animate flag is ignored and an out-of-range scale is clamped; PhotoView animates the
     * change and throws IllegalArgumentException for such a scale.
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        applyScale(scale, focalX, focalY);
    }

    /**
     * PhotoView zooms the image inside the view through a matrix and allows dragging; this stub
     * scales the whole view about the focal point, with no panning.
     */
    private void applyScale(float value, float focalX, float focalY) {
        scale = Math.max(minimumScale, Math.min(maximumScale, value));
        setPivotX(focalX);
        setPivotY(focalY);
        setScaleX(scale);
        setScaleY(scale);
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentInterceptOnEdge = allow;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        tapDetector.setOnDoubleTapListener(listener);
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            // a zoomed image keeps the gesture; at the minimum scale the parent (a pager) may take it
            getParent().requestDisallowInterceptTouchEvent(!allowParentInterceptOnEdge || scale > minimumScale);
        }
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }
}

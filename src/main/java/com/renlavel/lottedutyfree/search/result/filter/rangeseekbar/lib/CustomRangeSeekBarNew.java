/*
 * Draws a track, the selected segment and two round thumbs, and maps whole-number values to x
 * positions between the padded edges. A touch picks the nearer thumb and moves it with the finger
 * on down, move and up. Each step converts x to a value, clamps it through the public setters and
 * reports both selected values to the listener. The setters keep absoluteMin ≤ selectedMin ≤
 * selectedMax ≤ absoluteMax, which the drawing and the touch code rely on.
 */
package com.renlavel.lottedutyfree.search.result.filter.rangeseekbar.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with two thumbs that pick a whole-number range between an absolute minimum and
 * maximum. Dragging a thumb reports the selected range to the listener; setting values in code
 * does not.
 */
public class CustomRangeSeekBarNew extends View {

    /** Told the selected range while a thumb is dragged and when it is let go. */
    public interface OnRangeSeekBarChangeListener {
        /**
         * minValue and maxValue come from int fields, so they arrive boxed as Integer.
         */
        void onRangeSeekBarValuesChanged(CustomRangeSeekBarNew bar, Object minValue, Object maxValue);
    }

    /**
     * pressedThumb holds one of these; NO_THUMB makes moveThumb do nothing outside a press.
     */
    private static final int NO_THUMB = 0;
    private static final int MIN_THUMB = 1;
    private static final int MAX_THUMB = 2;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp. It scales the 2dp lines and the 8dp thumb radius, so the bar looks the same
     * on every screen.
     */
    private final float density;

    private int absoluteMinValue = 0;
    private int absoluteMaxValue = 100;
    private int selectedMinValue = 0;
    private int selectedMaxValue = 100;
    private int pressedThumb = NO_THUMB;
    private OnRangeSeekBarChangeListener listener;

    public CustomRangeSeekBarNew(Context context) {
        this(context, null);
    }

    public CustomRangeSeekBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        rangePaint.setColor(Color.BLACK);
        rangePaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.BLACK);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the bounds and selects all of them. A max below min is raised to min. */
    public void setRangeValues(int min, int max) {
        absoluteMinValue = min;
        // Example: setRangeValues(500, 100) gives the bounds 500..500, and both thumbs sit at 500.
        absoluteMaxValue = Math.max(min, max);
        selectedMinValue = absoluteMinValue;
        selectedMaxValue = absoluteMaxValue;
        invalidate();
    }

    public int getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public int getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    public int getSelectedMinValue() {
        return selectedMinValue;
    }

    public int getSelectedMaxValue() {
        return selectedMaxValue;
    }

    /** Kept within the bounds and never above the selected maximum. */
    public void setSelectedMinValue(int value) {
        // The upper limit is the selected max, so the thumbs may meet but never cross. Example:
        // with the max at 300, setSelectedMinValue(400) gives 300.
        selectedMinValue = clamp(value, absoluteMinValue, selectedMaxValue);
        invalidate();
    }

    /** Kept within the bounds and never below the selected minimum. */
    public void setSelectedMaxValue(int value) {
        selectedMaxValue = clamp(value, selectedMinValue, absoluteMaxValue);
        invalidate();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private float thumbRadius() {
        return 8 * density;
    }

    /**
     * The track is inset by one thumb radius on each side, so a thumb at either bound is drawn
     * whole. Example: width 200px, no padding, density 1: left 8, usable width 184; with the range
     * 0..100, the value 50 maps to 8 + 184·50/100 = 100.
     */
    private float valueToX(int value) {
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        int span = absoluteMaxValue - absoluteMinValue;
        // A zero span or an unmeasured view (width ≤ 0) puts every value at the left end, which
        // also avoids dividing by zero.
        if (span <= 0 || width <= 0) {
            return left;
        }
        return left + width * (value - absoluteMinValue) / span;
    }

    /**
     * The inverse of valueToX. The ratio is clamped to 0..1, so a finger past either end gives the
     * bound, and the result is rounded to the nearest whole value. Example as above: x = 100 gives
     * (100-8)/184 = 0.5, so the value is 50; x = 0 gives 0.
     */
    private int xToValue(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        if (width <= 0) {
            return absoluteMinValue;
        }
        float ratio = Math.max(0f, Math.min(1f, (x - left) / width));
        return absoluteMinValue + Math.round(ratio * (absoluteMaxValue - absoluteMinValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for one thumb diameter plus the vertical padding; at density 1 that is 16px
        // plus the padding.
        int height = (int) (thumbRadius() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float start = valueToX(absoluteMinValue);
        float end = valueToX(absoluteMaxValue);
        float minX = valueToX(selectedMinValue);
        float maxX = valueToX(selectedMaxValue);
        // The track is drawn first, then the selected segment over it, then the thumbs on top.
        canvas.drawLine(start, centerY, end, centerY, trackPaint);
        canvas.drawLine(minX, centerY, maxX, centerY, rangePaint);
        canvas.drawCircle(minX, centerY, thumbRadius(), thumbPaint);
        canvas.drawCircle(maxX, centerY, thumbRadius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so its touches go to other views.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb follows the finger; on a tie the max thumb moves when the
                // touch is to its right, so both thumbs can be pulled apart from one point.
                float toMin = Math.abs(x - valueToX(selectedMinValue));
                // Example: both thumbs at x = 100. A touch at 120 ties at 20 each and takes the
                // max thumb; a touch at 80 takes the min thumb.
                float toMax = Math.abs(x - valueToX(selectedMaxValue));
                pressedThumb = toMin < toMax || (toMin == toMax && x < valueToX(selectedMaxValue)) ? MIN_THUMB : MAX_THUMB;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while a thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The chosen thumb jumps to the finger at once, and the listener hears of it on
                // the down as well.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release point is applied and reported before the press ends, since moveThumb
                // ignores NO_THUMB.
                moveThumb(x);
                pressedThumb = NO_THUMB;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                // Other actions, such as extra pointers, go to the default View handling.
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        if (pressedThumb == NO_THUMB) {
            return;
        }
        int value = xToValue(x);
        if (pressedThumb == MIN_THUMB) {
            setSelectedMinValue(value);
        } else {
            setSelectedMaxValue(value);
        }
        if (listener != null) {
            // Called on every step, even when the clamped values did not change. It reports the
            // values after clamping, not the raw finger value.
            listener.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue);
        }
    }
}

package com.selverel.mfemakeupkit.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.selverel.mfemakeupkit.utils.BitmapPair;

/**
 * Plain stand-in for the engine's before/after view: it shows the engine's output (the picture with
 * makeup) fitted into the view and, while the before view is visible, the picture without makeup
 * over the left share of the width (the before visible amount), split by a divider line the user
 * can drag.
 */
public class MFEBeforeAfterMakeupView extends FrameLayout {

    private MFEMakeupEngine engine;
    private BitmapPair output;
    private boolean beforeViewVisible;
    private float beforeVisibleAmount;
    private final Paint dividerPaint = new Paint();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public MFEBeforeAfterMakeupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dividerPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setup(MFEMakeupEngine engine) {
        this.engine = engine;
        engine.setOutputListener(pair -> {
            output = pair;
            postInvalidate();
        });
    }

    public void setBeforeViewVisible(boolean visible) {
        this.beforeViewVisible = visible;
        invalidate();
    }

    public boolean isBeforeViewVisible() {
        return beforeViewVisible;
    }

    /** Share of the width (0..1) that shows the picture without makeup. */
    public void setBeforeVisibleAmount(float amount) {
        this.beforeVisibleAmount = amount;
        invalidate();
    }

    public float getBeforeVisibleAmount() {
        return beforeVisibleAmount;
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (output == null || output.result == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap result = output.result;
        float scale = Math.min(getWidth() / (float) result.getWidth(), getHeight() / (float) result.getHeight());
        float left = (getWidth() - result.getWidth() * scale) / 2, top = (getHeight() - result.getHeight() * scale) / 2;
        RectF frame = new RectF(left, top, left + result.getWidth() * scale, top + result.getHeight() * scale);
        canvas.drawBitmap(result, null, frame, bitmapPaint);
        if (beforeViewVisible && output.source != null) {
            float split = getWidth() * beforeVisibleAmount;
            canvas.save();
            canvas.clipRect(0, 0, split, getHeight());
            canvas.drawBitmap(output.source, null, frame, bitmapPaint);
            canvas.restore();
            canvas.drawLine(split, 0, split, getHeight(), dividerPaint);
        }
    }

    /** While the before view shows, a touch or drag moves the split to the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!beforeViewVisible || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setBeforeVisibleAmount(Math.max(0f, Math.min(1f, event.getX() / getWidth())));
        }
        return true;
    }
}

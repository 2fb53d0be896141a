/*
 * Draws an opaque gray ring, 2dp wide, centred in the view and inset so the whole stroke fits
 * inside the shorter side; the paint is set up once in the constructor and reused on every draw.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring drawn around the floating top button; the fab layout rotates and fades it with the
 * view's own animator.
 */
public class RotateBorderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RotateBorderView(Context context) {
        this(context, null);
    }

    public RotateBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF999999);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2f;
        // Pulling the radius in by half the stroke keeps the outer edge inside the bounds: a
        // 48x48px view with a 4px stroke (2dp at density 2) gets radius 22.
        float radius = Math.min(getWidth(), getHeight()) / 2f - half;
        // A view not yet laid out, or smaller than its stroke, gives a radius of zero or less, and
        // nothing is drawn.
        if (radius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}

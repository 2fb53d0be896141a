/*
 * Draws an upward-pointing chevron: two straight strokes from the bottom-left of the padded area
 * to its top centre and on to its bottom-right, in red with rounded caps and a 3 dp stroke unless
 * changed.
 */
package com.renlavel.lottedutyfree.category.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renlavel.lottedutyfree.util.DisplayUtil;

public class LineView extends View {
    private Paint paint;
    /**
     * A reused buffer holding two segments of four floats each, so onDraw allocates nothing.
     */
    private float[] points = new float[8];

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(attrs, 0);
    }

    private void initPaint(AttributeSet attrs, int defStyle) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#E70E0E"));
        paint.setStrokeWidth(DisplayUtil.dpToPx(getContext(), 3.0F));
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        points[0] = paddingLeft;
        points[1] = paddingTop + contentHeight;
        // Integer division can drop half a pixel; a 40 by 20 content area with no padding draws
        // (0,20)-(20,0) and (20,0)-(40,20).
        points[2] = paddingLeft + (contentWidth / 2);
        points[3] = paddingTop;

        points[4] = paddingLeft + (contentWidth / 2);
        points[5] = paddingTop;
        points[6] = paddingLeft + contentWidth;
        points[7] = paddingTop + contentHeight;

        canvas.drawLines(points, paint);
    }

    /**
     * Both setters only change the paint, and neither invalidates, so the new width appears at the
     * next redraw.
     */
    public void setLineWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }
}

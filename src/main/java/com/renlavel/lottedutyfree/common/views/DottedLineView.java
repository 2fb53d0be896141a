/*
 * Draws a single row or column of evenly spaced filled circles. Radius, minimum gap, color and
 * orientation come from styled attributes, defaulting to 2dp, 2dp, opaque black and horizontal.
 * onMeasure sizes the cross axis to one dot diameter plus padding. onDraw fits as many dots as the
 * minimum gap allows, then widens the gaps so the first and last dots touch the padded edges.
 */
package com.renlavel.lottedutyfree.common.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.StyleableIds;

public class DottedLineView extends View {
    private final static String TAG = "DottedLineView";

    /**
     * The value field holds 0 and 1, but init matches the attribute against ordinal(), which
     * equals those numbers only while the constants keep this declaration order.
     */
    enum Orientation {
        HORIZONTAL(0x00), VERTICAL(0x01);

        int value;

        Orientation(int v) {
            value = v;
        }
    }

    private float minimumDotGap;
    private float dotRadius;
    private Orientation orientation = Orientation.HORIZONTAL;
    Paint paint = new Paint();

    public DottedLineView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DottedLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DottedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DottedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 2dp in pixels for this display, used for both radius and gap when an attribute is
        // missing; at a density of 3 that is 6px.
        float default_val = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2f,
                getResources().getDisplayMetrics());
        int default_part_color = Color.argb(255, 0, 0, 0);

        if (attrs != null) {

            TypedArray typedArray = null;
            if(context != null && context.getTheme() != null)
                typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.DOTTED_LINE_VIEW, defStyleAttr, 0);

            // Dimensions come back in pixels; a missing attribute, or no theme to read from,
            // yields the defaults.
            dotRadius = typedArray != null ? typedArray.getDimension( StyleableIds.DOT_RADIUS, default_val) : default_val;
            minimumDotGap = typedArray != null ? typedArray.getDimension( StyleableIds.MINIMUM_DOT_GAP, default_val) : default_val;
            paint.setColor(typedArray != null ? typedArray.getColor( StyleableIds.DOT_COLOR, default_part_color) : default_part_color);

            int style = typedArray != null ? typedArray.getInt( StyleableIds.ORIENTATION, Orientation.HORIZONTAL.ordinal()) : Orientation.HORIZONTAL.ordinal();
            // Only 1 selects VERTICAL; any other integer falls back to HORIZONTAL.
            if( style == Orientation.VERTICAL.ordinal() )
                orientation = Orientation.VERTICAL;
            else
                orientation = Orientation.HORIZONTAL;

            if(typedArray != null)
                typedArray.recycle();
        } else {
            dotRadius = default_val;
            minimumDotGap = default_val;
            paint.setColor(default_part_color);
        }

        paint.setStyle(Paint.Style.FILL);
        // setFlags replaces the whole flag set with just anti-aliasing rather than adding to it.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int padding_left = getPaddingLeft();
        int padding_right = getPaddingRight();
        int padding_top = getPaddingTop();
        int padding_bottom = getPaddingBottom();

        if (orientation == Orientation.HORIZONTAL) {
            int width = getWidth() - padding_left - padding_right;

            float dotTotalSize = dotRadius * 2;
            // Counts the dots that fit after the first one, each needing a diameter plus the
            // minimum gap: width 100, radius 2, gap 4 gives floor(96 / 8) = 12.
            int dotCount = Double.valueOf(Math.floor((width - dotTotalSize) / ((dotTotalSize +
                    minimumDotGap)))).intValue();
            // Spreads the leftover space over the 12 gaps: (100 − 13 × 4) / 12 = 4, so centres
            // step by 8 from 2 to 98 and the last dot ends at the right padding edge. With a count
            // of 0 the gap is 0 and a single dot is drawn.
            float gap = dotCount > 0 ? (width - (dotCount + 1) * dotTotalSize) / dotCount : 0;

            // Draws dotCount + 1 dots; a width below one diameter makes the count negative, and
            // then nothing is drawn.
            for (int i = 0; i <= dotCount; ++i) {
                float elementSize = gap + dotTotalSize;
                // Dots sit along the top padding, not centred vertically.
                canvas.drawCircle(padding_left + dotRadius + i * elementSize, padding_top +
                        dotRadius, dotRadius, paint);
            }
        } else { //if vertical
            int height = getHeight() - padding_top - padding_bottom;

            float dotTotalSize = dotRadius * 2;
            int dotCount = Double.valueOf(Math.floor((height - dotTotalSize) / ((dotTotalSize +
                    minimumDotGap)))).intValue();
            float gap = dotCount > 0 ? (height - (dotCount + 1) * dotTotalSize) / dotCount : 0;

            for (int i = 0; i <= dotCount; ++i) {
                float elementSize = gap + dotTotalSize;
                // Same fitting as the horizontal case, along the height, with dots along the left
                // padding.
                canvas.drawCircle(padding_left + dotRadius, padding_top + dotRadius + i *
                        elementSize, dotRadius, paint);
            }
        }
    }

    /**
     * The main axis asks only for the suggested minimum plus padding, so its real length comes
     * from the parent's spec. resolveSize keeps an exact size, caps at an at-most size and uses
     * the desired value when unspecified.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (orientation == Orientation.HORIZONTAL) {
            int desiredWidth = getSuggestedMinimumWidth();
            int padding_left = getPaddingLeft();
            int padding_right = getPaddingRight();
            int padding_top = getPaddingTop();
            int padding_bottom = getPaddingBottom();

            desiredWidth += padding_left + padding_right;

            // Diameter plus vertical padding, truncated to int: radius 3 with 2px padding top and
            // bottom gives 10.
            float desiredHeight = dotRadius * 2;
            desiredHeight += padding_top + padding_bottom;

            setMeasuredDimension(
                    resolveSize(desiredWidth, widthMeasureSpec),
                    resolveSize(Float.valueOf(desiredHeight).intValue(), heightMeasureSpec)
            );

        } else {
            int desiredHeight = getSuggestedMinimumHeight();
            int padding_left = getPaddingLeft();
            int padding_right = getPaddingRight();
            int padding_top = getPaddingTop();
            int padding_bottom = getPaddingBottom();

            desiredHeight += padding_top + padding_bottom;

            float desiredWidth = dotRadius * 2;
            desiredWidth += padding_left + padding_right;

            setMeasuredDimension(
                    resolveSize(Float.valueOf(desiredWidth).intValue(), widthMeasureSpec),
                    resolveSize(desiredHeight, heightMeasureSpec)
            );
        }
    }
}

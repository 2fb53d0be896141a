/*
 * A ScrollView that can cap its height. Each measure pass replaces the parent's height spec with
 * an AT_MOST spec no larger than maxHeight, so shorter content lets the view shrink and longer
 * content scrolls within the cap. The cap comes from the maxHeight XML attribute or from
 * setMaxHeight, and -1 means no cap.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.renlavel.lottedutyfree.StyleableIds;

public class ScrollViewWithMaxHeight extends ScrollView {

    private int maxHeight = WITHOUT_MAX_HEIGHT_VALUE;

    /**
     * Sentinel for no cap; -1 cannot be a real pixel height.
     */
    public static int WITHOUT_MAX_HEIGHT_VALUE = -1;

    /**
     * Created from code, no attribute is read, so the view starts uncapped until setMaxHeight is
     * called.
     */
    public ScrollViewWithMaxHeight(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int h = MeasureSpec.getSize(heightMeasureSpec);

            // For example, if the parent offers 800 px and maxHeight is 500, h becomes 500; with
            // the sentinel, h stays 800.
            if (maxHeight != WITHOUT_MAX_HEIGHT_VALUE && h > maxHeight) {
                h = maxHeight;
            }

            // The parent's measure mode is dropped and always replaced by AT_MOST.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST);
          
            ViewGroup.LayoutParams params = getLayoutParams();
            // Writes the capped height into the layout params on every pass. If getLayoutParams
            // returns null, the exception is swallowed, and finally still measures with the spec
            // already built.
            params.height = h;
        } catch (Exception e) {
        } finally {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.ScrollViewWithMaxHeight, 0, 0);
        try {
            // When the attribute is absent, the value read is WITHOUT_MAX_HEIGHT_VALUE (no cap).
            setMaxHeight(a.getDimensionPixelSize(StyleableIds.ScrollViewWithMaxHeight_maxHeight, WITHOUT_MAX_HEIGHT_VALUE));
        } finally {
            a.recycle();
        }
    }

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.ScrollViewWithMaxHeight, 0, 0);
        try {
            setMaxHeight(a.getDimensionPixelSize(StyleableIds.ScrollViewWithMaxHeight_maxHeight, WITHOUT_MAX_HEIGHT_VALUE));
        } finally {
            a.recycle();
        }
    }

    /**
     * Takes effect at the next measure pass; it does not request a layout itself.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}

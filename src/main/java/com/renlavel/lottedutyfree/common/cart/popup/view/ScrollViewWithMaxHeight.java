/*
 * Limits how tall a ScrollView may grow. The cap comes from a layout attribute at inflation or
 * from setMaxHeight in code. onMeasure clamps the height offered by the parent, rewrites it as an
 * AT_MOST spec and copies it into the layout params before the normal ScrollView measure runs.
 */
package com.renlavel.lottedutyfree.common.cart.popup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.res.StyleableIds;

/**
 * scroll뷰에 최대높이의 한계를 주는 뷰
 */
public class ScrollViewWithMaxHeight extends ScrollView {

    /**
     * The sentinel -1 means no cap; onMeasure compares against it by value.
     */
    public static int UNSET_MAX_HEIGHT = -1;

    private int maxHeight = UNSET_MAX_HEIGHT;

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Resolves the max-height attribute through the theme; the TypedArray is recycled in
        // finally so it goes back to the pool even when reading fails.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.maxHeightAttrs, 0, 0);

        try {
            // When the attribute is absent, the default UNSET_MAX_HEIGHT applies and the view
            // stays uncapped.
            setMaxHeight(arr.getDimensionPixelSize(StyleableIds.maxHeightIndex, UNSET_MAX_HEIGHT));
        } finally {
            arr.recycle();
        }
    }

    /**
     * The new value is applied on the next measure pass, since no requestLayout is issued here.
     */
    public void setMaxHeight(int maxHeight)
    {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        try {
            int height = MeasureSpec.getSize(heightMeasureSpec);

            // Example: with maxHeight 600, a parent offer of 1200 becomes 600, while an offer of
            // 400 stays 400.
            if (maxHeight != UNSET_MAX_HEIGHT && height > maxHeight) {
                height = maxHeight;
            }

            // The mode is forced to AT_MOST whatever the parent sent, so the view may be shorter
            // than the cap but never taller.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

            // getLayoutParams can be null before the view is attached; the resulting exception is
            // swallowed so that measuring still proceeds.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
        } catch (Exception e) {
            // NO-OP
        } finally {
            // This runs on every path, so the view is always measured; if an exception struck
            // before the spec was rewritten, the parent's original spec is used.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }


    }
}

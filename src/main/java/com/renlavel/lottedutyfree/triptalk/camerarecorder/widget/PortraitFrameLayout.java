package com.renlavel.lottedutyfree.triptalk.camerarecorder.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PortraitFrameLayout extends FrameLayout {

    public PortraitFrameLayout(@NonNull Context context) {
        super(context);
    }

    public PortraitFrameLayout(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitFrameLayout(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so getMeasuredWidth() below holds a value. The parent's height spec is then
        // overridden, not consulted.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height follows the measured width in a 9:16 portrait ratio.
        int parentWidth = this.getMeasuredWidth();
        // Divides before multiplying, so the height is always a multiple of 16. A width of 1080
        // gives 1920, and 1000 gives 111 * 16 = 1776. The children are measured again to that size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(parentWidth / 9 * 16, MeasureSpec.EXACTLY));
    }

}

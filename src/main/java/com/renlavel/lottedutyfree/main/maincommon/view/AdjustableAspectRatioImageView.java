/*
 * Image view that takes its measured height from the height measure spec and scales its width to
 * keep the drawable's intrinsic aspect ratio; with no drawable, the normal measurement from
 * super.onMeasure stands.
 */
package com.renlavel.lottedutyfree.main.maincommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class AdjustableAspectRatioImageView extends AppCompatImageView {
    public AdjustableAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() != null) {
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // For example, height 300 with a 200×100 drawable gives 300 × 200 / 100 = 600.
            int width = (int) (height * (float) getDrawable().getIntrinsicWidth() / (float) getDrawable().getIntrinsicHeight());
            setMeasuredDimension(width, height);
        }
    }
}

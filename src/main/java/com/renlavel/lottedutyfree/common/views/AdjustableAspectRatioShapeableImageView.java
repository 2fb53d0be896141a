/*
 * A Material ShapeableImageView whose height follows the drawable's aspect ratio at the width the
 * parent offers. After normal measurement, if a drawable is set, the width comes from the width
 * spec's size and the height is width times intrinsic height divided by intrinsic width. For
 * example, 1080 wide with a 400x300 drawable measures 1080x810. With no drawable the normal result
 * stands.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.util.AttributeSet;

public class AdjustableAspectRatioShapeableImageView extends com.google.android.material.imageview.ShapeableImageView {
    
    
    public AdjustableAspectRatioShapeableImageView(Context context) {
        super(context);
    }
    
    public AdjustableAspectRatioShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public AdjustableAspectRatioShapeableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // height is determined automatically based on the width
        
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        if (getDrawable() != null) {
            // Takes the spec's size whatever its mode.
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            int measuredHeight = (int) ((float) measuredWidth * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth());
            
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }
}

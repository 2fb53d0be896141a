/*
 * Image view that keeps the measured height and derives the width from the drawable's intrinsic
 * aspect ratio.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AdjustableAspectRatioImageView extends AppCompatImageView {

	public AdjustableAspectRatioImageView(Context context) {
		super(context);
	}

	public AdjustableAspectRatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdjustableAspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if(getDrawable() == null) {
			return;
		}
		// Width is height × intrinsic width ÷ intrinsic height, with the width spec ignored:
		// height 100 with a 300×150 drawable gives width 200.
		int t = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension((int) ((float) t * getDrawable().getIntrinsicWidth() / getDrawable().getIntrinsicHeight()), t);
	}

}

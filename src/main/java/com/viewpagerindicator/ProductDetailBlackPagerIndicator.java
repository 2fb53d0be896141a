package com.viewpagerindicator;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.widget.LinearLayout;

import com.renlavel.lottedutyfree.R;

public class ProductDetailBlackPagerIndicator extends PagerIndicator {
	

	/**
	 * Dimensions are stored as resource ids and resolved to pixels only when show() builds the
	 * dots.
	 */
	public ProductDetailBlackPagerIndicator (Context context,	ViewPager viewPager, LinearLayout pageView, int drawable) {
		
		super(context,viewPager,pageView,drawable);
		
		setSize(R.dimen.product_detail_black_indicator_size);
		setSpacing(R.dimen.product_detail_black_indicator_space);
	}
}

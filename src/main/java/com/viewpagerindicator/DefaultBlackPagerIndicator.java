/*
 * Sets the default black size and spacing dimension ids once the PagerIndicator constructor has
 * checked the context, pager, adapter and container; the caller chooses the drawable.
 */
package com.viewpagerindicator;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.widget.LinearLayout;

import com.renlavel.lottedutyfree.R;

public class DefaultBlackPagerIndicator extends PagerIndicator {
	
	
	public DefaultBlackPagerIndicator (Context context,	ViewPager viewPager, LinearLayout pageView, int drawable) {
		
		super(context,viewPager,pageView,drawable);
		
		setSize(R.dimen.default_black_indicator_size);
		setSpacing(R.dimen.default_black_indicator_space);
	}
}

/*
 * Sets the store white size and spacing dimension ids once the PagerIndicator constructor has
 * checked and stored the context, pager and container; the caller chooses the drawable.
 */
package com.viewpagerindicator;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.widget.LinearLayout;

import com.renlavel.lottedutyfree.R;

public class StoreWhitePagerIndicator extends PagerIndicator {
	

	public StoreWhitePagerIndicator (Context context,	ViewPager viewPager, LinearLayout pageView, int drawable) {
		
		super(context,viewPager,pageView,drawable);
		
		setSize(R.dimen.store_white_indicator_size);
		setSpacing(R.dimen.store_white_indicator_space);
	}

}

/*
 * Sets up PagerIndicator for banners: each constructor passes its arguments to the base
 * constructor, which checks and stores them, then sets the banner dimension ids for dot size and
 * spacing. The three-argument form uses the black banner drawable.
 */
package com.viewpagerindicator;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.widget.LinearLayout;

import com.renlavel.lottedutyfree.R;

public class BannerBlackPagerIndicator extends PagerIndicator {

	
	public BannerBlackPagerIndicator (Context context,	ViewPager viewPager, LinearLayout pageView, int drawable) {
		
		super(context,viewPager,pageView,drawable);
		
		// Only resource ids are stored here; show turns them into pixels when it builds the dots.
		setSize(R.dimen.banner_black_indicator_size);
		setSpacing(R.dimen.banner_black_indicator_space);
	}

	public BannerBlackPagerIndicator (Context context,	ViewPager viewPager, LinearLayout pageView) {
		
		super(context,viewPager,pageView,R.drawable.viewpager_indicator_banner_black);
		
		setSize(R.dimen.banner_black_indicator_size);
		setSpacing(R.dimen.banner_black_indicator_space);
	}
}

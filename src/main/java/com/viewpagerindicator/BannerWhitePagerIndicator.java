/*
 * Same setup as the black banner indicator, but the three-argument form uses the white banner
 * drawable. Both constructors set the banner size and spacing dimension ids after the base
 * constructor checks and stores the arguments.
 */
package com.viewpagerindicator;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.widget.LinearLayout;

import com.renlavel.lottedutyfree.R;

public class BannerWhitePagerIndicator extends PagerIndicator {


	public BannerWhitePagerIndicator(Context context, ViewPager viewPager, LinearLayout pageView, int drawable) {

		super(context,viewPager,pageView,drawable);
		
		// These ids are only stored; show resolves them to pixels later.
		setSize(R.dimen.banner_black_indicator_size);
		setSpacing(R.dimen.banner_black_indicator_space);
	}

	public BannerWhitePagerIndicator(Context context, ViewPager viewPager, LinearLayout pageView) {

		super(context,viewPager,pageView,R.drawable.viewpager_indicator_banner_white);
		
		setSize(R.dimen.banner_black_indicator_size);
		setSpacing(R.dimen.banner_black_indicator_space);

	}
}

/*
 * Builds a ViewPager page indicator from the base PagerIndicator and then applies the trip-talk
 * dimension resources for dot size and spacing.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.renlavel.lottedutyfree.R;

import com.viewpagerindicator.PagerIndicator;

public class TripTalkPagerIndicator extends PagerIndicator {
    public TripTalkPagerIndicator(Context context, ViewPager viewPager, LinearLayout indicator, int indicatorCount) {
        super(context, viewPager, indicator, indicatorCount);
        setSize(R.dimen.default_triptalk_indicator_size);
        setSpacing(R.dimen.default_triptalk_indicator_space);
    }
}

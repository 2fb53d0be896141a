package com.renlavel.lottedutyfree.home.big_banner;

import android.content.Context;

import com.renlavel.lottedutyfree.common.views.OverScrollAppBarLayout;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

/**
 * Same paging and page building as HomeDalbeTixPagerAdapter; only the constructor signature
 * differs.
 */
public class HomeDalbeTixOverScrollPagerAdapter extends HomeDalbeTixPagerAdapter
{
    public HomeDalbeTixOverScrollPagerAdapter(Context context, OverScrollAppBarLayout overScrollViewPager, HomeInfo homeInfo, boolean dimmed) {
        super(context, homeInfo, dimmed);
    }
}

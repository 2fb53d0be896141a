package com.renlavel.lottedutyfree.home.big_banner;

import android.content.Context;

import com.renlavel.lottedutyfree.common.views.OverScrollAppBarLayout;
import com.renlavel.lottedutyfree.home.data.HomeInfo;

public class OverScrollDalbeTixPagerAdapter extends DalbeTixPagerAdapter {


    /**
     * Produces the same pages as DalbeTixPagerAdapter; context, info and opacity are passed
     * straight through.
     */
    public OverScrollDalbeTixPagerAdapter(Context context, OverScrollAppBarLayout appBarLayout, HomeInfo dispInfo, boolean opacity) {
        super( context, dispInfo, opacity );

    }

}

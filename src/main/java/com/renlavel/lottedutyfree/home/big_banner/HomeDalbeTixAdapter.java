/*
 * Banner pager adapter that adds only a stored app bar layout reference to its base class; page
 * creation, counting and opacity handling are all inherited.
 */
package com.renlavel.lottedutyfree.home.big_banner;

import android.content.Context;

import com.renlavel.lottedutyfree.common.views.OverScrollAppBarLayout;
import com.renlavel.lottedutyfree.home.data.HomeInfo;

public class HomeDalbeTixAdapter extends HomeDalbeTixAdapterBase{
	private OverScrollAppBarLayout appbar;

	public HomeDalbeTixAdapter(Context context, OverScrollAppBarLayout appbar, HomeInfo homeInfo, boolean isMultiScr) {
		super(context, homeInfo, isMultiScr);
		this.appbar = appbar;
	}
}

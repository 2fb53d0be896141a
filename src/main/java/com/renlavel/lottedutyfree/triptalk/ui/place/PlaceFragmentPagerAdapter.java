/*
 * Feeds a pager exactly one page: a TriptalkPlaceAllFragment built from the CityCountryInfo given
 * at construction.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class PlaceFragmentPagerAdapter extends FragmentPagerAdapter {

	private CityCountryInfo cityInfo ;
	/**
	 * Constructor
	 *
	 * @param fm the FragmentManager to use
	 */
	public PlaceFragmentPagerAdapter( FragmentManager fm, CityCountryInfo info) {
		// With this behavior only the visible page reaches the resumed state.
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.cityInfo = info;
	}

	@Override
	public Fragment getItem(int position) {
		// Position is ignored because getCount allows only one page.
		return TriptalkPlaceAllFragment.newInstance(cityInfo);
	}

	@Override
	public int getCount() {
		return 1;
	}
}

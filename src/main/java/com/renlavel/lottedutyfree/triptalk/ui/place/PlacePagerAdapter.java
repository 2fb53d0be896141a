/*
 * Pager adapter with exactly one page, which shows TriptalkPlaceAllFragment built from the
 * PlaceInfo given here.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PlacePagerAdapter extends FragmentStatePagerAdapter {

    private PlaceInfo placeInfo;

    public PlacePagerAdapter(FragmentManager fm, PlaceInfo placeInfo) {
        // Flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed.
        super(fm, 1);
        this.placeInfo = placeInfo;
    }

    @Override
    public Fragment getItem(int position) {
        // Position is not used; each call makes a new fragment from the same PlaceInfo.
        return TriptalkPlaceAllFragment.newInstance(placeInfo);
    }

    @Override
    public int getCount() {
        return 1;
    }
}

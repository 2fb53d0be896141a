/*
 * Feeds a ViewPager with one page per URL in the static image list. The constructor wraps each URL
 * in a TripTalkViewPagerItem. getItem builds a TripTalkVideoFragment for the item at that
 * position, using the Glide request manager stored at construction. The page count follows the
 * item list, and getItemPosition marks every page as changed, so the pager rebuilds its pages
 * after a data-set change.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.fragment.TripTalkVideoFragment;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkViewPagerItem;

import java.util.ArrayList;
import java.util.List;

public class TripTalkVideoFragmentAdapter extends FragmentPagerAdapter {
    public static final String TAG = "TripTalkVideoFragmentAdapter";
    public static String[] imgUrlStrings = new String[]{
            "http://cdn.example/upload/display/main/99004_374234_460628_20190517145329.jpg",
            "http://cdn.example/upload/display/main/99004_374245_460643_20190517150030.jpg",
            "http://cdn.example/upload/display/main/99004_374045_460644_20190520094335.jpg",
            "http://cdn.example/upload/display/main/99004_374225_460613_20190517160713.jpg",
    };

    /**
     * One entry per URL in imgUrlStrings, in array order; getCount and getItem both read it.
     */
    public ArrayList<TripTalkViewPagerItem> mList = new ArrayList<>();
    private final List<TripTalkVideoFragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    protected GlideRequests glideRequestManager;


    public TripTalkVideoFragmentAdapter(FragmentManager fm, GlideRequests glide) {
        super(fm);

        // Runs once per URL, so the pager gets as many pages as imgUrlStrings has entries (four
        // here).
        for (int i = 0; i < imgUrlStrings.length; i++) {
            TripTalkViewPagerItem viewPagerItem = new TripTalkViewPagerItem();
            viewPagerItem.imgUrl = imgUrlStrings[i];
            mList.add(viewPagerItem);
            TripTalkVideoFragment fragment = new TripTalkVideoFragment();
            addFragment(fragment);
        }

        // Stored after the loop; the pager calls getItem only after construction, so the manager
        // is set by then.
        glideRequestManager = glide;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position, and
        // newInstance creates a new one each time.
        return TripTalkVideoFragment.newInstance(mList.get(position), glideRequestManager);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    public void addFragment(TripTalkVideoFragment fragment) {
        mFragmentList.add(fragment);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as stale on notifyDataSetChanged, so it
        // removes all pages and asks for them again.
        return POSITION_NONE;
    }
}

package com.renlavel.lottedutyfree.triptalk.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the trip talk tab screens (search, notices, my page): the fragments in the order they
 * are added, each under the tab key at the same index (e.g. "my_content", "my_like").
 */
public class TripTalkFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> tabKeys;

    public TripTalkFragmentPagerAdapter(FragmentManager fm, List<String> tabKeys) {
        super(fm);
        this.tabKeys = tabKeys != null ? tabKeys : new ArrayList<String>();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The tab key names the page, so a page keeps its fragment while the key stays at the index.
     */
    @Override
    public long getItemId(int position) {
        if (position < tabKeys.size() && tabKeys.get(position) != null) {
            return tabKeys.get(position).hashCode();
        }
        return position;
    }
}

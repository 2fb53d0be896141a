/*
 * Supplies the pages of a search type pager, one per entry of searchMenu, picking each fragment
 * from the entry's key. The keys "pKeyword", "lKeyword" and "rKeyword" give
 * PopularKeywordFragment, RecentSearchFragment and SearchEventFragment, each built with the shared
 * SearchConfigResult and its key. Any other key gives a BrandSearchFragment.
 */
package com.renlavel.lottedutyfree.search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renlavel.lottedutyfree.brand.BrandSearchFragment;
import com.renlavel.lottedutyfree.search.fragment.PopularKeywordFragment;
import com.renlavel.lottedutyfree.search.fragment.SearchEventFragment;
import com.renlavel.lottedutyfree.search.fragment.RecentSearchFragment;
import com.renlavel.lottedutyfree.search.model.SearchConfigResult;

import java.util.ArrayList;

public class SearchTypeFragmentAdapter extends FragmentStatePagerAdapter {

    private SearchConfigResult searchList;

    private ArrayList<String> searchMenu;

    public SearchTypeFragmentAdapter(FragmentManager fm, SearchConfigResult searchList, ArrayList<String> arrayList) {
        super(fm);
        this.searchList = searchList;
        this.searchMenu = arrayList;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        // Keys are compared with equals, so they must match exactly, and an unknown key falls
        // through to the brand page instead of failing.
        if (searchMenu.get(position).equals("pKeyword")) {
            fragment = PopularKeywordFragment.newInstance(searchList, searchMenu.get(position));

        } else if (searchMenu.get(position).equals("lKeyword")) {
            fragment = RecentSearchFragment.newInstance(searchList, searchMenu.get(position));

        } else if (searchMenu.get(position).equals("rKeyword")) {
            fragment = SearchEventFragment.newInstance(searchList, searchMenu.get(position));

        } else {
            fragment = BrandSearchFragment.newInstance();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows the menu list passed to the constructor, which is held as given, not
        // copied.
        return searchMenu.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so a
        // changed menu or config shows fresh fragments.
        return POSITION_NONE;
    }
}

/*
 * Shared base for the search tabs. onCreate reads the SearchConfigResult under "search_List" and
 * the type string under "search_type" from the arguments. onActivityCreated then calls
 * loadContent, which each subclass implements to fill its RecyclerView and adapter. Because
 * onActivityCreated runs after onCreateView, subclasses can rely on the views they found there.
 */
package com.renlavel.lottedutyfree.search.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.search.adapter.KeywordListAdapter;
import com.renlavel.lottedutyfree.search.model.SearchConfigResult;

public abstract class BaseSearchFragment extends Fragment {
    protected SearchConfigResult searchResult;
    protected RecyclerView recyclerView;
    protected KeywordListAdapter adapter;
    protected String searchType;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadContent();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            searchResult = getArguments().getParcelable("search_List");
            searchType = getArguments().getString("search_type");
        }
    }

    protected abstract void loadContent();



}

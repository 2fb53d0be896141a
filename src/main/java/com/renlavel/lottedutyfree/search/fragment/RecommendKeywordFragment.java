/*
 * Shows the recommended search keywords from searchList in a vertical list. When there are none,
 * it shows an empty-state container instead. onCreateView inflates the layout and binds
 * recyclerView and emptyContainer, and setupRecyclerView reads them, so it must run afterwards.
 * Unlike the recent-keyword screen, this one offers no delete or clear actions.
 */
package com.renlavel.lottedutyfree.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.model.RecommendedKeyword;
import com.renlavel.lottedutyfree.search.model.SearchConfig;
import com.renlavel.lottedutyfree.search.adapters.KeywordListAdapter;

import java.util.List;

public class RecommendKeywordFragment extends BaseSearchFragment {

    private LinearLayout emptyContainer;

    public static RecommendKeywordFragment newInstance(SearchConfig searchConfigs, String searchType) {
        RecommendKeywordFragment fragment = new RecommendKeywordFragment();
        Bundle args = new Bundle();
        args.putParcelable("search_List", searchConfigs);
        args.putString("search_type", searchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupRecyclerView() {
        // Both a null list and an empty list lead to the empty-state branch.
        if (searchList.getRecommSrchwList() != null && searchList.getRecommSrchwList().size() > 0) {
            List<RecommendedKeyword> lists = searchList.getRecommSrchwList();

            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Stores the adapter in the inherited adapter field. The same KeywordListAdapter class
            // is fed the recommended list instead of a recent one.
            adapter = new KeywordListAdapter(searchType);
            adapter.setRecommSrchwLists(lists);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and view ids used here are the event ones, not recommend-specific ones.
        View view = inflater.inflate(R.layout.fragment_search_event, container, false);
        recyclerView = view.findViewById(R.id.rv_search_event);
        emptyContainer = view.findViewById(R.id.ll_event_not_container);
        return view;
    }
}

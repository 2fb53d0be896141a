/*
 * Shows recommended keywords in a vertical list. onCreateView finds the RecyclerView and the
 * empty-state container. loadContent, run later by the base class, either fills the shared adapter
 * with the config result's recommended keywords or hides the list and shows the empty container.
 */
package com.renlavel.lottedutyfree.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.adapter.KeywordListAdapter;
import com.renlavel.lottedutyfree.search.model.RecommendKeyword;
import com.renlavel.lottedutyfree.search.model.SearchConfigResult;

import java.util.List;

public class SearchEventFragment extends BaseSearchFragment {

    private LinearLayout emptyContainer;

    /**
     * Uses the same "search_List" and "search_type" keys that BaseSearchFragment.onCreate reads
     * back.
     */
    public static SearchEventFragment newInstance(SearchConfigResult result, String searchType) {
        SearchEventFragment fragment = new SearchEventFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("search_List", result);
        bundle.putString("search_type", searchType);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected void loadContent() {
        // Requires a non-null searchResult; a null or empty recommended list takes the empty-state
        // branch.
        if(searchResult.getRecommKeywordList() != null && searchResult.getRecommKeywordList().size() > 0 ) {
            List<RecommendKeyword> keywords = searchResult.getRecommKeywordList();

            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // A vertical, non-reversed list, so adapter position 0 is at the top.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            adapter = new KeywordListAdapter(searchType);
            // Recommended keywords go in as right keywords, while the recent tab fills the left
            // keywords of the same adapter class.
            adapter.setRightKeywords(keywords);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_event, container, false);

        recyclerView = view.findViewById(R.id.rv_search_event);
        emptyContainer = view.findViewById(R.id.ll_event_not_container);

        return view;
    }
}

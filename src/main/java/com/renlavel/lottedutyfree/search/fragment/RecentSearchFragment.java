/*
 * Lists the user's recent search keywords in a two-column grid and lets them be removed one at a
 * time or all at once. loadContent takes the list from the config result, hands it to a
 * KeywordListAdapter and wires the remove callback. Each change edits recentKeywords in place,
 * refreshes the delete-all, divider and empty views, redraws the grid and writes the remaining
 * keywords back to the recentSearchKeyword cookie.
 */
package com.renlavel.lottedutyfree.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.adapter.KeywordListAdapter;
import com.renlavel.lottedutyfree.search.callback.ItemRemoveListener;
import com.renlavel.lottedutyfree.search.model.RecentKeyword;
import com.renlavel.lottedutyfree.search.model.SearchConfigResult;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.web.ServerUrls;

import java.net.URLEncoder;
import java.util.List;

public class RecentSearchFragment extends BaseSearchFragment {

    private LinearLayout emptyContainer;
    private RelativeLayout deleteAllContainer;
    private View divider;
    private List<RecentKeyword> recentKeywords;
    private KeywordListAdapter recentAdapter;

    /**
     * Clears the list, switches to the empty state, redraws and then saves, so the cookie is
     * written with an empty value.
     */
    private void clearAllRecent() {
        if(recentKeywords != null) {
            recentKeywords.clear();
            updateVisibility();
            recyclerView.removeAllViews();
            recentAdapter.notifyDataSetChanged();
            saveRecentKeywords(recentKeywords);
        }
    }

    private void updateVisibility() {

        if(recentKeywords != null && recentKeywords.size() > 0) {
            // The isShown check keeps the delete-all click listener from being attached again
            // while the container is already visible.
            if(!deleteAllContainer.isShown()) {
                deleteAllContainer.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                deleteAllContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearAllRecent();
                    }
                });
            }
        } else {
            // With no keywords left, everything but the empty-state container is hidden.
            deleteAllContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    private String encodeKeyword(String orign) {
        String encodedKeyword = "";
        try {
            // On failure the error is logged and an empty string is returned, so an empty value is
            // saved.
            encodedKeyword = URLEncoder.encode(orign, "UTF-8");
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        return encodedKeyword;
    }

    public static RecentSearchFragment newInstance(SearchConfigResult result, String searchType) {
        RecentSearchFragment fragment = new RecentSearchFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("search_List", result);
        bundle.putString("search_type", searchType);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Appends "/a1*" after every keyword, including the last, then URL-encodes the whole string.
     * For example, [bag, tea] becomes "bag/a1*tea/a1*" and is saved as "bag%2Fa1*tea%2Fa1*". A
     * null or empty list saves an empty value.
     */
    private void saveRecentKeywords(List<RecentKeyword> words) {

        String encoded = "";
        if(words != null && words.size() > 0) {
            String joined = "";
            for (int i = 0; i < words.size(); i++) {
                joined += words.get(i).getKeyWord() + "/a1*";
            }
            encoded = encodeKeyword(joined);
        }

        CookieUtil.setCookie2(ServerUrls.getDomainSuffix(), "recentSearchKeyword", encoded);
    }

    private void setupItemRemoveListener() {
        recentAdapter.setKeywordCallback(new ItemRemoveListener() {
            @Override
            public void onItemRemove(int position) {
                // Positions below zero or past the end are ignored rather than throwing
                // IndexOutOfBoundsException.
                if(position > -1) {
                    if(recentKeywords.size() > 0) {
                        if (recentKeywords.size() > position) {
                            // The list is updated and saved before updateVisibility, which
                            // switches to the empty state when this was the last keyword.
                            recentKeywords.remove(position);
                            saveRecentKeywords(recentKeywords);
                            updateVisibility();
                            recyclerView.removeAllViews();
                            recentAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void loadContent() {
        // Assumes the arguments supplied a non-null searchResult. An absent or empty recent list
        // goes straight to the empty state without creating the adapter, so the remove callback is
        // never wired.
        if(searchResult.getRecentKeywordList() != null && searchResult.getRecentKeywordList().size() > 0 ) {
            recentKeywords = searchResult.getRecentKeywordList();
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recentAdapter = new KeywordListAdapter(searchType);
            recentAdapter.setLeftKeywords(recentKeywords);
            recyclerView.setAdapter(recentAdapter);
            updateVisibility();
            setupItemRemoveListener();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the views are found here; filling them waits for loadContent, which runs afterwards
        // from onActivityCreated.
        View view = inflater.inflate(R.layout.fragment_search_recent, container, false);

        recyclerView = view.findViewById(R.id.rv_search_recent);
        deleteAllContainer = view.findViewById(R.id.rl_recent_all_delete_container);
        emptyContainer = view.findViewById(R.id.ll_recent_not_container);
        divider = view.findViewById(R.id.v_line);

        return view;
    }
}

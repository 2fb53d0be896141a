/*
 * Shows the user's recent search keywords in a two-column grid and lets them be deleted one at a
 * time or all at once. After every change the list is written back to the recentSearchKeyword
 * cookie. onCreateView binds the views, and the overridden setupRecyclerView then reads them, so
 * it must run after onCreateView. setupRecyclerView takes the list from searchList, builds
 * adapter2 around it and registers the delete callback. Deleting edits recentKeywords in place,
 * saves the cookie, updates which views are visible and then notifies adapter2.
 */
package com.renlavel.lottedutyfree.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.search.listener.DeletedListener;
import com.renlavel.lottedutyfree.search.model.RecentKeyword;
import com.renlavel.lottedutyfree.search.model.SearchConfig;
import com.renlavel.lottedutyfree.search.adapters.KeywordListAdapter;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.util.CrashlyticsLogger;

import java.net.URLEncoder;
import java.util.List;

public class RecentKeywordFragment extends BaseSearchFragment {
    private RelativeLayout clearAllContainer;
    private LinearLayout emptyContainer;
    private List<RecentKeyword> recentKeywords;
    private KeywordListAdapter adapter2;
    private View divider;

    /**
     * With keywords present, the clear-all row and divider are shown and its click listener is
     * attached only while the row is not already shown. Repeated calls therefore do not keep
     * rebinding it. With none left, the grid, clear-all row and divider are hidden and the
     * empty-state container appears.
     */
    private void updateVisibility() {
        if (recentKeywords != null && recentKeywords.size() > 0) {
            if (!clearAllContainer.isShown()) {
                clearAllContainer.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                clearAllContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearAll();
                    }
                });
            }
        } else {
            clearAllContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setupDeleteListener() {
        adapter2.setDeletedListener(new DeletedListener() {
            @Override
            public void DeletedEvent(int position) {
                // Accepts only positions from 0 to size-1. For example, with three keywords a
                // position of 3 or -1 is ignored.
                if (position > -1 && recentKeywords.size() > 0 && recentKeywords.size() > position) {
                    // The cookie is saved and visibility refreshed before the grid is redrawn, so
                    // deleting the last keyword switches straight to the empty state.
                    recentKeywords.remove(position);
                    saveRecentKeywordsCookie(recentKeywords);
                    updateVisibility();
                    recyclerView.removeAllViews();
                    adapter2.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * URL-encodes with UTF-8. If encoding fails it logs the exception and returns an empty string,
     * so the cookie then gets an empty value.
     */
    private String encodeUtf8(String data) {
        String content;
        try {
            content = URLEncoder.encode(data, "UTF-8");
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            content = "";
        }
        return content;
    }

    private void clearAll() {
        // The null check covers the case where setupRecyclerView found no keywords and never
        // assigned the list.
        if (recentKeywords != null) {
            recentKeywords.clear();
            updateVisibility();
            recyclerView.removeAllViews();
            adapter2.notifyDataSetChanged();
            saveRecentKeywordsCookie(recentKeywords);
        }
    }

    @Override
    protected void setupRecyclerView() {
        // In the empty branch adapter2 is never created and no delete callback is set, so only the
        // empty-state view is shown.
        if (searchList.getRecentKeywordList() != null && searchList.getRecentKeywordList().size() > 0) {
            recentKeywords = searchList.getRecentKeywordList();
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter2 = new KeywordListAdapter(searchType);
            adapter2.setRecentKeywordLists(recentKeywords);
            recyclerView.setAdapter(adapter2);
            updateVisibility();
            // The callback is registered only after adapter2 exists.
            setupDeleteListener();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Packs the config and search type into the fragment arguments under the keys "search_List"
     * and "search_type".
     */
    public static RecentKeywordFragment newInstance(SearchConfig searchConfig, String searchType) {
        RecentKeywordFragment fragment = new RecentKeywordFragment();
        Bundle args = new Bundle();
        args.putParcelable("search_List", searchConfig);
        args.putString("search_type", searchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_recent, container, false);
        recyclerView = view.findViewById(R.id.rv_search_recent);
        clearAllContainer = view.findViewById(R.id.rl_recent_all_delete_container);
        emptyContainer = view.findViewById(R.id.ll_recent_not_container);
        divider = view.findViewById(R.id.v_line);
        return view;
    }

    // Stores the remaining keywords, joined by "/a1*" and URL-encoded, in the recent search cookie
    private void saveRecentKeywordsCookie(List<RecentKeyword> recentKeywords) {
        // Every keyword, including the last, is followed by the separator. For example, "bag" and
        // "shoe" become "bag/a1*shoe/a1*" before encoding. An empty or null list writes an empty
        // string.
        String saveData = "";
        if (recentKeywords != null && recentKeywords.size() > 0) {
            for (int i = 0; i < recentKeywords.size(); i++) {
                    saveData += recentKeywords.get(i)
                            .getKeyWord() + "/a1*";
            }
            saveData = encodeUtf8(saveData);
        }
        CookieUtil.setCookie2(DefineUrl.COOKIE_DOMAIN_URL(), "recentSearchKeyword", saveData);
    }
}

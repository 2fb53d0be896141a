package com.renlavel.lottedutyfree.search.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.search.adapter.SearchTypeRecyclerAdapter;
import com.renlavel.lottedutyfree.search.eventlistener.DeletedEvent;
import com.renlavel.lottedutyfree.search.before.data.model.RecentKeywordList;
import com.renlavel.lottedutyfree.search.model.SearchList;
import com.renlavel.lottedutyfree.util.CookieUtil;

import java.net.URLEncoder;
import java.util.List;

/**
 * Shows recent search keywords from SearchList in a two-column grid. One keyword can be deleted
 * through the adapter's DeletedEvent callback, or all of them through the clear button. After each
 * change the remaining list is written to a cookie as URL-encoded keywords, each followed by
 * SPLIT_STR. When the list is empty, a placeholder container is shown instead of the grid.
 */
public class SearchRecentFragment extends SearchFragment {


    /**
     * This field has the same name as the inherited adapter, and every method here reads and
     * writes this one.
     */
    private SearchTypeRecyclerAdapter adapter;
    private RelativeLayout recentDeleted;
    /**
     * Working list taken from searchList. Deletions and clears change it, and saveRecent then
     * persists it.
     */
    private List<RecentKeywordList> recentKeywordLists;
    private LinearLayout recentNotContainer;
    private View line;

    /**
     * Appended after every keyword, including the last, before the whole string is encoded.
     */
    private final String SPLIT_STR = "/a1*";
    private final String RECENT_KEY = "recentSearchKeyword";

    public SearchRecentFragment() {
    }

    /**
     * Stores both arguments under the base-class keys that onCreate reads back.
     */
    public static SearchRecentFragment newInstance(SearchList searchList, String type) {
        SearchRecentFragment fragment = new SearchRecentFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM, searchList);
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_recent, container, false);
        // These lookups must happen here, since initView runs later and uses the views.
        recyclerView = view.findViewById(R.id.rv_search_recent);
        recentDeleted = view.findViewById(R.id.rl_recent_all_delete_container);
        recentNotContainer = view.findViewById(R.id.ll_recent_not_container);
        line = view.findViewById(R.id.v_line);

        return view;
    }

    @Override
    protected void initView() {

        // A null or empty list skips adapter setup. In that case recentKeywordLists stays null, so
        // allClearRecentList does nothing.
        if (searchList.getRecentKeywordList() != null && searchList.getRecentKeywordList().size() > 0) {
            recentKeywordLists = searchList.getRecentKeywordList();
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

            adapter = new SearchTypeRecyclerAdapter(searchType);
            adapter.setRecentKeywordLists(recentKeywordLists);
            recyclerView.setAdapter(adapter);

            // Runs while the list is non-empty, so it reveals the clear button and divider line
            // and attaches the button's click listener.
            checkRecentView();
            setDeletedInterface();
        } else {
            recyclerView.setVisibility(View.GONE);
            recentNotContainer.setVisibility(View.VISIBLE);
        }

    }

    private void setDeletedInterface() {
        adapter.setDeletedListener(new DeletedEvent() {
            @Override
            public void DeletedEvent(int index) {
                // The check ignores out-of-range indexes, e.g. index 3 on a three-item list, which
                // would otherwise throw.
                if (index > -1 && recentKeywordLists.size() > 0 && recentKeywordLists.size() > index) {
                    recentKeywordLists.remove(index);
                    // The shortened list is saved first. checkRecentView then hides the grid and
                    // shows the placeholder if that deletion emptied it.
                    saveRecent(recentKeywordLists);
                    checkRecentView();
                    // All child views are dropped before notifyDataSetChanged, so the grid rebinds
                    // from the changed list.
                    recyclerView.removeAllViews();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void allClearRecentList() {
        if (recentKeywordLists != null) {
            recentKeywordLists.clear();
            checkRecentView();
            recyclerView.removeAllViews();
            adapter.notifyDataSetChanged();
            // An empty list makes saveRecent write an empty cookie value.
            saveRecent(recentKeywordLists);
        }
    }

    private void checkRecentView() {
        if (recentKeywordLists != null && recentKeywordLists.size() > 0) {
            // The button is hidden until the first call, so the click listener is attached once in
            // the normal flow. isShown is also false while an ancestor view is hidden.
            if (!recentDeleted.isShown()) {
                recentDeleted.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                recentDeleted.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        allClearRecentList();
                    }
                });

            }
        } else {
            // Nothing in this class makes the grid visible again once this branch has hidden it.
            recentDeleted.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            recentNotContainer.setVisibility(View.VISIBLE);
        }
    }


    private void saveRecent(List<RecentKeywordList> list) {
        String valueRecent = "";
        // E.g. keywords "bag" and "shoe" build "bag/a1*shoe/a1*" before encoding. An empty or null
        // list writes "" without encoding.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                valueRecent += list.get(i).getKeyWord() + SPLIT_STR;
            }
            valueRecent = encoderRecent(valueRecent);
        }

        CookieUtil.setCookie2(DefineUrl.COOKIE_DOMAIN_URL(), RECENT_KEY, valueRecent);
    }

    private String encoderRecent(String keyword) {

        String encoded = "";
        try {
            // URLEncoder turns "/" into %2F and leaves "*" as it is, so "bag/a1*" becomes
            // "bag%2Fa1*". If encoding throws, the exception is logged and "" is returned, which
            // empties the cookie.
            encoded = URLEncoder.encode(keyword, "UTF-8");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return encoded;
    }


}

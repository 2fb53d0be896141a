/*
 * Fragment that lists one search result type from a parcelled SearchList in a RecyclerView backed
 * by SearchTypeRecyclerAdapter. onCreate reads the arguments, onCreateView inflates the layout and
 * creates the adapter, and onActivityCreated attaches the adapter and listeners before pushing the
 * data. For the "lKeyword" type with saved recent keywords, a delete-all bar is shown. Deleting
 * one keyword or all of them edits the shared searchList in place, writes the remaining keywords
 * to a cookie, resizes the list and rebinds the adapter.
 */
package com.renlavel.lottedutyfree.search.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.search.adapter.SearchTypeRecyclerAdapter;
import com.renlavel.lottedutyfree.search.eventlistener.DeletedEvent;
import com.renlavel.lottedutyfree.search.eventlistener.SearchFinishEvent;
import com.renlavel.lottedutyfree.search.before.data.model.RecentKeywordList;
import com.renlavel.lottedutyfree.search.model.SearchList;
import com.renlavel.lottedutyfree.util.CookieUtil;

import java.net.URLEncoder;
import java.util.List;

public class SearchTypeFragment extends Fragment implements View.OnClickListener{

    private static final String ARG_PARAM = "search_List";
    private static final String ARG_PARAM1 = "search_Type";

    private SearchList searchList;
    private String searchType;

    private SearchTypeRecyclerAdapter adapter;
    private RecyclerView recyclerView;
    private RelativeLayout recentDeleted;
    /**
     * Appended after every keyword when saving, including the last one.
     */
    private final String SPLIT_STR = "/a1*";
    /**
     * Cookie name under which the encoded recent keywords are stored.
     */
    private final String RECENT_KEY = "recentSearchKeyword";

    public SearchTypeFragment() {
        // Required empty public constructor
    }

    /**
     * Passing values through arguments lets onCreate read them again when the fragment is
     * recreated.
     */
    public static SearchTypeFragment newInstance(SearchList list, String type) {
        SearchTypeFragment fragment = new SearchTypeFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM, list);
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // searchType must end up set, since checkRecentView calls equalsIgnoreCase on it.
        if (getArguments() != null) {
            searchList = getArguments().getParcelable(ARG_PARAM);
            searchType = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_type_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.search_recycler);
        recentDeleted = rootView.findViewById(R.id.search_recent_all_delete_container);
        // Created here so the adapter exists before initView runs in onActivityCreated.
        adapter = new SearchTypeRecyclerAdapter(searchType);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView attaches the adapter and listeners first, so initData's notify reaches an
        // attached adapter.
        initView();
        initData();

    }

    private void initView () {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        checkRecentView();

        adapter.setFinishListener(new SearchFinishEvent() {
            @Override
            public void SearchFinishEvent() {
                // The finish callback closes the hosting activity.
                getActivity().finish();
            }
        });

        adapter.setDeletedListener(new DeletedEvent() {
            @Override
            public void DeletedEvent(int position) {
                // Only a position inside the recent list is acted on; -1 or an index past the end
                // is ignored.
                if(position > -1){
                    if (searchList.getRecentKeywordList().size() > 0) {
                        if (searchList.getRecentKeywordList().size() > position) {
                            // The removal is persisted before the bar and list are refreshed, so
                            // the cookie matches what is then displayed.
                            searchList.getRecentKeywordList().remove(position);
                            saveRecent(searchList.getRecentKeywordList());
                            checkRecentView();
                            // Existing child views are removed before the adapter is given the
                            // whole list again.
                            recyclerView.removeAllViews();
                            adapter.setSearch(searchList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    private void checkRecentView () {
        ConstraintLayout.LayoutParams params = null;
        // The bar appears only for "lKeyword" with at least one recent keyword; the list then
        // wraps its content, otherwise it fills the parent and the bar is hidden.
        if (searchType.equalsIgnoreCase("lKeyword") && searchList.getRecentKeywordList() != null &&
                searchList.getRecentKeywordList().size() > 0) {
            // The click listener is attached only when the bar is not already shown, then stays in
            // place.
            if(!recentDeleted.isShown()){
                recentDeleted.setVisibility(View.VISIBLE);
                recentDeleted.setOnClickListener(this);
            }
            params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            recentDeleted.setVisibility(View.GONE);
            params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        recyclerView.setLayoutParams(params);
    }

    private void initData () {
        // With no list argument nothing is bound and the list stays empty.
        if(adapter != null && searchList != null){
            adapter.setSearch(searchList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the delete-all bar registers this fragment as its click listener.
        if(v.getId() == R.id.search_recent_all_delete_container){
            allClearRecentList();
        }
    }

    private void allClearRecentList () {
        // Clearing happens only on confirm; the cancel button has no listener and just closes the
        // dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setMessage(getString(R.string.search_delete_popup));
        alertDialog.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if(searchList != null ){
                    // The list is cleared in place, so saveRecent then stores an empty cookie
                    // value.
                    searchList.getRecentKeywordList().clear();
                    checkRecentView();
                    recyclerView.removeAllViews();
                    adapter.setSearch(searchList);
                    adapter.notifyDataSetChanged();
                    saveRecent(searchList.getRecentKeywordList());
                }
            }
        }).setNegativeButton(R.string.cancel, null);
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    private void saveRecent(List<RecentKeywordList> newList) {
        // Keywords "bag" and "tea" become "bag/a1*tea/a1*" before URL encoding; a null or empty
        // list stores "".
        String newCookieStr = "";
        if (newList != null && newList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < newList.size(); i++) {
                sb.append(newList.get(i).getKeyWord());
                sb.append(SPLIT_STR);
            }
            newCookieStr = encoderRecent(sb.toString());
        }
        CookieUtil.setCookie2(DefineUrl.COOKIE_DOMAIN_URL, RECENT_KEY, newCookieStr);
    }

    private String encoderRecent (String recentStr) {
        String encoder = "";
        try {
            // UTF-8 is always supported, but any failure is logged and yields "", which stores an
            // empty value.
            encoder = URLEncoder.encode(recentStr, "UTF-8");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return encoder;
    }
}

/*
 * Shows popular hashtags in a TripTalkKeywordLayout and hashtag search results in a vertical
 * RecyclerView. A keyword click posts a SearchLinkInfoEvent with the keyword and the clicked view
 * on the default EventBus. The host supplies hashtags through setHashtags and results through
 * showSearchResults. updateSearchMode switches the host activity between its default content
 * container and its auto-search container, and it also creates or drops the result adapter.
 * showSearchResults needs an adapter, so it depends on which mode updateSearchMode left in place.
 */
package com.renlavel.lottedutyfree.triptalk.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.event.search.SearchLinkInfoEvent;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkSearchHashTagAdapter;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbSearchList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkHashtagExpMgmtList;
import com.renlavel.lottedutyfree.triptalk.view.TripTalkKeywordLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 검색어 목록 페이지
 * 인기 검색어와 검색 목록을 보여준다.
 *
 */
public class TripTalkTagKeywordFragment extends Fragment {

    private Unbinder unbinder;

    @BindView(R.id.rv_tag_searchResult)
    RecyclerView recyclerViewTagResult;
    @BindView(R.id.keyword_layout)
    TripTalkKeywordLayout keywordLayout;

    private TripTalkSearchHashTagAdapter tagAdapter;
    protected GlideRequests requestManager;
    private List<EvtTripTalkHashtagExpMgmtList> hashtags = new ArrayList<>();

    public TripTalkTagKeywordFragment() {}

    /**
     * Uses each item's position as its priority, so three hashtags become items with indexes 0, 1
     * and 2. It returns null for a null or empty list, and setKeywords then receives null.
     */
    private KeywordItem[] toKeywordItems(List<EvtTripTalkHashtagExpMgmtList> list) {
        KeywordItem[] items = null;
        if (list != null && list.size() > 0) {
            items = new KeywordItem[list.size()];
            for (int i = 0; i < list.size(); i++) {
                items[i] = new KeywordItem(list.get(i).getHashtag(), i);
            }
        }
        return items;
    }

    public static TripTalkTagKeywordFragment newInstance(String keyword) {
        TripTalkTagKeywordFragment fragment = new TripTalkTagKeywordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.triptak_search_popular_keyword_fragment, container, false);
        unbinder = ButterKnife.bind(this, layout);
        // Each click builds a new event carrying both the keyword text and the clicked view.
        keywordLayout.setOnKeywordClickListener(new TripTalkKeywordLayout.OnKeywordClickListener() {
            @Override
            public void onKeywordClick(String keyword, View view) {

                EventBus.getDefault().post(new SearchLinkInfoEvent(keyword, view));
            }
        });

        setupTagResultList();
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets keywordLayout and recyclerViewTagResult to null, so the public methods
        // must not run after this.
        unbinder.unbind();
    }

    /**
     * Sets tagAdapter with VIEW_TYPE_1013. Because tagAdapter is non-null afterwards,
     * updateSearchMode builds its VIEW_TYPE_1014 adapter only after an empty-hashtag call has
     * cleared it.
     */
    private void setupTagResultList() {
        requestManager = GlideApp.with(getActivity());
        recyclerViewTagResult.setItemAnimator(new DefaultItemAnimator());
        recyclerViewTagResult.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        tagAdapter = new TripTalkSearchHashTagAdapter(getActivity(), requestManager, TripTalkConstants.VIEW_TYPE_1013);
        recyclerViewTagResult.setAdapter(tagAdapter);
    }

    public void clearTagResults() {
        recyclerViewTagResult.removeAllViews();
        // The adapter can be null here after updateSearchMode has run with an empty hashtag.
        if (recyclerViewTagResult.getAdapter() != null) {
            recyclerViewTagResult.getAdapter().notifyDataSetChanged();
        }
        recyclerViewTagResult.setVisibility(View.GONE);
    }

    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * A non-null text gets color 0xff333333 for indexes 0 to 4 and 0xff666666 from index 5 on. A
     * null text becomes an empty string and keeps color 0, the int default. isEmpty returns false
     * even then.
     */
    class KeywordItem implements TripTalkKeywordLayout.Keyword {
        String text;
        int index;
        int color;

        public KeywordItem(String text, int index) {
            this.text = text;
            this.index = index;
            if (text == null) {
                this.text = "";
            } else {
                if (getPriority() < 5) {
                    color = 0xff333333;
                } else {
                    color = 0xff666666;
                }
            }

        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public int getPriority() {
            return index;
        }

        @Override
        public int getTextColor() {
            return color;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }
    }

    /**
     * A non-empty hashtag reuses the current adapter by clearing its child views, or builds a
     * VIEW_TYPE_1014 adapter when both the attached adapter and tagAdapter are null. An empty or
     * null hashtag detaches and drops the adapter, so showSearchResults would throw until a
     * non-empty call builds a new one. For example, "" then "tag" leaves a VIEW_TYPE_1014 adapter.
     * The host activity must contain search_contents_layout and search_auto_container.
     */
    public void updateSearchMode(String hashTag) {

        if (!TextUtils.isEmpty(hashTag)) {
            if (recyclerViewTagResult.getAdapter() == null && (tagAdapter == null)) {
                tagAdapter = new TripTalkSearchHashTagAdapter(getActivity(), requestManager, TripTalkConstants.VIEW_TYPE_1014);
                recyclerViewTagResult.setAdapter(tagAdapter);
            } else {
                recyclerViewTagResult.removeAllViews();
                recyclerViewTagResult.invalidate();
            }
            getActivity().findViewById(R.id.search_contents_layout).setVisibility(View.GONE);
            getActivity().findViewById(R.id.search_auto_container).setVisibility(View.VISIBLE);

        } else {
            recyclerViewTagResult.removeAllViews();
            recyclerViewTagResult.invalidate();
            recyclerViewTagResult.setAdapter(null);
            if (tagAdapter != null) {
                tagAdapter = null;
            }

            getActivity().findViewById(R.id.search_contents_layout).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.search_auto_container).setVisibility(View.GONE);

        }
    }

    /**
     * Keeps the caller's list reference; a null or empty list gives the keyword layout null.
     */
    public void setHashtags(List<EvtTripTalkHashtagExpMgmtList> taglist) {
        this.hashtags = taglist;
        keywordLayout.setKeywords(toKeywordItems(taglist));
    }


    /**
     * Requires tagAdapter to be set, either by onCreateView or by a non-empty updateSearchMode
     * call after an empty one.
     */
    public void showSearchResults(List<EvtTripTalkBbSearchList> searchResultlist) {
        tagAdapter.setHashTagList(searchResultlist, recyclerViewTagResult);
    }

}

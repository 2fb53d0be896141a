/*
 * Shows two vertical place lists: a default list of place summaries, and a result list that the
 * host fills through setSearchResults or onGooglePlaceDataChange. onCreate reads Google-place mode
 * from the arguments before onCreateView builds the lists; in that mode the default list is never
 * set up. The host drives paging through setLoadingMore and setEndOfList. When the fragment sits
 * in TriptalkAddSearchPlaceActivity and both flags are false, reaching the bottom of the result
 * list shows a loading footer and posts a SearchLinkInfoEvent with a null argument. The views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.renlavel.lottedutyfree.triptalk.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkSearchResultAdapter;
import com.renlavel.lottedutyfree.triptalk.google.place.GooglePlaceResponse;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbSearchList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPlrtyPlcSumList;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.ui.place.TriptalkAddSearchPlaceActivity;
import com.renlavel.lottedutyfree.common.util.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 검색어 목록 페이지
 * 인기 검색어와 검색 목록을 보여준다.
 *
 */
public class TripTalkSearchPlaceFragment extends Fragment {

    /**
     * Holds the binding made in onCreateView; unbinding sets the three view fields to null, so
     * view-touching methods must not run after onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.rv_place_searchResult)
    RecyclerView rvPlaceSearchResult;
    @BindView(R.id.rv_place_searchdefault)
    RecyclerView rvPlaceDefaut;

    @BindView(R.id.constraint_root)
    ConstraintLayout constraintLayout;

    /**
     * Built only by setupDefaultList, so it stays null in Google-place mode.
     */
    private TripTalkSearchResultAdapter defaultAdapter;
    private TripTalkSearchResultAdapter searchResultAdapter;
    /**
     * Reassigned by each setup method and again by onGooglePlaceDataChange, each time from the
     * current activity.
     */
    protected GlideRequests requestManager;
    private final String tag = TripTalkSearchPlaceFragment.class.getSimpleName();

    /**
     * Changed only by the host through setLoadingMore; while true, bottom-of-list scrolls post no
     * event.
     */
    private boolean isLoadingMore = false;
    /**
     * Changed only by the host through setEndOfList; while true, no more pages are requested.
     */
    private boolean isEndOfList = false;
    /**
     * Keeps the last list reference given to setSearchResults.
     */
    private List<EvtTripTalkBbSearchList> searchResults = new ArrayList<>();
    private boolean isGooglePlace = false;

    public TripTalkSearchPlaceFragment() {}

    /**
     * The arguments carry only the Google-place flag, so onCreate turns that mode on and
     * onCreateView skips the default list.
     */
    public static Fragment newGooglePlaceInstance() {
        Fragment fragment = new TripTalkSearchPlaceFragment();
        Bundle args = new Bundle();
        args.putBoolean("isGooglePlace",true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onCreate reads only the Google-place flag, and getBoolean gives false for a missing key, so
     * this instance builds the default list.
     */
    public static Fragment newInstanceWithSearchType(String searchType) {
        Fragment fragment = new TripTalkSearchPlaceFragment();
        Bundle args = new Bundle();
        args.putString("search_Type", searchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.triptalk_search_popular_keyword_fragment,container,false);
        // The bound RecyclerViews must exist before either setup method runs below.
        unbinder = ButterKnife.bind(this, layout);

        // In default mode setupDefaultList shows the default list and hides the result list; in
        // Google-place mode both keep their layout visibility.
        if(!isGooglePlace) {
            setupDefaultList();
        }
        setupSearchResultList();


        // Returning false leaves each touch unconsumed, so it still reaches other handlers after
        // being logged.
        constraintLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.e(tag, "TripTalkSearchPlaceFragment is 111111111111111111 onTouch event : " +event);
                return false;
            }
        });

        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second call would throw IllegalStateException from the binding class.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(args!=null){
            // This runs before onCreateView, so the flag is already set when the lists are chosen
            // there.
            isGooglePlace = getArguments().getBoolean("isGooglePlace");
        }


    }

    //기본 리스트 구성
    private void setupDefaultList() {
        // The result list stays hidden until setSearchResults or onGooglePlaceDataChange makes it
        // visible.
        rvPlaceDefaut.setVisibility(View.VISIBLE);
        rvPlaceSearchResult.setVisibility(View.GONE);
        requestManager = GlideApp.with(getActivity());
        rvPlaceDefaut.setItemAnimator(new DefaultItemAnimator());
        rvPlaceDefaut.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Both lists use the same adapter class; this one gets VIEW_TYPE_1011 and the result list
        // gets VIEW_TYPE_1012.
        defaultAdapter = new TripTalkSearchResultAdapter(getActivity(), requestManager,TripTalkConstants.VIEW_TYPE_1011);
        rvPlaceDefaut.setAdapter(defaultAdapter);
    }

    //검색 결과 리스트 구성
    private void setupSearchResultList() {
        requestManager = GlideApp.with(getActivity());
        rvPlaceSearchResult.setItemAnimator(new DefaultItemAnimator());
        rvPlaceSearchResult.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        searchResultAdapter = new TripTalkSearchResultAdapter(getActivity(), requestManager,TripTalkConstants.VIEW_TYPE_1012);
        rvPlaceSearchResult.setAdapter(searchResultAdapter);

        // Load-more paging is wired only when the host is TriptalkAddSearchPlaceActivity; under
        // any other host the result list never asks for more.
        if(getActivity() instanceof TriptalkAddSearchPlaceActivity) {
            rvPlaceSearchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // canScrollVertically(1) is false once the list can't move further down, that
                    // is, at the bottom. Because this is checked on every scroll-state change,
                    // only isLoadingMore set by the host stops repeated posts.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (!isLoadingMore && !isEndOfList) {
                            // A footer failure is logged and does not stop the request event
                            // below.
                            try {
                                showBottomLoading();
                            } catch (Exception e) {
                                Logger.d(tag,e.toString());
                            }
                            // The null argument marks a request for the next page, which a
                            // subscriber handles.
                            EventBus.getDefault().post(new SearchLinkInfoEvent(null));
                        }
                    }
                }
            });
        }
    }
    /**
     * Removes the shown rows and hides the list but keeps the adapter's data; the next
     * setSearchResults call replaces it.
     */
    public void clearSearchResults() {
        rvPlaceSearchResult.removeAllViews();
        rvPlaceSearchResult.getAdapter().notifyDataSetChanged();
        rvPlaceSearchResult.setVisibility(View.GONE);
    }

    public void finishActivity() {
        getActivity().finish();
    }


    /**
     * Keeps the caller's list reference and hands the same list to the adapter.
     */
    public void setSearchResults(List<EvtTripTalkBbSearchList> searchResults) {
        rvPlaceSearchResult.setVisibility(View.VISIBLE);
        this.searchResults = searchResults;
        searchResultAdapter.setBbSearchList(searchResults,rvPlaceSearchResult);
    }


    /**
     * isMore true appends a page through addGooglePlaces; false replaces the data. For example, a
     * first search arrives with false and replaces, and the next page with true is added after it.
     * A null response, or one with null results, passes null to setGooglePlaceData; the list is
     * made visible in every case.
     */
    public void onGooglePlaceDataChange(GooglePlaceResponse googlePlaceResult, boolean isMore) {
        Logger.e(tag ,"requestGetGootlePlaceSearch response onGooglePlaceDataChange : "+googlePlaceResult);
        Logger.e(tag ,"requestGetGootlePlaceSearch response onGooglePlaceDataChange isMore : "+isMore);
        if(googlePlaceResult != null && googlePlaceResult.getResults() != null) {

            Logger.e(tag ,"requestGetGootlePlaceSearch response onGooglePlaceDataChange : 2222222 ");

            rvPlaceSearchResult.setVisibility(View.VISIBLE);
            requestManager = GlideApp.with(getActivity());
            if(isMore) {
                searchResultAdapter.addGooglePlaces(googlePlaceResult);
            }
            else if(!isMore) {
                searchResultAdapter.setGooglePlaceData(googlePlaceResult,rvPlaceSearchResult);
            }
        }else {
            rvPlaceSearchResult.setVisibility(View.VISIBLE);
            searchResultAdapter.setGooglePlaceData(null,rvPlaceSearchResult);
        }

    }

    /**
     * The host should set this true while a page request is in flight and back to false when it
     * ends.
     */
    public void setLoadingMore(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
    }

    /**
     * Set true once no more pages exist; the scroll listener then stops posting.
     */
    public void setEndOfList(boolean isEndOfList) {
        this.isEndOfList = isEndOfList;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Valid only outside Google-place mode, because defaultAdapter is built only by
     * setupDefaultList.
     */
    public void setDefaultPlaces(List<EvtTripTalkPlrtyPlcSumList> list) {
        defaultAdapter.setPlaceSummaryList(list,rvPlaceDefaut);
    }

    /**
     * Targets the last adapter position, for example position 20 when size() is 21.
     * findViewByPosition returns null when that row isn't laid out, and then nothing is shown. The
     * row's tag is cast to TripTalkBottomMarginViewHolder; a wrong type or a null tag throws, and
     * that is caught and logged.
     */
    public void showBottomLoading() {
        int bottomPos = searchResultAdapter.size() - 1;
        View v = rvPlaceSearchResult.getLayoutManager().findViewByPosition(bottomPos);
        if (v != null) {
            try {
                TripTalkBottomMarginViewHolder vh = (TripTalkBottomMarginViewHolder) v.getTag();
                vh.showLoading();
            }catch (Exception e ){
                Logger.e(tag,e.toString());
            }

        }
    }

    public void hideBottomLoading() {
        // Only this logged value uses size(); the lookup below uses size() - 1, the same last
        // position that showBottomLoading uses.
        int bottomPos = searchResultAdapter.size();
        Logger.d(tag, "hideBottomLoading bottomPos: " + bottomPos);


        View v = rvPlaceSearchResult.getLayoutManager().findViewByPosition(searchResultAdapter.size() - 1);

        Logger.d(tag, "hideBottomLoading bottomPos view : " + v);


        if (v != null) {
            try {
                TripTalkBottomMarginViewHolder vh = (TripTalkBottomMarginViewHolder) v.getTag();
                // A null tag is skipped here, and a tag of another type throws ClassCastException,
                // which is caught and logged.
                if(vh!=null)
                    vh.hideLoading();
            }catch (Exception e ){
                Logger.e(tag,e.toString());
            }
        }
    }


}

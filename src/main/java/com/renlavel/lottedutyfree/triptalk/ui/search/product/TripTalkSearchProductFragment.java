/*
 * Screen for product search in the trip talk board, holding a list of suggested products and a
 * list of search results in one layout. onCreateView binds the views, creates the Glide manager
 * and then builds both lists, so the adapters receive a non-null manager. Callers then fill the
 * lists with showDefaultList and showSearchResult, or empty the results with clearResults. All of
 * these use views and adapters that exist only between onCreateView and onDestroyView.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.product;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbSearchList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPrdInfo;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkSgstPrdList;

import java.util.ArrayList;
import java.util.List;

/**
 * TripTalk BBS product search result view and default view
 * 여행톡 BBS 상품 검색 결과 화면
 */
public class TripTalkSearchProductFragment extends Fragment {

	private TripTalkSearchProductAdapter defaultAdapter;
	private TripTalkSearchProductAdapter2 resultAdapter;
	/**
	 * item : product search result recycler view items
	 * item : default table view
	 */
	@BindView(R.id.rv_place_searchResult) RecyclerView rvProductSearchResult;
	@BindView(R.id.rv_place_searchdefault) RecyclerView rvPlaceDefaut;
	@BindView(R.id.constraint_root) ConstraintLayout constraintLayout;

	protected GlideRequests requestManager;
	private Unbinder unbinder;

	/**
	 * Reused for every search: showSearchResult clears and refills it, then passes it to the
	 * result adapter.
	 */
	private List<EvtTripTalkPrdInfo> productList = new ArrayList<>();

	/**
	 * Arguments are attached as an empty bundle; this class reads no values from them.
	 */
	public static Fragment newInstance() {
		TripTalkSearchProductFragment fragment = new TripTalkSearchProductFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Starts with the suggestion list visible and the result list hidden.
	 */
	private void setupDefaultList() {
		rvPlaceDefaut.setVisibility(View.VISIBLE);
		rvProductSearchResult.setVisibility(View.GONE);
		rvPlaceDefaut.setItemAnimator(new DefaultItemAnimator());
		rvPlaceDefaut.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		defaultAdapter = new TripTalkSearchProductAdapter(requestManager);
		rvPlaceDefaut.setAdapter(defaultAdapter);
	}

	private void setupResultList() {
		rvProductSearchResult.setItemAnimator(new DefaultItemAnimator());
		rvProductSearchResult.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		resultAdapter = new TripTalkSearchProductAdapter2(requestManager);
		rvProductSearchResult.setAdapter(resultAdapter);
	}

	// actions
	public void clearResults() {
		rvProductSearchResult.setVisibility(View.GONE);
		resultAdapter.setProducts(null);
		resultAdapter.notifyDataSetChanged();
	}

	public void closeActivity() {
		// Assumes the fragment is attached to an activity.
		getActivity().finish();
	}

	public void showDefaultList(List<EvtTripTalkSgstPrdList> products) {
		// A null list leaves the suggestions as they are, while an empty one makes the adapter
		// show its single empty row.
		if (products == null) return;
		rvPlaceDefaut.setVisibility(View.VISIBLE);
		defaultAdapter.setItems(products);
	}

	public void showSearchResult(List<EvtTripTalkBbSearchList> products) {
		if (products == null) return;
		rvProductSearchResult.setVisibility(View.VISIBLE);
		productList.clear();
		// Each search entry contributes its EvtTripTalkPrdInfo in order, so three entries yield
		// three products.
		for(EvtTripTalkBbSearchList sgstPrd : products) {
			EvtTripTalkPrdInfo evtTripTalkPrdInfo = sgstPrd.getEvtTripTalkPrdInfo();
			productList.add(evtTripTalkPrdInfo);
		}
		resultAdapter.setProducts(productList);
	}

	// lifecycle
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
		View rootView = inflater.inflate(R.layout.triptalk_search_product_fragment, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		requestManager = GlideApp.with(getActivity());
		setupDefaultList();
		setupResultList();
		// The listener returns false, so touches on the root are not consumed by this listener.
		constraintLayout.setOnTouchListener((v, event) -> false);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound views; the actions above must not run after this.
		unbinder.unbind();
	}
}

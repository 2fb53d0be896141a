package com.renlavel.lottedutyfree.triptalk.ui.search.brand;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;

/**
 * TripTalk BBS Brand search result view and default view
 * 여행톡 BBS 브랜드 검색 결과 화면
 */
public class TripTalkSearchBrandFragment extends Fragment {

	/**
	 * item : brand search result recycler view items
	 * item : default table view
	 */
	@BindView(R.id.rv_brand_search_result) RecyclerView rvBrandSearchResult;
	@BindView(R.id.rv_brand_search_default) RecyclerView rvBrandDefault;
	/**
	 * The layout must define all three ids, because the binding requires each of these views.
	 */
	@BindView(R.id.constraint_root) ConstraintLayout constraintLayout;


}

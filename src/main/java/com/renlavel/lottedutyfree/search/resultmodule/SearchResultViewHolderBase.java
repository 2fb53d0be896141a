/*
 * Abstract base for RecyclerView view holders of search-result modules. The constructor binds
 * ButterKnife views and looks up an optional module root, the setters store shared context that
 * subclasses read, and each subclass renders its model in bindView.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.search.result.data.SearchResultQuery;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.search.result.data.SearchResultPublicItem;

public abstract class SearchResultViewHolderBase<T> extends RecyclerView.ViewHolder implements SearchResultPublicItem {

	public final String TAG = SearchResultViewHolderBase.class.getSimpleName();
	public final String CATEGORY = "MO_검색_결과";
	public boolean isLoaded;
	/**
	 * These fields stay null until their setters are called, so subclass bindView code reading
	 * them relies on the caller setting them first.
	 */
	protected GlideRequests glideRequestManager;
	protected String baseImgUrl;
	protected String returnUrl;
	protected String searchWord;
	protected SearchResultQuery searchQuery;
	private View mItemView;
	private View vModuleRoot;

	public SearchResultViewHolderBase(@NonNull View itemView) {
		super(itemView);
		mItemView = itemView;
		ButterKnife.bind(SearchResultViewHolderBase.this, mItemView);
		// Null when the layout has no view with this id, which is why hideMe checks it.
		vModuleRoot = mItemView.findViewById(R.id.vModuleRoot);
	}

	public void setGlideRequestManager(GlideRequests glideRequestManager) {
		this.glideRequestManager = glideRequestManager;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseImgUrl = baseUrl;
	}

	public abstract void bindView(T viewModel);

	/**
	 * GONE removes the module's space from the list; without a root, nothing is hidden and only a
	 * debug line names the layout.
	 */
	public void hideMe(String _layoutName) {
		if (vModuleRoot != null) {
			vModuleRoot.setVisibility(View.GONE);
		} else {
			TraceLog.D(TAG, "add vModuleRoot at layout: " + _layoutName);
		}
	}

	public void setReturnUrl(String url) {
		this.returnUrl = url;
	}

	public void setSearchWord(String word) {
		this.searchWord = word;
	}

	public void setSearchQuery(SearchResultQuery query) {
		this.searchQuery = query;
	}
}

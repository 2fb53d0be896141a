/*
 * Base class for search-result row holders. The constructor binds ButterKnife views and looks up
 * an optional vModuleRoot container. Subclasses implement bindView. The adapter supplies shared
 * state through setters: the Glide request manager, base URL, return URL and search query. These
 * setters only store the value, so they must run before bindView reads it. hideMe collapses the
 * module root when the layout declares one.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.search.result.data.SearchResultQuery;
import com.renlavel.lottedutyfree.common.util.Logger;

public abstract class SearchResultViewHolder<T> extends RecyclerView.ViewHolder implements SearchResultViewType {


    public final String TAG = SearchResultViewHolder.class.getSimpleName();
    /**
     * Used by subclasses as the analytics event category.
     */
    public final String CATEGORY = "MO_검색_결과";
    private View itemRootView;
    private View moduleRootView;
    protected GlideRequests glideRequestManager;
    protected String baseUrl;
    protected String returnUrl;
    protected SearchResultQuery searchQuery;

    /**
     * Public flag that subclasses use for one-time setup on first bind; nothing here resets it.
     */
    public boolean isLoaded;

    public SearchResultViewHolder(View itemView) {
        super(itemView);
        itemRootView = itemView;
        ButterKnife.bind(this, itemView);
        // This is null when the layout lacks vModuleRoot, and hideMe checks for that.
        moduleRootView = itemRootView.findViewById(R.id.vModuleRoot);
    }

    abstract public void bindView(T data);

    /**
     * Does nothing here; subclasses that show the search word override it.
     */
    public void setSearchWord(String word) {
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setGlideRequestManager(GlideRequests glideRequestManager) {
        this.glideRequestManager = glideRequestManager;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setSearchQuery(SearchResultQuery searchQuery) {
        this.searchQuery = searchQuery;
    }

    /**
     * vModuleRoot id 를 이레이아웃 root 에 넣어줘야 적용됨.
     * <p>
     * ex) < android.support.constraint.ConstraintLayout android:id="@id/vModuleRoot"... >이렇게 선언
     */
    public void hideMe(String layoutName) {

        //root 가 없을시 hide 시기지 않음.
        if (moduleRootView != null)
            moduleRootView.setVisibility(View.GONE);
        else
            Logger.d(TAG, "add vModuleRoot at layout: " + layoutName);


    }
}

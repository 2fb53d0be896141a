/*
 * Base for search result row holders: each subclass implements bind for its item type, while the
 * list code passes shared context (image base URL, Glide requests, return URL, search parameters)
 * through the setters. The setters only store fields, which bind or click handlers read later.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.event.SearchParams;

public abstract class SearchResultBaseViewHolder<T> extends RecyclerView.ViewHolder  {
    public final String tag = SearchResultBaseViewHolder.class.getSimpleName();

    private View rootView;
    protected String returnUrl;
    protected String imageBaseUrl;
    protected GlideRequests requestManager;
    protected SearchParams searchParams;

    public boolean initialized;

    public SearchResultBaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        // Binds ButterKnife-annotated fields of the concrete subclass to views under itemView, so
        // they are set before the subclass constructor body runs.
        ButterKnife.bind(this, itemView);

        rootView.findViewById(R.id.vModuleRoot);
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    public void setRequestManager(GlideRequests requestManager) {
        this.requestManager = requestManager;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setSearchParams(SearchParams searchParams) {
        this.searchParams = searchParams;
    }

    public abstract void bind(T item);

    /**
     * Default does nothing; a subclass overrides it to react to a typed event.
     */
    public void onItemEvent(String type) {
    }
}

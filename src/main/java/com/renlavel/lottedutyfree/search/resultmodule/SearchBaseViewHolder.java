/*
 * Common base for search-result rows. Each subclass implements bind for its own item type. The
 * adapter passes shared context through the setters (image base URL, image loader, current page
 * URL, search parameters), and subclasses read it during bind. ButterKnife binds the annotated
 * subclass fields here in the constructor, so they are ready when a subclass constructor body
 * runs.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.event.SearchParams;

public abstract class SearchBaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Starts false. SearchProductViewHolder sets it after the one-time setup in its first bind.
     */
    public boolean initialized;
    public final String tag = SearchBaseViewHolder.class.getSimpleName();
    protected String imageBaseUrl;
    protected ImageRequestManager imageLoader;
    protected String currentUrl;
    private View rootView;
    protected SearchParams searchConfig;

    public SearchBaseViewHolder(View view) {
        super(view);
        this.rootView = view;
        ButterKnife.bind(this, view);

        rootView.findViewById(R.id.vModuleRoot);
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    /**
     * The first loader wins; later calls are ignored once a loader is held.
     */
    public void setImageLoader(ImageRequestManager imageLoader) {
        if (this.imageLoader == null) {
            this.imageLoader = imageLoader;
        }
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public void setSearchConfig(SearchParams searchConfig) {
        this.searchConfig = searchConfig;
    }

    public abstract void bind(T item);

    public void onExtra(String module_id) {

    }
}

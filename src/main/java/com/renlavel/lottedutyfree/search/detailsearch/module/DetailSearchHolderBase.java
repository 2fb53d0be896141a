/*
 * Abstract RecyclerView view holder for detail-search rows. It binds views with ButterKnife, gives
 * each holder an empty list of string pairs for subclasses to fill, and holds a SelectedListener
 * that is set before bindView.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.view.View;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.search.detailsearch.event.DetailViewTypeData;
import com.renlavel.lottedutyfree.search.detailsearch.event.SelectedListener;

import java.util.ArrayList;

public abstract class DetailSearchHolderBase<T> extends RecyclerView.ViewHolder implements DetailViewTypeData {

    protected SelectedListener selectedListener;
    protected ArrayList<Pair<String, String>> arrayList;
    public boolean isLoaded;
    private final String TAG = DetailSearchHolderBase.class.getSimpleName();

    public DetailSearchHolderBase(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Each holder gets its own list, so entries added by one row are never shared with
        // another.
        arrayList = new ArrayList<>();
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public abstract void bindView(T item, int position);
}

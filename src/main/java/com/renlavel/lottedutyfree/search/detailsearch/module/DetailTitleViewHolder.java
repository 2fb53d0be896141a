/*
 * Base class for title rows in the detail search list. The constructor binds subclass views with
 * ButterKnife, subclasses draw each item in bindView, and an ItemSelectedListener is injected
 * afterwards through the setter.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.search.detailsearch.listener.ItemSelectedListener;
import com.renlavel.lottedutyfree.search.detailsearch.event.DetailViewTypeData;

import java.util.ArrayList;

public abstract class DetailTitleViewHolder<T> extends RecyclerView.ViewHolder implements DetailViewTypeData {

    /**
     * Stays null until setSelectedListener is called.
     */
    protected ItemSelectedListener selectedListener;

    public boolean isLoaded;

    public DetailTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        final ArrayList<T> datas = new ArrayList<>();
    }

    /**
     * Unlike product rows, no checked state is passed.
     */
    public abstract void bindView(T item, int position);

    public void setSelectedListener(ItemSelectedListener selectedListener){
        this.selectedListener = selectedListener;
    }
}

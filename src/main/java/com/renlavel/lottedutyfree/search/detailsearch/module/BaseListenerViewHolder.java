package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.search.detailsearch.event.SelectedListener;

import java.util.ArrayList;

/**
 * Base for rows that report taps through a SelectedListener. Views are bound in the constructor.
 */
public abstract class BaseListenerViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Null until setTitleListener is called.
     */
    protected SelectedListener titleListener;

    public BaseListenerViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        new ArrayList<>();
    }

    public void setTitleListener(SelectedListener titleListener) {
        this.titleListener = titleListener;
    }

}

/*
 * Builds a static row for best lists from its own layout. Binding changes nothing, so the inflated
 * view is shown unchanged whatever data and corner item the list passes in.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;

public class BestExcludeLowerViewHolder<T> extends CornerViewHolder<T> {

    public BestExcludeLowerViewHolder(final View itemView) {
        super(itemView);
    }

    public static BestExcludeLowerViewHolder newInstance(ViewGroup parent) {
        View tabView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_best_exclude_lower_10dollors, parent, false);
        return new BestExcludeLowerViewHolder<>(tabView);
    }

    /**
     * No view is touched here, so any T is accepted, null included.
     */
    @Override
    public void bindView(T data, CornerItem cornerItem) {

    }
}

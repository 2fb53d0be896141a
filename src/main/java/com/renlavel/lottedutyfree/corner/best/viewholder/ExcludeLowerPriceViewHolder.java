/*
 * Row holder that inflates one fixed layout and binds nothing; it is generic in its data type, so
 * the same class can sit in a CornerViewHolder list of any data.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

public class ExcludeLowerPriceViewHolder<T> extends CornerViewHolder<T> {
    public static ExcludeLowerPriceViewHolder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_best_exclude_lower_10dollors, parent, false);

        return new ExcludeLowerPriceViewHolder<>(v);
    }

    public ExcludeLowerPriceViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Both data and item are ignored, and the row shows only what the inflated layout holds.
     */
    @Override
    public void bind(T data, CornerItem item) {

    }
}

/*
 * Supplies a fixed divider row for Best-typed corner lists. It is inflated from its own layout and
 * left unaltered when bound.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.common.data.Best;

public class BrandDividerViewHolder extends CornerViewHolder<Best> {

    public BrandDividerViewHolder(final View itemView) {
        super(itemView);
    }

    /**
     * Returns the base type so an adapter can hold it alongside other CornerViewHolder<Best>
     * holders. attachToRoot false leaves attaching to the list.
     */
    public static CornerViewHolder<Best> newInstance(ViewGroup parent) {
        View divider = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_brand_best_divider, parent, false);
        return new BrandDividerViewHolder(divider);
    }

    /**
     * Nothing is read from data or cornerItem, so null values pass through harmlessly.
     */
    @Override
    public void bindView(Best data, CornerItem cornerItem) {

    }
}

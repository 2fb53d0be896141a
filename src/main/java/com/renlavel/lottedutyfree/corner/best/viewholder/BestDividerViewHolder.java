/*
 * Row holder that inflates the divider layout for the Best rows and binds nothing, so every
 * instance looks the same whatever data it is given.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.Best;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

public class BestDividerViewHolder extends CornerViewHolder<Best> {
    public BestDividerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Declared to return CornerViewHolder<Best>, so callers see only the base type.
     */
    public static CornerViewHolder<Best> create(ViewGroup viewGroup) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_brand_best_divider, viewGroup, false);
        return new BestDividerViewHolder(v);
    }

    @Override
    public void bind(Best data, CornerItem item) {

    }
}

/*
 * Adds an empty, full-width row of fixed height as spacing in a corner list. create builds it in
 * code, and bindItem leaves it unchanged.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

public class SpacerViewHolder<T extends HomeInfo> extends CornerViewHolder<T> {

    public SpacerViewHolder(View itemView) {
        super(itemView);
    }

    public static SpacerViewHolder create(ViewGroup parent) {

        View view = new View(parent.getContext());

        // LayoutParams sizes are in pixels, so the height is 100 raw pixels and its physical size
        // changes with screen density.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));

        return new SpacerViewHolder(view);
    }



    /**
     * There is nothing to bind.
     */
    @Override
    public void bindItem(T item, CornerItem data) {

        // do nothing.
    }
}

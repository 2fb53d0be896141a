/*
 * Reserves an empty, transparent block at the top of a corner list. create builds a GnbSpacerView
 * whose height is the gnb_height_for_display_corner dimension, and no per-item data is ever bound.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.GnbSpacerView;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

public class GnbSpacerViewHolder<T extends HomeInfo> extends CornerViewHolder<T> {

    public GnbSpacerViewHolder(View itemView) {
        super(itemView);
    }

    public static GnbSpacerViewHolder create(ViewGroup parent) {

        View view = new GnbSpacerView(parent.getContext());
        view.setBackgroundColor(Color.TRANSPARENT);

        // getDimensionPixelSize turns the dimension resource into whole pixels for this device.
        // The LayoutParams must be given in pixels.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                parent.getResources().getDimensionPixelSize(R.dimen.gnb_height_for_display_corner))
        );
        return new GnbSpacerViewHolder(view);
    }


    /**
     * The spacer has no content, so binding leaves it as create made it.
     */
    @Override
    public void bindItem(T item, CornerItem data) {

        // do nothing.
    }
}

/*
 * Supplies a transparent, data-free row in a corner list whose only job is to take up height
 * matching the display corner's GNB dimension; newInstance builds the view and binding leaves it
 * unchanged.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.FakeGnbView;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

public class BlankViewHolder<T extends HomeInfo> extends CornerViewHolder<T> {
    public BlankViewHolder(View itemView) {
        super(itemView);
    }

    public static BlankViewHolder newInstance(ViewGroup parent) {
        View itemView = new FakeGnbView(parent.getContext());
        itemView.setBackgroundColor(Color.TRANSPARENT);
        // Width fills the parent, and the height is the gnb_height_for_display_corner dimension
        // converted to whole pixels.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getResources().getDimensionPixelSize(R.dimen.gnb_height_for_display_corner)));
        return new BlankViewHolder(itemView);
    }

    /**
     * Intentionally empty, since the row shows no content.
     */
    @Override
    public void bindView(T data, CornerItem item) {}
}

/*
 * Builds a corner list cell that holds a transparent FakeGnbView and takes up the height given by
 * the gnb_height_for_display_corner dimension at its place in the list. The static factory sets up
 * the view, and binding leaves it unchanged.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerItemViewHolder;
import com.renlavel.lottedutyfree.corner.FakeGnbView;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

public class FakeGnbViewHolder<T extends HomeInfo> extends CornerItemViewHolder<T> {

    public FakeGnbViewHolder(View itemView) {
        super(itemView);
    }

    public static FakeGnbViewHolder newInstance(ViewGroup parent) {
        FakeGnbView v = new FakeGnbView(parent.getContext());
        // Transparent, so whatever is drawn behind this cell shows through it.
        v.setBackgroundColor(Color.TRANSPARENT);
        // Full parent width; the height comes from a dimension resource that getDimensionPixelSize
        // converts to whole pixels for the current screen density.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                parent.getResources().getDimensionPixelSize(R.dimen.gnb_height_for_display_corner));
        v.setLayoutParams(params);
        return new FakeGnbViewHolder(v);
    }

    @Override
    public void bindView(T t, CornerItem cornerItem) {

    }

}

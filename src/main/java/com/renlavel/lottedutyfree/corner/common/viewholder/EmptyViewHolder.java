/*
 * Builds a blank corner list cell that only takes up a fixed strip of vertical space. The static
 * factory creates its view, and binding leaves that view unchanged.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerItemViewHolder;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

public class EmptyViewHolder<T extends HomeInfo> extends CornerItemViewHolder<T> {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    public static EmptyViewHolder newInstance(ViewGroup parent) {
        View v = new View(parent.getContext());
        // Height is 100 raw pixels, not density-scaled, so the gap covers less physical space on
        // denser screens.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
        v.setLayoutParams(params);
        return new EmptyViewHolder(v);
    }

    @Override
    public void bindView(T t, CornerItem cornerItem) {

    }

}

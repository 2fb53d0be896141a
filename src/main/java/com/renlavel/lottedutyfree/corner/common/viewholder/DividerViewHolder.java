/*
 * Supplies a plain grey horizontal bar as a corner list row. create builds the view in code with
 * no layout file, and bindItem has nothing to set because the bar carries no data.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.util.DisplayUtil;

public class DividerViewHolder<T extends HomeInfo> extends CornerViewHolder<T> {

    public DividerViewHolder(View itemView) {
        super(itemView);
    }

    public static DividerViewHolder create(ViewGroup parent) {

        View view = new View(parent.getContext());
        view.setBackgroundColor(0xFFDDDDDD);
        // The bar is full width, and its height comes from passing 8.5 to DisplayUtil.dpToPx with
        // the parent's context.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dpToPx(parent.getContext(), 8.5f) ));

        return new DividerViewHolder(view);
    }



    /**
     * Everything about this row is fixed in create.
     */
    @Override
    public void bindItem(T item, CornerItem data) {

        // do nothing.
    }
}

/*
 * A static footer row for the best-products list: it inflates a fixed layout and binds no data, so
 * its content stays the same whatever item it is bound to.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerItemViewHolder;

//-----------------------------------------------------------------------------
// 하단 텍스트 영역
//-----------------------------------------------------------------------------
public class ProductItemFooterViewHolder<T> extends CornerItemViewHolder<T> {

    public ProductItemFooterViewHolder(View view) {
        super(view);
    }

    /**
     * The footer's content comes entirely from its layout, so item and cornerItem are both
     * ignored.
     */
    @Override
    public void bindView(T item, CornerItem cornerItem){
        //nothing
    }

    public static ProductItemFooterViewHolder newInstance(ViewGroup parent) {
        // Not attached to the parent here; the list adds the row itself when it shows this holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_best_exclude_lower_10dollors, parent, false);
        return new ProductItemFooterViewHolder<>(view);
    }
}

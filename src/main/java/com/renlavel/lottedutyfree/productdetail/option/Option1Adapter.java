/*
 * Supplies option rows for a product detail screen. Each row view comes from
 * PrdOptionViewHolder.create. On binding, the base adapter's own binding runs first, then the
 * holder is filled from the product and the item the base class reports as visible at that
 * position.
 */
package com.renlavel.lottedutyfree.productdetail.option;

import product.option.adapter.BaseOptionAdapter;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.option.viewholder.BaseOptionViewHolder;
import com.renlavel.lottedutyfree.productdetail.option.viewholder.PrdOptionViewHolder;

import java.util.List;

public class Option1Adapter extends BaseOptionAdapter  {
    /**
     * All four arguments are handed to the base adapter, and this class keeps no state of its own.
     */
    public Option1Adapter(ImageRequestManager glideRequests, Prd product, List<PrdChocOptItem> items, boolean excludeSoldOut) {
        super(glideRequests, product, items, excludeSoldOut);
    }

    @Override
    public PrdOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PrdOptionViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(BaseOptionViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The cast holds because onCreateViewHolder returns a PrdOptionViewHolder for every view
        // type. A holder of any other type would throw ClassCastException here.
        PrdOptionViewHolder optionViewHolder = (PrdOptionViewHolder)holder;
        optionViewHolder.bind(product, getVisibleItem(position));

    }

}

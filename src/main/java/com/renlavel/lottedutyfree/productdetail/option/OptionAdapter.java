/*
 * Recycler adapter that shows a product's choice options as PrdOptionHolder rows, passing its
 * setup to OptionAdapter2 and adding a product-specific bind for each row.
 */
package com.renlavel.lottedutyfree.productdetail.option;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.option.viewholder.BaseOptionHolder;
import com.renlavel.lottedutyfree.productdetail.option.viewholder.PrdOptionHolder;

import java.util.List;

public class OptionAdapter extends OptionAdapter2 {
    public OptionAdapter(@NonNull GlideRequests glideRequests, @NonNull Prd parent, @NonNull List<PrdChocOptItem> options, boolean excludeOutofStock) {
        super(glideRequests, parent, options, excludeOutofStock);
    }

    @NonNull
    @Override
    public PrdOptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets a PrdOptionHolder, which is what makes the cast in onBindViewHolder
        // hold.
        return PrdOptionHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseOptionHolder holder, int position) {
        // The base binding runs first, then the row is filled from prd and the item getVisibleItem
        // maps to this position.
        super.onBindViewHolder(holder, position);
        ((PrdOptionHolder)holder).bind(prd, getVisibleItem(position));
    }

}

/*
 * Adapter for a one-level option list in product detail. It creates Option1ViewHolder rows and
 * binds each one with the product and its option item on top of the shared binding in
 * OptionListAdapter.
 */
package com.renlavel.lottedutyfree.productdetail.option;

import androidx.annotation.NonNull;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.option.viewholder.AbsOptionViewHolder;
import com.renlavel.lottedutyfree.productdetail.option.viewholder.Option1ViewHolder;

import java.util.List;

/**
 * 상품상세 > 1단 옵션 리스트 adapter
 */
public class Option1ListAdapter extends OptionListAdapter {
    public Option1ListAdapter(@NonNull GlideRequests glideRequests,
                              @NonNull Prd prd,
                              @NonNull List<PrdChocOptItem> list,
                              boolean soldOutSelectable) {
        super(glideRequests, prd, list, soldOutSelectable);
    }

    @NonNull
    @Override
    public Option1ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return Option1ViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AbsOptionViewHolder holder, int position) {
        // Shared binding runs first. The cast relies on onCreateViewHolder returning
        // Option1ViewHolder, and prd is the product kept by the base class.
        super.onBindViewHolder(holder, position);

        ((Option1ViewHolder) holder).bindView(prd, getItem(position));
    }
}

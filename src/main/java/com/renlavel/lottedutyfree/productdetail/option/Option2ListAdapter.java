/*
 * Adapter for a second-level option list. Each row is bound with the product, the first-level
 * option already picked and the row's own option item. Unlike the one-level adapter, it also hands
 * a SoldOutNotifier to the base class.
 */
package com.renlavel.lottedutyfree.productdetail.option;

import androidx.annotation.NonNull;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.option.viewholder.AbsOptionViewHolder;
import com.renlavel.lottedutyfree.productdetail.option.viewholder.Option2ViewHolder;

import java.util.List;

/**
 * 상품상세 > 2단 옵션 리스트 adapter
 */
public class Option2ListAdapter extends OptionListAdapter {
    /**
     * The first-level choice, fixed at construction and shared by every row, so a new first choice
     * needs a new adapter.
     */
    @NonNull
    private PrdChocOptItem firstOption;

    public Option2ListAdapter(@NonNull GlideRequests glideRequests,
                              @NonNull Prd prd,
                              @NonNull PrdChocOptItem firstOption,
                              @NonNull List<PrdChocOptItem> list,
                              boolean soldOutSelectable,
                              SoldOutNotifier soldOutNotifier) {
        super(glideRequests, prd, list, soldOutSelectable, soldOutNotifier);
        this.firstOption = firstOption;
    }

    @NonNull
    @Override
    public Option2ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return Option2ViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AbsOptionViewHolder holder, int position) {
        // Shared binding runs first. The cast relies on onCreateViewHolder returning
        // Option2ViewHolder.
        super.onBindViewHolder(holder, position);

        ((Option2ViewHolder) holder).bindView(prd, firstOption, getItem(position));
    }
}

/*
 * Lists a product's options when one option has already been chosen. The chosen item, kept from
 * construction, is passed with the product and each visible item to a SingleOptionViewHolder on
 * every bind. Unlike Option1Adapter, it also hands a SoldOutCountListener to the base adapter.
 */
package com.renlavel.lottedutyfree.productdetail.option;

import product.option.adapter.BaseOptionAdapter;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.option.viewholder.BaseOptionViewHolder;
import com.renlavel.lottedutyfree.productdetail.option.viewholder.SingleOptionViewHolder;

import java.util.List;

public class Option2Adapter extends BaseOptionAdapter {
    /**
     * Assigned only in the constructor and never changed in this class, so every bound row
     * receives the same chosen option.
     */
    private PrdChocOptItem selectedOption;
    public Option2Adapter(ImageRequestManager glideRequests, Prd product, PrdChocOptItem selectedItem, List<PrdChocOptItem> items, boolean excludeSoldOut, SoldOutCountListener soldOutCountListener) {
        super(glideRequests, product, items, excludeSoldOut, soldOutCountListener);
        this.selectedOption = selectedItem;
    }

    @Override
    public SingleOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SingleOptionViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(BaseOptionViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The cast holds only because onCreateViewHolder returns a SingleOptionViewHolder for
        // every view type.
        SingleOptionViewHolder optionViewHolder = (SingleOptionViewHolder)holder;
        optionViewHolder.bind(product, selectedOption, getVisibleItem(position));
    }

}

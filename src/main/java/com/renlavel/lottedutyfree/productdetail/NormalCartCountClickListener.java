/*
 * Opens the quantity editor for a normal cart row when its count is tapped. The count shown before
 * editing is read here and handed to a NormalCartCountUpdater, which the box layout runs to apply
 * the edited value.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;

import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem;

class NormalCartCountClickListener implements View.OnClickListener {
    final PrdOptionBoxLayout.NormalCartItemViewHolder holder;
    final int minCount;
    final int maxCount;
    final CartInfoItem cartItem;


    NormalCartCountClickListener(PrdOptionBoxLayout.NormalCartItemViewHolder holder, int init, int maxCount, CartInfoItem cartItem) {
        this.holder = holder;
        this.minCount = init;
        this.maxCount = maxCount;
        this.cartItem = cartItem;
    }

    @Override
    public void onClick(View v) {
        // Parsed before the editor opens, so the updater later reports the old count; a label that
        // is not a plain integer throws NumberFormatException here.
        final int count = Integer.parseInt(holder.tvCount.getText().toString());

        holder.boxLayout.showQuantityEditor(holder.edCount, holder.tvCount, minCount, maxCount, new NormalCartCountUpdater(this, count));
    }
}

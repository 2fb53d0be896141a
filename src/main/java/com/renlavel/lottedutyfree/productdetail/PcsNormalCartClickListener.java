/*
 * Opens the quantity editor for a PCS cart row when tapped, bounded by the given minimum and
 * maximum. Unlike the normal row it reads no current count, and its updater neither reprices the
 * row nor posts an event.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;

import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem;

class PcsNormalCartClickListener implements View.OnClickListener {
    final PrdOptionBoxLayout.PcsNormalCartItemViewHolder holder;
    final int minCount;
    final int maxCount;
    final CartInfoItem cartItem;

    /**
     * The init argument is kept as the editor's lower bound.
     */
    PcsNormalCartClickListener(PrdOptionBoxLayout.PcsNormalCartItemViewHolder holder, int init, int maxCount, CartInfoItem cartItem) {
        this.holder = holder;
        this.minCount = init;
        this.maxCount = maxCount;
        this.cartItem = cartItem;
    }

    @Override
    public void onClick(View v) {
        holder.boxLayout.showQuantityEditor(holder.edCount, holder.tvCount, minCount, maxCount, new PcsNormalCartCountUpdater(this));
    }
}

/*
 * Handles a tap on a PCS cart row's quantity control. It passes the row's edit and display fields,
 * quantity limits and a PcsCartItemCountRunnable to the layout's changeCount.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;

import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem;

class PcsCartItemClickListener implements View.OnClickListener {
    final PrdOptionBoxLayout.PcsNormalCartItemViewHolder holder;
    final int minQty;
    final int maxQty;
    final CartInfoItem item;

    PcsCartItemClickListener(PrdOptionBoxLayout.PcsNormalCartItemViewHolder holder, int minQty, int maxQty, CartInfoItem item) {
        this.holder = holder;
        this.minQty = minQty;
        this.maxQty = maxQty;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // No earlier count is read here, because the PCS runnable posts no event that would need
        // one.
        holder.layout.changeCount(holder.edCount, holder.tvCount, minQty, maxQty, new PcsCartItemCountRunnable(this));
    }
}

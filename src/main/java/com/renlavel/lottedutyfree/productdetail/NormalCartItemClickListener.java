/*
 * Handles a tap on a normal cart row's quantity control. It reads the count the row shows, then
 * passes the row's edit and display fields, the quantity limits and a NormalCartItemCountRunnable
 * to the row layout's changeCount.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;

import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem;
import com.renlavel.lottedutyfree.util.HtmlUtil;

class NormalCartItemClickListener implements View.OnClickListener {
    final PrdOptionBoxLayout.NormalCartItemViewHolder holder;
    final int minQty;
    final int maxQty;
    final CartInfoItem item;

    NormalCartItemClickListener(PrdOptionBoxLayout.NormalCartItemViewHolder holder, int minQty, int maxQty, CartInfoItem item) {
        this.holder = holder;
        this.minQty = minQty;
        this.maxQty = maxQty;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // This is read before changeCount runs, so it is the count the row showed at tap time, not
        // the new value.
        int count = HtmlUtil.parseInt(holder.tvCount.getText().toString());
        holder.layout.changeCount(holder.edCount, holder.tvCount, minQty, maxQty, new NormalCartItemCountRunnable(this, count));
    }
}

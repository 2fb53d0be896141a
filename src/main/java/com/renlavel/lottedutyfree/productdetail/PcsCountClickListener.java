/*
 * Handles taps on a PCS cart item's count view, passing the holder's count views and the min and
 * max limits to setCountViewState along with a PcsCountUpdateTask.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;

import com.renlavel.lottedutyfree.order.model.cart.CartItem;

class PcsCountClickListener implements View.OnClickListener {

    final PrdOptionBoxLayout.PcsNormalCartItemViewHolder holder;
    final int min;
    final int max;
    final CartItem cartItem;

    PcsCountClickListener(PrdOptionBoxLayout.PcsNormalCartItemViewHolder holder, int min, int max, CartItem cartItem) {
        this.holder = holder;
        this.min = min;
        this.max = max;
        this.cartItem = cartItem;
    }

    @Override
    public void onClick(View v) {
        // Unlike CountClickListener, no count is read or parsed before the count editor is set up.
        holder.owner.setCountViewState(holder.edCount, holder.tvCount, min, max, new PcsCountUpdateTask(this));
    }
}

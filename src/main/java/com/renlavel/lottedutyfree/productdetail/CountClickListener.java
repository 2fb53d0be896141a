/*
 * Handles taps on a cart item's count view by reading the shown count from tvCount and asking the
 * holder's owner to set up the count editor with the min and max limits, passing a CountUpdateTask
 * to run later.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;

import com.renlavel.lottedutyfree.order.model.cart.CartItem;

class CountClickListener implements View.OnClickListener {

    final PrdOptionBoxLayout.NormalCartItemViewHolder holder;
    final int min;
    final int max;
    final CartItem cartItem;

    CountClickListener(PrdOptionBoxLayout.NormalCartItemViewHolder holder, int min, int max, CartItem cartItem) {
        this.holder = holder;
        this.min = min;
        this.max = max;
        this.cartItem = cartItem;
    }

    @Override
    public void onClick(View v) {
        // The count shown at tap time is parsed here and stored in the task; text that is not a
        // plain integer makes parseInt throw.
        int count = Integer.parseInt(holder.tvCount.getText().toString());
        holder.owner.setCountViewState(holder.edCount, holder.tvCount, min, max, new CountUpdateTask(this, count));
    }
}

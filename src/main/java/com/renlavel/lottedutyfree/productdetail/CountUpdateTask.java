/*
 * Runs as the callback given to setCountViewState for a normal cart item, copying the edited count
 * into the cart item and announcing the change over EventBus.
 */
package com.renlavel.lottedutyfree.productdetail;

import org.greenrobot.eventbus.EventBus;

class CountUpdateTask implements Runnable {
    final CountClickListener parent;
    final int count;

    CountUpdateTask(CountClickListener parent, int count) {
        this.parent = parent;
        this.count = count;
    }

    // Stores the edited quantity, recalculates the option data and posts a NUMBER event
    @Override
    public void run() {
        // ordQty keeps the edit box text as a string, with no parsing or range check here.
        parent.cartItem.ordQty = parent.holder.edCount.getText().toString();
        parent.holder.owner.calculateOptionData(parent.holder);
        // The event carries the count captured when the listener was tapped, not the value just
        // stored in ordQty.
        EventBus.getDefault().post(new PrdOptionBoxLayout.CartItemEvent(
                PrdOptionBoxLayout.CartItemEvent.Action.NUMBER,
                parent.holder,
                count));
    }
}

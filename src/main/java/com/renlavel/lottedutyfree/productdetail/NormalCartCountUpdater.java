/*
 * Applies an edited count for a normal cart row: it stores the editor text in the cart item, asks
 * the box layout to reprice the row, then posts a NUMBER change event on the default EventBus.
 */
package com.renlavel.lottedutyfree.productdetail;

import org.greenrobot.eventbus.EventBus;

class NormalCartCountUpdater implements Runnable {
    final NormalCartCountClickListener clickListener;
    final int count;

    NormalCartCountUpdater(NormalCartCountClickListener clickListener, int count) {
        this.clickListener = clickListener;
        this.count = count;
    }

    @Override
    public void run() {
        // ordQty is a string, so the editor text is stored as-is.
        this.clickListener.cartItem.ordQty = clickListener.holder.edCount.getText().toString();

        clickListener.holder.boxLayout.requestNormalItemPrice(clickListener.holder);
        // count is the value captured when the editor was opened, not the new one.
        EventBus.getDefault().post(new PrdOptionBoxLayout.CartItemChangeEvent(PrdOptionBoxLayout.CartItemChangeEvent.ChangeType.NUMBER, clickListener.holder, count));
    }
}

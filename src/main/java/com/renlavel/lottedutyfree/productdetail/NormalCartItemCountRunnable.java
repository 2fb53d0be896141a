/*
 * Callback given to changeCount for normal cart rows. It copies the edited quantity into the cart
 * item, asks the layout to update the row, then posts a QuantityChangeEvent through the default
 * EventBus.
 */
package com.renlavel.lottedutyfree.productdetail;

import org.greenrobot.eventbus.EventBus;

class NormalCartItemCountRunnable implements Runnable {
    /**
     * The count the listener captured at tap time, carried unchanged into the posted event.
     */
    final int count;
    final NormalCartItemClickListener listener;

    NormalCartItemCountRunnable(NormalCartItemClickListener normalCartItemClickListener, int count) {
        listener = normalCartItemClickListener;
        this.count = count;
    }

    @Override
    public void run() {
        // Apply the confirmed quantity and announce the change with the previous count
        listener.item.ordQty = listener.holder.edCount.getText().toString();
        PrdOptionBoxLayout.NormalCartItemViewHolder holder = listener.holder;
        holder.layout.updateCartItem(holder);
        // The event carries the NUMBER type, the row holder and the tap-time count, while the
        // item's ordQty already holds the edited value.
        EventBus.getDefault().post(new PrdOptionBoxLayout.QuantityChangeEvent(PrdOptionBoxLayout.QuantityChangeEvent.QuantityChangeType.NUMBER, holder, count));
    }
}

/*
 * Callback given to changeCount for PCS rows. It stores the edited quantity as the item's ordQty
 * and then refreshes the row.
 */
package com.renlavel.lottedutyfree.productdetail;

class PcsCartItemCountRunnable implements Runnable {
    /**
     * The item and holder are reached through this listener's fields.
     */
    final PcsCartItemClickListener listener;

    PcsCartItemCountRunnable(PcsCartItemClickListener pcsCartItemClickListener) {
        this.listener = pcsCartItemClickListener;
    }

    @Override
    public void run() {
        // Apply the confirmed quantity to the cart item
        listener.item.ordQty = listener.holder.edCount.getText().toString();
        listener.holder.refresh(true);
    }
}

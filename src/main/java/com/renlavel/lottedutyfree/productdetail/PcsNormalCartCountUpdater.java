/*
 * Stores the editor text as the cart item's order quantity, then turns the row's change-count
 * control back on.
 */
package com.renlavel.lottedutyfree.productdetail;

class PcsNormalCartCountUpdater implements Runnable {
    final PcsNormalCartClickListener clickListener;

    PcsNormalCartCountUpdater(PcsNormalCartClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.cartItem.ordQty = clickListener.holder.edCount.getText().toString();

        clickListener.holder.setChangeCountEnabled(true);
    }
}

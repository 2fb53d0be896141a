/*
 * Runs as the callback for a PCS cart item's count editor, updating the item's quantity and then
 * the holder's display.
 */
package com.renlavel.lottedutyfree.productdetail;

class PcsCountUpdateTask implements Runnable {
    final PcsCountClickListener parent;

    PcsCountUpdateTask(PcsCountClickListener parent) {
        this.parent = parent;
    }

    // Stores the edited quantity and refreshes the holder
    @Override
    public void run() {
        parent.cartItem.ordQty = parent.holder.edCount.getText().toString();
        // Unlike CountUpdateTask, no event is posted here.
        parent.holder.refreshCount(true);
    }
}

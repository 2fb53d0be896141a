/*
 * Implements ImageLoadCallback with no effect: the holder is not stored and onResult ignores its
 * key.
 */
package app.cashier;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoadCallback;

public class ReasonCallbackImpl implements ImageLoadCallback {
    public ReasonCallbackImpl(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onResult(String key) {
    }
}

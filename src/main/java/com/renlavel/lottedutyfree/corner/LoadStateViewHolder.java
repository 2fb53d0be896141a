/*
 * Fills its row only once. The first bindView calls bindData and marks the holder LOADED, and
 * every later bindView returns without touching the views, including when the same holder is bound
 * to another position.
 */
package com.renlavel.lottedutyfree.corner;

import android.view.View;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

public abstract class LoadStateViewHolder<T> extends CornerItemViewHolder<T> {
    private final String TAG = LoadStateViewHolder.class.getSimpleName();
    private final int NOT_LOADED = 100;
    private final int LOADED = 200;
    private int holderState = NOT_LOADED;

    public LoadStateViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data, CornerItem item);

    @Override
    public void bindView(T data, CornerItem item) {
        bindView(data, item, holderState);
    }

    /**
     * The decision uses the holderState field, not the passed value, and the state is set to
     * LOADED before bindData runs.
     */
    public void bindView(T data, CornerItem item, int HolderState) {
        if (holderState == LOADED) return;

        holderState = LOADED;
        bindData(data, item);
    }

    public int getHolderState() {
        return holderState;
    }
}

/*
 * Turns the repeated bind call into a one-time bind. The first bindItem forwards to bindItem2 and
 * flips bindState, and every later bindItem on the same holder returns without touching the views.
 */
package com.renlavel.lottedutyfree.corner;

import android.view.View;

import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

public abstract class OneTimeCornerViewHolder<T> extends CornerViewHolder<T> {

    public OneTimeCornerViewHolder(View itemView) {
        super(itemView);
    }

    // 100: not bound yet, 200: already bound
    private int bindState = 100;

    @Override
    public void bindItem(T data, CornerItem item) {
        bindOnce(data, item, bindState);
    }

    /**
     * Holder 생성 시 1회만 호출
     */
    public void bindOnce(T data, CornerItem item, int bindState) {
        if (this.bindState == 200) {
            return;
        }
        // Set before bindItem2 runs, so a bind re-entered from inside bindItem2 also returns
        // early.
        this.bindState = 200;
        bindItem2(data, item);
    }

    /**
     * 실제 binding을 수행하는 메서드
     */
    public abstract void bindItem2(T data, CornerItem item);
}

/*
 * RecyclerView that relays its scroll state changes and scroll deltas to one optional
 * ScrollCallback, after the superclass has handled each event.
 */
package com.renlavel.lottedutyfree.main.home.corner.besteller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerViewScrollListen extends RecyclerView {


    public CustomRecyclerViewScrollListen(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private ScrollCallback listener;


    public interface ScrollCallback {
        void onStateChanged(int newState);
        /**
         * Receives the horizontal and vertical pixel deltas of each scroll step.
         */
        void onScroll(int dx, int dy);
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }


    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (listener != null) {
            listener.onScroll(dx, dy);
        }
    }


    /**
     * Overloads the inherited listener setter rather than replacing it. Each call replaces the
     * single callback, and null stops relaying.
     */
    public void setOnScrollListener(ScrollCallback listener) {
        this.listener = listener;
    }
}

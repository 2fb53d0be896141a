package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * class : CustomRecyclerViewScrollListen
 * description: RecyclerView that forwards scroll state changes and scroll amounts to a single listener.
 */
public class CustomRecyclerViewScrollListen extends RecyclerView {
    /**
     * Callback interface for scroll events
     */
    public interface ScrollListener {
        /**
         * Called after the list has scrolled.
         * @param dx    horizontal scroll amount
         * @param dy    vertical scroll amount
         */
        void onScrolled(int dx, int dy);

        /**
         * Called when the scroll state of the RecyclerView changes.
         * @param scrollState       Current state of scroll.
         */
        void onScrollStateChanged(int scrollState);

    }

    private ScrollListener listener;

    public CustomRecyclerViewScrollListen(Context context) {
        super(context);
    }

    public CustomRecyclerViewScrollListen(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomRecyclerViewScrollListen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only one listener is kept. A new call replaces the previous one, and null stops forwarding.
     * This overload takes ScrollListener, not RecyclerView's own listener type.
     */
    public void setOnScrollListener(ScrollListener scrollListen) {
        this.listener = scrollListen;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The base hook runs first, and then the state is forwarded to the single listener.
        super.onScrollStateChanged(state);

        if (listener != null) {
            listener.onScrollStateChanged(state);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // dx and dy are the pixel amounts scrolled since the previous callback, not absolute
        // positions.
        super.onScrolled(dx, dy);

        if (listener != null) {
            listener.onScrolled(dx, dy);
        }
    }
}

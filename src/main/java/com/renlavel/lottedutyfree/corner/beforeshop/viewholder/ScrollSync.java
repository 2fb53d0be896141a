/*
 * Keeps one horizontal scroll offset shared between an "original" HorizontalScrollView and an
 * optional header HorizontalScrollView, using ViewTreeObserver scroll listeners. While no header
 * is attached, the original's listener only records its offset into scrollX. attachHeader swaps in
 * the header listener, which records the header's offset and pushes it to the original.
 * detachHeader swaps back, and getScrollX returns the last recorded offset.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

public  class ScrollSync {
    private static final String TAG = "ScrollSync";

    public HorizontalScrollView header;
    public HorizontalScrollView original;
    private RecyclerView.LayoutManager manager;
    /**
     * Last horizontal offset seen by whichever listener is active; starts at 0.
     */
    private int scrollX = 0;

    public void setOriginal(HorizontalScrollView original) {
        // Unhook the previous view first so it stops overwriting scrollX once replaced.
        if (this.original != null) {
            this.original.getViewTreeObserver().removeOnScrollChangedListener(originalListener);
        }
        this.original = original;
        this.original.getViewTreeObserver().addOnScrollChangedListener(originalListener);
    }

    public void attachHeader(HorizontalScrollView header) {
        this.header = header;
        if (this.original != null) {
            // While a header is attached, the original no longer records its own offset, so the
            // header alone drives scrollX.
            this.original.getViewTreeObserver().removeOnScrollChangedListener(originalListener);
        }
        if (header != null) {
            header.getViewTreeObserver().addOnScrollChangedListener(headerListener);
        }
    }
    public void detachHeader(HorizontalScrollView header) {
        // The passed view is stored as header, its listener removed, and the original's recording
        // listener restored.
        this.header = header;
        if (header != null) {
            header.getViewTreeObserver().removeOnScrollChangedListener(headerListener);
        }
        if (this.original != null) {
            this.original.getViewTreeObserver().addOnScrollChangedListener(originalListener);
        }
    }

    private ViewTreeObserver.OnScrollChangedListener originalListener
            = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (original != null) {
                scrollX = original.getScrollX();
            }
        }
    };
    private ViewTreeObserver.OnScrollChangedListener headerListener
            = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (header != null) {
                scrollX = header.getScrollX();
            }
            // Copy the header's offset onto the original with y fixed at 0, so the original
            // follows the header horizontally.
            if (original != null) {
                original.scrollTo(scrollX, 0);
            }
        }
    };

    public int getScrollX() {
        return scrollX;
    }
}

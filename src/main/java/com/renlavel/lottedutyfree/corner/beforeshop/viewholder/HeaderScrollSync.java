/*
 * Mirrors horizontal scroll offsets between two HorizontalScrollViews through the shared scrollX
 * field, using view-tree scroll listeners. setOriginal registers the original's listener, which
 * records its offset. attachHeader swaps to the header's listener, which copies header scrolls
 * into the original, and detachHeader swaps back.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder;

import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

/**
 * Keeps the horizontal scroll position of a sticky header and of the original row in sync.
 */
public class HeaderScrollSync {
    public  HorizontalScrollView original, header;
    private int scrollX = 0;

    /**
     * While a header is attached, scrollX follows the header and the original only receives that
     * offset.
     */
    public void attachHeader(HorizontalScrollView header) {
        this.header = header;
        if (original != null) {
            original.getViewTreeObserver().removeOnScrollChangedListener(originalScrollListener);
        }
        if (header != null) {
            header.getViewTreeObserver().addOnScrollChangedListener(headerScrollListener);
        }
    }

    public void detachHeader(HorizontalScrollView header) {
        this.header = header;
        if (header != null) {
            header.getViewTreeObserver().removeOnScrollChangedListener(headerScrollListener);
        }
        if (original != null) {
            original.getViewTreeObserver().addOnScrollChangedListener(originalScrollListener);
        }
    }

    private ViewTreeObserver.OnScrollChangedListener originalScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (original != null) {
                scrollX = original.getScrollX();
            }
        }
    };

    /**
     * Returns the offset last copied by whichever listener fired most recently, or 0 before any
     * scroll.
     */
    public int getScrollX() {
        return scrollX;
    }

    private ViewTreeObserver.OnScrollChangedListener headerScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (header != null) {
                scrollX = header.getScrollX();
            }
            if (original != null) {
                // With the header at x=120, the original moves to x=120 and its y is set to 0.
                original.scrollTo(scrollX, 0);
            }
        }
    };

    public void setOriginal(HorizontalScrollView original) {
        if (this.original != null) {
            this.original.getViewTreeObserver().removeOnScrollChangedListener(originalScrollListener);
        }
        this.original = original;
        // The argument must be non-null, because only the previous value is checked.
        this.original.getViewTreeObserver().addOnScrollChangedListener(originalScrollListener);
    }
}

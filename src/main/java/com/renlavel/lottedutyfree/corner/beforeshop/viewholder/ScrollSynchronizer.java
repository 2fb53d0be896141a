/*
 * Keeps one horizontal scroll offset shared between two HorizontalScrollViews. The first view, set
 * by setFirstScrollView, records its scrollX into scrollOffset. Attaching a second view removes
 * the first's listener, so scrolling the second copies its offset onto the first. Detaching
 * removes the second's listener and registers the first's again. getScrollOffset returns the last
 * value recorded by whichever listener ran.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder;

import android.view.ViewTreeObserver.OnScrollChangedListener;
import android.widget.HorizontalScrollView;

public class ScrollSynchronizer {
    public HorizontalScrollView firstScrollView;
    public HorizontalScrollView secondScrollView;

    /**
     * Stays 0 until a listener fires.
     */
    private int scrollOffset = 0;

    private  OnScrollChangedListener firstScrollListener = new OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if(firstScrollView != null) {
                scrollOffset = firstScrollView.getScrollX();
            }
        }
    };

    private OnScrollChangedListener secondScrollListener = new OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if(secondScrollView != null) {
                scrollOffset = secondScrollView.getScrollX();
            }

            if(firstScrollView != null) {
                // Only the x offset is copied; y is always set to 0.
                firstScrollView.scrollTo(scrollOffset, 0);
            }
        }
    };

    public void attachSecondScrollView(HorizontalScrollView _scrollView) {
        secondScrollView = _scrollView;
        if(firstScrollView != null) {
            firstScrollView.getViewTreeObserver().removeOnScrollChangedListener(firstScrollListener);
        }
        if(secondScrollView != null) {
            secondScrollView.getViewTreeObserver().addOnScrollChangedListener(secondScrollListener);
        }
    }

    public void detachSecondScrollView(HorizontalScrollView _scrollView) {
        secondScrollView = _scrollView;
        if(secondScrollView != null) {
            secondScrollView.getViewTreeObserver().removeOnScrollChangedListener(secondScrollListener);
        }
        if(firstScrollView != null) {
            firstScrollView.getViewTreeObserver().addOnScrollChangedListener(firstScrollListener);
        }
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public void setFirstScrollView(HorizontalScrollView _scrollView) {
        if(firstScrollView != null) {
            firstScrollView.getViewTreeObserver().removeOnScrollChangedListener(firstScrollListener);
        }
        firstScrollView = _scrollView;
        // The argument must not be null, because its ViewTreeObserver is used directly.
        firstScrollView.getViewTreeObserver().addOnScrollChangedListener(firstScrollListener);
    }
}

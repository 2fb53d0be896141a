package com.renlavel.lottedutyfree.search.data;

/**
 * The goods layout picked in the filter row: 106 list rows, 107 thumbnail grid.
 */
public class ViewTypeChangeEvent {
    private final int viewType;

    public ViewTypeChangeEvent(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}

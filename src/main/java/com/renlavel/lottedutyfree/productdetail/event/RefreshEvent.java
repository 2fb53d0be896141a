package com.renlavel.lottedutyfree.productdetail.event;

/**
 * The -1 default is always replaced, because the only constructor sets target.
 */
public class RefreshEvent {
    public int target = -1;

    /**
     * 再描画.
     *
     * @param refreshIndex 描画する index.
     */
    public RefreshEvent(int refreshIndex) {
        this.target = refreshIndex;
    }
}

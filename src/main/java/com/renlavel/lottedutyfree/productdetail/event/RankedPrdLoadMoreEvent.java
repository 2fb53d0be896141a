/*
 * A LoadMore subclass with nothing added; receivers distinguish it by its type.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class RankedPrdLoadMoreEvent extends LoadMore {
    /**
     * 無限ローリング.
     *
     * @param isLoadMore 再load
     */
    public RankedPrdLoadMoreEvent(boolean isLoadMore) {
        super(isLoadMore);
    }
}

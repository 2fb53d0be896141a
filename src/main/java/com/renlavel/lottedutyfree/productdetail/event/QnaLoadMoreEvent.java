/*
 * Adds no fields to LoadMore; only its class separates it from the other load-more subclasses.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class QnaLoadMoreEvent extends LoadMore {
    /**
     * 無限ローリング.
     *
     * @param isLoadMore 再load
     */
    public QnaLoadMoreEvent(boolean isLoadMore) {
        super(isLoadMore);
    }
}

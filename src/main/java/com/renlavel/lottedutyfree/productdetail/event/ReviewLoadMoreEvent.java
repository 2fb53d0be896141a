/*
 * Inherits LoadMore unchanged; the subclass gives review loading its own type.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class ReviewLoadMoreEvent extends LoadMore {
    /**
     * 無限ローリング.
     *
     * @param isLoadMore 再load
     */
    public ReviewLoadMoreEvent(boolean isLoadMore) {
        super(isLoadMore);
    }
}

/*
 * Subclass of LoadMore with nothing added, distinct only by type.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class WithPrdLoadMoreEvent extends LoadMore {
    /**
     * 無限ローリング.
     *
     * @param isLoadMore 再load
     */
    public WithPrdLoadMoreEvent(boolean isLoadMore) {
        super(isLoadMore);
    }
}

/*
 * Base of the load-more events; its single constructor always overwrites the true default.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class LoadMore {
    public boolean isLoadMore = true;

    public LoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }
}

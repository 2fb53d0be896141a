/*
 * List item that flips between a more state and a close state through chainable setters that
 * return this; it starts in the more state with reviewCount 0.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data;

public class PrdLoadMoreItem extends PrdItem {
    public boolean isLoadMore = true;
    public int reviewCount = 0;

    public PrdLoadMoreItem(int resViewId) {
        super(resViewId);
    }

    public PrdLoadMoreItem setTypeClose() {
        isLoadMore = false;
        return this;
    }

    /**
     * Only the int overloads update reviewCount; the no-argument versions keep whatever count was
     * set last.
     */
    public PrdLoadMoreItem setTypeClose(int reviewCount) {
        isLoadMore = false;
        this.reviewCount = reviewCount;
        return this;
    }

    public PrdLoadMoreItem setTypeMore() {
        isLoadMore = true;
        return this;
    }

    public PrdLoadMoreItem setTypeMore(int reviewCount) {
        isLoadMore = true;
        this.reviewCount = reviewCount;
        return this;
    }

    /**
     * 더보기 유형인지 반환합니다.
     *
     * @return boolean : return true is 더보기 유형
     */
    public boolean isMoreType() {
        return isLoadMore;
    }
}

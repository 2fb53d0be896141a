/*
 * Callbacks a my-page host gets for tab selection, the back key and the list, like and reply tab
 * counts.
 */
package com.renlavel.lottedutyfree.triptalk;

/**
 * 마이페이지 탭 컨트롤 callback
 */
public interface TripTalkMyPageSelectCallback {
    void onTabSelect(int tabType);

    void onBackKeySelect();

    void setTabListCount(int count);

    void setTabLikeCount(int count);

    void setTabReppleCount(int count);
}

package com.renlavel.lottedutyfree.triptalk;

import androidx.annotation.Nullable;

/**
 * Reports grid, hash tag and sort selections made on the trip talk main screen.
 */
public interface TripTalkMainSelectCallback {
    // 선택 타입 gridType, hashTag, sortList
    // 선택된 태그 이름
    // position
    void onGridSelect(int selectItemPosition, String gridType, String gridName);
    void onHashTagSelect(@Nullable int selectHashTagPosition, @Nullable int categoryType);
    void onSortListSelect(@Nullable int selectSortCodePosition);
}

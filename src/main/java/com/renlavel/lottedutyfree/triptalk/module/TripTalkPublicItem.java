/*
 * Integer codes naming TripTalk row kinds, such as title, sort bar, grid and list items, footer
 * and empty states; ITEM_GRID and ITEM_LIST are also passed to the adapter's updateSpanCount when
 * the layout is toggled.
 */
package com.renlavel.lottedutyfree.triptalk.module;

public interface TripTalkPublicItem {
    final int TITLE = 10;
    final int ITEM_HASH = 100;
    final int ITEM_SORT = 101;
    final int ITEM_GRID_ONE = 102;
    final int ITEM_GRID = 103;
    final int ITEM_LIST = 104;
    final int ITEM_CONTENT = 105;
    final int ITEM_REPPLE = 106;
    final int FOOTER = 115;

    final int EMPTY = 116;
    final int EMPTY_BOTTOM = 117;

    final int ITEM_TREANSFER = 118;

    //my page type >> separate from main type
    final int ITEM_MYPAGE_TITLE = 1000;
    final int ITEM_MYPAGE_TAB = 1001;
    final int ITEM_MYPAGE_EMPTY = 1002;

    //my page notification type
    final int ITEM_NOTI_TITLE = 1003;
    final int ITEM_NOTI_LIST = 1004;
    final int ITEM_NOTI_EMPTY = 1005;
}

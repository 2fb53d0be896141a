/*
 * A base list row with a display name and a view-type code. The no-argument and name constructors
 * leave the type as ITEM_KEY.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

public class FilterListItem {
    public String displayName;
    // view types
    public static final int ITEM_KEY = 0;
    public static final int ITEM_VALUE = 1;
    public static final int ITEM_TAB = 2;
    public static final int ITEM_NOTICE = 3;
    public int itemType = ITEM_KEY;

    public FilterListItem() {
    }

    public int getViewType() {
        return itemType;
    }

    public FilterListItem(int type) {
        itemType = type;
    }

    public FilterListItem(String name) {
        this.displayName = name;
    }
}

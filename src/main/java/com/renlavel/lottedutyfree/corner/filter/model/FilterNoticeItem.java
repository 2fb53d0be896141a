/*
 * A notice row; the name constructor keeps the base ITEM_KEY type.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

public class FilterNoticeItem extends FilterListItem {

    public FilterNoticeItem() {
        super(ITEM_NOTICE);
    }

    public FilterNoticeItem(String name) {
        super(name);
    }

}

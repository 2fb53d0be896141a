/*
 * Adds three hot-sale row view types, numbered 1001 to 1003, to the base item types.
 */
package com.renlavel.lottedutyfree.corner.hotsale;

import com.renlavel.lottedutyfree.corner.common.ItemTypeBase;

public class ItemType extends ItemTypeBase {
    public static final int LISTITEM_TODAY_SPECIAL = 1001;
    public static final int LISTITEM_TIME_SALE = 1002;
    public static final int LISTITEM_EXCLUSIVE_PROMOTION = 1003;
}

/*
 * Integer view types for the best corner's list rows, added to the shared base set; each must
 * differ from every other type the adapter sees, because provideViewHolder and isStickyHeader
 * dispatch on the value alone.
 */
package com.renlavel.lottedutyfree.corner.best;

import com.renlavel.lottedutyfree.corner.common.ItemTypeBase;

public class ItemType extends ItemTypeBase {
    public static final int BEST_TAB = 1002;
    public static final int BEST_PRODUCT_CATEGORY = 1003;
    public static final int BEST_PRODUCT_FILTER = 1004;
    public static final int BEST_PRODUCT_ITEM = 1005;
    public static final int BEST_BRAND_CATEGORY = 1006;
    public static final int BEST_BRAND_TITLE = 1007;
    public static final int BEST_BRAND_ITEM = 1008;
    public static final int BEST_PRODUCT_LIST_FOOTER = 1009;
    public static final int BEST_BRAND_DIVIDER = 1010;
}

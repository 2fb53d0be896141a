/*
 * Holder for one public brand filter list; it does not extend BaseItem.
 */
package com.renlavel.lottedutyfree.corner.product.detail;

import com.renlavel.lottedutyfree.common.data.sub_data.BrandFilterList;

public class BrandFilterItem {
    public BrandFilterList brandFilters;
}

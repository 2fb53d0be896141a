/*
 * Carries a BrandFilterList in a public field, and extends no other event type in this package.
 */
package com.renlavel.lottedutyfree.corner.common.event;

import com.renlavel.lottedutyfree.common.data.sub_data.BrandFilterList;

public class ReloadBrandFilterEvent {

    public BrandFilterList filterList;

    public ReloadBrandFilterEvent(BrandFilterList filterList) {
        this.filterList = filterList;
    }
}

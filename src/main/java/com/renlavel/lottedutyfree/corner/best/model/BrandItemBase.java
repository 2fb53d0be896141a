/*
 * Common parent for the brand-section rows; it only forwards the view type to CornerItem.
 */
package com.renlavel.lottedutyfree.corner.best.model;

import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

public class BrandItemBase extends CornerItem {

    public BrandItemBase(int viewType) {
        super(viewType);
    }
}

/*
 * Event carrying a chosen Category for the product section, built the same way as the brand
 * category event.
 */
package com.renlavel.lottedutyfree.corner.best.event;

import com.renlavel.lottedutyfree.common.data.filter.Category;

public class ProductCategoryEvent {

    public Category cat;

    public ProductCategoryEvent(Category cat) {
        this.cat = cat;
    }
}

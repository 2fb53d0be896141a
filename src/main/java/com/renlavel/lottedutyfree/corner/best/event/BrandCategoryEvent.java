/*
 * Event carrying the Category chosen in the brand section; BrandCategoryViewHolder posts it on the
 * default EventBus.
 */
package com.renlavel.lottedutyfree.corner.best.event;

import com.renlavel.lottedutyfree.common.data.filter.Category;

public class BrandCategoryEvent {

    public Category cat;

    public BrandCategoryEvent(Category cat) {
        this.cat = cat;
    }
}

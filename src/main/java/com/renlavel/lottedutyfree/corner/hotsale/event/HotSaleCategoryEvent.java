/*
 * Carries a selected Category in a public field, which a receiver of the event reads directly.
 */
package com.renlavel.lottedutyfree.corner.hotsale.event;

import com.renlavel.lottedutyfree.common.data.filter.Category;

public class HotSaleCategoryEvent {

    public Category category;

    public HotSaleCategoryEvent(Category category) {
        this.category = category;
    }
}

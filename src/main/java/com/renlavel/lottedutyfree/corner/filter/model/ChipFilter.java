/*
 * A chip that wraps one filter option and shows that option's name as its text.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

import com.renlavel.lottedutyfree.common.views.Chip;

public class ChipFilter extends Chip {
    public FilterOption filter;
    public ChipFilter(FilterOption filter) {
        this.filter = filter;
    }

    @Override
    public String getName() {
        return filter.name;
    }
}

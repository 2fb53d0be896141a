/*
 * Shows a FilterOption as a chip whose name is the option's label.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

import com.renlavel.lottedutyfree.common.views.Chip;

public class FilterChip extends Chip {

    public FilterOption option;

    public FilterChip(FilterOption option) {
        this.option = option;
    }

    @Override
    public String getName() {
        return option.label;
    }
}

/*
 * List row of view type 1 that wraps one FilterOption.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

public class OptionRow extends FilterRow {
    //option
    public FilterOption option;

    public OptionRow(FilterOption option) {
        super(1);
        this.option = option;
        // The label is copied once here, so later edits to option.label won't reach the row.
        this.label = option.label;
    }
}

/*
 * Represents one choosable filter value with a code, a display label, a value and a selected flag.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

import com.renlavel.lottedutyfree.common.util.AppUtils;

public class FilterOption {

    public boolean selected = false;
    public String code;
    public String label;
    public String value;

    public FilterOption(String code, String label, String value) {
        this.code = code;
        // The label is run through AppUtils.toSpannedHtml and kept as the string form of the
        // result.
        this.label = String.valueOf(AppUtils.toSpannedHtml(label));
        this.value = value;
    }

    public void select() {
        selected = true;
    }

    public void toggle() {
        selected = !selected;
    }

    public void deselect() {
        selected = false;
    }
}

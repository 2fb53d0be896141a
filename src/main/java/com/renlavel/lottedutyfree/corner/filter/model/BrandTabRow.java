/*
 * Marks a list row of view type 2, which starts out selected.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

public class BrandTabRow extends FilterRow {
    public boolean selected = true;

    public BrandTabRow() {
        super(2);
        this.selected = true;
    }
}

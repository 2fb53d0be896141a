/*
 * List row of view type 3 that carries no data of its own.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

public class NoticeRow extends FilterRow {

    public NoticeRow() {
        super(3);
    }
}

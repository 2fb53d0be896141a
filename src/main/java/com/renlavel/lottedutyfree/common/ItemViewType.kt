package com.renlavel.lottedutyfree.common

/**
 * Row kinds of the ranking 'more' lists, by ordinal: ITEM and GRID rows are products, two to a row
 * of the six-span grid; the other kinds span the whole row.
 */
enum class ItemViewType {
    HEADER,
    ITEM,
    GRID
}

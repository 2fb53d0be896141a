/*
 * Lets a search item report its kind as an integer type.
 */
package com.renlavel.lottedutyfree.search.before.data

interface BeforeSearchItem {
    fun returnItemType():Int
}

/*
 * Compares SortItem values through their sortKey results.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.person

import category.SortItem

// 정렬 키 기준 내림차순
class SortCateListComparator<T : SortItem> : Comparator<T> {
    /**
     * compareValues ranks null lowest, so null keys end up last here.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(o2.sortKey(), o1.sortKey())
}

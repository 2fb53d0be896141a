/*
 * Orders FilterItemTypeFive items by comCd, descending, because the arguments to compareValues are
 * swapped.
 */
package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.search.result.filter.data.FilterItemTypeFive

class CommonCodeComparator : Comparator<FilterItemTypeFive> {
    override fun compare(o1: FilterItemTypeFive, o2: FilterItemTypeFive): Int {
        return compareValues(o2.comCd, o1.comCd)
    }

}

/*
 * Wraps a filter row's untyped payload with its type and a visibility flag. getCategoryItem
 * returns null unless the payload is a FilterItemCategory.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.commonFilter

import com.renlavel.lottedutyfree.common.filter.FilterListDataType
import com.renlavel.lottedutyfree.common.filter.FilterItemCategory

data class CommonFilterItem (
    var type : FilterListDataType? = null,
    var item : Any? = null,
    var isShow : Boolean = true
){
    fun getCategoryItem() : FilterItemCategory? {
        return item as? FilterItemCategory
    }
}

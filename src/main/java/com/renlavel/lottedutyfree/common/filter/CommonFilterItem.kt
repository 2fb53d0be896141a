/*
 * Wraps one filter row whose payload is untyped.
 */
package com.renlavel.lottedutyfree.common.filter

data class CommonFilterItem constructor(
    var type: FilterListDataType? = null,
    var item: Any? = null,
    var isShow: Boolean = true
) {
    /**
     * Gives item as FilterItemCategory, or null when item is null or another type.
     */
    val categoryItem
        get() = when (item) {
            is FilterItemCategory? -> item as FilterItemCategory?
            else -> null
        }
}

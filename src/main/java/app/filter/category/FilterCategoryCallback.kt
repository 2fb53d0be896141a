/*
 * Contract for a category filter list: one call handles taps on a category and another merges an
 * updated category back in.
 */
package app.filter.category

import com.renlavel.lottedutyfree.common.filter.FilterItemCategory

interface FilterCategoryCallback {
    fun onCategoryClick(item: FilterItemCategory?)
    fun updateCategory(item: FilterItemCategory?)
}

/*
 * Wraps a Filter as a Chip whose shown name is the filter's name.
 */
package com.renlavel.lottedutyfree.corner.filter.model

import com.renlavel.lottedutyfree.common.views.Chip

class FilterChip(@JvmField var filter: Filter) : Chip() {
    override fun getName(): String {
        return filter.name
    }
}

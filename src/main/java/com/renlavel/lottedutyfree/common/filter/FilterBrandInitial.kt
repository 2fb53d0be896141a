/*
 * Describes one selectable brand initial.
 */
package com.renlavel.lottedutyfree.common.filter

data class FilterBrandInitial(
    var initial: String = "",
    var originalInitial: String = "",
    var isEng: Boolean = false,
) {
    /**
     * Declared in the body, so equals and copy ignore it.
     */
    var isSelected: Boolean = false
}

/*
 * Mutable per-row state: an untyped payload, its position, and category, selection and title
 * flags.
 */
package com.renlavel.lottedutyfree.main.benefit.data

data class BenefitFilterOption(
        var isCategory: Boolean = false,
        var isSelected: Boolean = false,
        var data: Any? = null,
        var position: Int = 0,
        var isTitle: Boolean = false
)

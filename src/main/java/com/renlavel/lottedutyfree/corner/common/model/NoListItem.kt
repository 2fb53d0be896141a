/*
 * Item with view type 180, span 6, and a topDivider flag that defaults to false.
 */
package com.renlavel.lottedutyfree.corner.common.model

class NoListItem(
    @JvmField var topDivider: Boolean = false
) : TwoSpanCountItem(180)

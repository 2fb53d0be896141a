package com.renlavel.lottedutyfree.util

import androidx.recyclerview.widget.RecyclerView

/**
 * Whether the list has been scrolled down more than threshold px from its top (the paging lists
 * look for their next page only then).
 */
fun RecyclerView.checkScrollThreshold(threshold: Int): Boolean = computeVerticalScrollOffset() > threshold

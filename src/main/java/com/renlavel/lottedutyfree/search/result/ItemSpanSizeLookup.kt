/*
 * Tells a GridLayoutManager how many spans each adapter position takes, chosen by the adapter's
 * view type.
 */
package com.renlavel.lottedutyfree.search.result

import androidx.recyclerview.widget.GridLayoutManager

import brandsearch.banner.SearchResultAdapter

class ItemSpanSizeLookup internal constructor(
    private val adapter: SearchResultAdapter,
) : GridLayoutManager.SpanSizeLookup() {

    // Two grid columns for view type 200, three for 201, full row otherwise.
    override fun getSpanSize(position: Int): Int {
        // Type 200 gets 3 spans and type 201 gets 2, so the existing comment does not match the
        // code. Any other type gets 6, the widest value returned here.
        when (adapter.getItemViewType(position)) {
            200 -> {
                return 3
            }

            201 -> {
                return 2
            }

            else -> {
                return 6
            }
        }
    }
}

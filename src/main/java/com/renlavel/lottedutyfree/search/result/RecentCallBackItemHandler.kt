/*
 * No-op consumer of RecentCallBackItem, for use where a subscriber function must be supplied.
 */
package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.category.history.data.RecentCallBackItem

object RecentCallBackItemHandler : (RecentCallBackItem) -> Unit {
    override operator fun invoke(it: RecentCallBackItem) {
        // The result is ignored.
    }
}

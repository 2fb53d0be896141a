/*
 * Wraps the fragment's observeBottomSheetRequest as a function value, handing each received
 * EventDataItem straight to it.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem

internal class BottomSheetRequestObserver(
    private val fragment: PanCommonFragment
) : (EventDataItem) -> Unit {
    override fun invoke(item: EventDataItem) {
        fragment.observeBottomSheetRequest(item)
    }
}

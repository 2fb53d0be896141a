/*
 * Wraps the fragment's observeEventBaseSaleModel as a function value, handing each received
 * EventBaseModel straight to it.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel

internal class EventBaseSaleObserver(
    private val fragment: PanCommonFragment
) : (EventBaseModel) -> Unit {
    override fun invoke(model: EventBaseModel) {
        fragment.observeEventBaseSaleModel(model)
    }
}

/*
 * Forwards each EventOffDownModel unchanged to PanCommonFragment.observeBottomSheetNoti, exposing
 * that handler as a function value.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.dto.cyvoza.EventOffDownModel

internal class OfferDownloadObserver(private val receiver: PanCommonFragment) : (EventOffDownModel) -> Unit {
    override fun invoke(arg: EventOffDownModel) {
        receiver.observeBottomSheetNoti(arg)
    }
}

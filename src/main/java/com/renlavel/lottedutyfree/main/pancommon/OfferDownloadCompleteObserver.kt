/*
 * Passes each CyvoZaDownCompleteModel to PanCommonFragment.observeOfferDownloadComplete, so that
 * handler can be supplied wherever a (CyvoZaDownCompleteModel) -> Unit is expected.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownCompleteModel

internal class OfferDownloadCompleteObserver(private val receiver: PanCommonFragment) : (CyvoZaDownCompleteModel) -> Unit {
    override fun invoke(arg: CyvoZaDownCompleteModel) {
        receiver.observeOfferDownloadComplete(arg)
    }
}

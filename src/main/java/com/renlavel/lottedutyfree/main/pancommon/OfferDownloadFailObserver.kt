/*
 * Forwards each Boolean it receives to PanCommonFragment.observeOfferDownloadFail without changing
 * it.
 */
package com.renlavel.lottedutyfree.main.pancommon

internal class OfferDownloadFailObserver(private val receiver: PanCommonFragment) : (Boolean) -> Unit {
    override fun invoke(arg: Boolean) {
        receiver.observeOfferDownloadFail(arg)
    }
}

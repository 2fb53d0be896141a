package com.renlavel.lottedutyfree.main.pancommon

/**
 * Passes the agreed flag unchanged to PanCommonFragment.observePushAgreeN.
 */
private class PushAgreeObserver(private val receiver: PanCommonFragment) {
    fun invoke(agreed: Boolean) {
        receiver.observePushAgreeN(agreed)
    }
}

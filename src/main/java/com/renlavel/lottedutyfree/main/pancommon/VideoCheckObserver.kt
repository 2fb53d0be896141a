package com.renlavel.lottedutyfree.main.pancommon

/**
 * Forwards each Boolean to the fragment's observeObserveVideoCheck without changing or filtering
 * it.
 */
internal class VideoCheckObserver(private val fragment: PanCommonFragment) : (Boolean) -> Unit {
    override fun invoke(isAvailable: Boolean) = fragment.observeObserveVideoCheck(isAvailable)
}

package com.renlavel.lottedutyfree.main

/**
 * Holds the activity for as long as this handler lives and forwards the flag unchanged.
 */
internal class SsoWebViewToggle(private val receiver: MainViewPagerActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        receiver.ssoWebViewAddOrRemove(flag)
    }
}

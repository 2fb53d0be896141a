package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity

/**
 * Holds the activity for as long as this handler lives and forwards the flag unchanged.
 */
internal class SsoWebViewToggle(private val receiver: MainViewPagerActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        receiver.ssoWebViewAddOrRemove(flag)
    }
}

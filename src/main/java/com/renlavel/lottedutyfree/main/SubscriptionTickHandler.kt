/*
 * Resets the LnbEventBus shop pager state on each tick, ignoring the tick value.
 */
package com.renlavel.lottedutyfree.main

import app.config.LnbEventBus

internal object SubscriptionTickHandler : (Long) -> Unit {
    override fun invoke(tick: Long) {
        LnbEventBus.resetShopPagerState()
    }
}

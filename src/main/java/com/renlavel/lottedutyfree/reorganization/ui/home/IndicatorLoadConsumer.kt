/*
 * Maps emitted ticks to LnbEventBus events. Tick 0 selects tab 0, and tick 1 posts
 * indicatorPosition as both the lnb index and the move index. Any other tick does nothing.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import app.config.LnbEventBus

internal class IndicatorLoadConsumer(
    private val indicatorPosition: Int
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        when (value.toInt()) {
            0 -> {
                LnbEventBus.getTabSelectEvents().onNext(0)
            }

            1 -> {
                LnbEventBus.getLnbIndexEvents().onNext(indicatorPosition)
                LnbEventBus.getMoveIndexState().onNext(indicatorPosition)
            }

        }
    }

}

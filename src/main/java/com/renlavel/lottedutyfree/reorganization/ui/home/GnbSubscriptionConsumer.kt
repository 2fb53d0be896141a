/*
 * Turns each emitted Long tick into LnbEventBus navigation events, with the branch picked by
 * gnbPosition and the tick value. Positions 1 and 2 act on ticks 0, 4 and 5 and then return; any
 * other position acts on ticks 0, 1 and 3. Other ticks post nothing.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.util.AppLogger
import app.data.DataManager
import app.config.LnbEventBus

internal class GnbSubscriptionConsumer(
    private val gnbPosition: Int?,
    private val baseIndex: Int?,
    private val pendingText: String?
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        AppLogger.log("gnbSubscription gnbPosition = ${gnbPosition.toString()}")

        if (gnbPosition != null && gnbPosition == 1 || gnbPosition != null && gnbPosition == 2) {
            when (value.toInt()) {
                0 -> {
                    LnbEventBus.getTabSelectEvents().onNext(1)
                }
                4, 5 -> {
                    LnbEventBus.getLnbClickEvents().onNext(baseIndex!!)
                    LnbEventBus.getPagerIndexState().onNext(baseIndex)
                }
            }
            return
        }

        when (value.toInt()) {
            0 -> {
                LnbEventBus.getTabSelectEvents().onNext(gnbPosition!!)
            }
            1 -> {
                val count = DataManager.homeInfo?.gnbNLnbList?.getOrNull(0)?.lnbList?.size ?: 0
                // Example: baseIndex 2 with 10 lnb entries gives 2 + 10 * 500 = 5002; a missing
                // list counts as 0.
                val index = baseIndex!! + count * 500
                LnbEventBus.getMoveIndexState().onNext(index)
            }
            3 -> {
                pendingText?.let { LnbEventBus.url.onNext(it) }
            }
        }
    }

}

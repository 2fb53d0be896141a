/*
 * Turns a numeric event type into events on LnbEventBus, using the GNB position, menu position and
 * URL fixed at construction; GNB positions 1 and 2 use one table, and any other position, null
 * included, uses another.
 */
package com.renlavel.lottedutyfree.main

import app.config.LnbEventBus
import app.data.DataManager
import com.renlavel.lottedutyfree.common.util.Logger

internal class GnbSubscriptionHandler(private val gnbPosition: Int?, private val menuPosition: Int?, private val url: String?) : (Long) -> Unit {
    override fun invoke(type: Long) {
        Logger.d("gnbSubscription gnbPosition = ${gnbPosition}")
        when {
            // Type 0 always selects tab 1, types 4 and 5 publish menuPosition as both a click and
            // a pager index, and other types do nothing.
            gnbPosition == 1 || gnbPosition == 2 -> {
                when (type.toInt()) {
                    0 -> LnbEventBus.getTabSelectEvents().onNext(1)
                    4, 5 -> {
                        LnbEventBus.getLnbClickEvents().onNext(menuPosition)
                        LnbEventBus.getPagerIndexState().onNext(menuPosition)
                    }
                }
            }
            else -> {
                when (type.toInt()) {
                    0 -> LnbEventBus.getTabSelectEvents().onNext(gnbPosition)
                    1 -> {
                        // the menu index is shifted by the first GNB's LNB count
                        val lnbCount = DataManager.getHomeInfo()?.gnbNLnbList?.firstOrNull()?.lnbList?.size ?: 0
                        // For example, menuPosition 2 with 3 LNBs in the first GNB sends 1502; a
                        // null menuPosition throws here.
                        LnbEventBus.getMoveIndexState().onNext(menuPosition!! + lnbCount * 500)
                    }
                    3 -> {
                        if (url != null) {
                            LnbEventBus.getUrlEvents().onNext(url)
                        }
                    }
                }
            }
        }
    }
}

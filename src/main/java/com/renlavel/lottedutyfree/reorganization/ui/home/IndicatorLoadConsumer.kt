package com.renlavel.lottedutyfree.reorganization.ui.home

import eventbus.RxEventBus

internal class IndicatorLoadConsumer(
    private val indicatorPosition: Int
) : (Long) -> Unit {
    /**
     * Tick 0 resets the GNB position to 0. Tick 1 publishes the indicator position as both
     * selected and current index. Other ticks do nothing.
     */
    override fun invoke(value: Long) {
        when (value.toInt()) {
            0 -> {
                RxEventBus.gnbPositionSubject().onNext(0)
            }

            1 -> {
                RxEventBus.selectedIndexSubject().onNext(indicatorPosition)
                RxEventBus.indexSubject().onNext(indicatorPosition)
            }

        }
    }

}

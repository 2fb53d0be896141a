/*
 * Forwards each nullable Int unchanged to RxEventBus.countSubject().
 */
package com.renlavel.lottedutyfree.reorganization.common.view

import eventbus.RxEventBus

internal object CountryLoadHandler : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        RxEventBus.countSubject()
            .onNext(p1)
    }
}

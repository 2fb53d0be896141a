package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.sharedstate.EventSubjects
import io.reactivex.functions.Consumer

object PlaybackResetAction : Consumer<Long> {
    /**
     * The tick value is ignored; every emission resets all shared event subjects.
     */
    override fun accept(t: Long) {
        EventSubjects.instance.resetAll()
    }
}

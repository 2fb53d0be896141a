/*
 * Forwards each AttendantDTO unchanged to PanCommonFragment.observeAttendantBenfit and keeps no
 * state beyond that fragment.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.AttendantDTO

private class AttendantBenefitObserver(private val receiver: PanCommonFragment) {
    fun dispatchAttendantBenefit(attendant: AttendantDTO) {
        receiver.observeAttendantBenfit(attendant)
    }
}

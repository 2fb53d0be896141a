/*
 * Wraps the fragment's observeBenefitOnOffData as a function value, passing each received
 * EvtDspSctCd straight through unchanged.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCd

internal class BenefitOnOffObserver(
    private val fragment: PanCommonFragment
) : (EvtDspSctCd) -> Unit {
    override fun invoke(code: EvtDspSctCd) {
        fragment.observeBenefitOnOffData(code)
    }
}

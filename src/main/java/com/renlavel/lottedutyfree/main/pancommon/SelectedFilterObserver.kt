/*
 * Wraps the fragment's observeSelectedFilter as a function value, passing each received
 * EvtDspSctCd straight through.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCd

internal class SelectedFilterObserver(
    private val fragment: PanCommonFragment
) : (EvtDspSctCd) -> Unit {
    override fun invoke(code: EvtDspSctCd) {
        fragment.observeSelectedFilter(code)
    }
}

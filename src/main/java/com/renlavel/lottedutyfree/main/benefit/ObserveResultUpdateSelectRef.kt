/*
 * Turns the fragment's observeResultUpdateSelect into a (ProcRslt) -> Unit value; each invoke
 * passes its ProcRslt straight through accept.
 */
package com.renlavel.lottedutyfree.main.benefit

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt

internal class ObserveResultUpdateSelectRef(private val fragment: BenefitCustomizeFragment) : (ProcRslt) -> Unit {
    fun accept(p0: ProcRslt) {
        fragment.observeResultUpdateSelect(p0)
    }

    override fun invoke(p0: ProcRslt) {
        accept(p0)
    }
}

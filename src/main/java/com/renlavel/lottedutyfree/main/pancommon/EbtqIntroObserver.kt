/*
 * Forwards each received EbtqItem unchanged to the fragment's observeEbtqIntro method, keeping no
 * state of its own.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.ebtq.data.EbtqItem

internal class EbtqIntroObserver(
    private val fragment: PanCommonFragment
) : (EbtqItem) -> Unit {
    override fun invoke(item: EbtqItem) {
        fragment.observeEbtqIntro(item)
    }
}

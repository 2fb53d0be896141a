/*
 * Forwards each received ViewLoading state unchanged to the fragment's observeInLoading method,
 * keeping no state itself.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading

internal class InLoadingObserver(
    private val fragment: PanCommonFragment
) : (ViewLoading) -> Unit {
    override fun invoke(state: ViewLoading) {
        fragment.observeInLoading(state)
    }
}

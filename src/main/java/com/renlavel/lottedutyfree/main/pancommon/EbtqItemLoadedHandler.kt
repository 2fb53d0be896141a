/*
 * Success callback for the Ebtq item request. It hides the loading indicator and emits false on
 * the scroll bus if resetScroll is set. It then runs getIntroConrItemCheck on the item before
 * publishing it to ebtqItem.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.main.ebtq.data.EbtqItem
import app.config.LnbEventBus

internal class EbtqItemLoadedHandler(
    private val viewModel: PanViewModel2,
    private val resetScroll: Boolean,
) : (EbtqItem) -> Unit {
    override fun invoke(item: EbtqItem) {
        viewModel.loadingState.setValue(ViewLoading(false))
        if (resetScroll) {
            LnbEventBus.getScrollEvents().onNext(false)
        }
        item.getIntroConrItemCheck()
        viewModel.ebtqItem.setValue(item)
    }
}

/*
 * On success, turns loading off, lets the view model apply the model, and only then publishes it
 * on eventOffDownState, so applyEventOffDown has run before those observers are notified.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.EventOffDownModel

class EventOffDownSuccessHandler(
    private val viewModel: PanViewModel2
) : Function1<EventOffDownModel, Unit> {
    override fun invoke(model: EventOffDownModel) {
        viewModel.loadingState.value = ViewLoading(false)
        viewModel.applyEventOffDown(model)
        viewModel.eventOffDownState.value = model
    }
}

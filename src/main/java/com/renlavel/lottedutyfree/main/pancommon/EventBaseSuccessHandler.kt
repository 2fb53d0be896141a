package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel

class EventBaseSuccessHandler(
    private val viewModel: PanViewModel2
) : Function1<EventBaseModel, Unit> {
    override fun invoke(model: EventBaseModel) {
        // bradaRoPrdItemDelete runs on the model before it is published.
        model.bradaRoPrdItemDelete()
        viewModel.eventBaseState.value = model
    }
}

/*
 * Stores an incoming EventTab on SearchResultViewModel, publishes it with the detail flag to
 * resultListSubject, and then ends loading.
 */
package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.search.before.data.EventTab

class EventTabHandler(
    private val changeEventTab: Boolean,
    private val viewModel: SearchResultViewModel,
    private val detail: Boolean
) : (EventTab) -> Unit {
    override operator fun invoke(it: EventTab) {
        if (changeEventTab) viewModel.eventTab = it
        if (detail) {
            viewModel.eventTabDetail = it
        } else {
            // A non-detail tab takes its on and off titles from the last detail tab, or empty
            // strings if none has arrived yet.
            it.eventOnTitle = viewModel.eventTabDetail?.eventOnTitle ?: ""
            it.eventOffTitle = viewModel.eventTabDetail?.eventOffTitle ?: ""
        }
        viewModel.resultListSubject.onNext(Pair(detail, it))
        viewModel.loadingSubject.onNext(false)
    }
}

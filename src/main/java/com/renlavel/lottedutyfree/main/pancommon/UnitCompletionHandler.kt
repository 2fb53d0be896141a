/*
 * On each call it ignores the Unit value and stops the trace held by the given view model.
 */
package com.renlavel.lottedutyfree.main.pancommon

import app.bundle.stopTrace

internal class UnitCompletionHandler(
    private val viewModel: PanViewModel2
) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        stopTrace(viewModel.trace)
    }
}

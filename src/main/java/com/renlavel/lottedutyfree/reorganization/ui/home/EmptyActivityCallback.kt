package com.renlavel.lottedutyfree.reorganization.ui.home

import callback.ActivityCallback

/**
 * No-op implementation of the ActivityCallback interface.
 */
class EmptyActivityCallback internal constructor() : ActivityCallback {
    /**
     * Show and hide events are ignored, and no state is kept.
     */
    override fun onShown() {
    }

    override fun onHidden() {
    }

}

/*
 * Supplies a vertical-by-default LinearLayoutManager whose only change is declining predictive
 * item animations.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWrapper constructor(context: Context) : LinearLayoutManager(context) {
    // Predictive item animations are turned off
    override fun supportsPredictiveItemAnimations(): Boolean {
        // With false, RecyclerView runs only simple appear and disappear item animations.
        return false
    }

}

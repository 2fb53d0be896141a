/*
 * Moves a view, once after its first layout pass, to the point carried by a popup event, shifting
 * y from window coordinates to content-frame coordinates.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import android.view.View
import android.view.ViewTreeObserver

import pcs.PcsPopupEvent

internal class AnchorLayoutListener(
    private val view: View,
    private val activity: ProductDetailOffActivity,
    private val event: PcsPopupEvent
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val rootLoc = IntArray(2)
        activity.binding.contentFrame.getLocationInWindow(rootLoc)
        val rootTop = rootLoc[1]

        view.x = event.point.x.toFloat()
        // E.g. event y 500 with the frame top at 80 in the window gives view y 420.
        view.y = (event.point.y - rootTop).toFloat()
    }
}

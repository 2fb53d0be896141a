/*
 * After layout, shows the view and places its right edge at the event point's x, with its top at
 * the point's y.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import android.view.View
import android.view.ViewTreeObserver

import review2.ReviewOptionPopUpEvent

internal class TooltipPositionListener(
    private val view: View,
    private val event: ReviewOptionPopUpEvent
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.visibility = View.VISIBLE
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // The width is known only after layout, which is why it is subtracted here.
        view.x = event.point.x.toFloat() - view.width
        view.y = event.point.y.toFloat()
    }
}

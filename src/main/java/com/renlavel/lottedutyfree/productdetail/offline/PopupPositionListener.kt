/*
 * Once the popup is laid out, centers it horizontally on the anchor within the screen margins,
 * sets its y from the anchor y and two offsets, and clamps its arrow under the anchor.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import android.view.View
import android.view.ViewTreeObserver

import androidx.core.math.MathUtils

import app.res.ResourceIds

import anchor.ArrowAnchor

internal class PopupPositionListener(
    private val popup: View,
    private val screenWidth: Int,
    private val margin: Int,
    private val anchor: ArrowAnchor,
    private val anchorOffset: Int,
    private val extraOffset: Int,
    private val padding: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        popup.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val popW = popup.width
        val minX = margin.toFloat()
        val maxX = (screenWidth - popW - margin - margin).toFloat()
        val popX = MathUtils.clamp(anchor.point.x - popW / 2f, minX, maxX + minX)
        popup.x = popX

        // Example: anchor y 600, anchorOffset 40 and extraOffset 10 give popup y 570.
        popup.y = (anchor.point.y - anchorOffset + extraOffset).toFloat()

        // Arrow centering
        val arrow = popup.findViewById<View>(ResourceIds.arrow)
        // This is the distance from the popup's left edge to the anchor, less half the arrow
        // width, so the arrow's center lands on the anchor x.
        val arrowDeltaX = anchor.point.x - popX - arrow.width / 2f
        val arrowMinX = padding.toFloat()
        val arrowMaxX = (popup.width - padding - padding - arrow.width).toFloat()
        arrow.x = MathUtils.clamp(arrowDeltaX, arrowMinX, arrowMaxX)
    }
}

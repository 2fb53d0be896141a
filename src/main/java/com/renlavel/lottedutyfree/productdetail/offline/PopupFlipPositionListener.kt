/*
 * Places a popup above an anchor point once its size is known. It centers the popup horizontally
 * on the anchor within the screen margins, then slides the arrow so it stays under the anchor.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import android.view.View
import android.view.ViewTreeObserver

import androidx.core.math.MathUtils

import app.res.ResourceIds

import anchor.AnchorHolder

class PopupFlipPositionListener(
    private val popup: View,
    private val screenWidth: Int,
    private val margin: Int,
    private val anchor: AnchorHolder,
    private val anchorOffset: Int,
    private val padding: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        popup.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val popW = popup.width
        var minX = margin.toFloat()
        var maxX = (screenWidth - popW - margin - margin).toFloat()

        // Too narrow for both margins: use the full screen width
        if (maxX < 0f) {
            minX = 0f
            maxX = (screenWidth - popW).toFloat()
        }

        // The clamp range is minX to maxX + minX. E.g. screen 1080, popup 400 and margin 20 give
        // 20..660, so the right edge ends at 1060 at most.
        val popX = MathUtils.clamp(anchor.point.x - popW / 2f, minX, maxX + minX)
        popup.x = popX

        // Place the popup above the anchor
        popup.y = (anchor.point.y - anchorOffset - popup.height).toFloat()

        // Arrow centering
        val arrow = popup.findViewById<View>(ResourceIds.arrow)
        // The arrow x is relative to the popup and is kept between the padding and the popup width
        // minus two paddings minus the arrow width.
        val arrowDeltaX = anchor.point.x - popX - arrow.width / 2f
        val arrowMinX = padding.toFloat()
        val arrowMaxX = (popup.width - padding - padding - arrow.width).toFloat()
        arrow.x = MathUtils.clamp(arrowDeltaX, arrowMinX, arrowMaxX)
    }
}

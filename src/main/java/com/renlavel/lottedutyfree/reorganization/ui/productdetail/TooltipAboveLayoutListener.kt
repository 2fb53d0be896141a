/*
 * After the first layout, centers a tooltip on the anchor's x within padding of baseWidth, sets y
 * to the point minus verticalCompensation plus verticalMargin, and clamps its arrow so it points
 * at the anchor while staying inside arrowMargin.
 */
package com.renlavel.lottedutyfree.reorganization.ui.productdetail

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.math.MathUtils
import com.renlavel.lottedutyfree.ViewIds
import za.PointAnchorAbove

class TooltipAboveLayoutListener(
    private val view: View,
    private val baseWidth: Int,
    private val padding: Int,
    private val point: PointAnchorAbove,
    private val verticalCompensation: Int,
    private val verticalMargin: Int,
    private val arrowMargin: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val targetWidth = view.width
        val xRange = baseWidth - targetWidth
        // Example: baseWidth 1000, width 300, padding 20 and point x 950 give 800 unclamped, which
        // is capped at (700 - 40) + 20 = 680.
        val x = MathUtils.clamp(0f + (point.point.x - targetWidth / 2f), 0f + padding, (xRange.toFloat() - 0 - (padding * 2)) + padding)
        view.x = x
        view.y = (point.point.y - verticalCompensation + verticalMargin).toFloat() //확인필요

        val arrow = view.findViewById<View>(ViewIds.tooltipArrow)
        arrow.x = MathUtils.clamp((point.point.x - x) - (arrow.width / 2f), arrowMargin.toFloat(), (view.width.toFloat() - arrowMargin - arrowMargin) - arrow.width)
    }
}

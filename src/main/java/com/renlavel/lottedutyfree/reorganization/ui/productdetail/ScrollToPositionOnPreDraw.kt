/*
 * On the next pre-draw, unregisters itself and scrolls the activity's layout manager to the
 * position with the offset.
 */
package com.renlavel.lottedutyfree.reorganization.ui.productdetail

import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity
import android.view.ViewTreeObserver
import za.ViewAnchor

/**
 * 다음 그리기 직전에 스크롤 위치를 조정한다.
 */
class ScrollToPositionOnPreDraw(
    private val view: ViewAnchor,
    private val context: ProductDetailOffActivity,
    private val position: Int,
    private val offset: Int
) : ViewTreeObserver.OnPreDrawListener {
    override
    fun onPreDraw(): Boolean {
        view.view.viewTreeObserver.removeOnPreDrawListener(this)
        context.layoutManager!!.scrollToPositionWithOffset(position, offset)

        // Returning false cancels this frame's draw, so the next drawn frame shows the scrolled
        // position.
        return false
    }
}

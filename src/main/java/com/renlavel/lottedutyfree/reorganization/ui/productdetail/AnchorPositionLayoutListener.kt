/*
 * Once layout finishes, places a view at the PointAnchor's point, shifting y up by the window y of
 * the activity's placeholder parent.
 */
package com.renlavel.lottedutyfree.reorganization.ui.productdetail

import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity
import android.view.View
import android.view.ViewTreeObserver
import za.PointAnchor

class AnchorPositionLayoutListener(
    private val view: View,
    private val context: ProductDetailOffActivity,
    private val point: PointAnchor
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val tmp = IntArray(2)
        context.binding.placeholderParent.getLocationInWindow(tmp)
        val parentViewOfPlaceHolderY = tmp[1]
        view.x = point.point.x.toFloat()
        // Example: a point y of 500 with the parent at window y 120 gives view.y 380, while x is
        // used unchanged.
        view.y = (point.point.y - parentViewOfPlaceHolderY).toFloat() //확인필요

    }
}

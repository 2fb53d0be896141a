/*
 * On layout, shows the view and aligns its right edge with the anchor point's x and its top with
 * the point's y.
 */
package com.renlavel.lottedutyfree.reorganization.ui.productdetail

import android.view.View
import android.view.ViewTreeObserver
import za.PointAnchorRight

class ViewPositionLayoutListener(
            private val view: View,
            private val point: PointAnchorRight
        ) : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.visibility = View.VISIBLE
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Uses the laid-out width, so a point x of 600 with width 200 gives 400.
                view.x =  point.point.x.toFloat() - view.width
                view.y =  point.point.y.toFloat()

            }
        }

package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.reorganization.ui.search.result.SearchResultNewUpgradeActivity
import android.graphics.Point
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.math.MathUtils
import androidx.core.view.isVisible

import app.bundle.dpToPxTruncated
import app.res.DimenResources
import app.res.ResourceIds

import com.renlavel.lottedutyfree.common.app.LotteApplication
import com.renlavel.lottedutyfree.common.views.CommonActionBarScrollBehavior
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab

import kotlin.jvm.internal.Ref

// Places the popup under its anchor point once laid out and keeps its arrow pointing at the anchor.
class PopupPositionLayoutListener internal constructor(
    private val popupView: View,
    private val windowWidth: Int,
    private val margin: Ref.IntRef,
    private val anchorPoint: Point,
    private val anchorLeft: Int,
    private val activity: SearchResultNewUpgradeActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Detach first so this runs only once, since setting x and y below can trigger another
        // layout pass.
        popupView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val width = popupView.width
        // Example: window 1080, popup 600 and margin 30 give 420, so x is clamped to 30..450,
        // leaving a margin on both sides.
        val f1: Float = (windowWidth - width - margin.element - margin.element).toFloat()
        var maxX: Float = f1
        var arg1 = anchorPoint.x.toFloat() - (width.toFloat() / 2.0f)
        val w20: Int = dpToPxTruncated(20)
        // An anchor within 20dp of the left edge lets the popup reach one further margin to the
        // right.
        if (anchorLeft <= w20) {
            maxX += margin.element.toFloat()
        }
        arg1 = MathUtils.clamp(arg1, margin.element.toFloat(), maxX + margin.element)
        val currentTab = activity.currentTabOrdinal()
        val vOffset0: Float
        if (currentTab != SearchResultTab.OFFLINE_TAB.ordinal) {
            vOffset0 = 0.0f
        } else {
            vOffset0 = dpToPxTruncated(17).toFloat()
        }
        popupView.x = vOffset0 + arg1
        val dim6 = activity.resources.getDimension(DimenResources.popupOffset)
        val dim5 = activity.resources.getDimension(DimenResources.actionBarContentHeight)
        val scaleFactor = LotteApplication.scaleFactor
        val vOffset1: Float = scaleFactor - dim6 / 2
        popupView.y = if (activity.binding.actionBarContent.root.isVisible) {
            dim5 + vOffset1
        } else {
            vOffset1
        }

        val popupArrowImageView = popupView.findViewById<View>(ResourceIds.popupArrow)
        var ffloat9: Float = anchorPoint.x.toFloat()
        // The arrow x is relative to the popup and is clamped to stay inside it before the fixed
        // shift.
        ffloat9 = ffloat9 - arg1 - popupArrowImageView.width / 2.0f
        val w5: Float = dpToPxTruncated(5).toFloat()
        val maxW: Float = (popupView.width - popupArrowImageView.width).toFloat()
        popupArrowImageView.x =
            ((MathUtils.clamp(ffloat9, dpToPxTruncated(1).toFloat(), maxW)) - 11.0f) + w5
        val scrollBehavior: CommonActionBarScrollBehavior? = activity.scrollBehavior
        // This runs last so the scroll behavior gets the final y.
        scrollBehavior?.setPopupWindow(popupView, popupView.y)
    }
}

/*
 * A ScrollView whose fading edge shows only at the bottom, and only while scrolled to the top, and
 * which can claim vertical drags from its parent. observeScrollGradient registers a scroll
 * listener, which the attach hook re-adds and the detach hook removes. setTouchListener compares
 * textViewTouchY and standardLineCount to decide when the parent must stop intercepting touches.
 */
package com.renlavel.lottedutyfree.reorganization.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.widget.ScrollView
import viewutil.dpToPx
import kotlin.math.abs

class FadingEdgeOnlyBottomScrollView constructor(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs){
    /**
     * Y of the last ACTION_DOWN, in view pixels.
     */
    var textViewTouchY = 0
    var standardLineCount = 0
    private var scrollGradientListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Always 0, so the top edge never fades.
     */
    override fun getTopFadingEdgeStrength() = 0f

    fun observeScrollGradient(){
        val listener = ViewTreeObserver.OnScrollChangedListener {
            // For example, scrollY 1 hides the fade, and scrolling back to 0 restores it at 30 dp.
            if (scrollY > 0)
                setFadingEdgeLength(0)
            else
                setFadingEdgeLength(dpToPx(30))
        }
        scrollGradientListener = listener
        viewTreeObserver.addOnScrollChangedListener(listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scrollGradientListener?.let {
            // Removing the listener first keeps it from being registered twice.
            viewTreeObserver.removeOnScrollChangedListener(it)
            viewTreeObserver.addOnScrollChangedListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        scrollGradientListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
        super.onDetachedFromWindow()
    }

    fun setTouchListener(lineCount: Int){
        this.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    textViewTouchY = event.y.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    // For example, down at y 100 and a move to 106 gives 6 > 5, so the parent
                    // stops intercepting when lineCount exceeds standardLineCount.
                    if (lineCount > standardLineCount && abs(textViewTouchY - event.y) > 5f) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event to ScrollView's own scrolling.
            return@setOnTouchListener false
        }
    }
}

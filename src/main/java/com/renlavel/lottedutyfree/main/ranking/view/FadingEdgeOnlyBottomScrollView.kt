/*
 * A ScrollView that never draws a top fading edge. Once attachScrollGradient has run, it shows a
 * 30 dp bottom fade only while scrolled to the very top and drops it as soon as scrollY is
 * positive. The listener is kept in a field so the attach and detach overrides can register it
 * with the view tree observer again or remove it. A touch listener can take a drag away from the
 * parent when the text is longer than standardLineCount lines.
 */
package com.renlavel.lottedutyfree.main.ranking.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import app.bundle.dpToPxTruncated
import kotlin.math.abs

/**
 * 아래쪽에만 fading edge 생기는 scroll view
 */
class FadingEdgeOnlyBottomScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    /**
     * Line threshold for setTouchListener: only a lineCount above it lets a move claim the
     * gesture. With the default of 0, any positive count qualifies.
     */
    var standardLineCount = 0
    /**
     * Y of the last ACTION_DOWN in this view's pixels, compared against each later move.
     */
    var textViewTouchY = 0
    private var scrollGradientListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * scroll view 맨 위쪽에 그라디언트 생기는 걸 방지
     */
    override fun getTopFadingEdgeStrength(): Float {
        return 0.0f
    }

    /**
     * 스크롤 되면 아래 그라디언트 없애기
     */
    fun attachScrollGradient() {
        // The listener of an earlier call is taken off first, so only one stays on the window.
        scrollGradientListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
        val listener = ViewTreeObserver.OnScrollChangedListener {
            if (scrollY > 0) {
                setFadingEdgeLength(0)
            } else {
                val scrollAmount: Int = dpToPxTruncated(30)
                setFadingEdgeLength(scrollAmount)
            }
        }
        scrollGradientListener = listener
        viewTreeObserver.addOnScrollChangedListener(listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps the same listener from being registered twice if it is
        // still on the observer.
        scrollGradientListener?.let {
            viewTreeObserver.removeOnScrollChangedListener(it)
            viewTreeObserver.addOnScrollChangedListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        scrollGradientListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
        super.onDetachedFromWindow()
    }

    /**
     * 터치 이벤트 처리
     */
    fun setTouchListener(lineCount: Int) = setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> textViewTouchY = event.y.toInt()
            // On release, interception is handed back to the parent.
            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_MOVE -> {
                if (lineCount > standardLineCount) {
                    // Example: down at y=100 and move to 106 gives a difference of 6, which is
                    // more than 5, so the parent stops intercepting. A move to 104 changes
                    // nothing.
                    if (abs(textViewTouchY - event.y) > 5) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }

        // Returning false lets the ScrollView still handle the event itself, so it keeps
        // scrolling.
        false
    }
}

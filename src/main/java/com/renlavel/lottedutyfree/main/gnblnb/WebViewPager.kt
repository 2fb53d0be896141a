/*
 * A ViewPager whose swiping can be switched off with setPagingEnabled. While disabled,
 * interception, touch handling and the child-scroll check all return false without calling the
 * superclass; touches passed in through forwardTouchEvent go through the same gate.
 */
package com.renlavel.lottedutyfree.main.gnblnb

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class WebViewPager : ViewPager {
    private var pagingEnabled: Boolean = true

    /**
     * Declared nullable but always returns the non-null flag.
     */
    val pagingStatus: Boolean?
        get() = pagingEnabled

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun removeView(view: View) {
        super.removeView(view)
    }

    fun forwardTouchEvent(motionEvent: MotionEvent?) {
        if (null != motionEvent) {
            onTouchEvent(motionEvent)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        try {
            return pagingEnabled && super.onInterceptTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        return pagingEnabled && super.onTouchEvent(event)
    }

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return pagingEnabled && super.canScroll(v, checkV, dx, x, y)
    }

    /**
     * Read on each touch event, so a change applies from the next event onward.
     */
    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }
}

/*
 * A ViewPager whose swiping can be switched off at runtime. While paging is disabled, it neither
 * intercepts nor handles touches and reports that no child can scroll, so touches go to the child
 * views.
 */
package com.renlavel.lottedutyfree.reorganization.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class WebViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var isPagingEnabled: Boolean = true
    fun setPagingEnabled(b: Boolean) {
        isPagingEnabled = b
    }

    fun getPagingStatus(): Boolean? {
        return isPagingEnabled
    }

    /**
     * When disabled, it reports that no child view can scroll, which matches the touch handlers
     * below that ignore drags.
     */
    override fun canScroll(v: View?, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return if (isPagingEnabled) {
            super.canScroll(v, checkV, dx, x, y)
        } else {
            false
        }
    }

    /**
     * An IllegalArgumentException from the parent's handling is logged and treated as not
     * intercepting, which leaves the event to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            isPagingEnabled && super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return isPagingEnabled && super.onTouchEvent(ev)
    }

    override fun removeView(view: View?) {
        super.removeView(view)
    }
}

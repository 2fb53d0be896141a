/*
 * Wraps ViewPager touch handling so that any exception from the base class is swallowed. The event
 * is then reported as not intercepted and not consumed.
 */
package com.renlavel.lottedutyfree.reorganization.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

open class CustomViewPager(context: Context, attributeSet: AttributeSet) :
    ViewPager(context, attributeSet) {
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            // False here means the pager does not take the gesture from its children.
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (e: Exception) {
            false
        }
    }
}

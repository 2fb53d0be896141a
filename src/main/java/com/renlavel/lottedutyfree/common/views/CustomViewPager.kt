/*
 * A ViewPager whose touch handlers catch any Exception thrown by the superclass and report the
 * event as not handled, so the exception does not propagate.
 */
package com.renlavel.lottedutyfree.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 터치 처리 중 발생하는 예외로 인한 Crash 를 방지함.
 */
open class CustomViewPager : ViewPager {
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            // Returning false means the pager does not intercept the event, so its children keep
            // receiving the gesture.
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

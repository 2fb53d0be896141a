/*
 * A plain view that stops its parent from intercepting touches that start on it, so the parent
 * does not take over a horizontal drag, while still reporting taps as clicks. It stores the down
 * point and measures every later move or up against it. Mostly horizontal motion beyond 2.5 pixels
 * keeps the parent blocked, while any other motion hands the gesture back. A release within 2.5
 * pixels on both axes counts as a click.
 */
package com.renlavel.lottedutyfree.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.renlavel.lottedutyfree.util.AppLogger

import kotlin.math.abs

class TouchInterceptView: View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
    }

    private var initialX = 0f
    private var initialY = 0f
    private var touchBoundForClickCheck = 2.5

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                AppLogger.debug("SwipeBlockingView", "ACTION_DOWN")
                initialX = event.x
                initialY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
                // Returning true on down is what makes the later move and up events reach this
                // view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val diffX = abs(event.x - initialX)
                val diffY = abs(event.y - initialY)
                AppLogger.debug("SwipeBlockingView", "ACTION_MOVE diffX : $diffX, diffY : $diffY")

                // For example, a move of 10 px right and 3 px down keeps the parent blocked, while
                // 2 px right and 5 px down releases it.
                if (diffX > diffY && diffX > touchBoundForClickCheck) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                } else {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    return false
                }
            }
            MotionEvent.ACTION_UP -> {
                AppLogger.debug("SwipeBlockingView", "++++ ACTION_UP initialX : " + initialX + ", initialY : " + initialY + " event.x : " + event.x + ", event.y : " + event.y)
                parent?.requestDisallowInterceptTouchEvent(false)

                val diffX = abs(event.x - initialX)
                val diffY = abs(event.y - initialY)

                if (diffX < touchBoundForClickCheck && diffY < touchBoundForClickCheck) {
                    performClick()
                }
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                AppLogger.debug("SwipeBlockingView", "ACTION_CANCEL")
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}

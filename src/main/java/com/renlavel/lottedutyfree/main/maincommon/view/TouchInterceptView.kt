package com.renlavel.lottedutyfree.main.maincommon.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent

import com.renlavel.lottedutyfree.common.util.Logger

import kotlin.math.absoluteValue

/**
 * Claims every gesture that starts here, keeps horizontal drags and hands mostly vertical ones
 * back to the parent.
 */
class TouchInterceptView constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var initialX = 0F
    private var initialY = 0F
    /**
     * Compared with raw event coordinates in pixels, so a finger drift of 2 px still counts as a
     * tap.
     */
    private val touchSlop = 2.5
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Logger.debug("SwipeBlockingView", "ACTION_DOWN")
                initialX = event.x
                initialY = event.y
                // We need to call requestDisallowInterceptTouchEvent like this
                // to make sure our parents don't get touch events any more,
                // and that we don't get stopped midway if one of them suddenly
                // does intercept the touch event.
                this.parent?.requestDisallowInterceptTouchEvent(true)
                // Returning true on DOWN is what makes the later MOVE and UP events arrive here.
                return true // We're intercepting touches
            }

            MotionEvent.ACTION_MOVE -> {
                val diffX =
                    (event.x - initialX).absoluteValue // Make sure they're both positive values
                val diffY =
                    (event.y - initialY).absoluteValue // so we can discern total finger direction
                Logger.debug("SwipeBlockingView", "ACTION_MOVE diffX : ${diffX}, diffY : ${diffY}")
                // Example: diffX 10, diffY 4 keeps the gesture; diffX 3, diffY 5 releases it to
                // the parent.
                if (diffX > diffY && diffX > touchSlop) {
                    // The event is moving horizontally beyond the slop
                    // We're in charge of touch events now!
                    this.parent?.requestDisallowInterceptTouchEvent(true)
                    return true // We're intercepting touches
                } else {
                    // The event is mostly vertical or still within the slop
                    // Hand over control to the parent as we
                    // can't do anything with this.
                    this.parent?.requestDisallowInterceptTouchEvent(false)
                }

                return false // We didn't intercept touches
            }

            MotionEvent.ACTION_UP -> {
                // Well that's over.. let's hand over control
                // to the parent for cleanup or whatever.
                Logger.debug(
                    "SwipeBlockingView",
                    "++++ ACTION_UP initialX : $initialX, initialY : $initialY event.x : ${event.x}, event.y : ${event.y}"
                )
                this.parent?.requestDisallowInterceptTouchEvent(false)
                val sdx = (event.x - initialX).absoluteValue
                val sdy = (event.y - initialY).absoluteValue
                // A click needs both offsets under the slop: 1.5 and 2 clicks, 3 does not.
                if (sdx < touchSlop && sdy < touchSlop) {
                    performClick()
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                Logger.debug("SwipeBlockingView", "ACTION_CANCEL")
                return true
            }
        }
        // Other actions fall through to the default View handling.
        return super.onTouchEvent(event)
    }
}

/*
 * A WebView that acts as a nested-scrolling child and, in its own touch handling, coordinates
 * vertical drags with an attached AppBarLayout and a parent PanCommonFragment. On touch down it
 * forwards the event to the fragment, starts a vertical nested scroll and turns off the fragment's
 * shop tab pull. On each move it fixes the gesture's direction once; for vertical drags it
 * pre-dispatches the delta to the nested parent, then either lets the page scroll or replays the
 * event as a fresh ACTION_DOWN, depending on the app bar offset. Over-scrolling turns the tab pull
 * back on, and at the top edge it emits a review event. Every nested-scroll interface method
 * delegates to one NestedScrollingChildHelper.
 */
package com.renlavel.lottedutyfree.main.webmain.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.renlavel.lottedutyfree.main.pancommon.PanCommonFragment
import app.config.LnbEventBus
import kotlin.math.abs

class LiveCommerceCustomWebView(context: Context, attrs: AttributeSet) :
    WebView(context, attrs), NestedScrollingChild3 {

    /**
     * Supplies the behavior offset and totalScrollRange; set and cleared by the owner, and while
     * null getAppBarOffset returns 0.
     */
    private var appBarLayout: AppBarLayout? = null
    /**
     * Receives the touch-down event and the pull toggles; each call through it is skipped while
     * null.
     */
    private var parentFragment: PanCommonFragment? = null


    /**
     * The down coordinates anchor the direction decision, while lastTouchY tracks the previous
     * move to give a per-event delta.
     */
    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f
    private var lastTouchY: Float = 0f
    private var overScrolled: Boolean = false
    /**
     * Pixels that the drag must exceed on either axis, measured from the down point, before a
     * direction is fixed.
     */
    private val touchSlop: Int = 5
    private val childHelper = NestedScrollingChildHelper(this)
    /**
     * When false, onTouchEvent passes every event straight to WebView.
     */
    private var scrollRangeEnabled = true
    /**
     * Reset on down, up and cancel, and fixed at most once per gesture by the first move beyond
     * touchSlop.
     */
    private var scrollDirection = ScrollDirection.NONE

    enum class ScrollDirection {
        NONE, VERTICAL, HORIZONTAL
    }


    init {
        // startNestedScroll in ACTION_DOWN only reaches a parent while nested scrolling is
        // enabled.
        childHelper.isNestedScrollingEnabled = true
    }

    /**
     * Toggles the parent fragment's shop tab pull; does nothing if no fragment is set.
     */
    private fun setViewPager(flag: Boolean) {
        parentFragment?.setShopTabPullEnabled(flag)
    }

    fun clearAppBarLayout() {
        appBarLayout = null
    }

    fun clearParentFragment() {
        parentFragment = null
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow
        )
    }

    /**
     * Reads the offset from the app bar's CoordinatorLayout AppBarLayout.Behavior: 0 is fully
     * expanded and -totalScrollRange is fully collapsed. It returns 0 if there is no app bar, the
     * params are not coordinator params, or the behavior is another type.
     */
    fun getAppBarOffset() : Int {
        return appBarLayout
            ?.run {
                val paramsBehavior = layoutParams as? CoordinatorLayout.LayoutParams
                val appBarBehavior = paramsBehavior?.behavior as? AppBarLayout.Behavior
                appBarBehavior?.topAndBottomOffset ?: 0
            }
            ?: 0
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    /**
     * WebView calls this when its content scroll hits an edge, and the tab pull is turned back on.
     */
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        overScrolled = true
        setViewPager(true)
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)

        // A scrollY of 0 with clampedY means the content is held at its top edge.
        if (scrollY == 0 && clampedY) {
            LnbEventBus.getReviewEvents().onNext(true)
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (scrollRangeEnabled == false) {
            return super.onTouchEvent(event)
        }
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // WebView sees the down before this view's gesture state is reset.
                val superOnTouchEvent = super.onTouchEvent(event)
                scrollDirection = ScrollDirection.NONE
                touchDownX = event.x
                touchDownY = event.y
                lastTouchY = event.y
                // The pull is on only while the down is forwarded to the fragment, then off for
                // the rest of the gesture until over-scroll.
                setViewPager(true)
                parentFragment?.forwardTouchEvent(event)
                overScrolled = false
                setViewPager(false)
                // Starting here lets the move-time dispatchNestedPreScroll reach the parent; it is
                // stopped on up or cancel.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
                superOnTouchEvent
            }
            MotionEvent.ACTION_MOVE -> {
                // A positive value means the finger moved up: for example, lastTouchY 300 and
                // event.y 280 give 20. Truncation turns a sub-pixel move into 0, which skips the
                // vertical branch.
                val deltaY = (lastTouchY - event.y).toInt()
                lastTouchY = event.y

                if (scrollDirection == ScrollDirection.NONE) {
                    val dx = abs(touchDownX - event.x)
                    val dy = abs(touchDownY - event.y)

                    // For example, down at (100,100) and a move to (103,108) give dx 3 and dy 8; 8
                    // > 5, so the gesture becomes VERTICAL. Equal dx and dy leave NONE, so the
                    // next move tests again.
                    if (dx > touchSlop || dy > touchSlop) {
                        scrollDirection =
                            if (dx > dy) ScrollDirection.HORIZONTAL else if (dx < dy) ScrollDirection.VERTICAL else ScrollDirection.NONE
                        if (scrollDirection == ScrollDirection.VERTICAL) {
                            overScrolled = false
                            setViewPager(false)
                        }
                    }
                }

                if ((deltaY != 0)
                    && (scrollDirection == ScrollDirection.VERTICAL)
                ) {
                    // The parent may move the app bar by this delta; the consumed array is
                    // discarded, and the offset is re-read afterward instead.
                    dispatchNestedPreScroll(0, deltaY, intArrayOf(0, 0), null, ViewCompat.TYPE_TOUCH)
                    val appBarOffset = getAppBarOffset()
                    // This projects the offset one more delta ahead: offset -50 with deltaY 20
                    // gives -70.
                    val newAppBarOffset = appBarOffset - deltaY
                    when {
                        // With range 200, offset -190 and deltaY 20, the projection is -210, past
                        // the range, so the bar is collapsed and the page scrolls normally.
                        deltaY.toFloat() > 0 -> {
                            //아래로 드래그할때
                            if (newAppBarOffset < -appBarLayout!!.totalScrollRange) {
                                //이제 막 Appbar가 닫히려고 할때, 즉 아래에서 위로 드래그 후 더 이상 Appbar가 움직이지 않을때.
                                return super.onTouchEvent(event)
                            } else {//아직 Appbar가 열려있을때, 즉 WebView가 상단에 위치할때
                                //ACTION_DOWN 을 다시한번 웹뷰에게 던져준다.
                                super.onTouchEvent(event)

                                // A history-free copy recast as ACTION_DOWN restarts the WebView
                                // gesture here, so its next move is measured from this point and
                                // not from the earlier one; the copy is recycled after use.
                                val downEvent = MotionEvent.obtainNoHistory(event).apply {
                                    action = MotionEvent.ACTION_DOWN
                                }
                                val result = super.onTouchEvent(downEvent)
                                downEvent.recycle()
                                return result
                            }
                        }
                        // Finger moving down: offset -10 with deltaY -20 projects to 10, above 0,
                        // so the bar is fully open and the page scrolls; otherwise the event is
                        // replayed as a down.
                        deltaY.toFloat() < 0 -> {
                            if (newAppBarOffset > 0) {

                                return super.onTouchEvent(event)
                            } else {
                                //ACTION_DOWN 을 다시한번 웹뷰에게 던져준다.
                                val downEvent = MotionEvent.obtainNoHistory(event).apply {
                                    action = MotionEvent.ACTION_DOWN
                                }
                                val result = super.onTouchEvent(downEvent)
                                downEvent.recycle()
                                return result
                            }
                        }
                    }
                    return true
                }
                // Horizontal, undecided or zero-delta moves go straight to WebView.
                return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // While the app bar is only partly collapsed the release is not passed to the web view.
                val superOnTouchEvent =
                    if (getAppBarOffset() < 0) {
                        // A fully collapsed bar still passes the release, and offset 0 takes the
                        // outer else branch.
                        if (getAppBarOffset() <= -appBarLayout!!.totalScrollRange) {
                            super.onTouchEvent(event)
                        } else {
                            true
                        }
                    } else {
                        super.onTouchEvent(event)
                    }

                // Clearing the direction and stopping the nested scroll lets the next gesture
                // start fresh.
                scrollDirection = ScrollDirection.NONE
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
                superOnTouchEvent
            }
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Switches this view's custom touch handling and its nested scrolling on or off together.
     */
    fun setEnableScrollRangeAppBar(enabled: Boolean) {
        scrollRangeEnabled = enabled
        isNestedScrollingEnabled = enabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    /**
     * These typed variants receive the TYPE_TOUCH calls made in onTouchEvent, while the untyped
     * ones above serve the older interface.
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return childHelper.hasNestedScrollingParent(type)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return childHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        childHelper.stopNestedScroll(type)
    }

    /**
     * The parent adds what it took into consumed.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed
        )
    }

    /**
     * Without this call getAppBarOffset stays 0.
     */
    fun setAppBarLayout(appBarLayout: AppBarLayout) {
        this.appBarLayout = appBarLayout
    }

    /**
     * Until this is set, the forwarding and pull toggles have no target.
     */
    fun setParentFragment(parentFragment: PanCommonFragment) {
        this.parentFragment = parentFragment
    }
}

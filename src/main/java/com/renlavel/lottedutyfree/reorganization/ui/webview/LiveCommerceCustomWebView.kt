/*
 * A WebView that joins nested scrolling and toggles a hosting fragment's view-pager scrolling. A
 * touch-down disables pager scrolling, and an overscroll re-enables it. A vertical overscroll at
 * the top is also reported on RxEventBus. Scroll changes are passed to the nested-scroll parent
 * only once two changes in a row go the same way. Pager toggling only works after setFragment has
 * been called.
 */
package com.renlavel.lottedutyfree.reorganization.ui.webview

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.util.AppLogger
import viewpager.ViewPagerScrollListener
import rxbus.RxEventBus

class LiveCommerceCustomWebView(context: Context, attrs: AttributeSet) :
    WebView(context, attrs) {

    /**
     * Refers to this same view instance.
     */
    internal var webView = this

    private var fragment: Fragment? = null
    /**
     * Reset to NONE on every down, up or cancel, so each gesture starts without a recorded
     * direction.
     */
    private var scrollDirection = ScrollDirection.NONE

    init {
        isNestedScrollingEnabled = true
    }

    enum class ScrollDirection { UP, DOWN, NONE }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // Reaching an edge of the content hands scrolling back to the pager.
        setViewPager(true)
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // scrollY 0 together with clampedY means the user pulled past the top.
        if (scrollY == 0 && clampedY) RxEventBus.getScrollTopSubject().onNext(true)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val consumed = super.onTouchEvent(event)
        AppLogger.logWithTag("onTouchEvent", "isFamilyMallBannerShow : " + LotteApplication.getInstance().isFamilyMallBannerShow)
        // The banner flag is read on every touch event, so nested scrolling starts only while it
        // is set.
        if (LotteApplication.getInstance().isFamilyMallBannerShow) startNestedScroll(View.SCROLL_AXIS_VERTICAL)

        when (event.action) {
            // Returning true on down, whatever super returned, keeps the rest of the gesture
            // coming to this view while the pager is disabled.
            MotionEvent.ACTION_DOWN -> { clearDirectionOnDown(); setViewPager(false); return true }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { clearDirectionOnUp(); stopNestedScroll() }
        }
        return consumed
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Example: t going from 100 to 130 gives dy = 30. From NONE, that change only sets UP; a
        // following 130 to 150 change then dispatches 20.
        val dy = t - oldt
        // the first change in a new direction only records the direction
        when {
            dy > 0  -> when (scrollDirection) {
                ScrollDirection.UP -> dispatchNestedScrollDelta(dy)
                else -> { scrollDirection = ScrollDirection.UP; return }
            }
            dy < 0  -> when (scrollDirection) {
                ScrollDirection.DOWN -> dispatchNestedScrollDelta(dy)
                else -> { scrollDirection = ScrollDirection.DOWN; return }
            }
        }
    }

    private fun dispatchNestedScrollDelta(dy: Int) {
        val consumed = IntArray(2)
        var remaining = dy
        // Example: dy = 20 and the parent pre-consumes 5, so remaining is 15 and
        // dispatchNestedScroll receives consumed 5 and unconsumed 15.
        if (dispatchNestedPreScroll(0, remaining, consumed, null)) remaining -= consumed[1]
        dispatchNestedScroll(0, consumed[1], 0, remaining, null)
    }
    private fun clearDirectionOnUp() { scrollDirection = ScrollDirection.NONE }
    private fun clearDirectionOnDown() { scrollDirection = ScrollDirection.NONE }

    /**
     * A null fragment, or one that does not implement ViewPagerScrollListener, is ignored.
     */
    private fun setViewPager(isScroll: Boolean) { when(val f = fragment) { is ViewPagerScrollListener -> f.setViewPagerScrollEnabled(isScroll) } }

    fun setFragment(webViewFragment: Fragment) { this.fragment = webViewFragment }

    override fun destroy() {
        val bundle = Bundle()
        AnalyticsTracker.logEvent("LiveCommerceCustomWebView (PanWebView) DESTROY", bundle)
        // Drops the fragment reference before the WebView is torn down.
        fragment = null
        super.destroy()
    }
}

/*
 * Wraps a scrollable content view and an optional indicator view that sits just above the
 * content's top edge. A downward drag that starts while the content is scrolled to its top becomes
 * a pull-to-refresh gesture. onInterceptTouchEvent decides when to take over the gesture, and
 * onTouchEvent turns finger movement into pullDistance. setPullDistance is the one place that
 * clamps that distance, moves both views and recomputes state. Releasing at or past the trigger
 * calls the refresh listener and leaves state REFRESHING until stopRefreshing. Shorter pulls and
 * cancellations spring back to zero through a SpringAnimation driving the same property.
 */
package com.renlavel.lottedutyfree.common.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import kotlin.math.abs

class PullToRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * IDLE is zero distance and PULLING is below the trigger. READY is at or past the trigger, and
     * REFRESHING follows a release that reached it.
     */
    enum class State { IDLE, PULLING, READY, REFRESHING }

    private var state = State.IDLE
    private var pullDistance = 0f
    /**
     * Distances are kept in pixels. For example, at density 3 the defaults are 150 px to trigger
     * and 300 px maximum.
     */
    private var triggerDistance = dpToPx(50f)
    private var maxPullDistance = dpToPx(100f)
    /**
     * Fraction of finger movement added to pullDistance. At 0.5, a 40 px drag pulls 20 px.
     */
    private var resistance = 0.5f

    private var refreshView: View? = null
    private var onRefreshListener: (() -> Unit)? = null
    private var springAnimation: SpringAnimation? = null

    private var downX = 0f
    private var downY = 0f
    private var lastY = 0f
    private var dragging = false

    private var velocityTracker: VelocityTracker? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var PullToRefreshEnabled: Boolean = false

    companion object {
        /**
         * Exposes pullDistance to SpringAnimation. Writes go through setPullDistance, so every
         * animation frame also moves the views and updates state.
         */
        private val PullDistanceProperty = object : FloatPropertyCompat<PullToRefreshLayout>("pullDistance") {
            override fun getValue(layout: PullToRefreshLayout): Float = layout.pullDistance
            override fun setValue(layout: PullToRefreshLayout, value: Float) {
                layout.setPullDistance(value)
            }
        }
    }

    init {
        PullToRefreshEnabled = true
        clipChildren = false
        clipToPadding = false
    }

    private fun animateToPosition(position: Float, onEnd: (() -> Unit)? = null) {
        springAnimation?.cancel()
        // Cancels any running spring first. Its end listener then sees canceled and does nothing.
        springAnimation = SpringAnimation(this, PullDistanceProperty).apply {
            spring = SpringForce(position).apply {
                stiffness = 1500f
                dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
            }
            addEndListener { _, canceled, _, _ ->
                if (canceled) return@addEndListener
                // Sets the target explicitly once the spring ends, then hides the indicator when
                // that target is zero.
                setPullDistance(position)
                if (position == 0f) {
                    refreshView?.visibility = View.INVISIBLE
                }
                onEnd?.invoke()
            }
            start()
        }
    }

    private fun canPullDown(): Boolean {
        val child = getScrollableChild() ?: return false
        // Pulling is allowed only when the content cannot scroll further up (direction -1). With
        // no content child it is never allowed.
        return !ViewCompat.canScrollVertically(child, -1)
    }

    private fun getScrollableChild(): View? {
        // The first child that is not the indicator counts as the content. setRefreshView inserts
        // the indicator at index 0, so this is normally the next child.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != refreshView) return child
        }
        return null
    }

    private fun reset() {
        // Used on ACTION_CANCEL. It lifts the parent's intercept block and springs back without
        // calling the listener.
        requestDisallowIntercept(false)
        dragging = false
        state = State.IDLE
        animateToPosition(0f)
    }

    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    private fun obtainVelocityTracker() {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
    }

    private fun releaseVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private fun finishPull() {
        requestDisallowIntercept(false)
        dragging = false
        // The content jumps to zero at once instead of animating. state must be assigned after
        // setPullDistance(0f), because that call recomputes state from the distance and would
        // leave it IDLE.
        if (pullDistance >= triggerDistance) {
            setPullDistance(0f)
            state = State.REFRESHING
            refreshView?.visibility = View.INVISIBLE
            onRefreshListener?.invoke()
        } else {
            state = State.IDLE
            animateToPosition(0f)
        }
    }

    private fun requestDisallowIntercept(disallow: Boolean) {
        parent?.requestDisallowInterceptTouchEvent(disallow)
    }

    private fun applyPullProgress(view: View, fraction: Float) {
        view.alpha = fraction
        // Scale runs from 0.7 with no progress to 1.0 at the trigger. For example, a fraction of
        // 0.5 gives alpha 0.5 and scale 0.85.
        val scale = 0.7f + 0.3f * fraction
        view.scaleX = scale
        view.scaleY = scale
    }

    private fun setPullDistance(distance: Float) {
        // Every change in distance is clamped here to 0..maxPullDistance before both views are
        // translated.
        pullDistance = distance.coerceIn(0f, maxPullDistance)

        getScrollableChild()?.apply {
            translationY = pullDistance
        }

        refreshView?.apply {
            visibility = if(pullDistance > 0f) View.VISIBLE else View.INVISIBLE
            translationY = pullDistance
            // Progress reaches 1 at the trigger distance and stays at 1 beyond it.
            val fraction = (pullDistance / triggerDistance).coerceIn(0f, 1f)
            applyPullProgress(this, fraction)
        }

        state = when {
            pullDistance >= triggerDistance -> State.READY
            pullDistance > 0f -> State.PULLING
            else -> State.IDLE
        }
    }


    fun stopRefreshing() {
        // Calls made outside a refresh do nothing.
        if (state != State.REFRESHING) return
        state = State.IDLE
        animateToPosition(0f)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!PullToRefreshEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastY = ev.y
                dragging = false
                obtainVelocityTracker()
                velocityTracker?.addMovement(ev)
                // A new touch stops any spring where it is, so the next drag continues from the
                // current distance.
                springAnimation?.cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(ev)
                val dx = ev.x - downX
                val dy = ev.y - downY

                // Takes over only when four checks pass: the touch has passed the slop, it moves
                // more vertically than horizontally, it moves downward, and the content is already
                // at its top. Otherwise the child keeps the events.
                if (!dragging) {
                    if (abs(dx) < touchSlop && abs(dy) < touchSlop) {
                        return false
                    }

                    if (abs(dx) > abs(dy)) return false
                    if (dy <= 0) return false
                    if (!canPullDown()) return false

                    dragging = true
                    // Blocks ancestors from intercepting for the rest of this drag. finishPull and
                    // reset lift the block.
                    requestDisallowIntercept(true)
                }
                // Returning true sends this and the later events of the gesture to onTouchEvent.
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.addMovement(ev)
                return dragging
            }
        }
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != refreshView) {
                child.layout(0, 0, width, child.measuredHeight)
            }
        }
        // The indicator is laid out entirely above the top edge, at negative y. It appears only
        // through the translationY set in setPullDistance, and clipChildren is off so it is not
        // clipped.
        refreshView?.layout(0, -(refreshView?.measuredHeight ?: 0), refreshView?.measuredWidth ?: 0, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The indicator is measured again with at most this layout's measured height.
        refreshView?.let { measureChild(it, widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!PullToRefreshEnabled) {
            return super.onTouchEvent(event)
        }
        velocityTracker?.addMovement(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastY = event.y
                return true // 터치 이어받기
            }

            MotionEvent.ACTION_MOVE -> {
                // lastY is not updated during interception, so the first move handled here counts
                // the whole distance since the touch went down, slop included. Later moves add
                // only the change since the previous event, and upward moves shrink the pull.
                val dy = event.y - lastY
                lastY = event.y
                setPullDistance((pullDistance + dy * resistance).coerceIn(0f, maxPullDistance))
                return true // 이동 처리
            }

            MotionEvent.ACTION_UP -> {
                // A release resolves the pull: refresh if the trigger was reached, spring back
                // otherwise.
                finishPull()
                releaseVelocityTracker()
                return true // 터치 이벤트 처리 완료
            }

            MotionEvent.ACTION_CANCEL -> {
                reset()
                releaseVelocityTracker()
                return true
            }
        }

        return true
    }

    fun setMaxPullDistance(dp: Float) {
        // Takes dp and stores pixels. The new limit applies from the next setPullDistance call.
        maxPullDistance = dpToPx(dp)
    }

    fun setRefreshView(view: View?) {
        refreshView = view
        if (view == null) return

        // A view that belongs to another parent is removed from it first. A view already in this
        // layout stays where it is.
        view.parent?.takeIf { it != this }?.let { parent ->
            (parent as? ViewGroup)?.removeView(view)
        }

        if (view.parent == null) {
            // Inserted at index 0, so it is drawn beneath the content.
            addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

        view.visibility = View.INVISIBLE
    }

    fun setResistance(value: Float) {
        // Clamped to 0.1..1, so the pull moves by between a tenth of the finger distance and all
        // of it.
        resistance = value.coerceIn(0.1f, 1f)
    }

    fun setTriggerDistance(dp: Float) {
        triggerDistance = dpToPx(dp)
    }

    fun getState() = state

    /**
     * When false, interception never starts and onTouchEvent falls back to plain FrameLayout
     * handling.
     */
    fun setEnablePullToRefresh(value: Boolean) {
        PullToRefreshEnabled = value
    }

    fun setOnRefreshListener(listener: (() -> Unit)?) {
        onRefreshListener = listener
    }
}

/*
 * Lets a horizontal RecyclerView follow the user's overscroll by shifting the whole list sideways,
 * in addition to the base edge effect. It reports the release when the pull was far enough.
 * createEdgeEffect gives each edge its own HorizontalEdgeEffect that reads this factory's limits,
 * tag and listener. A release only reaches a listener registered through setListener; without one,
 * nothing is reported.
 */
package app.ui.edge

import android.content.Context
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.common.util.Logger

class HorizontalEdgeEffectFactory(
    private val startLimit: Float,
    private val endLimit: Float,
) : RecyclerView.EdgeEffectFactory() {
    private val TAG = "HorizontalEdgeEffectFactory"
    private var listener: OnEdgeReleaseListener? = null

    override fun createEdgeEffect(view: RecyclerView, direction: Int) = HorizontalEdgeEffect(view, direction,
        this, view.context)

    fun setListener(listener: OnEdgeReleaseListener) {
        this.listener = listener
    }

    interface OnEdgeReleaseListener {
        fun onEdgeReleased(direction: Int)
    }

    // Pulling shifts the list by up to endLimit; releasing past startLimit notifies the listener.
    class HorizontalEdgeEffect(
        private val view: RecyclerView,
        private val direction: Int,
        private val factory: HorizontalEdgeEffectFactory,
        context: Context
    ) : EdgeEffect(context) {

        private var pullDistance: Float = 0F

        override fun onPull(deltaDistance: Float, displacement: Float) {
            super.onPull(deltaDistance, displacement)

            pullDistance += deltaDistance
            // pullDistance adds up the fractional deltas of one gesture. For example, a total of
            // 0.2 on a list 1000 px wide gives 0.2 × 1000 × 0.5 = 100 px.
            val distance = pullDistance * view.width * .5F

            // Directions other than left and right leave the translation unchanged.
            if (direction == DIRECTION_LEFT) {
                Logger.debug(factory.TAG, "onPull() - LEFT distance : $distance")
                if (distance < factory.endLimit) {
                    // With endLimit 80, a distance of 50 shifts the list 50 px right, and a
                    // distance of 100 is clamped to 80.
                    view.translationX = distance
                } else {
                    view.translationX = factory.endLimit
                }
            } else if (direction == DIRECTION_RIGHT) {
                Logger.debug(factory.TAG, "onPull() - RIGHT distance : $distance")
                // This mirrors the left edge: the list moves left, and the shift is capped at
                // -endLimit once distance exceeds endLimit.
                if (-distance < -factory.endLimit) {
                    view.translationX = -factory.endLimit
                } else {
                    view.translationX = -distance
                }
            }
        }

        override fun onRelease() {
            super.onRelease()
            val distance = pullDistance * view.width * .5F

            if (direction == DIRECTION_LEFT) {
                Logger.debug(factory.TAG, "onRelease() - LEFT distance : $distance")
                if (distance >= factory.startLimit) factory.listener?.onEdgeReleased(direction)
            } else if (direction == DIRECTION_RIGHT) {
                Logger.debug(factory.TAG, "onRelease() - RIGHT distance : $distance")
                // This is equivalent to distance > startLimit. Unlike the left edge, a pull
                // exactly equal to startLimit does not notify.
                if (-distance < -factory.startLimit) factory.listener?.onEdgeReleased(direction)
            }

            // The reset makes the next gesture start from zero, and the animation returns the list
            // to its rest position over 150 ms.
            pullDistance = 0F
            view.animate()
                .translationX(0f)
                .setDuration(150L)
                .start()
        }
    }
}

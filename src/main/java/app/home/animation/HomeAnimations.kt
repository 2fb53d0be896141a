/*
 * Builds the home screen's view animations. One is a count-up that grows a box's height while
 * showing a proportional dollar amount in a label. The rest are scale and vertical-translation
 * animators combined into sequential sets. The entrance and full sets play a half-to-full scale
 * pulse, a 7 px bounce, then an endless float or sink loop; the drop and raise sets skip the
 * pulse. The push and reset helpers end the given set before moving the view to a fixed offset, so
 * callers must pass the set that drives that view.
 */
package app.home.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder.ofFloat
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bundle.dpToPxTruncated

fun animateCountUp(box: View, label: TextView, delaySeconds: Int, price: Int, height: Float){
    // The height starts at 3dp, not zero, so the box never fully collapses; the label shows price
    // scaled by how far the height has grown, e.g. height 200, price 50 and a value of 100 give
    // "$25".
    val valueAnimator = ValueAnimator.ofFloat(3.dpToPxTruncated().toFloat(), height).apply {
        addUpdateListener { animator ->
            val animatedValue = (animator.animatedValue as Float)
            // Assigning the params back makes the view request a new layout; changing the height
            // field alone would not.
            val deliveryLp: ViewGroup.LayoutParams = box.layoutParams
            deliveryLp.height = animatedValue.toInt()
            box.layoutParams = deliveryLp
            label.text =
                "$${(price * (animatedValue / height)).toInt()}"
        }
        duration = 1000L
        // The delay is given in seconds and converted to milliseconds here.
        startDelay = (delaySeconds * 1000).toLong()
    }
    valueAnimator.start()
}

fun createEntranceAnimation(view: View): AnimatorSet {
    return AnimatorSet().apply {
        playSequentially(
            createPulseScale(view),
            createBounceDown(view),
            createFloatLoop(view)
        )
    }
}

/**
 * Ends at 7 px, which is where the float loop starts, so chaining them causes no jump.
 */
fun createBounceDown(view: View) = ObjectAnimator.ofPropertyValuesHolder(
    view,
    ofFloat(View.TRANSLATION_Y, 0f, 7f)
).apply { duration = 200 }

/**
 * Ends at -7 px, which is where the sink loop starts.
 */
fun createBounceUp(view: View) = ObjectAnimator.ofPropertyValuesHolder(
    view,
    ofFloat(View.TRANSLATION_Y, 0f, -7f)
).apply { duration = 200 }

fun createDropSet(view: View) = AnimatorSet().apply {
    playSequentially(createBounceDown(view), createFloatLoop(view))
}

fun createRaiseSet(view: View) = AnimatorSet().apply {
    playSequentially(createBounceUp(view), createSinkLoop(view))
}

fun createPulseScale(view: View) = ObjectAnimator.ofPropertyValuesHolder(
    view,
    ofFloat("scaleX", 0.5f, 1f),
    ofFloat("scaleY", 0.5f, 1f)
).apply {
    duration = 1000
    repeatMode = ObjectAnimator.REVERSE
}

/**
 * Runs 7 → 0 → -7 px and then reverses, 800 ms each way, forever, so any set ending in it never
 * finishes on its own.
 */
fun createFloatLoop(view: View) = ObjectAnimator.ofPropertyValuesHolder(
    view,
    ofFloat(View.TRANSLATION_Y, 7f, 0f, -7f)
).apply {
    duration = 800
    repeatMode = ObjectAnimator.REVERSE
    repeatCount = ObjectAnimator.INFINITE
}

fun createSinkLoop(view: View) = ObjectAnimator.ofPropertyValuesHolder(
    view,
    ofFloat(View.TRANSLATION_Y, -7f, 0f, 7f)
).apply {
    duration = 800
    repeatMode = ObjectAnimator.REVERSE
    repeatCount = ObjectAnimator.INFINITE
}

fun createFullSet(view: View) = AnimatorSet().apply {
    playSequentially(
        createPulseScale(view),
        createBounceUp(view),
        createSinkLoop(view)
    )
}

fun resetScale(view: View) {
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        ofFloat("scaleX", 0.5f),
        ofFloat("scaleY", 0.5f)
    ).apply { duration = 0 }.start()
}

fun resetTranslation(view: View, animatorSet: AnimatorSet) {
    // end() snaps the running animators to their end values; the new single-value animator then
    // eases from the view's current offset to 0 over the default duration.
    animatorSet.end()
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        ofFloat(View.TRANSLATION_Y, 0f)
    ).start()
}

fun pushDown(view: View, animatorSet: AnimatorSet) {
    animatorSet.end()
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        ofFloat(View.TRANSLATION_Y, 7f)
    ).start()
}

fun pushUp(view: View, animatorSet: AnimatorSet) {
    animatorSet.end()
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        ofFloat(View.TRANSLATION_Y, -7f)
    ).start()
}

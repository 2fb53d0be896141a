/*
 * Animates a block of up to three title views when a page is selected. It first sets each view's
 * visibility from its text. It then slides each view in sideways while fading its text color up
 * from transparent. A timestamp shared by every instance rejects calls that come too close
 * together, and a page counter held in the view model skips the first selection of page 0. Running
 * fades are tracked per view, so a new fade ends the previous one before starting.
 */
package com.renlavel.lottedutyfree.common.views.animation

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.renlavel.lottedutyfree.reorganization.common.data.LnbTypes
import com.renlavel.lottedutyfree.reorganization2.presentation.viewmodel.PanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every constructor argument is nullable, and each step quietly does nothing when its scope, view
 * or view model is null.
 */
class DalbeTixTitleAnimateManager(private val bindScope: CoroutineScope?,
                                   private val topTitle: TextView?,
                                   private val bigTitle: TextView?,
                                   private val bigSubTitle: TextView?,
                                   private val panViewModel: PanViewModel?) {

    /**
     * Holds the latest fade for each view; an entry stays after its fade finishes until the next
     * fade on that view replaces it.
     */
    private val fadeAnimators = HashMap<TextView, ValueAnimator>()

    companion object {
        const val ON_PAGE_SELECTED: String = "onPageSelected"
        const val ANIMATE_DURATION: Long = 400
        // Lives in the companion, so the 400 ms gate is shared by all instances rather than kept
        // per manager.
        var lastChangeTime: Long = 0L
    }

    fun animate(pageUIIndex: Int) {
        val dataItem = panViewModel?.currentItem()
        dataItem?.let {
            val condition: Boolean =
                    dataItem.lnbTypes == LnbTypes.NEW_HOME || dataItem.lnbTypes == LnbTypes.EVENT_NEW_BENEFIT
            // In these two layouts an empty subtitle becomes INVISIBLE and keeps its space, while
            // other layouts collapse it with GONE.
            if (condition) {
                topTitle?.visibility = if (topTitle?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                bigTitle?.visibility = if (bigTitle?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                bigSubTitle?.visibility = if (bigSubTitle?.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            } else {
                topTitle?.visibility = if (topTitle?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                bigTitle?.visibility = if (bigTitle?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                bigSubTitle?.visibility = if (bigSubTitle?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        // Visibility is refreshed on every call, but the page count and the animations only change
        // when this gate passes.
        if (checkDuplicate()) {
            panViewModel?.let {
                // The count goes up before the check, so the first gated call sees 1; with index 0
                // it returns, while any later call or any other index animates.
                it.setPageCount(it.pageCount() + 1)
                // No animation on the first selection of page 0
                if (it.pageCount() <= 1 && pageUIIndex == 0) {
                    return
                }
            }
            topTitle?.let { l ->
                animateX(l, 100)
            }
            bigTitle?.let { l ->
                animateX(l, 100)
            }
            // The subtitle starts later (130 ms) and further out (70 px) than the two titles (100
            // ms, 35 px).
            bigSubTitle?.let { l ->
                animateSubX(l, 130)
            }
        }
    }

    // Records the change time and returns true only when the last change is older than ANIMATE_DURATION
    private fun checkDuplicate(): Boolean = isSafe().let {
            if (it) {
                lastChangeTime = System.currentTimeMillis()
            }
            it
    }

    /**
     * The comparison is strict, so a call exactly 400 ms after the last change is still rejected.
     */
    private fun isSafe(): Boolean = ((System.currentTimeMillis() - lastChangeTime) > ANIMATE_DURATION)

    private fun animateSubX(view: View, delay: Long = 0L) {
        bindScope?.launch {
            // A view that is not attached when the coroutine runs is left as it is, with no offset
            // and no fade.
            if (view.isAttachedToWindow) {
                view.translationX = 70F
                val animator = ObjectAnimator.ofFloat(view, "translationX", 0F).apply {
                    this.duration = 330
                    if(view is TextView){
                        // The fade starts now, before the delay, and lasts 130 + 800 = 930 ms, so
                        // it runs on well past the 330 ms slide that begins at 130 ms.
                        fadeInTextColor(view, delay + 800)
                    }
                }
                delay(delay)
                animator.start()
            }
        }
    }

    private fun animateX(view: View, delay: Long = 0L) {
        bindScope?.launch {
            if (view.isAttachedToWindow) {
                view.translationX = 35F
                val animator = ObjectAnimator.ofFloat(view, "translationX", 0F).apply {
                    this.duration = 400
                    if(view is TextView){
                        // With a delay of 100 the fade lasts 500 ms from now, and the 400 ms slide
                        // starts after 100 ms, so both end together at 500 ms.
                        fadeInTextColor(view, delay + ANIMATE_DURATION)
                    }
                }
                delay(delay)
                animator.start()
            }
        }
    }

    private fun animateY(view: View, delay: Long = 0L) {
        bindScope?.launch {
            if (view.isAttachedToWindow) {

                val locationIntArray = IntArray(2)
                view.getLocationOnScreen(locationIntArray)

                val viewHeight = view.height

                // Begins one view height below the view's laid-out place and slides up into it.
                val from = viewHeight.toFloat()
                val to = 0F
                val animator: ObjectAnimator =
                        ObjectAnimator.ofFloat(
                                view, "translationY", from, to
                        ).apply {
                            this.duration = ANIMATE_DURATION
                            if(view is TextView){
                                fadeInTextColor(view, delay + ANIMATE_DURATION)
                            }
                        }
                delay(delay)
                animator.start()
            }
        }
    }

    /**
     * The delay argument sets the fade's duration. The fade starts at once and runs from alpha 0
     * to the color read at call time, after any earlier fade on the view has been ended.
     */
    internal fun fadeInTextColor(view: TextView, delay: Long =0L){
        // Ending an earlier fade jumps it to its full target color, so the color read next is the
        // complete one and not a partly transparent midpoint.
        fadeAnimators.remove(view)?.end()
        val targetColor = view.currentTextColor
        // For example, a target of 0xFF333333 gives a start of 0x00333333: the same RGB with alpha
        // 0.
        val transparentColor = ColorUtils.setAlphaComponent(targetColor, 0)
        val animator = ValueAnimator.ofObject(ArgbEvaluator(),
            transparentColor,
            targetColor)
        animator.duration = delay
        animator.addUpdateListener {
            view.setTextColor(it .animatedValue as Int)
        }
        fadeAnimators[view] = animator
        animator.start()
    }
}

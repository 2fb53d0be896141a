/*
 * Shows or hides three badge labels by whether their text is empty, then slides them in while
 * their text color fades in. updateBadgeVisibility applies visibility on every call and animates
 * only after a cooldown check, and each badge then gets its own coroutine on the supplied scope.
 * The cooldown timestamp sits in the companion object, so all instances share one 400 ms window.
 */
package app.data

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BadgeAnimator(
    private val scope: CoroutineScope?,
    private val firstBadge: TextView?,
    private val secondBadge: TextView?,
    private val thirdBadge: TextView?,
    private val pancommonHost: PanViewModel2?
) {
    companion object {
        /**
         * Shared by every instance, so one badge set's animation also holds back another's for 400
         * ms.
         */
        private var lastClickTime: Long = 0
    }

    private val fadeAnimators = mutableMapOf<TextView, ValueAnimator>()


    fun updateBadgeVisibility(position: Int) {
        //배지 visible/gone 처리용
        pancommonHost?.let { header ->
            header.lnbItem?.let { item ->
                val isHomeOrPromo =
                    (
                            item.lnbTypes == LnbTypes.HOME
                                    || item.lnbTypes == LnbTypes.EVENT_BENEFIT)

                if (isHomeOrPromo) {
                    firstBadge?.let { it.isVisible = !it.text.isNullOrEmpty() }
                    secondBadge?.let { it.isVisible = !it.text.isNullOrEmpty() }
                    thirdBadge?.let {
                        // In this branch an empty third badge becomes invisible rather than gone,
                        // so it keeps its layout space while the first two collapse.
                        it.isInvisible = it.text.isNullOrEmpty()
                    }
                } else {
                    firstBadge?.let { it.isVisible = !it.text.isNullOrEmpty() }
                    secondBadge?.let { it.isVisible = !it.text.isNullOrEmpty() }
                    thirdBadge?.let { it.isVisible = !it.text.isNullOrEmpty() }
                }
            }
        }

        if (tryStartAnimation()) {
            // clickCount is bumped before the check, so a first call at position 0 (count becomes
            // 1) skips the animation yet still uses up the cooldown; a second call or any other
            // position animates.
            pancommonHost?.let { header ->
                header.clickCount++
                if (header.clickCount > 1 || position != 0) {
                    firstBadge?.let { slideInShort(it, 100) }
                    secondBadge?.let { slideInShort(it, 100) }
                    thirdBadge?.let { slideInLong(it, 130) }
                }
            } ?: run {
                // pancommonHost가 null이면 바로 애니메이션 실행
                firstBadge?.let { slideInShort(it, 100) }
                secondBadge?.let { slideInShort(it, 100) }
                thirdBadge?.let { slideInLong(it, 130) }
            }
        }
    }



    /**
     * Jumps 35 px right at once, waits delay ms, then slides back to 0 over 400 ms; the fade
     * starts immediately and lasts delay + 400 ms (500 for delay 100), so it ends with the slide.
     * Nothing runs when scope is null or the view is detached.
     */
    private fun slideInShort(view: View?, delay: Long) {
        if (view == null) return
        scope?.launch {
            if (view.isAttachedToWindow) {
                view.translationX = 35f
                val anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f).apply {
                    duration = 400
                }
                if (view is TextView) {
                    fadeText(view, delay + 400)
                }
                delay(delay)
                anim.start()
            }
        }
    }

    /**
     * Twice the offset and a 330 ms slide, but the fade lasts delay + 800 ms (930 for delay 130),
     * so the text keeps fading in after the slide stops.
     */
    private fun slideInLong(view: View?, delay: Long) {
        if (view == null) return
        scope?.launch {
            if (view.isAttachedToWindow) {
                view.translationX = 70f
                val anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f).apply {
                    duration = 330
                }
                if (view is TextView) {
                    fadeText(view, delay + 800)
                }
                delay(delay)
                anim.start()
            }
        }
    }

    private fun tryStartAnimation(): Boolean {
        if (isCooldownElapsed()) {
            lastClickTime = System.currentTimeMillis()
            return true
        }
        return false
    }

    private fun isCooldownElapsed(): Boolean {
        val now = System.currentTimeMillis()
        return (now - lastClickTime) > 400
    }

    /**
     * Fades from transparent to the current color with the same RGB. Ending a running fade first
     * snaps it to its end color, so currentTextColor is not read mid-fade.
     */
    private fun fadeText(view: TextView, duration: Long) {
        fadeAnimators[view]?.takeIf { it.isRunning }?.end()
        val startColor = view.currentTextColor
        val endColor = startColor
        val transparentColor = ColorUtils.setAlphaComponent(startColor, 0)

        fadeAnimators[view] = ValueAnimator.ofObject(ArgbEvaluator(), transparentColor, endColor).apply {
            this.duration = duration
            addUpdateListener { animator ->
                view.setTextColor(animator.animatedValue as Int)
            }
            start()
        }
    }

}

/*
 * Shows a loading indicator of two pulsing dots, a ring spinner and color-cycling text. The
 * constructor runs initViews, which inflates the layout once through setupAnimators and colors the
 * spinner, but nothing moves until startAnimators is called. Detaching cancels and nulls the dot
 * animators, and the next startAnimators rebuilds them on the kept binding.
 */
package com.renlavel.lottedutyfree.common.ui.layout

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.LoadingBinding
import app.res.ArrayResources

class AiSearchProgressLayout @JvmOverloads constructor(
    private var context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    /**
     * Null before setup and after detach; startAnimators treats a null here as the cue to rebuild.
     */
    private var firstAnimator: ValueAnimator? = null
    private var secondAnimator: ValueAnimator? = null
    private var binding: LoadingBinding? = null
    /**
     * This throws if it is read before setupAnimators has inflated the layout.
     */
    private val requireBinding: LoadingBinding get() = binding!!

    init {
        initViews(context, attrs)
    }

    private fun setupAnimators() {
        // Inflation happens only on the first run, so later rebuilds reuse the same views.
        if (binding == null) {
            binding =
                LoadingBinding.inflate(LayoutInflater.from(context), this, true)
        }

        val scaleX1 = PropertyValuesHolder.ofFloat(SCALE_X, 1f, 0.1f)
        val scaleY1 = PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 0.1f)
        // With several holders, animatedValue is the first holder's value, so the dot's alpha
        // follows its scale from 1 down to 0.1 and back.
        firstAnimator = ObjectAnimator.ofPropertyValuesHolder(requireBinding.firstDot, scaleX1, scaleY1).apply {
            duration = 800L
            // INFINITE with REVERSE gives 800 ms out and 800 ms back, a 1600 ms cycle that matches
            // the text duration set below.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { animation ->
                requireBinding.firstDot.alpha = animation.animatedValue as Float
            }
        }

        // Runs opposite the first dot: at 0 ms this dot is at 0.1 while the first is at 1.
        val scaleX2 = PropertyValuesHolder.ofFloat(SCALE_X, 0.1f, 1f)
        val scaleY2 = PropertyValuesHolder.ofFloat(SCALE_Y, 0.1f, 1f)
        secondAnimator = ObjectAnimator.ofPropertyValuesHolder(requireBinding.secondDot, scaleX2, scaleY2).apply {
            duration = 800L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { animation ->
                requireBinding.secondDot.alpha = animation.animatedValue as Float
            }
        }
        requireBinding.gradientText.setDuration(1600L)
        // The text colors are skipped when resources is null.
        context.resources?.getIntArray(ArrayResources.product_txt_colors)?.let {
            requireBinding.gradientText.setTextColorArray(it)
        }
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        this.context = context
        setupAnimators()

        context.resources?.let {
            // Spinner colors are set only here, once at construction; a rebuild in startAnimators
            // does not reapply them.
            requireBinding.spinner.setBackgroundColorArray(it.getIntArray(ArrayResources.product_ring_bg_colors))
            requireBinding.spinner.setProgressColorArray(it.getIntArray(ArrayResources.product_ring_colors))
        }
    }

    private fun cancelAnimators() {
        firstAnimator?.cancel()
        secondAnimator?.cancel()
    }

    fun startAnimators() {
        // After detach the animators are null, so restarting rebuilds them on the existing
        // layout.
        if (firstAnimator == null || secondAnimator == null) {
            setupAnimators()
        }

        firstAnimator?.start()
        secondAnimator?.start()

        // These two start on every call; cancelAnimators stops only the two dot animators.
        requireBinding.spinner.start()
        requireBinding.gradientText.startColorAnimation()
    }

    override fun onDetachedFromWindow() {
        // Cancel the animators so they stop updating the dots while detached; the binding is kept
        // so the layout is not inflated a second time.
        cancelAnimators()
        super.onDetachedFromWindow()
        firstAnimator = null
        secondAnimator = null
    }

    companion object
}

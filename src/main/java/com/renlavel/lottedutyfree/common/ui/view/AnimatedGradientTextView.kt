/*
 * Paints the text with a repeating horizontal colour gradient that slides endlessly across it.
 * updateGradient builds the shader only once the view has a non-zero size and colours are set. It
 * is re-run on size change, setTextColorArray and attach, and every build restarts a looping 0→1
 * animator. Each frame shifts the shader's matrix by that fraction of the width and redraws, and
 * detaching cancels the animator.
 */
package com.renlavel.lottedutyfree.common.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

class AnimatedGradientTextView : AppCompatTextView {
    private val matrix = Matrix()
    private var gradient: LinearGradient? = null
    private var animator: ValueAnimator? = null
    private var textColors: IntArray? = null
    /**
     * Read only when startAnimation builds an animator, so setDuration alone doesn't change one
     * that is already running.
     */
    private var duration = 1600L

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

    fun setTextColorArray(colors: IntArray) {
        this.textColors = colors
        updateGradient()
    }

    fun setDuration(newDuration: Long) {
        this.duration = newDuration
    }

    private fun updateGradient() {
        val width = width
        val height = height
        val colors = textColors
        if (width > 0 && height > 0 && colors != null) {
            // The colours span one width (from -width to 0), and REPEAT tiles them so the whole
            // text is covered.
            gradient = LinearGradient(
                -width.toFloat(), 0f, 0f, 0f, colors,
                null, Shader.TileMode.REPEAT
            )
            paint.shader = gradient
            startAnimation()
        }
    }

    fun startAnimation() {
        // Cancels any earlier animator so that rebuilds don't leave several running.
        animator?.cancel()
        animator = null

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@AnimatedGradientTextView.duration
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener { updateShaderMatrix(this@AnimatedGradientTextView, it) }
            start()
        }
    }

    private fun updateShaderMatrix(view: AnimatedGradientTextView, animation: ValueAnimator) {
        val translateX = animation.animatedValue as Float
        // A shift of exactly one width matches the REPEAT period, so value 1 looks like value 0
        // and RESTART loops seamlessly; e.g. width 300 at value 0.5 shifts 150 px.
        view.matrix.setTranslate(translateX * view.width, 0f)
        view.gradient?.setLocalMatrix(view.matrix)
        view.invalidate()
    }

    override fun onDetachedFromWindow() {
        try {
            animator?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        animator = null
        gradient = null
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateGradient()
    }


}

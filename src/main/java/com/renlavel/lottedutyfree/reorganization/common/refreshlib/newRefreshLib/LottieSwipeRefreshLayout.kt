/*
 * Hosts a Lottie animation as the refresh indicator of BaseSwipeRefreshLayout. The init block
 * reads the animation's raw resource from styled attributes, adds the lazily built animation view,
 * and hooks the progress and refresh listeners to it. The start and stop overrides drive the
 * animation alongside the base layout's own. On detach, the layout resets and the animation's
 * drawable and color filter are cleared.
 */
package com.renlavel.lottedutyfree.reorganization.common.refreshlib.newRefreshLib

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.renlavel.lottedutyfree.StyleableIds
import com.airbnb.lottie.value.LottieValueCallback
import viewutil.dpToPx
import com.airbnb.lottie.model.KeyPath

class LottieSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseSwipeRefreshLayout(context, attrs, defStyleAttr){


    /**
     * -1 means no raw resource was given; the lazy view checks for it.
     */
    private var rawResId: Int = -1

    /**
     * Built on first access, which is the addView call in init, so rawResId must already hold the
     * attribute value by then.
     */
    private val lottieAnimationView: LottieAnimationView by lazy {
        LottieAnimationView(context).apply {
            if (rawResId == -1) {
                // Thrown when the layout has no raw resource attribute, which makes constructing
                // the layout fail.
                throw IllegalStateException("Could not resolve an animation for your pull to refresh layout")
            }
            setAnimation(rawResId)
            // A repeat count of -1 loops the animation indefinitely.
            setRepeatCount(-1)
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics)
            // Fixed 54 by 30 dp indicator with a 52 dp bottom margin.
            layoutParams = BaseSwipeRefreshLayout.RefreshLayoutParams(ViewGroup.LayoutParams(dpToPx(54), dpToPx(30))).apply {
                setMargins(0,0,0,dpToPx(52))
            }
        }
    }

    init {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.lottieSwipeRefreshLayout,
            defStyleAttr,
            0
        )

        rawResId = ta.getResourceId(StyleableIds.lottieSwipeRefreshLayoutRawRes,-1)

        // This first access runs the lazy initializer, so it must come after rawResId is read.
        addView(lottieAnimationView)
        ta.recycle()

        addOnProgressListener { lottieAnimationView.s() }
        addOnRefreshListener { lottieAnimationView.s() }
    }

    override fun onDetachedFromWindow() {
        reset()

        lottieAnimationView.run {
            f()
            q()
            r()

            clearColorFilter()
            setImageDrawable(null)
        }

        super.onDetachedFromWindow()
    }

    /**
     * Tints every layer: KeyPath "**" matches all content, and SRC_ATOP keeps each layer's alpha
     * while replacing its color.
     */
    fun setColorSchemeResources(colorRes: Int) {
        @Suppress("DEPRECATION")
        val simpleColorFilter = PorterDuffColorFilter(context.resources.getColor(colorRes), PorterDuff.Mode.SRC_ATOP)
        val customSimpleColorFilter = LottieValueCallback<android.graphics.ColorFilter>(simpleColorFilter)

        lottieAnimationView.addValueCallback(
            KeyPath( "**"),
            LottieProperty.COLOR_FILTER,
            customSimpleColorFilter
        )
    }

    override fun startRefreshAnimation() {
        super.startRefreshAnimation()
        lottieAnimationView.s()
    }

    override fun stopRefreshAnimation() {
        super.stopRefreshAnimation()
        lottieAnimationView.o()
    }
}

/*
 * Draws the span's drawable near the text's vertical center and reserves padding pixels after it
 * in the span's width. resolveDrawable caches the drawable on first use for both draw and getSize.
 * getSize copies the paint's font metrics into the line metrics so the image does not alter line
 * spacing.
 */
package app.bundle

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

/**
 * As well as attempting to center the Image on text, we also add some padding at the end.
 */
class PaddedImageSpan(drawable: Drawable, private val padding: Int = 12) : ImageSpan(drawable) {

    private var drawableRef: WeakReference<Drawable>? = null

    private var x = 0f
    private var y = 0f

    private fun resolveDrawable(): Drawable {
        var d = drawableRef?.get()

        if (drawableRef == null) {
            d = drawable
            drawableRef = WeakReference<Drawable>(d)
        }

        return d!!
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val d = resolveDrawable()
        canvas.save()
        // Vertical offset from the line bottom that centers the drawable against the font metrics
        val offset = bottom - d.bounds.bottom + ((d.intrinsicHeight -
                (paint.fontMetricsInt.descent) + paint.fontMetricsInt.ascent) / 2)

        this.x = x
        // Example: bottom=120, bounds.bottom=20, intrinsic height 20, descent 10, ascent -40 gives
        // 120-20+(20-10-40)/2=85. Offsets above 2 are raised by dpToPxTruncated(2).
        this.y = if (offset > 2f) {
            offset.toFloat() - dpToPxTruncated(2)
        } else offset.toFloat()

        canvas.translate(this.x, this.y)

        d.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val bounds = resolveDrawable().bounds

        fm?.apply {
            val fontMetricsInt = paint.fontMetricsInt
            ascent = fontMetricsInt.ascent
            descent = fontMetricsInt.descent
            top = fontMetricsInt.top
            bottom = fontMetricsInt.bottom
        }
        // Width is the drawable's right bound plus padding, e.g. 40+12=52 with the default.
        return bounds.right + padding
    }
}

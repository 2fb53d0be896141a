/*
 * Draws the span's drawable centered on the text between ascent and descent, shifted right by
 * dpToPxTruncated(5), and records where it was drawn for getX and getY. draw and getSize both
 * reach the drawable through resolveDrawable, and getSize sets the line's font metrics to the
 * paint's own.
 */
package app.bundle

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    private var drawableRef: WeakReference<Drawable>? = null

    private var x = 0f

    private var y = 0f

    /**
     * Only the first call reads the drawable property; later calls return the weakly held cached
     * instance.
     */
    private fun resolveDrawable(): Drawable {
        var d = drawableRef?.get()

        if (drawableRef == null) {
            d = drawable
            drawableRef = WeakReference<Drawable>(d)
        }

        return d!!
    }

    /**
     * Horizontal position the drawable was last drawn at.
     */
    fun getX(): Int = x.toInt()

    /**
     * Vertical position the drawable was last drawn at.
     */
    fun getY(): Int = y.toInt()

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
        val fontMetricsInt = paint.fontMetricsInt
        // Baseline plus half of ascent+descent is the text's vertical middle, and subtracting half
        // the drawable's height centers the drawable there. Example: y=100, ascent=-40,
        // descent=10, height 20 gives 100-15-10=75.
        val transY: Int = y + (fontMetricsInt.ascent + fontMetricsInt.descent) / 2 -
                d.intrinsicHeight / 2
        this.x = x + dpToPxTruncated(5)
        this.y = transY.toFloat()
        canvas.save()
        canvas.translate(this.x, this.y)
        d.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint,
                         text: CharSequence?,
                         start: Int,
                         end: Int,
                         fm: Paint.FontMetricsInt?): Int
    {
        val rect = resolveDrawable().bounds

        fm?.apply {
            val fontMetricsInt = paint.fontMetricsInt
            ascent = fontMetricsInt.ascent
            descent = fontMetricsInt.descent
            top = fontMetricsInt.top
            bottom = fontMetricsInt.bottom
        }

        return rect.right
    }
}

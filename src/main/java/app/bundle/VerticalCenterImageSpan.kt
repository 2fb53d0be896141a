/*
 * Image span that draws its drawable roughly centered on the text line and reports its width as
 * the drawable's right bound plus a margin. Both draw and getSize get the drawable through a
 * weakly referenced cache. getSize copies the paint's font metrics so the line height stays
 * unchanged.
 */
package app.bundle

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class VerticalCenterImageSpan(resourceId: Drawable, private val margins: Int = 12) :
    ImageSpan(resourceId) {

    private var translateX = 0f
    private var translateY = 0f
    private var drawableRef: WeakReference<Drawable>? = null

    private fun getCachedDrawable(): Drawable {
        return drawableRef?.let { it.get()!! } ?: drawable.also {
            drawableRef = WeakReference(it)
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = getCachedDrawable()
        canvas.apply {
            translateX = x
            save()
            val drawableHeight: Int = drawable.intrinsicHeight
            val fontMetricsInt = paint.fontMetricsInt
            // This sum is twice the midpoint between ascent and descent around the baseline.
            // Halving it and subtracting half the drawable height centers the image on that
            // midpoint.
            val centerY = y + fontMetricsInt.descent + y + fontMetricsInt.ascent
            val transY = (centerY / 2) - drawableHeight / 2
            translateY = if (transY > 9) (transY - 18).toFloat() else transY.toFloat()
            translate(translateX, translateY)
            drawable.draw(this)
            restore()
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        val drawable = getCachedDrawable()
        val rect: Rect = drawable.bounds
        fontMetricsInt?.apply {
            val fmPaint = paint.fontMetricsInt
            this.ascent = fmPaint.ascent
            this.descent = fmPaint.descent
            this.top = fmPaint.top
            this.bottom = fmPaint.bottom
        }
        // The width comes from the drawable's bounds, not its intrinsic size, so the bounds must
        // be set before layout.
        return rect.right + margins
    }
}

/*
 * A Glide bitmap transformation that makes near-white pixels transparent. It copies every other
 * pixel unchanged into a new ARGB_8888 bitmap of the same size. A pixel counts as white when its
 * red, green and blue channels are each within tolerance of 255; alpha is not checked. equals,
 * hashCode and the disk cache key all depend on tolerance, so Glide keeps separate cache entries
 * for each tolerance.
 */
package com.renlavel.lottedutyfree.common.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import java.security.MessageDigest

import kotlin.math.abs

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class WhiteToTransparentTransformation(private val tolerance: Int = 20) : BitmapTransformation() {

    private val id = "com.renlavel.lottedutyfree.common.views.WhiteToTransparentTransformationWithTolerance"

    private val Int.isWhiteWithinTolerance: Boolean
        get() {
            val r: Int = Color.red(this)
            val g: Int = Color.green(this)
            val b: Int = Color.blue(this)

            // With the default of 20, the pixel (240, 250, 235) is cleared, while (234, 255, 255)
            // is kept because 255 - 234 = 21.
            return (abs(r - 255) <= tolerance && abs(g - 255) <= tolerance && abs(b - 255) <= tolerance)
        }

    private fun Bitmap.replaceWhiteWithTransparent(): Bitmap {
        val result: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint().apply {
            isAntiAlias = true
        }

        (0 until width).forEach { i ->
            (0 until height).forEach { j ->
                val pixelColor = getPixel(i, j)
                if (pixelColor.isWhiteWithinTolerance) {
                    result.setPixel(i, j, Color.TRANSPARENT)
                } else {
                    result.setPixel(i, j, pixelColor)
                }
            }
        }
        return result
    }

    override fun equals(o: Any?): Boolean {
        return o is WhiteToTransparentTransformation && o.tolerance == tolerance
    }

    override fun hashCode(): Int {
        return id.hashCode() + tolerance
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // outWidth and outHeight are ignored, so the result always keeps the source size.
        return toTransform.replaceWhiteWithTransparent()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val data = (id + tolerance).toByteArray(Charsets.UTF_8)
        messageDigest.update(data)
    }
}

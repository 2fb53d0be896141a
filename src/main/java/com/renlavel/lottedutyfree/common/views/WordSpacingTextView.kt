/*
 * A text view that, on every draw, replaces each run of whitespace in its text with the number of
 * spaces set by setWordSpacing. The spacing is cut down to a whole number, so 1.9 gives one space.
 */
package com.renlavel.lottedutyfree.common.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

class WordSpacingTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var customWordSpacing = 1f

    override fun onDraw(canvas: Canvas) {
        // Word Space
        val originalText = text.toString()
        val regex = "\\s+".toRegex()
        val words = originalText.split(regex).toTypedArray()
        val stringBuilder = StringBuilder()
        words.forEach {
            stringBuilder.append(it)
            stringBuilder.append(" ".repeat(customWordSpacing.toInt()))
        }
        // Trimming removes the padding added after the last word. For example, with spacing 2, "a
        // b" becomes "a  b  " and then "a  b".
        val modifiedText = stringBuilder.toString().trim()
        // Replaces the view's text only when the spacing changes it, so a draw that finds the text
        // already spaced leaves it alone.
        if (modifiedText != originalText) {
            super.setText(modifiedText, TextView.BufferType.SPANNABLE)
        }
        super.onDraw(canvas)
    }

    fun setWordSpacing(wordSpacing: Float) {
        customWordSpacing = wordSpacing
        // invalidate leads to onDraw, which applies the new spacing to the text.
        invalidate()
    }
}

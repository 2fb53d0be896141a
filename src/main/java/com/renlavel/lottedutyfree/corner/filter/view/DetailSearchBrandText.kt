/*
 * Text view with a private checked flag that, when styled, shows black text on one drawable or
 * grey text on another.
 */
package com.renlavel.lottedutyfree.corner.filter.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.renlavel.lottedutyfree.R

class DetailSearchBrandText(context: Context?, attrs: AttributeSet?) :
    androidx.appcompat.widget.AppCompatTextView(context!!, attrs) {

    private var checked = false

    private fun updateStyle() {
        if (checked) {
            setTextColor(Color.parseColor("#000000"))
            background = resources.getDrawable(R.drawable.checkedBackground)
        } else {
            setTextColor(Color.parseColor("#AAAAAA"))
            background = resources.getDrawable(R.drawable.uncheckedBackground)
        }
    }

    /**
     * updateStyle runs even when the value is unchanged, so a fresh view, which starts unchecked
     * with no style applied, gets its unchecked look from setChecked(false).
     */
    fun setChecked(check: Boolean) {
        if (checked != check) {
            checked = check
        }
        updateStyle()
    }
}

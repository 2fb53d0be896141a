/*
 * A TabLayout that sets every tab's minimum width before each measure pass, so the tabs share the
 * available width equally.
 */
package com.renlavel.lottedutyfree.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 * LNB 에 쓰이는 TabLayout
 */
class LnbFixedTabLayout : TabLayout {
    /**
     * A null context fails at once on the !! assertion.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Spread the parent width evenly over the tabs; the remainder goes 1px each to the first tabs
        val root = getChildAt(0) as ViewGroup
        val tabChildCount = root.childCount

        // With no tabs the widths are left unchanged, which also avoids dividing by zero.
        if (tabChildCount > 0) {
            val parentWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            val childWidth = parentWidth / tabChildCount
            // For example, a width of 1000 and 3 tabs give 333 each with a remainder of 1, so the
            // first tab gets 334 and the other two get 333.
            var editTabCnt = parentWidth % tabChildCount

            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (editTabCnt > 0) {
                    child.minimumWidth = childWidth + 1
                    editTabCnt--
                } else {
                    child.minimumWidth = childWidth
                }
            }
        }

        // This runs after the minimum widths are set, so the current measure pass already uses
        // them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

package com.renlavel.lottedutyfree.main.maincommon.decoration

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 현재 width를 기준으로 0~1의 비율값(widthPercent)으로 아이템 width를 조정 할때 사용한다
 *
 * Ex) width값이 변경 되면 변경된 width값을 기준으로 아이템의 width값도 다시 조정된다
 */

class PercentWidthLayoutManager(context: Context) : LinearLayoutManager(context) {

    var widthPercent: Double = 0.toDouble()

    /**
     * Rewrites each child's width from this manager's width, e.g. 1080 × 0.4 = 432; the default 0
     * gives zero width.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        lp?.width = (width * widthPercent).toInt()
        return true
    }
}

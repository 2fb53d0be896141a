/*
 * Adjusts a Toast's default layout by changing its first child when that child is a TextView; both
 * helpers cast the toast's view to ViewGroup.
 */
package com.ar.miratra

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.children

// 텍스트 사이즈 설정하기
fun Toast.fixedTextSize(textSize: Float) {
    // A first child that is not a TextView leaves the size unchanged.
    val layout = view as ViewGroup
    (layout.children.firstOrNull() as? TextView)
        ?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
}

// 텍스트 뷰 가운데 정렬
fun Toast.textToCenter() {
    (view as ViewGroup).children.firstOrNull()?.apply {
        (this as? TextView)?.run {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }
}

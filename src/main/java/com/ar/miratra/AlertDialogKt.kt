/*
 * Extension helpers restyle an AlertDialog's positive and negative buttons and its message text,
 * each returning the same dialog so calls can be chained. showDefaultStyle shows the dialog first,
 * then applies black buttons at 14dip and a 16dip message.
 */
package com.ar.miratra

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

// 버튼 색상 설정
fun AlertDialog.buttonColor(context: Context, @ColorRes colorRes: Int): AlertDialog {
    val color = ContextCompat.getColor(context, colorRes)
    // getButton only yields a view once the dialog has been shown, so call this after show().
    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color)
    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color)
    return this
}

// 버튼 텍스트 사이즈 설정
fun AlertDialog.fixedButtonSize(size: Float): AlertDialog {
    getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    return this
}

// 메시지 텍스트 사이즈
fun AlertDialog.fixedMessageTextSize(size:Float): AlertDialog {
    findViewById<TextView>(android.R.id.message)?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    return this
}

// 디폴트 스타일 번들 기능
fun AlertDialog.showDefaultStyle(context: Context): AlertDialog {
    show()
    this.buttonColor(context, android.R.color.black)
    this.fixedButtonSize(14f)
    this.fixedMessageTextSize(16f)
    return this
}

/*
 * Shows a borderless, undimmed dialog centered on screen as a toast for an added favorite. It
 * closes itself after duration milliseconds unless the user closes it first. Tapping the content
 * records a click before dismissing. This lets the single dismiss listener tell a tap from a
 * timeout, back press or outside touch, and run only one of the two callbacks.
 */
package com.renlavel.lottedutyfree.common.views

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.renlavel.lottedutyfree.LayoutIds
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.ViewIds
import com.renlavel.lottedutyfree.common.util.StringUtils

object FavoriteAddToastDialog {
    fun showCustomToast(context: Context, duration: Int = 3000, onClick: (() -> Unit)? = null, onDismiss: (() -> Unit)? = null) {
        // Only the content tap sets this flag, and the dismiss listener reads it, so it must be
        // set before dismiss() runs.
        var isClick = false
        val toastDialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            val view = LayoutInflater.from(context).inflate(LayoutIds.favoriteAddToast, null)
            setContentView(view)

            window?.apply {
                // 창 스타일 설정
                setBackgroundDrawableResource(android.R.color.transparent)
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) // 배경 어둡게 제거
                setDimAmount(0f) // 배경 불투명도 제거

                // 중앙에 위치하도록 설정
                val layoutParams = attributes.apply {
                    gravity = Gravity.CENTER
                    width = WindowManager.LayoutParams.WRAP_CONTENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                attributes = layoutParams
            }

            view.findViewById<TextView>(ViewIds.toastText).text = StringUtils.normalize(context.getString(StringRes.favoriteAdded))
            view.setOnClickListener { isClick = true; dismiss() }
            setOnDismissListener { if (isClick) onClick?.invoke() else onDismiss?.invoke() }
            show()
        }

        // 지정된 시간 이후 toastDialog 자동 종료
        Handler(Looper.getMainLooper()).postDelayed({
            // Makes the timer do nothing if the dialog is already closed, for example after a tap
            // before the 3000 ms default.
            if (toastDialog.isShowing) {
                toastDialog.dismiss()
            }
        }, duration.toLong())
    }
}

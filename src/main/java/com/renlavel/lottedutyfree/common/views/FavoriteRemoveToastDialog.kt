/*
 * Shows a borderless, undimmed, centered dialog as a toast for a removed favorite and closes it
 * after duration milliseconds (3000 by default). Unlike the add toast, it has no click callback. A
 * tap, back press, outside touch or the timer all end in the same dismiss listener, which runs
 * onDismiss.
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

object FavoriteRemoveToastDialog {
    fun showCustomToast(context: Context, duration: Int = 3000, onDismiss: (() -> Unit)? = null) {
        val toastDialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            val view = LayoutInflater.from(context).inflate(LayoutIds.favoriteRemoveToast, null)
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

            view.findViewById<TextView>(ViewIds.toastText).text = StringUtils.normalize(context.getString(StringRes.favoriteRemoved))
            // A tap only closes the dialog, and the dismiss listener below then fires as it does
            // for any other close.
            view.setOnClickListener { dismiss() }
            setOnDismissListener { onDismiss?.invoke() }
            show()
        }

        // 지정된 시간 이후 toastDialog 자동 종료
        Handler(Looper.getMainLooper()).postDelayed({
            // Skips a second dismiss when a tap or back press has already closed the dialog before
            // the delay ends.
            if (toastDialog.isShowing) {
                toastDialog.dismiss()
            }
        }, duration.toLong())
    }
}

/*
 * Shows the same kind of transparent, undimmed, centered timed message dialog as
 * `SimpleTimedMessageDialog`, but with its own layout and text. It tells a tap on the message
 * apart from every other way of closing. A local flag, set only by the message's click listener,
 * is read by the dismiss listener. The listener then calls `onClick` or `onDismiss`, never both.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.util.AppUtils

object TimedMessageDialog {
    fun show(
        context: Context,
        duration: Int = 3000,
        onClick: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        // Captured by both the click and dismiss listeners. Only a tap on the message view sets it
        // to true.
        var isClick = false
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val view = LayoutInflater.from(context).inflate(ResourceIds2.timedMessageLayout, null)
        dialog.setContentView(view)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) // 배경 어둡게 제거
            setDimAmount(0f) // dim 효과 완전 제거

            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }
        view.findViewById<TextView>(ResourceIds.messageText).text = AppUtils.toSpannedDefault(context.getString(ResourceIds3.timedMessageText))
        view.setOnClickListener {
            isClick = true
            dialog.dismiss()
        }

        dialog.setOnDismissListener {
            // Exactly one of the two callbacks runs per dismissal. Outside touch, back press and
            // the timer all reach the `onDismiss` branch.
            if(isClick) onClick?.invoke() else onDismiss?.invoke()
        }

        dialog.show()

        // A timed close leaves `isClick` false, so `onDismiss` runs. If the user already closed
        // the dialog, `isShowing` is false and this does nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            if (dialog.isShowing) dialog.dismiss()
        }, duration.toLong())

    }
}

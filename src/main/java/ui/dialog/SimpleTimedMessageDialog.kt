/*
 * Shows a short message dialog with fixed text, centered on screen, with a transparent background
 * and no dimming. It closes when the user taps the message, touches outside, or presses back.
 * Otherwise it closes after `duration` milliseconds. `onClick` runs after any of these dismissals,
 * not only a tap.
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

object SimpleTimedMessageDialog {
    fun show(
        context: Context,
        duration: Int = 3000,
        onClick: (() -> Unit)? = null
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val view = LayoutInflater.from(context).inflate(ResourceIds2.simpleTimedMessageLayout, null)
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
        view.findViewById<TextView>(ResourceIds.messageText).text = AppUtils.toSpannedDefault(context.getString(ResourceIds3.simpleTimedMessageText))
        view.setOnClickListener {
            dialog.dismiss()
        }

        // The dismiss listener fires for every close path, so `onClick` runs once per dialog
        // however it was closed.
        dialog.setOnDismissListener {
            onClick?.invoke()
        }

        dialog.show()

        // The delay is not cancelled when the dialog closes early. The `isShowing` check turns
        // that late run into a no-op. For example, with the default 3000, the check runs 3000 ms
        // after `show`.
        Handler(Looper.getMainLooper()).postDelayed({
            if (dialog.isShowing) dialog.dismiss()
        }, duration.toLong())

    }
}

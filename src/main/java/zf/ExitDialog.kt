package zf

import android.content.Context
import com.renlavel.lottedutyfree.tablet.dialog.DialogListener
import com.renlavel.lottedutyfree.tablet.dialog.NewUpdateDialog
import dialog.ActivityCallback

/**
 * The app update dialog of the main screen: confirm goes to [ActivityCallback.onPositive] (which
 * exits for a forced update), cancel to [ActivityCallback.onNegative]. [isShowing] tells whether one
 * is on screen.
 */
class ExitDialog(context: Context, callback: ActivityCallback) :
    NewUpdateDialog(context, object : DialogListener {
        override fun onConfirm() = callback.onPositive()
        override fun onCancel() = callback.onNegative()
    }) {

    override fun show() {
        super.show()
        showing = true
    }

    override fun dismiss() {
        showing = false
        super.dismiss()
    }

    companion object {
        private var showing = false

        fun isShowing(): Boolean = showing

        @JvmStatic
        fun setShowing(value: Boolean) {
            showing = value
        }
    }
}

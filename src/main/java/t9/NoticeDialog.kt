package t9

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import com.renlavel.lottedutyfree.R

/**
 * A service notice page shown in a dialog. Its one button runs [onConfirm] (the main screen
 * finishes the app with it) and closes the dialog.
 */
class NoticeDialog(context: Context, private val url: String, private val onConfirm: Runnable) : Dialog(context) {

    init {
        setCancelable(false)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val page = WebView(context)
        root.addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val button = Button(context).apply {
            setText(R.string.confirm)
            setOnClickListener {
                onConfirm.run()
                dismiss()
            }
        }
        root.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        page.loadUrl(url)
    }
}

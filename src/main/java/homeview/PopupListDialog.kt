package homeview

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.model.PageLink
import app.webview.UrlEventListener
import com.renlavel.lottedutyfree.R

/**
 * The popups waiting for the member after the home loaded, one row each: a row opens its page as a
 * link (UrlEventListener.onRequest 10005); the close button ends the list.
 */
class PopupListDialog(context: Context, private val listener: UrlEventListener, popups: List<PageLink>) : Dialog(context) {

    init {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        for (popup in popups) {
            root.addView(TextView(context).apply {
                text = popup.title ?: popup.url
                setPadding(32, 24, 32, 24)
                setOnClickListener {
                    listener.onRequest(REQUEST_LINK, popup.popupUrl)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        root.addView(Button(context).apply {
            setText(R.string.close)
            setOnClickListener { dismiss() }
        })
        setContentView(root)
    }

    companion object {
        private const val REQUEST_LINK = 10005
    }
}

/*
 * Builds a centered dialog with no title bar from the confirm_dialog layout, showing a message and
 * a positive and a negative button. The primary constructor's init block inflates the layout and
 * binds every view, so each setter works from then on. That includes calls made in the bodies of
 * the secondary constructors. Those constructors always pass type 2 and wire a DialogListener so
 * that each button first dismisses the dialog and then notifies the listener. Type 1 hides the
 * negative button.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.tablet.dialog.DialogListener

/**
 * The init block runs as part of this constructor, so the lateinit views are assigned before any
 * secondary constructor body calls a setter.
 */
class ConfirmDialog(context: Context, type: Int) : Dialog(context) {

    private lateinit var titleView : TextView
    private lateinit var mMessageTextView : TextView
    private lateinit var mPositiveButton : Button
    private lateinit var mNegativeButton : Button

    companion object {}

    /**
     * A message with a confirm and a cancel button; each button tells the listener and closes the
     * dialog.
     */
    constructor(context: Context, message: String?, confirmText: String, listener: DialogListener) : this(context, 2) {
        setMessage(message)
        setPositiveText(confirmText)
        // Dismissing before the callback means a listener that opens another dialog does so after
        // this one is already closing.
        setPositiveClickListener { dismiss(); listener.onConfirm() }
        setNegativeClickListener { dismiss(); listener.onCancel() }
    }

    /** As above, with the cancel button's text too. */
    constructor(context: Context, message: String?, confirmText: String, cancelText: String, listener: DialogListener) : this(context, message, confirmText, listener) {
        setNegativeText(cancelText)
    }

    /**
     * GONE, rather than INVISIBLE, removes the button from layout so it takes no space.
     */
    fun setCancelButtonHidden(hidden: Boolean) {
        mNegativeButton.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    init {
        setupViews(type)
    }

    private fun setupViews(type: Int) {
        // Android requires window features to be requested before setContentView; the reverse
        // order throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.confirm_dialog)

        window?.apply {
            // The width fills the screen, the height wraps the content, and a transparent window
            // background leaves only the layout's own drawing visible.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }

        titleView = findViewById(R.id.confirmTitle)
        mMessageTextView = findViewById(R.id.confirmMessage)
        mPositiveButton = findViewById(R.id.confirmPositiveButton)
        mNegativeButton = findViewById(R.id.confirmNegativeButton)
        // Type 1 shows only the positive button.
        if (type == 1) {
            mNegativeButton.visibility = View.GONE
        }
    }

    fun setMessage(message: String?) {
        // The message must be non-null or this throws. The two-character sequence backslash-n
        // becomes the platform line separator, so "Open\\nNow" shows as two lines.
        mMessageTextView.text = message!!.replace("\\n", System.lineSeparator())
    }

    fun setNegativeText(text: String) {
        mNegativeButton.text = text
    }

    fun setNegativeClickListener(listener: View.OnClickListener) {
        mNegativeButton.setOnClickListener(listener)
    }

    fun setPositiveClickListener(listener: View.OnClickListener) {
        mPositiveButton.setOnClickListener(listener)
    }

    fun setPositiveText(text: String) {
        mPositiveButton.text = text
    }


}

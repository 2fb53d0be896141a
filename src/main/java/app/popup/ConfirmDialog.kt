/*
 * Shows a full-screen notice made of eight title and body pairs, each read from a string resource
 * and rendered as HTML, with a single confirm area that reports to a ConfirmListener. The view is
 * built in onCreate, and the binding is kept until dismiss clears it. The dialog does not dismiss
 * itself on confirm, so closing it is left to the listener's implementation.
 */
package app.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.core.text.HtmlCompat
import app.binding.ConfirmDialogBinding
import app.bundle.applyHoverEffect
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import res.ResourceStrings
import res.ResourceStyles

class ConfirmDialog(
    context: Context,
    private val listener: ConfirmListener,
) : ComponentDialog(context, ResourceStyles.confirmDialogTheme) {

    private var binding: ConfirmDialogBinding? = null

    /**
     * Callback for the confirm area. It is called on every tap, because nothing in this class
     * filters repeated taps.
     */
    interface ConfirmListener {
        fun onConfirm()
    }

    override fun dismiss() {
        super.dismiss()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent background plus a MATCH_PARENT window lets the inflated layout draw its
        // own panel across the whole screen, instead of inside the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = ConfirmDialogBinding.inflate(layoutInflater)
        // A local non-null handle, so the setup below does not repeat the null assertion on every
        // line.
        val ui = binding!!
        setContentView(ui.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        ui.clConfirmContainer.setOnClickListener(::onConfirmClick)
        ui.clConfirmContainer.applyHoverEffect()

        // FROM_HTML_MODE_LEGACY turns any HTML markup in a string into styled spans, so the
        // formatting of each paragraph is kept in the resources rather than in code.
        ui.firstTitleText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.firstTitle), HtmlCompat.FROM_HTML_MODE_LEGACY)
        ui.firstBodyText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.firstBody), HtmlCompat.FROM_HTML_MODE_LEGACY)

        ui.secondTitleText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.secondTitle), HtmlCompat.FROM_HTML_MODE_LEGACY)
        ui.secondBodyText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.secondBody), HtmlCompat.FROM_HTML_MODE_LEGACY)
        ui.thirdTitleText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.thirdTitle), HtmlCompat.FROM_HTML_MODE_LEGACY)
        ui.thirdBodyText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.thirdBody), HtmlCompat.FROM_HTML_MODE_LEGACY)
        ui.fourthTitleText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.fourthTitle), HtmlCompat.FROM_HTML_MODE_LEGACY)
        ui.fourthBodyText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.fourthBody), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // SDK_INT above TIRAMISU (33) means API 34 or newer, which gets the fifthTitleApi34 text.
        // On API 33 or lower, the plain fifthTitle text is used.
        ui.fifthTitleText.text = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.fifthTitleApi34), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.fifthTitle), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        ui.fifthBodyText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.fifthBody), HtmlCompat.FROM_HTML_MODE_LEGACY)

        ui.sixthTitleText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.sixthTitle), HtmlCompat.FROM_HTML_MODE_LEGACY)
        ui.sixthBodyText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.sixthBody), HtmlCompat.FROM_HTML_MODE_LEGACY)

        ui.seventhTitleText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.seventhTitle), HtmlCompat.FROM_HTML_MODE_LEGACY)
        ui.seventhBodyText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.seventhBody), HtmlCompat.FROM_HTML_MODE_LEGACY)
        ui.eighthTitleText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.eighthTitle), HtmlCompat.FROM_HTML_MODE_LEGACY)
        ui.eighthBodyText.text = HtmlCompat.fromHtml(context.resources.getString(ResourceStrings.eighthBody), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The handler body is empty, so a back press delivered to this callback takes no action
        // and does not close the notice.
        BackPressedHelper.addBackPressedCallback(this, this) { }
    }

    /**
     * This only forwards the tap. The dialog stays open, so the listener has to call dismiss if
     * the dialog should close.
     */
    private fun onConfirmClick(view: View) {
        listener.onConfirm()
    }
}

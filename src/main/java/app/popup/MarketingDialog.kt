/*
 * Asks a yes-or-no marketing question in a full-screen dialog and passes "Y" or "N" to an optional
 * MarketingListener through submit. Every answer first dismisses the dialog. The submitted flag
 * then limits the listener to at most one answer per instance.
 */
package app.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.core.text.HtmlCompat
import app.binding.SummaryCardBinding
import app.bundle.applyHoverEffect
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import res.ResourceStrings

class MarketingDialog(
    context: Context,
    private val listener: MarketingListener?,
) : ComponentDialog(context) {

    private var binding: SummaryCardBinding? = null
    /**
     * Set by the first submit that reaches a non-null listener; any later calls only dismiss.
     */
    private var submitted = false

    interface MarketingListener {
        fun onSelected(flag: String)
    }

    override fun dismiss() {
        super.dismiss()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = SummaryCardBinding.inflate(layoutInflater).also { ui ->
            setContentView(ui.root)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            ui.clTvMarketingConfirmContainer.setOnClickListener(::onYesClick)
            ui.clTvMarketingConfirmContainer.applyHoverEffect()
            ui.clTvMarketingCancelContainer.setOnClickListener(::onNoClick)
            ui.clTvMarketingCancelContainer.applyHoverEffect()

            ui.noteText.text = HtmlCompat.fromHtml(
                context.resources.getString(ResourceStrings.marketingMessage),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            )
        }

        // Empty handler: a back press sent to this callback neither answers the question nor
        // closes the dialog.
        BackPressedHelper.addBackPressedCallback(this, this) { }
    }

    private fun onNoClick(view: View) {
        submit("N")
    }

    private fun onYesClick(view: View) {
        submit("Y")
    }

    /**
     * Public, so callers can answer for the user. Example: if Yes and then No are tapped quickly,
     * the listener gets a single onSelected("Y"), and the second call only dismisses again and
     * returns. With no listener, submitted stays false.
     */
    fun submit(isMktFlag: String) {
        dismiss()
        if (listener == null || submitted) {
            return
        }
        submitted = true
        listener.onSelected(isMktFlag)
    }
}

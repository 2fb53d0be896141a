/*
 * Shows a full-screen reminder with three actions: go to settings, hide for today, or close. Views
 * come from a plain layout through findViewById rather than through a binding. Hiding for today
 * saves the current date under a key tied to memberNo. Going to settings reports "go_setting"
 * through the MarketingListener type shared with MarketingDialog.
 */
package app.popup

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import app.res.ResourceIds
import res.ResourceLayouts
import res.ResourceStrings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ReminderDialog(
    context: Context,
    private val memberNo: String,
    private val listener: MarketingDialog.MarketingListener?,
) : ComponentDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setContentView(ResourceLayouts.dialogReminder)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // These IDs must exist in dialogReminder, because the results are used below without null
        // checks.
        val titleText = findViewById<TextView>(ResourceIds.reminderTitle)
        val goSettingButton = findViewById<ConstraintLayout>(ResourceIds.goSettingButton)
        val todayCloseButton = findViewById<ConstraintLayout>(ResourceIds.todayCloseButton)
        val onceShowTextView = findViewById<TextView>(ResourceIds.onceShowText)
        val closeButton = findViewById<ConstraintLayout>(ResourceIds.closeButton)
        val closeImageView = findViewById<ImageView>(ResourceIds.closeImage)

        titleText.text = HtmlCompat.fromHtml(
            context.resources.getString(ResourceStrings.reminderTitle),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
        )

        // Adds the underline to the existing paint flags.
        onceShowTextView.paintFlags = onceShowTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        goSettingButton.setSingleClickListener {
            finishWithFlag("go_setting")
        }
        goSettingButton.applyHoverEffect()

        todayCloseButton.setSingleClickListener {
            // The current day is saved in yyyy-MM-dd form, that is, a four-digit year, two-digit
            // month and two-digit day joined by hyphens. The key ends with memberNo, so member
            // "123" is stored under LastViewedDate_123 and each member has a separate record.
            val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
            AppUtils.putDeviceInfoString(context, "LastViewedDate_${memberNo}", todayDate)
            // Hiding for today only stores the date; the listener is not notified.
            dismiss()
        }
        todayCloseButton.applyHoverEffect()

        // Plain close: dismisses without storing a date or notifying the listener.
        closeButton.setSingleClickListener {
            dismiss()
        }
        closeButton.applyHoverEffect()

        BackPressedHelper.addBackPressedCallback(this, this) { }
    }

    /**
     * Public. It dismisses first and then reports the flag, so the listener runs after the dialog
     * is gone. Unlike MarketingDialog.submit, it keeps no submitted flag, so every call reaches
     * the listener.
     */
    fun finishWithFlag(flag: String) {
        dismiss()
        listener?.onSelected(flag)
    }
}

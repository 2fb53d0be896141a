/*
 * Decides whether the main screen's gate popup appears and builds it in code: an image loaded with
 * Glide above a row of buttons. start checks the stored opt-out day and the image, then either
 * shows the fragment or reports a close at once. Every way of closing reaches onDismiss, which
 * tells the listener.
 */
package popup

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.config.HomeInfoStore
import appstate.CacheStore
import com.bumptech.glide.Glide
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.main.home.popup.main.data.MainPopupImageListInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The main screen's gate popup: the first image of the main popup list (else of the home info's
 * main popup corner), a close button and, when asked for, a "not today" button that keeps it away
 * until tomorrow. start() shows it unless it was turned off for today or there is nothing to show;
 * closing tells the [PopupGateListener].
 */
class PopupGate() : DialogFragment() {

    private var host: FragmentActivity? = null
    private var service: LDFService? = null
    private var cacheStore: CacheStore? = null
    private var data: MainPopupImageListInfo? = null
    private var listener: PopupGateListener? = null
    private var showDisableToday = false

    /**
     * These fields live only in this instance, not in the arguments. An instance rebuilt by the
     * fragment system through the no-arg constructor has no host, data or listener, so it finds
     * its image from the home info alone and tells no one when it closes.
     */
    constructor(
        activity: FragmentActivity,
        service: LDFService?,
        cacheStore: CacheStore,
        data: MainPopupImageListInfo?,
        listener: PopupGateListener,
        showDisableToday: Boolean,
    ) : this() {
        this.host = activity
        this.service = service
        this.cacheStore = cacheStore
        this.data = data
        this.listener = listener
        this.showDisableToday = showDisableToday
    }

    private fun firstImageUrl(): String? {
        val homeInfo = HomeInfoStore.getInstance().homeInfo
        // With no home info, the image paths get an empty base.
        val baseUrl = homeInfo?.dispImgBaseUrl ?: ""
        // Without a popup list of its own, the home info's main popup corner is shown.
        val popups = data?.popupInfoRsltList
            ?: listOfNotNull(homeInfo?.getMainPopupInfo(LotteApplication.getInstance().cornerInfo?.mainDispPopupCornerNo ?: ""))
        // Returns the first non-empty image URL across every popup's corner contents. Null means
        // there is nothing to show, and start then skips the popup.
        return popups
            .flatMap { it.dispConrInfo.dispConrContInfoLst }
            .flatMap { it.dispConrContImgInfoList }
            .map { it.getImgUrl(baseUrl) }
            .firstOrNull { it.isNotEmpty() }
    }

    fun start() {
        val activity = host ?: return
        // Locale.US keeps the digits plain, so the stored and current day strings compare equal
        // all day.
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        // show commits a fragment transaction, which throws once the state is saved, so that case
        // is skipped too. Every skip still calls onGatePopupClosed, so the main screen goes on as
        // it would after a close.
        if (StringUtils.getDeviceInfoString(activity, KEY_OFF_TODAY) == today || firstImageUrl() == null ||
            activity.isFinishing || activity.supportFragmentManager.isStateSaved
        ) {
            listener?.onGatePopupClosed()
            return
        }
        show(activity.supportFragmentManager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val image = ImageView(context).apply { adjustViewBounds = true }
        root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        firstImageUrl()?.let { Glide.with(context).load(it).into(image) }
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        if (showDisableToday) {
            buttons.addView(Button(context).apply {
                setText(R.string.close_today)
                setOnClickListener {
                    // Stores today's day string under the opt-out key. start then skips the popup
                    // until the day string changes at midnight.
                    val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
                    StringUtils.putDeviceInfoString(context, KEY_OFF_TODAY, today)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        // A width of 0 with weight 1 splits the row evenly between one or two buttons.
        buttons.addView(Button(context).apply {
            setText(R.string.close)
            setOnClickListener { dismiss() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        return Dialog(context).apply { setContentView(root) }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Runs for both buttons and for back or outside taps, so every way of closing the shown
        // popup reaches the listener.
        listener?.onGatePopupClosed()
    }

    companion object {
        private const val TAG = "PopupGate"
        private const val KEY_OFF_TODAY = "main_gate_popup_off_date"
        /**
         * A process-wide flag kept outside any instance; this class only stores and returns it and
         * never sets it itself.
         */
        private var dismissed = false

        /** Whether the gate popup was closed in this run of the app. */
        @JvmStatic
        fun isDismissed(): Boolean = dismissed

        @JvmStatic
        fun setDismissed(value: Boolean) {
            dismissed = value
        }
    }
}

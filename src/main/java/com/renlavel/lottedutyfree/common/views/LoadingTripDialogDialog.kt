/*
 * A loading dialog, obtained through create, that closes itself five seconds after it is shown
 * unless it is dismissed first. show starts a coroutine timer on the main dispatcher, and dismiss
 * cancels it. The timer's own dismissal is skipped when the owning Activity is finishing or
 * destroyed. The layout is bound in onCreate, which Dialog runs before the first display, and
 * binding is only used from that point on.
 */
package com.renlavel.lottedutyfree.common.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LoadingTripDialogBinding
import app.res.ResourceIdsExtra
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingTripDialogDialog private constructor(
    private val context: Context,
    cancelable: Boolean = false,
    fullScreen: Boolean = true
) : Dialog(
    context, when (fullScreen) {
        /**
         * fullScreen picks between the two themes once, at construction, and cannot change
         * afterwards.
         */
        true -> ResourceIdsExtra.fullScreenDialogTheme
        false -> ResourceIdsExtra.dialogTheme
    }
) {

    private lateinit var binding: LoadingTripDialogBinding
    private var autoCloseJob: Job? = null

    init {
        setCancelable(cancelable)
    }

    private fun centerAlignLoading() {
        val layoutParams = binding.loadingView.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.let {
            // Margins in LayoutParams are in pixels, so this value is not scaled by screen
            // density.
            it.bottomMargin = 126
            binding.loadingView.layoutParams = it
        }
    }

    companion object {
        private const val DISMISS_DELAY = 5000L
        fun create(context: Context, cancelable: Boolean = false, fullScreen: Boolean = true): LoadingTripDialogDialog {
            return LoadingTripDialogDialog(context, cancelable, fullScreen)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LoadingTripDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // This needs binding, so it must come after inflation.
        centerAlignLoading()
    }

    override fun show() {
        // Calling show again while the dialog is visible returns here, so the running timer is not
        // restarted.
        if (isShowing) { return }
        super.show()

        // Close the dialog automatically after a delay
        autoCloseJob?.cancel()
        // Any leftover timer is cancelled above before this fresh one starts.
        autoCloseJob = CoroutineScope(Dispatchers.Main).launch {
            delay(DISMISS_DELAY)
            safeDismiss()
        }
    }

    private fun safeDismiss() {
        try {
            // Dismissal is skipped for a finishing or destroyed Activity, and any exception thrown
            // by dismiss is ignored.
            if (!(context is Activity && (context.isFinishing || context.isDestroyed))) {
                if (isShowing) dismiss()
            }
        } catch (e: Exception) {
        }
    }

    override fun dismiss() {
        // Cancelling here stops a pending timer when the dialog is closed by hand. Clearing the
        // field lets the next show start a new timer.
        autoCloseJob?.cancel()
        autoCloseJob = null
        super.dismiss()
    }
}

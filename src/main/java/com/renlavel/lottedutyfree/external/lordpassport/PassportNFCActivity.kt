/*
 * Shows the progress of an NFC passport read on a Lottie loading screen and turns reader errors
 * into activity results. Progress from changedProgress is drawn into the percent label and the
 * progress bar. Reading starts in onResume and stops in onPause through toggleNfc, which uses
 * nfcStarted to decide when to replay the animation. getPassportError stops reading and then
 * either shows an NfcErrorPopupDialog or cancels. Dismissing that dialog either resumes reading or
 * finishes with the stored errorCode.
 */
package com.renlavel.lottedutyfree.external.lordpassport

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import app.binding.LottieLoadingBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import com.gartador.cloud_arr.BasicNfcActivity
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.StringUtils
import util.nfc.NfcErrorPopupDialog

class PassportNFCActivity : BasicNfcActivity(), DialogInterface.OnDismissListener {
    /**
     * Set when the scan animation starts and cleared on stop, so repeated enable calls restart
     * reading without replaying the animation.
     */
    private var nfcStarted: Boolean = false

    /**
     * Last code parsed in getPassportError; onDismiss reads it to choose between a retry and a
     * result code, so it is set before the dialog is shown.
     */
    private var errorCode = 0
    private var errorDialog: NfcErrorPopupDialog? = null

    lateinit var binding: LottieLoadingBinding

    override fun changedProgress(progress: Int) {
        // Posting to the main looper keeps the view changes on the UI thread, whichever thread
        // reports progress.
        Handler(Looper.getMainLooper()).post { updateProgress(progress, this) }
    }

    private fun updateProgress(progress: Int, activity: PassportNFCActivity) {
        // The first positive value swaps the title for the progress layout; a value of 0 only
        // resets the label to "0%" and empties the bar.
        if (progress > 0) {
            if (activity.binding.titleText.visibility == View.VISIBLE) {
                activity.binding.titleText.visibility = View.GONE
            }
            if (activity.binding.contentLayout.visibility != View.VISIBLE) {
                activity.binding.contentLayout.visibility = View.VISIBLE
            }
        }
        activity.binding.buttonText.text = "$progress%"
        activity.binding.progressBar.progress = progress
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StringUtils.setAppLanguage(this)
        binding = LottieLoadingBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        binding.progressBar.isEnabled = false
        binding.progressBar.progress = 0

        val layoutMiddle: RelativeLayout = binding.layoutMiddle
        // Finishing here sets no result, so the caller gets Android's default RESULT_CANCELED.
        layoutMiddle.setSingleClickListener {
                finish()
            }
        layoutMiddle.applyHoverEffect()
    }

    override fun onResume() {
        super.onResume()

        toggleNfc(true)
    }

    override fun onPause() {
        super.onPause()

        toggleNfc(false)
    }

    override fun getPassportError(errorCode: String?) {
        Logger.error("PassportNFCActivity", "getPassportError code : $errorCode")

        // Reading is stopped first so it stays off while the error is handled.
        toggleNfc(false)

        if (errorCode != null) {
            try {
                // A non-numeric code throws, is logged and falls through to the cancel below, as
                // do a null code and -1.
                this.errorCode = errorCode.toInt()
                // -1 이외의 코드는 오류 팝업으로 안내
                if (this.errorCode != -1) {
                    // Only one dialog is visible at a time; a second error while one is showing is
                    // not shown again but still replaces errorCode.
                    if (errorDialog == null || !errorDialog!!.isShowing()) {
                        errorDialog = NfcErrorPopupDialog(this, this.errorCode)
                        errorDialog!!.setOnDismissListener(this)
                        errorDialog!!.show()
                    }
                    return
                }
            } catch (e: Exception) {
                Logger.error("PassportNFCActivity", "Exception : $e")
            }
        }

        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onDismiss(dialogInterface: DialogInterface?) {
        when (errorCode) {
            // NFC 읽기 재시도
            1001,
            1003 -> {
                toggleNfc(true)
                return
            }

            // 팝업의 nextOperation 값을 결과에 담아 종료
            3001 -> {
                val resultData = Intent()

                // The cast holds because this listener is only registered on NfcErrorPopupDialog
                // instances in getPassportError.
                val nextOperation = (dialogInterface as NfcErrorPopupDialog).result
                if (nextOperation.isNotEmpty()) {
                    resultData.putExtra("nextOperation", nextOperation)
                }

                // The error code itself, for example 3001, becomes the result code.
                setResult(errorCode, resultData)
                finish()
            }

            else -> {
                setResult(errorCode)
                finish()
            }
        }
    }

    /**
     * nfcStart runs on every enable, even when already started; disabling always cancels the
     * animation and logs an IllegalStateException from nfcStop instead of propagating it.
     */
    private fun toggleNfc(enable: Boolean) {
        if (enable) {
            if (!nfcStarted) {
                binding.icon.visibility = View.GONE
                binding.animationView.visibility = View.VISIBLE
                binding.animationView.playAnimation()

                nfcStarted = true
            }
            nfcStart()
        } else {
            binding.animationView.cancelAnimation()
            nfcStarted = false
            try {
                nfcStop()
            } catch (e: IllegalStateException) {
                Logger.error("PassportNFCActivity", e.message)
            }
        }
    }
}

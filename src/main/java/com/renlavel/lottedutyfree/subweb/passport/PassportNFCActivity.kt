/*
 * Runs a passport NFC read screen on top of BasicNfcActivity. onResume starts reading and onPause
 * stops it through updateNfcScanning, where the scanning flag limits the frame-to-indicator swap
 * to once per start. Progress callbacks are posted to the main looper before they touch views. An
 * error stops reading. A numeric code other than -1 opens an error dialog, and dismissing that
 * dialog either restarts reading or finishes with the code as the result. A null, -1 or
 * non-numeric code finishes with RESULT_CANCELED.
 */
package com.renlavel.lottedutyfree.subweb.passport

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.binding.PassportNfcBinding
import com.gartador.cloud_arr.BasicNfcActivity
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.util.AppPrefs
import util.nfc.NfcErrorPopupDialog
import util.ViewUtils

class PassportNFCActivity : BasicNfcActivity(), DialogInterface.OnDismissListener {
    
    lateinit var binding: PassportNfcBinding
    private var errorDialog: NfcErrorPopupDialog? = null
    /**
     * True while the scanning indicator is shown and animating, so repeated start requests do not
     * hide the frame or replay the animation again.
     */
    private var scanning = false
    /**
     * Last code parsed in getPassportError; onDismiss reads it to choose between retrying and
     * finishing.
     */
    private var errorCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.applyPrefs(this)
        binding = PassportNfcBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // The bar starts empty and disabled; updateProgress fills it as changedProgress reports
        // values.
        binding.progress.isEnabled = false
        binding.progress.progress = 0
        
        // Back Button
        ViewUtils.setOnClick(binding.buttonBack) { 
            finish()
        }
    }

    private fun updateNfcScanning(isScanning: Boolean) {
        if (isScanning) {
            if (!scanning) {
                binding.mrzFrame.visibility = View.GONE
                binding.mrzIndicator.visibility = View.VISIBLE
                binding.mrzIndicator.playAnimation()
                scanning = true
            }
            // nfcStart is called on every start request, even when the indicator is already
            // running.
            nfcStart()
        } else {
            binding.mrzIndicator.pauseAnimation()
            scanning = false
            // An IllegalStateException from nfcStop is logged and swallowed, so onPause and the
            // error path still complete.
            try {
                nfcStop()
            } catch (e: IllegalStateException) {
                AppLogger.log("PassportNFCActivity", e.message)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        updateNfcScanning(false)
    }

    override fun onResume() {
        super.onResume()
        updateNfcScanning(true)
    }

    override fun changedProgress(progress: Int) {
        // Posting to the main looper keeps the view changes in updateProgress on the UI thread,
        // whatever thread reports progress.
        Handler(Looper.getMainLooper()).post { updateProgress(progress, this) }
    }

    override fun getPassportError(code: String?) {
        AppLogger.log("PassportNFCActivity", "getPassportError code : $code")

        // Reading is stopped before the code is examined, so no further reads run while the dialog
        // is up or the screen closes.
        updateNfcScanning(false)

        if (code != null) {
            try {
                // A non-numeric code throws NumberFormatException here; the catch logs it and
                // control falls through to the cancel result.
                errorCode = code.toInt()
                if (-1 != errorCode) {
                    // If a dialog is already showing, the new code is not shown, but errorCode has
                    // already been overwritten, so onDismiss acts on the newest code.
                    if (null != errorDialog && errorDialog!!.isShowing) return

                    errorDialog = NfcErrorPopupDialog(this, errorCode)
                    errorDialog!!.setOnDismissListener(this)
                    errorDialog!!.show()
                    return
                }
            } catch (e: Exception) {
                AppLogger.log("PassportNFCActivity", "Exception : $e")
            }
        }

        // Reached for a null code, a code of -1, or a code that failed to parse.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Codes 1001 and 1003 restart reading and keep the screen open; any other code is returned
        // as the activity result code.
        if (1001 == errorCode || 1003 == errorCode) {
            updateNfcScanning(true)
        } else {
            setResult(errorCode)
            finish()
        }
    }
    
    companion object {
        /**
         * The first positive progress swaps mrzGuide for mrzGuide2; for example, 40 sets the label
         * to "40%" and the bar to 40, while 0 leaves the guides unchanged.
         */
        private fun updateProgress(progress: Int, activity: PassportNFCActivity) {
            if (progress > 0) {
                if (activity.binding.mrzGuide.visibility == View.VISIBLE) {
                    activity.binding.mrzGuide.visibility = View.GONE
                }
                if (activity.binding.mrzGuide2.visibility != View.VISIBLE) {
                    activity.binding.mrzGuide2.visibility = View.VISIBLE
                }
            }
            activity.binding.progressValue.text = "$progress%"
            activity.binding.progress.progress = progress
        }
    }
}

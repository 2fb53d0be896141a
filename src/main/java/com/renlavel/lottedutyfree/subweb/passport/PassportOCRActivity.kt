/*
 * Sets up a passport OCR camera screen on top of BascicPassportActivity. getImageSize sizes and
 * positions the passOcrRect scan box from the camera image size, the view size and the screen
 * aspect ratio. A layout-change listener on that box then places four guidelines around it and
 * shows four masks; once the bottom mask is visible, later calls leave the guidelines alone. The
 * base class drives a loading dialog through showProgress and hideProgress. The camera is paused
 * in onPause and restarted on every resume after the first. Both the top bar and back press finish
 * with the RESULT_CANCEL ordinal.
 */
package com.renlavel.lottedutyfree.subweb.passport

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import app.binding.PassportOcrBinding
import com.gartador.cloud_arr.BascicPassportActivity
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.ActivityResults
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.util.AppPrefs
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.util.DimenUtil
import util.ViewUtils

class PassportOCRActivity : BascicPassportActivity() {
    lateinit var binding: PassportOcrBinding
    lateinit var loadingDialog: LoadingDialog

    private var resumed = false

    private var startTime: Long = 0

    private val cancelable = true

    private val layoutDelay = 1300L

    override fun onCreate(savedInstanceState: Bundle?) {
        AppPrefs.applyPrefs(this)
        binding = PassportOcrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        // Built once with the cancelable flag; showLoading reuses this instance, so its own
        // cancelable argument only matters if the dialog is rebuilt.
        loadingDialog = LoadingDialog(this, cancelable)

        setReScanCount(5)

        // Toast layout width
        val toastParams = binding.tvToast.layoutParams as RelativeLayout.LayoutParams
        // Example: a 1080 px screen gives (1080 - 10) * 0.7 = 749 px.
        toastParams.width = ((DeviceUtils.screenWidth(this) - 10) * 0.7).toInt()
        toastParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        binding.tvToast.layoutParams = toastParams

        // Back button
        ViewUtils.setOnClick(findViewById<RelativeLayout>(R.id.ocr_top_bar)) {
            setResult(ActivityResults.OcrResultCode.RESULT_CANCEL.ordinal)
            finish()
        }

        startTime = System.currentTimeMillis()

        addLayoutListener()
    }

    /*
     * Guideline refresh
     */
    private fun addLayoutListener() {
        // The first layout, with all old bounds at zero, is skipped; later changes, such as those
        // caused by getImageSize setting new margins, refresh the guidelines with the box's
        // current top margin.
        binding.passOcrRect.addOnLayoutChangeListener { p0, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (oldLeft == 0 && oldTop == 0 && oldRight == 0 && oldBottom == 0) return@addOnLayoutChangeListener
            val params = binding.passOcrRect.layoutParams as RelativeLayout.LayoutParams
            refreshGuidelines(this, params.topMargin)
        }
    }

    companion object {
        fun refreshGuidelines(activity: PassportOCRActivity, newTopMargin: Int) {
            activity.updateGuidelines(newTopMargin)
        }
    }

    private fun updateGuidelines(newTopMargin: Int) {
        // The bottom mask doubles as a done flag: once it is visible, the guidelines are never
        // moved again.
        if (binding.ocrBottomMask.visibility == View.VISIBLE) {
            return
        }
        val deviceHeight = DeviceUtils.screenHeight(this)
        // A 40 dp gap converted to pixels, used to place the top and bottom guidelines away from
        // the box.
        val deviceDp = DimenUtil.dpToPx(this, 40f)

        // Example with a 2000 px screen, mrz_box_top 180 px and mrz_margin_14dp 42 px: when
        // payment is ready this gives (2000-20-180)/4-42 = 408. Otherwise deviceHeight cancels
        // out, giving (20+180)/2+180 = 280.
        val maskHeight = if (LotteApplication.getInstance().isPaymentReady) {
            ((DeviceUtils.screenHeight(this) - 20f - resources.getDimension(com.renlavel.lottedutyfree.R.dimen.mrz_box_top)) / 4f - resources.getDimension(com.renlavel.lottedutyfree.R.dimen.mrz_margin_14dp)).toInt()
        } else {
            ((deviceHeight - (DeviceUtils.screenHeight(this) - 20f - resources.getDimension(com.renlavel.lottedutyfree.R.dimen.mrz_box_top))) / 2f + resources.getDimension(com.renlavel.lottedutyfree.R.dimen.mrz_box_top)).toInt()
        }

        val move_left = binding.passOcrRect.left

        binding.guidelineLeft.setGuidelineBegin(move_left)
        // maskHeight is applied as the right guideline's distance from the end edge.
        binding.guidelineRight.setGuidelineEnd(maskHeight)
        // The top guideline sits 40 dp above the box's top margin, and the bottom guideline sits
        // 40 dp below the box's bottom edge.
        binding.guidelineTop.setGuidelineBegin(newTopMargin - deviceDp)
        binding.guidelineBottom.setGuidelineBegin(binding.passOcrRect.bottom + deviceDp)

        binding.ocrTopMask.visibility = View.VISIBLE
        binding.ocrBottomMask.visibility = View.VISIBLE
        binding.ocrLeftMask.visibility = View.VISIBLE
        binding.ocrRightMask.visibility = View.VISIBLE
    }

    private fun isAngleSensorUsable(): Boolean {
        // The angle sensor counts only when the hinge feature or the checked package is present
        // and payment is not ready.
        return hasAngleSensor() && !LotteApplication.getInstance().isPaymentReady
    }

    private fun hasAngleSensor(): Boolean {
        val packageManager = packageManager
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)) {
            return true
        }

        // Devices with the Samsung continuity app also count
        if (hasSamsungContinuity()) {
            return true
        }

        return false
    }

    private fun hasSamsungContinuity(): Boolean {
        return try {
            // getPackageInfo throws when the package is not installed; any exception is treated as
            // absent.
            packageManager.getPackageInfo("com.samsung.android.galaxycontinuity", PackageManager.GET_META_DATA)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The screen ratio comes from display metrics, not from the view size. Example: image
     * 1920x1080, view 1080x2340 and a 1080x2340 screen give ratio 2.17 and the middle branch.
     * Scale is min(1080/1920, 2) = 0.5625, box width is 1080/6*0.5625 = 101, right margin is
     * 2340-101-28.1 = 2210, and top margin is 384*2.1667 = 832.
     */
    override fun getImageSize(width: Int, height: Int, widthView: Int, heightVies: Int) {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val widthPixels = dm.widthPixels
        val heightPixels = dm.heightPixels
        val screenRatio = heightPixels.toFloat() / widthPixels

        val marginBase = width / 5

        val addWidthDevice = heightVies.toFloat() / height
        val addHeightDevice = widthView.toFloat() / width

        val params = binding.passOcrRect.layoutParams as RelativeLayout.LayoutParams

        // Scale is capped at 2
        val scaleRatio = if (addHeightDevice > 2f) 2f else addHeightDevice

        val boxWidth = (height.toFloat() / 6f * scaleRatio).toInt()
        params.width = boxWidth

        // Ratios below 1.5 use image-based margins; ratios above 2.4 shrink the box to height/8
        // and push it down by an extra 200 px; the rest use the view height.
        if (screenRatio < 1.5) {
            params.rightMargin = ((height - boxWidth) * scaleRatio).toInt() + 100
            params.topMargin = (width.toFloat() / 8 * addWidthDevice).toInt()
            params.bottomMargin = params.topMargin
        } else if (screenRatio > 2.4) {
            params.width = (height.toFloat() / 8f * scaleRatio).toInt()
            params.rightMargin = (heightVies - params.width - 10 * scaleRatio).toInt()
            params.topMargin = (marginBase * addWidthDevice).toInt() + 200
            params.bottomMargin = params.topMargin
        } else {
            params.rightMargin = (heightVies - boxWidth - 50 * scaleRatio).toInt()
            params.topMargin = (marginBase * addWidthDevice).toInt()
            params.bottomMargin = params.topMargin
        }

        binding.passOcrRect.layoutParams = params
    }

    override fun onBackPressed() {
        // Back press returns the same cancel result as the top bar.
        setResult(ActivityResults.OcrResultCode.RESULT_CANCEL.ordinal)
        finish()
    }

    override fun showProgress() {
        showLoading(cancelable)
    }

    override fun hideProgress() {
        hideLoading()
    }

    fun showLoading(cancelable: Boolean) {
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(this, cancelable)
        }

        // The dialog is not shown once the activity is finishing, and any exception from show is
        // swallowed.
        if (!isFinishing && !loadingDialog.isShowing) {
            try {
                loadingDialog.show()
            } catch (e: Exception) { }
        }
    }

    fun hideLoading() {
        // Dismissal is skipped while finishing, so a dialog still showing at that point is left to
        // the window teardown.
        if (!isFinishing && loadingDialog != null && loadingDialog.isShowing) {
            try {
                loadingDialog.dismiss()
            } catch (e: java.lang.Exception) { }
        }
    }

    override fun onPause() {
        super.onPause()
        pauseCamera()
    }

    override fun onResume() {
        super.onResume()
        // Text is set to 11 dip only when the angle sensor is usable and the current language has
        // long text; nothing resets the size otherwise.
        if (isAngleSensorUsable() && LotteApplication.currentLanguage.isLongTextLanguage()) {
            binding.tvToast.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        }
        // The first onResume only sets the flag; each later resume restarts the camera that
        // onPause paused.
        if (resumed) {
            reStartCamera()
        }
        if (!resumed) {
            resumed = true
        }
    }

}

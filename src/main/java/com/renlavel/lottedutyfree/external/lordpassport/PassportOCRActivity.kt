/*
 * Runs the passport OCR camera screen on top of BascicPassportActivity and maps its progress
 * callbacks to a LoadingDialog. onCreate inflates and sets the layout before calling super, sets a
 * rescan count of 5, and wires the close button and back press to a cancel result. getImageSize
 * sizes the camera frame from the image dimensions it is given. The layout change this causes
 * triggers the listener from watchImageLayout, which calls applyGuidelines with the frame's top
 * margin to place the corner images. The camera is paused in onPause and restarted on every resume
 * after the first.
 */
package com.renlavel.lottedutyfree.external.lordpassport

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import app.binding.CameraPreviewBinding
import app.bundle.setSingleClickListener
import app.res.DimenResources
import app.res.ResourceIds
import com.gartador.cloud_arr.BascicPassportActivity
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.AppConstants
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import com.renlavel.lottedutyfree.common.util.DensityUtils
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.common.views.LoadingDialog

/**
 * 여권 ocr
 */
class PassportOCRActivity : BascicPassportActivity() {
    lateinit var loadingDialog: LoadingDialog
    /**
     * False until the first onResume, so only later resumes call reStartCamera.
     */
    private var hasResumed = false
    lateinit var binding: CameraPreviewBinding
    private var startTime: Long = 0
    /**
     * Always true; passed to every LoadingDialog created here.
     */
    private val isFirstLaunch = true
    private val delayMillis = 1300L


    /**
     * The frame width is height/6 times ratioWidth (with/width, capped at 2), with margins chosen
     * by the screen's height-to-width ratio. For example, width 640, height 480, with 1280 and
     * height2 960 on a 2.0 screen give ratioWidth 2 and ratioHeight 2. That makes the frame width
     * 160, the right margin 960-160-100=700 and the top and bottom margins 128*2=256.
     */
    override fun getImageSize(width: Int, height: Int, with: Int, height2: Int) {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val aspectRatio = metrics.heightPixels.toFloat() / metrics.widthPixels
        val w = width / 5
        var ratioWidth = with.toFloat() / width.toFloat()
        val ratioHeight = height2.toFloat() / height.toFloat()
        val layoutParams = binding.frameLayout.layoutParams as RelativeLayout.LayoutParams
        // The cap limits the frame width to height/3, or to height/4 in the tallest-screen branch.
        if (ratioWidth > 2f) {
            ratioWidth = 2f
        }
        layoutParams.width = (height / 6f * ratioWidth).toInt()
        // Below 1.5 (wide screens), the right margin scales the leftover height and adds 100 px.
        // Above 2.4 (tall screens), the frame narrows to height/8 and the top and bottom margins
        // grow by 200 px.
        if (aspectRatio < 1.5) {
            layoutParams.rightMargin = ((height - layoutParams.width) * ratioWidth).toInt() + 100
            val topBottomMargin = (width.toFloat() / 8 * ratioHeight).toInt()
            layoutParams.topMargin = topBottomMargin
            layoutParams.bottomMargin = topBottomMargin
        } else if (aspectRatio > 2.4) {
            layoutParams.width = ((height / 8f) * ratioWidth).toInt()
            layoutParams.rightMargin = (height2 - layoutParams.width - 10 * ratioWidth).toInt()

            val topBottomMargin = (w * ratioHeight).toInt() + 200
            layoutParams.topMargin = topBottomMargin
            layoutParams.bottomMargin = topBottomMargin
        } else {
            layoutParams.rightMargin = (height2 - layoutParams.width - 50 * ratioWidth).toInt()
            val topBottomMargin = (w * ratioHeight).toInt()
            layoutParams.topMargin = topBottomMargin
            layoutParams.bottomMargin = topBottomMargin
        }
        binding.frameLayout.layoutParams = layoutParams
    }

    private fun watchImageLayout() {
        binding.frameLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // All-zero old bounds mean the view's first layout, which is skipped; only later
                // changes, such as a resize from getImageSize, place the guidelines.
                if (oldLeft == 0 && oldTop == 0 && oldRight == 0 && oldBottom == 0) {
                    return
                }
                val layoutParams = binding.frameLayout.layoutParams as RelativeLayout.LayoutParams
                // The frame's top margin is passed as applyGuidelines' with parameter.
                applyGuidelines(layoutParams.topMargin)
            }
        })
    }

    override fun hideProgress() {
        dismissLoading()
    }

    override fun showProgress() {
        showLoading(isFirstLaunch)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StringUtils.setAppLanguage(this)
        binding = CameraPreviewBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        // The content view is already in place when super.onCreate runs.
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog(this, isFirstLaunch)
        setReScanCount(5)

        val layoutParams = binding.captionText.layoutParams as RelativeLayout.LayoutParams
        // The caption takes 70% of the device width minus 10; a width of 1080 gives 749.
        layoutParams.width = ((DeviceUtils.getDeviceWidth(this) - 10) * 0.7).toInt()
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        binding.captionText.layoutParams = layoutParams
        val close = findViewById<RelativeLayout>(ResourceIds.layoutClose)!!
        close.setSingleClickListener {
                // The result code is the ordinal of RESULT_CANCEL, the same as in
                // cancelWithResult.
                setResult(AppConstants.ResultCode.RESULT_CANCEL.ordinal)
                finish()
            }

        this.startTime = System.currentTimeMillis()
        watchImageLayout()
        // The back press gives the same cancel result as the close button.
        BackPressedHelper.addBackPressedCallback(this, this) { cancelWithResult() }
    }

    /**
     * 취소 결과로 종료
     */
    private fun cancelWithResult() {
        setResult(AppConstants.ResultCode.RESULT_CANCEL.ordinal)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // A smaller caption is used on fold layouts when the user is logged in.
        if (isFoldLayout() && LotteApplication.getInstance().isLoggedIn()) {
            binding.captionText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        }
        // The first resume only sets the flag; each later resume restarts the camera.
        if (hasResumed) {
            reStartCamera()
        }
        if (!hasResumed) {
            hasResumed = true
        }
    }

    /**
     * True if the device reports a hinge-angle sensor or has the continuity package installed.
     */
    private fun hasFoldSensor(): Boolean {
        val hasFoldSensor = this.packageManager.hasSystemFeature("android.hardware.sensor.hinge_angle")
        return hasContinuityFeature() || hasFoldSensor
    }

    private fun isFoldLayout(): Boolean {
        return hasFoldSensor() && !LotteApplication.getInstance().isWebLoadedFlag()
    }


    private fun hasContinuityFeature(): Boolean {
        try {
            // The lookup throws when the package is not installed, and any exception is treated as
            // absent.
            packageManager.getPackageInfo(
                "com.samsung.android.galaxycontinuity",
                PackageManager.GET_META_DATA
            )
            return true
        } catch (e: java.lang.Exception) {
        }
        return false
    }


    /**
     * 미리보기 영역에 맞춰 가이드라인을 배치하고 코너 이미지를 표시
     */
    private fun applyGuidelines(with: Int) {
        // The visible corner image serves as a done flag, so the guidelines are placed once, since
        // nothing here hides it again.
        if (binding.imageTwo.visibility == View.VISIBLE) return
        val screenWidth = DeviceUtils.getScreenWidth(this)
        val defaultMargin = DensityUtils.dpToPx(this, 40f)
        // The non-web branch reduces to 10 + 1.5 × guide width; a guide width of 300 px gives 460.
        // The web branch gives (screen − 20 − guide width)/4 − guide margin; screen 1080, width
        // 300 and margin 40 give 150.
        val bottomMargin = if (LotteApplication.getInstance().isWebLoadedFlag()) {
            (DeviceUtils.getScreenWidth(this) - 20f - resources.getDimension(DimenResources.passportGuideWidth)) / 4f - resources.getDimension(
                DimenResources.passportGuideMargin
            )      // web인 경우
        } else {
            (screenWidth - (DeviceUtils.getScreenWidth(this) - 20f - resources.getDimension(DimenResources.passportGuideWidth))) / 2f + resources.getDimension(
                DimenResources.passportGuideWidth
            )
        }
        // The top guideline starts at the frame's left edge and the start guideline 40 dp below
        // the frame's bottom.
        binding.topGuideline.setGuidelineBegin(binding.frameLayout.left)
        binding.bottomGuideline.setGuidelineEnd(bottomMargin.toInt())

        // The middle guideline sits 40 dp above the top margin; a margin of 256 px with 40 dp at
        // 120 px gives 136.
        binding.middleGuideline.setGuidelineBegin(with - defaultMargin)
        binding.startGuideline.setGuidelineBegin(binding.frameLayout.bottom + defaultMargin)

        binding.imageTwo.visibility = View.VISIBLE
        binding.imageFour.visibility = View.VISIBLE
        binding.imageOne.visibility = View.VISIBLE
        binding.imageThree.visibility = View.VISIBLE
    }


    /**
     * 로딩바 닫기
     */
    fun dismissLoading() {
        // Dismissal is skipped while finishing or when not showing, and exceptions from dismiss
        // are ignored.
        if (!isFinishing && loadingDialog.isShowing) {
            try {
                loadingDialog.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 로딩바 열기
     * @param isFirstLaunch
     */
    fun showLoading(isFirstLaunch: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, isFirstLaunch)
        }
        // Showing only when not already visible keeps repeated showProgress calls from stacking,
        // and show exceptions are ignored.
        if (!isFinishing && !loadingDialog.isShowing) {
            try {
                loadingDialog.show()
            } catch (_: Exception) {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The camera is paused after the base class's pause on every pause, and a later resume
        // restarts it.
        pauseCamera()
    }

}

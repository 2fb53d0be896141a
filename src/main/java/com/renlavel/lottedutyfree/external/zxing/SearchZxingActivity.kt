/*
 * Shows a barcode scanner built on the journeyapps CaptureActivity, which gets its
 * DecoratedBarcodeView from initializeContent. Before that, attachBaseContext rebuilds the context
 * in the app's stored language. Setup hides the finder frame, wires the torch toggle and the
 * cancel button, posts a 300 ms intro animation, and arms a timeout on the shared handler. The
 * timeout ends the screen with result code 9004 unless it is already finishing, and onDestroy
 * clears that handler.
 */
package com.renlavel.lottedutyfree.external.zxing

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.CompoundButton
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.Language
import com.renlavel.lottedutyfree.common.util.AppUtils
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker
import app.binding.ScannerBinding
import app.config.LocaleManager

class SearchZxingActivity : CaptureActivity(), CompoundButton.OnCheckedChangeListener {
    private lateinit var binding: ScannerBinding
    /**
     * Main-thread handler that owns the timeout, so onDestroy can cancel it in one call.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Inflates and shows the layout first, because every helper below reads its views from
     * binding.
     */
    override fun initializeContent(): DecoratedBarcodeView {
        binding = ScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideViewFinder()
        setupListeners()
        scheduleAnimations()
        scheduleTimeout()
        return binding.barcodeView
    }

    private fun hideViewFinder() {
        binding.barcodeView.viewFinder?.visibility = View.INVISIBLE
    }

    override fun attachBaseContext(newBase: Context) {
        val ctx = createLocalizedContext(newBase)
        super.attachBaseContext(ctx)
        // On API 25 and lower, the localized configuration is also applied as an override
        // configuration.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            applyOverrideConfiguration(ctx.resources.configuration)
        }
    }

    /**
     * A non-empty stored language code wins; otherwise the default locale's string is converted
     * and saved, so later launches take the first branch.
     */
    private fun createLocalizedContext(context: Context): Context {
        // The !! throws if the lookup returns null; only an empty string reaches the default
        // branch.
        val lang = AppUtils.getDeviceInfoString(context, "deviceinfo_language")!!
        if (lang.isNotEmpty()) {
            LotteApplication.currentLanguage = Language.fromLangCode(lang)
        } else {
            LotteApplication.currentLanguage = Language.fromLangCode(LocaleManager.getDefaultLocale().toString())
            AppUtils.putDeviceInfoString(context, "deviceinfo_language", LotteApplication.currentLanguage.langCode)
        }
        val locale = LocaleManager.getLocale(LotteApplication.currentLanguage.langCode)
        val config = context.resources.configuration
        config.setLocale(locale)
        return ContextWrapper(context.createConfigurationContext(config))
    }

    private fun setupListeners() {
        binding.torchToggle.setOnCheckedChangeListener(this)
        // Disabled when the device reports no camera flash feature.
        binding.torchToggle.isEnabled = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        // flashButton acts as cancel: it logs the back event and returns RESULT_CANCELED.
        binding.flashButton.setOnClickListener { onBackClicked() }
    }

    private fun onBackClicked() {
        with(AnalyticsTracker) { AnalyticsEvent2.SEARCH_PRE_BACK.logTagEventWithLabels() }
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun scheduleAnimations() {
        // Uses its own Handler rather than the handler field, so onDestroy does not cancel it;
        // startAnimations checks isFinishing instead.
        Handler(Looper.getMainLooper()).postDelayed({ startAnimations() }, 300)
    }

    private fun startAnimations() {
        if (isFinishing) return
        startOverlayAnimation()
        binding.scanAnimation.playAnimation()
        startTorchAnimation()
    }

    private fun startOverlayAnimation() {
        AnimationSet(false).apply {
            AlphaAnimation(1f, 0f).apply {
                interpolator = AccelerateInterpolator()
                // fillAfter keeps the overlay transparent after the 600 ms fade until the end
                // listener removes it.
                fillAfter = true
                duration = 600
            }.also { addAnimation(it) }
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // GONE rather than INVISIBLE, so the overlay also stops taking layout space.
                    binding.overlayTopView.visibility = View.GONE
                }
            })
            binding.overlayTopView.startAnimation(this)
        }
    }

    private fun startTorchAnimation() {
        AnimationSet(false).apply {
            // Slides the toggle up from 200 pixels below its place while it fades in over the same
            // 300 ms.
            TranslateAnimation(0f, 0f, 200f, 0f).apply {
                interpolator = AccelerateInterpolator()
                fillAfter = true
                duration = 300
            }.also { addAnimation(it) }
            AlphaAnimation(0f, 1f).apply {
                interpolator = AccelerateInterpolator()
                fillAfter = true
                duration = 300
            }.also { addAnimation(it) }
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    binding.torchToggle.visibility = View.VISIBLE
                }
            })
            binding.torchToggle.startAnimation(this)
        }
    }

    // Closes the scanner with result code 9004 after three minutes
    private fun scheduleTimeout() {
        // Posted on the shared handler, so onDestroy cancels it if the screen closes first; the
        // isFinishing check avoids a second finish.
        handler.postDelayed({
            if (!isFinishing) {
                setResult(9004)
                finish()
            }
        }, 180_000)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) binding.barcodeView.setTorchOn()
        else binding.barcodeView.setTorchOff()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending timeout so it cannot call setResult and finish after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    companion object
}

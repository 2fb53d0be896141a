/*
 * Barcode scanning screen built on the journeyapps CaptureActivity. attachBaseContext runs first
 * and swaps in a Context localized to the stored language, storing the current language when none
 * is saved. initializeContent then inflates the layout, hides the viewfinder frame, wires the
 * flash toggle and close button, and schedules two delayed tasks before returning the view the
 * base class scans with. After 300 ms an overlay fades out and the flash toggle slides in; after
 * three minutes the screen finishes with result 9004 unless it is already finishing. The handler
 * field holds the timeout and is cleared in onDestroy.
 */
package com.renlavel.lottedutyfree.zxing

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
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

import binding.ActivitySearchZxingBinding

import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.Language
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.common.util.StringUtils

import java.util.Locale

/**
 * 바코드 스캔 Activity
 * ZXing 라이브러리를 사용하여 바코드/QR코드를 스캔합니다.
 */
class SearchZxingActivity : CaptureActivity(), CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in initializeContent; the listeners and delayed animation callbacks read it, so
     * they depend on that call having run first.
     */
    private lateinit var binding: ActivitySearchZxingBinding
    /**
     * Main-thread handler for the three-minute timeout; onDestroy removes everything posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Called by the CaptureActivity base to build the screen; the returned DecoratedBarcodeView
     * must be the inflated viewfinderView, since that is the view the base class scans with.
     */
    override fun initializeContent(): DecoratedBarcodeView {
        binding = ActivitySearchZxingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hideViewFinder()
        setupListeners()
        // Both delays count from content creation, not from when the camera preview appears.
        scheduleRevealAnimation()
        scheduleTimeout()

        return binding.viewfinderView
    }

    /**
     * 로케일을 적용한 Context 래핑
     */
    override fun attachBaseContext(newBase: Context) {
        // The localized context has to be built before super.attachBaseContext, because a
        // ContextWrapper's base can only be attached once.
        val configuredContext = wrapWithLocale(newBase)
        super.attachBaseContext(configuredContext)

        // Android API 25 이하에서 추가적인 리소스 설정
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // On API 25 and below the localized configuration is also applied as an override, so
            // the activity's own resources use the stored locale.
            applyOverrideConfiguration(configuredContext.resources.configuration)
        }
    }

    /**
     * 언어 설정을 Context에 적용
     */
    private fun wrapWithLocale(context: Context): Context {
        // The !! throws if getPref returns null; an empty string means no language has been stored
        // yet.
        val langCode = StringUtils.getPref(context, "deviceinfo_language")!!

        if (langCode.isNotEmpty()) {
            LotteApplication.currentLanguage = Language.fromLangCode(langCode)
        } else {
            // Calls ensureDefaults, then stores the current language code so the next call takes
            // the non-empty branch.
            StringUtils.ensureDefaults()
            StringUtils.setPref(
                context,
                "deviceinfo_language",
                LotteApplication.currentLanguage.langCode
            )
        }

        val locale: Locale = LocaleManager.getLocaleFromLanguageCode(LotteApplication.currentLanguage.langCode)
        // The locale is set on the configuration from the context's resources, and the localized
        // context is created from that configuration.
        val config: Configuration = context.resources.configuration.apply {
            setLocale(locale)
        }
        val localizedContext = context.createConfigurationContext(config)
        return ContextWrapper(localizedContext)
    }

    /**
     * 뷰파인더 숨기기
     */
    private fun hideViewFinder() {
        // If viewFinder is null the call is skipped and nothing is hidden.
        binding.viewfinderView.viewFinder?.visibility = View.INVISIBLE
    }

    /**
     * 클릭 리스너 설정
     */
    private fun setupListeners() {
        binding.flashToggle.setOnCheckedChangeListener(this)
        // Disabled on devices without a camera flash, so the user cannot request a torch the
        // hardware lacks.
        binding.flashToggle.isEnabled =
            packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

        binding.closeButton.setOnClickListener {
            // Cancel sends RESULT_CANCELED, which differs from the 9004 result sent by the
            // timeout.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * 딜레이 후 reveal 애니메이션 시작
     */
    private fun scheduleRevealAnimation() {
        Handler(Looper.getMainLooper()).postDelayed({
            startRevealAnimations()
        }, 300)
    }

    /**
     * reveal 애니메이션 (오버레이 페이드 아웃 + 플래시 토글 슬라이드 업)
     */
    private fun startRevealAnimations() {
        // Guards against the delayed post running after finish(), for example when the close
        // button is tapped within the first 300 ms.
        if (isFinishing) return

        // 오버레이 페이드 아웃 애니메이션
        val fadeOutAnimation = AnimationSet(false).apply {
            val alpha = AlphaAnimation(1f, 0f).apply {
                interpolator = AccelerateInterpolator()
                fillAfter = true
                duration = 600
            }
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    binding.overlayView.visibility = View.GONE
                }
            })
            addAnimation(alpha)
        }
        binding.overlayView.startAnimation(fadeOutAnimation)
        binding.scanLine.start()

        // 플래시 토글 슬라이드 업 애니메이션
        val slideUpAnimation = AnimationSet(false).apply {
            // Moves from 200 px below the final position to 0 while alpha rises from 0 to 1, both
            // over 300 ms, so the toggle rises into place.
            val translate = TranslateAnimation(0f, 0f, 200f, 0f).apply {
                interpolator = AccelerateInterpolator()
                fillAfter = true
                duration = 300
            }
            val alpha = AlphaAnimation(0f, 1f).apply {
                interpolator = AccelerateInterpolator()
                fillAfter = true
                duration = 300
            }
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // Sets the toggle to VISIBLE once the slide ends, so it stays shown after the
                    // animation finishes.
                    binding.flashToggle.visibility = View.VISIBLE
                }
            })
            addAnimation(translate)
            addAnimation(alpha)
        }
        binding.flashToggle.startAnimation(slideUpAnimation)
    }

    /**
     * 타임아웃 스케줄링 (3분)
     */
    private fun scheduleTimeout() {
        // 180000 ms is three minutes.
        handler.postDelayed({
            // Skips the result if the screen is already finishing, so an earlier result such as
            // the cancel is not overwritten.
            if (!isFinishing) {
                setResult(9004)
                finish()
            }
        }, 180000L)
    }

    /**
     * 플래시 토글 상태 변경
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The checked state maps directly to the torch state, with on and off handled by the
        // barcode view.
        if (isChecked) {
            binding.viewfinderView.setTorchOn()
        } else {
            binding.viewfinderView.setTorchOff()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message on this handler, so the timeout
        // cannot fire after destruction.
        handler.removeCallbacksAndMessages(null)
    }
}

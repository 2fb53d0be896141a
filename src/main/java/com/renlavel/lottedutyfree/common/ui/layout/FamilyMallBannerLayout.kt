/*
 * Shows a dismissible promotional banner whose height follows the screen width. setData fills in
 * the background image, a logo or a text label, and the click handlers from a
 * FamilyMallBannerInfo. Each close action collapses the view to zero height with a ValueAnimator.
 * The full height is computed once during construction and is the starting value of every
 * collapse. currentState lets only one collapse start at a time, and the animator's end listener
 * returns it to initialState. The close-for-today action also stores the current date under a key
 * specific to the current language.
 */
package com.renlavel.lottedutyfree.common.ui.layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.bundle.applyHoverEffect
import app.bundle.loadCropAltSized
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.databinding.LayoutFamilyMallBannerBinding
import app.config.HomeInfoStore
import app.analytics2.AnalyticsEvent2
import com.bumptech.glide.Glide
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.sub_data.FamilyMallBannerInfo
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.Logger
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import analytics2.AnalyticsTracker
import app.link.UrlEvent
import org.greenrobot.eventbus.EventBus

class FamilyMallBannerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val tag = FamilyMallBannerLayout::class.java.simpleName
    /**
     * Set in init to the constructor's context. setData dereferences it with !! when loading the
     * logo, and the init block guarantees it is assigned before any call.
     */
    private var context: Context? = null
    private val duration = 300L
    private var animator: ValueAnimator? = null
    /**
     * Applies each animated Int as the view's height. The params object is assigned back to
     * layoutParams because that setter is what requests a new layout; changing the height field
     * alone would not.
     */
    var animatorUpdateListener: ValueAnimator.AnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        val params = layoutParams
        params.height = it.animatedValue as Int
        layoutParams = params
    }
    private var opened = false
    /**
     * Reference width. Together with imageRatio it fixes the banner's height at 100/375 of the
     * display width.
     */
    private val designWidth = 375
    private val imageRatio = 100
    /**
     * initialState means idle, so a collapse may start. hiddenState is set while a collapse
     * animation runs.
     */
    internal var initialState = 0
    private val shownState = 1
    private val hiddenState = 2
    internal var currentState = initialState
    private val disposables = CompositeDisposable()

    private var _binding: LayoutFamilyMallBannerBinding? = null

    /**
     * Kept for the lifetime of this view, since its views are children of this layout.
     */
    private val binding get() = _binding!!

    private var bannerHeight: Int = 0

    /**
     * ValueAnimator reports end after a normal finish and also after cancel. In both cases this
     * puts currentState back to initialState so that hide can run again.
     */
    private val animatorListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            currentState = initialState
        }
    }

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (_binding == null) {
            _binding = LayoutFamilyMallBannerBinding.inflate(LayoutInflater.from(context), this, true)
        }

        this.context = context
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        val widthPixels = metrics.widthPixels
        // Pixel height scaled from the display width. For example, a 1080 px wide screen gives
        // 1080 * 100 / 375 = 288 px. The value turns into a float before dividing, so only the
        // final result is truncated.
        bannerHeight = (widthPixels * imageRatio * 1.0F / designWidth).toInt()
    }

    fun saveTodayOffDate() {
        val date = Calendar.getInstance().time
        // The date is formatted as yyyy.MM.dd in the default locale. It is stored under a key
        // ending in the current language code, so each language keeps its own close-for-today
        // date.
        val currentDate = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date)
        AppUtils.putDeviceInfoString(getContext(), "family_mall_banner_today_off_" + LotteApplication.currentLanguage.langCode, currentDate)
    }

    fun hide() {
        // Returns at once while a collapse is already in progress.
        if (currentState != initialState) {
            return
        }
        // Cancels any previous animator and strips its listeners so it cannot keep writing the
        // height.
        animator?.apply {
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
        }
        // Always animates from the computed full height, not the current height, down to 0.
        animator = ValueAnimator.ofInt(bannerHeight, 0).apply {
            duration = this@FamilyMallBannerLayout.duration
            addUpdateListener(animatorUpdateListener)
            addListener(animatorListener)
            start()
        }
        currentState = hiddenState
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun setData(response: FamilyMallBannerInfo) {
        // Every image URL is this base URL followed by a path field and a system file name field
        // from the response.
        val baseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
        Logger.debug("setFamilyMallLayout", "baseUrl : $baseUrl")
        Logger.debug("setFamilyMallLayout", "배경 이미지 full url : " + baseUrl + response.imgFilePathNm + response.imgSysFileNm)
        Logger.debug("setFamilyMallLayout", "업체로고 url : " + baseUrl + response.logoFilePathNm + response.logoSysFileNm)

        //배경이미지
        val iconRight = binding.ivBackground
        iconRight.loadCropAltSized(baseUrl + response.imgFilePathNm + response.imgSysFileNm, designWidth, imageRatio)

        //중앙 이미지, 텍스트
        if (response.logoSctCd == "01") {
            //업체로고 있을때
            if (!LotteApplication.getInstance().loginSession.isHideFamilyNoLogo && !response.logoFilePathNm.isNullOrEmpty() && !response.logoSysFileNm.isNullOrEmpty()) {
                binding.icoAlliance.visibility = View.VISIBLE

                Glide.with(context!!)
                    .load(baseUrl + response.logoFilePathNm + response.logoSysFileNm)
                    .into(binding.icoAlliance)
            } else {
                binding.icoX.visibility = View.GONE
            }
        } else {
            //메시지 있을때
            if (!LotteApplication.getInstance().loginSession.isHideFamilyNoLogo && !response.logoTxtCont.isNullOrEmpty()) {
                binding.txtAlliance.visibility = View.VISIBLE
                binding.txtAlliance.text = response.logoTxtCont
            } else {
                binding.icoX.visibility = View.GONE
            }
        }

        //랜딩이동
        val screenName = AnalyticsEvent2.MC_MAIN_FAMILY_MALL
        val topContainer = binding.clBannerContainer
        // A tap posts the response's cnctUrl as a UrlEvent on the default EventBus, then logs the
        // tap with imgDesc as its label.
        topContainer.setSingleClickListener {
            Logger.log("setFamilyMallLayout() onClick bannerContainer")
            EventBus.getDefault().post(UrlEvent(response.cnctUrl))
            with(AnalyticsTracker) { screenName.logTagEventWithLabels(null, response.imgDesc, null) }
        }
        topContainer.applyHoverEffect()

        val titleText = binding.clTxtCloseTodayContainer
        // Close-for-today clears the application's isFlagM, stores today's date, and then
        // collapses the banner. Because hide runs after the date is saved, the date is written
        // even when a collapse is already running.
        titleText.setSingleClickListener {
            LotteApplication.getInstance().isFlagM = false
            saveTodayOffDate()
            opened = true
            hide()

            with(AnalyticsTracker) { screenName.logTagEventWithLabels(null, "오늘하루닫기", "오늘하루닫기") }
        }

        //닫기 클릭
        val bottomContainer = binding.closeContainer
        // A plain close collapses the banner without storing a date.
        bottomContainer.setSingleClickListener {
            opened = true
            hide()
            with(AnalyticsTracker) { screenName.logTagEventWithLabels(null, "닫기", "닫기") }
        }
        bottomContainer.applyHoverEffect()
    }
}

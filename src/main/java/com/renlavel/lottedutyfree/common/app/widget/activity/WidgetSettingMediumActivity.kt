/*
 * Lets the user pick the look of the medium home-screen widget (black or white theme, overlay
 * transparency) and shows the result on a live preview, with labels in the device language. init
 * reads the stored theme and transparency from WidgetPrefs, draws the preview, and wires the
 * buttons and seek bar so that every change is saved to WidgetPrefs at once and redrawn through
 * applyTheme. The back area, and the system back key routed to it, either call updateWidget on
 * first use or broadcast an UPDATE intent to LotteWidgetMedium and close. onCreate must inflate
 * the binding before init runs.
 */
package com.renlavel.lottedutyfree.common.app.widget.activity

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.SeekBar
import app.binding.ScreenContentLayoutBinding
import app.bundle.setSingleClickListener
import app.res.DrawableRes2
import app.res.ResourceIds2
import app.widget.WidgetPrefs
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.app.widget.LotteWidgetMedium
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import norroza.WidgetLanguage
import java.util.Locale

/**
 * 중형 위젯 설정 화면 (알파, 언어, 배경)
 */
class WidgetSettingMediumActivity : BaseActivity(ResourceIds2.widgetSettingMedium) {

    /**
     * Assigned in onCreate before init; any use before that throws because the property is
     * lateinit.
     */
    private lateinit var binding: ScreenContentLayoutBinding

    /**
     * Every handler reads from and writes to this store rather than keeping its own copies, so the
     * preview always reflects saved values.
     */
    private val settings = WidgetPrefs()

    /**
     * Set once in init from the launching intent and passed on to updateWidget.
     */
    private var widgetId: Int? = null

    /**
     * Redraws the whole preview for one theme: overlay alpha from the stored transparency,
     * background drawable, text colours, divider colour and icons.
     */
    private fun applyTheme(isWhite: Boolean) {
        val transparency = settings.getTransparency(this).toFloat()

        // Overlay alpha is the inverse of the slider share: a stored value of 51 with a bar max of
        // 255 gives 1 - 0.2 = 0.8.
        binding.overlayLayout.alpha = 1 - (transparency / binding.seekBar.max)

        // Both branches touch the same six labels, one divider and five icons, so a new preview
        // view needs an entry in each branch.
        if (isWhite) {
            binding.overlayLayout.setBackgroundResource(DrawableRes2.widgetBgWhite)

            binding.badgeText.setTextColor(Color.parseColor("#1c1c1e"))
            binding.bottomText.setTextColor(Color.parseColor("#1c1c1e"))
            binding.headerTitle.setTextColor(Color.parseColor("#1c1c1e"))
            binding.footerText.setTextColor(Color.parseColor("#1c1c1e"))
            binding.contentText.setTextColor(Color.parseColor("#1c1c1e"))
            binding.iconLabel.setTextColor(Color.parseColor("#1c1c1e"))

            binding.infoDivider.setBackgroundColor(Color.parseColor("#e5e5ea"))

            binding.bottomIcon.setImageResource(DrawableRes2.bottomIconWhite)
            binding.headerIcon.setImageResource(DrawableRes2.headerIconWhite)
            binding.footerIcon.setImageResource(DrawableRes2.footerIconWhite)
            binding.contentIcon.setImageResource(DrawableRes2.contentIconWhite)
            binding.iconImage.setImageResource(DrawableRes2.imageIconWhite)
        } else {
            binding.overlayLayout.setBackgroundResource(DrawableRes2.widgetBgBlack)

            binding.badgeText.setTextColor(Color.parseColor("#f2f2f7"))
            binding.bottomText.setTextColor(Color.parseColor("#f2f2f7"))
            binding.headerTitle.setTextColor(Color.parseColor("#f2f2f7"))
            binding.footerText.setTextColor(Color.parseColor("#f2f2f7"))
            binding.contentText.setTextColor(Color.parseColor("#f2f2f7"))
            binding.iconLabel.setTextColor(Color.parseColor("#f2f2f7"))

            binding.infoDivider.setBackgroundColor(Color.parseColor("#2c2c2e"))

            binding.bottomIcon.setImageResource(DrawableRes2.bottomIconBlack)
            binding.headerIcon.setImageResource(DrawableRes2.headerIconBlack)
            binding.footerIcon.setImageResource(DrawableRes2.footerIconBlack)
            binding.contentIcon.setImageResource(DrawableRes2.contentIconBlack)
            binding.iconImage.setImageResource(DrawableRes2.imageIconBlack)
        }
    }

    /**
     * 상단 뒤로가기 영역 클릭
     */
    private fun clickBackButton() {
        binding.layoutTopViewBackContainer.performClick()
    }

    /**
     * Fills the preview labels and setting captions from WidgetLanguage based on the default
     * locale's language code.
     */
    private fun applyLanguage() {
        val lang = Locale.getDefault().language
        val langLowered = lang.lowercase()

        // For these four codes the text comes from whichever WidgetLanguage entry has a matching
        // langCode; if none matches, the labels are left as they are.
        if (langLowered in listOf("ko", "ja", "zh", "en")) {
            for (language in WidgetLanguage.values()) {
                if (lang.lowercase() == language.langCode) {
                    binding.summaryText.text = language.title
                    binding.badgeText.text = language.ldf
                    binding.bottomText.text = language.search
                    binding.headerTitle.text = language.cart
                    binding.footerText.text = language.my
                    binding.contentText.text = language.information
                    binding.iconLabel.text = language.event
                    binding.backgroundText.text = language.background
                    binding.blackBtn.text = language.black
                    binding.whiteBtn.text = language.white
                    binding.extraText.text = language.transparency
                }
            }
        } else {

            // tw는 중국어(ZH) 문구로, 그 외 언어는 영어로 표시
            if (langLowered == "tw") {
                // Same eleven assignments as the loop, fixed to the ZH entry.
                val language = WidgetLanguage.ZH
                binding.summaryText.text = language.title
                binding.badgeText.text = language.ldf
                binding.bottomText.text = language.search
                binding.headerTitle.text = language.cart
                binding.footerText.text = language.my
                binding.contentText.text = language.information
                binding.iconLabel.text = language.event
                binding.backgroundText.text = language.background
                binding.blackBtn.text = language.black
                binding.whiteBtn.text = language.white
                binding.extraText.text = language.transparency
            } else {
                // Any other language, such as "fr", falls back to the EN entry.
                val language = WidgetLanguage.EN
                binding.summaryText.text = language.title
                binding.badgeText.text = language.ldf
                binding.bottomText.text = language.search
                binding.headerTitle.text = language.cart
                binding.footerText.text = language.my
                binding.contentText.text = language.information
                binding.iconLabel.text = language.event
                binding.backgroundText.text = language.background
                binding.blackBtn.text = language.black
                binding.whiteBtn.text = language.white
                binding.extraText.text = language.transparency

            }
        }
    }

    /**
     * Asks LotteWidgetMedium to redraw with the saved settings and then closes this screen.
     */
    private fun updateWidgetAndFinish() {
        val intent = Intent(this, LotteWidgetMedium::class.java).apply {
            action = "UPDATE"
        }
        sendBroadcast(intent)
        finish()
    }

    /**
     * 화면 초기화
     */
    private fun init() {

        // The fallback applies only when the intent has no extras; Bundle.getInt returns 0 when
        // extras exist but lack this key.
        widgetId = intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        // Theme is applied before language so that both the colours and the texts are set before
        // the screen is seen.
        applyTheme(settings.isWhiteEnabled(this))

        applyLanguage()

        // Keeps exactly one of the two theme buttons selected, matching the stored state.
        if (settings.isWhiteEnabled(this)) {
            binding.whiteBtn.isSelected = true
            binding.blackBtn.isSelected = false
        } else {
            binding.whiteBtn.isSelected = false
            binding.blackBtn.isSelected = true
        }

        // On the first visit the first-use flag is stored as "false" and updateWidget receives the
        // current theme and alpha; on later visits the widget is refreshed by broadcast and the
        // screen closes.
        binding.layoutTopViewBackContainer.setSingleClickListener {
            val isReversed = settings.isWhiteEnabled(this)
            val alpha = settings.getTransparency(this)

            if (settings.isFirstEnabled(this)) {
                settings.saveFirstState(this, "false")
                settings.updateWidget(this, widgetId, isReversed, alpha, true)
            } else {
                updateWidgetAndFinish()
            }
        }

        // The state is saved as a string, then read back through isWhiteEnabled, so the preview
        // follows whatever the store reports.
        binding.blackBtn.setSingleClickListener {
            settings.saveWhiteState(this, "false")
            val isReversed = settings.isWhiteEnabled(this)

            applyTheme(isReversed)
            binding.blackBtn.isSelected = true
            binding.whiteBtn.isSelected = false
        }

        binding.whiteBtn.setSingleClickListener {
            settings.saveWhiteState(this, "true")
            val isReversed = settings.isWhiteEnabled(this)

            applyTheme(isReversed)
            binding.whiteBtn.isSelected = true
            binding.blackBtn.isSelected = false
        }

        // The starting label divides by 255; a stored value of 128 shows "50%".
        binding.detailText.text = "${((settings.getTransparency(this) / 255f) * 100).toInt()}%"

        // Set before the listener is attached, so neither this nor the increment below calls
        // saveTransparency.
        binding.seekBar.progress = settings.getTransparency(this)

        binding.seekBar.incrementProgressBy(1)

        // Every change is saved immediately, whether or not fromUser is set; no separate save step
        // exists.
        binding.seekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Uses the bar's own max here, so progress 64 of 255 gives 0.25, overlay alpha
                // 0.75 and "25%".
                val alpha = binding.seekBar.progress / binding.seekBar.max.toFloat()
                binding.overlayLayout.alpha = 1 - alpha
                val percent = (alpha * 100).toInt()
                binding.detailText.text = "${percent}%"
                settings.saveTransparency(this@WidgetSettingMediumActivity, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })

    }

    /**
     * 액티비티 onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating first is required because init and the back callback both reach into binding.
        binding = ScreenContentLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

        // System back goes through the same back-area click, so it gets the same first-use and
        // update handling.
        BackPressedHelper.addBackPressedCallback(this, this) {
            clickBackButton()
        }
    }

}

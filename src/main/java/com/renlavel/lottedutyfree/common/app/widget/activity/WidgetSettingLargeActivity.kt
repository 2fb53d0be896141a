/*
 * Lets the user pick the theme and transparency of the large widget, with a live preview drawn in
 * a container view. onCreate inflates the layout, then init reads the saved theme and transparency
 * from WidgetPrefs, applies them to the preview, localizes the labels and wires the buttons and
 * slider. Each theme button press and slider move writes straight to WidgetPrefs and repaints the
 * preview through applyTheme. Leaving through the top back container or the system back gesture
 * either updates the widget through WidgetPrefs on the first visit, or broadcasts an update to
 * LotteWidgetLarge and closes.
 */
package com.renlavel.lottedutyfree.common.app.widget.activity

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.SeekBar
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import app.binding.DetailLayoutBinding
import app.bundle.setSingleClickListener
import app.res.DrawableRes2
import app.res.ResourceIds2
import com.renlavel.lottedutyfree.common.app.widget.LotteWidgetLarge
import app.widget.WidgetPrefs
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import norroza.WidgetLanguage
import java.util.Locale

class WidgetSettingLargeActivity : BaseActivity(ResourceIds2.widgetSettingLarge) {
    /**
     * Assigned in onCreate before init runs, and every helper reads it, so no helper may be called
     * earlier.
     */
    private lateinit var binding: DetailLayoutBinding
    /**
     * Set in init from the launch extras. It falls back to AppWidgetManager.INVALID_APPWIDGET_ID
     * when the extra or the whole extras bundle is absent.
     */
    private var appWidgetId: Int? = null
    /**
     * Never reassigned in this class, so every WidgetPrefs call here receives false.
     */
    private var widgetActive = false
    /**
     * One WidgetPrefs instance handles every read and write of the theme, transparency and
     * first-visit flag on this screen.
     */
    private var widgetPrefs = WidgetPrefs()

    /**
     * Opacity is one minus the stored transparency's share of the slider max. For example, 51 over
     * a max of 255 gives 0.2, so the container alpha becomes 0.8. The light branch sets one shared
     * text color, a divider color and the light drawables, and the dark branch mirrors it with
     * dark values.
     */
    private fun applyTheme(whiteTheme: Boolean) {
        val alpha = widgetPrefs.getTransparency(this, widgetActive)
        val progress = alpha.toFloat() / binding.progressBar.max
        binding.container.alpha = 1 - progress

        if (whiteTheme) {
            binding.container.setBackgroundResource(DrawableRes2.containerBackgroundLight)
            binding.duration.setTextColor(Color.parseColor("#1c1c1e"))
            binding.timeText.setTextColor(Color.parseColor("#1c1c1e"))
            binding.label.setTextColor(Color.parseColor("#1c1c1e"))
            binding.caption.setTextColor(Color.parseColor("#1c1c1e"))
            binding.counter.setTextColor(Color.parseColor("#1c1c1e"))
            binding.subtitle.setTextColor(Color.parseColor("#1c1c1e"))
            binding.divider.setBackgroundColor(Color.parseColor("#e5e5ea"))
            binding.playIcon.setImageResource(DrawableRes2.playIconLight)
            binding.icon.setImageResource(DrawableRes2.iconLight)
            binding.thumbnail.setImageResource(DrawableRes2.thumbnailLight)
            binding.badge.setImageResource(DrawableRes2.badgeLight)
            binding.arrow.setImageResource(DrawableRes2.arrowLight)
        } else {
            binding.container.setBackgroundResource(DrawableRes2.containerBackgroundDark)
            binding.duration.setTextColor(Color.parseColor("#f2f2f7"))
            binding.timeText.setTextColor(Color.parseColor("#f2f2f7"))
            binding.label.setTextColor(Color.parseColor("#f2f2f7"))
            binding.caption.setTextColor(Color.parseColor("#f2f2f7"))
            binding.counter.setTextColor(Color.parseColor("#f2f2f7"))
            binding.subtitle.setTextColor(Color.parseColor("#f2f2f7"))
            binding.divider.setBackgroundColor(Color.parseColor("#2c2c2e"))
            binding.playIcon.setImageResource(DrawableRes2.playIconDark)
            binding.icon.setImageResource(DrawableRes2.iconDark)
            binding.thumbnail.setImageResource(DrawableRes2.thumbnailDark)
            binding.badge.setImageResource(DrawableRes2.badgeDark)
            binding.arrow.setImageResource(DrawableRes2.arrowDark)
        }
    }
    /**
     * Sends the system back press through the same click listener as the on-screen back container,
     * so both take a single exit path.
     */
    private fun clickTopContainer() {
        binding.layoutTopViewBackContainer.performClick()
    }

    private fun applyLocalizedStrings() {
        val deviceLanguage = Locale.getDefault().language.lowercase()

        when (deviceLanguage) {
            "en", "ja", "ko", "zh" -> {
                // Only the WidgetLanguage entry whose langCode equals the device language fills
                // the labels. If no entry matches, the layout keeps its default text.
                WidgetLanguage.entries.forEach { lang ->
                    if (deviceLanguage.lowercase() == lang.langCode) {
                        with(binding) {
                            titleLabel.text = lang.title
                            duration.text = lang.ldf
                            timeText.text = lang.search
                            label.text = lang.cart
                            caption.text = lang.my
                            counter.text = lang.information
                            subtitle.text = lang.event
                            title.text = lang.background
                            blackBtn.text = lang.black
                            whiteBtn.text = lang.white
                            hintText.text = lang.transparency
                        }
                    }
                }
            }
            "tw" ->{
                // A "tw" language code reuses the ZH strings.
                with(binding) {
                    titleLabel.text = WidgetLanguage.ZH.title
                    duration.text = WidgetLanguage.ZH.ldf
                    timeText.text =WidgetLanguage.ZH.search
                    label.text = WidgetLanguage.ZH.cart
                    caption.text = WidgetLanguage.ZH.my
                    counter.text = WidgetLanguage.ZH.information
                    subtitle.text = WidgetLanguage.ZH.event
                    title.text = WidgetLanguage.ZH.background
                    blackBtn.text = WidgetLanguage.ZH.black
                    whiteBtn.text = WidgetLanguage.ZH.white
                    hintText.text = WidgetLanguage.ZH.transparency
                }
            }
            else -> {
                // Any other language falls back to the EN strings.
                with(binding) {
                    titleLabel.text = WidgetLanguage.EN.title
                    duration.text = WidgetLanguage.EN.ldf
                    timeText.text =WidgetLanguage.EN.search
                    label.text = WidgetLanguage.EN.cart
                    caption.text = WidgetLanguage.EN.my
                    counter.text = WidgetLanguage.EN.information
                    subtitle.text = WidgetLanguage.EN.event
                    title.text = WidgetLanguage.EN.background
                    blackBtn.text = WidgetLanguage.EN.black
                    whiteBtn.text = WidgetLanguage.EN.white
                    hintText.text = WidgetLanguage.EN.transparency
                }
            }
        }
    }

    private fun sendUpdateBroadcast() {
        // The intent names LotteWidgetLarge explicitly and carries the action "UPDATE", and this
        // screen closes right after sending it.
        val intent = Intent(this, LotteWidgetLarge::class.java).apply {
            action = "UPDATE"
        }
        sendBroadcast(intent)
        finish()
    }

    private fun init() {
        // The ?: covers a null extras bundle, and getInt's default covers a bundle that lacks the
        // key.
        appWidgetId = intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
        // The theme is applied before the labels and button states are set, so the first draw
        // already matches the stored choice.
        applyTheme(widgetPrefs.isWhiteEnabled(this, widgetActive))
        // 1. 사용 언어 체크 및 적용
        applyLocalizedStrings()

        // 2. 위젯 백그라운드 색상 적용
        if (widgetPrefs.isWhiteEnabled(this, widgetActive)) {
            binding.whiteBtn.isSelected = true
            binding.blackBtn.isSelected = false
        } else {
            binding.whiteBtn.isSelected = false
            binding.blackBtn.isSelected = true
        }

        // 3. 뒤로가기 버튼 클릭 처리
        binding.layoutTopViewBackContainer.setSingleClickListener {
            val curWidget = appWidgetId
            val white = widgetPrefs.isWhiteEnabled(this, widgetActive)
            val alpha = widgetPrefs.getTransparency(this, widgetActive)

            // On the first visit the first flag is saved as "false" and updateWidget receives the
            // id, theme and alpha read just above. This branch does not call finish. Later visits
            // broadcast and close instead.
            if (widgetPrefs.isFirstEnabled(this, widgetActive)) {
                widgetPrefs.saveFirstState(this, "false", widgetActive)
                widgetPrefs.updateWidget(this, curWidget, white, alpha, widgetActive)
            } else {
                sendUpdateBroadcast()
            }
        }

        // 4. black 버튼 클릭 처리
        binding.blackBtn.setSingleClickListener {
            // The state is saved first and then read back, so the preview shows exactly what was
            // stored.
            widgetPrefs.saveWhiteState(this, "false", widgetActive)
            applyTheme(widgetPrefs.isWhiteEnabled(this, widgetActive))
            binding.blackBtn.isSelected = true
            binding.whiteBtn.isSelected = false
        }

        // 5. white 버튼 클릭 처리
        binding.whiteBtn.setSingleClickListener {
            widgetPrefs.saveWhiteState(this, "true", widgetActive)
            applyTheme(widgetPrefs.isWhiteEnabled(this, widgetActive))
            binding.whiteBtn.isSelected = true
            binding.blackBtn.isSelected = false
        }

        // 6. 투명도 슬라이더 설정
        val progressValue = (widgetPrefs.getTransparency(this, widgetActive) / 255.0f * 100).toInt().toString()
        binding.infoText.text = "$progressValue%"
        binding.progressBar.progress = widgetPrefs.getTransparency(this, widgetActive)
        // The seek bar listener is attached only after these calls, so setting the initial
        // progress and this increment do not trigger a save.
        binding.progressBar.incrementProgressBy(1)

        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for user drags and for programmatic changes alike, since fromUser is not
            // checked. Each change is saved at once, and the label shows the share of the slider
            // max, so 64 of 128 shows 50%.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val progressValid = binding.progressBar.progress.toFloat() / binding.progressBar.max
                binding.container.alpha = 1 - progressValid
                binding.infoText.text = "${(progressValid * 100).toInt()}%"
                widgetPrefs.saveTransparency(this@WidgetSettingLargeActivity, progress, widgetActive)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before init, because init and every listener it installs read the
        // bound views.
        binding = DetailLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()

        // Registered last, once the back container already has its click listener, so a back press
        // triggers the same logic.
        BackPressedHelper.addBackPressedCallback(this, this) { clickTopContainer() }
    }
}

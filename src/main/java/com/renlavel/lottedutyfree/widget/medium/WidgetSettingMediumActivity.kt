/*
 * Shows a settings screen for the medium home-screen widget, where the user picks a white or black
 * theme and a background transparency while watching a live preview. init reads the widget id from
 * the launching intent, applies the stored theme and the localized labels, then wires up the
 * buttons and the seek bar. Every change is written to WidgetPreferences at once, and updateTheme
 * redraws the preview from the stored values. Leaving the screen by the on-screen back area or the
 * system back key always goes through BackClickAction, which either registers a new widget or
 * broadcasts an update to the widget provider and closes.
 */
package com.renlavel.lottedutyfree.widget.medium

import com.renlavel.lottedutyfree.common.app.widget.LotteWidgetMedium
import android.appwidget.AppWidgetManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import app.binding.WidgetSettingMediumBinding
import com.renlavel.lottedutyfree.BaseActivity2
import com.renlavel.lottedutyfree.DrawableIds
import com.renlavel.lottedutyfree.LayoutIds
import preferences.WidgetPreferences
import language.LanguageText
import java.util.Locale
import util.ViewUtils

class WidgetSettingMediumActivity : BaseActivity2(LayoutIds.widget_setting_medium) {
    /**
     * Inflated in onCreate before init runs, so any member that touches it earlier throws.
     */
    private lateinit var binding: WidgetSettingMediumBinding
    private val prefs = WidgetPreferences()
    /**
     * Set once in init to the id from the launching intent, or to
     * AppWidgetManager.INVALID_APPWIDGET_ID when none came, and passed to addWidget for a new
     * widget.
     */
    private var appWidgetId: Int? = null

    // A newly placed widget is set up through the preferences; otherwise the existing widgets are refreshed.
    inner class BackClickAction : (View) -> Unit {
        override fun invoke(view: View) {
            val activity = this@WidgetSettingMediumActivity
            val isWhite = prefs.isWhiteTheme(activity)
            val transparency = prefs.getTransparency(activity)
            if (prefs.isNewWidget(activity)) {
                // The new-widget flag is cleared before the widget is added, so a later back press
                // takes the update-and-close branch instead of adding again.
                prefs.setNewWidget(activity, "false")
                prefs.addWidget(activity, appWidgetId, isWhite, transparency, true)
            } else {
                closeWithWidgetUpdate()
            }
        }
    }

    /**
     * Stores the black theme as the string "false", then reads the setting back so the preview
     * shows what was actually stored; exactly one of the two buttons stays selected.
     */
    inner class BlackThemeClickAction : (View) -> Unit {
        override fun invoke(view: View) {
            val activity = this@WidgetSettingMediumActivity
            prefs.setWhiteTheme(activity, "false")
            updateTheme(prefs.isWhiteTheme(activity))
            binding.blackBtn.isSelected = true
            binding.whiteBtn.isSelected = false
        }
    }

    /**
     * Same steps as BlackThemeClickAction, but it stores "true" and selects the white button.
     */
    inner class WhiteThemeClickAction : (View) -> Unit {
        override fun invoke(view: View) {
            val activity = this@WidgetSettingMediumActivity
            prefs.setWhiteTheme(activity, "true")
            updateTheme(prefs.isWhiteTheme(activity))
            binding.whiteBtn.isSelected = true
            binding.blackBtn.isSelected = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WidgetSettingMediumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        val intent = intent
        val extras = intent.extras
        // getInt falls back to INVALID_APPWIDGET_ID when the key is absent, so a missing key and
        // missing extras give the same value.
        appWidgetId = if (extras != null) {
            extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        } else {
            AppWidgetManager.INVALID_APPWIDGET_ID
        }

        updateTheme(prefs.isWhiteTheme(this))
        setTitle()

        // Button selection follows the stored theme, so only one button appears selected when the
        // screen opens.
        if (prefs.isWhiteTheme(this)) {
            binding.whiteBtn.isSelected = true
            binding.blackBtn.isSelected = false
        } else {
            binding.whiteBtn.isSelected = false
            binding.blackBtn.isSelected = true
        }

        ViewUtils.setClickListener(binding.backBtnArea, BackClickAction())

        ViewUtils.setClickListener(binding.blackBtn, BlackThemeClickAction())

        ViewUtils.setClickListener(binding.whiteBtn, WhiteThemeClickAction())

        // The first label scales the stored value against 255; for example 128 gives 128/255*100 =
        // 50.19, truncated to "50%".
        var opacity = (prefs.getTransparency(this).toFloat() / 255f * 100).toInt().toString()
        binding.transparencyText.text = "$opacity%"
        // Progress is set before the listener is attached, so restoring the stored value does not
        // fire onProgressChanged and rewrite the preference.
        binding.transparencySeekBar.progress = prefs.getTransparency(this)
        binding.transparencySeekBar.incrementProgressBy(1)
        binding.transparencySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The progress is taken as a fraction of the seek bar's max. With a max of 255 and
                // progress 64, alphaValue is about 0.25, the preview alpha becomes 0.75 and the
                // label reads "25%", so a higher progress makes the preview more see-through.
                val alpha = binding.transparencySeekBar.progress.toFloat()
                val alphaValue = alpha / binding.transparencySeekBar.max
                binding.previewBackground.setAlpha(1 - alphaValue)
                var opacity = (alphaValue * 100).toInt().toString()
                binding.transparencyText.text = "$opacity%"
                // Saved on every change, whether or not it came from the user since fromUser is
                // not checked; there is no separate save step on exit.
                prefs.setTransparency(this@WidgetSettingMediumActivity, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun setTitle() {
        val lang = Locale.getDefault().language
        val selectedLang = lang.lowercase(Locale.getDefault())

        // For these four codes the labels come from whichever LanguageText entry has a matching
        // languageCode; if none matches, the layout's own texts stay.
        if (selectedLang == "en" ||
            selectedLang == "ja" ||
            selectedLang == "ko" ||
            selectedLang == "zh") {

            LanguageText.values().forEach {
                val locale = lang.lowercase(Locale.getDefault())

                if (locale == it.languageCode) {
                    binding.titleText.text = it.title
                    binding.previewTitleText.text = it.previewTitle
                    binding.firstMenuText.text = it.firstMenuName
                    binding.secondMenuText.text = it.secondMenuName
                    binding.thirdMenuText.text = it.thirdMenuName
                    binding.fourthMenuText.text = it.fourthMenuName
                    binding.fifthMenuText.text = it.fifthMenuName
                    binding.colorLabel.text = it.colorLabel
                    binding.blackBtn.text = it.blackButtonLabel
                    binding.whiteBtn.text = it.whiteButtonLabel
                    binding.transparencyLabel.text = it.transparencyLabel
                }
            }
        } else {
            // Any other code falls through to here: "tw" gets the ZH strings and every other
            // language gets EN.
            if (selectedLang == "tw") {
                binding.titleText.text = LanguageText.ZH.title
                binding.previewTitleText.text = LanguageText.ZH.previewTitle
                binding.firstMenuText.text = LanguageText.ZH.firstMenuName
                binding.secondMenuText.text = LanguageText.ZH.secondMenuName
                binding.thirdMenuText.text = LanguageText.ZH.thirdMenuName
                binding.fourthMenuText.text = LanguageText.ZH.fourthMenuName
                binding.fifthMenuText.text = LanguageText.ZH.fifthMenuName
                binding.colorLabel.text = LanguageText.ZH.colorLabel
                binding.blackBtn.text = LanguageText.ZH.blackButtonLabel
                binding.whiteBtn.text = LanguageText.ZH.whiteButtonLabel
                binding.transparencyLabel.text = LanguageText.ZH.transparencyLabel
            } else {
                binding.titleText.text = LanguageText.EN.title
                binding.previewTitleText.text = LanguageText.EN.previewTitle
                binding.firstMenuText.text = LanguageText.EN.firstMenuName
                binding.secondMenuText.text = LanguageText.EN.secondMenuName
                binding.thirdMenuText.text = LanguageText.EN.thirdMenuName
                binding.fourthMenuText.text = LanguageText.EN.fourthMenuName
                binding.fifthMenuText.text = LanguageText.EN.fifthMenuName
                binding.colorLabel.text = LanguageText.EN.colorLabel
                binding.blackBtn.text = LanguageText.EN.blackButtonLabel
                binding.whiteBtn.text = LanguageText.EN.whiteButtonLabel
                binding.transparencyLabel.text = LanguageText.EN.transparencyLabel
            }
        }
    }

    /**
     * Callers pass the white-theme setting, so true selects the white background, text, divider
     * and icon set and false selects the black set. The stored transparency is applied first with
     * the same fraction-of-max as the seek bar, so switching themes keeps the preview's
     * transparency.
     */
    private fun updateTheme(isTransparent: Boolean) {
        var alpha = prefs.getTransparency(this@WidgetSettingMediumActivity).toFloat()
        var alphaValue = alpha / binding.transparencySeekBar.max
        binding.previewBackground.setAlpha(1 - alphaValue)
        if (isTransparent) {
            binding.previewBackground.setBackgroundResource(DrawableIds.widget_medium_bg_white)
            binding.previewTitleText.setTextColor(Color.parseColor("#1c1c1e"))
            binding.firstMenuText.setTextColor(Color.parseColor("#1c1c1e"))
            binding.secondMenuText.setTextColor(Color.parseColor("#1c1c1e"))
            binding.thirdMenuText.setTextColor(Color.parseColor("#1c1c1e"))
            binding.fourthMenuText.setTextColor(Color.parseColor("#1c1c1e"))
            binding.fifthMenuText.setTextColor(Color.parseColor("#1c1c1e"))
            binding.previewDivider.setBackgroundColor(Color.parseColor("#e5e5ea"))
            binding.firstMenuIcon.setImageResource(DrawableIds.widget_first_icon_white)
            binding.secondMenuIcon.setImageResource(DrawableIds.widget_second_icon_white)
            binding.thirdMenuIcon.setImageResource(DrawableIds.widget_third_icon_white)
            binding.fourthMenuIcon.setImageResource(DrawableIds.widget_fourth_icon_white)
            binding.fifthMenuIcon.setImageResource(DrawableIds.widget_fifth_icon_white)
        } else {
            binding.previewBackground.setBackgroundResource(DrawableIds.widget_medium_bg_black)
            binding.previewTitleText.setTextColor(Color.parseColor("#f2f2f7"))
            binding.firstMenuText.setTextColor(Color.parseColor("#f2f2f7"))
            binding.secondMenuText.setTextColor(Color.parseColor("#f2f2f7"))
            binding.thirdMenuText.setTextColor(Color.parseColor("#f2f2f7"))
            binding.fourthMenuText.setTextColor(Color.parseColor("#f2f2f7"))
            binding.fifthMenuText.setTextColor(Color.parseColor("#f2f2f7"))
            binding.previewDivider.setBackgroundColor(Color.parseColor("#2c2c2e"))
            binding.firstMenuIcon.setImageResource(DrawableIds.widget_first_icon_black)
            binding.secondMenuIcon.setImageResource(DrawableIds.widget_second_icon_black)
            binding.thirdMenuIcon.setImageResource(DrawableIds.widget_third_icon_black)
            binding.fourthMenuIcon.setImageResource(DrawableIds.widget_fourth_icon_black)
            binding.fifthMenuIcon.setImageResource(DrawableIds.widget_fifth_icon_black)
        }
    }

    private fun closeWithWidgetUpdate() {
        // An explicit broadcast to the medium widget provider class with action "UPDATE" lets it
        // redraw placed widgets with the new settings before the activity closes.
        val intent = android.content.Intent(this, LotteWidgetMedium::class.java).apply {
            action = "UPDATE"
        }
        sendBroadcast(intent)
        finish()
    }

    /**
     * The system back key goes through the same handler as the on-screen back area, so both paths
     * register or update the widget the same way.
     */
    override fun onBackPressed() {
        binding.backBtnArea.performClick()
    }
}

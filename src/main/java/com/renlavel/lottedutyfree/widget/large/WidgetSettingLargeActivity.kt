/*
 * Lets the user pick dark or light styling and a background transparency for a large home-screen
 * widget, with a live preview, and stores each choice in WidgetPreferences as soon as it is made.
 * onCreate inflates the binding and then runs init, which reads the stored values, paints the
 * preview through applyColors and sets the labels through applyLocalizedText. The back button, and
 * the system back press routed to it, may write the widget entry, then broadcast "UPDATE" to
 * LotteWidgetLarge and close the screen. Every preference call passes isDark, which this class
 * never reassigns.
 */
package com.renlavel.lottedutyfree.widget.large

import com.renlavel.lottedutyfree.common.app.widget.LotteWidgetLarge
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.SeekBar
import app.binding.WidgetSettingLargeBinding
import com.renlavel.lottedutyfree.BaseActivity2
import com.renlavel.lottedutyfree.DrawableIds
import com.renlavel.lottedutyfree.LayoutIds
import prefs.WidgetPreferences
import language.LanguageText
import java.util.Locale
import util.setClick

class WidgetSettingLargeActivity : BaseActivity2(LayoutIds.widgetSettingLarge) {

    /**
     * Assigned in onCreate before init runs; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WidgetSettingLargeBinding

    private var settings = WidgetPreferences()
    /**
     * Passed as the last argument to every WidgetPreferences call and left false throughout this
     * class.
     */
    private var isDark = false
    /**
     * Null only until init, which stores the launch extra or 0.
     */
    private var appWidgetId: Int? = null

    /**
     * The preview opacity comes from the stored alpha, not from isDarkMode, which only picks the
     * palette. The stored value is divided by the seek bar's max and inverted, so a stored value
     * equal to max gives a ratio of 1 and a fully transparent preview. Both branches set the same
     * six labels, the divider and five icons, so switching modes leaves nothing from the other
     * palette.
     */
    private fun applyColors(isDarkMode: Boolean) {
        val alpha = settings.getAlpha(this, isDark).toFloat() / binding.seekBar.max
        binding.previewBackground.alpha = 1 - alpha

        if (isDarkMode) {
            binding.previewBackground.setBackgroundResource(DrawableIds.previewBackgroundDarkMode)

            val textColor = Color.parseColor("#1c1c1e")
            binding.darkLabel.setTextColor(textColor)
            binding.lightLabel.setTextColor(textColor)
            binding.transparencyLabel.setTextColor(textColor)
            binding.opacityLabel.setTextColor(textColor)
            binding.brightnessLabel.setTextColor(textColor)
            binding.hintLabel.setTextColor(textColor)

            binding.divider.setBackgroundColor(Color.parseColor("#e5e5ea"))

            binding.darkIcon.setImageResource(DrawableIds.darkIconDarkMode)
            binding.backIcon.setImageResource(DrawableIds.backIconDarkMode)
            binding.opacityIcon.setImageResource(DrawableIds.opacityIconDarkMode)
            binding.brightnessIcon.setImageResource(DrawableIds.brightnessIconDarkMode)
            binding.hintIcon.setImageResource(DrawableIds.hintIconDarkMode)

        } else {
            binding.previewBackground.setBackgroundResource(DrawableIds.previewBackgroundLightMode)

            val textColor = Color.parseColor("#f2f2f7")
            binding.darkLabel.setTextColor(textColor)
            binding.lightLabel.setTextColor(textColor)
            binding.transparencyLabel.setTextColor(textColor)
            binding.opacityLabel.setTextColor(textColor)
            binding.brightnessLabel.setTextColor(textColor)
            binding.hintLabel.setTextColor(textColor)

            binding.divider.setBackgroundColor(Color.parseColor("#2c2c2e"))

            binding.darkIcon.setImageResource(DrawableIds.darkIconLightMode)
            binding.backIcon.setImageResource(DrawableIds.backIconLightMode)
            binding.opacityIcon.setImageResource(DrawableIds.opacityIconLightMode)
            binding.brightnessIcon.setImageResource(DrawableIds.brightnessIconLightMode)
            binding.hintIcon.setImageResource(DrawableIds.hintIconLightMode)
        }
    }

    /**
     * Matching uses the device's default locale language code, lowercased.
     */
    private fun applyLocalizedText() {
        val locale = Locale.getDefault().language

        when {
            locale.lowercase() == "en" || locale.lowercase() == "ja" ||
                    locale.lowercase() == "ko" || locale.lowercase() == "zh" -> {
                // Supported languages: pick the entry whose code matches the device language
                for (lang in LanguageText.values()) {
                    // If no LanguageText entry reports this code, no text is assigned and the
                    // layout's own strings remain.
                    if (locale.lowercase() == lang.languageCode()) {
                        binding.apply {
                            titleText.text = lang.titleText()
                            darkLabel.text = lang.darkText()
                            lightLabel.text = lang.lightText()
                            transparencyLabel.text = lang.transparencyText()
                            opacityLabel.text = lang.opacityText()
                            brightnessLabel.text = lang.brightnessText()
                            hintLabel.text = lang.hintText()
                            backLabel.text = lang.backText()
                            blackBtn.text = lang.blackText()
                            whiteBtn.text = lang.whiteText()
                            saveBtn.text = lang.saveText()
                        }
                    }
                }
            }

            // A "tw" code reuses the ZH texts.
            locale.lowercase() == "tw" -> {
                val lang = LanguageText.ZH
                binding.apply {
                    titleText.text = lang.titleText()
                    darkLabel.text = lang.darkText()
                    lightLabel.text = lang.lightText()
                    transparencyLabel.text = lang.transparencyText()
                    opacityLabel.text = lang.opacityText()
                    brightnessLabel.text = lang.brightnessText()
                    hintLabel.text = lang.hintText()
                    backLabel.text = lang.backText()
                    blackBtn.text = lang.blackText()
                    whiteBtn.text = lang.whiteText()
                    saveBtn.text = lang.saveText()
                }
            }

            else -> {
                // Any other language falls back to the EN texts.
                val lang = LanguageText.EN
                binding.apply {
                    titleText.text = lang.titleText()
                    darkLabel.text = lang.darkText()
                    lightLabel.text = lang.lightText()
                    transparencyLabel.text = lang.transparencyText()
                    opacityLabel.text = lang.opacityText()
                    brightnessLabel.text = lang.brightnessText()
                    hintLabel.text = lang.hintText()
                    backLabel.text = lang.backText()
                    blackBtn.text = lang.blackText()
                    whiteBtn.text = lang.whiteText()
                    saveBtn.text = lang.saveText()
                }
            }
        }
    }

    private fun sendUpdateAndFinish() {
        // An explicit intent aimed at LotteWidgetLarge; the broadcast goes out before finish so
        // the widget can redraw with the stored values.
        val intent = Intent(this, LotteWidgetLarge::class.java)
        intent.action = "UPDATE"
        sendBroadcast(intent)
        finish()
    }

    private fun init() {
        // A missing extras bundle or a missing key both yield 0, so appWidgetId is never null
        // after this line.
        appWidgetId = intent.extras?.getInt("appWidgetId", 0) ?: 0
        applyColors(settings.getDarkMode(this, isDark))
        applyLocalizedText()

        // A stored dark flag of true selects whiteBtn, matching the whiteBtn handler below, which
        // writes "true".
        val savedIsDark = settings.getDarkMode(this, isDark)
        if (savedIsDark) {
            binding.whiteBtn.isSelected = true
            binding.blackBtn.isSelected = false
        } else {
            binding.whiteBtn.isSelected = false
            binding.blackBtn.isSelected = true
        }

        binding.backBtnArea.setClick {
            val currentIsDark = settings.getDarkMode(this, isDark)
            val currentAlpha = settings.getAlpha(this, isDark)

            // While the saved flag is set, this branch clears it and writes the widget settings
            // before closing. The screen broadcasts and finishes in either case.
            if (settings.isSaved(this, isDark)) {
                settings.saveSavedFlag(this, "false", isDark)
                // Uses the dark flag and alpha already stored by the button and seek bar handlers,
                // not the on-screen state.
                settings.saveWidget(this, appWidgetId, currentIsDark, currentAlpha, isDark)
                sendUpdateAndFinish()
            } else {
                sendUpdateAndFinish()
            }
        }

        binding.blackBtn.setClick {
            // Writes the flag first and then reads it back, so the preview shows what was actually
            // stored.
            settings.saveDarkFlag(this, "false", isDark)
            applyColors(settings.getDarkMode(this, isDark))
            binding.blackBtn.isSelected = true
            binding.whiteBtn.isSelected = false
        }

        binding.whiteBtn.setClick {
            settings.saveDarkFlag(this, "true", isDark)
            applyColors(settings.getDarkMode(this, isDark))
            binding.whiteBtn.isSelected = true
            binding.blackBtn.isSelected = false
        }

        // The percentage here divides by 255: a stored 128 gives 128 / 255 * 100 = 50.19, shown as
        // 50%. The listener below divides by the seek bar's max instead.
        val alphaValue = (settings.getAlpha(this, isDark).toFloat() / 255 * 100).toInt()
        binding.percentText.text = "$alphaValue%"
        // Progress is set before the listener is attached at the next statement, so loading the
        // stored value does not trigger a save.
        binding.seekBar.progress = settings.getAlpha(this, isDark)
        binding.seekBar.incrementProgressBy(1)

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // With a max of 100 and progress 25, for example, the ratio is 0.25, the preview
                // alpha becomes 0.75 and the text reads 25%.
                val currentAlpha = binding.seekBar.progress.toFloat() / binding.seekBar.max
                binding.previewBackground.alpha = 1 - currentAlpha

                val percent = (currentAlpha * 100).toInt()
                binding.percentText.text = "$percent%"

                // Saves on every change, whether from a drag or set in code, so the store always
                // holds the latest position.
                settings.saveAlpha(this@WidgetSettingLargeActivity, progress, isDark)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun onBackPressed() {
        // Sends the system back press through the back button's handler so both exits take the
        // same save-and-broadcast path.
        binding.backBtnArea.performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist and be the content view before init, which reads and writes its
        // views.
        binding = WidgetSettingLargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }
}

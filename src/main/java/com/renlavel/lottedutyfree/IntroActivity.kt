/*
 * Forwards the app launch to MainViewPagerActivity and closes itself without showing a screen.
 * onCreate clears two application flags and sets isFirstRun from shared preferences. It then
 * builds the forwarding intent and lets handleDeviceLanguage adjust the locale and extras before
 * starting it.
 */
package com.renlavel.lottedutyfree

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renlavel.lottedutyfree.common.LanguageType
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.util.StringUtils

class IntroActivity : AppCompatActivity() {

    private var isFirstRun = false

    private fun changeToChineseLocale() {
        LocaleManager.changeLanguage(this, LanguageType.CHINA.getLangCode())
    }

    private fun handleDeviceLanguage(targetIntent: Intent) {
        AppLogger.debug("isFirstRun = $isFirstRun")
        if (isFirstRun) {
            return
        }
        val deviceInfoLangCode = StringUtils.getSharedPrefString(this, "deviceinfo_language")
        AppLogger.debug("deviceInfoLangCode = $deviceInfoLangCode")
        // Only when the stored code is "tw", in any case, does the locale switch and the target
        // get the needChangeLanguage extra. First runs never reach this check.
        if ("tw".equals(deviceInfoLangCode, ignoreCase = true)) {
            changeToChineseLocale()
            targetIntent.putExtra("needChangeLanguage", true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LotteApplication.getInstance().isCameraEnabled = false
        AppLogger.log("IntroActivity", "onCreate()")
        LotteApplication.getInstance().isNotifyEnabled = false
        // Any stored value other than "false", in any case, counts as a first run.
        isFirstRun = !"false".equals(StringUtils.getSharedPrefString(this, "deviceinfo_isfirst"), ignoreCase = true)
        // Copying the launch intent keeps its action, data and extras for the main screen.
        val intent = Intent(getIntent())
        intent.setClass(this, MainViewPagerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        handleDeviceLanguage(intent)
        startActivity(intent)
        finish()
    }
}

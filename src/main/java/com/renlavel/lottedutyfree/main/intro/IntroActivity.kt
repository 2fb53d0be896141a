package com.renlavel.lottedutyfree.main.intro

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.Language
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import app.config.LocaleManager

class IntroActivity : AppCompatActivity() {
    private var isFirstRun = false
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        LotteApplication.getInstance().isRcpComplete = false
        LotteApplication.getInstance().isFlagW = false

        val isFirst = StringUtils.getDeviceInfoString(this@IntroActivity, "deviceinfo_isfirst")
        // Any stored value other than "false", ignoring case, counts as a first run.
        isFirstRun = !isFirst.equals("false", ignoreCase = true)


        // The launching intent is copied, so its extras and data carry over to
        // MainViewPagerActivity.
        var newIntent = Intent(intent)
        newIntent.setClass(this@IntroActivity, MainViewPagerActivity::class.java)        // MainViewPagerActivity로 이동
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)                               // 기존 activity 스택 정리

        // 설치 후 최초 실행을 제외한 케이스에서, 기기 언어가 대만("tw")인 케이스에는 APP 실행 시 중국어로 변경
        applyLanguageExtra(newIntent)

        // applyLanguageExtra must run before this line, or needChangeLanguage is not on the intent
        // that is started.
        startActivity(newIntent)                                                // MainViewPagerActivity 실행
        // Closing intro here keeps Back from returning to it from the main screen.
        finish()                           // 현재 activity 종료
    }

    /**
     * 설치 후 최초 실행을 제외하고, 사용자 기기의 디바이스 정보로 넘어온 언어가 대만("tw")인 경우에
     * 중국어로 APP 실행하도록 intent extra 설정
     *
     * @param newIntent MainViewPagerActivity 실행 intent
     */
    private fun applyLanguageExtra(newIntent: Intent) {
        LogUtils.d("isFirstRun = $isFirstRun")
        if (isFirstRun) {  // 최초 실행인 경우 언어 변경 없이 APP 실행
            return
        }

        val deviceInfoLangCode = StringUtils.getDeviceInfoString(this, "deviceinfo_language")
        LogUtils.d("deviceInfoLangCode = $deviceInfoLangCode")
        // Comparison ignores case, so "TW" also triggers the switch.
        if (deviceInfoLangCode.equals("tw", ignoreCase = true)) {
            // 사용자 로컬 설정 언어가 대만("tw")일 때 중국어로 언어 변경
            changeToChinese()

            newIntent.putExtra("needChangeLanguage", true)   // activity extra 값 설정
        }
    }

    /**
     * APP 실행 언어를 중국어로 변경
     */
    private fun changeToChinese() {
        LocaleManager.changeLanguage(this, Language.CHINA.langCode)
    }


}

/*
 * Hosts test buttons that open the locale picker, open the settings screen, show a loading dialog
 * while recent keywords load, route to an event path on the main pager screen, and clear cached
 * home data. The event button cycles through six paths using the companion counter tabIndex, which
 * outlives each activity instance. It emits the chosen path on the shared event subject before
 * starting the pager screen. The locale picker reads the current home info and passes its lists
 * and cookie values to a full-screen dialog in a Bundle.
 */
package com.renlavel.lottedutyfree.reorganization.test

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.ViewIds
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.sharedstate.EventSubjects
import com.renlavel.lottedutyfree.sharedstate.HomeDataCache
import com.renlavel.lottedutyfree.home.HomeInfoManager
import com.renlavel.lottedutyfree.home.locale.FullScreenDialogFragment
import com.renlavel.lottedutyfree.home.locale.LocaleFragment
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.util.AppSettingActivity
import com.renlavel.lottedutyfree.util.CookieUtil
import java.io.Serializable

/**
 * 다국어 등 테스트 목적으로 만들어진 activity
 */

class MainTestActivity : AppCompatActivity(R.layout.activity_main_test) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Button>(ViewIds.langeChange).setOnClickListener {
            showLocaleDialog()
        }
        findViewById<Button>(ViewIds.serverChange).setOnClickListener {
            val intent = Intent(this,AppSettingActivity::class.java)
            startActivity(intent)
        }
        findViewById<Button>(ViewIds.loadingBtn).setOnClickListener {
            // The dialog ignores cancel calls and outside taps, and the recent-keyword load starts
            // right after it is shown.
            LoadingDialog(this).apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setUseBackDismiss(true)
                show()
            }
            CookieUtil.loadValidRecentKeywords()
        }
        findViewById<Button>(ViewIds.tabGo).setOnClickListener {
            // test 용
            val path = when (tabIndex) {
                0 -> "/eventmain/onLinePoint"
                1 -> "/eventmain/onLineSale"
                2 -> "/eventmain/onLineBenefit"
                3 -> "/eventmain/offLineLdfPay"
                4 -> "/eventmain/offLineSale"
                5 -> "/eventmain/offLineBenefit"
                else -> {
                    tabIndex = 0
                    return@setOnClickListener
                }
            }
            tabIndex++
            val eventSubjects = EventSubjects.instance
            // The path is emitted before the pager screen starts; CLEAR_TOP reuses a pager
            // instance already in the task, and finish removes this screen from the back stack.
            eventSubjects.linkPathEvent().emit(Pair(path, false))
            val intent = Intent(this, MainViewPagerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            startActivity(intent)
            finish()
        }
        findViewById<Button>(ViewIds.dataClear).setOnClickListener {
            HomeDataCache.instance.clearAll()
            finish()
        }
    }

    fun showLocaleDialog() {
        val info = HomeInfoManager.getInstance().homeInfo
        // Returns without showing anything if the home info, either container, or the depart or
        // language list is null.
        if (info?.departListContainer == null) {
            return
        }
        if (info?.languageListContainer == null) {
            return
        }
        val depart = info.departListContainer.dprtInfoLst ?: return
        if (info.languageListContainer.langInfoLst == null) {
            return
        }
        val lang = info.languageListContainer.langInfoLst
        val crc = info.crcInfoList
        val b = Bundle()
        // Each cast throws if the list's runtime type is not Serializable.
        b.putSerializable("lang_list", lang as Serializable)
        b.putSerializable("depart_list", depart as Serializable)
        b.putSerializable("crc_list", crc as Serializable)
        b.putString("cookie_country_name", info.cookieCntryNm)
        b.putString("cookie_departure", info.cookieDprtNm)
        b.putString("cookie_dpart_code", info.cookieDprtCd)
        b.putString("cookie_language_code", info.cookieLangCd)
        b.putString("cookie_language", info.cookieLangNm)
        b.putInt("inset_top", 0)
        FullScreenDialogFragment.newInstance(this, LocaleFragment::class.java, b).show(supportFragmentManager, "locale_dialog")
    }

    companion object {
        var tabIndex = 0
    }
}

package com.renlavel.lottedutyfree.reorganization.ui.home

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.CookieManager

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import ag.IntroListener

import ba.MainViewPagerBinding

import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.GlobalEvents
import com.renlavel.lottedutyfree.IntroVm
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.common.PerfLogger
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.home.data.splash.SplashInfo
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.reorganization.common.TrackingScreen
import com.renlavel.lottedutyfree.util.ApiUtils
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.util.AppPrefs

import fa.CacheStore

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import ja.LoginSession
import com.renlavel.lottedutyfree.LoginAwareActivity.SessionListener

import java.util.concurrent.TimeUnit

import ka.MainController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import qc.MainPagerAdapter
import qc.MainViewPagerVm

import s9.PermissionRequest

import t9.NoticeDialog

import xb.MainEventHub
import xb.RxEventBus

import xm.AppEventBus

import yf.SplashView

import zf.ConfirmDialog
import zf.DialogButtonListener
import zf.ExitDialog

class MainViewPagerActivity : BaseBindingActivity<MainViewPagerBinding>(), IntroListener, SessionListener {

    private var introTrace: Trace? = null
    private var splashTrace: Trace? = null
    private var bannerController: ExitDialog? = null
    private var confirmDialog: NoticeDialog? = null
    private lateinit var mainViewPagerVm: MainViewPagerVm
    private lateinit var introVM: IntroVm
    private var mainController: MainController? = null
    private var splashView: SplashView? = null
    private var lastIntent: Intent? = null
    private var appStartTrace: Trace? = null
    private var gnbTrace: Trace? = null
    private var retryCount: Int = 0
    private var loadingDialog: LoadingDialog? = null
    private var homeInfoTrace: Trace? = null
    private val tag: String = MainViewPagerActivity::class.java.simpleName
    private val cacheStore: CacheStore = CacheStore()
    private val splashDismissSubject: PublishSubject<Boolean>
    private val introFinishedSubject: PublishSubject<Boolean>
    private val homeLoadedSubject: PublishSubject<Boolean>
    private var gnbSubject: PublishSubject<Boolean>
    private var isHomeInfoLoaded: Boolean = false
    private val pageOffset: Int
    private var appBarHeight: Int = 0
    private val pageTransformer: ViewPager.PageTransformer

    companion object {
        var isForeground: Boolean = false

        fun start(context: Context) {
            val intent = Intent(context, MainViewPagerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
            // These events are posted right after startActivity. With FLAG_ACTIVITY_CLEAR_TOP an
            // existing instance is brought forward and receives them while it is still alive.
            MainEventHub.tabIndex.onNext(0)
            MainEventHub.refreshHome.onNext(true)
            GlobalEvents.homeRestart.onNext(true)
            LotteApplication.getInstance().isRelaunching = true
            // Clears isRelaunching on the main looper 3000 ms after start, so the flag reads true
            // for about three seconds after any call to start.
            Handler(Looper.getMainLooper()).postDelayed({
                LotteApplication.getInstance().isRelaunching = false
            }, 3000L)
        }
    }

    private fun handleNewIntent(intent: Intent?) {
        if (intent != null) {
            val goToDeepLink = intent.getStringExtra("goToDeepLink")
            AppLogger.debug("AppsFlyerManager", "!!!!!!!!!! onNewIntent isAppsFlyerDeepLink fromGoToDeepLink : $goToDeepLink")
            // setIntent must come before processIntent so that getIntent() returns this intent and
            // not the one that first created the activity.
            setIntent(intent)
            lastIntent = intent
            processIntent()
            // Only a case-insensitive "true" takes the delayed path. A missing extra (null) or any
            // other value reloads home at once.
            if ("true".equals(goToDeepLink, ignoreCase = true)) {
                // Deep links opened from a new intent are handled after a short delay
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        // Runs in lifecycleScope, so the 3000 ms wait and the home reload are
                        // cancelled if the activity is destroyed first.
                        delay(3000L)
                        AppLogger.info("AppsFlyerManager", "====== processIntentIfNeeded() 6666")
                        mainViewPagerVm.loadHome(true)
                    } catch (e: Exception) {
                        AppLogger.error("AppsFlyerManager", "intent 지연 처리 시 오류 : " + e.message)
                    }
                }
            } else {
                AppLogger.info("AppsFlyerManager", "====== processIntentIfNeeded() 7777")
                mainViewPagerVm.loadHome(true)
            }
        }
    }

    private fun showNetworkAlertDialog(message: String) {
        AppLogger.verbose("showNetWorkAlertDialog() message = $message")
        AlertDialog.Builder(this).setCancelable(false).setMessage(R.string.home_network_fail)
            .setPositiveButton(R.string.retry) { _, _ -> mainViewPagerVm.requestGnbNLnbList() }
            .setNegativeButton(R.string.exit) { _, _ -> finish() }.show()
    }

    private fun applyHomeInfo(info: HomeInfo, moveToFirst: Boolean) {
        if (moveToFirst) {
            // The hub is reset before new data reaches the adapter, so the pager restarts from a
            // cleared state when moving to the first page.
            MainEventHub.reset()
        }
        val gnbNLnbList = info.gnbNLnbList
        if (gnbNLnbList != null) {
            (binding.mainViewPager.adapter as? MainPagerAdapter)?.setData(gnbNLnbList, info)
            val gnbView = binding.gnbView
            // Index 0 feeds the shop child count and index 1 the event child count. A shorter list
            // gives 0 instead of throwing.
            gnbView.setShopChild(gnbNLnbList.getOrNull(0)?.lnbList?.size ?: 0)
            gnbView.setEventChild(gnbNLnbList.getOrNull(1)?.lnbList?.size ?: 0)
            gnbView.setGnbIndicatorSelected(0)
            gnbView.setGnbTitle(gnbNLnbList)
        }
        if (moveToFirst) {
            binding.mainViewPager.setCurrentItem(0, false)
        }
        // skipHomePopup is one-shot. It suppresses onHomeUiLoaded once and is cleared, so the next
        // load runs it.
        if (MainEventHub.skipHomePopup) {
            MainEventHub.skipHomePopup = false
        } else {
            onHomeUiLoaded()
        }
        // The trace is stopped even when gnbNLnbList is null and the pager is not updated.
        homeInfoTrace?.stop()
    }

    private fun expandAppBar(appBarLayout: AppBarLayout) {
        // Grows the app bar from 0 to appBarHeight over 300 ms. While appBarHeight is 0 the bar
        // stays collapsed.
        val animator = ValueAnimator.ofInt(0, appBarHeight)
        animator.addUpdateListener { valueAnimator ->
            val height = valueAnimator.animatedValue as Int
            val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            params.height = height
            appBarLayout.layoutParams = params
        }
        animator.duration = 300L
        animator.start()
    }

    private fun removeOverlay() {
        // Removing the splash view happens at most once, but splashDismissSubject emits on every
        // call.
        if (splashView != null) {
            splashView?.visibility = View.GONE
            binding.rootContainer.removeView(splashView)
            splashView = null
        }
        splashDismissSubject.onNext(true)
        LotteApplication.getInstance().isNotifyEnabled = true
    }

    private fun startIntro() {
        introVM.setListener(this)
        introVM.start()
    }

    private fun showNetworkFailDialog() {
        val dialog: Dialog =
            ConfirmDialog(this, resources.getString(R.string.home_network_fail), resources.getString(R.string.exit),
                object : DialogButtonListener {
                    override fun onConfirm() {
                        finish()
                    }

                    override fun onCancel() {
                    }
                })
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun logoutAndClearSession() {
        LoginSession.clear()
        ExitDialog.setShowing(false)
        LotteApplication.getInstance().destroyWebView()
        val cookieManager: CookieManager = CookieManager.getInstance()
        AppLogger.info(tag, "세션 쿠키 삭제")
        val beforeLogout: String = ApiUtils.getPreference(AppContextHolder.getAppContext(), "lodfsAutoLoginMbrNo")
        AppLogger.debug(tag, "세션 MbrNo before $beforeLogout")
        // The callback runs asynchronously and may log after restartApp and finish have already
        // run.
        cookieManager.removeSessionCookies { removed ->
            AppLogger.debug(tag, "세션 쿠키 삭제 " + (if (removed) "완료" else "실패"))
            val afterLogout: String = ApiUtils.getPreference(AppContextHolder.getAppContext(), "lodfsAutoLoginMbrNo")
            AppLogger.debug(tag, "세션 MbrNo after $afterLogout")
        }
        RxEventBus.clear()
        Observable.timer(1L, TimeUnit.SECONDS)
            .subscribe({ }, { })
        AppPrefs.restartApp(this)
        finish()
    }

    private fun requestHomeUiInfo() {
        AppLogger.log("checkResHomeUiInfo() requestGnbNLnbList() 333")
        mainViewPagerVm.requestGnbNLnbList()
    }

    private fun showNotiDialog() {
        val notiLinkUrl: String = AppContextHolder.getNotiLinkUrl()
        // finish() runs before the event is posted, so subscribers see it while this activity is
        // finishing.
        val dialog = NoticeDialog(this, notiLinkUrl, Runnable {
            val eventBus = AppEventBus.getDefault()
            finish()
            eventBus.post(Unit)
        })
        confirmDialog = dialog
        // Clears the reference on dismiss so a dismissed dialog is not kept alive by this
        // activity.
        dialog.setOnDismissListener { confirmDialog = null }
        confirmDialog?.show()
    }

    private fun onSplashInfoReceived(info: SplashInfo) {
        PerfLogger.begin()
        AppLogger.debug(tag, "requestSplashInfoSuccess()")
        val aosNew = info.aosNew
        if (aosNew != null) {
            val splashList = aosNew.splashList
            if (splashList != null) {
                // An empty splash list clears the stored splash data. A null list or a null aosNew
                // leaves the stored data unchanged.
                if (splashList.isEmpty()) {
                    SplashRepository.getInstance().clear()
                } else {
                    SplashRepository.getInstance().update(info.aosNew)
                }
            }
        }
        val screen: TrackingScreen = TrackingScreen.VIEW_SPLASH
        screen.screenName = AnalyticsTracker.screenPrefix + "스플래시"
        screen.screenClass = MainViewPagerActivity::class.java.simpleName
        AnalyticsTracker.logScreenView(screen)
        PerfLogger.end()
    }

    private fun resetRetrofit() {
        AppLogger.info(tag, "resetRetrofit()")
        networkManager().reset()
    }

    // Retries the splash request a limited number of times before giving up
    private fun retryIntro() {
        // Allows three retries. Calls one to three raise retryCount to 1, 2 and 3; the fourth call
        // resets it to 0 and shows the failure dialog instead of retrying.
        if (retryCount < 3) {
            retryCount++
            if (AppPrefs.isNetworkConnected(this)) {
                introVM.requestSplashInfo(this)
            } else {
                showNetworkDisconnectedDialog()
            }
        } else {
            retryCount = 0
            showNetworkFailDialog()
        }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The request is made only on
        // first run and only while notifications are disabled.
        if (isFirstRun() && Build.VERSION.SDK_INT >= 33
            && !NotificationManagerCompat.from(this).areNotificationsEnabled()
        ) {
            PermissionRequest.Builder().context(this).permissions("android.permission.POST_NOTIFICATIONS")
                .enableRationale().listener(NotificationPermissionCallback()).build().request()
        }
    }

    private fun showMessageDialog(message: String) {
        val dialog = ExitDialog(this, ExitDialogCallback(message, this))
        bannerController = dialog
        dialog.setCancelable(false)
        // The field is cleared on dismiss, so a later null check can tell whether a dialog is
        // still showing.
        bannerController?.setOnDismissListener { bannerController = null }
        // Showing a dialog on a finishing activity can fail with a window token error, so it is
        // shown only while the activity is not finishing.
        if (!isFinishing) {
            bannerController?.show()
        }
    }
}

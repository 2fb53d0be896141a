package com.renlavel.lottedutyfree.reorganization.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import api.ApiClient
import appevent.HiddenWebViewEvent
import appevent.LoginChangeEvent
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.AppEventManager
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.MainHelper
import com.renlavel.lottedutyfree.appsflyer.AppsFlyerManager
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase
import com.renlavel.lottedutyfree.util.CommonUtil
import com.renlavel.lottedutyfree.util.LogUtil
import databinding.MainViewPagerBinding
import dialog.CommonDialog
import gateevent.GatePopupDismissedEvent
import gatepopup.GatePopup
import gatepopup.GatePopupListener
import homedata.HomeDataCache
import homedata.MainEventHub
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import listener.ActivityListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popup.HomeLayerDialog
import popup.HomePopupDialog
import product.ProductActionHandler
import productevent.ReserveClickEvent
import productevent.RestockNotiEvent
import screen.ScreenStateManager
import service.LdfService
import app.splash.SplashView
import viewmodel.MainViewPagerVm
import voice.VoiceSearchEvent

// This file shows part 8 of 8 of the MainViewPagerActivity class: its lifecycle
// callbacks, event handlers, the inner handler that runs delayed messages, and
// the companion object that starts the screen. The members it uses from the
// other parts are listed below, one signature to a line:
//   private fun trackScreenView()
//   private fun setSplashView2()
//   private fun updateLoginState(loggedIn: Boolean)
//   private fun processIntent(intent: Intent)
//   private fun requestHomeUiInfo()
//   private fun initViews()
//   private fun refreshOnResume()
//   private fun splashWhat(): Int
//   private fun popupWhat(): Int
//   private fun startBuyTimer()
//   private fun resetAfterLanguageChange()
//   private fun applyLocaleToActionBar(intent: Intent)
//   private fun setupViewPager()
//   private fun handleIntent(intent: Intent)
//   private fun initSubscriptions()
//   private fun scheduleLnbScroll(delay: Long, period: Long), both with defaults
//   private fun onPendingLinkUrl(url: String?)
//   private fun initIntentAndServices()
//   private fun setIsSplashShown(value: Boolean)
//   private fun setIsPopupShown(value: Boolean)
//   private fun handleNotificationClick()
//   private fun startCommerceTimer()
//   fun finishSplash()
class MainViewPagerActivity :
    BaseActivity<MainViewPagerBinding>(), ActivityListener, GatePopupListener {
    private var appStartTrace: Trace? = null
    private var gatePopup: GatePopup? = null
    private var pausedForPopup = false
    private var isFromPush = false
    private var homePopupDialog: HomePopupDialog? = null
    private var homeLayerDialog: HomeLayerDialog? = null
    private var commonDialog: CommonDialog? = null
    private lateinit var mainViewPagerVm: MainViewPagerVm
    private var mainHelper: MainHelper? = null
    private var splashView: SplashView? = null
    private var launchIntent: Intent? = null
    private var headerView: View? = null

    private var cardAdapter: ProductActionHandler? = null

    private var homeTrace: Trace? = null
    private var waitingHiddenWebView = false

    private val tag = MainViewPagerActivity::class.java.simpleName
    private val homeReadySubject: PublishSubject<Boolean> = PublishSubject.create()
    private var gatePopupDismissSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var uiEventSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Bound to the main looper, so both delayed messages run on the UI thread. onDestroy removes
     * every callback and message (null token), so no splash or popup message is handled after
     * destroy.
     */
    private var handler = MainHandler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.verbose("splashBO", "--------- MainViewPagerActivity onCreate()")
        // Paired with unregister and clear in onDestroy.
        HomeStateHolder.getInstance().register(this)
        setSplashView2()
        initIntentAndServices()
        mainViewPagerVm = MainViewPagerVm(disposables, this@MainViewPagerActivity)
        ldfService = ApiClient.getRetrofit().create(LdfService::class.java)
        // Started before requestHomeUiInfo, so the trace covers the home request.
        homeTrace = FirebasePerformance.getInstance().newTrace("ldf_view_home")
        homeTrace?.start()

        requestHomeUiInfo()

        resetAfterLanguageChange()

        setupViewPager()

        initSubscriptions()

        if (!LotteApplication.getInstance().isLanguageChanged()) {
            val homeData = HomeDataCache.homeData
            // run returns Unit, which is non-null, so the fallback below runs only when the cache
            // is empty. When the language changed, this whole block is skipped and readiness comes
            // only from onHiddenWebViewReady.
            val hidden = homeData
                ?.run {
                    homeReadySubject.onNext(true)
                }

            // Without cached home data, signal readiness unless the app still waits for it
            hidden ?: run {
                if (!CommonUtil.isLiteMode()) {
                    homeReadySubject.onNext(true)
                }
            }
        }

        headerView = binding.headerView

        LotteApplication.getInstance().checkLocaleChanged()

        // setLocale takes language then country; setLanguageInfo in onResume takes country then
        // language.
        mainViewPagerVm.setLocale(getLanguageCode().uppercase(Locale.getDefault()), getCountryCode().uppercase(Locale.getDefault()))

        initViews()
        cardAdapter = ProductActionHandler(this, ldfService, "")

        if (CommonUtil.isLiteMode()) MainEventHub.setFirstLoad(false)

        gatePopup = null

        pausedForPopup = false

        launchIntent?.let {
            handleIntent(it)
            applyLocaleToActionBar(it)
        }

        handleNotificationClick()

        getStatusNavigationBarHeight()

        AppEventManager().syncLoginState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGatePopupDismissed(event: GatePopupDismissedEvent?) {
        gatePopupDismissSubject.onNext(true)
    }

    override fun onDestroy() {
        // The key is this instance's hashCode as text.
        LotteApplication.getInstance().removeActivity(hashCode().toString())
        AppEventManager.setCurrentActivity(null)
        super.onDestroy()

        LogUtil.debug(tag, "onDestroy()")

        // 메시지 큐 삭제
        handler.removeCallbacksAndMessages(null)

        umsUnregisterReceiver()

        // Resets the companion flag read by isDuplicatedCall, so a later launch is not treated as
        // a duplicate.
        isRunning = false

        AppEventManager.clear()

        ScreenStateManager.getInstance().release()

        HomeStateHolder.getInstance().unregister()
        HomeStateHolder.getInstance().clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN) fun onHiddenWebViewReady(hiddenWebViewReady: HiddenWebViewEvent) {
        mainViewPagerVm.setHiddenWebViewReady(true)
        homeReadySubject.onNext(true)
        splashView?.setHiddenReady(true)
        // Set in onResume after a language change.
        if (waitingHiddenWebView) {
            waitingHiddenWebView = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChanged(loginChange: LoginChangeEvent) {
        LogUtil.info(tag, "isLogin // loginChange = ${loginChange.isLogin}")
        updateLoginState(loginChange.isLogin)
    }

    /**
     * ===================================================================================================
     * LIFE CYCLE METHOD
     * ===================================================================================================
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtil.debug(tag, "onNewIntent()")

        // greenrobot EventBus throws if a subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        LogUtil.info(
            "cookie_check",
            "processIntentIfNeeded onNewIntent 처리 intent is null ? ${intent.let { it == null }}"
        )
        // AppsFlyer 딥링크 우선 처리
        if (AppsFlyerManager.isAppsFlyerDeepLink(intent)) {
            LogUtil.info("AppsFlyerManager", "!!!!!!!!!! onNewIntent isAppsFlyerDeepLink true intent : ${intent.data}")
            processIntent(intent)
        } else {
            LogUtil.info("AppsFlyerManager", "!!!!!!!!!! onNewIntent isAppsFlyerDeepLink false intent : ${intent.data}")

            mainViewPagerVm.updateIntent(intent)

            LogUtil.verbose("AppsFlyerManager", "====== processIntentIfNeeded() 0000")

            mainViewPagerVm.processIntentIfNeeded(true)
        }

        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        LogUtil.debug(tag, "onPause()")
        mainViewPagerVm.setForegroundListener(null)
        // The flag is set even when the popup is not yet added, so onResume still reloads it.
        gatePopup?.let { pop ->
            pausedForPopup = true
            if (pop.isAdded) {
                pop.dismiss()
            }
        }
        umsUnregisterReceiver()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveClick(event: ReserveClickEvent) {
        // A null product throws NullPointerException here; a null cardAdapter skips the call.
        cardAdapter?.reserve(event.product!!, event.reserveType, event.position, event.source)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestockNotiClick(event: RestockNotiEvent) {
        cardAdapter?.requestRestockNotification(event.product)
    }

    override fun onResume() {
        super.onResume()
        LogUtil.debug(tag, "onResume()")

        refreshOnResume()
        // The action bar is updated only when the locale changed since the last check.
        if (LotteApplication.getInstance().checkLocaleChanged()) {
            binding.actionBarContainer.setLanguageInfo(getCountryCode().uppercase(Locale.getDefault()), getLanguageCode().uppercase(Locale.getDefault()))
        }

        // LNB
        if (mainViewPagerVm.lnbCode.isNotEmpty()) {
            scheduleLnbScroll()
        }

        // The flag is cleared below, so this runs once per language change. The tab goes back to 0
        // unless keepCurrentTab is set.
        if (LotteApplication.getInstance().isLanguageChanged()) {
            if (!LotteApplication.getInstance().keepCurrentTab) {
                MainEventHub.moveTabSubject.onNext(0)
            }
            MainEventHub.setFirstLoad(false)
            LotteApplication.getInstance().setLanguageChanged(false)
            // Cleared again once the hidden web view reports ready
            waitingHiddenWebView = true
            LotteApplication.getInstance().setAppRestarted(false)
        }

        if (isFromPush) {
            trackScreenView()
        }

        if (mainViewPagerVm.buyRemainTime.isNotEmpty()) {
            startBuyTimer()
        }

        if (mainViewPagerVm.commerceRemainTime.isNotEmpty()) {
            // Existing timers are cleared first, so the commerce timer does not run twice after
            // repeated resumes.
            mainViewPagerVm.clearTimers()
            startCommerceTimer()
        }

        if (mainViewPagerVm.pointRemainTime.isNotEmpty()) {
            mainViewPagerVm.clearTimers()
            // Emptying the value makes later resumes skip this block.
            mainViewPagerVm.updatePointRemainTime("")
        }

        // The gate popup was dismissed by onPause, so ask the view model to bring it back
        if (pausedForPopup) {
            pausedForPopup = false
            mainViewPagerVm.reloadPopup()
        }

        // Paired with the unregister in onPause and onDestroy.
        umsRegisterReceiver()

        ScreenStateManager.getInstance().resume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        MainEventHub.windowFocusSubject.onNext(hasFocus)
    }

    inner class MainHandler(mainLooper: Looper) : Handler(mainLooper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val what = msg.what
            // If both ids ever matched, the splash branch would win and the popup branch would
            // never run.
            if (what == splashWhat()) {
                finishSplash()
            } else if (what == popupWhat()) {
                // The popup message clears both the popup and splash flags, drops any pending link
                // URL and tells observers the popup is closed.
                setIsPopupShown(false)
                setIsSplashShown(false)
                onPendingLinkUrl(null)
                mainViewPagerVm.popupStateSubject.onNext(false)
            }
        }
    }

    fun setHomeOffsetChangeListener(listener: ActionBarLayoutBase.OffsetChangeListener) {
        binding.actionBarContainer.setNewHomeOffsetChangeListener(listener)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun voiceSearch(keyword: VoiceSearchEvent) {
        CommonUtil.addRecentKeyword(keyword.keyword)
        voiceSearchKeyword(keyword.keyword)
    }

    fun isHomeHeaderVisible() = binding.actionBarContainer.isHeaderVisible()

    /**
     * A null dialog counts as not showing.
     */
    fun isAnyDialogShowing(): Boolean =
        homePopupDialog?.isShowing == true ||
            homeLayerDialog?.isShowing == true ||
            commonDialog?.isShowing == true

    companion object {
        private var isRunning = false

        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, a running instance is brought to front through
         * onNewIntent. The emissions below happen right away, before that instance resumes.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, MainViewPagerActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            MainEventHub.moveTabSubject.onNext(0)
            MainEventHub.homeRefreshSubject.onNext(true)
            AppEventManager.homeMoveSubject.onNext(true)
            LotteApplication.getInstance().isMovingHome = true
            // This handler is not the activity's, so the clear still runs after destroy. Each call
            // posts its own clear, so the flag drops 3000 ms after the first of several quick
            // calls.
            Handler(Looper.getMainLooper()).postDelayed({ clearAppFlag() }, 3000)
        }

        fun isDuplicatedCall(): Boolean = isRunning
        fun setDuplicatedCall(value: Boolean) { isRunning = value }
        private fun clearAppFlag() { LotteApplication.getInstance().isMovingHome = false }
    }

}

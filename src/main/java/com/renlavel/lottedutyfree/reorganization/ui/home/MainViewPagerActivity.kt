/*
 * Runs the app's main screen: a ViewPager of GNB pages below an app bar that holds a family-mall
 * banner, started behind a splash view. onCreate starts the intro checks, builds the pager,
 * subscribes every Rx stream in mainObservable and then adds the splash. Readiness is gathered
 * through PublishSubjects: createSubject when the splash goes away, introSubject when home info
 * answers, noticeSubject when cached data or the hidden web view is ready, and loginSubject when
 * the gate popup closes. Zip operators pair these up before the next stage runs, and any value
 * sent before a subscriber exists is lost. Requests and data go through mainViewPagerVm, and LNB
 * moves go to LnbEventBus as an index offset by the LNB count times 500.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.lorvorio.BaseActivity
import com.renlavel.lottedutyfree.main.BaseHiltActivity
import com.renlavel.lottedutyfree.databinding.ActivityMainViewPagerBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.IntroVm
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.MainEventBus
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.main.home.popup.main.data.MainPopupImageListInfo
import analytics2.AnalyticsTracker
import app.analytics2.ViewScreen
import com.renlavel.lottedutyfree.util.AppLogger
import appstate.CacheStore
import app.ui.dialog.ConfirmDialog
import event.EventModelProvider
import rxbus.RxEventBus
import homeview.PopupListDialog
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import popup.PopupGate
import popup.PopupGateListener
import cart.request.ProductCartHandler
import app.deeplink.HomeDeepLinkHandler
import android.os.Build
import android.webkit.CookieManager
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.common.DefineUrl
import com.renlavel.lottedutyfree.common.util.ActionTimer
import com.renlavel.lottedutyfree.splash.data.SplashInfo
import splash.SplashBO
import com.renlavel.lottedutyfree.common.data.dto.HomeInfo
import com.renlavel.lottedutyfree.common.util.AppUtils
import io.reactivex.Observable
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import qc.MainPagerAdapter
import s9.PermissionRequest
import t9.NoticeDialog
import xb.MainEventHub
import zf.ExitDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import com.renlavel.lottedutyfree.AnalyticsHelper
import com.renlavel.lottedutyfree.common.AppState
import com.renlavel.lottedutyfree.home.data.sub_data.GoogleAnalyticsInfo
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.common.util.StringUtils
import event.AppLoginEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import app.webview.UrlEventListener
import app.webview2.SsoWebView
import com.renlavel.lottedutyfree.tablet.dialog.DialogListener
import android.app.Activity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.renlavel.lottedutyfree.LaunchState
import com.renlavel.lottedutyfree.common.data.sub_data.FamilyMallBannerInfo
import app.analytics2.AnalyticsEvent2
import com.renlavel.lottedutyfree.reorganization.common.view.ActionBarView
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import app.bundle.applyHoverEffect
import app.image.ImageLoader
import app.bundle.setSingleClickListener
import app.bundle.startApiTrace
import app.bundle.stopTrace
import app.bundle.toPxTruncatedDp
import androidx.lifecycle.Observer
import com.renlavel.lottedutyfree.AppStateManager
import com.renlavel.lottedutyfree.util.PopupUtil
import com.renlavel.lottedutyfree.util.AppUtil
import com.renlavel.lottedutyfree.common.util.Logger
import config2.ConfigManager
import popup.PopupWebViewDialog
import event.MainState
import com.renlavel.lottedutyfree.LaunchIntentStore
import com.renlavel.lottedutyfree.util.LaunchUtil
import fragment.HomeFragment
import push.PushHelper
import app.push.PushManager
import org.json.JSONObject
import app.config.HomeInfoStore
import app.activitystack.BeaconManager
import com.renlavel.lottedutyfree.main.benefit.BenefitCustomizeActivity
import app.data.DataManager
import app.config.LnbEventBus
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase
import com.renlavel.lottedutyfree.main.intro.data.NoticeInfo
import com.renlavel.lottedutyfree.common.data.dto.LangInfo
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent
import app.link.LinkEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.os.Message
import com.renlavel.lottedutyfree.common.data.network.core.Http
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import app.model.ToggleState
import appevent.LoginChangeEvent
import com.google.firebase.perf.FirebasePerformance
import com.renlavel.lottedutyfree.AppEventManager
import com.renlavel.lottedutyfree.external.appsflyer.AppsFlyerManager
import com.renlavel.lottedutyfree.util.CommonUtil
import com.renlavel.lottedutyfree.util.CookieUtil
import gateevent.GatePopupDismissedEvent
import popup.HomeLayerDialog
import popup.HomePopupDialog
import productevent.ReserveClickEvent
import com.renlavel.lottedutyfree.corner.common.event.RestockClickEvent
import screen.ScreenStateManager
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.NewLDFServiceManager
import app.splash.SplashView
import com.renlavel.lottedutyfree.reorganization.ui.search.voice.SearchKeywordEvent

/**
 * Main activity. It implements UrlEventListener (onRequest, onAction, onEvent) for the splash,
 * link and SSO web views, and PopupGateListener (onGatePopupClosed) for the gate popup. Most
 * start-up steps are not called directly; they run when the streams subscribed in mainObservable
 * emit.
 */
class MainViewPagerActivity :
    BaseHiltActivity(ActivityMainViewPagerBinding::inflate),
    UrlEventListener,
    PopupGateListener {
    /**
     * Passed to each PopupGate. onRequest type 10001 marks the splash as closed on it.
     */
    private val cacheStore = CacheStore()
    /**
     * Emits once the splash view has gone, from removeOverlay or from hideSplash. Three zips and
     * one combineLatest in mainObservable wait on it, so each emission pairs with the next value
     * of the other subjects.
     */
    private val createSubject = PublishSubject.create<Boolean>()

    /**
     * Assigned in onCreate after initIntentAndServices. Any code path reached before that
     * assignment must not touch it.
     */
    lateinit var mainViewPagerVm: HomeDeepLinkHandler

    lateinit var introVM: IntroVm
    /**
     * The SSO web view, added to rootLayout by updateSsoWebView(true) and removed and cleared by
     * updateSsoWebView(false). onRequest type 10036 injects parameters into it.
     */
    private var menuState: SsoWebView? = null
    // --- UI State ---
    var splashView: SplashView? = null
    /**
     * Copy of the starting intent. handleNewIntent replaces it, IntroVm.resolveLaunchIntent may
     * replace it, and handleLaunchIntent clears it after handing it to the view model, so later
     * readers find null.
     */
    private var launchIntent: Intent? = null
    private var createTrace: Trace? = null
    private var pageLoadTrace: Trace? = null
    /**
     * Not read or written by the other methods of this class.
     */
    private var currentPage = 0

    private var headerView: View? = null
    private var gnbAdapter: app.popup.ConfirmDialog? = null
    private var cardAdapter: ProductCartHandler? = null
    private var loadingDialog: LoadingDialog? = null
    private var homeTrace: Trace? = null
    private var mainFragment: AnalyticsHelper? = null

    private val introSubject = PublishSubject.create<Boolean>()
    private val noticeSubject = PublishSubject.create<Boolean>()
    /**
     * Fed only through the gatePopupDismissSubject path; this subject is not emitted to here.
     */
    private var gatePopupSubject = PublishSubject.create<Any>()
    private var loginSubject = PublishSubject.create<Any>()
    private var gnbSubject = PublishSubject.create<Any>()
    private var popupSubject = PublishSubject.create<Any>()
    private var destroySubject = PublishSubject.create<Any>()

    /**
     * Receives the two delayed messages posted by startDelayedResume. All of them are removed in
     * onDestroy.
     */
    private var handler = MainHandler(Looper.getMainLooper())
    /**
     * Set by handleIntent when the intent carries blockLNBChange. While it is true,
     * restoreLnbIfIdle does not move the LNB; clearPendingLink resets it.
     */
    private var blockLnbChange = false
    /**
     * Set by scheduleLnbMove so that the next moveToInitialLnb returns once without moving. That
     * keeps the deep-link target from being overwritten by the default position.
     */
    private var lnbMoveStarted = false
    /**
     * LNB URL kept from the blockLNBChange intent, and tried first by clearPendingLink.
     */
    private var initMainLnbUrl: String? = null
    private var isFromPush = false
    /**
     * Set true by startDelayedResume and false by clearPendingLink.
     */
    private var dismissedByPause = false
    /**
     * While true, BeaconManager login changes are ignored and onGatePopupClosed does not advance
     * the popup chain. The delayed tickIntervalMs message clears it.
     */
    private var isPopupShown = false
    /**
     * The gate popup currently shown. showMainPopup creates a new one only while this is null, so
     * at most one runs at a time. onGatePopupClosed and onCreate clear it.
     */
    private var gatePopup: PopupGate? = null
    private var isPopupRequired = true

    private val idleTimeoutMillis = 20_000L
    private var appStartTrace: Trace? = null
    private var launchTrace: Trace? = null
    private var analytics: FirebaseAnalytics? = null
    private var isActivityVisible = false
    private var splashHidden = false

    /**
     * 100 dp converted by toPxTruncatedDp.
     */
    private var familyMallHeight: Int = 100.toPxTruncatedDp()

    // dialogs
    private var confirmDialog: Dialog? = null
    private var errorDialog: ConfirmDialog? = null
    private var commerceTimer: Disposable? = null
    private var buyTimer: Disposable? = null
    private var lnbScrollTimer: Disposable? = null
    private var beaconLoginListener: BeaconManager.LoginListener? = null
    lateinit var ldfServiceManager: NewLDFServiceManager

    /**
     * Used in MainHandler as a message code, not as a time span. It is sent after autoSlideMillis.
     */
    private val tickIntervalMs = 1000
    private val autoSlideMillis = 5_000L

    private var bannerController: ExitDialog? = null

    /**
     * Used as the handler message code that finishes the splash, sent after splashDelayMillis
     * (3500 ms).
     */
    private val loginRequestCode = 1010
    private val splashDelayMillis = 3500L
    /**
     * Given to the pager in setupViewPager; each page's alpha and rotation are set in
     * applyPageTransform.
     */
    private val pageTransformer = ViewPager.PageTransformer { page, position ->
        applyPageTransform(this, page, position)
    }
    private val tag = MainViewPagerActivity::class.java.simpleName

    /**
     * The flag is only set when no popups are waiting in pendingPopupList. A non-empty queue
     * leaves it unchanged.
     */
    private fun onPopupQueueEmpty() {
        if (pendingPopupList.isEmpty()) {
            LotteApplication.getInstance().isLoggedOut = true
        }
    }

    /**
     * Logs the main screen view with the tracker's prefix; onResume calls it only when isFromPush
     * is true.
     */
    private fun trackScreenView() {
        val trackingScreen = ViewScreen.VIEW_MAIN
        trackingScreen.screenName = AnalyticsTracker.logPrefix + "메인"
        trackingScreen.screenClass = MainViewPagerActivity::class.java.simpleName
        AnalyticsTracker.logScreenView(trackingScreen)
    }

    /**
     * Must run after mainObservable. Without a splash, it emits createSubject at once, and the
     * zips need to be subscribed already to receive it.
     */
    private fun setSplashView2() {
        AppLogger.debug("splashBO", "--------- MainViewPagerActivity setSplashView()")
        prepareSplashContainer()
        splashView =
            SplashView(this@MainViewPagerActivity, this@MainViewPagerActivity)
        val container = binding.rootLayout
        container.addView(splashView, -1, -1)

        // The splash is shown only when this is not a first run and the intent does not ask for
        // goneSplash. Cached splash items are used if present; otherwise they are loaded.
        if (!isFirstRun && !Intent(intent).getBooleanExtra("goneSplash", false)) {
            AppLogger.info("splashBO setSplashView() dbGetSplashItemsForNow()")
            val cached = SplashBO.instance.getCurrentItems()
            if (cached != null) {
                SplashBO.instance.showSplash(splashView, cached)
            } else {
                SplashBO.instance.loadSplashItemsForNow()
            }
        } else {
            // splashHidden is set first because hideSplash returns early while it is false. It
            // then removes the view and emits createSubject.
            AppLogger.info("splashBO setSplashView() hide splash")
            splashHidden = true
            hideSplash()
            hideOverlay()
            launchIntent?.getBooleanExtra("goneSplash", false)
        }
    }

    /**
     * Shows the "language changed" confirmation only when no deep link and no search query are
     * pending. Either of those returns before the dialog, because they take the screen elsewhere.
     */
    private fun handleIntentExtras() {
        val needChangeLang =
            mainViewPagerVm.latestIntent?.getBooleanExtra("needChangeLanguage", false) ?: false
        val deepLink = mainViewPagerVm.latestIntent?.dataString ?: ""
        val search = mainViewPagerVm.getSearchQuery()

        if (deepLink.isNotEmpty() || search.isNotEmpty()) return

        if (needChangeLang) {
            val dialog = ConfirmDialog(
                this@MainViewPagerActivity,
                resources.getString(StringRes.languageChangedMessage),
                resources.getString(StringRes.dialogConfirm),
                object : DialogListener {
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                    }
                }
            )
            dialog.setCancelButtonHidden(true)
            dialog.show()
        }
    }

    private fun showPopupList() {
        // Without a login session the popup list is not shown at all.
        if (LotteApplication.getInstance().getLoginSession() == null) return

        if (!isFinishing) {

            val dialog: Dialog = PopupListDialog(
                this@MainViewPagerActivity,
                this@MainViewPagerActivity,
                mainViewPagerVm.getPopupList()
            )
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * data is null for the default gate popup and a MainPopupImageListInfo when the view model
     * pushes popup info. showDisableToday is passed straight to PopupGate.
     */
    private fun showMainPopup(data: MainPopupImageListInfo?, showDisableToday: Boolean) {
        if (gatePopup == null) {
            gatePopup =
                PopupGate(
                    this@MainViewPagerActivity,
                    ldfService,
                    cacheStore,
                    data,
                    this@MainViewPagerActivity,
                    showDisableToday
                ).apply { start() }
        }
    }

    /**
     * 앱 종료 여부를 사용자에게 확인한다.
     */
    private fun showExitDialog() {
        // The dialog cannot be cancelled or dismissed by an outside tap. Confirm finishes the
        // activity, and dismissal clears errorDialog through onExitDialogDismissed.
        errorDialog = ConfirmDialog(
            this@MainViewPagerActivity,
            resources.getString(StringRes.exitAppMessage),
            resources.getString(StringRes.dialogConfirm),
            object : DialogListener {
                override fun onConfirm() {
                    finish()
                }

                override fun onCancel() {
                    // no-op
                }
            }
        ).apply {
            setCancelButtonHidden(true)
        }
        errorDialog?.setCancelable(false)
        errorDialog?.setCanceledOnTouchOutside(false)
        errorDialog?.setOnDismissListener { d-> onExitDialogDismissed(this,d) }
        errorDialog?.show()
    }



    /**
     * Moves the LNB to the deep-link index one second later, once the activity is at least
     * STARTED. Example: 4 LNBs and pendingIndex 2 give 4*500+2 = 2002.
     */
    private fun scheduleLnbMove() {
        // Set before the coroutine starts, so that a moveToInitialLnb running in the meantime
        // skips its default move.
        lnbMoveStarted = true
        lifecycleScope.launch {
            val count = DataManager.homeInfo
                ?.gnbNLnbList?.getOrNull(0)
                ?.lnbList?.size ?: 0

            val add = count * 500

            // Stops without moving when no Int index is pending; lnbMoveStarted stays true in that
            // case.
            val base =
                mainViewPagerVm.pendingIndex as? Int
                    ?: return@launch

            delay(1000L)

            // Skipped if the activity is finishing or backgrounded during the wait. pendingIndex
            // is then kept for a later move.
            if (!isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                AppLogger.trace("isMoveLnb_체크", "moveLnbOnWidget() 1초 대기 후 실행")
                LnbEventBus.getMoveIndexState().onNext(base + add)
                mainViewPagerVm.pendingIndex = null
            }
        }
    }

    /**
     * Animates the app bar open or closed; also driven by RxEventBus.loginBannerSubject.
     */
    fun setActionBarExpanded(expanded: Boolean) {
        AppLogger.trace("actionBarExpanded", "isExpanded : $expanded")
        binding.appBar.setExpanded(expanded, true)
    }

    /**
     * Called on login changes from EventBus and BeaconManager, and from refreshHome. It clears the
     * view model's login data, reloads the action bar locale in upper case, asks for the session
     * when logged in, and always re-requests the GNB/LNB list.
     */
    private fun updateLoginState(isLogin: Boolean) {
        AppLogger.trace(tag, "isLogin = $isLogin")
        mainViewPagerVm.clearLoginData()

        val actionBar = binding.actionBar

        val country = getCountryCode().uppercase(Locale.getDefault())
        val language = getLanguageCode().uppercase(Locale.getDefault())

        actionBar.loadLocale(country, language)

        if (isLogin) {
            mainViewPagerVm.requestLoginSession()
        }
        AppLogger.info("requestGnbNLnbList() 111")
        mainViewPagerVm.requestGnbNLnbList()
    }

    /**
     * The confirm button goes through retryLoad, which clears the session, restarts the app and
     * finishes this activity. The dialog is kept in commonDialog so that isAnyDialogShowing sees
     * it.
     */
    private fun showNetworkErrorDialog() {
        val commonDialog = ConfirmDialog(
            this@MainViewPagerActivity,
            resources.getString(StringRes.networkErrorMessage),
            resources.getString(StringRes.dialogConfirm),
            object : DialogListener {
                override fun onConfirm() {
                    retryLoad(this@MainViewPagerActivity)
                }

                override fun onCancel() {
                    // no-op
                }
            })
        this.commonDialog = commonDialog
        commonDialog.setCancelButtonHidden(true)
        commonDialog.setCancelable(false)
        commonDialog.setCanceledOnTouchOutside(false)
        commonDialog.show()
    }

    /**
     * Shrinks the app bar by offset over 300 ms. Example: a height of 400 and an offset of 288
     * animate from 400 down to 112.
     */
    private fun animateAppBarHeight(appBarLayout: AppBarLayout, offset: Int) {
        val animator = ValueAnimator.ofInt(appBarLayout.height, appBarLayout.height - offset)
        animator.addUpdateListener {
            setAppBarHeight(appBarLayout, it)
        }
        animator.duration = 300
        animator.start()
    }

    private var introTrace: Trace? = null
    private var splashTrace: Trace? = null
    private var gnbTrace: Trace? = null
    private var retryCount: Int = 0
    private var homeInfoTrace: Trace? = null
    private var isHomeInfoLoaded: Boolean = false
    private var appBarHeight: Int = 0


    /**
     * Stores the new intent both as the activity intent and as launchIntent, then passes it to the
     * view model. When goToDeepLink is "true", processing is delayed 3 s, otherwise it runs at
     * once.
     */
    private fun handleNewIntent(intent: Intent?) {
        if (intent != null) {
            val goToDeepLink = intent.getStringExtra("goToDeepLink")
            AppLogger.debug("AppsFlyerManager", "!!!!!!!!!! onNewIntent isAppsFlyerDeepLink fromGoToDeepLink : $goToDeepLink")
            setIntent(intent)
            launchIntent = intent
            processIntent()
            if ("true".equals(goToDeepLink, ignoreCase = true)) {
                // Deep links opened from a new intent are handled after a short delay
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        delay(3000L)
                        AppLogger.info("AppsFlyerManager", "====== processIntentIfNeeded() 6666")
                        mainViewPagerVm.processIntentIfNeeded(true)
                    } catch (e: Exception) {
                        AppLogger.error("AppsFlyerManager", "intent 지연 처리 시 오류 : " + e.message)
                    }
                }
            } else {
                AppLogger.info("AppsFlyerManager", "====== processIntentIfNeeded() 7777")
                mainViewPagerVm.processIntentIfNeeded(true)
            }
        }
    }

    /**
     * The dialog always shows the fixed home_network_fail text; message only goes to the log.
     * Retry re-requests the GNB/LNB list and exit finishes the activity.
     */
    fun showNetworkAlertDialog(message: String) {
        AppLogger.verbose("showNetWorkAlertDialog() message = $message")
        AlertDialog.Builder(this).setCancelable(false).setMessage(R.string.home_network_fail)
            .setPositiveButton(R.string.retry) { _, _ -> mainViewPagerVm.requestGnbNLnbList() }
            .setNegativeButton(R.string.exit) { _, _ -> finish() }.show()
    }

    /**
     * Pushes home info into the pager adapter and the GNB view. Indicator child counts come from
     * the first two GNB entries, with 0 when an entry is missing. With moveToFirst the hub is
     * reset and the pager jumps to page 0 without animation.
     */
    private fun applyHomeInfo(info: HomeInfo, moveToFirst: Boolean) {
        if (moveToFirst) {
            MainEventHub.reset()
        }
        val gnbNLnbList = info.gnbNLnbList
        if (gnbNLnbList != null) {
            (binding.viewPager.adapter as? MainPagerAdapter)?.setData(gnbNLnbList, info)
            val gnbView = binding.gnbView
            gnbView.setShopChild(gnbNLnbList.getOrNull(0)?.lnbList?.size ?: 0)
            gnbView.setEventChild(gnbNLnbList.getOrNull(1)?.lnbList?.size ?: 0)
            gnbView.setGnbIndicatorSelected(0)
            gnbView.setGnbTitle(gnbNLnbList)
        }
        if (moveToFirst) {
            binding.viewPager.setCurrentItem(0, false)
        }
        // skipHomePopup suppresses the popup list for exactly one call and is consumed here.
        if (MainEventHub.skipHomePopup) {
            MainEventHub.skipHomePopup = false
        } else {
            showPopupList()
        }
        // Stops the home-info trace whether or not gnbNLnbList was present.
        homeInfoTrace?.stop()
    }

    /**
     * Grows the app bar from 0 to appBarHeight over 300 ms.
     */
    private fun expandAppBar(appBarLayout: AppBarLayout) {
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

    /**
     * Unlike hideSplash, this removes the splash without checking splashHidden and also clears the
     * field. It always emits createSubject.
     */
    private fun removeOverlay() {
        if (splashView != null) {
            splashView?.visibility = View.GONE
            binding.rootLayout.removeView(splashView)
            splashView = null
        }
        createSubject.onNext(true)
        LotteApplication.getInstance().isNotifyEnabled = true
    }

    /**
     * The listener must be set before start so that intro callbacks reach this activity.
     */
    private fun startIntro() {
        introVM.setListener(this)
        introVM.start()
    }

    private fun showNetworkFailDialog() {
        val dialog: Dialog =
            ConfirmDialog(this, resources.getString(R.string.home_network_fail), resources.getString(R.string.exit),
                object : DialogListener {
                    override fun onConfirm() {
                        finish()
                    }

                    override fun onCancel() {
                    }
                })
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Clears the session, the shared web view and the session cookies. The cookie callback only
     * logs the member preference before and after. Then the Rx bus is cleared, the app restarted
     * and this activity finished.
     */
    private fun logoutAndClearSession() {
        LotteApplication.getInstance().setLoginSession(null)
        ExitDialog.setShowing(false)
        LotteApplication.getInstance().destroyWebView()
        val cookieManager: CookieManager = CookieManager.getInstance()
        AppLogger.info(tag, "세션 쿠키 삭제")
        val beforeLogout: String = AppUtils.getPreference(LotteApplication.getInstance(), "lodfsAutoLoginMbrNo")
        AppLogger.debug(tag, "세션 MbrNo before $beforeLogout")
        cookieManager.removeSessionCookies { removed ->
            AppLogger.debug(tag, "세션 쿠키 삭제 " + (if (removed) "완료" else "실패"))
            val afterLogout: String = AppUtils.getPreference(LotteApplication.getInstance(), "lodfsAutoLoginMbrNo")
            AppLogger.debug(tag, "세션 MbrNo after $afterLogout")
        }
        RxEventBus.clear()
        Observable.timer(1L, TimeUnit.SECONDS)
            .subscribe({ }, { })
        LocaleManager.restartApp(this)
        finish()
    }

    private fun requestHomeUiInfo() {
        AppLogger.log("checkResHomeUiInfo() requestGnbNLnbList() 333")
        mainViewPagerVm.requestGnbNLnbList()
    }

    /**
     * The dialog's runnable finishes the activity and then posts Unit on the default EventBus.
     * confirmDialog is cleared when the dialog is dismissed.
     */
    private fun showNotiDialog() {
        val notiLinkUrl: String = DefineUrl.getNotiLinkUrl()
        val dialog = NoticeDialog(this, notiLinkUrl, Runnable {
            val eventBus = EventBus.getDefault()
            finish()
            eventBus.post(Unit)
        })
        confirmDialog = dialog
        dialog.setOnDismissListener { confirmDialog = null }
        confirmDialog?.show()
    }

    /**
     * A non-null empty splash list deletes every stored splash item, a non-empty list updates
     * them, and a null list changes nothing. The splash screen view is logged in every case.
     */
    fun onSplashInfoReceived(info: SplashInfo) {
        ActionTimer.INSTANCE.markRenderStart()
        AppLogger.debug(tag, "requestSplashInfoSuccess()")
        val aosNew = info.aosNew
        if (aosNew != null) {
            val splashList = aosNew.splashList
            if (splashList != null) {
                if (splashList.isEmpty()) {
                    SplashBO.instance.deleteAllSplashItems()
                } else {
                    SplashBO.instance.updateAos(info.aosNew)
                }
            }
        }
        val screen: ViewScreen = ViewScreen.VIEW_SPLASH
        screen.screenName = AnalyticsTracker.logPrefix + "스플래시"
        screen.screenClass = MainViewPagerActivity::class.java.simpleName
        AnalyticsTracker.logScreenView(screen)
        ActionTimer.INSTANCE.markRenderEnd()
    }

    private fun resetRetrofit() {
        AppLogger.info(tag, "resetRetrofit()")
        networkManager().resetRetrofit()
    }

    // Retries the splash request a limited number of times before giving up
    private fun retryIntro() {
        // Allows three retries. With retryCount 0, 1 and 2 it requests again (or shows the network
        // error dialog when offline). The fourth call resets the count to 0 and shows the final
        // failure dialog.
        if (retryCount < 3) {
            retryCount++
            if (AppUtils.isNetworkConnected(this)) {
                introVM.requestSplashInfo(this)
            } else {
                showNetworkErrorDialog()
            }
        } else {
            retryCount = 0
            showNetworkFailDialog()
        }
    }

    /**
     * Asks for POST_NOTIFICATIONS only on a first run, on Android 13 or later, and while
     * notifications are disabled.
     */
    private fun requestNotificationPermission() {
        if (isFirstRun() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && !NotificationManagerCompat.from(this).areNotificationsEnabled()
        ) {
            PermissionRequest.Builder().context(this).permissions("android.permission.POST_NOTIFICATIONS")
                .enableRationale().listener(PermissionCallbackNoOp()).build().request()
        }
    }

    /**
     * The ExitDialog is kept in bannerController until dismissed. It is built but not shown while
     * the activity is finishing.
     */
    private fun showMessageDialog(message: String) {
        val dialog = ExitDialog(this, ExitOrProceedCallback(message, this))
        bannerController = dialog
        dialog.setCancelable(false)
        bannerController?.setOnDismissListener { bannerController = null }
        if (!isFinishing) {
            bannerController?.show()
        }
    }
    /**
     * Hands launchIntent to the view model, then clears both launchIntent and the activity intent.
     * Later intent checks in mainObservable therefore see nothing.
     */
    private fun handleLaunchIntent() {
        if (launchIntent != null) {
            mainViewPagerVm.setIntent(launchIntent!!)
        }
        this.launchIntent = null
        intent = null
    }



    private
    /**
     * First-run confirmation. Confirming reveals the main layout, applies the activity state,
     * refreshes the current tab and opens the default gate popup. The dialog is kept in
     * gnbAdapter.
     */
    fun showStartupDialog() {
        val dialog = app.popup.ConfirmDialog(
            this,
            object : app.popup.ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    binding.mainLayout.setVisibility(View.VISIBLE)
                    StringUtils.applyActivityState(this@MainViewPagerActivity)
                    dismissLoadingAndRefresh()
                    showMainPopup(
                        null,
                        false
                    )
                }
            })
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        gnbAdapter = dialog
    }

    private fun onDialogDismiss(dialog: DialogInterface) {
        bannerController = null
    }

    /**
     * The launch analytics helper is created once per process, guarded by
     * LotteApplication.isAppLaunchSent. Collection is then enabled with an empty default parameter
     * bundle, and any failure is only logged.
     */
    private fun initAnalytics() {
        if (!LotteApplication.isAppLaunchSent) {
            mainFragment = AnalyticsHelper(
                this,
                GoogleAnalyticsInfo(
                    "/app/Home/Main",
                    "홈-메인",
                    "APP_실행",
                    "세션시작",
                    true
                )
            )
            LotteApplication.isAppLaunchSent = true
        }

        try {
            val bundle = Bundle()
            analytics = FirebaseAnalytics.getInstance(this@MainViewPagerActivity)
            if (analytics != null) {
                analytics!!.setAnalyticsCollectionEnabled(true)
                analytics!!.setDefaultEventParameters(bundle)
            }
        } catch (e: Exception) {
            AppLogger.debug(tag, e.toString())
        }

    }

    /**
     * The language code is upper-cased before it is sent and applied. The app then restarts with
     * gnbUrl, with no transition animation.
     */
    private fun changeLanguage(langCode: String, gnbUrl: String) {
        val convertedLang = langCode.uppercase()
        mainViewPagerVm.requestChangeLang(convertedLang)
        LocaleManager.changeLanguage(this, convertedLang)
        LocaleManager.restartApp(this, true, true, gnbUrl, false)
        overridePendingTransition(0, 0)
    }

    /**
     * Builds the loading dialog and subscribes the intro results. A version message opens
     * showMessageDialog. The two zips run onMainReady and resumeHome once both of their sources
     * have emitted, whatever the Boolean values.
     */
    private fun subscribeIntroEvents() {
        loadingDialog = LoadingDialog(this)
        loadingDialog?.setCancelable(true)
        disposables.add(introVM.versionCheck().subscribe({
            pageLoadTrace?.stop()
            showMessageDialog(it!!)
        }, {
            it.printStackTrace()
        }))

        disposables.add(
            Observable.zip(
                introVM.introCompleted(),
                introVM.storeLoaded(),
                BiFunction<Boolean, Boolean, Boolean> { ok, store  ->
                    ok && store
                }).observeOn(AndroidSchedulers.mainThread()).subscribe({
                onMainReady()
            }, {
                it.printStackTrace()
            })
        )
        disposables.add(
            Observable.zip(
                introVM.introCompleted(),
                introVM.cartLoaded(),
                BiFunction<Boolean, Boolean, Boolean> { ok, cart  ->
                    ok || cart
                }).observeOn(AndroidSchedulers.mainThread()).subscribe({
                resumeHome()
            }, {
                it.printStackTrace()
            })
        )
    }

    private fun showContentView() {
        binding.overlayView?.setVisibility(View.VISIBLE)
    }

    /**
     * Does nothing until splashHidden has been set by finishSplash, onSplashHidden or
     * setSplashView2. The view is removed but the field is not cleared.
     */
    private fun hideSplash() {
        if (!splashHidden) return

        splashView?.let { page ->
            page.visibility = View.GONE
            binding.rootLayout.removeView(splashView)
        }

        createSubject.onNext(true)
        LotteApplication.getInstance().isNotifyEnabled = true

        binding.mainLayout.requestLayout()
    }

    private fun checkAppLoginNeed() {
        AppLogger.debug(
            "shouldOverrideUrlLoading_isNeedAppLogin",
            "checkAppLoginNeed() 히든웹뷰 자동로그인 체크"
        )
        checkAppLogin()
    }

    /**
     * The web view is created once. removeView before addView keeps it from being added twice.
     * Each call with true reloads the SSO login path on the base URL.
     */
    fun updateSsoWebView(isAdd: Boolean) {
        AppLogger.info("ssoWebViewAddOrRemove()" + " isAdd = $isAdd")
        if (isAdd) { //웹뷰가 추가될 경우
            if (menuState == null) {
                menuState = SsoWebView(this, this)
                binding.rootLayout.removeView(menuState)
                binding.rootLayout.addView(menuState, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            menuState?.loadUrl(AppContextHolder.getBaseUrl(this,false,true) + menuState?.ssoLoginPath)
        } else { //웹뷰가 제거된 경우
            if (menuState != null) {
                binding.rootLayout?.removeView(menuState)
                menuState = null
            }
        }
    }

    /**
     * When the shared web view is ready, an app-only login event is posted if auto login is
     * requested and no one is logged in. Otherwise auto login is retried after 3.5 s if the web
     * view is still not ready then.
     */
    private fun checkAppLogin() {
        if (LotteApplication.getInstance().isWebViewReady()) {
            if (LotteApplication.getInstance().webView.requestAutoLogin(this) && !LotteApplication.getInstance().isLoggedIn()) {
                AppLogger.error(
                    "shouldOverrideUrlLoading_isNeedAppLogin",
                    "앱 실행 시 앱에서만 로그인 처리 추가"
                )
                EventBus.getDefault().post(AppLoginEvent(true))
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    delay(3500)
                    if (!LotteApplication.getInstance().isWebViewReady()) {
                        AppLogger.error(
                            "shouldOverrideUrlLoading_isNeedAppLogin",
                            "앱 실행 시 히든웹뷰 미완료 시 리로드 처리 추가"
                        )
                        LotteApplication.getInstance().webView.requestAutoLogin(
                            this@MainViewPagerActivity
                        )
                    }
                } catch (e: Exception) {
                    AppLogger.error(
                        "shouldOverrideUrlLoading_isNeedAppLogin",
                        "e: " + e.message
                    )
                }
            }

        }
    }

    /**
     * Clears the start-up flags so that the next launch runs the intro and popup checks again.
     */
    private fun resetAppFlags() {
        LotteApplication.getInstance().isMainCreated = false
        LotteApplication.isIntroShown = false
        LotteApplication.isPopupChecked = false
        AppState.reset()
    }

    fun showPopupInfo(mainPopupInfo: MainPopupImageListInfo) {
        showMainPopup(mainPopupInfo, true)
    }

    /**
     * Session cookies are dropped and accepting cookies is re-enabled. If a lang_gate preference
     * is stored, the language gate is marked as not to be shown.
     */
    private fun clearCookies() {
        LotteApplication.isCookieSynced = false

        var cookieManager:CookieManager? = null
        try {
            cookieManager = CookieManager.getInstance()
        }catch (e: Exception) {
            AppLogger.print(e.toString())
        }
        cookieManager?.setAcceptCookie(true)
        cookieManager?.removeSessionCookies { }

        val strLangGateUrl = AppUtils.getPreference(LotteApplication.getInstance(), "lang_gate") ?: ""
        if (!TextUtils.isEmpty(strLangGateUrl)) {
            LotteApplication.showLangGate = false
        }
    }

    /**
     * The interval ticks at 100, 300 and 500 ms. take(3) then completes, and the completion
     * reloads the home. Any previous timer is disposed first so that only one runs.
     */
    private fun startCommerceTimer() {
        commerceTimer?.dispose()

        // Seeds the event model from the stored home info when none is set yet.
        if (EventModelProvider.getModel() == null)
            EventModelProvider.setModel(HomeInfoStore.getInstance().homeInfo)

        commerceTimer = Observable.interval(100, 200, TimeUnit.MILLISECONDS)
            .take(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { onTimerComplete(this) }
            .subscribe({}, {})
    }

    private fun onTimerComplete(activity: MainViewPagerActivity) {
        activity.mainViewPagerVm.reload("")
    }

    /**
     * Moves the LNB to its start position only when the store menu is closed and no blockLNBChange
     * intent is in effect.
     */
    private fun restoreLnbIfIdle() {
        if (RxEventBus.isStoreMenuOpen().not() && blockLnbChange.not()) {
            moveToInitialLnb()
        }
    }

    private var isRotationEnabled = false


    /**
     * The event model is reset only for a langChange intent, while LaunchState is refreshed on
     * every create.
     */
    private fun resetAfterLanguageChange() {
        launchIntent?.let { intent ->
            if (intent.getBooleanExtra("langChange", false)) {
                EventModelProvider.reset()
            }
        }

        LaunchState().refresh()
    }

    /**
     * Sizes the banner to familyMallHeight, then shows or hides it. A processed count of "0" or a
     * banner marked not visible hides it and returns before any image is loaded. Otherwise it
     * loads the background and the logo or text and wires the click and close handlers.
     */
    private fun setFamilyMallLayout2(item: FamilyMallBannerInfo) {
        AppLogger.debug("familymall", "setFamilyMallLayout()")
        val appbarLayout: View = findViewById(R.id.familyMallContainer)
        binding.run {
            val param = familyMall.familyMallRoot.layoutParams.apply {
                height = familyMallHeight
            }
            familyMall.familyMallRoot.layoutParams = param

            //패밀리몰 제로체크
            if (item.procRslt.processedCnt == "0") {
                LotteApplication.getInstance().isCartLoaded = false
                appbarLayout.visibility = View.GONE
                return
            }

            // isCartLoaded follows the banner's visibility in every branch of this method and its
            // click handlers.
            if (mainViewPagerVm.isBannerVisible) {
                LotteApplication.getInstance().isCartLoaded = true
                appbarLayout.visibility = View.VISIBLE
                expandAppBar(appBar)
            } else {
                LotteApplication.getInstance().isCartLoaded = false
                appbarLayout.visibility = View.GONE
                return
            }

            //배경
            val baseUrl: String? =
                HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
            AppLogger.debug("setFamilyMallLayout", "baseUrl : $baseUrl")
            AppLogger.debug(
                "setFamilyMallLayout",
                "배경 이미지 full url : " + baseUrl + item.imgFilePathNm + item.imgSysFileNm
            )
            AppLogger.debug(
                "setFamilyMallLayout",
                "업체로고 url : " + baseUrl + item.logoFilePathNm + item.logoSysFileNm
            )
            // The background URL is the base URL plus file path plus file name, requested at 375
            // by 100.
            ImageLoader.loadImage(
                familyMall.ivBackground,
                baseUrl + item.imgFilePathNm + item.imgSysFileNm,
                375,
                100
            )

            //업체로고
            //로고구분코드(01 : 로고, 그 외 : 텍스트)
            if (item.logoSctCd == "01") {//로고

                //로고 보기 여부
                if (!LotteApplication.getInstance().getLoginSession()
                        .isHideFamilyNoLogo && !item.logoFilePathNm.isNullOrEmpty() &&
                    !item.logoSysFileNm.isNullOrEmpty()
                ) {

                    // On the else branches only icoX is hidden. icoAlliance and txtAlliance keep
                    // whatever visibility they had before.
                    familyMall.icoAlliance.visibility = View.VISIBLE

                    //업체로고
                    Glide.with(this@MainViewPagerActivity)
                        .load(baseUrl + item.logoFilePathNm + item.logoSysFileNm)
                        .into(familyMall.icoAlliance)
                } else {
                    familyMall.icoX.visibility = View.GONE
                }
            } else {//텍스트
                //로고 보기 여부
                if (!LotteApplication.getInstance().getLoginSession()
                        .isHideFamilyNoLogo && !item.logoTxtCont.isNullOrEmpty()
                ) {
                    familyMall.txtAlliance.visibility = View.VISIBLE
                    //로고 텍스트
                    familyMall.txtAlliance.text = item.logoTxtCont
                } else {
                    familyMall.icoX.visibility = View.GONE
                }
            }

            //배경 클릭
            val eventName = AnalyticsEvent2.MC_MAIN_FAMILY_MALL
            familyMall.clBannerContainer.setSingleClickListener(
                FamilyMallBannerClick(
                    item,
                    eventName
                )
            )
            familyMall.clBannerContainer.applyHoverEffect()

            //더미 영역 클릭
            familyMall.dummySpace.setSingleClickListener(
                FamilyMallBannerClickAction(
                    item,
                    eventName
                )
            )

            //오늘하루닫기
            familyMall.clTxtCloseTodayContainer.setSingleClickListener {
                // Closing for today records the choice, collapses the app bar by the banner's
                // height and logs the event.
                mainViewPagerVm.hideFamilyMallToday()
                mainViewPagerVm.isBannerVisible = false
                LotteApplication.getInstance().isCartLoaded = false
                animateAppBarHeight(
                    binding.appBar,
                    binding.familyMall.familyMallRoot.height
                )

                with(AnalyticsTracker) { eventName.logTagEventWithLabels(null, "오늘하루닫기", "오늘하루닫기") }
            }
            familyMall.clTxtCloseTodayContainer.applyHoverEffect()

            //닫기
            familyMall.closeContainer.setSingleClickListener {
                // The close button collapses the bar while the banner is marked visible and
                // expands it again otherwise. isBannerVisible itself is not changed here.
                if (mainViewPagerVm.isBannerVisible) {
                    LotteApplication.getInstance().isCartLoaded = false
                    animateAppBarHeight(
                        binding.appBar,
                        binding.familyMall.familyMallRoot.height
                    )
                } else {
                    LotteApplication.getInstance().isCartLoaded = true
                    initAppBar(binding.appBar)
                }

                with(AnalyticsTracker) { eventName.logTagEventWithLabels(null, "닫기", "닫기") }
            }
            familyMall.closeContainer.applyHoverEffect()
        }
    }

    /**
     * Scales the banner height by screen width on a 375-unit design width. Example: 1080 px wide
     * gives 1080*100/375 = 288 px.
     */
    private fun getFamilyMallHeight(activity: Activity): Int {
        val displayMetrics = activity.resources.displayMetrics
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val value = displayMetrics.widthPixels * 100 / 375
        AppLogger.debug("familymall", "getFamilyMallHeight : $value")
        return value
    }

    /**
     * Only intents with goneSplash reload the action bar locale here; the splash path does this
     * later.
     */
    private fun applyLocaleToActionBar(intent: Intent) {
        if (intent.getBooleanExtra("goneSplash", false)) {
            binding.actionBar.run {
                val countryCode = this@MainViewPagerActivity.getCountryCode().uppercase(Locale.getDefault())
                val languageCode = this@MainViewPagerActivity.getLanguageCode().uppercase(Locale.getDefault())
                loadLocale(countryCode, languageCode)
            }
        }
    }

    /**
     * Replaces the dp-based familyMallHeight with the width-based value before the pager is built.
     * It also starts two API traces that later observers stop.
     */
    private fun setupViewPager() {
        familyMallHeight = getFamilyMallHeight(this)
        binding.run {

            viewPager.run {
                // Keeps one page on each side alive.
                offscreenPageLimit = 1
                adapter =
                    MainPagerAdapter(supportFragmentManager, mainViewPagerVm)
                setPageTransformer(true, pageTransformer)
                addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                        // A non-zero pixel offset means a page is mid-swipe. The app bar is
                        // expanded without animation and scroll events are sent.
                        if (positionOffsetPixels != 0) {
                            appBar.setExpanded(true, false)
                            LnbEventBus.getCustomBenefitEvents().onNext(true)
                            LnbEventBus.getScrollEvents().onNext(true)
                        }
                    }

                    // The family-mall view is shown only on page 1, and only when there is more
                    // than one event GNB/LNB entry. In every other case it is hidden.
                    override fun onPageSelected(position: Int) {
                        RxEventBus.pageSelectedSubject().onNext(position)
                        val homeInfo =
                            HomeInfoStore.getInstance().homeInfo
                        if (homeInfo != null) {
                            val eventGnbLnbList = homeInfo.eventGnbLnbList
                            if (eventGnbLnbList != null && eventGnbLnbList.size > 1) {
                                this@MainViewPagerActivity.getFamilyMallView()?.run {
                                    visibility =
                                        if (position == 1) View.VISIBLE else View.GONE
                                }
                                return
                            }
                        }
                        this@MainViewPagerActivity.getFamilyMallView()?.run {
                            visibility = View.GONE
                        }
                    }
                })
            }
        }

        appStartTrace = "/getgnbnlnblist".startApiTrace(this@MainViewPagerActivity)
        launchTrace = "/member/sub/getloginsessajax".startApiTrace(this@MainViewPagerActivity)
    }

    /**
     * Handles exactly one of three cases: a blocked LNB change, a language change, or else a
     * pending beacon URL and a pending LNB index.
     */
    private fun handleIntent(intent: Intent) {
        AppLogger.log("intent = $intent")
        if (intent.getBooleanExtra("blockLNBChange", false)) {
            blockLnbChange = true
            initMainLnbUrl = intent.getStringExtra("initMainLNBUrl")
        } else if (!TextUtils.isEmpty(intent.getStringExtra("changeLangCode"))) { // 언어 변경
            var changeLangCode = intent.getStringExtra("changeLangCode")
            if (changeLangCode == null) {
                changeLangCode = ""
            }

            var returnUrl = intent.getStringExtra("initMainReturnUrl")
            if (returnUrl == null) {
                returnUrl = ""
            }

            changeLanguage(changeLangCode, returnUrl)
        } else {

            val gnbLnbUrl: String? = BeaconManager.consumePendingUrl()

            if (!gnbLnbUrl.isNullOrEmpty()) {
                // The beacon URL is consumed at once but only applied 2 s later.
                Handler(Looper.getMainLooper()).postDelayed({
                    moveToGnbLnb(gnbLnbUrl)
                }, 2000L)
            }
            val currentPos = mainViewPagerVm.pendingIndex
            if (currentPos is Int) {
                // Same offset rule as scheduleLnbMove, but with a 500 ms wait and a scope that is
                // not tied to the lifecycle. Example: 3 LNBs and index 1 send 1501.
                CoroutineScope(Dispatchers.Main).launch {
                    val totalCount =
                        DataManager.homeInfo?.gnbNLnbList?.getOrNull(
                            0
                        )?.lnbList?.size ?: 0

                    val instance = totalCount * 500
                    val position = mainViewPagerVm.pendingIndex as? Int ?: return@launch
                    val index = position + instance // 현재 index에 총페이지카운트 * 500 추가

                    delay(500)

                    LnbEventBus.getMoveIndexState().onNext(index)

                    mainViewPagerVm.pendingIndex = null
                }
            }
        }
    }    private var isSplashHidden = false
    private var isDuplicateLogin = false
    private var isLoginChecked = false
    private var isMainLoaded = false
    private var commonDialog: ConfirmDialog? = null
    private var disposable: Disposable? = null
    private var configManager: ConfigManager? = null
    private val tagName = MainViewPagerActivity::class.java.simpleName
    /**
     * Not read or emitted by the other methods of this class.
     */
    private var eventSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val delayMs = 500L
    private var pageIndex = 0


    /**
     * Subscribes every screen stream. Most go into disposables, while four AppStateManager streams
     * are registered in the application under this activity's hash code. It must run before
     * anything emits to the activity's PublishSubjects, because earlier values are not replayed.
     */
    private fun mainObservable() {
        LnbEventBus.getPagerIndexState().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onIndicatorSelected) {
        }.run {
            disposables.add(this)
        }
        // it.first is the indicator index; a true second value also refreshes the current tab.
        RxEventBus.gnbLnbGoIndicator().observeOn(AndroidSchedulers.mainThread()).subscribe({
            Logger.i("mainObservable() gnbLnbGoIndicator")
            mainViewPagerVm.setGnbLnbIndicator(it.first)
            if (it.second == true) {
                refreshCurrentTab()
            }
        }, {

        }).run {
            disposables.add(this)
        }
        RxEventBus.lnbGoVCommerce().observeOn(AndroidSchedulers.mainThread()).subscribe({
            Logger.i("mainObservable() lnbGoVCommerce")
            mainViewPagerVm.goVCommerce(it)
        }, {

        }).run {
            disposables.add(this)
        }
        RxEventBus.vLiveCollectRefresh().observeOn(AndroidSchedulers.mainThread()).subscribe({
            Logger.i("mainObservable() vLiveCollectRefresh")
            mainViewPagerVm.refreshVLiveCollect(it)
        }, {

        }).run {
            disposables.add(this)
        }
        RxEventBus.widgetEventTabMove().observeOn(AndroidSchedulers.mainThread()).subscribe({
            Logger.i("mainObservable() widgetEventTabMove")
            if (it) hideSplash()
        }, {

        }).run {
            disposables.add(this)
        }
        // The customized-benefit corner's setting taps open the benefit setting screen; its result
        // (1022) refreshes the favourites.
        BeaconManager.settingSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
            startActivityForResult(Intent(this, BenefitCustomizeActivity::class.java), 1022)
        }, {
        }).run {
            disposables.add(this)
        }
        // true adds or reloads the SSO web view and false removes it.
        mainViewPagerVm.ssoSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateSsoWebView) {
        }.run {
            disposables.add(this)
        }
        // A failing popup stream continues the popup chain through handleMainInfoError, so the
        // chain does not stall.
        mainViewPagerVm.popupSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(this::showPopupInfo) {
            Logger.d(it?.toString())
            handleMainInfoError()
        }.run {
            disposables.add(this)
        }
        mainViewPagerVm.nativeStatusSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
            Logger.i("mainObservable() sendEchoSession")
            sendEchoIfRegistered(it.first, it.second, it.third)
        }, {

        }).run {
            disposables.add(this)
        }
        // Loading from the view model and from the bus is merged. While the splash is visible
        // every value dismisses loading. Otherwise true shows it, and false dismisses it only
        // while isSplashHidden is false.
        mainViewPagerVm.loadingSubject.mergeWith(RxEventBus.loadingSubject()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (splashView?.visibility == View.VISIBLE) {
                    dismissLoadingDialogs()
                } else if (it) {
                    showDefaultLoading()
                } else if (!isSplashHidden) {
                    dismissLoadingDialogs()
                }
            }, {
            }).run {
                disposables.add(this)
            }
        // Success and error both emit introSubject, so the intro zips advance even when home info
        // fails.
        mainViewPagerVm.homeInfoSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
            Logger.i("mainObservable() gnbNLnbSubject")
            Logger.debug("언어변경크래시", "gnbNLnbSubject ")
            stopTrace(appStartTrace)
            mainViewPagerVm.setLoading(false)
            introSubject.onNext(true)
            splashView?.setMainLoaded(true) // 메인 로딩 완료 설정
        }, {
            introSubject.onNext(true)
            Logger.d(it?.toString())
        }).run {
            disposables.add(this)
        }
        // Draws the loaded home info without jumping to page 0, then applies intent data the view
        // model kept pending.
        mainViewPagerVm.homeLoadingSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
            Logger.i("mainObservable() gnbNLnbSubjectDraw")
            val homeInfo = mainViewPagerVm.homeInfo
            homeInfo?.let {
                applyHomeInfo(it, false)
                MainState.setNeedRefresh(false)
                // The LNB offset comes from this home info; the move made in the first onResume
                // ran before it arrived (offset 0, the pager's blank lead pages)
                restoreLnbIfIdle()
            }

            mainViewPagerVm.applyPendingIntentData()
        }, {
        }).run {
            disposables.add(this)
        }
        // Each run needs a new value from all three subjects, paired in order. The first run
        // closes the loading dialogs, draws the family mall and shows the gate popup unless this
        // is a first run. It then handles the splash end unless the view model state was restored.
        Observable.zip(createSubject, introSubject, noticeSubject)
        { created, introDone, noticeDone ->
            created && introDone && noticeDone
        }
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    Logger.i("mainObservable() splashViewEnd, homeInfoEnd, hiddenWebViewReady")
                    finishIntroLoading()
                    onFamilyMallReady()
                    setSplashFinished(true)

                    if (isFirstRun().not()) {
                        showMainPopup(null, false)
                    }
                    if (mainViewPagerVm.isRestored().not()) {
                        onSplashFinished()

                    }
                }, {

                }).run {
                    disposables.add(this)
                }

        mainViewPagerVm.closeDialogSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
            Logger.i("mainObservable() appCloseDialog")
            showExitDialog()
        }, {}).run {
            disposables.add(this)
        }
        mainViewPagerVm.splashSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSplashInfoReceived) {
        }.run {
            disposables.add(this)
        }
        // Zips four sources, the fourth being createSubject. Only a duplicate-login state leads to
        // startDelayedResume.
        Observable.zip(introSubject, RxEventBus.loginResultReady(), loginSubject, createSubject,
            { _, _, _, _ ->
                true
            })
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                Logger.i("mainObservable() homeInfoEnd,loginResultReady,mainPopup,splashViewEnd")
                stopTrace(launchTrace)
                if (isDuplicateLogin) startDelayedResume()

            }, {

            }).run {
                disposables.add(this)
            }
        // Every gate-popup close opens each queued popup as a web view dialog and then empties the
        // queue, so none is shown twice.
        loginSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
            Logger.i("mainObservable() mainPopupClose")
            pendingPopupList.forEach { p ->
                val popupUrl = p.popupUrl
                val popupTitle = p.popupTitle
                PopupWebViewDialog(this, popupUrl, popupTitle).show()
            }
            pendingPopupList.clear()
        }, {
        }).run {
            disposables.add(this)
        }
        // it carries the three popup arguments after the H01 page code.
        mainViewPagerVm.errorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
            Logger.i("mainObservable() retryMainInfoAndAlert")
            stopTrace(appStartTrace)
            PopupUtil.showPopup(this@MainViewPagerActivity, PopupUtil.PageCode.H01, it.first, it.second, it.third)
        }, {
        }).run {
            disposables.add(this)
        }
        mainViewPagerVm.emptyStringSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(this::showNetworkAlertDialog) {
        }.run {
            disposables.add(this)
        }
        // Runs after splash end and home info. Only a launch intent whose linkUrl holds the ticket
        // path triggers the app-login check.
        Observable.zip(createSubject, introSubject)
        { created, introDone ->
            created && introDone
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.i("mainObservable() splashViewEnd, homeInfoEnd")
                // Only a launchIntent whose linkUrl contains the ticket-info path is handled here,
                // and only when app config exists, is initialized and AppUtil reports available.
                launchIntent?.let { intent ->
                    val hasAppConfig = LotteApplication.getInstance().getAppConfig() != null
                    val isInitialized = LotteApplication.getInstance().getAppConfig().isInitialized()
                    val isAvailable = AppUtil.isAvailable()
                    val isTicketLink = intent.getStringExtra("linkUrl")
                        ?.contains("mypage/member/dlvplcTcktInfo?rtnTab=02") ?: false
                    if (hasAppConfig && isInitialized && isAvailable && isTicketLink) {
                        checkAppLoginNeed()
                    }
                }
            }, {

            }).run {
                disposables.add(this)
            }
        // The member number becomes the analytics user id, and family members also request the
        // notice banner.
        AppStateManager.observeLoginSession().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ session ->
                Logger.i("mainObservable() observeLoginSession")
                Logger.debug("딥링크테스트", "mainObservable() observeLoginSession")
                session.mbrNo?.let { mbrNo ->
                    setLoginMbrNo(mbrNo)
                    if (LotteApplication.getInstance().getLoginSession().isFamily()) {
                        mainViewPagerVm.requestNtcBanner()
                    }
                }
            }, {

            }).run {
                disposables.add(this)
            }
        AppStateManager.observeFamilyMallBannerInfo().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                Logger.i("mainObservable() observeFamilyMallBannerInfo")
                setFamilyMallLayout2(info)
            }, {

            }).run {
                disposables.add(this)
            }

        // combineLatest resends the latest user-id setting each time the splash ends as well as
        // when the setting changes.
        Observable.combineLatest(createSubject, mainViewPagerVm.userIdSubject)
        { _: Boolean, umsSetting: String ->
            umsSetting
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            Logger.i("mainObservable() splashViewEnd, umsSettingObserve")
            checkMarketingAuth(it)
        }, {
        }).run {
            disposables.add(this)
        }
        mainViewPagerVm.userIdSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                   Logger.i("mainObservable() umsSettingObserve")
                // The direct subscription only checks marketing consent once the app has started
                // and the UMS side is ready.
                if (LotteApplication.isAppStarted && LotteApplication.getInstance().isUmsReady) {
                       checkMarketingAuth(it)
                   }
            }, {

            }).run {
                disposables.add(this)
            }
        /**
         * 스플래시 하고 최근 열린 intent 보내기
         */
        AppStateManager.observeNewMainBannerUIReady().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A launch intent with data is processed here only when it skipped the splash and
                // the main webs were already fetched. Any launch intent is then handed off and
                // cleared.
                Logger.i("mainObservable() observeNewMainBannerUIReady")
                launchIntent?.let {

                    if (it.dataString!=null&&it.dataString?.isNotEmpty() == true) {
                        if (it.getBooleanExtra("goneSplash", false)&&AppStateManager.isMainWebsFetched()) {
                            checkAppLoginNeed()
                            Logger.debug("cookie_check", "processIntentIfNeeded 언어변경 등으로 앱 재실행 한 후")
                            Logger.info("AppsFlyerManager", "====== processIntentIfNeeded() 1111")
                            mainViewPagerVm.processIntentIfNeeded()
                        }
                    }
                }
                if (launchIntent != null) {
                    handleLaunchIntent()
                }
                // The flag makes the hidden web view start only once for the whole app.
                if (AppStateManager.isMainWebsFetched().not()) {
                    AppStateManager.setMainWebsFetched(true)
                    lifecycleScope.launch {
                        fetchMainWebsAtOnce()
                    }
                }

            }, {

            }).run {
                // Kept under this activity's hash code in the application, the same key onDestroy
                // passes to removeActivity.
                LotteApplication.getInstance().addDisposable2(this@MainViewPagerActivity.hashCode().toString(), this)
            }

        /**
         * 언어변경
         */
        AppStateManager.observeLangChanged().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    Logger.i("mainObservable() observeLangChanged")
                    setLangChanged()
            }, {

            }).run {
                LotteApplication.getInstance().addDisposable2(this@MainViewPagerActivity.hashCode().toString(), this)
            }

        AppStateManager.mainBottomPopupReady().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.i("mainObservable() mainBottomPopupReady")
                hideFamilyMall()
                mainViewPagerVm.setBottomPopup(null)
            }, {

            }).run {
                LotteApplication.getInstance().addDisposable2(this@MainViewPagerActivity.hashCode().toString(), this)
            }

        // LiveData observers bound to this activity. New splash items download their images on IO,
        // deleted items remove all downloaded images, and dated items are saved on the main
        // thread.
        SplashBO.instance.getViewModel()?.let { dao ->
            dao.items.observe(this, Observer { list ->
                lifecycleScope.launch(Dispatchers.IO) {
                    SplashBO.instance.downloadImages(list)
                }
            })
            dao.deletedItems.observe(this, Observer { _ ->
                lifecycleScope.launch(Dispatchers.IO) {
                    SplashBO.instance.deleteAllDownloadImage()
                }
            })
            dao.specificDateItems.observe(this, Observer { list ->
                lifecycleScope.launch(Dispatchers.Main) {
                    SplashListSaveCoroutine(list, this@MainViewPagerActivity).save()
                }
            })
        }

        mainViewPagerVm.deeplinkSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                scheduleLnbMove()
            }, {

            }).run {
                disposables.add(this)
            }

        /**
         * 로그인
         */
        BeaconManager.loginListener = (object : BeaconManager.LoginListener {
            // Ignored while a popup is shown, so the home is not reloaded under it.
            override fun onStateChanged(isLogin: Boolean) {
                Logger.debug(tagName, "isLogin = $isLogin")
                if (isPopupShown) {
                    return
                }
                updateLoginState(isLogin)
            }
        }).also { beaconLoginListener = it }

        RxEventBus.loginBannerSubject().observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::setActionBarExpanded) {
            }.run {
                disposables.add(this)
            }


        /**
         * 가족몰배너
         */
        AppStateManager.familyMallBannerSubject().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.debug("initFamilyMallBanner", "setFamilyMallLayout(it)")
                // The banner is drawn only for a logged-in user with a stored banner.
                if (LotteApplication.getInstance().isLoggedIn()) {
                    LotteApplication.familyMallBanner?.let {
                        setFamilyMallLayout2(it)
                    }
                }
            }, {
            }
            ).run {
                LotteApplication.getInstance().addDisposable2(this@MainViewPagerActivity.hashCode().toString(), this)
            }


        /**
         * 로그인 완료 후 처리
         */
        RxEventBus.loginResultReady()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // After a login result the app-login check runs and pending intent data is
                // processed.
                checkAppLoginNeed()
                Logger.debug("cookie_check", "processIntentIfNeeded 로그인 완료 후 처리")
                Logger.info("AppsFlyerManager", "====== processIntentIfNeeded() 3333")
                mainViewPagerVm.processIntentIfNeeded()
            }, {

            })
            .run {
                disposables.add(this)
            }

        // Each hidden-web-view or notice signal processes the intent. If config is not yet
        // initialized, auto login is on, or a user is logged in, this waits 3 s and processes only
        // if still logged in; otherwise it processes at once.
        noticeSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.verbose("cookie_check", "++++++++++++++++++ hiddenWebViewReady")
                if (!LotteApplication.getInstance().getAppConfig().isInitialized() || "Y".equals(LotteApplication.getInstance().getAutoLoginYn()) || LotteApplication.getInstance().isLoggedIn()) {
                    // 3초 뒤에도 로그인 상태이면 intent 처리
                    val handler = Handler(Looper.getMainLooper())
                    try {
                        handler.postDelayed({
                            if (LotteApplication.getInstance().isLoggedIn()) {
                                checkAppLoginNeed()
                                Logger.debug("cookie_check", "processIntentIfNeeded 로그인 상태 intent 처리 안되고 3초가 지난 경우")
                                Logger.info("AppsFlyerManager", "====== processIntentIfNeeded() 5555")
                                mainViewPagerVm.processIntentIfNeeded()
                            }
                            // Clears only this local handler's queue, not the activity's handler.
                            handler.removeCallbacksAndMessages(null)
                        }, 3000L)
                    } catch (e: Exception) {
                        Logger.e("cookie_check", e.message)
                    }
                } else {
                    checkAppLoginNeed()
                    Logger.debug("cookie_check", "processIntentIfNeeded 자동로그인이 아니면서 미로그인인 경우")
                    Logger.info("AppsFlyerManager", "====== processIntentIfNeeded() 4444")
                    mainViewPagerVm.processIntentIfNeeded()
                }
            }, {

            })
            .run {
                disposables.add(this)
            }

    }
    private var ignorePageChange = false


    /**
     * Order matters: the launch intent is saved and IntroVm created before shared data is reset
     * and Retrofit rebuilt.
     */
    private fun initViewModelAndServices() {
        ActionTimer.INSTANCE.markInitStart()
        LaunchIntentStore.save(intent)
        introVM = IntroVm(disposables)
        DataManager.resetAll()
        resetRetrofit()
    }
    
    private fun initIntentAndServices() {
        launchIntent = Intent(intent)
        initViewModelAndServices()
        startIntroFlow()
    }
    
    private fun checkIntroAndInit(): Boolean {
        // A required intro returns true at once, before subscriptions and traces are set up, and
        // startIntroFlow then stops.
        if (introVM.checkIntroRequired(this)) return true
        // The resolved intent replaces launchIntent only when resolution returns non-null.
        IntroVm.resolveLaunchIntent(this, Intent(launchIntent ?: Intent()))?.let { launchIntent = it }
        
        JSONObject().apply {
            put("CUSTOM_RECEIVER_SERVER_URL", PushHelper.getReceiverServerUrl())
        }.let { PushManager.getInstance().initPushServer(applicationContext, it) }

        pageLoadTrace = "/common/sub/getstmblappverapp".startApiTrace(this)
        createTrace = "/app/checksigningkey".startApiTrace(this)
        LotteApplication.isAppLinkHandled = false
        LaunchUtil.prepare(this)
        
        subscribeIntroEvents()
        subscribeToIntro()
        // The intro is started here only once the application is initialized.
        if (LotteApplication.isInitialized) {
            startIntro()
        }
        return false
    }
    
    
    /**
     * Only a click intent with a non-empty linkUrl, type "push" and a completed intro state emits
     * noticeSubject.
     */
    private fun handleNotificationClick() {
        if (intent.action != "com.renlavel.lottedutyfree.notification.click.action") return
        val url = intent.getStringExtra("linkUrl")
        val msgType = intent.getStringExtra("type") ?: ""
        if (url == null || url.isEmpty() || msgType != "push") return
        if (LotteApplication.getInstance().getIntroState() != null && LotteApplication.getInstance().getIntroState().isCompleted()) noticeSubject.onNext(true)
    }

    /**
     * Only moves when the first GNB has an LNB list and a user is logged in. Example: 5 LNBs and
     * position 2 send 2502.
     */
    private fun moveToGnbLnb(moveToGnbLnbUrl: String) {
        val firstGnb = DataManager.homeInfo?.gnbNLnbList?.getOrNull(0)
        if (firstGnb?.lnbList != null && isLoggedIn()) {
            // LNB positions are offset by the LNB count * 500
            val half = (DataManager.homeInfo?.gnbNLnbList?.getOrNull(0)?.lnbList?.size ?: 0) * 500
            val index = LnbEventBus.getLnbPosition(moveToGnbLnbUrl)
            AppLogger.debug("getLnbPosition", "moveToGnbLnbUrl : $moveToGnbLnbUrl, index : $index, half : $half")
            LnbEventBus.getMoveIndexState().onNext(index + half)
        }
    }

    /**
     * Finds the GNB/LNB pair for the part of lnbMoveUrl before "#", with the base-URL lookup when
     * the URL contains the base URL. The part after "#" is passed along as the next URL.
     */
    private fun scheduleLnbScroll(
        initialDelay: Long = 100L,
        period: Long = 300L
    ) {
        AppLogger.trace("")
        val baseUrl = AppContextHolder.getBaseUrl(null, false)
        val url = mainViewPagerVm.lnbMoveUrl.split("#")
        val posData = if (mainViewPagerVm.lnbMoveUrl.contains(baseUrl!!)) {
            DataManager.homeInfo?.getBaseUrlLnbPosition(url[0])
        } else {
            DataManager.homeInfo?.getLnbPosition(url[0])
        } ?: return
        // A GNB index of -1 means no match, and nothing is sent.
        if (posData.first == -1) return
        val nextUrl = url.getOrNull(1)
        lnbScrollTimer?.dispose()
        val gnbIndex = posData.first
        val lnbIndex = posData.second
        // Re-sends the target position a few times while the LNB is being laid out
        lnbScrollTimer = Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
            .take(7)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { mainViewPagerVm.lnbMoveUrl = "" }
            .subscribe({
                // Ticks at 100, 400, ... 1900 ms by default: seven sends, after which lnbMoveUrl
                // is cleared.
                RxEventBus.getLnbMoveSubject().onNext(Triple(gnbIndex, lnbIndex, nextUrl))
            }, { it.printStackTrace() })
    }

    /**
     * Closes both loading dialogs and tells the home fragment at page 0 that the intro has ended.
     */
    private fun finishIntroLoading() {
        dismissLoadingDialogs()
        loadingDialog?.dismiss()
        ActionTimer.INSTANCE.markInitEnd()
        val adapter = binding.viewPager.adapter as? MainPagerAdapter
        if (adapter != null) {
            val item = adapter.getItem(0)
            if (item is HomeFragment) {
                item.onIntroFinished()
            }
        }
    }

    private fun hideOverlay() {
        binding.overlayView?.visibility = View.GONE
    }

    /**
     * Index 0 triggers the home event, and index 1 resets the tab to 0. The pager move is posted
     * 200 ms later, after the page-selected signal.
     */
    fun onIndicatorSelected(index: Int) {
        AppLogger.info("indicatorSelected() index = $index")
        if (index == 0) {
            onHomeTabSelected()
        } else if (index == 1) {
            RxEventBus.getTabIndexSubject().onNext(0)
        }
        RxEventBus.getPageSelectedSubject().onNext(true)
        binding.viewPager.postDelayed({
            ignorePageChange = false
            binding.viewPager.setCurrentItem(index, false)
            ignorePageChange = true
        }, 200L)
        RxEventBus.getPageChangedSubject().onNext(true)
    }

    /**
     * Skipped once right after scheduleLnbMove. A personalized home with a member session goes to
     * the person position. A pending Int index is left for its own move, a first-person list goes
     * to offset+1, and anything else goes to the offset.
     */
    private fun moveToInitialLnb() {
        if (lnbMoveStarted) {
            lnbMoveStarted = false
            return
        }
        // LNB positions are offset by the LNB count * 500
        val half = (DataManager.homeInfo?.gnbNLnbList?.getOrNull(0)?.lnbList?.size ?: 0) * 500
        if (EventModelProvider.isPersonalizedHome() && LotteApplication.getInstance().hasMemberSession()) {
            val personPosition = DataManager.homeInfo?.gnbNLnbList?.getOrNull(0)?.isPersonPosition() ?: 0
            LnbEventBus.getMoveIndexState().onNext(personPosition + half)
        } else {
            if (mainViewPagerVm.pendingIndex != null && (mainViewPagerVm.pendingIndex as? Int) != null) {
                return
            }
            if (DataManager.homeInfo?.gnbNLnbList?.getOrNull(0)?.isFirstPerson() == true) {
                LnbEventBus.getMoveIndexState().onNext(half + 1)
                return
            }
            LnbEventBus.getMoveIndexState().onNext(half)
        }
    }

    /**
     * A passed integrity check stops its trace, schedules the pending LNB move, and either reloads
     * the home on a first run or shows the action bar. A failed check leads to the exit path, and
     * an error opens the notice dialog.
     */
    private fun subscribeToIntro() {
        disposables.add(introVM.integrityResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response) {
                    createTrace?.stop()
                    scheduleLnbMove()
                    if (isFirstRun()) {
                        AppLogger.debug("GETBASEURL = ${LotteApplication.getBaseUrl()}")
                        reloadAfterSplash(this)
                    } else {
                        binding.actionBar.setVisibility(View.VISIBLE)
                    }
                    splashView?.setAppIntegrity(true)
                } else {
                    onIntroDenied()
                }
            }, { throwable ->
                AppLogger.error(throwable?.toString())
                runDeferredSetup(this)
            })
        )

        // Runs once both the version and the notice results have arrived; only the notice value is
        // kept.
        disposables.add(Observable.zip(introVM.appVersionResult(), introVM.noticeResult(),
            BiFunction<Any, NoticeInfo, NoticeInfo> { _, notice -> notice })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                pageLoadTrace?.stop()
                if (!isFirstRun()) {
                    refreshGnbInfo(this)
                }
                splashView?.setAppUpdateAndNotice(true)
            }, { throwable -> throwable.printStackTrace() })
        )
    }

    /**
     * When offline, it goes to retryIntro. Otherwise the intro request is sent only when
     * checkIntroAndInit did not report a required intro.
     */
    private fun startIntroFlow() {
        if (!StringUtils.isNetworkConnected(this)) {
            retryIntro()
        } else {
            isFirstRun()
            if (checkIntroAndInit()) {
                return
            }
            introVM.requestIntro(this)
        }
    }

    fun setOffsetChangeListener(listener: ActionBarLayoutBase.OffsetChangeListener) {
        binding.actionBar.setOffsetChangeListener(listener)
    }

    fun setSplashFinished(isFromPush: Boolean) {
        this.isFromPush = isFromPush
    }

    /**
     * When the saved URL cannot move the LNB, the block is lifted and the default position is
     * used. The pause flag and the LNB lock are cleared in either case.
     */
    fun clearPendingLink() {
        val link = initMainLnbUrl ?: ""
        if (!LnbEventBus.moveLnbByUrl(link)) {
            blockLnbChange = false
            initMainLnbUrl = null
            moveToInitialLnb()
        }

        dismissedByPause = false
        mainViewPagerVm.lnbLockSubject().onNext(false)
    }

    /**
     * The app restarts 1 s later from a scope not tied to this activity, so leaving the screen
     * does not cancel it. It always returns true.
     */
    fun changeLanguage(info: LangInfo, dataString: String): Boolean {
        AppEventBus.languageSubject().onNext(true)
        WebDataManager.getInstance(this.applicationContext).clear()
        mainViewPagerVm.requestChangeLang(info.langCd)
        LocaleManager.changeLanguage(this, info.langCd)

        CoroutineScope(Dispatchers.Main).launch {
            // app restart delay time
            delay(1000)
            loadingDialog?.dismiss()
            LocaleManager.outLinkRestartApp(this@MainViewPagerActivity, true, true, dataString)
            overridePendingTransition(0, 0)
        }

        return true
    }

    /**
     * Locks the LNB, resets its position and clears every pending handler message. It then queues
     * the splash finish after 3.5 s and the popup-state reset after 5 s.
     */
    fun startDelayedResume() {
        dismissedByPause = true
        mainViewPagerVm.lnbLockSubject().onNext(true)
        moveToInitialLnb()
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(loginRequestCode, splashDelayMillis)
        handler.sendEmptyMessageDelayed(tickIntervalMs, autoSlideMillis)
    }

    /**
     * The check avoids registering twice; onNewIntent does the same.
     */
    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Only action 10005 is handled: it clears the session and restarts the app.
     */
    override fun onAction(type: Int) {
        if (10005 == type) {
            logoutAndClearSession()
        }
    }

    /**
     * The gate can open again once this is cleared. Unless another popup is shown, the dismissal
     * is recorded and loginSubject moves the popup chain on.
     */
    override fun onGatePopupClosed() {
        gatePopup = null
        if (!isPopupShown) {
            PopupGate.setDismissed(true)
            loginSubject.onNext(true)
        }
    }

    override fun onEvent(type: Int, str1: Any?, cmd: Any?, url: Any?) {}

    /**
     * Type 10001 closes the splash or main overlay unless the app is finishing. 10005 forwards a
     * link event, 10036 handles SSO messages, and 14000 marks the splash as hidden.
     */
    override fun onRequest(type: Int, data: Any?) {
        when (type) {
            10001 -> {
                cacheStore.setSplashClosed(true)

                if ("SplashView" == data.toString()) {
                    if (LotteApplication.isAppFinishing) return
                    // If loading is still required, the loading dialog replaces the splash.
                    if (mainViewPagerVm.isLoadingRequired()) {
                        setSplashShown(true)
                        showDefaultLoading()
                    } else {
                        setSplashShown(false)
                    }

                    AppLogger.info(tag, "SPLASH_CLOSE : SplashView")

                    removeOverlay()
                    binding.actionBar.reset()
                } else if ("MainView" == data.toString()) {
                    if (LotteApplication.isAppFinishing) return
                    removeOverlay()
                }
            }

            10005 -> {
                onLinkEvent(LinkEvent(data.toString()))
            }

            10036 -> {
                // A non-empty query is injected into the SSO web view through its ssoSetParam
                // script.
                val query = mainViewPagerVm.handleSsoEvent(data)
                if (query.isNotEmpty()) {
                    menuState?.loadUrl(
                        String.format(
                            "javascript:ssoSetParam(%s)", query))
                }
                if ("sso_loadComplete" == data.toString()) {
                    dismissLoadingDialogs()
                } else if ("sso_showNativeHome" == data.toString()) {
                    dismissLoadingDialogs()
                    mainViewPagerVm.showNativeHome()
                }
            }

            14000 -> {
                if ("SplashView" == data.toString()) {
                    onSplashHidden()
                }
            }
        }
    }

    /**
     * 1021 and 1022 are handled whatever the result code. 1020 needs RESULT_OK and the arService
     * extra before the AR result goes to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            1021 == requestCode -> dismissLoadingDialogs()

            1022 == requestCode -> {
                AppLogger.info("onActivityResult", "Define.URL_BENEFIT_FAVORITE")
                AppEventBus.favoriteSubject().onNext(true)
            }

            resultCode == Activity.RESULT_OK && 1020 == requestCode -> {
                if (data?.getBooleanExtra("arService", false) == true) {
                    registerEventBus()
                    mainViewPagerVm.handleArResult(data?.getStringExtra("prdNo"), data?.getStringExtra("prdOptNo"))
                }
            }
        }
    }

    /**
     * super is not called, so back never finishes the activity from here. It does nothing while
     * the splash is visible, and otherwise asks the view model for the close popup.
     */
    override fun onBackPressed() {
        if (splashView?.visibility != View.VISIBLE) {
            mainViewPagerVm.showCloseUrlPopup(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartClickEvent(event: CartClickEvent) {
        // The event's product must be non-null; it is copied into the cart's product type first.
        cardAdapter?.addToCart(toCartProduct(event.product!!), false, "", "")
    }    private var pausedForPopup = false
    private var homePopupDialog: HomePopupDialog? = null
    private var homeLayerDialog: HomeLayerDialog? = null
    private var waitingHiddenWebView = false
    private var gatePopupDismissSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var uiEventSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Start order: intro flow, view model, service, trace, home request, pager, then all
     * subscriptions. The splash comes after those, followed by the readiness signals, analytics,
     * the cart handler and the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.verbose("splashBO", "--------- MainViewPagerActivity onCreate()")
        HomeStateHolder.getInstance().register(this)
        initIntentAndServices()
        mainViewPagerVm = HomeDeepLinkHandler(disposables, this@MainViewPagerActivity)
        ldfService = Http.getRetrofit().create(LDFService::class.java)
        homeTrace = FirebasePerformance.getInstance().newTrace("ldf_view_home")
        homeTrace?.start()

        // Requested before mainObservable subscribes. The answer arrives asynchronously on the
        // view model's subjects.
        requestHomeUiInfo()

        resetAfterLanguageChange()

        setupViewPager()

        mainObservable()

        // After mainObservable(): without a splash, setSplashView2() sends createSubject at once,
        // which the zips subscribed there wait for.
        setSplashView2()

        // After a language change no readiness is sent here, so the zips wait for the hidden web
        // view. Otherwise cached home data always sends it, and without that data it is sent
        // unless the app is in lite mode.
        if (!LotteApplication.getInstance().isLanguageChanged()) {
            val homeData = DataManager.newHomeData
            // run returns Unit, so the elvis branch below runs only when homeData is null.
            val hidden = homeData
                ?.run {
                    noticeSubject.onNext(true)
                }

            // Without cached home data, signal readiness unless the app still waits for it
            hidden ?: run {
                if (!CommonUtil.isLiteMode()) {
                    noticeSubject.onNext(true)
                }
            }
        }

        headerView = binding.headerView

        LotteApplication.getInstance().checkLocaleChanged()

        mainViewPagerVm.requestCommonCodes(getLanguageCode().uppercase(Locale.getDefault()), getCountryCode().uppercase(Locale.getDefault()))

        initAnalytics()
        cardAdapter = ProductCartHandler(this, ldfService, "")

        if (CommonUtil.isLiteMode()) MainEventHub.setFirstLoad(false)

        gatePopup = null

        pausedForPopup = false

        launchIntent?.let {
            handleIntent(it)
            applyLocaleToActionBar(it)
        }

        handleNotificationClick()

        initStatusBarHeight()

        AppEventManager().syncLoginState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGatePopupDismissed(event: GatePopupDismissedEvent?) {
        gatePopupDismissSubject.onNext(true)
    }

    /**
     * Clears the shared state this activity owns: handler messages, the three timers and the UMS
     * receiver. The BeaconManager listener is cleared only if it is still this activity's, so a
     * newer instance's listener is kept.
     */
    override fun onDestroy() {
        LotteApplication.getInstance().removeActivity(hashCode().toString())
        AppEventManager.setCurrentActivity(null)
        super.onDestroy()

        Logger.debug(tag, "onDestroy()")

        // 메시지 큐 삭제
        handler.removeCallbacksAndMessages(null)

        commerceTimer?.dispose()
        buyTimer?.dispose()
        lnbScrollTimer?.dispose()
        if (BeaconManager.loginListener === beaconLoginListener) {
            BeaconManager.loginListener = null
        }

        umsUnregisterReceiver()

        isRunning = false

        AppEventManager.clear()

        ScreenStateManager.getInstance().release()

        HomeStateHolder.getInstance().unregister()
        HomeStateHolder.getInstance().clear()
    }

    /**
     * Signals the hidden web view as ready to the view model, to the notice zip and to the splash.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun onHiddenWebViewReady(hiddenWebViewReady: ToggleState) {
        mainViewPagerVm.setHiddenWebViewReady(true)
        noticeSubject.onNext(true)
        splashView?.setHiddenReady(true)
        if (waitingHiddenWebView) {
            waitingHiddenWebView = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChanged(loginChange: LoginChangeEvent) {
        Logger.info(tag, "isLogin // loginChange = ${loginChange.isLogin}")
        updateLoginState(loginChange.isLogin)
    }

    /**
     * ===================================================================================================
     * LIFE CYCLE METHOD
     * ===================================================================================================
     */
    override fun onNewIntent(intent: Intent) {
        // Registers for EventBus events, which onActivityResult also needs. Deep-link intents of
        // one kind go through handleNewIntent and all others straight to the view model.
        // handleIntent runs for both.
        super.onNewIntent(intent)
        Logger.debug(tag, "onNewIntent()")

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        Logger.info(
            "cookie_check",
            "processIntentIfNeeded onNewIntent 처리 intent is null ? ${intent.let { it == null }}"
        )
        // AppsFlyer 딥링크 우선 처리
        if (AppsFlyerManager.isAppsFlyerDeepLink(intent)) {
            Logger.info("AppsFlyerManager", "!!!!!!!!!! onNewIntent isAppsFlyerDeepLink true intent : ${intent.data}")
            handleNewIntent(intent)
        } else {
            Logger.info("AppsFlyerManager", "!!!!!!!!!! onNewIntent isAppsFlyerDeepLink false intent : ${intent.data}")

            mainViewPagerVm.setIntent(intent)

            Logger.verbose("AppsFlyerManager", "====== processIntentIfNeeded() 0000")

            mainViewPagerVm.processIntentIfNeeded(true)
        }

        handleIntent(intent)
    }

    /**
     * A gate popup shown at pause is dismissed and remembered, and onResume requests the popup
     * list again.
     */
    override fun onPause() {
        super.onPause()
        Logger.debug(tag, "onPause()")
        mainViewPagerVm.setForegroundListener(null)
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
        // event.product must be non-null; a missing source becomes an empty string.
        cardAdapter?.addToCart(event.product!!, false, "", event.source ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestockNotiClick(event: RestockClickEvent) {
        cardAdapter?.checkRestockNotice(event.product?.let { toCartProduct(it) })
    }

    /**
     * refreshOnResume runs first so that the current activity and foreground listener are set
     * before timers or LNB moves fire.
     */
    override fun onResume() {
        super.onResume()
        Logger.debug(tag, "onResume()")

        refreshOnResume()
        if (LotteApplication.getInstance().checkLocaleChanged()) {
            binding.actionBarContainer.loadLocale(getCountryCode().uppercase(Locale.getDefault()), getLanguageCode().uppercase(Locale.getDefault()))
        }

        // LNB
        if (mainViewPagerVm.lnbCode.isNotEmpty()) {
            // Re-sends the LNB target only when an LNB code is pending.
            scheduleLnbScroll()
        }

        // The flag is cleared below, so this runs once per language change. The tab goes back to 0
        // unless the language was changed by a link.
        if (LotteApplication.getInstance().isLanguageChanged()) {
            if (!LotteApplication.getInstance().languageChangedFromLink) {
                MainEventHub.moveTabSubject.onNext(0)
            }
            MainEventHub.setFirstLoad(false)
            LotteApplication.getInstance().setLanguageChanged(false)
            // Cleared again once the hidden web view reports ready
            waitingHiddenWebView = true
            LotteApplication.getInstance().languageChangedFromLink = false
        }

        if (isFromPush) {
            trackScreenView()
        }

        if (mainViewPagerVm.buyRemainTime.isNotEmpty()) {
            startBuyTimer()
        }

        if (mainViewPagerVm.commerceRemainTime.isNotEmpty()) {
            // Existing timers are cleared before the commerce timer starts, so only one runs.
            mainViewPagerVm.clearTimers()
            startCommerceTimer()
        }

        if (mainViewPagerVm.pointRemainTime.isNotEmpty()) {
            mainViewPagerVm.clearTimers()
            mainViewPagerVm.updatePointRemainTime("")
        }

        // The gate popup was dismissed by onPause, so ask the view model to bring it back
        if (pausedForPopup) {
            pausedForPopup = false
            mainViewPagerVm.requestMainPopupList()
        }

        umsRegisterReceiver()

        ScreenStateManager.getInstance().resume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        LnbEventBus.getEventEvents().onNext(hasFocus)
    }

    /**
     * Inner, so messages can reach the activity's fields and methods. Only the two codes from
     * startDelayedResume are handled.
     */
    inner class MainHandler(mainLooper: Looper) : Handler(mainLooper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val what = msg.what
            if (what == loginRequestCode) {
                finishSplash()
            } else if (what == tickIntervalMs) {
                isPopupShown = false
                setSplashShown(false)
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
    fun voiceSearch(keyword: SearchKeywordEvent) {
        CookieUtil.addRecentSearchKeyword(keyword.keyword)
        searchKeyword(keyword.keyword)
    }

    fun isHomeHeaderVisible() = binding.actionBarContainer.isVisibleState

    /**
     * True when any of the three tracked dialogs is showing; a null dialog counts as not showing.
     */
    fun isAnyDialogShowing(): Boolean =
        homePopupDialog?.isShowing == true ||
            homeLayerDialog?.isShowing == true ||
            commonDialog?.isShowing == true



    // --- Steps of the start and of the pages, called from the observers above ---

    private fun applyPageTransform(activity: MainViewPagerActivity, page: View, position: Float) {
        // Pages fade as they slide out; with rotation enabled they also turn about the vertical
        // axis.
        page.alpha = 1f - abs(position).coerceIn(0f, 1f)
        // Example: position -0.5 gives alpha 0.5 and, with rotation enabled, 15 degrees. Positions
        // beyond ±1 are fully transparent.
        page.rotationY = if (activity.isRotationEnabled) position * -30f else 0f
    }

    private fun prepareSplashContainer() {
        // A splash left from an earlier start is taken out before the new one is added.
        splashView?.let { binding.rootLayout.removeView(it) }
        splashView = null
    }

    /**
     * Copies the animator's current value into the app bar's layout height on each frame.
     */
    private fun setAppBarHeight(appBarLayout: AppBarLayout, animator: ValueAnimator) {
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        params.height = animator.animatedValue as Int
        appBarLayout.layoutParams = params
    }

    /**
     * Hands the current intent to the view model, then shows the language dialog if no link is
     * pending.
     */
    private fun processIntent() {
        intent?.let { mainViewPagerVm.setIntent(it) }
        handleIntentExtras()
    }

    private fun networkManager(): RetrofitClient = RetrofitClient.newInstance()

    private fun dismissLoadingAndRefresh() {
        dismissLoadingDialogs()
        refreshCurrentTab()
    }

    /**
     * Marks the main screen as created; only a first run opens the start-up dialog.
     */
    private fun onMainReady() {
        LotteApplication.getInstance().isMainCreated = true
        // A first run asks for the start-up confirmation before the main layout is used.
        if (isFirstRun()) {
            showStartupDialog()
        }
    }

    /**
     * Marks the intro as shown and makes the overlay view visible.
     */
    private fun resumeHome() {
        LotteApplication.isIntroShown = true
        showContentView()
    }

    private fun refreshCurrentTab() {
        mainViewPagerVm.refresh()
    }

    /**
     * Has the same effect on the chain as a closed gate popup.
     */
    private fun handleMainInfoError() {
        // Without main popup info the popup chain goes on as if the gate popup had closed.
        PopupGate.setDismissed(true)
        loginSubject.onNext(true)
    }

    private fun onFamilyMallReady() {
        if (isLoggedIn()) {
            LotteApplication.familyMallBanner?.let { setFamilyMallLayout2(it) }
        }
    }

    /**
     * Runs after the splash unless the state was restored: popups are marked as checked, intent
     * extras handled and notification permission requested.
     */
    private fun onSplashFinished() {
        LotteApplication.isPopupChecked = true
        handleIntentExtras()
        requestNotificationPermission()
    }

    private fun setLoading(visible: Boolean) {
        if (visible) showDefaultLoading() else dismissLoadingDialogs()
    }

    /**
     * Creates the shared web view only when it is not ready yet.
     */
    private fun fetchMainWebsAtOnce() {
        // Creating the hidden web view loads its page; once loaded it reports ready (onHiddenWebViewReady).
        if (!LotteApplication.getInstance().isWebViewReady()) {
            LotteApplication.getInstance().initWebView()
        }
    }

    private fun setLangChanged() {
        LotteApplication.getInstance().setLanguageChanged(true)
    }

    private fun getFamilyMallView(): View? = findViewById(R.id.familyMallContainer)

    /**
     * Hiding the family mall also marks the cart as not loaded, as the banner handlers do.
     */
    private fun hideFamilyMall() {
        LotteApplication.getInstance().isCartLoaded = false
        getFamilyMallView()?.visibility = View.GONE
    }

    private fun initAppBar(appBarLayout: AppBarLayout) {
        expandAppBar(appBarLayout)
    }

    private fun onHomeTabSelected() {
        RxEventBus.homeSubject().onNext(true)
    }

    /**
     * Called when the integrity check fails.
     */
    private fun onIntroDenied() {
        // The integrity check failed: the start flags and the web session are dropped and the
        // user is asked to leave the app.
        resetAppFlags()
        clearCookies()
        showExitDialog()
    }

    private fun setSplashShown(shown: Boolean) {
        LotteApplication.isSplashShown = shown
    }

    private fun onSplashHidden() {
        splashHidden = true
        hideSplash()
    }

    private fun onPendingLinkUrl(url: String?) {
        initMainLnbUrl = url
    }

    /**
     * Sets the flag that hideSplash requires, then removes the splash and the overlay.
     */
    private fun finishSplash() {
        splashHidden = true
        hideSplash()
        hideOverlay()
    }

    private fun reloadHome() {
        mainViewPagerVm.requestGnbNLnbList()
    }

    private fun showNextPopup() {
        loginSubject.onNext(true)
    }

    private fun updateGnbAdapter() {
        mainViewPagerVm.homeInfo?.let { applyHomeInfo(it, false) }
    }

    private fun refreshHome() {
        updateLoginState(isLoggedIn())
    }

    /**
     * A non-numeric remaining time starts no timer. A new timer replaces any running one.
     */
    private fun startBuyTimer() {
        // The remaining purchase time is in seconds; the home reloads once it has run out.
        val seconds = mainViewPagerVm.buyRemainTime.toLongOrNull() ?: return
        buyTimer?.dispose()
        buyTimer = Observable.timer(seconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mainViewPagerVm.reload("") }, { })
    }

    /**
     * The corner events carry the list form of a product (common.data.sub_data.Product); the cart handler
     * takes the full form (common.data.dto.Product) with the same JSON fields, so it is copied over.
     */
    private fun toCartProduct(product: com.renlavel.lottedutyfree.common.data.sub_data.Product): com.renlavel.lottedutyfree.common.data.dto.Product {
        // Gson copies fields that share JSON names; fields missing on either side are left at
        // their defaults.
        val gson = Gson()
        return gson.fromJson(gson.toJson(product), com.renlavel.lottedutyfree.common.data.dto.Product::class.java)
    }

    /** The member number of the session becomes the analytics user id. */
    @JvmName("applyLoginMbrNo")
    private fun setLoginMbrNo(mbrNo: String) {
        analytics?.setUserId(mbrNo)
    }

    /**
     * Run first in onResume so that the view model has a foreground listener before the LNB is
     * restored.
     */
    private fun refreshOnResume() {
        AppEventManager.setCurrentActivity(this)
        mainViewPagerVm.setForegroundListener(this)
        restoreLnbIfIdle()
    }

    /**
     * Static entry points and flags shared across instances. Most functions forward to private
     * instance methods so that other classes can reach them.
     */
    companion object {
        @JvmStatic
        private var deepLinkPending = false

        fun getBinding(activity: MainViewPagerActivity) =  activity.binding

        private fun onExitDialogDismissed(activity: MainViewPagerActivity, di: DialogInterface) {
            activity.errorDialog = null
        }

        @JvmStatic
        private fun clearAppFlag() {
            LotteApplication.getInstance().isFirstRun = false
        }

        /**
         * Starts the screen with CLEAR_TOP and signals the LNB, home and main-start streams. It
         * marks a first run that clears itself 3 s later on the main thread.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MainViewPagerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
            LnbEventBus.getLnbClickEvents().onNext(0)
            RxEventBus.homeSubject().onNext(true)
            MainEventBus.mainStartSubject().onNext(true)
            // firstRun is true for about 3000 ms after start and is then cleared on the main
            // thread.
            LotteApplication.getInstance().isFirstRun = true
            Handler(Looper.getMainLooper()).postDelayed({ clearAppFlag() }, 3000)
        }

        @JvmStatic
        fun isDuplicatedCall(): Boolean = deepLinkPending

        @JvmStatic
        fun setDuplicatedCall(duplicated: Boolean) {
            deepLinkPending = duplicated
        }

        @JvmStatic
        fun expandActionBar(activity: MainViewPagerActivity, expanded: Boolean) {
            activity.setActionBarExpanded(expanded)
        }

        /**
         * Opens the network alert dialog; title is only logged by it.
         */
        @JvmStatic
        fun updateTitle(activity: MainViewPagerActivity, title: String) {
            activity.showNetworkAlertDialog(title)
        }

        @JvmStatic
        private fun clearSearchKeyword(activity: MainViewPagerActivity) {
            activity.mainViewPagerVm.setSearchKeyword("")
        }

        @JvmStatic
        fun onAppBarOffset(activity: MainViewPagerActivity, appBarLayout: AppBarLayout, offset: Int) {
            activity.animateAppBarHeight(appBarLayout, offset)
        }

        @JvmStatic
        fun runDeferredSetup(activity: MainViewPagerActivity) {
            activity.showNotiDialog()
        }

        @JvmStatic
        fun startAppBarAnimation(activity: MainViewPagerActivity, appBarLayout: AppBarLayout) {
            activity.expandAppBar(appBarLayout)
        }

        @JvmStatic
        fun openNotiDialog(activity: MainViewPagerActivity) {
            activity.showNotiDialog()
        }

        /**
         * Clears the session and restarts the app, as the network error dialog's confirm does.
         */
        @JvmStatic
        fun retryLoad(activity: MainViewPagerActivity) {
            activity.logoutAndClearSession()
        }

        @JvmStatic
        fun reloadAfterSplash(activity: MainViewPagerActivity) {
            activity.reloadHome()
        }

        @JvmStatic
        fun handleDeepLink(activity: MainViewPagerActivity, deepLink: String) {
            activity.showMessageDialog(deepLink)
        }

        @JvmStatic
        fun showHomeContent(activity: MainViewPagerActivity) {
            activity.hideSplash()
        }

        @JvmStatic
        fun loadNextPopup(activity: MainViewPagerActivity) {
            activity.showNextPopup()
        }

        @JvmStatic
        fun setLoadingVisible(activity: MainViewPagerActivity, visible: Boolean) {
            activity.setLoading(visible)
        }

        @JvmStatic
        fun refreshGnbInfo(activity: MainViewPagerActivity) {
            activity.updateGnbAdapter()
        }

        @JvmStatic
        fun showPopupInfo(activity: MainViewPagerActivity, popup: MainPopupImageListInfo) {
            activity.showPopupInfo(popup)
        }

        @JvmStatic
        fun completeSplash(activity: MainViewPagerActivity) {
            activity.finishSplash()
        }

        @JvmStatic
        fun refreshHomeAfterLogin(activity: MainViewPagerActivity) {
            activity.refreshHome()
        }

        @JvmStatic
        fun getPageLoadTrace(activity: MainViewPagerActivity): Trace? = activity.pageLoadTrace

        var isForeground: Boolean = false

        /** The same flag as isDuplicatedCall()/setDuplicatedCall(): a deep link being handled. */
        var isDuplicatedCall: Boolean
            /**
             * The JvmName values keep these accessors from clashing with the functions of the same
             * names on the JVM.
             */
            @JvmName("duplicatedCallFlag") get() = isDuplicatedCall()
            @JvmName("setDuplicatedCallFlag") set(value) = setDuplicatedCall(value)

        private var duplicatedCall = false

        private var isRunning = false

        /** Whether the main screen's title has already slid in once (TitleViewHolder). */
        private var activityOpen = false

        /**
         * Read and written only through these two functions.
         */
        @JvmStatic
        fun isActivityOpen(): Boolean = activityOpen

        @JvmStatic
        fun setActivityOpen(open: Boolean) {
            activityOpen = open
        }
    }
}

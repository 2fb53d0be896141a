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
import binding.MainViewPagerBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.IntroVm
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.MainEventBus
import com.renlavel.lottedutyfree.MainFragment
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.main.home.popup.main.data.MainPopupImageListInfo
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.reorganization.common.TrackingScreen
import com.renlavel.lottedutyfree.util.AppLogger
import appstate.AppEnvironment
import appstate.CacheStore
import app.ui.dialog.ConfirmDialog
import display.ViewUtils
import event.EventModelProvider
import event.RxEventBus
import homeview.GnbAdapter
import homeview.PopupListDialog
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.ActivityListener
import menu.MenuState
import popup.PopupGate
import popup.PopupGateListener
import product.ProductActionHandler
import service.LdfServiceManager
import splash.PageState
import viewmodel.MainViewPagerVm
import widget.ActivityCallback
import widget.BannerController
import widget.CommonDialog

class MainViewPagerActivity :
    BaseActivity<MainViewPagerBinding>(MainViewPagerBinding::inflate),
    ActivityListener,
    PopupGateListener {
    private val cacheStore = CacheStore()
    private val createSubject = PublishSubject.create<Any>()

    private lateinit var mainViewPagerVm: MainViewPagerVm

    private var introVM: IntroVm? = null
    private var menuState: MenuState? = null
    // --- UI State ---
    private var splashView: PageState? = null
    private var launchIntent: Intent? = null
    private var createTrace: Trace? = null
    private var pageLoadTrace: Trace? = null
    private var currentPage = 0

    private var headerView: View? = null
    private var gnbAdapter: GnbAdapter? = null
    private var cardAdapter: ProductActionHandler? = null
    private var loadingDialog: LoadingDialog? = null
    private var homeTrace: Trace? = null
    private var mainFragment: MainFragment? = null

    private val introSubject = PublishSubject.create<Any>()
    private val noticeSubject = PublishSubject.create<Any>()
    private var gatePopupSubject = PublishSubject.create<Any>()
    private var loginSubject = PublishSubject.create<Any>()
    private var gnbSubject = PublishSubject.create<Any>()
    private var popupSubject = PublishSubject.create<Any>()
    private var destroySubject = PublishSubject.create<Any>()

    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private var handler = MainHandler(Looper.getMainLooper())
    private var blockLnbChange = false
    private var lnbMoveStarted = false
    private var initMainLnbUrl: String? = null
    private var isFromPush = false
    private var dismissedByPause = false
    private var isPopupShown = false
    private var gatePopup: PopupGate? = null
    private var isPopupRequired = true

    /**
     * The timeout values are in milliseconds: 20 s idle, 5 s auto slide, and 3.5 s splash delay.
     */
    private val idleTimeoutMillis = 20_000L
    private var appStartTrace: Trace? = null
    private var launchTrace: Trace? = null
    private var analytics: FirebaseAnalytics? = null
    private var isActivityVisible = false
    private var splashHidden = false

    /**
     * 100 dp converted by ViewUtils.dp.
     */
    private var familyMallHeight: Int = ViewUtils.dp(100)

    // dialogs
    private var confirmDialog: ConfirmDialog? = null
    private var errorDialog: CommonDialog? = null
    private var commerceTimer: Disposable? = null
    lateinit var ldfServiceManager: LdfServiceManager

    private val tickIntervalMs = 1000
    private val autoSlideMillis = 5_000L

    private var bannerController: BannerController? = null

    private val loginRequestCode = 1010
    private val splashDelayMillis = 3500L
    private val pageTransformer = ViewPager.PageTransformer { page, position ->
        applyPageTransform(this, page, position)
    }
    private val tag = MainViewPagerActivity::class.java.simpleName

    private fun onPopupQueueEmpty() {
        // isLoggedOut is set only when no popups remain pending.
        if (pendingPopupList.isEmpty()) {
            LotteApplication.getInstance().isLoggedOut = true
        }
    }

    private fun trackScreenView() {
        val trackingScreen = TrackingScreen.VIEW_MAIN
        // The screen title is the tracker prefix followed by a fixed main-screen label.
        trackingScreen.title = AnalyticsTracker.prefix() + "메인"
        trackingScreen.setClassName(MainViewPagerActivity::class.java.simpleName)
        AnalyticsTracker.trackScreen(trackingScreen)
    }

    private fun setSplashView2() {
        AppLogger.debug("splashBO", "--------- MainViewPagerActivity setSplashView()")
        prepareSplashContainer()
        splashView =
            PageState(this@MainViewPagerActivity, this@MainViewPagerActivity, false)
        val container = binding.container
        container.addView(splashView, -1, -1)

        // The splash is shown only when this is not a first run and the intent lacks "goneSplash".
        // Otherwise it is skipped and the content is shown right away.
        if (!isFirstRun && !Intent(intent).getBooleanExtra("goneSplash", false)) {
            AppLogger.info("splashBO setSplashView() dbGetSplashItemsForNow()")
            // Cached splash items are shown when present. With no cache, the default load is used
            // instead.
            val cached = SplashRepository.instance().cachedItems()
            if (cached != null) {
                SplashRepository.instance().showSplash(splashView, cached)
            } else {
                SplashRepository.instance().loadDefault()
            }
        } else {
            AppLogger.info("splashBO setSplashView() hide splash")
            splashHidden = true
            showContent()
            hideOverlayView()
            launchIntent?.getBooleanExtra("goneSplash", false)
        }
    }

    private fun handleIntentExtras() {
        val needChangeLang =
            mainViewPagerVm.getLaunchIntent()?.getBooleanExtra("needChangeLanguage", false) ?: false
        val deepLink = mainViewPagerVm.getLaunchIntent()?.dataString ?: ""
        val search = mainViewPagerVm.getSearchQuery()

        // A deep link or a search query takes priority, so the language-change notice is not shown
        // when either is present.
        if (deepLink.isNotEmpty() || search.isNotEmpty()) return

        if (needChangeLang) {
            val dialog = CommonDialog(
                this@MainViewPagerActivity,
                resources.getString(StringRes.languageChangedMessage),
                resources.getString(StringRes.dialogConfirm),
                object : ActivityCallback {
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                    }
                }
            )
            dialog.setTitleShown(true)
            dialog.show()
        }
    }

    private fun showPopupList() {
        // With no session, no popup list is shown.
        if (AppEnvironment.getInstance().getSession() == null) return

        // Showing a dialog on a finishing activity can fail with a window token error, so the
        // popup list is skipped then.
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

    private fun showMainPopup(data: MainPopupImageListInfo, showDisableToday: Boolean) {
        // Only one gate popup is ever created. Later calls are ignored while gatePopup is
        // non-null.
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
        errorDialog = CommonDialog(
            this@MainViewPagerActivity,
            resources.getString(StringRes.exitAppMessage),
            resources.getString(StringRes.dialogConfirm),
            object : ActivityCallback {
                override fun onConfirm() {
                    finish()
                }

                override fun onCancel() {
                    // no-op
                }
            }
        ).apply {
            setTitleShown(true)
        }
        // The dialog cannot be cancelled or dismissed by touching outside, so only its buttons
        // close it.
        errorDialog?.setCancelable(false)
        errorDialog?.setCanceledOnTouchOutside(false)
        // Dismissing clears errorDialog so the reference does not outlive the dialog.
        errorDialog?.setOnDismissListener { d-> onExitDialogDismissed(this,d) }
        errorDialog?.show()
    }



    private fun scheduleLnbMove() {
        // The flag is set before the coroutine starts, so it stays true even when the launch
        // returns early or never emits.
        lnbMoveStarted = true
        lifecycleScope.launch {
            val count = EventModelProvider.homeInfo()
                ?.gnbNLnbList?.getOrNull(0)
                ?.lnbList?.size ?: 0

            // Each LNB item adds 500 to the target position. For example, 4 items with a current
            // page value of 3 emit 2003. With no home info, the offset is 0.
            val add = count * 500

            // If the current page value is not an Int, nothing is emitted and the LNB position is
            // left unchanged.
            val base =
                vmOf(this@MainViewPagerActivity).getCurrentPageValue() as? Int
                    ?: return@launch

            // The delay runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // during the wait.
            delay(1000L)

            // The state is checked again after the delay, because the activity may have stopped or
            // started finishing in that second.
            if (!isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                AppLogger.trace("isMoveLnb_체크", "moveLnbOnWidget() 1초 대기 후 실행")
                RxEventBus.lnbMoveSubject().onNext(base + add)
                // The pending position is cleared only after the move event has been sent.
                vmOf(this@MainViewPagerActivity).updateLnbPosition(null)
            }
        }
    }

    private fun setActionBarExpanded(expanded: Boolean) {
        AppLogger.trace("actionBarExpanded", "isExpanded : $expanded")
        binding.appBar.setExpanded(expanded, true)
    }

    private fun updateLoginState(isLogin: Boolean) {
        AppLogger.trace(tag, "isLogin = $isLogin")
        // Login data is cleared first, so the requests below start from an empty state.
        mainViewPagerVm.clearLoginData()

        val actionBar = binding.actionBar

        val country = getCountryCode().uppercase(Locale.getDefault())
        val language = getLanguageCode().uppercase(Locale.getDefault())

        actionBar.loadLocale(country, language)

        // My data is requested only when logged in. The GNB/LNB list is always requested.
        if (isLogin) {
            mainViewPagerVm.requestMyData()
        }
        AppLogger.info("requestGnbNLnbList() 111")
        mainViewPagerVm.requestGnbNLnbList()
    }

    private fun showNetworkErrorDialog() {
        val commonDialog = CommonDialog(
            this@MainViewPagerActivity,
            resources.getString(StringRes.networkErrorMessage),
            resources.getString(StringRes.dialogConfirm),
            object : ActivityCallback {
                override fun onConfirm() {
                    retryLoad(this@MainViewPagerActivity)
                }

                override fun onCancel() {
                    // no-op
                }
            })
        commonDialog.setTitleShown(true)
        // The dialog can only be closed by its buttons. Confirm goes through retryLoad, which logs
        // out and clears the session.
        commonDialog.setCancelable(false)
        commonDialog.setCanceledOnTouchOutside(false)
        commonDialog.show()
    }

    private fun animateAppBarHeight(appBarLayout: AppBarLayout, offset: Int) {
        // The height animates from its current value down by offset over 300 ms. For example, 300
        // with offset 100 ends at 200, and a negative offset grows it.
        val animator = ValueAnimator.ofInt(appBarLayout.height, appBarLayout.height - offset)
        animator.addUpdateListener {
            setAppBarHeight(appBarLayout, it)
        }
        animator.duration = 300
        animator.start()
    }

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

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MainViewPagerActivity::class.java)
            // With CLEAR_TOP, an existing instance in the task gets the activities above it
            // finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
            // These events are sent right after startActivity returns. Only subscribers that exist
            // at that moment receive them, because PublishSubject does not replay.
            RxEventBus.tabSubject().onNext(0)
            RxEventBus.homeSubject().onNext(true)
            MainEventBus.mainStartSubject().onNext(true)
            // isFirstRun is true for about 3000 ms after start and is then cleared on the main
            // thread.
            LotteApplication.getInstance().isFirstRun = true
            Handler(Looper.getMainLooper()).postDelayed({ clearAppFlag() }, 3000)
        }

        @JvmStatic
        fun isDuplicatedCall(): Boolean = isDeepLinkPending()

        @JvmStatic
        fun setDuplicatedCall(duplicated: Boolean) {
            setPendingForeground(duplicated)
        }

        @JvmStatic
        fun expandActionBar(activity: MainViewPagerActivity, expanded: Boolean) {
            activity.setActionBarExpanded(expanded)
        }

        @JvmStatic
        fun updateTitle(activity: MainViewPagerActivity, title: String) {
            // This shows a network alert dialog with the given text.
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
            activity.showNoticeDialog()
        }

        @JvmStatic
        fun startAppBarAnimation(activity: MainViewPagerActivity, appBarLayout: AppBarLayout) {
            activity.animateAppBar(appBarLayout)
        }

        @JvmStatic
        fun openNotiDialog(activity: MainViewPagerActivity) {
            activity.showNotiDialog()
        }

        @JvmStatic
        fun retryLoad(activity: MainViewPagerActivity) {
            // Retrying logs out and clears the session.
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
            activity.showContent()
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
            activity.openPopup(popup)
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
    }
}

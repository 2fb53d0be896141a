package com.renlavel.lottedutyfree.reorganization.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.config.HomeInfoStore
import bus.RxEventBus
import cache.AppEnvironment
import cache.CacheStore
import cart.ProductActionHandler
import com.renlavel.lottedutyfree.AppEventBus
import com.renlavel.lottedutyfree.IntroVm
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase
import com.renlavel.lottedutyfree.main.intro.data.NoticeInfo
import com.renlavel.lottedutyfree.home.data.sub_data.LangInfo
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.util.StringUtils
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import link.CategoryLink
import listener.ActivityListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popup.MainCallback
import popup.PopupGate
import service.LdfServiceManager
import state.PageState
import viewmodel.MainViewPagerVm
import web.WebDataManager
import web.WebViewHelper

class MainViewPagerActivity : BaseActivity(), ActivityListener, MainCallback {

    private val tag = MainViewPagerActivity::class.java.simpleName

    private lateinit var mainViewPagerVm: MainViewPagerVm
    private lateinit var introVM: IntroVm
    private var gatePopup: PopupGate? = null
    private val cacheStore = CacheStore()
    private val introSubject: PublishSubject<Boolean>
    private val noticeSubject: PublishSubject<Boolean>
    private var gatePopupSubject: PublishSubject<Boolean>? = null
    private var loginSubject: PublishSubject<Boolean>
    private var dismissedByPause = false
    private var handler: MainHandler
    private val tickIntervalMs: Int
    private val autoSlideMillis: Long
    private val loginRequestCode: Int
    private val loginRequestMillis: Long
    private var blockLnbChange = false
    private var initMainLnbUrl: String? = null
    private var isFromPush = false
    private var commerceTimer: Disposable? = null
    lateinit var ldfServiceManager: LdfServiceManager
    private var menuState: WebViewHelper? = null
    private var splashView: PageState? = null
    private var cardAdapter: ProductActionHandler? = null
    private var isPopupShown = false

    private fun subscribeToIntro() {
        disposables.add(introVM.integrityResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response) {
                    firebaseTraceChkSignKey.stop()
                    onMainContentRefresh()
                    if (isFirstRun()) {
                        AppLogger.debug("GETBASEURL = ${LotteApplication.getBaseUrl()}")
                        reloadAfterSplash()
                    } else {
                        binding.actionBar.setVisibility(View.VISIBLE)
                    }
                    splashView?.setAppIntegrityResult(true)
                } else {
                    onIntroDenied()
                }
            }, { throwable ->
                AppLogger.error(throwable?.toString())
                // On an integrity error, the flow continues through the deferred setup instead of
                // the denied path.
                runDeferredSetup()
            })
        )

        // zip pairs the nth version result with the nth notice result and emits only once both
        // have arrived. The version value is dropped. An error from either source ends this
        // subscription.
        disposables.add(Observable.zip(introVM.appVersionResult(), introVM.noticeResult(),
            BiFunction<Any, NoticeInfo, NoticeInfo> { _, notice -> notice })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                firebaseTraceAppVer.stop()
                if (!isFirstRun()) {
                    refreshGnbInfo()
                }
                splashView?.setAppUpdateAndnotiRequest(true)
            }, { throwable -> throwable.printStackTrace() })
        )
    }

    private fun startIntroFlow() {
        if (!StringUtils.isNetworkConnected(this)) {
            // Without a network connection the intro request is never sent.
            advanceIntro()
        } else {
            isFirstRun()
            // When a pending link is consumed, the intro request is skipped.
            if (consumePendingLink()) {
                return
            }
            introVM.requestIntro(this)
        }
    }

    private fun startCommerceTimer() {
        AppLogger.debug("")
        // Disposes any earlier timer so two runs never overlap. If home info stays null below, no
        // new timer is started.
        commerceTimer?.dispose()

        val appEnvSource = HomeInfoStore

        // Loads home info from AppEnvironment only when the store is empty.
        if (appEnvSource.getHomeInfo() == null) {
            appEnvSource.setHomeInfo(AppEnvironment.getInstance().loadHomeInfo())
        }

        val homeInfo = appEnvSource.getHomeInfo()
        homeInfo?.let {
            val currPosition = mainViewPagerVm.currentPosition()
            // The position is captured once, so all three ticks push the same value. Ticks land at
            // 100, 300 and 500 ms, then the search keyword is cleared.
            val vCommercePosition = homeInfo.getVCommercePosition(currPosition)
            // three ticks, 100 ms initial delay then every 200 ms
            commerceTimer = Observable.interval(100L, 200L, TimeUnit.MILLISECONDS)
                .take(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { clearSearchKeyword() }
                .subscribe({ RxEventBus.positionSubject().onNext(vCommercePosition) }, { throwable -> throwable.printStackTrace() })
        }
    }

    fun setOffsetChangeListener(listener: ActionBarLayoutBase.OffsetChangeListener) {
        binding.actionBar.setOffsetChangeListener(listener)
    }

    fun setSplashFinished(isFromPush: Boolean) {
        this.isFromPush = isFromPush
    }

    fun clearPendingLink() {
        // A null link is checked as an empty string. The LNB lock and dismissedByPause are reset
        // whatever the check returns.
        val link = initMainLnbUrl ?: ""
        if (!RxEventBus.containsLink(link)) {
            blockLnbChange = false
            initMainLnbUrl = null
            restoreLnbPosition()
        }

        dismissedByPause = false
        mainViewPagerVm.lnbLockSubject().onNext(false)
    }

    fun changeLanguage(info: LangInfo, dataString: String): Boolean {
        AppEventBus.languageSubject().onNext(true)
        WebDataManager.getInstance(this.applicationContext).clear()
        mainViewPagerVm.setLanguage(info.langCd)
        LocaleManager.changeLanguage(this, info.langCd)

        // Restarts after 1000 ms on the main thread. The method always returns true.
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
     * Clears every pending message on the handler first, so repeated calls never stack duplicate
     * delayed messages.
     */
    fun startDelayedResume() {
        dismissedByPause = true
        mainViewPagerVm.lnbLockSubject().onNext(true)
        restoreLnbPosition()
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(loginRequestCode, loginRequestMillis)
        handler.sendEmptyMessageDelayed(tickIntervalMs, autoSlideMillis)
    }

    fun registerEventBus() {
        // Guards against registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    companion object {
        /**
         * Held in the companion, so the flag is shared by all instances in the process.
         */
        private var duplicatedCall = false
        fun setDuplicatedCall(status: Boolean) {
            duplicatedCall = status
        }

        fun isDuplicatedCall(): Boolean = duplicatedCall

        private fun clearAppFlag() {
            LotteApplication.getInstance().mainLaunchPending = false
        }

        fun start(context: Context) {
            val intent = Intent(context, MainViewPagerActivity::class.java)
            // CLEAR_TOP reuses an existing instance and removes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)

            RxEventBus.positionSubject().onNext(0)
            RxEventBus.reloadSubject().onNext(true)
            AppEventBus.mainStartSubject().onNext(true)
            // The flag stays true for 3000 ms, then is cleared on the main looper.
            LotteApplication.getInstance().mainLaunchPending = true
            Handler(Looper.getMainLooper()).postDelayed({ clearAppFlag() }, 3000)
        }
    }

    override fun onPopupDismissed(type: Int) {
        // Only popup type 10005 triggers logout.
        if (10005 == type) {
            logoutAndClearSession()
        }
    }

    override fun onGatePopupClosed() {
        gatePopup = null
        // The login pipeline is signalled only when no other popup is showing.
        if (!isPopupShown) {
            PopupGate.setDismissed(true)
            loginSubject.onNext(true)
        }
    }

    override fun onActivityCommand(type: Int, str1: Any?, cmd: Any?, url: Any?) {}

    override fun onActivityEvent(type: Int, data: Any?) {
        when (type) {
            10001 -> {
                cacheStore.setSplashClosed(true)

                // Kotlin's toString on null data gives "null", which matches neither branch. The
                // splash-closed flag is still set above.
                if ("SplashView" == data.toString()) {
                    // Bails out after the splash-closed flag is set, so the flag is kept even
                    // while the app is finishing.
                    if (LotteApplication.isAppFinishing) return
                    if (mainViewPagerVm.isLoadingRequired()) {
                        setSplashShown(true)
                        showLoading()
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
                onLinkEvent(CategoryLink(data.toString()))
            }

            10036 -> {
                val query = mainViewPagerVm.ssoParams(data)
                if (query.isNotEmpty()) {
                    menuState?.loadUrl(
                        String.format(
                            "javascript:ssoSetParam(%s)", query))
                }
                if ("sso_loadComplete" == data.toString()) {
                    hideLoading()
                } else if ("sso_showNativeHome" == data.toString()) {
                    hideLoading()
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Codes 1021 and 1022 are handled whatever the result code. Code 1020 needs RESULT_OK and
        // a true arService extra.
        when {
            1021 == requestCode -> hideLoading()

            1022 == requestCode -> {
                AppLogger.info("onActivityResult", "Define.URL_BENEFIT_FAVORITE")
                AppEventBus.favoriteSubject().onNext(true)
            }

            resultCode == Activity.RESULT_OK && 1020 == requestCode -> {
                if (data?.getBooleanExtra("arService", false) == true) {
                    // Registers before handling the AR result, so CartClickEvent posts reach
                    // onCartClickEvent.
                    registerEventBus()
                    mainViewPagerVm.handleArResult(data?.getStringExtra("prdNo"), data?.getStringExtra("prdOptNo"))
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back presses are ignored while the splash is visible. A null splashView counts as not
        // visible. Super is not called, so back never finishes the activity by default.
        if (splashView?.visibility != View.VISIBLE) {
            mainViewPagerVm.handleBack(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartClickEvent(event: CartClickEvent) {
        // Does nothing when cardAdapter is null. A null product throws here.
        cardAdapter?.addToCart(event.product!!, false, "", "")
    }
}

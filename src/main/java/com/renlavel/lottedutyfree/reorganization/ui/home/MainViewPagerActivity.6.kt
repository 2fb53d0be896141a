package com.renlavel.lottedutyfree.reorganization.ui.home

import android.content.Intent
import android.view.View
import binding.MainViewPagerBinding
import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.IntroVm
import com.renlavel.lottedutyfree.LaunchIntentStore
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.common.AppStartTracker
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.util.LaunchUtil
import dialog.LoadingProgressDialog
import event.EventModelProvider
import event.RxEventBus
import fragment.HomeFragment
import listener.ActivityListener
import mainpager.MainPagerAdapter
import mainpager.MainViewPagerVm
import menu.MenuState
import navigation.MainNavigationListener
import perf.ViewUtils
import push.PushHelper
import pushsdk.PushMessageHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class MainViewPagerActivity : BaseBindingActivity<MainViewPagerBinding>(), ActivityListener, MainNavigationListener {

    private lateinit var mainViewPagerVm: MainViewPagerVm
    private val introSubject = PublishSubject.create<Any>()
    private val noticeSubject = PublishSubject.create<Any>()
    private lateinit var introVM: IntroVm
    private var gatePopupSubject: PublishSubject<Any>? = null


    private var menuState: MenuState? = null
    private var dismissedByPause = false
    private var launchIntent: Intent? = null

    private var launchTrace: Trace? = null
    private var createTrace: Trace? = null
    private var pageLoadTrace: Trace? = null

    private var blockLnbChange = false
    private var isPopupShown = false
    private var lnbMoveStarted = false
    private var initMainLnbUrl: String? = null
    private var loadingDialog: LoadingProgressDialog? = null
    private var commerceTimer: Disposable? = null

    private var ignorePageChange = false


    private fun initViewModelAndServices() {
        AppStartTracker.start()
        LaunchIntentStore.save(intent)
        introVM = IntroVm(disposables)
        EventModelProvider.clear()
        resetRetrofit2()
    }
    
    private fun initIntentAndServices() {
        // A copy is kept so the launch intent can be replaced without touching the activity's own
        // intent.
        launchIntent = Intent(intent)
        initViewModelAndServices()
        startIntroFlow()
    }
    
    private fun checkIntroAndInit(): Boolean {
        // true means the intro must run first, so none of the setup below happens.
        if (introVM.checkIntroRequired(this)) return true
        // The intent is replaced only when resolution returns one. A missing intent is resolved as
        // an empty one.
        IntroVm.resolveLaunchIntent(this, Intent(launchIntent ?: Intent()))?.let { launchIntent = it }
        
        JSONObject().apply {
            put("CUSTOM_RECEIVER_SERVER_URL", PushHelper.getReceiverServerUrl())
        }.let { PushMessageHandler.getInstance().setConfig(applicationContext, it) }

        pageLoadTrace = ViewUtils.startTrace("/common/sub/getstmblappverapp", this)
        createTrace = ViewUtils.startTrace("/app/checksigningkey", this)
        LotteApplication.isAppLinkHandled = false
        LaunchUtil.prepare(this)
        
        loadInitialData()
        subscribeToIntro()
        // Prerequisite checks run only once the application reports it is initialized.
        if (LotteApplication.isInitialized) {
            startPrerequisiteChecks()
        }
        return false
    }
    
    
    private fun handleNotificationClick() {
        if (intent.action != "com.renlavel.lottedutyfree.notification.click.action") return
        val url = intent.getStringExtra("linkUrl")
        val msgType = intent.getStringExtra("type") ?: ""
        // Only "push" messages that carry a non-empty link continue.
        if (url == null || url.isEmpty() || msgType != "push") return
        // A notice is emitted only after the intro has completed.
        if (LotteApplication.getInstance().getIntroState() != null && LotteApplication.getInstance().getIntroState().isCompleted()) noticeSubject.onNext(true)
    }

    private fun moveToGnbLnb(moveToGnbLnbUrl: String) {
        val firstGnb = EventModelProvider.getHomeInfo()?.gnbNLnbList?.getOrNull(0)
        // Moves only when the first GNB has an LNB list and the user is logged in.
        if (firstGnb?.lnbList != null && isLogin()) {
            // LNB positions are offset by the LNB count * 500
            val half = (EventModelProvider.getHomeInfo()?.gnbNLnbList?.getOrNull(0)?.lnbList?.size ?: 0) * 500
            val index = RxEventBus.getLnbIndex(moveToGnbLnbUrl)
            AppLogger.debug("getLnbPosition", "moveToGnbLnbUrl : $moveToGnbLnbUrl, index : $index, half : $half")
            RxEventBus.getLnbPositionSubject().onNext(index + half)
        }
    }

    private fun scheduleLnbScroll(
        initialDelay: Long = 100L,
        period: Long = 300L
    ) {
        AppLogger.trace("")
        val baseUrl = AppContextHolder.getWebBaseUrl(null, false)
        // Part 0 is the URL that gets looked up. Part 1, the text after "#", travels with each
        // move and is null when the URL has no "#".
        val url = mainViewPagerVm.lnbMoveUrl.split("#")
        // Throws if no web base URL is available.
        val posData = if (mainViewPagerVm.lnbMoveUrl.contains(baseUrl!!)) {
            EventModelProvider.getHomeInfo()?.getBaseUrlLnbPosition(url[0])
        } else {
            EventModelProvider.getHomeInfo()?.getLnbPosition(url[0])
        } ?: return
        // A first value of -1 means the URL matched no GNB, so nothing is scheduled.
        if (posData.first == -1) return
        val nextUrl = url.getOrNull(1)
        // Any earlier schedule is disposed first so only one run sends moves. With the default
        // delays the seven sends land at 100, 400, 700 … 1900 ms, and lnbMoveUrl is cleared only
        // once all seven have gone out.
        commerceTimer?.dispose()
        val gnbIndex = posData.first
        val lnbIndex = posData.second
        // Re-sends the target position a few times while the LNB is being laid out
        commerceTimer = Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
            .take(7)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { mainViewPagerVm.lnbMoveUrl = "" }
            .subscribe({
                RxEventBus.getLnbMoveSubject().onNext(Triple(gnbIndex, lnbIndex, nextUrl))
            }, { it.printStackTrace() })
    }

    private fun finishIntroLoading() {
        hideLoading()
        loadingDialog?.dismiss()
        AppStartTracker.finish()
        // Only page 0 is notified, and only when it is a HomeFragment.
        val adapter = getBinding().viewPager.adapter as? MainPagerAdapter
        if (adapter != null) {
            val item = adapter.getItem(0)
            if (item is HomeFragment) {
                item.onIntroFinished()
            }
        }
    }

    private fun hideOverlay() {
        getBinding().overlayView?.visibility = View.GONE
    }

    private fun onIndicatorSelected(index: Int) {
        AppLogger.info("indicatorSelected() index = $index")
        if (index == 0) {
            onHomeTabSelected()
        } else if (index == 1) {
            RxEventBus.getTabIndexSubject().onNext(0)
        }
        RxEventBus.getPageSelectedSubject().onNext(true)
        getBinding().viewPager.postDelayed({
            // ignorePageChange is lifted just for this programmatic switch and set again right
            // after it.
            ignorePageChange = false
            getBinding().viewPager.setCurrentItem(index, false)
            ignorePageChange = true
        }, 200L)
        RxEventBus.getPageChangedSubject().onNext(true)
    }

    private fun moveToInitialLnb() {
        // One-shot guard: one call is skipped and the flag is reset, so the next call moves again.
        if (lnbMoveStarted) {
            lnbMoveStarted = false
            return
        }
        // LNB positions are offset by the LNB count * 500
        val half = (EventModelProvider.getHomeInfo()?.gnbNLnbList?.getOrNull(0)?.lnbList?.size ?: 0) * 500
        if (EventModelProvider.isPersonalizedHome() && LotteApplication.getInstance().hasMemberSession()) {
            val personPosition = EventModelProvider.getHomeInfo()?.gnbNLnbList?.getOrNull(0)?.isPersonPosition ?: 0
            RxEventBus.getLnbPositionSubject().onNext(personPosition + half)
        } else {
            // A pending LNB position takes precedence over the default position.
            if (mainViewPagerVm.pendingLnbPosition != null && (mainViewPagerVm.pendingLnbPosition as? Int) != null) {
                return
            }
            if (EventModelProvider.getHomeInfo()?.gnbNLnbList?.getOrNull(0)?.isFirstPerson == true) {
                // When the first GNB is flagged isFirstPerson, LNB 1 is selected instead of LNB 0.
                RxEventBus.getLnbPositionSubject().onNext(half + 1)
                return
            }
            RxEventBus.getLnbPositionSubject().onNext(half)
        }
    }

    companion object {
        private var deepLinkPending = false
    }
}

package com.renlavel.lottedutyfree.reorganization.ui.home

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import callback.MainCallback
import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.AppStateManager
import com.renlavel.lottedutyfree.IntroViewModel
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.util.AlertUtil
import com.renlavel.lottedutyfree.util.AppUtil
import com.renlavel.lottedutyfree.util.LogUtil
import config2.ConfigManager
import dialog.CommonDialog
import com.renlavel.lottedutyfree.common.popup.WebPopupDialog
import event.MainState
import event.RxEventBus
import helper.MainHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import perf.TraceUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import popup.GatePopup
import popup.PopupListener
import viewmodel.MainViewPagerViewModel

class MainViewPagerActivity : BaseMainActivity(), MainCallback, PopupListener {
    private var appStartTrace: Trace? = null
    private var dismissedByPause = false
    private var gatePopup: GatePopup? = null
    private var isSplashHidden = false
    private var isDuplicateLogin = false
    private var isLoginChecked = false
    private var isMainLoaded = false
    private var commonDialog: CommonDialog? = null
    private var disposable: Disposable? = null
    private lateinit var mainViewPagerVm: MainViewPagerViewModel
    private lateinit var introVM: IntroViewModel
    private var configManager: ConfigManager? = null
    private var isPopupShown: Boolean = false
    private val tagName = MainViewPagerActivity::class.java.simpleName
    private val mainHelper = MainHelper()
    private val createSubject = PublishSubject.create<Boolean>()
    private val introSubject = PublishSubject.create<Boolean>()
    private val noticeSubject = PublishSubject.create<Boolean>()
    private var gnbSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var loginSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var eventSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var handler: MainPageHandler? = null
    private val loginRequestCode = 2
    private val tickIntervalMs = 1000
    private val delayMs = 500L
    private var pageIndex = 0
    private val pageTransformer: ViewPager.PageTransformer? = null

    companion object {
        var isDuplicatedCall: Boolean = false
        fun start(context: Context) {
            val intent = Intent(context, MainViewPagerActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of this activity in the task and
            // closes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
            val eventBus = RxEventBus
            eventBus.tabIndexSubject().onNext(0)
            eventBus.mainRestartSubject().onNext(true)
            AppStateManager.familyMallBannerSubject().onNext(true)

            // isMainRestart stays true for 3000 ms after the restart request and is then cleared
            // on the main thread.
            LotteApplication.getInstance().isMainRestart = true
            Handler(Looper.getMainLooper()).postDelayed({
                LotteApplication.getInstance().isMainRestart = false
            }, 3000)
        }
    }

    private fun mainObservable() {
        // An empty error handler makes an error end this subscription silently, and later
        // tab-index events are no longer received. The other empty handlers below behave the same
        // way.
        RxEventBus.tabIndexSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onConsumer) {
        }.run {
            disposables.add(this)
        }
        RxEventBus.gnbLnbGoIndicator().observeOn(AndroidSchedulers.mainThread()).subscribe({
            LogUtil.i("mainObservable() gnbLnbGoIndicator")
            mainViewPagerVm.setGnbLnbIndicator(it.first)
            // The current tab is refreshed only when the second value is exactly true; null or
            // false only moves the indicator.
            if (it.second == true) {
                refreshCurrentTab()
            }
        }, {

        }).run {
            disposables.add(this)
        }
        RxEventBus.lnbGoVCommerce().observeOn(AndroidSchedulers.mainThread()).subscribe({
            LogUtil.i("mainObservable() lnbGoVCommerce")
            mainViewPagerVm.goVCommerce(it)
        }, {

        }).run {
            disposables.add(this)
        }
        RxEventBus.vLiveCollectRefresh().observeOn(AndroidSchedulers.mainThread()).subscribe({
            LogUtil.i("mainObservable() vLiveCollectRefresh")
            mainViewPagerVm.refreshVLiveCollect(it)
        }, {

        }).run {
            disposables.add(this)
        }
        RxEventBus.widgetEventTabMove().observeOn(AndroidSchedulers.mainThread()).subscribe({
            LogUtil.i("mainObservable() widgetEventTabMove")
            if (it) showHomeContent()
        }, {

        }).run {
            disposables.add(this)
        }
        mainViewPagerVm.popCloseSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(this::popCloseDialog) {
        }.run {
            disposables.add(this)
        }
        // After an error, handleMainInfoError runs and no more main-info popups come through this
        // subscription.
        mainViewPagerVm.mainInfoPopupSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(this::callMainInfoPopUpAndLog) {
            LogUtil.d(it?.toString())
            handleMainInfoError()
        }.run {
            disposables.add(this)
        }
        mainViewPagerVm.echoSessionSubject().observeOn(AndroidSchedulers.mainThread()).subscribe({
            LogUtil.i("mainObservable() sendEchoSession")
            onEchoSession(it.first, it.second, it.third)
        }, {

        }).run {
            disposables.add(this)
        }
        mainViewPagerVm.loadingSubject().mergeWith(RxEventBus.loadingSubject()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // While the splash is visible, every loading signal hides the indicator, even
                // true. Once the splash is gone, a false value hides it only until isSplashHidden
                // is set.
                if (splashView?.visibility == View.VISIBLE) {
                    hideLoading()
                } else if (it) {
                    showLoadingFor()
                } else if (!isSplashHidden) {
                    hideLoading()
                }
            }, {
            }).run {
                disposables.add(this)
            }
        mainViewPagerVm.gnbNLnbSubject().observeOn(AndroidSchedulers.mainThread()).subscribe({
            LogUtil.i("mainObservable() gnbNLnbSubject")
            LogUtil.debug("언어변경크래시", "gnbNLnbSubject ")
            TraceUtil.stopTrace(firebaseTraceGnbLnb)
            mainViewPagerVm.setLoading(false)
            introSubject.onNext(true)
            splashView?.setMainLoaded(true) // 메인 로딩 완료 설정
        }, {
            // An error still pushes introSubject, so the splash zips can finish even when the
            // GNB/LNB load fails; the error also ends this subscription.
            introSubject.onNext(true)
            LogUtil.d(it?.toString())
        }).run {
            disposables.add(this)
        }
        mainViewPagerVm.gnbNLnbSubjectDraw().observeOn(AndroidSchedulers.mainThread()).subscribe({
            LogUtil.i("mainObservable() gnbNLnbSubjectDraw")
            val homeInfo = mainViewPagerVm.getHomeInfo()
            // The refresh flag is cleared only when home info exists. onGnbNLnbDrawn is told the
            // draw finished either way.
            homeInfo?.let {
                onHomeInfoChanged(it, false)
                MainState.setNeedRefresh(false)
            }

            mainViewPagerVm.onGnbNLnbDrawn()
        }, {
        }).run {
            disposables.add(this)
        }
        // zip pairs the nth emission of each subject, so this fires once per round in which all
        // three have emitted. The subjects are PublishSubjects and replay nothing, so these
        // subscriptions must exist before any of them calls onNext, or that round never completes.
        Observable.zip(createSubject, introSubject, noticeSubject)
        { p1, p2, p3 ->
            p1 && p2 && p3
        }
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    LogUtil.i("mainObservable() splashViewEnd, homeInfoEnd, hiddenWebViewReady")
                    onIntroFinished()
                    onFamilyMallReady()
                    setSplashFinished(true)

                    // Popup images are skipped on the first run, and onSplashFinished is skipped
                    // when the view model reports a restored state.
                    if (isFirstRun().not()) {
                        onPopupImageList(null, false)
                    }
                    if (mainViewPagerVm.isRestored().not()) {
                        onSplashFinished()

                    }
                }, {

                }).run {
                    disposables.add(this)
                }

        mainViewPagerVm.appCloseSubject().observeOn(AndroidSchedulers.mainThread()).subscribe({
            LogUtil.i("mainObservable() appCloseDialog")
            appCloseDialog()
        }, {}).run {
            disposables.add(this)
        }
        mainViewPagerVm.langChangedSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(this::langChangedSubjectDone) {
        }.run {
            disposables.add(this)
        }
        // Needs one emission from each of the four sources per round, so it runs once all four
        // have emitted, whatever order they arrive in.
        Observable.zip(introSubject, RxEventBus.loginResultReady(), RxEventBus.mainPopup(), createSubject,
            { _, _, _, _ ->
                true
            })
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                LogUtil.i("mainObservable() homeInfoEnd,loginResultReady,mainPopup,splashViewEnd")
                TraceUtil.stopTrace(firebaseTraceLoginSession)
                // Resume is delayed only after a duplicate login; otherwise this round only stops
                // the login-session trace.
                if (isDuplicateLogin) startDelayedResume()

            }, {

            }).run {
                disposables.add(this)
            }
        loginSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
            LogUtil.i("mainObservable() mainPopupClose")
            // Each pending popup opens once per loginSubject emission. The list is then cleared so
            // the next emission does not open them again.
            pendingPopupList.forEach { p ->
                val popupUrl = p.popupUrl
                val popupTitle = p.popupTitle
                WebPopupDialog(this, popupUrl, popupTitle).show()
            }
            pendingPopupList.clear()
        }, {
        }).run {
            disposables.add(this)
        }
        mainViewPagerVm.retryMainInfoAndAlert().observeOn(AndroidSchedulers.mainThread()).subscribe({
            LogUtil.i("mainObservable() retryMainInfoAndAlert")
            TraceUtil.stopTrace(firebaseTraceGnbLnb)
            AlertUtil.showAlert(this@MainViewPagerActivity, AlertUtil.AlertType.H01, it.first, it.second, it.third)
        }, {
        }).run {
            disposables.add(this)
        }
        mainViewPagerVm.eventLinkSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onEventLinkUrl) {
        }.run {
            disposables.add(this)
        }
        Observable.zip(createSubject, introSubject)
        { p1, p2 ->
            p1 && p2
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtil.i("mainObservable() splashViewEnd, homeInfoEnd")
                // Only a lastIntent whose linkUrl contains the ticket-info path is handled here,
                // and only when app config exists, is initialized and AppUtil reports available.
                lastIntent?.let { intent ->
                    val hasAppConfig = LotteApplication.getInstance().getAppConfig() != null
                    val isInitialized = LotteApplication.getInstance().getAppConfig().isInitialized()
                    val isAvailable = AppUtil.isAvailable()
                    val isTicketLink = intent.getStringExtra("linkUrl")
                        ?.contains("mypage/member/dlvplcTcktInfo?rtnTab=02") ?: false
                    if (hasAppConfig && isInitialized && isAvailable && isTicketLink) {
                        onPermissionGranted()
                    }
                }
            }, {

            }).run {
                disposables.add(this)
            }
        AppStateManager.observeLoginSession().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ session ->
                LogUtil.i("mainObservable() observeLoginSession")
                LogUtil.debug("딥링크테스트", "mainObservable() observeLoginSession")
                // A session without mbrNo is ignored. Family info is requested only for family
                // members.
                session.mbrNo?.let { mbrNo ->
                    setLoginMbrNo(mbrNo)
                    if (LotteApplication.getInstance().getLoginSession().isFamily()) {
                        mainViewPagerVm.requestFamilyInfo()
                    }
                }
            }, {

            }).run {
                disposables.add(this)
            }
        AppStateManager.observeFamilyMallBannerInfo().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                LogUtil.i("mainObservable() observeFamilyMallBannerInfo")
                onFamilyMallBanner(info)
            }, {

            }).run {
                disposables.add(this)
            }

        // combineLatest emits nothing until createSubject has emitted once. After that, every new
        // UMS setting calls requestGetUmsAuth again with the latest value.
        Observable.combineLatest(createSubject, mainViewPagerVm.umsSettingObserve())
        { _: Boolean, umsSetting: String ->
            umsSetting
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            LogUtil.i("mainObservable() splashViewEnd, umsSettingObserve")
            requestGetUmsAuth(it)
        }, {
        }).run {
            disposables.add(this)
        }
        // This path asks for UMS auth only once the app has started and UMS is ready, so changes
        // that arrive earlier are dropped here.
        mainViewPagerVm.umsSettingObserve().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                   LogUtil.i("mainObservable() umsSettingObserve")
                if (LotteApplication.isAppStarted && LotteApplication.getInstance().isUmsReady) {
                       requestGetUmsAuth(it)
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
                LogUtil.i("mainObservable() observeNewMainBannerUIReady")
                lastIntent?.let {

                    // The intent is handled early here only when it carries data, has the
                    // goneSplash extra and the main webs were already fetched.
                    if (it.dataString!=null&&it.dataString?.isNotEmpty() == true) {
                        if (it.getBooleanExtra("goneSplash", false)&&AppStateManager.isMainWebsFetched()) {
                            onPermissionGranted()
                            LogUtil.debug("cookie_check", "processIntentIfNeeded 언어변경 등으로 앱 재실행 한 후")
                            LogUtil.info("AppsFlyerManager", "====== processIntentIfNeeded() 1111")
                            mainViewPagerVm.processIntentIfNeeded()
                        }
                    }
                }
                if (lastIntent != null) {
                    handleLastIntent()
                }
                // The flag is set before the fetch is launched, so a second banner-ready emission
                // does not fetch the main webs again.
                if (AppStateManager.isMainWebsFetched().not()) {
                    AppStateManager.setMainWebsFetched(true)
                    lifecycleScope.d {
                        fetchMainWebsAtOnce()
                    }
                }

            }, {

            }).run {
                // Kept in the app-level container under this activity's hashCode, not in
                // disposables, so its lifetime follows that key rather than this activity's list.
                LotteApplication.getInstance().addMainDisposable(this@MainViewPagerActivity.hashCode().toString(), this)
            }

        /**
         * 언어변경
         */
        AppStateManager.observeLangChanged().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    LogUtil.i("mainObservable() observeLangChanged")
                    setLangChanged()
            }, {

            }).run {
                LotteApplication.getInstance().addMainDisposable(this@MainViewPagerActivity.hashCode().toString(), this)
            }

        AppStateManager.mainBottomPopupReady().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtil.i("mainObservable() mainBottomPopupReady")
                hideFamilyMall()
                mainViewPagerVm.setBottomPopup(null)
            }, {

            }).run {
                LotteApplication.getInstance().addMainDisposable(this@MainViewPagerActivity.hashCode().toString(), this)
            }

        // These LiveData observers are tied to this activity's lifecycle. A missing dao or list
        // skips that observer entirely.
        SplashRepository.getInstance().getSplashDao()?.let { dao ->
            dao.getImageList()?.observe(this, Observer { list ->
                lifecycleScope.launch(Dispatchers.IO) {
                    SplashRepository.getInstance().downloadImages(list)
                }
            })
            dao.getInfoList()?.observe(this, Observer { _ ->
                lifecycleScope.launch(Dispatchers.IO) {
                    SplashRepository.getInstance().clearImages()
                }
            })
            dao.getItemList()?.observe(this, Observer { list ->
                lifecycleScope.launch(Dispatchers.Main) {
                    applySplashList(list)
                }
            })
        }

        // subscribeOn(io) affects only where the subscription is made; the refresh itself still
        // runs on the main thread.
        mainViewPagerVm.mainRefreshSubject().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onMainContentRefresh()
            }, {

            }).run {
                disposables.add(this)
            }

        /**
         * 로그인
         */
        AppStateManager.observeLoginStateChanged(object : AppStateManager.LoginStateListener {
            override fun onChanged(isLogin: Boolean) {
                LogUtil.debug(tagName, "isLogin = $isLogin")
                // Login changes are ignored while a popup is shown, so the screen does not react
                // to them mid-popup.
                if (isPopupShown) {
                    return
                }
                onLoginStateChanged(isLogin)
            }
        })

        RxEventBus.loginBannerSubject().observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onLoginBannerChanged) {
            }.run {
                disposables.add(this)
            }


        /**
         * 가족몰배너
         */
        AppStateManager.familyMallBannerSubject().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtil.debug("initFamilyMallBanner", "setFamilyMallLayout(it)")
                // The stored banner is shown only for a logged-in user and only if one has been
                // stored.
                if (LotteApplication.getInstance().isLogin()) {
                    LotteApplication.mallBannerInfo?.let {
                        onFamilyMallBanner(it)
                    }
                }
            }, {
            }
            ).run {
                LotteApplication.getInstance().addMainDisposable(this@MainViewPagerActivity.hashCode().toString(), this)
            }


        /**
         * 로그인 완료 후 처리
         */
        RxEventBus.loginResultReady()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onPermissionGranted()
                LogUtil.debug("cookie_check", "processIntentIfNeeded 로그인 완료 후 처리")
                LogUtil.info("AppsFlyerManager", "====== processIntentIfNeeded() 3333")
                mainViewPagerVm.processIntentIfNeeded()
            }, {

            })
            .run {
                disposables.add(this)
            }

        noticeSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtil.verbose("cookie_check", "++++++++++++++++++ hiddenWebViewReady")
                // If config is not initialized, auto-login is "Y" or the user is logged in, a
                // login may still be settling. The intent is then handled after 3000 ms, and only
                // if still logged in. Otherwise it is handled at once.
                if (!LotteApplication.getInstance().getAppConfig().isInitialized() || "Y".equals(LotteApplication.getInstance().getAutoLoginYn()) || LotteApplication.getInstance().isLogin()) {
                    // 3초 뒤에도 로그인 상태이면 intent 처리
                    val handler = Handler(Looper.getMainLooper())
                    try {
                        handler.postDelayed({
                            if (LotteApplication.getInstance().isLogin()) {
                                onPermissionGranted()
                                LogUtil.debug("cookie_check", "processIntentIfNeeded 로그인 상태 intent 처리 안되고 3초가 지난 경우")
                                LogUtil.info("AppsFlyerManager", "====== processIntentIfNeeded() 5555")
                                mainViewPagerVm.processIntentIfNeeded()
                            }
                            // The handler is local to this emission, so this clears only its own
                            // queue.
                            handler.removeCallbacksAndMessages(null)
                        }, 3000L)
                    } catch (e: Exception) {
                        LogUtil.e("cookie_check", e.message)
                    }
                } else {
                    onPermissionGranted()
                    LogUtil.debug("cookie_check", "processIntentIfNeeded 자동로그인이 아니면서 미로그인인 경우")
                    LogUtil.info("AppsFlyerManager", "====== processIntentIfNeeded() 4444")
                    mainViewPagerVm.processIntentIfNeeded()
                }
            }, {

            })
            .run {
                disposables.add(this)
            }

    }

}

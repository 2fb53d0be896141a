package com.renlavel.lottedutyfree.reorganization.ui.home

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.lifecycle.lifecycleScope
import binding.MainViewPagerBinding
import callback.VisibilityCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.renlavel.lottedutyfree.AnalyticsSender
import com.renlavel.lottedutyfree.AppEventBus
import com.renlavel.lottedutyfree.IntroVm
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.common.AppState
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.main.home.popup.main.data.MainPopupImageListInfo
import com.renlavel.lottedutyfree.home.data.sub_data.GoogleAnalyticsInfo
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.util.AppPrefs
import com.renlavel.lottedutyfree.util.StringUtils
import bus.EventModelProvider
import bus.RxEventBus
import config.AppEnvironment
import config.CacheStore
import dialog.StartupDialog
import event.AppLoginEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.ActivityListener
import org.greenrobot.eventbus.EventBus
import app.popup.ConfirmDialog
import popup.ConfirmDialogListener
import popup.MainBannerDialog
import splash.PageState
import app.webview2.SsoWebView
import viewmodel.MainViewPagerVm

class MainViewPagerActivity : BaseBindingActivity(), ActivityListener, VisibilityCallback {

    private val createSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val introSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val noticeSubject: PublishSubject<Boolean> = PublishSubject.create()

    private var splashView: PageState? = null
    private var menuState: SsoWebView? = null

    private lateinit var mainViewPagerVm: MainViewPagerVm

    private lateinit var introVM: IntroVm

    companion object {

        fun isDuplicatedCall(): Boolean = duplicatedCall

        fun setDuplicatedCall(isDuplicated: Boolean) {
            duplicatedCall = isDuplicated
        }

        fun start(context: Context) {
            val intent = Intent(context, MainViewPagerActivity::class.java)
            // CLEAR_TOP brings an existing instance forward and removes the activities above it
            // instead of stacking a second one.
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
            RxEventBus.storeMenuIndexSubject().onNext(0)
            RxEventBus.refreshSubject().onNext(true)
            AppEventBus.menuCloseSubject().onNext(true)
            LotteApplication.getInstance().isFirstRun = true

            // 3초 후 플래그 해제
            Handler(Looper.getMainLooper()).postDelayed({
                clearAppFlag()
            }, 3000)

        }

        private fun clearAppFlag() {
            LotteApplication.getInstance().isFirstRun = false
        }
    }

    private var headerView: View? = null

    private var bannerController: MainBannerDialog? = null

    private var gnbAdapter: StartupDialog? = null

    private var isPopupShown: Boolean = false
    private var mainFragment: AnalyticsSender? = null

    private val tag = MainViewPagerActivity::class.java!!.getSimpleName()
    private var analytics: FirebaseAnalytics? = null
    private var commerceTimer: Disposable? = null

    private var blockLnbChange: Boolean = false
    private var splashHidden: Boolean = false

    private val tickIntervalMs = 0
    private val loginRequestCode = 0
    private val cacheStore = CacheStore()

    private var launchIntent: Intent? = null
    private var loadingDialog: LoadingDialog? = null
    private var initMainLnbUrl: String? = null

    private fun handleLaunchIntent() {
        if (launchIntent != null) {
            mainViewPagerVm.handleIntent(launchIntent!!)
        }
        // Both the stored intent and the activity intent are cleared so the same intent is never
        // handled twice.
        this.launchIntent = null
        intent = null
    }



    private
    fun showStartupDialog() {
        val dialog = StartupDialog(
            this,
            object : StartupDialog.OnConfirmListener {
                override fun onConfirm() {
                    (viewBinding as MainViewPagerBinding).mainLayout.setVisibility(View.VISIBLE)
                    StringUtils.applyActivityState(this@MainViewPagerActivity)
                    dismissLoadingAndRefresh()
                    showMainPopup(
                        null,
                        false
                    )
                }
            })
        // The dialog cannot be cancelled, so onConfirm is the only path to show the main layout.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        gnbAdapter = dialog
    }

    private fun onDialogDismiss(dialog: DialogInterface) {
        bannerController = null
    }

    private fun initAnalytics() {
        // The launch event is sent once per process; the static flag stops later creations from
        // sending it again.
        if (!LotteApplication.isAppLaunchSent) {
            mainFragment = AnalyticsSender(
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

        // Analytics setup failures are only logged and never stop the activity.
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

    private fun showExitDialog() {
        val d = ConfirmDialog(
            this, resources.getString(StringRes.exit_dialog_message),
            resources.getString(StringRes.exit_dialog_negative),
            resources.getString(StringRes.exit_dialog_positive),
            object : ConfirmDialogListener {
                override fun onNegative() {
                    finish()
                }

                override fun onPositive() {
                    onIntroFinished()
                }
            })
        // Not cancelable, so the user must choose: negative finishes the activity, positive
        // continues the intro.
        d.setCancelable(false)
        d.show()
    }

    private fun changeLanguage(langCode: String, gnbUrl: String) {
        // The code is upper-cased once, so the saved and applied language always match.
        val convertedLang = langCode.uppercase()
        mainViewPagerVm.saveLanguage(convertedLang)
        LocaleManager.changeLanguage(this, convertedLang)
        LocaleManager.restartApp(this, true, true, gnbUrl, false)
        // Passing 0, 0 suppresses the transition animation for the restart.
        overridePendingTransition(0, 0)
    }

    private fun subscribeIntroEvents() {
        loadingDialog = LoadingDialog(this)
        loadingDialog?.setCancelable(true)
        disposables.add(introVM.versionCheck().subscribe({
            firebaseTraceAppVer.stop()
            // The version result is force-unwrapped here, so a null value throws and reaches the
            // error callback.
            handleDeepLink(it!!)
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
        (viewBinding as MainViewPagerBinding).overlayView?.setVisibility(View.VISIBLE)
    }

    private fun hideSplash() {
        if (!splashHidden) return

        splashView?.let { page ->
            page.visibility = View.GONE
            (viewBinding as MainViewPagerBinding).rootLayout.removeView(splashView)
        }

        createSubject.onNext(true)
        LotteApplication.getInstance().notifyEnabled = true

        (viewBinding as MainViewPagerBinding).mainLayout.refresh()
    }

    private fun checkAppLoginNeed() {
        AppLogger.debug(
            "shouldOverrideUrlLoading_isNeedAppLogin",
            "checkAppLoginNeed() 히든웹뷰 자동로그인 체크"
        )
        checkAppLogin()
    }

    private fun updateSsoWebView(isAdd: Boolean) {
        AppLogger.info("ssoWebViewAddOrRemove()" + " isAdd = $isAdd")
        if (isAdd) { //웹뷰가 추가될 경우
            // The web view is created and attached only once; later calls reuse it and just
            // reload.
            if (menuState == null) {
                menuState = SsoWebView(this, this)
                (viewBinding as MainViewPagerBinding).rootLayout.removeView(menuState)
                (viewBinding as MainViewPagerBinding).rootLayout.addView(menuState, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // The URL is the base web URL followed by the web view's own path.
            menuState?.load(AppContextHolder.getWebUrl(this,false,true) + menuState?.path)
        } else { //웹뷰가 제거된 경우
            if (menuState != null) {
                (viewBinding as MainViewPagerBinding).rootLayout?.removeView(menuState)
                menuState = null
            }
        }
    }

    private fun checkAppLogin() {
        if (LotteApplication.getInstance().isWebViewReady()) {
            // AppLoginEvent is posted only when auto login is requested and the user is not
            // already logged in.
            if (LotteApplication.getInstance().webView.requestAutoLogin(this) && !LotteApplication.getInstance().isLoggedIn()) {
                AppLogger.error(
                    "shouldOverrideUrlLoading_isNeedAppLogin",
                    "앱 실행 시 앱에서만 로그인 처리 추가"
                )
                EventBus.getDefault().post(AppLoginEvent(true))
            }
        } else {
            // When the web view is not ready yet, this retries auto login once after 3.5 s, tied
            // to the lifecycle so it is cancelled with the activity.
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

    private fun resetAppFlags() {
        // Resets the process-wide start, intro and popup flags together with AppState.
        LotteApplication.isMainStarted = false
        LotteApplication.isIntroShown = false
        LotteApplication.isPopupChecked = false
        AppState.reset()
    }

    private fun showPopupInfo(mainPopupInfo: MainPopupImageListInfo) {
        showMainPopup(mainPopupInfo, true)
    }

    private fun clearCookies() {
        LotteApplication.isCookieSynced = false

        var cookieManager:CookieManager? = null
        try {
            // getInstance can throw, for example when no WebView is available; the null-safe calls
            // below then skip the cookie steps.
            cookieManager = CookieManager.getInstance()
        }catch (e: Exception) {
            AppLogger.print(e.toString())
        }
        cookieManager?.setAcceptCookie(true)
        cookieManager?.removeSessionCookies { }

        // A missing pref is read as empty, so the lang gate flag changes only when a URL was
        // saved.
        val strLangGateUrl = AppPrefs.getString(AppContextHolder.getContext(), "lang_gate") ?: ""
        if (!TextUtils.isEmpty(strLangGateUrl)) {
            LotteApplication.showLangGate = false
        }
    }

    private fun startCommerceTimer() {
        // Disposes any running timer first so repeated calls never leave two timers that would
        // each trigger a reload.
        commerceTimer?.dispose()

        // The model is set only when absent, so an existing one is never replaced.
        if (EventModelProvider.getModel() == null)
            EventModelProvider.setModel(AppEnvironment.getInstance().getConfig())

        // Ticks fire at 100, 300 and 500 ms, and take(3) completes after the third, so the reload
        // runs once, about 500 ms after start, on the main thread.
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

    private fun restoreLnbIfIdle() {
        // The position is restored only when the store menu is closed and changes are not blocked.
        if (RxEventBus.isStoreMenuOpen().not() && blockLnbChange.not()) {
            restoreLnbPosition()
        }
    }
}

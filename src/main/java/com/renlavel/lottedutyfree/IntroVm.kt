package com.renlavel.lottedutyfree

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.webview.UrlEventListener
import com.google.gson.JsonObject
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.intro.data.AppVerInfo
import com.renlavel.lottedutyfree.main.intro.data.NoticeInfo
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The intro checks of the main screen: the app's signing key (integrity, checked by the server), the app version info and the
 * service notice, and the splash info. Each result goes out on its own subject; the main screen
 * zips them. The version check emits the update type ("Y" forced, else optional) when the server
 * applies an update to this version.
 */
class IntroVm(private val disposables: CompositeDisposable) {

    private var listener: UrlEventListener? = null
    private var context: Context? = null

    private val integrity = PublishSubject.create<Boolean>()
    private val appVersion = PublishSubject.create<Any>()
    private val notice = PublishSubject.create<NoticeInfo>()
    private val versionCheck = PublishSubject.create<String>()
    private val introCompleted = BehaviorSubject.create<Boolean>()
    private val storeLoaded = BehaviorSubject.create<Boolean>()
    private val cartLoaded = BehaviorSubject.create<Boolean>()
    private val exit = PublishSubject.create<Boolean>()

    fun setListener(listener: UrlEventListener) {
        this.listener = listener
        if (listener is Context) context = listener
    }

    fun integrityResult(): Observable<Boolean> = integrity
    fun appVersionResult(): Observable<Any> = appVersion
    fun noticeResult(): Observable<NoticeInfo> = notice
    fun versionCheck(): Observable<String> = versionCheck
    fun introCompleted(): Observable<Boolean> = introCompleted
    fun storeLoaded(): Observable<Boolean> = storeLoaded
    fun cartLoaded(): Observable<Boolean> = cartLoaded

    /** The optional update was declined and the start goes on. */
    fun exitSubject(): PublishSubject<Boolean> = exit

    /** The integrity check: the server compares the app's signing key with the one it holds. */
    fun start() {
        val ctx = context ?: return
        val params = JsonObject().apply { addProperty("signingKey", AppUtils.getAppSignatureHash(ctx)) }
        disposables.add(
            RetrofitClient.newInstance().getLDFService().setIntegrity(params)
                .subscribeOn(Schedulers.io())
                .subscribe({ response -> integrity.onNext(response.isSuccessYn) }, { t -> integrity.onError(t) })
        )
    }

    /**
     * True when the intro must not run from here: the screen is already finishing (a link opened
     * another screen in its place).
     */
    fun checkIntroRequired(activity: Activity): Boolean = activity.isFinishing

    /** Asks for the version info and the notice; the intro completes when both have answered. */
    fun requestIntro(activity: Activity) {
        val version = AppUtils.getAppVersionName(activity)
        val api = RetrofitClient.newInstance().getLDFService()
        val versionRequest = api.getStMblAppVerInfo(OS_ANDROID, version)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { info -> onAppVersion(info) }
            .map { true }
            .onErrorReturn { t ->
                Logger.error("IntroVm", "version info: $t")
                false
            }
        val noticeRequest = RetrofitClient.getLdfServiceForStatic().getAppNotice(System.currentTimeMillis())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { info -> notice.onNext(info) }
            .map { true }
            .onErrorReturn { t ->
                Logger.error("IntroVm", "notice: $t")
                false
            }
        disposables.add(
            Observable.zip(versionRequest, noticeRequest) { v, n -> v to n }
                .subscribe({ (v, n) ->
                    storeLoaded.onNext(v)
                    cartLoaded.onNext(n)
                    LotteApplication.getInstance().getIntroState().setCompleted(true)
                    introCompleted.onNext(true)
                }, { t -> Logger.error("IntroVm", t.toString()) })
        )
    }

    private fun onAppVersion(info: AppVerInfo) {
        appVersion.onNext(info)
        val verInfo = info.stMblAppVerInfo ?: return
        if ("Y".equals(verInfo.applyYn, ignoreCase = true) && verInfo.updTpYn != null) {
            versionCheck.onNext(verInfo.updTpYn)
        }
    }

    /** Loads the splash info and hands it to the main screen. */
    fun requestSplashInfo(activity: MainViewPagerActivity) {
        disposables.add(
            RetrofitClient.getLdfServiceForStatic().getSplashInfo(System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info -> activity.onSplashInfoReceived(info) },
                    { t -> Logger.error("IntroVm", "splash info: $t") })
        )
    }

    companion object {
        private const val OS_ANDROID = "01"

        /**
         * The intent the main screen starts with: the given one, or, when it carries no link, the
         * stored launch intent that does; null when there is nothing to change.
         */
        @JvmStatic
        fun resolveLaunchIntent(activity: Activity, intent: Intent): Intent? {
            if (intent.data != null || intent.getStringExtra("linkUrl") != null) return null
            val stored = LaunchIntentStore.get() ?: return null
            return if (stored.data != null || stored.getStringExtra("linkUrl") != null) Intent(stored) else null
        }
    }
}

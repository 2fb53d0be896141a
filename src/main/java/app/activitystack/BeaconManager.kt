/*
 * Holds app-wide login and SSO state taken from launching intents, plus RxJava PublishSubjects
 * that other code can subscribe to for login, display and language events. handleIntent reads
 * intent extras into an SsoIntentData kept in the shared ssoData. It sets ownLoginEnabled when an
 * SSO token is present, and otherwise asks the application to initialise its web view.
 * hasPendingSso then reports whether both are set. Instance methods fetch beacon data and a
 * display flag through Retrofit on the io scheduler, deliver results on the main thread, and
 * register each subscription with the application under this instance's hash code.
 */
package app.activitystack

import android.content.Intent
import android.text.TextUtils
import beacon.BeaconMonitor
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.UrlParseItem
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.common.util.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class BeaconManager {
    companion object {
        var ssoPending : Boolean = false

        var autoLoginEnabled : Boolean = false

        var pendingUrl : String = ""

        var ownLoginEnabled : Boolean = false

        var ssoData : SsoIntentData? = null

        var urlParseItem : UrlParseItem? = null

        var loginListener: LoginListener? = null

        /**
         * PublishSubjects replay nothing, so a subscriber only sees events emitted after it
         * subscribes.
         */
        val loginSubject : PublishSubject<Any> = PublishSubject.create()

        val logoutSubject  : PublishSubject<Any> = PublishSubject.create()

        val ssoSubject  : PublishSubject<Any> = PublishSubject.create()

        @JvmStatic
        val autoLoginSubject  : PublishSubject<Any> = PublishSubject.create()

        val tokenSubject  : PublishSubject<Any> = PublishSubject.create()

        val displaySubject  : PublishSubject<Any> = PublishSubject.create()

        val ownLoginSubject  : PublishSubject<Any> = PublishSubject.create()

        val beaconSubject  : PublishSubject<Any> = PublishSubject.create()

        val pageSubject  : PublishSubject<Any> = PublishSubject.create()

        val intentSubject  : PublishSubject<Any> = PublishSubject.create()

        val headerSubject  : PublishSubject<Any> = PublishSubject.create()

        /** Told (true) when the language changes and the app restarts in it. */
        val languageChangeSubject  : PublishSubject<Boolean> = PublishSubject.create()

        val settingSubject  : PublishSubject<Any> = PublishSubject.create()

        /**
         * A null intent changes nothing. A non-empty token wins and enables own login. A target
         * URL alone replaces ssoData but leaves ownLoginEnabled as it was.
         */
        fun handleIntent(intent: Intent?) {
            intent?.let {
                if (!TextUtils.isEmpty(it.getStringExtra("ataSsoTkn"))) {
                    ssoData = SsoIntentData(intent)
                    ownLoginEnabled = true
                }

                else {
                    if (!TextUtils.isEmpty(it.getStringExtra("ataTargetUrl"))) {
                        ssoData = SsoIntentData(intent)
                    }
                    LotteApplication.getInstance().initWebView()
                }
            }

        }

        /**
         * Returns the stored URL and resets it to empty, so a second call in a row returns "".
         */
        fun consumePendingUrl() : String {
            return pendingUrl.also { pendingUrl = "" }
        }

        /**
         * With the default null, the new SsoIntentData's init clears ssoData, ownLoginEnabled and
         * ssoPending. The assignment then stores that empty instance, so ssoData ends up non-null
         * while ownLoginEnabled stays false.
         */
        fun storeIntent(intent: Intent? = null) {
            ssoData = SsoIntentData(intent)
        }

        /**
         * True only when parsed data exists and a token-bearing intent enabled own login.
         */
        fun hasPendingSso() : Boolean {
            return ssoData != null && ownLoginEnabled
        }

        fun resetSsoPending() {
            ssoPending = false
        }
    }

    interface LoginListener {
        fun onStateChanged(state: Boolean)
    }

    /**
     * Parses the intent as soon as it is built. Every field stays "" when its extra is missing or
     * empty.
     */
    class SsoIntentData(private val intent: Intent?) {
        var ssoToken = ""
        var ownLogin = ""
        var autoLogin = ""
        var targetUrl = ""
        init {
            parseIntent()
        }

        private fun parseIntent() {
            intent?.let {
                ssoToken = if (!TextUtils.isEmpty(intent.getStringExtra("ataSsoTkn"))) {
                    intent.getStringExtra("ataSsoTkn") ?: ""
                } else ""

                ownLogin= if (!TextUtils.isEmpty(intent.getStringExtra("ataIsOwnLgn"))) {
                    intent.getStringExtra("ataIsOwnLgn") ?: ""
                } else ""

                autoLogin = if (!TextUtils.isEmpty(intent.getStringExtra("ataIsAutoLgn"))) {
                    intent.getStringExtra("ataIsAutoLgn") ?: ""
                } else ""

                // Unlike the other fields, targetUrl is only assigned when the extra is non-empty.
                if (!TextUtils.isEmpty(intent.getStringExtra("ataTargetUrl"))) {
                    targetUrl = intent.getStringExtra("ataTargetUrl") ?: ""
                }
            }?: run {
                ssoData = null
                ownLoginEnabled = false
                ssoPending = false
            }
        }

    }

    /**
     * Falls back to "kr" when the cookie is absent. getLanguageCode likewise falls back to "en".
     */
    private fun getCountryCode() : String {
       return CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "cntry_mc") ?: "kr"
    }

    private fun getLanguageCode() : String {
        return CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "lang_mc") ?: "en"
    }

    fun requestBeaconInfo() {
        // Without an application instance, no request is made.
        val rxApp = LotteApplication.getInstance() ?: return
        val call = RetrofitClient.newInstance().getLDFService().getBeaconInfo()
        val observable = call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The key is this manager's hash code, so every request from one instance registers under
        // the same key.
        val key = hashCode().toString()
        val disposable =  observable.subscribe(Consumer { info ->
            val beaconList = info.beaconList
            // Takes this branch only for a non-null, non-empty list. Both null and empty lists go
            // to the else branch and clear the monitor with null.
            if (beaconList?.size != 0 && beaconList != null) {

                for (beacon in beaconList) {
                    val beaconBuilder = StringBuilder()
                    beaconBuilder.apply {
                        append("whsCd(공항 코드): ").append(beacon.whsCd)
                            .append("\n│ uuid(비콘 고유 식별 값): ").append(beacon.uuid)
                            .append("\n│ distrCd(구역 구분 코드): ").append(beacon.distrCd)
                            .append("\n│ majorCd(구역 구분 코드 - 메이저): ").append(beacon.majorCd)
                            .append("\n│ minorList(구역 구분 코드 - 마이너) ").append("\n")
                            .append(beacon.minorList.joinToString("\n") { "│ $it" })
                    }

                    Logger.d("LDF_BEACON", beaconBuilder.toString(),true)
                }

                // Passes the whole response on, not just the logged beacon list.
                BeaconMonitor.getInstance().updateBeaconInfo(info)
            } else {
                Logger.d("LDF_BEACON", "beaconList null", true)
                BeaconMonitor.getInstance().updateBeaconInfo(null)
            }
        },
            Consumer { throwable ->
                Logger.log("LDFBeaconManager", "res fail")
                Logger.e(throwable?.toString())
            })

        rxApp.addDisposable2(key, disposable)
    }

    fun requestDisplayConfig() {
        // Codes are uppercased for the request and the cache key. For example, the fallback "en"
        // becomes "EN", which gives the key "SVMN_DISP_APLY_YN_EN".
        val languageCode = getLanguageCode().uppercase(Locale.getDefault())
        val countryCode = getCountryCode().uppercase(Locale.getDefault())

        val app = LotteApplication.getInstance() ?: return
        val map =  app.commonCodeMap
        // Only fetches when this language has no cached entry. Once one is stored, later calls do
        // nothing, and no new flag is emitted.
        if(map["SVMN_DISP_APLY_YN_${languageCode}"] == null) {
                val call = RetrofitClient.newInstance().ldfService.getCommonCodeList("SVMN_DISP_APLY_YN", languageCode, countryCode)
                val observable = call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

            val disposable = observable.subscribe(Consumer<CommonCode> { c ->
                map.put("SVMN_DISP_APLY_YN_${languageCode}", c)
                Logger.log("SVMN_DISP_APLY_YN", "set ${app.getCommonCodeText("SVMN_DISP_APLY_YN", "10")}")
                // The flag is the text of code "10" read after the response is cached.
                // displaySubject subscribers then receive that same value.
                app.flagL = app.getCommonCodeText("SVMN_DISP_APLY_YN", "10")
                displaySubject.onNext(app.flagL)
            },
                Consumer<Throwable> { throwable ->
                    Logger.e(throwable?.toString())
                })

            // Registered under this instance's hash code, the same key that requestBeaconInfo
            // uses.
            app.addDisposable2(hashCode().toString(), disposable)
        }
    }
}

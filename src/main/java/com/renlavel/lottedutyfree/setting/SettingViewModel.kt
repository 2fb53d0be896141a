/*
 * Backs a settings screen by loading stored device preferences and region choices into LiveData
 * fields and calling backend endpoints whose results are published to more LiveData that the
 * screen observes. Rx requests are subscribed on the io scheduler, observed on the main thread and
 * added to a disposables container, while a few Retrofit calls use callbacks instead. Login state
 * is read fresh on every call through getLoginStateLive and decides whether marketing data is
 * fetched, whether biometric login is offered and which endpoint updateAdvertisingFlag uses.
 * Region changes follow a fixed order: loadAllSettings fills departInfoLive, langInfoLive and
 * crcInfoLive from the RegionInfoHolder, the screen updates them, then the check methods compare
 * them with the active locale and restart the main screen when they differ.
 */
package com.renlavel.lottedutyfree.setting

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.Spanned
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import app.activitystack.ActivityLifecycleTracker
import com.google.gson.JsonObject
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.data.dto.CrcInfo
import com.renlavel.lottedutyfree.common.data.dto.DepartInfo
import com.renlavel.lottedutyfree.common.data.dto.LangInfo
import com.renlavel.lottedutyfree.common.data.dto.adult.CommonAdult
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.callback.RetryWithDelay
import com.renlavel.lottedutyfree.common.data.network.core.Http
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.define.Language
import com.renlavel.lottedutyfree.common.util.AppLog
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.SingleEventLiveData
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.setting.data.AppSetting
import app.setting.model.ItemModel
import com.renlavel.lottedutyfree.home.data.sub_data.MbrMblInfoResponse
import com.renlavel.lottedutyfree.home.locale.JapanLocaleInfo
import com.renlavel.lottedutyfree.setting.data.vo.VOAppVersion
import com.renlavel.lottedutyfree.setting.data.vo.VOMarketingAgree
import com.renlavel.lottedutyfree.setting.data.vo.VOUseInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.config.LocaleManager
import regioninfo.RegionInfoHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.lnb.BaseViewModel

class SettingViewModel : BaseViewModel() {
    private val tag: String = SettingViewModel::class.java.simpleName
    /**
     * Both services share the LDFService interface but come from different Retrofit instances, and
     * updateAdvertisingFlag picks between them by login state.
     */
    private val appLpsService: LDFService = Http.getAppLpsRetrofit().create(LDFService::class.java)
    private val ldfService: LDFService = Http.getRetrofit().create(LDFService::class.java)
    /**
     * Starts with a default AppSetting so observers have a value before requestAppSetting returns,
     * and requestAppSetting restores a fresh default on failure.
     */
    @JvmField val appSettingLive: SingleEventLiveData<AppSetting> = SingleEventLiveData<AppSetting>().apply {
        value = AppSetting()
    }
    @JvmField val appVersionLive: SingleEventLiveData<String> = SingleEventLiveData()
    @JvmField val machInfoResult: SingleEventLiveData<MbrMblInfoResponse> = SingleEventLiveData<MbrMblInfoResponse>()
    @JvmField val advertisingAgreed: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Only ever set to true in this class, by the failure callback of updateAdvertisingFlag, so
     * nothing here clears it.
     */
    @JvmField val requestFailed: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField val departInfoLive: MutableLiveData<DepartInfo?> = MutableLiveData<DepartInfo?>()
    @JvmField val langInfoLive: MutableLiveData<LangInfo?> = MutableLiveData<LangInfo?>()
    @JvmField val crcInfoLive: MutableLiveData<CrcInfo?> = MutableLiveData<CrcInfo?>()
    @JvmField val videoPlayOption: MutableLiveData<CharSequence> = MutableLiveData()
    /**
     * Starts at false, and setJoinAgree with no argument toggles against this value, so its
     * current value decides what is sent next.
     */
    @JvmField val joinAgreeLive: SingleEventLiveData<Boolean> = SingleEventLiveData<Boolean>().apply {
        value = false
    }
    @JvmField val beaconTermAgreed: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val marketingAgreeLive: SingleEventLiveData<VOMarketingAgree> = SingleEventLiveData()
    /**
     * This and reqType record the arguments of the most recent updateAdvertisingFlag call so the
     * screen can read them once the result LiveData fires.
     */
    @JvmField var advgNtcFlag: String = ""
    @JvmField var reqType: RequestType = RequestType.NONE
    @JvmField val prdInfoUseGdncLive: SingleEventLiveData<String> = SingleEventLiveData()
    private val infoStore: RegionInfoHolder = RegionInfoHolder()
    /**
     * These plain fields are separate from the LiveData fields; the check*Change methods read only
     * the LiveData, so values stored through the setters do not trigger a locale change.
     */
    private var departInfo: DepartInfo? = null
    @JvmField var langInfo: LangInfo? = null
    @JvmField var crcInfo: CrcInfo? = null
    /**
     * Reading this before attachActivity has run throws UninitializedPropertyAccessException,
     * which is why callers should go through toastListener.
     */
    lateinit var showToast: ToastListener

    /** [showToast] once a screen has attached, else null. */
    val toastListener: ToastListener?
        get() = if (::showToast.isInitialized) showToast else null

    /** The language and currency rows the region dialogs list (LangCurrencyDialog, LangSizeUpDialog). */
    class Selections(val langs: List<ItemModel>, val currencies: List<ItemModel>)

    /**
     * Builds a new Selections on every call from the holder's current language and currency items.
     */
    fun getSelections(): Selections = Selections(infoStore.getLanguageItems(), infoStore.getCurrencyItems())

    /** The settings screen attaches itself as the listener that shows this view model's toasts. */
    fun attachActivity(listener: ToastListener) {
        showToast = listener
    }

    /**
     * Posts a body with a fixed useGdncTpCd code and publishes the returned prdInfoUseGdnc; on
     * error only a log entry is written and prdInfoUseGdncLive keeps its last value.
     */
    fun requestUseInfo() {
        var jsonBody = JsonObject()
        try {
            jsonBody.addProperty("useGdncTpCd", "230")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }

        disposables.add(
            RetrofitClient.getLdfServiceForLpsWithCookie()?.getUseInfo(jsonBody)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { response: VOUseInfo ->
                        prdInfoUseGdncLive.value = response.prdInfoUseGdnc
                    },
                    { exception: Throwable? ->
                        AppLog.logError(
                            tag,
                            "",
                            exception!!
                        )
                    }
                )!!
        )
    }

    /**
     * Pushes "N" into the web view's cookie script through setFpLoginCookie.
     */
    fun clearFpLoginCookie() {
        setFpLoginCookie(false)
    }

    /**
     * Maps resultCd "0" to true and "1" to false; any other code leaves joinAgreeLive unchanged,
     * so observers see no event.
     */
    fun requestJoinAgreeCheck() {
        disposables.add(
            RetrofitClient.newInstance().ldfService!!.checkJoinAgreeApp("62")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: CommonAdult ->
                        when (response.resultCd) {
                            "0" -> joinAgreeLive.value = true
                            "1" -> joinAgreeLive.value = false
                        }
                    },
                    { exception: Throwable? ->
                        AppLog.logError(
                            tag,
                            "",
                            exception!!
                        )
                    }
                )
        )
    }

    /**
     * Does nothing unless logged in; on error an empty VOMarketingAgree is published so observers
     * still receive an event instead of waiting.
     */
    fun requestMarketingAgree() {
        if (getLoginStateLive().value != true) {
            return
        }

        disposables.add(
            RetrofitClient.getLdfServiceForLpsWithCookie().getMarketing()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { voMarketingAgree: VOMarketingAgree? ->
                        this@SettingViewModel.marketingAgreeLive.value = (voMarketingAgree)
                    },
                    { exception: Throwable? ->
                        AppLog.logError(tag, "", exception!!)
                        this@SettingViewModel.marketingAgreeLive.value = (VOMarketingAgree())
                    })
        )
    }

    /**
     * Example: with useMarketingApi false and the user logged in, the body holds only udidVal and
     * advgNtcRcvYn and goes to setMarketingApiPushApp; logged out, fpLoginYn from fpLoginUseYn()
     * is added and the body goes to setMbrBmlMachInfo instead.
     */
    fun updateAdvertisingFlag(flag: String, reqType: RequestType = RequestType.NONE) {
        advgNtcFlag = flag
        this.reqType = reqType
        val isLoggedIn = getLoginStateLive().value == true
        var bodyMachInfo: JsonObject? = null
        try {
            // An exception while building the body is only logged, so the request below is still
            // sent with whatever was added before the failure.
            bodyMachInfo = JsonObject()
            bodyMachInfo.addProperty("udidVal", StringUtils.getDeviceUuid(LotteApplication.getInstance()))
            bodyMachInfo.addProperty("advgNtcRcvYn", flag)
            if (useMarketingApi || !isLoggedIn) {
                bodyMachInfo.addProperty("fpLoginYn", fpLoginUseYn())
            }
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
        val disposable: Call<MbrMblInfoResponse> = if (!useMarketingApi && isLoggedIn) {
            appLpsService.setMarketingApiPushApp(bodyMachInfo)
        } else {
            ldfService.setMbrBmlMachInfo(bodyMachInfo)
        }
        // Retrofit on Android delivers enqueue callbacks on the main thread, which is what allows
        // the plain value assignments below.
        disposable.enqueue(object : Callback<MbrMblInfoResponse> {
            override fun onResponse(
                call: Call<MbrMblInfoResponse>,
                response: Response<MbrMblInfoResponse>
            ) {
                // onResponse runs for any HTTP status, so for a non-success reply body() is null
                // while advertisingAgreed still follows the requested flag.
                machInfoResult.value = response.body()
                advertisingAgreed.value = (flag == "Y")
                LotteApplication.serverUrlPrefix = flag
            }

            override fun onFailure(call: Call<MbrMblInfoResponse>, t: Throwable) {
                requestFailed.value = (true)
            }
        })
    }

    fun toHtml(text: String?): Spanned? {
        if (text != null) {
            return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        return null
    }

    /**
     * Registers device details with the server; the subscription goes into the caller's
     * CompositeDisposable, so its lifetime follows the caller rather than this view model.
     */
    fun sendMachInfo(context: Context, disposables: CompositeDisposable) {
        // The whole body sits in the try so a failing package lookup or request setup is logged
        // instead of thrown to the caller.
        try {
            val jsonObject = JsonObject()
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            var advgYn = StringUtils.getDeviceInfoString(context, "mkt_yn")
            // A missing or empty stored marketing flag is sent as "N".
            if (TextUtils.isEmpty(advgYn)) advgYn = "N"
            // Sends "01" while LotteApplication reports the app in the foreground and "02"
            // otherwise.
            val machType = if ((LotteApplication.isForeground)) "01" else "02"
            val beaconTermAgree = StringUtils.getDeviceInfoString(context, "deviceinfo_beacon_term_agree")
            jsonObject.addProperty(
                "udidVal",
                StringUtils.getDeviceUuid(context)
            )
            jsonObject.addProperty(
                "mblMachTpCd",
                machType
            )

            jsonObject.addProperty("mblOsTpCd", "01")
            jsonObject.addProperty("mblOsVerNo", Build.VERSION.RELEASE)
            jsonObject.addProperty("mblAppVerNo", packageInfo.versionName)
            jsonObject.addProperty(
                "posInfoAgrYn",
                StringUtils.getDeviceInfoString(context, "deviceinfo_lpot")
            )
            jsonObject.addProperty("inforNtcRcvYn", "Y")
            jsonObject.addProperty("advgNtcRcvYn", advgYn)
            jsonObject.addProperty("mbrNo", "")
            jsonObject.addProperty("callCase", "2")
            // Any stored beacon value other than "Y", compared case-insensitively and including
            // null, is sent as "N".
            if ("Y".equals(beaconTermAgree, ignoreCase = true)) {
                jsonObject.addProperty("bconSvcUseAgrYn", "Y")
            } else {
                jsonObject.addProperty("bconSvcUseAgrYn", "N")
            }

            var disposable = RetrofitClient.newInstance()
                .ldfService!!
                .setMbrBmlMachInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _ -> },
                    { e: Throwable ->
                        AppLog.logError(
                            "requestSetMbrMblMachInfo",
                            "setMbrBmlMachInfo failed",
                            e
                        )
                    }
                )

            disposables.add(disposable)
        } catch (e: Exception) {
            AppLog.logError(
                "requestSetMbrMblMachInfo",
                "setMbrBmlMachInfo failed",
                e
            )
        }
    }

    /**
     * Runs synchronously from local storage and the region holder, with no network calls.
     */
    fun loadAllSettings() {
        loadVideoPlayOption()
        loadDepartLangCrc()
        loadBeaconTermAgree()
    }

    private fun loadVideoPlayOption() {
        val storedOption: CharSequence = StringUtils.getDeviceInfoString(
            LotteApplication.getInstance(),
            "video_play_option"
        )!!
        // An empty stored option is replaced by the always-autoplay string resource, which is
        // written back so later loads read it directly.
        if (storedOption.length > 0) {
            videoPlayOption.value = (storedOption)
        } else {
            val defaultOption = LotteApplication.getInstance().getResources()
                .getString(R.string.setting_video_auto_play_always)
            StringUtils.putDeviceInfoString(
                LotteApplication.getInstance(),
                "video_play_option",
                defaultOption
            )
            videoPlayOption.value = (defaultOption)
        }
    }

    /**
     * Each LiveData is set only when the holder finds a value, so a missing departure, language or
     * currency leaves the previous value in place.
     */
    private fun loadDepartLangCrc() {
        val departure = infoStore.findDepart()
        if (departure != null) {
            departInfoLive.value = (departure)
        }
        val language = infoStore.findLang()
        if (language != null) {
            langInfoLive.value = (language)
        }
        val currency = infoStore.findCurrentCrc()
        if (currency != null) {
            crcInfoLive.value = (currency)
        }
    }

    private fun loadBeaconTermAgree() {
        // "y" and "Y" both count as agreement; null or any other value gives false.
        val agree = "Y".equals(
            StringUtils.getDeviceInfoString(
                LotteApplication.getInstance(),
                "deviceinfo_beacon_term_agree"
            ), ignoreCase = true
        )
        beaconTermAgreed.value = (agree)
    }

    /**
     * Example: with no argument and joinAgreeLive false the request sends "Y" and on resultCd "0"
     * sets true; with joinAgreeLive true or null the comparison with false fails, so "N" is sent.
     */
    fun setJoinAgree(toAgree: Boolean? = null) {
        val to = (toAgree ?: (joinAgreeLive.value == false))
        disposables.add(
            RetrofitClient.getLdfServiceForLpsWithCookie()?.setJoinAgreeApp("62", if (to) "Y" else "N")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { response: CommonAdult ->
                        if ("0" == response.resultCd) {
                            joinAgreeLive.value = to
                        }
                    },
                    { exception: Throwable? ->
                        AppLog.logError(
                            tag,
                            "",
                            exception!!
                        )
                    }
                )!!
        )
    }

    /**
     * Retried through RetryWithDelay with the arguments 3 and 100 before the error handler runs,
     * which then resets appSettingLive to a default AppSetting.
     */
    fun requestAppSetting() {
        disposables.add(
            RetrofitClient.getLdfServiceForLpsWithCookie().getAppSetting()
                .retryWhen(RetryWithDelay(3, 100))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { voAppSetting: AppSetting ->
                        Logger.debug(
                            tag,
                            "requestAppSetting result : $voAppSetting"
                        )
                        appSettingLive.value = voAppSetting
                    },
                    { exception: Throwable? ->
                        AppLog.logError(
                            tag,
                            "requestAppSetting",
                            exception!!
                        )
                        appSettingLive.value = AppSetting()
                    })
        )
    }

    /**
     * Publishes newVerVal on success and an empty string on error, so observers must handle the
     * empty case as well.
     */
    fun requestAppVersion() {
        disposables.add(
            RetrofitClient.getLdfServiceForLpsWithCookie().getAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { voAppVersion: VOAppVersion ->
                        appVersionLive.value = voAppVersion.newVerVal
                    },
                    { exception: Throwable? ->
                        AppLog.logError(
                            tag,
                            "",
                            exception!!
                        )
                        appVersionLive.value = ""
                    })
        )
    }

    fun setDepartInfo(departInfo: DepartInfo?) {
        this.departInfo = departInfo
    }

    fun setLangInfo(langInfo: LangInfo?) {
        this.langInfo = langInfo
    }

    fun setCrcInfo(crcInfo: CrcInfo?) {
        this.crcInfo = crcInfo
    }

    fun getDepartInfo(): DepartInfo? {
        return departInfo
    }

    fun getLangInfo(): LangInfo? {
        return langInfo
    }

    fun getCrcInfo(): CrcInfo? {
        return crcInfo
    }

    fun enableFpLoginCookie() {
        setFpLoginCookie(true)
    }

    /**
     * Calls setFpLoginCookieToApp in the application's web view with "Y" or "N"; when no web view
     * exists the call is silently skipped.
     */
    private fun setFpLoginCookie(enable: Boolean) {
        val webView = LotteApplication.getInstance().getWebView()
        if (webView != null) {
            webView.loadUrl(
                String.format(
                    "javascript:setFpLoginCookieToApp('%s')",
                    if (enable) "Y" else "N"
                )
            )
        }
    }

    /**
     * Returns "" when the cookie is absent or empty, else its URL-decoded value;
     * updateAdvertisingFlag sends this as fpLoginYn.
     */
    fun fpLoginUseYn(): String {
        val cookie = CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "lodfsFPLoginUseYn")

        if (TextUtils.isEmpty(cookie)) return ""

        var fpLoginUseYn = StringUtils.urlDecode(cookie)
        return fpLoginUseYn!!
    }

    /**
     * Requires login, then accepts both BIOMETRIC_SUCCESS and BIOMETRIC_ERROR_NONE_ENROLLED, so
     * hardware that is ready but has no enrollment still counts; every other result gives false.
     */
    fun canUseBiometricLogin(): Boolean {
        if (getLoginStateLive().value != true) {
            return false
        }

        var canAuthenticate = false
        var locApplication = LotteApplication.getInstance()
        if (locApplication != null) {
            val biometricManager = BiometricManager.from(locApplication)
            if ((biometricManager != null && biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) || (biometricManager != null && biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)) {
                canAuthenticate = true
            }
        }
        return canAuthenticate
    }

    // 생체인증이 등록되었는지 확인
    fun canAuthenticateBiometric(): Boolean {
        // Unlike canUseBiometricLogin, only BIOMETRIC_SUCCESS passes here, so combining both in
        // getBiometricAvailableLive requires login and an enrolled biometric.
        var locApplication = LotteApplication.getInstance()
        val biometricManager = if (locApplication != null) BiometricManager.from(locApplication) else null
        var canAuthenticate =
            biometricManager != null && biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        return canAuthenticate
    }


    /**
     * Applies the change only when a currency is selected and its crcCd differs from
     * LocaleManager's current one, compared case-insensitively.
     */
    fun checkCrcChange(activity: AppCompatActivity) {
        var value = crcInfoLive.value
        if (value != null && !((LocaleManager.getCrc()
                .equals(value.crcCd, ignoreCase = true)))
        ) {
            applyCrcChange(activity, value)
        }
    }

    /**
     * Saves the currency before restarting the main screen without clearing the task;
     * overridePendingTransition(0, 0) removes the switch animation.
     */
    private fun applyCrcChange(activity: AppCompatActivity?, crc: CrcInfo) {
        LocaleManager.setCrc(crc.crcCd)

        var clearTopTask = false
        LocaleManager.restartMain(activity, clearTopTask, true)
        activity?.overridePendingTransition(0, 0)
    }

    /**
     * Acts only if a departure is selected, the stored departure code is empty or different, an
     * activity is resumed and the app is not in the background. Example: a departure with cntryCd
     * "jp" only stores the cookie under the Japan code, while any other country stores it under
     * the Korea code and then switches the app to Korea.
     */
    fun checkDepartChange(activity: AppCompatActivity) {
        val departure = departInfoLive.value

        if (departure != null) {
            val CountryPreference = infoStore
            if ((CountryPreference.getDepartureCode() == null) || (CountryPreference.getDepartureCode().isNullOrEmpty()) || !(CountryPreference.getDepartureCode()
                    .equals(departure.dprtArptCd, ignoreCase = true))
            ) {
                if (ActivityLifecycleTracker.getInstance().resumedActivity != null) {
                    if (!ActivityLifecycleTracker.getInstance().isInBackground()) {
                        if ((Language.JAPAN.countryCode.equals(
                                departure.cntryCd,
                                ignoreCase = true
                            )) == true
                        ) {
                            saveDepartAlert(departure.dprtArptCd, Language.JAPAN.countryCode)
                        } else {
                            saveDepartAlert(departure.dprtArptCd, Language.KOREA.countryCode)
                            switchToKorea(activity)
                        }
                    }
                }
            }
        }
    }

    // Stores the departure airport code in a cookie keyed by the country code.
    private fun saveDepartAlert(cntry: String, crnYn: String) {
        // The callers pass the airport code first and the country code second, and both are
        // upper-cased, so the cookie name and value do not depend on input case.
        CookieUtil.setCookie2(DefineUrl.getStaticDomain(), "dprt." + crnYn.uppercase(), cntry.uppercase() + CookieUtil.makeExpiresSuffix(90))
    }

    /**
     * Tells the server about the Korea country with the current language, then saves the country
     * code and restarts at home, but only when an activity is given.
     */
    private fun switchToKorea(activity: AppCompatActivity?) {
        val language = Language.KOREA

        changeLangCountry(language.countryCode, LotteApplication.currentLanguage.langCode)

        if (activity != null) {
            LocaleManager.saveCountryCode(activity, language.countryCode)

            // MAIN 재시작
            LocaleManager.restartToHome(activity.applicationContext)
        }

        activity?.overridePendingTransition(0, 0)
    }

    /**
     * Responses are ignored and failures are only logged, so a failed server-side change does not
     * undo the local switch already made.
     */
    class ChangeLangCountryCallback : retrofit2.Callback<JapanLocaleInfo> {
        override fun onResponse(call: Call<JapanLocaleInfo>, response: Response<JapanLocaleInfo>) {
        }

        override fun onFailure(call: Call<JapanLocaleInfo>, t: Throwable) {
            Logger.e(t.toString())
        }
    }

    class ChangeLanguageCallback : retrofit2.Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            Logger.e(t.toString())
        }
    }


    /**
     * Both codes are upper-cased before being sent, so callers may pass them in any case.
     */
    private fun changeLangCountry(countryCode: String, language: String) {
        val call = ldfService?.cngLangCntry(
            language.uppercase(),
            countryCode.uppercase()
        )
        call?.enqueue(ChangeLangCountryCallback())
    }

    private fun changeLanguage(language: String) {
        val call = ldfService?.changeLang(language)
        call?.enqueue(ChangeLanguageCallback())
    }

    /**
     * Compares the selected language with LotteApplication.currentLanguage case-insensitively and
     * only applies it when they differ.
     */
    fun checkLangChange(activity: AppCompatActivity) {
        val language = langInfoLive.value
        if (language != null && !((LotteApplication.currentLanguage.langCode).equals(language.langCd, ignoreCase = true))) {
            applyLangChange(activity, language)
        }
    }

    /**
     * Notifies the server and LocaleManager first, then restarts the main screen with clearTopTask
     * true, unlike the currency change, which keeps the task.
     */
    private fun applyLangChange(activity: AppCompatActivity?, lang: LangInfo) {
        changeLanguage(lang.langCd)

        LocaleManager.changeLanguage(activity, lang.langCd)

        var clearTopTask = true
        LocaleManager.restartMain(activity, clearTopTask, true)
        activity?.overridePendingTransition(0, 0)
    }

    /**
     * Returns silently when no activity is resumed; the cast requires the resumed activity to be a
     * BaseActivity.
     */
    fun showMessage(str: String) {
        val context = ActivityLifecycleTracker.getInstance().resumedActivity
            ?: return

        var title = context.resources.getString(R.string.Permission)
        var message = context.resources.getString(R.string.Allow_Permission)
        val activity: BaseActivity = context as BaseActivity
        activity.showConfirmDialog(str,
            message,
            title,
            { dialog, which ->
                // Open Settings
                activity.openAppDetailSettings()
                // Dismissing after opening settings keeps the dialog from showing again when the
                // user returns.
                dialog.dismiss()
            },
            { dialog, which ->
                // Cancel
                dialog.dismiss()
            })
    }


    /**
     * The dialog cannot be cancelled by back or outside touch, so the user must choose a button;
     * Cancel only dismisses it.
     */
    fun showConfirmDialog(context: Context) {
        val alertDialog: AlertDialog = AlertDialog.Builder(context)
            .setCancelable(false)
            .setMessage(R.string.Tag_Param2_Notification)
            .setNegativeButton(R.string.Cancel) { dialog, which ->
                showNotificationPermission(
                    dialog
                )
            }
            .setPositiveButton(R.string.OK) { dialogInterface, which ->
                // Open settings to notification
                // Show OS settings page
                try {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    // From Android O the standard package extra is used; older releases get the
                    // app_package and app_uid extras instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.putExtra(
                            Settings.EXTRA_APP_PACKAGE,
                            context.packageName
                        )
                    } else {
                        intent.putExtra("app_package", context.packageName)
                        intent.putExtra("app_uid", context.applicationInfo.uid)
                    }
                    intent.putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        context.packageName
                    )
                    context.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                    context.startActivity(intent)
                }
            }
            .create()
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
    }

    private fun showNotificationPermission(dialog: DialogInterface) {
        dialog.dismiss()
    }

    fun requestAppSettingLive(): SingleEventLiveData<AppSetting> {
        return appSettingLive
    }

    fun getAppVersionLive(): SingleEventLiveData<String> {
        return appVersionLive
    }

    fun getMachInfoResult(): SingleEventLiveData<MbrMblInfoResponse> {
        return machInfoResult
    }

    fun getAdvertisingAgreed(): MutableLiveData<Boolean> {
        return advertisingAgreed
    }

    fun getRequestFailed(): MutableLiveData<Boolean> {
        return requestFailed
    }

    fun getDepartInfoLive(): MutableLiveData<DepartInfo?> {
        return departInfoLive
    }

    fun getLangInfoLive(): MutableLiveData<LangInfo?> {
        return langInfoLive
    }

    fun getCrcInfoLive(): MutableLiveData<CrcInfo?> {
        return crcInfoLive
    }

    fun getJoinAgreeLive(): SingleEventLiveData<Boolean> {
        return joinAgreeLive
    }

    fun getMarketingAgreeLive(): SingleEventLiveData<VOMarketingAgree> {
        return marketingAgreeLive
    }

    fun getVideoPlayOption(): MutableLiveData<CharSequence> {
        return videoPlayOption
    }

    fun getBeaconTermAgreed(): MutableLiveData<Boolean> {
        return beaconTermAgreed
    }

    fun getPrdInfoUseGdncLive(): SingleEventLiveData<String> {
        return prdInfoUseGdncLive
    }

    fun getReqType(): RequestType {
        return reqType
    }

    fun getAdvgNtcFlag(): String {
        return advgNtcFlag
    }

    fun getRegionInfo(): RegionInfoHolder {
        return infoStore
    }

    /**
     * Builds a new LiveData on every call, so it holds a snapshot and does not update later when
     * login or enrollment changes.
     */
    fun getBiometricAvailableLive(): MutableLiveData<Boolean> {
        return MutableLiveData(canUseBiometricLogin() && canAuthenticateBiometric())
    }

    /**
     * Also a fresh snapshot per call; every login check in this class goes through it rather than
     * observing a shared LiveData.
     */
    fun getLoginStateLive(): MutableLiveData<Boolean> {
        return MutableLiveData(
            LotteApplication.getInstance().isLoggedInFlag()
        )
    }

    /**
     * Implemented by the screen passed to attachActivity; the view model reaches it only through
     * showToast or toastListener.
     */
    interface ToastListener {
        fun showToastMessage(toastMsg: String) // Toast 메시지 처리

        fun setToastVisible(isVisible: Boolean) // Toast Visible 여부
    }

    /**
     * Stored by updateAdvertisingFlag and read back through getReqType to tell which screen action
     * started the request.
     */
    enum class RequestType {
        NONE,
        VIEW_HOLDER_ON_OFF,
        AFTER_TMS_SETTING
    }

    companion object {
        /**
         * Held in the companion, so the value is shared by every SettingViewModel;
         * updateAdvertisingFlag reads it to choose the body fields and the endpoint.
         */
        private var useMarketingApi = false
        private var cachedValue = ""
    }
}

/*
 * Takes incoming intents and turns their links into screen actions: search sheets, permission
 * requests, language switches, product pages, LNB tabs or URL events. It also loads the home,
 * login-session, splash, popup, close-popup and common-code data for the main screen. setIntent
 * stores an intent, and processIntentIfNeeded copies and consumes it. That method handles SSO
 * extras through BeaconManager first, then passes the linkUrl extra or the data string to
 * processWidgetDeepLinkIntent, which tries the language switch, product detail, LNB move, ranking
 * page and finally a UrlEvent, in that order. Network results are observed on the main thread,
 * added to the activity's CompositeDisposable, and published through PublishSubjects that the
 * activity observes. When no LNB data is available to resolve a link, the intent is parked on the
 * application singleton and replayed by applyPendingIntentData.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import app.activitystack.BeaconManager
import app.config.HomeInfoStore
import app.config.LnbEventBus
import app.data.DataManager
import org.greenrobot.eventbus.EventBus
import app.link.AdultCheckParams
import app.link.LinkEvent
import app.model.PageLink
import app.link.LinkMover
import app.link.UrlEvent
import app.lnb.LnbViewModel
import analytics2.AnalyticsTracker
import com.appsflyer.AppsFlyerLib
import com.google.gson.JsonObject
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.AppStateManager
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.UrlParseItem
import com.renlavel.lottedutyfree.common.data.dto.HomeInfo
import com.renlavel.lottedutyfree.common.data.dto.LangInfo
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.data.network.api.NewLDFService
import com.renlavel.lottedutyfree.common.data.network.callback.RetryWithDelay
import com.renlavel.lottedutyfree.net.error.ErrorMessages
import com.renlavel.lottedutyfree.common.define.AppConstants
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.define.ServerEnv
import com.renlavel.lottedutyfree.common.define.Language
import com.renlavel.lottedutyfree.common.util.ActionTimer
import com.renlavel.lottedutyfree.common.util.AppLog
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.external.appsflyer.AppsFlyerManager
import com.renlavel.lottedutyfree.external.ums.UmsSetting
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.main.maincommon.data.dto.close.AppCloseInfo
import com.renlavel.lottedutyfree.main.home.popup.main.data.MainPopupImageListInfo
import com.renlavel.lottedutyfree.main.maincommon.data.dto.close.CloseUrlInfo
import com.renlavel.lottedutyfree.main.maincommon.data.dto.close.DispConrContInfoLst
import com.renlavel.lottedutyfree.search.SearchBottomSheet
import com.renlavel.lottedutyfree.splash.data.SplashInfo
import com.renlavel.lottedutyfree.web.ServerUrls
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.HttpException
import retrofit2.Response

/**
 * Built with the owning activity and that activity's disposables, so every request started here is
 * disposed with that activity. Language changes, permission requests, dialog checks and link
 * events are all delegated back to the activity.
 */
class HomeDeepLinkHandler(
        private val activityDisposables: CompositeDisposable,
        val context: MainViewPagerActivity
) : LnbViewModel() {

    private val tag = HomeDeepLinkHandler::class.java.simpleName
    /**
     * Emits true once an SSO token is found in a processed intent; emits false when SSO handling
     * ends, in closeDialogOnResume and showNativeHome.
     */
    val ssoSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Each splash request emits exactly one value: the fetched info, or an empty SplashInfo when
     * the call fails.
     */
    val splashSubject: PublishSubject<SplashInfo> = PublishSubject.create()
    /**
     * Emitted from handleLoginResponse as (true, "02", request URL of the session call), only when
     * the user is logged in and the saved page title differs from the member number.
     */
    val nativeStatusSubject: PublishSubject<Triple<Boolean, String, String>> = PublishSubject.create()
    /**
     * Carries (response code or exception class name, request URL, error description) for failed
     * GNB/LNB loads; either of the first two may be "".
     */
    val errorSubject: PublishSubject<Triple<String, String, String>> = PublishSubject.create()
    /**
     * Receives the new HomeInfo only after it has been stored in HomeInfoStore, DataManager and
     * the homeInfo property.
     */
    val homeInfoSubject: PublishSubject<Any> = PublishSubject.create()
    val homeLoadingSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * Receives true when a home load starts and false after it succeeds or fails; it is also set
     * directly through setLoading and refresh.
     */
    val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Every outcome of showCloseUrlPopup emits true here, except the branch that fetches the close
     * info again first.
     */
    val closeDialogSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Emits "" only when the GNB/LNB request fails, whatever the kind of error.
     */
    val emptyStringSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Receives the member number after a session response that shows a logged-in user with a
     * non-empty member number.
     */
    val userIdSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Emits true when a link resolves to an LNB tab (pendingIndex is already set by then), except
     * when the caller passed isFromOnNewIntent or a parked intent is waiting for new LNB data.
     */
    val deeplinkSubject: PublishSubject<Any> = PublishSubject.create()
    val popupSubject: PublishSubject<MainPopupImageListInfo> = PublishSubject.create()

    /**
     * Filled by handleAppCloseInfo; showCloseUrlPopup removes any entry that
     * AppUtils.isCloseUrlActive rejects.
     */
    val closeUrlList = ArrayList<CloseUrlInfo>()

    var ssoLoginUrl = ""
    var ssoReturnUrl = ""
    var urlValue = ""
    var targetUrl = ""

    // 링크로 언어 변경이 요청된 경우 true
    var isLanguageChanged = false
        /**
         * Only handleLanguageUrl sets this, and it is set even when the activity's changeLanguage
         * returns false; nothing here resets it. handleLanguageCode never sets it.
         */
        private set

    /**
     * Nothing in this class reads this property; the parameter with the same name in
     * processWidgetDeepLinkIntent shadows it.
     */
    var isFromLinkCheck = false

    /**
     * Set by shouldMoveToLnb to whatever getIndexOfLNBUrl returns for the matched LNB item, and
     * cleared at the start of every processIntentIfNeeded run.
     */
    var pendingIndex: Any? = null

    var homeInfo: HomeInfo? = null
        /**
         * Only handleGnbResponse assigns this, so isLoadingRequired stays true until the first
         * successful home response that has a body.
         */
        private set

    /**
     * Unlike pendingIntent, this survives processing, so getSearchQuery can still read the
     * searchWord extra afterwards.
     */
    var latestIntent: Intent? = null

    /**
     * The one intent waiting to be processed. processIntentIfNeeded nulls it before any work
     * starts; a new setIntent overwrites it.
     */
    private var pendingIntent: Intent? = null

    var isBannerVisible = true

    /**
     * True only while own login is enabled and handleSsoEvent has not yet marked SSO as pending on
     * "sso_loadComplete".
     */
    val isSsoPending: Boolean
        get() {
            return BeaconManager.ownLoginEnabled && !BeaconManager.ssoPending
        }

    /**
     * Runs on each construction: the shared selected index goes back to -1, and banner visibility
     * is computed once from the stored "hide today" date.
     */
    init {
        DataManager.selectedIndex = -1
        isBannerVisible = !isBannerHiddenToday
    }

    /**
     * Returns false only when AppsFlyer recognises the intent as its deep link, the intent has a
     * data string, and converting that string gives null or "". Any other intent, including one
     * with no data, passes. processWidgetDeepLinkIntent treats false as "consumed" and returns
     * true without acting.
     */
    private fun isValidAppsFlyerLink(intent: Intent): Boolean {
        // 앱스 플라이어 딥링크 체크
        if (AppsFlyerManager.isAppsFlyerDeepLink(intent)) {
            val linkUrl = intent.dataString
            if (linkUrl != null) {
                val appsFlyerDeepLink = AppsFlyerManager.getAppsFlyerDeepLink(linkUrl)
                if (appsFlyerDeepLink == null || appsFlyerDeepLink.isEmpty()) {
                    Logger.debug("LDF_APPSFLYER", "isValidAppsFlyerLink return false", true)
                    return false
                }
            }
        }

        Logger.debug("LDF_APPSFLYER", "isValidAppsFlyerLink return true", true)
        return true
    }

    /**
     * Both fields point to the same intent: the pending copy is consumed by processIntentIfNeeded,
     * and the latest copy is kept.
     */
    fun setIntent(intent: Intent) {
        this.pendingIntent = intent
        this.latestIntent = intent
    }

    /**
     * Leaves latestIntent alone; it is used only to replay an intent that was parked while waiting
     * for LNB data.
     */
    private fun setPendingIntent(intent: Intent) {
        this.pendingIntent = intent
    }

    /**
     * Takes findPersonIndex of the first GNB entry, and falls back to 0 when the list is null or
     * empty or the lookup gives null. For example, an empty gnbNLnbList makes getOrNull(0) null,
     * so the page index becomes 0.
     */
    private fun applyFirstGnbIndex(homeInfo: HomeInfo) {
        //  첫번째 GNB pageIndex 설정
        val index = homeInfo.gnbNLnbList?.getOrNull(0)?.findPersonIndex() ?: 0

        DataManager.pageIndex = index
    }

    /**
     * Gives "" when nothing is pending or the pending intent has no data URI.
     */
    val pendingDataString: String
        get() {
            val dataString = pendingIntent?.dataString ?: ""

            return dataString
        }


    /**
     * Reads the link's host as a three-letter language code. It returns false for a malformed URL,
     * for a host that maps to the current language, or when home data has no matching LangInfo.
     * Otherwise the result is whatever the activity's changeLanguage returns for that LangInfo and
     * the original data string.
     */
    private fun handleLanguageUrl(linkUrl: String, dataString: String): Boolean {
        var result = false
        val tempUrl: URL
        try {
            tempUrl = URL(linkUrl)
        } catch (e: MalformedURLException) {
            Logger.warn("e = $e")
            return false
        }

        val host = tempUrl.host
        // 호스트로 언어 판별
        val languageCode = Language.fromThreeLetterCode(host)
        Logger.log("languageCode = $languageCode tempUrl = $tempUrl :: dataString = $dataString")
        if (languageCode == LotteApplication.currentLanguage) {
            Logger.log("crcCode - urlSelectInfo > return")
            return false
        }

        // 언어 리퀘스트
        val urlSelectInfo = findLangInfo(languageCode.langCode)
        if (urlSelectInfo != null) {
            isLanguageChanged = true
            result = context.changeLanguage(urlSelectInfo, dataString)
        }
        return result

    }

    /**
     * The analytics event is logged even in the Chinese setting, where no permission is requested.
     * The activity receives the permission result under code 11009.
     */
    private fun requestRecordAudioPermission() {
        AnalyticsTracker.logDefaultEvent("MO_검색", "음성검색", "음성검색")

        // 중국어 설정에서는 권한 요청하지 않음
        if (!LotteApplication.currentLanguage.isChina) {
            context.requestPermissionCompat(11009, "android.permission.RECORD_AUDIO")
        }
    }

    /**
     * Same flow as handleLanguageUrl, but the code comes straight from a query value and is
     * matched loosely, and isLanguageChanged is left untouched. An empty code only matches a
     * LangInfo whose langCd is also empty.
     */
    private fun handleLanguageCode(languageCode: String, dataString: String): Boolean {
        var result = false

        if (Language.fromLangCodeLoose(languageCode) == LotteApplication.currentLanguage) {
            return result
        }

        // 언어 리퀘스트
        val urlSelectInfo = findLangInfo(languageCode)
        if (urlSelectInfo != null) {
            result = context.changeLanguage(urlSelectInfo, dataString)
        }

        return result
    }

    /**
     * Returns true when the call link was fully consumed; false lets processIntentIfNeeded go on
     * with its openURL and language checks. originUrl is the link with the call?/openURL? prefix
     * removed, in both casings of the scheme.
     */
    private fun handleDeepLinkCall(linkUrl: String, intent: Intent, isFromOnNewIntent: Boolean): Boolean {
        val urlParseItem = UrlParseItem(linkUrl)

        var requestUrl: String? = ""
        var originUrl = ""
        if (linkUrl.contains("lotteDfs://call?") || linkUrl.contains("lottedfs://call?")) {
            originUrl = linkUrl.replace("lotteDfs://call?", "").replace("lottedfs://call?", "")
        } else if (linkUrl.contains("lotteDfs://openURL?") || linkUrl.contains("lottedfs://openURL?")) {
            originUrl = linkUrl.replace("lotteDfs://openURL?", "").replace("lottedfs://openURL?", "")
        }

        if ("shortcut" == urlParseItem.clas || "widget" == urlParseItem.clas) {
            if ("search" == urlParseItem.method) {
                val bottomSheetFragment = SearchBottomSheet.newInstance()
                bottomSheetFragment.show(context.supportFragmentManager, "SearchBottomSheetFragment")

                return true
            } else {
                if ("widget" == urlParseItem.clas) {
                    if (originUrl.contains("http")) {
                        requestUrl = originUrl.substring(originUrl.indexOf("http"))
                    } else {
                        requestUrl = AppUtils.getUrlForMenu(urlParseItem.method, context)
                    }
                } else {
                    requestUrl = AppUtils.getUrlForMenu(urlParseItem.method, context)
                }

                // If the menu lookup gives null, nothing is opened and the checks below still run.
                if (requestUrl != null) {
                    return processWidgetDeepLinkIntent(requestUrl, linkUrl, intent, false, isFromOnNewIntent)
                }
            }
        }

        // A QR request on a device without a camera is still reported as handled, so no later
        // branch tries to open it as a URL. The activity gets the camera result under code 11002.
        if ("DeviceResource" == urlParseItem.clas) {
            if ("showQRReader" == urlParseItem.method) {
                if (!AppUtils.hasCamera(context)) {
                    Logger.info(tag, "no camera")
                    return true
                }

                context.requestPermissionCompat(11002, "android.permission.CAMERA")
                return true
            } else if ("talkWindow" == urlParseItem.method) {
                // A talkWindow call with no callback id, or with a callback that
                // ServerUrls.isShopUrl rejects, is swallowed as handled.
                val callbackId = urlParseItem.callbackId ?: return true
                if (!ServerUrls.isShopUrl(callbackId)) return true
                return processWidgetDeepLinkIntent(callbackId, linkUrl, intent, false, isFromOnNewIntent)
            }
        }

        if ("ConfigManager" == urlParseItem.clas) {
            if ("requestSpeechRecognition" == urlParseItem.method) {
                // 음성권한 물어보기
                requestRecordAudioPermission()
                return true
            }
        }

        return false
    }


    /**
     * Every branch for a non-empty linkUrl returns true, so false means only that linkUrl was
     * empty. The checks run in this order: AppsFlyer validity, language switch (skipped when the
     * intent has restartYn=true), product detail, LNB move, ranking page, and finally a generic
     * UrlEvent.
     */
    private fun processWidgetDeepLinkIntent(
            linkUrl: String,
            originUrl: String,
            intent: Intent,
            isFromLinkCheck: Boolean = false,
            isFromOnNewIntent: Boolean
    ): Boolean {
        Logger.info("processWidgetDeepLinkIntent", "linkUrl :$linkUrl, originUrl : $originUrl")
        Logger.verbose(
                "isMoveLnb_체크",
                "processWidgetDeepLinkIntent() linkUrl :$linkUrl, originUrl : $originUrl, isFromOnNewIntent : $isFromOnNewIntent"
        )

        // 앱스플라이어 딥링크 체크
        if (!isValidAppsFlyerLink(intent)) return true

        if (linkUrl.isNotEmpty()) {
            if (!intent.getBooleanExtra("restartYn", false)
                    && handleLanguageUrl(linkUrl, originUrl)) {
                // isFromLinkCheck is true only on the linkUrl-extra path of processIntentIfNeeded,
                // so only that path raises the application-wide flag.
                if (isFromLinkCheck) {
                    LotteApplication.getInstance().languageChangedFromLink = true
                }
                return true
            }

            // A product link with a prdNo posts AdultCheckParams; a missing prdOptNo becomes "". A
            // product link without a prdNo is posted as a plain UrlEvent when it is http(s).
            if (linkUrl.contains("/product/productDetail?prdNo=")) {
                val uri = Uri.parse(linkUrl)
                val prdNo = uri.getQueryParameter("prdNo")
                val optNo = uri.getQueryParameter("prdOptNo")
                val onOff = uri.getQueryParameter("onOff")
                if (!TextUtils.isEmpty(prdNo)) {
                    // EventBus only delivers to subscribers that are already registered, so the
                    // activity registers before the post.
                    context.registerEventBus()
                    val params = AdultCheckParams(prdNo!!, if (TextUtils.isEmpty(optNo)) "" else optNo!!, false)
                    params.setOnOff(onOff)
                    EventBus.getDefault().post(params)
                } else if (linkUrl.startsWith("http") || linkUrl.startsWith("https")) {
                    EventBus.getDefault().post(UrlEvent(linkUrl))
                }
                return true
            }

            // shouldMoveToLnb may have just parked this intent on the application singleton. In
            // that case no tab move is signalled now; the parked intent is replayed later through
            // applyPendingIntentData.
            if (shouldMoveToLnb(linkUrl, intent)) {
                Logger.notice("isMoveLnb_체크", "processWidgetDeepLinkIntent() - intentDataForLangChangeWaitNewGnbLnbData != null : " + (LotteApplication.getInstance().intentDataForLangChangeWaitNewGnbLnbData != null))
                Logger.notice("isMoveLnb_체크", "processWidgetDeepLinkIntent() - !isFromOnNewIntent : " + !isFromOnNewIntent)
                if (LotteApplication.getInstance().intentDataForLangChangeWaitNewGnbLnbData != null) {
                    return true // GnbLnb 새 데이터 대기 중
                }

                if (!isFromOnNewIntent) {
                    deeplinkSubject.onNext(true)
                }
                return true
            } else if (linkUrl.contains("/shopmain/rankingTrending/plrtySo")) {
                LinkMover.openUrl(context, linkUrl)
                pendingIntent = null
                return true
            } else {
                EventBus.getDefault().post(UrlEvent(linkUrl))
                pendingIntent = null
                return true
            }
        }

        return false
    }

    /**
     * Compares today's local date, formatted yyyy.MM.dd, with the date that hideFamilyMallToday
     * stored. The key includes the language code, so hiding the banner in one language does not
     * hide it in another, and it shows again once the date string changes.
     */
    private val isBannerHiddenToday: Boolean
        get() {

            // 오늘 날짜와 저장된 날짜 비교
            val today = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Calendar.getInstance().time)
            val savedDate = AppUtils.getDeviceInfoString(context, "family_mall_banner_today_off_" + LotteApplication.currentLanguage.langCode)

            Logger.info("getDeviceTodayData", "오늘하루 안보기 설정 : " + savedDate.equals(today, ignoreCase = true))
            return savedDate.equals(today, ignoreCase = true)
        }


    /**
     * Closes the SSO UI, then opens the SSO target URL as a UrlEvent, but only if it is not empty
     * and AppUtils.isInStringArray does not list it.
     */
    private fun closeDialogOnResume() {
        ssoSubject.onNext(false)

        val ssoData = BeaconManager.ssoData
        if (ssoData != null) {
            if (!TextUtils.isEmpty(ssoData.targetUrl) && !AppUtils.isInStringArray(context, ssoData.targetUrl)) {
                val linkUrl = ssoData.targetUrl
                context.registerEventBus()
                EventBus.getDefault().post(UrlEvent(linkUrl))
            }
            // 계속 처리되지 않게 해당 데이터 지움.
            BeaconManager.storeIntent()
        }
    }


    /**
     * Section events still fire, so the LNB sections update even without a session. The toast
     * shows only when AppConstants.isCacheEnabled is true, and a pending SSO is still closed.
     */
    private fun requestLoginSessionFailed(throwable: Throwable) {

        LnbEventBus.getSectionEvents().onNext(true)

        if (AppConstants.isCacheEnabled) {
            val errorMsg = "LoginSession onFailure " + throwable.localizedMessage
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
        }

        if (BeaconManager.hasPendingSso()) {
            closeDialogOnResume()
        }
    }

    /**
     * True only for http(s) URLs under either shop host, or URLs that start with the configured
     * server URL. null, "" and non-http strings are false; a null server URL just skips that last
     * test.
     */
    private fun isLottedfsUrl(linkUrl: String?): Boolean {

        if (linkUrl == null || linkUrl.length <= 0) return false

        if (linkUrl.startsWith("http") || linkUrl.startsWith("https")) {
            return UrlUtils.isHostUnder(linkUrl, "shop.example") || UrlUtils.isHostUnder(linkUrl, "shop-cn.example")
                    || DefineUrl.getServerUrl()?.let { linkUrl.startsWith(it) } == true
        }

        return false
    }

    /**
     * On "sso_loadComplete" with a token, returns a JSON object with the four ata* properties for
     * the web page to load. Without a token it reloads the home and returns "".
     * "sso_showNativeHome" also reloads the home. Any other event, including null (whose toString
     * is "null"), returns "" and does nothing.
     */
    fun handleSsoEvent(event: Any?): String {
        if (event.toString() == "sso_loadComplete") {
            BeaconManager.ssoPending = true
            val ssoData = BeaconManager.ssoData
            if (ssoData != null && !TextUtils.isEmpty(ssoData.ssoToken)) {

                val ssoToken = ssoData.ssoToken
                val ownLogin = ssoData.ownLogin
                val autoLogin = ssoData.autoLogin
                val targetUrl = ssoData.targetUrl

                val loadUrlObj = JsonObject()
                try {
                    loadUrlObj.addProperty("ataSsoTkn", ssoToken)
                    loadUrlObj.addProperty("ataIsOwnLgn", ownLogin)
                    loadUrlObj.addProperty("ataIsAutoLgn", autoLogin)
                    loadUrlObj.addProperty("ataTargetUrl", targetUrl)
                } catch (exception: Exception) {
                    Logger.info("", "onSSOWebViewReady : $exception")
                }

                return loadUrlObj.toString()
            } else {
                navigateToHome()
            }

        } else if (event.toString() == "sso_showNativeHome") {
            navigateToHome()
        }

        return ""

    }

    /**
     * Creates the shared web view on first use; after that it only reloads it.
     */
    fun navigateToHome() {
        if (LotteApplication.getInstance().webView == null) {
            LotteApplication.getInstance().initWebView()
        } else {
            LotteApplication.getInstance().reloadWebView(false)
        }
    }


    /**
     * The parked slot is cleared before processing. Otherwise processWidgetDeepLinkIntent would
     * still see it set and return without emitting deeplinkSubject. If LNB data is still missing,
     * shouldMoveToLnb can park the intent again.
     */
    fun applyPendingIntentData() {
        val waitingIntent = LotteApplication.getInstance().intentDataForLangChangeWaitNewGnbLnbData
        if (waitingIntent != null) {
            Logger.trace("isMoveLnb_체크", "data String - " +
                    "LotteApplication.getInstance().intentDataForLangChangeWaitNewGnbLnbData dataString: " +
                    waitingIntent.dataString)

            setPendingIntent(Intent(waitingIntent))
            LotteApplication.getInstance().intentDataForLangChangeWaitNewGnbLnbData = null
            processIntentIfNeeded()
        }
    }

    /**
     * Does nothing when no intent is pending. While a dialog is showing, and the call is not from
     * onNewIntent, the intent stays pending for a later call. Note that isFromResume is the value
     * passed to processWidgetDeepLinkIntent as its isFromOnNewIntent, so a resume-driven run never
     * emits deeplinkSubject. Here, isFromOnNewIntent only bypasses the dialog check.
     */
    fun processIntentIfNeeded(isFromResume: Boolean = false, isFromOnNewIntent: Boolean = false) {
        if (pendingIntent == null) return

        if (context.isAnyDialogShowing() && !isFromOnNewIntent) {
            Logger.info("processIntentIfNeeded", "isShowingForcePopup true - 강제 팝업 표시 중 intent 정보 처리 무시")
            return
        }

        Logger.trace("cookie_check", "====== processIntentIfNeeded() ======")
        Logger.debug("LDF_APPSFLYER", "====== processIntentIfNeeded() data : " + pendingIntent?.data, true)

        // Intent 를 복사하여, 처리 중 여러번 호출 차단
        val toProcessIntent = Intent(pendingIntent)
        pendingIntent = null
        pendingIndex = null

        // Either SSO extra on its own is enough for BeaconManager to store the intent before
        // handleIntent parses it.
        val ataSsoTkn = toProcessIntent.getStringExtra("ataSsoTkn")
        val ataTargetUrl = toProcessIntent.getStringExtra("ataTargetUrl")
        if (!TextUtils.isEmpty(ataSsoTkn) || !TextUtils.isEmpty(ataTargetUrl)) {
            BeaconManager.storeIntent(toProcessIntent)
        }

        BeaconManager.handleIntent(toProcessIntent)

        // While own login is off and SSO data exists, this intent's link is never processed. With
        // a token, own login is switched on and the SSO flow is signalled. Without a token but
        // with a target URL, closeDialogOnResume opens that URL.
        if (!BeaconManager.ownLoginEnabled && BeaconManager.ssoData != null) {
            val ssoData = BeaconManager.ssoData!!
            Logger.log("LotteApplicationVM.ssoToken!!.ataSsoTkn = " + if (TextUtils.isEmpty(ssoData.ssoToken)) ssoData.ssoToken else "****")
            if (!TextUtils.isEmpty(ssoData.ssoToken)) {
                BeaconManager.ownLoginEnabled = true
                loadingSubject.onNext(true)
                ssoSubject.onNext(true)
            } else {
                if (TextUtils.isEmpty(BeaconManager.ssoData!!.ssoToken)
                        && !TextUtils.isEmpty(BeaconManager.ssoData!!.targetUrl)) {
                    closeDialogOnResume()
                }
            }
            return
        }

        if (!BeaconManager.ownLoginEnabled && BeaconManager.ssoData != null) {
            if (TextUtils.isEmpty(BeaconManager.ssoData!!.ssoToken)
                    && !TextUtils.isEmpty(BeaconManager.ssoData!!.targetUrl)) {
                Logger.log("LotteApplicationVM.ssoToken!!.ataTargetUrl = " + BeaconManager.ssoData!!.targetUrl)
                closeDialogOnResume()
                return
            }
        }

        toProcessIntent.getStringExtra("MSG_ID")
        // A linkUrl extra takes priority over the intent's data URI; an absent extra becomes ""
        // and falls through to the data string.
        val linkUrl = toProcessIntent.getStringExtra("linkUrl") ?: ""
        if (!TextUtils.isEmpty(linkUrl)) {
            Logger.log("processIntentIfNeeded() url = $linkUrl")
            processWidgetDeepLinkIntent(linkUrl, linkUrl, toProcessIntent, true, isFromResume)
        } else {
            val dataString = toProcessIntent.dataString
            if (dataString != null) {
                Logger.log("processIntentIfNeeded() dataString = $dataString")

                // 카카오 딥링크
                if (dataString.startsWith(context.resources.getString(R.string.kakao_scheme)) || dataString.startsWith(context.resources.getString(R.string.kakao_scheme_alt))) {
                    try {
                        var kakaoLinkUrl = toProcessIntent.dataString!!
                        kakaoLinkUrl = kakaoLinkUrl.replace(context.resources.getString(R.string.kakao_scheme) + "://kakaolink?url=", "")
                                .replace(context.resources.getString(R.string.kakao_scheme_alt) + "://kakaolink?url=", "")
                                .replace(context.resources.getString(R.string.kakao_scheme) + "://kakaolink", "")
                                .replace(context.resources.getString(R.string.kakao_scheme_alt) + "://kakaolink", "")
                        if (kakaoLinkUrl.startsWith("http") && !ServerUrls.isShopUrl(kakaoLinkUrl)) return
                        processWidgetDeepLinkIntent(kakaoLinkUrl, dataString, toProcessIntent, false, isFromResume)
                    } catch (e: Exception) {
                        Logger.error(e.toString())
                    }
                } else {
                    var checkOpenUrl = false
                    var requestUrl = ""
                    if (dataString.contains("lotteDfs://call?") || dataString.contains("lottedfs://call?")) {
                        requestUrl = dataString.replace("lotteDfs://call?", "").replace("lottedfs://call?", "")
                    } else if (dataString.contains("lotteDfs://call") || dataString.contains("lottedfs://call")) {
                        requestUrl = dataString.replace("lotteDfs://call", "").replace("lottedfs://call", "")
                    } else if (dataString.contains("lotteDfs://openURL?") || dataString.contains("lottedfs://openURL?")) {
                        checkOpenUrl = true
                        requestUrl = dataString.replace("lotteDfs://openURL?", "").replace("lottedfs://openURL?", "")
                    } else if (dataString.contains("lotteDfs://openURL") || dataString.contains("lottedfs://openURL")) {
                        checkOpenUrl = true
                        requestUrl = dataString.replace("lotteDfs://openURL", "").replace("lottedfs://openURL", "")
                    } else {
                        requestUrl = dataString
                    }

                    // handleDeepLinkCall gets the first chance. An openURL target outside the
                    // app's own hosts, or a call target that is an http URL but not a shop URL,
                    // restarts the main screen instead of opening. A call link with nLangCd
                    // switches language using the query value from the full data string, unless
                    // restartYn is set.
                    if (dataString.contains("lottedfs://call") || dataString.contains("lotteDfs://call")
                            || dataString.contains("lotteDfs://openURL") || dataString.contains("lottedfs://openURL")) {
                        if (handleDeepLinkCall(dataString, toProcessIntent, isFromResume)) {
                            // 딥링크콜로 처리 완료된 경우
                            return
                        } else if (checkOpenUrl) {
                            if (!isLottedfsUrl(requestUrl)) {
                                MainViewPagerActivity.start(context)
                                return
                            }
                            // Registered first because processing may post a UrlEvent or
                            // AdultCheckParams that the activity must receive.
                            context.registerEventBus()
                            if (processWidgetDeepLinkIntent(requestUrl, dataString, toProcessIntent, false, isFromResume)) {
                                return
                            }
                        } else {
                            if (requestUrl.startsWith("http") && !ServerUrls.isShopUrl(requestUrl)) {
                                MainViewPagerActivity.start(context)
                                return
                            }
                            if (!toProcessIntent.getBooleanExtra("restartYn", false) && requestUrl.contains("nLangCd")) {
                                val uri = Uri.parse(dataString)
                                val langCode = uri.getQueryParameter("nLangCd")
                                if (handleLanguageCode(langCode ?: "", dataString)) {
                                    return
                                }
                            }
                        }
                    }

                    // Data that AppsFlyer does not convert is opened as requestUrl itself. Because
                    // processWidgetDeepLinkIntent returns false only for an empty URL, the
                    // "unhandled scheme" log appears only when requestUrl is "". A converted link
                    // is opened only when it parses with a host, starts with http and belongs to
                    // the app's hosts.
                    val converted = AppsFlyerManager.getAppsFlyerDeepLink(dataString)
                    if (converted == null || converted.isEmpty()) {
                        if (processWidgetDeepLinkIntent(requestUrl, dataString, toProcessIntent, false, isFromResume)) {

                        } else {
                            val log = "처리되지 않은 scheme $dataString"
                            Logger.info(tag, log)

                        }
                        return
                    }

                    val uri = Uri.parse(converted)

                    if (uri == null || uri.host == null || !converted.startsWith("http")) {
                        return
                    }

                    if (isLottedfsUrl(converted)) {
                        processWidgetDeepLinkIntent(converted, dataString, toProcessIntent, false, isFromResume)
                    }
                }
            } else {
                Logger.info(tag, "dataString is null")
            }
        }

    }

    /**
     * checkPopup becomes handleAppCloseInfo's isShowPermanentPopup. Failures are only logged, so
     * no dialog is signalled for them.
     */
    fun requestAppCloseInfo(checkPopup: Boolean) {
        val disposable = RetrofitClient.newInstance().getLDFService().getAppCloseInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { info -> handleAppCloseInfo(info, checkPopup) }
            ) { throwable -> Logger.error(throwable.toString()) }

        activityDisposables.add(disposable)
    }

    /**
     * A null link does nothing, and a successful response is ignored; only failures are logged.
     */
    fun requestChangeLang(linkUrl: String?) {
        if (linkUrl == null) {
            return
        }

        val disposable = RetrofitClient.newInstance().getLDFService().changeLang(linkUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {  }
            ) { throwable -> Logger.error(throwable.toString()) }

        activityDisposables.add(disposable)
    }


    /**
     * The two groups built from the current app language use its code in upper case, whatever
     * codes are passed in, so they are cached under that key.
     */
    fun requestCommonCodes(languageCode: String, countryCode: String) {
        requestCommonCode("GEN_SCT_CD", languageCode, countryCode)
        requestCommonCode("WDAY_CD", languageCode, countryCode)
        requestCommonCode("EVT_SUP_COND_CD", languageCode, countryCode)

        requestCommonCode("OFL_GRD_CD", languageCode, countryCode)
        requestCommonCode("ONL_GRD_CD", languageCode, countryCode)
        requestCommonCode("STAFF_GRD_CD", languageCode, countryCode)
        requestCommonCode("WED_MBR_TGT_YN", languageCode, countryCode)
        requestCommonCode("DVC_CD", languageCode, countryCode)
        requestCommonCode(CommonCode.EVT_PRCTN_LMT_CD, languageCode, countryCode)
        requestCommonCode("EMBDD_STOCK_SALE_TXT_CD", languageCode, countryCode)
        requestCommonCode("EMBDD_STOCK_PRX_CD", languageCode, countryCode)
        requestCommonCode("SO_EXCL_CD", LotteApplication.currentLanguage.langCode.uppercase(Locale.getDefault()), LotteApplication.currentLanguage.countryCode)
        requestCommonCode("DISP_SALE_UNIT_CNT", LotteApplication.currentLanguage.langCode.uppercase(Locale.getDefault()), LotteApplication.currentLanguage.countryCode)
        requestCommonCode("PRD_SORT_STD_CD", languageCode, countryCode)
        requestCommonCode("AI_SEARCH_YN", languageCode, countryCode)

    }

    /**
     * Fetches a code group only when the application's commonCodeMap has no entry under key gbn +
     * "_" + languageCode; for example "WDAY_CD" with "EN" uses "WDAY_CD_EN". The result is stored
     * on the main thread; failures are only logged, so a later call tries again.
     */
    private fun requestCommonCode(gbn: String, languageCode: String, countryCode: String) {
        val mCommonCodeMap = LotteApplication.getInstance().commonCodeMap
        val key = gbn + "_" + languageCode
        val data = mCommonCodeMap.get(key)
        if (data == null) {
            val disposable = RetrofitClient.newInstance().getLDFService()
                .getCommonCodeList(gbn, languageCode, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data1 -> mCommonCodeMap[key] = data1 }
                ) { throwable -> Logger.error(throwable.toString()) }

            activityDisposables.add(disposable)
        }
    }

    /**
     * Requested only while logged in. The banner data is stored on the application and then pushed
     * to BeaconManager's token subject and AppStateManager.
     */
    fun requestNtcBanner() {
        if (LotteApplication.getInstance().isLoggedInFlag) {
            val disposable = RetrofitClient.newInstance().getLDFService().getNtcBannerInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { strings ->
                        LotteApplication.familyMallBanner = strings
                        BeaconManager.tokenSubject.onNext(strings)
                        AppStateManager.notifyFamilyMallBannerInfo(strings)
                    }
                ) { throwable -> AppLog.logError("", "", throwable) }

            activityDisposables.add(disposable)
        }
    }

    /**
     * Removes entries that are no longer active, then shows the dialog if any remain. For example,
     * with three entries of which one is active, two are removed and the dialog is signalled. When
     * none remain and isShowPermanentPopup is true, the close info is fetched again, and
     * handleAppCloseInfo calls back here with false. If that fetch gives no usable images, no
     * dialog is signalled.
     */
    fun showCloseUrlPopup(isShowPermanentPopup: Boolean) {
        if (closeUrlList.size > 0) {
            val removeList = ArrayList<CloseUrlInfo>()
            var appearCount = 0
            for (info in closeUrlList) {
                if (AppUtils.isCloseUrlActive(info)) {
                    appearCount++
                } else {
                    removeList.add(info)
                }
            }
            // 기간 지난것들 삭제
            closeUrlList.removeAll(removeList)
            if (appearCount > 0 && closeUrlList.size > 0) {
                closeDialogSubject.onNext(true)
            } else {
                if (isShowPermanentPopup) {
                    requestAppCloseInfo(true)
                } else {
                    closeDialogSubject.onNext(true)
                }
            }
        } else {
            closeDialogSubject.onNext(true)
        }
    }

    /**
     * On success, handleGnbResponse already emits loading false, so false is emitted twice. On
     * failure, only an HttpException produces an errorSubject value with the request URL; every
     * failure emits "" on emptyStringSubject.
     */
    fun requestGnbNLnbList() {
        ActionTimer.INSTANCE.markLoadEnd()
        loadingSubject.onNext(true)

        val disposable = RetrofitClient.newInstance().getLDFService().getGnbNLnbList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { responseBodyResponse ->
                    handleGnbResponse(responseBodyResponse)
                    loadingSubject.onNext(false)
                }
            ) { throwable ->
                ActionTimer.INSTANCE.markLoadStart()
                if (throwable is HttpException) {
                    val responseBodyResponse = throwable.response()
                    val requestUrl = responseBodyResponse?.raw()?.request()?.url()?.uri()?.toString() ?: ""

                    errorSubject.onNext(Triple(ErrorMessages.simpleExceptionName(throwable), requestUrl, ErrorMessages.describeThrowable(throwable)))
                }
                loadingSubject.onNext(false)

                emptyStringSubject.onNext("")

                Logger.error(throwable.toString())
            }

        activityDisposables.add(disposable)
    }

    /**
     * isNotShowName is reset on the current session before the call, and handleLoginResponse may
     * set it again. The call goes through RetryWithDelay(3, 100) before a final error reaches
     * requestLoginSessionFailed.
     */
    fun requestLoginSession() {
        if (LotteApplication.getInstance().loginSession != null) {
            LotteApplication.getInstance().loginSession.isNotShowName = false
        }

        val disposable = RetrofitClient.newInstance().getLDFService().getLoginSession()
            .retryWhen(RetryWithDelay(3, 100))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { responseBodyResponse -> handleLoginResponse(responseBodyResponse) }
            ) { throwable -> requestLoginSessionFailed(throwable) }

        activityDisposables.add(disposable)
    }

    fun requestMainPopupList() {
        val disposable = RetrofitClient.newInstance().getLDFService().getMainPopupImageListInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mainPopupImageListInfo -> popupSubject.onNext(mainPopupImageListInfo) }
            ) { throwable -> Logger.error(throwable.toString()) }

        activityDisposables.add(disposable)
    }

    /**
     * Any server mode other than RELEASE uses the debug static service. The current time in
     * milliseconds is passed as the request argument.
     */
    fun requestSplashInfo() {
        val api: NewLDFService = if (LotteApplication.getServerMode(context) != ServerEnv.RELEASE.ordinal)
            RetrofitClient.getLdfServiceForDebugStatic()
        else
            RetrofitClient.getLdfServiceForStatic()
        ActionTimer.INSTANCE.markResumeStart()

        val disposable = api.getSplashInfo(System.currentTimeMillis())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { splashInfo -> splashSubject.onNext(splashInfo) }
            ) { splashSubject.onNext(SplashInfo()) }

        activityDisposables.add(disposable)

    }

    /**
     * The result is only logged; nothing waits on it.
     */
    fun requestLoginOfferPayment() {
        val disposable = RetrofitClient.newInstance().getLDFService().setLoginOfferPayment()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> Logger.log("setLoginOfferPayment result : $result") }
            ) { throwable -> Logger.error(throwable.toString()) }

        activityDisposables.add(disposable)
    }

    /**
     * The body can be null, and even then it is stored as the application's session and posted on
     * EventBus. The session ID is masked in the log. The session is stored before the section
     * event and broadcasts go out, so their listeners read the new one.
     */
    private fun handleLoginResponse(response: Response<LoginSession>) {
        val loginSession = response.body()
        if (BeaconManager.hasPendingSso()) {
            closeDialogOnResume()
        }

        val logInfo = "LoginSession onResponse = loginYn:" + loginSession?.getLoginYn() +
                ", jsessionid:" + (if (loginSession?.getJsessionID() != null) "****" else null) +
                ", mbrNo:" + loginSession?.getMbrNo() +
                ", mbrNm:" + loginSession?.getMbrNm() +
                ", unMbrSctCd:" + loginSession?.getUnMbrSctCd() +
                ", L.POINT회원:" + loginSession?.isLPointMbr() +
                ", 남:" + loginSession?.isMale() +
                ", 외국인:" + loginSession?.isForeigner() +
                ", birthDayYear:" + loginSession?.getBirthDayYear() +
                ", 성인:" + loginSession?.isBirthDayIsAdult() +
                ", 성인인증:" + loginSession?.isAdultCertified() +
                ", 회원등급:" + loginSession?.getGrdCd() +
                ", ga User Id:" + loginSession?.getGaUserId() +
                ", ga 연령대:" + loginSession?.getGaAge() +
                ", ga 오프라인 회원 등급:" + loginSession?.getGaGrd() +
                ", ga 유입채널:" + loginSession?.getGaChannel() +
                ", 국적:" + loginSession?.isMbrNatl() +
                " , 여권:" + loginSession?.isPsptYn()

        var nativeStatus = ""

        Logger.info("", logInfo)
        LotteApplication.getInstance().loginSession = loginSession

        LnbEventBus.getSectionEvents().onNext(true)

        if (loginSession != null) {
            Logger.info("딥링크테스트", "로그인세션 onNext")
            BeaconManager.displaySubject.onNext(loginSession)
            AppStateManager.notifyLoginSession(loginSession)
        }

        val pageTitle = LotteApplication.getInstance().pageTitle
        // When logged in and the saved page title is set but differs from the member number, the
        // name is hidden, the status "H01" is saved, and the request URL ("" if it cannot be read)
        // is emitted.
        if (isLoggedIn() && !TextUtils.isEmpty(pageTitle) && pageTitle != loginSession?.getMbrNo()) {
            LotteApplication.getInstance().loginSession.isNotShowName = true
            try {
                nativeStatus = response.raw().request().url().uri().toString()
            } catch (e: Exception) {
                Logger.error(e.toString())
            }

            AppUtils.putDeviceInfoString(context, "nativeStatus", "H01")
            nativeStatusSubject.onNext(Triple(true, "02", nativeStatus))
        }

        // UMS 로그인 정보 설정
        val umsSetting = UmsSetting(context)
        if (isLoggedIn() && !TextUtils.isEmpty(loginSession?.getMbrNo())) {
            val mbrNo = loginSession?.getMbrNo()
            if (mbrNo != null) {
                userIdSubject.onNext(mbrNo)

                val loginId = AppUtils.getDeviceUuid(context)
                umsSetting.setLogin(mbrNo, mbrNo, loginId)
                val appsFlyer: AppsFlyerLib? = AppsFlyerManager.instance
                appsFlyer?.setCustomerUserId(mbrNo)
            }
        } else {
            umsSetting.setLogout()
        }

        if (LotteApplication.waitingForLoginSession) {
            LotteApplication.waitingForLoginSession = false
        }

        EventBus.getDefault().post(loginSession)

        AnalyticsTracker.setUserProperties()

    }

    /**
     * The request URL and code are captured only for error reports. The code is read only if
     * reading the URL succeeded, and a failure leaves "" behind and is logged. HomeInfoStore is
     * written before DataManager, because findLangInfo and handleAppCloseInfo read the store and
     * shouldMoveToLnb reads DataManager.
     */
    private fun handleGnbResponse(homeInfoResponse: Response<HomeInfo>) {
        ActionTimer.INSTANCE.markLoadStart()

        var e: Exception? = null
        var nativeStatus = ""
        var responseCode = ""
        try {
            nativeStatus = homeInfoResponse.raw().request().url().uri().toString()

        } catch (ex: Exception) {
            e = ex
        }

        if (e == null) {
            try {
                responseCode = homeInfoResponse.code().toString()
            } catch (everyOtherException: Exception) {
                e = everyOtherException
            }

        }

        if (e != null) {
            Logger.error(e.toString())
        }

        if (homeInfoResponse.isSuccessful) {
            homeInfoResponse.body()?.let { homeInfo ->
                HomeInfoStore.getInstance().homeInfo = homeInfo
                LnbEventBus.getSearchEvents().onNext(true)

                homeInfo.removeGnbNLnbList()

                applyFirstGnbIndex(homeInfo)

                this.homeInfo = homeInfo
                DataManager.homeInfo = homeInfo
                DataManager.itemList = homeInfo.originShopLnbList
                homeInfoSubject.onNext(homeInfo)
                homeLoadingSubject.onNext(false)
            } ?: errorSubject.onNext(Triple(responseCode, nativeStatus, ErrorMessages.describeCallWithRaw(homeInfoResponse)))
        } else {
            errorSubject.onNext(Triple(responseCode, nativeStatus, ErrorMessages.describeCallWithRaw(homeInfoResponse)))
        }

        loadingSubject.onNext(false)
    }


    /**
     * Looks for the content list whose display shop and corner numbers both match appCommon; if
     * several match, the last one wins. Only the first content entry's images are used.
     * closeUrlList is rebuilt only when that image list is non-empty, and images without a link
     * URL are skipped. HomeInfoStore must already hold home data here.
     */
    private fun handleAppCloseInfo(info: AppCloseInfo, isShowPermanentPopup: Boolean) {
        val appCommon = info.appCommon
        val shopNo = appCommon.shopNo
        val conrNo = appCommon.conrNo1

        if (info.dispConrInfoList != null
                && info.dispConrInfoList.size > 0
                && !TextUtils.isEmpty(shopNo)
                && !TextUtils.isEmpty(conrNo)) {
            var contentList: List<DispConrContInfoLst>? = null
            // 전시구성정보 중 현재 몰과 코너에 해당하는 값을 찾는다.
            for (infoList in info.dispConrInfoList) {
                if (infoList.dispShopNo == shopNo) {
                    if (infoList.dispConrTmplNo == conrNo) {
                        contentList = infoList.dispConrContInfoLst
                    }
                }
            }
            // 전시구성컨텐츠정보
            if (!(contentList == null || contentList.isEmpty())) {
                val imageList = contentList[0].dispConrContImgInfoList
                // 전시구성이미지정보
                if (imageList != null && imageList.size > 0) {
                    val imgBaseUrl = HomeInfoStore.getInstance().homeInfo!!.dispImgBaseUrl
                    closeUrlList.clear()
                    for (imgInfo in imageList) {
                        val filePath = imgBaseUrl + imgInfo.contsImgFilePathNm + imgInfo.contsImgSysFileNm
                        val pageUrl = imgInfo.contsLnkUrl
                        val eDate = imgInfo.dispEndDtime
                        val sDate = imgInfo.dispStrtDtime
                        if (filePath.isNotEmpty() && pageUrl != null && pageUrl.isNotEmpty()) {
                            closeUrlList.add(CloseUrlInfo(filePath, pageUrl, eDate, sDate))
                        }
                    }
                    //종료 팝업 노출이 필요한 경우. 아닌경우는 처리할 필요없음
                    if (isShowPermanentPopup) {
                        showCloseUrlPopup(false)
                    }
                }
            }
        }

    }

    /**
     * Matches langCd case-insensitively and returns the first match; it returns null when there is
     * no home data, no language container, or no match.
     */
    private fun findLangInfo(nCntryCd: String): LangInfo? {
        var urlSelectInfo: LangInfo? = null

        if (HomeInfoStore.getInstance().homeInfo != null &&
            HomeInfoStore.getInstance().homeInfo!!.languageListContainer != null) {
            for (info in HomeInfoStore.getInstance().homeInfo!!.languageListContainer.langInfoLst) {
                if (info.langCd.equals(nCntryCd, ignoreCase = true)) {
                    urlSelectInfo = info
                    break
                }
            }
        }

        return urlSelectInfo
    }

    /**
     * Has four outcomes. It returns false when the first GNB entry reports the URL as not an LNB
     * URL (a missing entry does not stop it). It returns true, and sets pendingIndex, when some
     * LNB item with applExpYn "Y" has a cnctUrl contained in the link. With no home data or no LNB
     * list, it parks the intent and returns true. Otherwise it returns false.
     */
    private fun shouldMoveToLnb(dataString: String, intent: Intent): Boolean {
        val savedHomeInfo = DataManager.homeInfo
        var isMoveToLnbIndex: Any? = null
        if (savedHomeInfo != null) {
            val isLnbUrl = savedHomeInfo.gnbNLnbList?.getOrNull(0)?.isLNBUrl(dataString)
            if (isLnbUrl != null && !isLnbUrl) {
                Logger.info("isMoveLnb_체크", "isMoveLnb() - return false 1111")
                return false
            }

            val originShopLnbList = savedHomeInfo.originShopLnbList
            if (originShopLnbList != null) {
                for (lnbItem in originShopLnbList) {
                    if (dataString.contains(lnbItem.cnctUrl) && lnbItem.applExpYn == "Y") {
                        isMoveToLnbIndex = savedHomeInfo.gnbNLnbList?.getOrNull(0)?.getIndexOfLNBUrl(lnbItem.cnctUrl)
                        pendingIndex = isMoveToLnbIndex
                        Logger.notice("isMoveLnb_체크", "isMoveLnb() - return true 2222 index : $isMoveToLnbIndex")
                        Logger.notice("isMoveLnb_체크", "isMoveLnb() - return true 2222 dataString : $dataString")
                        Logger.notice("isMoveLnb_체크", "isMoveLnb() - return true 2222 lnbItem.cnctUrl : " + lnbItem.cnctUrl)
                        return true
                    }
                }
                // Unit marks "LNB list searched, no match", which is different from null ("no list
                // to search"). Only null parks the intent.
                isMoveToLnbIndex = Unit
            }
        }

        if (isMoveToLnbIndex == null) {
            // GnbLnb 데이터가 없으면 인텐트를 저장하고 새 데이터를 기다림
            LotteApplication.getInstance().intentDataForLangChangeWaitNewGnbLnbData = intent
            Logger.info("isMoveLnb_체크", "isMoveLnb() - return true 3333 intentDataForLangChangeWaitNewGnbLnbData : $dataString")
            return true
        }

        Logger.info("isMoveLnb_체크", "isMoveLnb() - return false 4444")
        return false
    }

    // --- State and requests of the main screen (MainViewPagerActivity) ---

    /** The LNB link to move to once the home is shown ("" when none). */
    var lnbMoveUrl = ""

    /** The LNB code the main screen scrolls to on resume ("" when none). */
    var lnbCode = ""

    /** Remaining times of the purchase, commerce and point timers, as sent ("" when none). */
    var buyRemainTime = ""
    var commerceRemainTime = ""
    /**
     * updatePointRemainTime is the only writer here.
     */
    var pointRemainTime = ""

    /** The home popups' open state. */
    val popupStateSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Exposed through lnbLockSubject; this class never emits on it.
     */
    private val lnbLock: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Kept apart from the activity's disposables, so clearTimers does not cancel any network
     * request started here.
     */
    private val timers = CompositeDisposable()
    private var searchKeyword = ""
    private var bottomPopup: Any? = null
    private var hiddenWebViewReady = false
    private var foregroundListener: MainViewPagerActivity? = null

    /** This screen started while the main screen had already started once in this process. */
    private val restored = LotteApplication.getInstance().isMainCreated

    /** The search word the screen was opened with: the one set here, else the intent's. */
    fun getSearchQuery(): String =
        searchKeyword.ifEmpty { latestIntent?.getStringExtra("searchWord") ?: "" }

    fun setSearchKeyword(keyword: String) {
        searchKeyword = keyword
    }

    /** The web popups waiting to be shown on the main screen. */
    fun getPopupList(): ArrayList<PageLink> = ArrayList(context.pendingPopupList)

    /** Drops the member data before the login state is loaded again. */
    fun clearLoginData() {
        ssoLoginUrl = ""
        ssoReturnUrl = ""
        // Until handleLoginResponse stores the next session, anything reading the application's
        // session sees null.
        LotteApplication.getInstance().setLoginSession(null)
    }

    /** Keeps the family mall banner hidden for the rest of today (read by isBannerHiddenToday). */
    fun hideFamilyMallToday() {
        val today = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Calendar.getInstance().time)
        AppUtils.putDeviceInfoString(context, "family_mall_banner_today_off_" + LotteApplication.currentLanguage.langCode, today)
    }

    /**
     * The index is published unchecked to the pager state of the LNB event bus.
     */
    fun setGnbLnbIndicator(index: Int) {
        LnbEventBus.getPagerIndexState().onNext(index)
    }

    /** Opens the live commerce page of the link. */
    fun goVCommerce(url: String) {
        if (url.isNotEmpty()) context.onLinkEvent(LinkEvent(url))
    }

    /** The live collection pages load again. */
    fun refreshVLiveCollect(refresh: Boolean) {
        if (refresh) LnbEventBus.getLnbUpdateEvents().onNext(true)
    }

    fun setLoading(loading: Boolean) {
        loadingSubject.onNext(loading)
    }

    fun isRestored(): Boolean = restored

    fun setBottomPopup(popup: Any?) {
        bottomPopup = popup
    }

    /** Locks (true) or frees the LNB while the screen moves to a link. */
    fun lnbLockSubject(): PublishSubject<Boolean> = lnbLock

    /** A loading indicator is needed while no home data has arrived. */
    fun isLoadingRequired(): Boolean = homeInfo == null

    /** The web SSO page handed over to the native home: its web view goes away. */
    fun showNativeHome() {
        ssoSubject.onNext(false)
    }

    /** The AR screen picked a product: its detail page opens. */
    fun handleArResult(prdNo: String?, prdOptNo: String?) {
        // Unlike product links, this posts without registering the activity first and without an
        // on/off value, so delivery depends on the activity already being registered.
        if (prdNo.isNullOrEmpty()) return
        EventBus.getDefault().post(AdultCheckParams(prdNo, prdOptNo ?: "", false))
    }

    fun setHiddenWebViewReady(ready: Boolean) {
        hiddenWebViewReady = ready
    }

    fun setForegroundListener(listener: MainViewPagerActivity?) {
        foregroundListener = listener
    }

    fun clearTimers() {
        timers.clear()
    }

    fun updatePointRemainTime(time: String) {
        pointRemainTime = time
    }

    /** Loads the link, or the home again when it is empty. */
    fun reload(url: String) {
        // An empty link reloads the whole home through requestGnbNLnbList, with its own loading
        // signals.
        if (url.isEmpty()) requestGnbNLnbList() else context.onLinkEvent(LinkEvent(url))
    }

    /**
     * Loads the home again; isAlert tells that the refresh follows an alert the user answered, so
     * the loading indicator shows at once.
     */
    fun refresh(isAlert: Boolean = false) {
        // requestGnbNLnbList emits true again immediately after this, so with isAlert set,
        // observers see true twice.
        if (isAlert) loadingSubject.onNext(true)
        requestGnbNLnbList()
    }

    companion object
}

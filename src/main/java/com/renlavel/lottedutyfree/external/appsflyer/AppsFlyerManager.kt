/*
 * Wraps the AppsFlyer SDK as a singleton that reports analytics events, works out deep link
 * targets and opens MainViewPagerActivity for AppsFlyer links. init must run first: it stores the
 * SDK instance, subscribes the deep link listener, then initializes and starts the SDK. Before
 * that, every SDK call is made through a nullable field and does nothing. Analytics events flow
 * from logEvent(String, Bundle) through logEvent(String, JSONObject) into dispatchLogEvent.
 * Deferred links arrive through the conversion listener, and unified deep links through the
 * DeepLinkListener. Each path ends in one of the two goToDeepLink overloads.
 */
package com.renlavel.lottedutyfree.external.appsflyer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.appsflyer.dto.ActionInitiatedCheckout
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity

import app.activitystack.ActivityLifecycleTracker
import app.analytics2.AnalyticsEvent
import app.bundle.bundleToMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Appsflyer Manager Class
 */
object AppsFlyerManager {

    /**
     * Holds the SDK instance; it stays null until init runs, so every ?. call before then is
     * skipped silently.
     */
    private var appsflyer: AppsFlyerLib? = null

    /**
     * AppsFlyer Listener..
     */
    private val appsFlyerRequestListener: AppsFlyerRequestListener =
        object : AppsFlyerRequestListener {
            // Only logs; callers of dispatchLogEvent never learn whether delivery succeeded.
            override fun onSuccess() {
                Logger.d("LDF_APPSFLYER", "onSuccess()", true)
            }

            // The error code and message are only logged and are not retried.
            override fun onError(i: Int, s: String) {
                Logger.d("LDF_APPSFLYER", "onError() code : $i, message : $s", true)
            }
        }

    /**
     * Returns without sending when the application context is null. The bundle is converted to a
     * map and sent with the shared appsFlyerRequestListener.
     */
    private fun dispatchLogEvent(
        eventName: String,
        bundle: Bundle,
        sendNow: Boolean = false
    ) {
        val context: Context = LotteApplication.getInstance().applicationContext ?: return

        if (sendNow) {
            appsflyer?.logEvent(
                context,
                eventName, bundle.bundleToMap(), appsFlyerRequestListener
            )
        } else {
            appsflyer?.logEvent(
                context,
                eventName, bundle.bundleToMap(), appsFlyerRequestListener
            )
        }
        // Logs only when an SDK instance exists, so a log line means a send was attempted.
        if (appsflyer != null)
            Logger.d(
                "LDF_APPSFLYER",
                "eventName : $eventName, bundle : $bundle", true
            )
    }

    /**
     * Maps app analytics events onto AppsFlyer events. Nothing is sent while
     * ProductDetailOffActivity is the resumed activity. Any event name other than add-to-cart and
     * begin-checkout is dropped.
     */
    fun logEvent(
        eventName: String,
        bundle: Bundle
    ) {
        val currentVisibleActivity = ActivityLifecycleTracker.getInstance().resumedActivity
        if (currentVisibleActivity is ProductDetailOffActivity) return

        when {
            eventName == AnalyticsEvent.EVENT_ADD_TO_CART.eventName -> {
                // The bundle is reshaped by AppsFlyerBundleMaker against the DTO class before it
                // is logged under the AppsFlyer event name.
                logEvent(
                    AppsFlyerEventNames.AF_ADD_TO_CART.eventName,
                    AppsFlyerBundleMaker.toJsonStringForDto(bundle, ActionAddToCart::class.java)
                )
            }
            eventName == AnalyticsEvent.EVENT_BEGIN_CHECKOUT.eventName -> {
                logEvent(
                    AppsFlyerEventNames.AF_INITIATED_CHECKOUT.eventName,
                    AppsFlyerBundleMaker.toJsonStringForDto(
                        bundle,
                        ActionInitiatedCheckout::class.java
                    )
                )
            }
        }
    }

    /**
     * Flattens a JSON object into a string-only Bundle and sends it immediately; an empty object
     * sends nothing.
     */
    fun logEvent(eventName: String, jsonObj: JSONObject) {
        if (jsonObj.length() == 0)
            return

        val bundle = Bundle()
        // names() gives the key list; the ?.run guard skips the loop when it is null.
        val jsonKeys: JSONArray? = jsonObj.names()
        jsonKeys?.run {
            for (i in 0 until length()) {
                val key = jsonKeys.getString(i)
                // optString turns numbers and booleans into their text form, so every value ends
                // up as a string in the bundle.
                var value = jsonObj.optString(key)
                value = value.replace("\\/", "/")    // remove escaped slash

                bundle.putString(key, value)
            }
        }
        dispatchLogEvent(eventName, bundle, true)
    }

    /**
     * Looks up deep_link_value, then af_android_url, then af_dp in the link's query string. The
     * first non-empty value wins, and an empty value counts as absent. Returns null if none of the
     * three has a value.
     */
    private fun getAppsFlyerDeepLinkFroRawLinkData(link: String): String? {

        // DEEP LINK VALUE:
        var deepLinkId = UrlUtils.getFirstParam(
            "deep_link_value",
            UrlUtils.parseQuery(link)
        )
        if (deepLinkId?.isNotEmpty() == true) {
            return deepLinkId
        }
        // AF_ANDROID_URL=
        deepLinkId = UrlUtils.getFirstParam(
            "af_android_url",
            UrlUtils.parseQuery(link)
        )
        if (deepLinkId?.isNotEmpty() == true) {
            return deepLinkId
        }
        // AF_DP=
        deepLinkId = UrlUtils.getFirstParam(
            "af_dp",
            UrlUtils.parseQuery(link)
        )
        if (deepLinkId?.isNotEmpty() == true) {
            return deepLinkId
        }
        return null
    }

    /**
     * getAppsFlyerDeepLink
     * 앱플라이어 딥링크 단축 Url 정보를 추출한다.
     *
     * @param dataString - String : deepLink(단축 URL)
     * @return String
     */
    fun getAppsFlyerDeepLink(dataString: String): String? {
        // Accepts either a JSON string or a raw URL. For JSON, a non-empty deep_link_value field
        // wins first; then the query of its "link" field is searched through
        // getAppsFlyerDeepLinkFroRawLinkData. A string that is not JSON is searched directly as a
        // URL.
        try {
            val mainObj = JSONObject(dataString)
            // DEEP LINK VALUE:
            val deepLinkValueJsonString = mainObj.optString("deep_link_value")
            if (!deepLinkValueJsonString.isNullOrEmpty()) {
                Logger.d(
                    "LDF_APPSFLYER",
                    "getAppsFlyerDeepLink() 1순위 deep_link_value : $deepLinkValueJsonString",
                    true
                )
                return deepLinkValueJsonString
            }

            // | AF_ANDROID_URL
            // | AF_DP
            val link = mainObj.optString("link")
            Logger.d("LDF_APPSFLYER", "link : $link", true)
            val deepLinkValue = getAppsFlyerDeepLinkFroRawLinkData(link)
            if (deepLinkValue?.isNotEmpty() == true) {
                Logger.d(
                    "LDF_APPSFLYER",
                    "getAppsFlyerDeepLink() 2순위 deepLink(af_android_url 또는 af_dp) : $deepLinkValue",
                    true
                )
                return deepLinkValue
            }
        } catch (e: JSONException) {
            var deepLinkValue = getAppsFlyerDeepLinkFroRawLinkData(dataString)
            if (deepLinkValue?.isNotEmpty() == true) {
                Logger.d(
                    "LDF_APPSFLYER",
                    "getAppsFlyerDeepLink() 2순위 deepLink(af_android_url 또는 af_dp) : $deepLinkValue",
                    true
                )
                return deepLinkValue
            }
            // The exception is logged only when the raw-URL fallback also finds nothing.
            Logger.f("LDF_APPSFLYER", "exception: " + e.message)
        }
        Logger.d("LDF_APPSFLYER", "getAppsFlyerDeepLink() return null", true)
        return null
    }

    /**
     * Implemented using Deferred Deep Linking Conversion
     */
    private val conversionListener: AppsFlyerConversionListener?
        private get() = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                for (attr in conversionData.keys) {
                    Logger.d(
                        "LDF_APPSFLYER",
                        "Conversion attribute: " + attr + " = " + conversionData[attr],
                        true
                    )
                }
                // The deferred path below runs only when af_status is "Non-organic" and
                // is_first_launch is "true". Both keys are read with !!.
                val is_first_launch: Any = conversionData["af_status"]!!
                if (is_first_launch.toString() == "Non-organic") {
                    if (conversionData["is_first_launch"]!!.toString() == "true") {
                        Logger.d("LDF_APPSFLYER", "Conversion: First Launch", true)
                        // Links carrying deep_link_value are left to the DeepLinkListener
                        // registered in setAppsFlyerDeepLinkSubscribe, so they are not routed
                        // twice.
                        if (conversionData.containsKey("deep_link_value")) {
                            Logger.d(
                                "LDF_APPSFLYER",
                                "onConversionDataSuccess: Link contains deep_link_value, deep linking with UDL",
                                true
                            )
                        } else {
                            Logger.d("LDF_APPSFLYER", "onConversionDataSuccess: 지연 딥링크 처리", true)
                            // af_dp is preferred over link. With one String argument, Kotlin picks
                            // the goToDeepLink(url) overload over the one needing a default, so
                            // the URL travels as the "linkUrl" extra.
                            if (conversionData.containsKey("af_dp") && conversionData["af_dp"].toString().isNotEmpty()) {
                                goToDeepLink(conversionData["af_dp"].toString())
                            } else if (conversionData.containsKey("link") && conversionData["link"].toString().isNotEmpty()
                            ) {
                                goToDeepLink(conversionData["link"].toString())
                            }
                        }
                    } else {
                        Logger.d("LDF_APPSFLYER", "Conversion: Not First Launch", true)
                    }
                } else {
                    Logger.d("LDF_APPSFLYER", "Conversion: This is an organic install.", true)
                }
            }

            override fun onConversionDataFail(errorMessage: String) {
                Logger.d(
                    "LDF_APPSFLYER",
                    "error getting conversion data: $errorMessage",
                    true
                )
            }

            // Only logged; app-open attribution is not routed anywhere.
            override fun onAppOpenAttribution(conversionData: Map<String, String>) {
                Logger.d("LDF_APPSFLYER", "onAppOpenAttribution: This is fake call.", true)
            }

            override fun onAttributionFailure(errorMessage: String) {
                Logger.d("LDF_APPSFLYER", "error onAttributionFailure : $errorMessage", true)
            }
        }

    /**
     * Opens MainViewPagerActivity with the "goToDeepLink" extra set to "true".
     */
    private fun goToDeepLink(
        conversionData: String,
        deepLinkResult: DeepLink? = null
    ) {
        Logger.d("LDF_APPSFLYER", "!!!!!!!!!! goToDeepLink()", true)
        try {
            val mainActivity = LotteApplication.getInstance().applicationContext ?: return
            val myIntent = Intent(mainActivity, MainViewPagerActivity::class.java)
            // The intent data is set only for calls from the deep link listener, which pass both a
            // DeepLink and its toString() text. The Uri is parsed from that text.
            if (deepLinkResult != null && conversionData.isNotEmpty()) {
                myIntent.data = Uri.parse(conversionData)
            }
            myIntent.putExtra("goToDeepLink", "true")
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an activity.
            myIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK
            mainActivity.startActivity(myIntent)
        } catch (e: ClassNotFoundException) {
            Logger.d(
                "LDF_APPSFLYER",
                "Deep linking failed looking for $conversionData",
                true
            )
            e.printStackTrace()
        }
    }

    /**
     * Deferred Deep Linking 설정
     */
    private fun setAppsFlyerDeepLinkSubscribe() {
        // attach DeepLinkListener
        val listener: DeepLinkListener = DeepLinkListener { deepLinkResult ->
            val dlStatus: DeepLinkResult.Status = deepLinkResult.status
            if (dlStatus == DeepLinkResult.Status.FOUND) {
                Logger.d("LDF_APPSFLYER", "Deep link found", true)
            } else if (dlStatus == DeepLinkResult.Status.NOT_FOUND) {
                Logger.d("LDF_APPSFLYER", "Deep link not found", true)
                return@DeepLinkListener
            } else {
                // dlStatus == DeepLinkResult.Status.ERROR
                val dlError: DeepLinkResult.Error? = deepLinkResult.error
                Logger.d(
                    "LDF_APPSFLYER",
                    "There was an error getting Deep Link data: $dlError",
                    true
                )
                return@DeepLinkListener
            }
            val deepLinkObj = deepLinkResult.deepLink
            // Logging deepLinkObj calls its toString(), which is guarded here.
            try {
                Logger.d(
                    "LDF_APPSFLYER",
                    "The DeepLink data is: $deepLinkObj",
                    true
                )
            } catch (e: Exception) {
                Logger.d("LDF_APPSFLYER", "DeepLink data came back null", true)
                return@DeepLinkListener
            }

            // An example for using is_deferred
            if (deepLinkObj.isDeferred!!) {
                Logger.d("LDF_APPSFLYER", "This is a deferred deep link", true)
            } else {
                Logger.d("LDF_APPSFLYER", "This is a direct deep link", true)
            }

            // 앱플라이어 앱 하나의 Deeplink Route 처리
            try {
                // When deep_link_value is missing, the "link" parameter is searched for
                // af_android_url or af_dp. If both attempts give null, nothing is opened.
                var deepLinkValue: String? = deepLinkObj.deepLinkValue
                if (deepLinkValue == null) {
                    Logger.d(
                        "LDF_APPSFLYER",
                        "Deeplink value returned null",
                        true
                    )
                    val stringObj = deepLinkObj.getStringValue("link")
                    if (stringObj != null) {
                        deepLinkValue = getAppsFlyerDeepLinkFroRawLinkData(stringObj)
                        Logger.d(
                            "LDF_APPSFLYER",
                            "Deeplink value deepLinkValue: $deepLinkValue",
                            true
                        )
                    }
                }
                if (deepLinkValue == null) {
                    return@DeepLinkListener
                }
                Logger.d(
                    "LDF_APPSFLYER",
                    "The DeepLink will route to: $deepLinkValue",
                    true
                )
            } catch (e: Exception) {
                Logger.d(
                    "LDF_APPSFLYER",
                    "Custom param fruit_name was not found in DeepLink data",
                    true
                )
                return@DeepLinkListener
            }
            // deepLinkValue only decides whether to navigate; the whole DeepLink text is what
            // goToDeepLink receives.
            goToDeepLink(deepLinkObj.toString(), deepLinkObj) // 현재 사용중인 코드
        }

        // init calls this before init() and start(), so the listener is in place before the SDK
        // starts.
        appsflyer?.subscribeForDeepLink(listener)
    }

    /**
     * 리스너 callback custom 구현
     */
    private fun getAppsFlyerListener(): AppsFlyerRequestListener {
        return object : AppsFlyerRequestListener {
            override fun onSuccess() {
                showToastMsg("AppsFlyer 초기화 성공")
                Logger.d("LDF_APPSFLYER", "AppsFlyerRequestListener onSuccess()", true)
            }

            override fun onError(i: Int, s: String) {
                showToastMsg("AppsFlyer 초기화 실패(LTE 망에서 앱 실행 필요)")
                Logger.d(
                    "LDF_APPSFLYER",
                    "AppsFlyerRequestListener onError() code : $i, message : $s", true
                )
            }
        }
    }

    /**
     * 메시지 로그 출력
     */
    internal fun showToastMsg(msg: String) {
        Logger.d("LDF_APPSFLYER", msg, true)
    }

    /**
     * 릴리즈 여부 (항상 릴리즈로 취급)
     */
    private fun isRelease(): Boolean {
        return true
    }

    /**
     * 앱플라이어 SDK 초기화 작업
     */
    fun init(context: Context) {
        // AppsFlyer 초기화
        appsflyer = AppsFlyerLib.getInstance()
        if (appsflyer != null) {
            appsflyer!!.setDebugLog(!isRelease())
            if (isRelease()) {
                setAppsFlyerDeepLinkSubscribe()
            }
            appsflyer!!.init("YOUR_APPSFLYER_DEV_KEY", conversionListener, context)
            appsflyer!!.start(
                context,
                "YOUR_APPSFLYER_DEV_KEY",
                getAppsFlyerListener()
            )
            // The customer user id is set only if a logged-in session exists when init runs; a
            // later login does not set it here.
            if (LotteApplication.getInstance().getLoginSession() != null) {
                if (LotteApplication.getInstance().getLoginSession().isLogin()) {
                    appsflyer!!.setCustomerUserId(
                        LotteApplication.getInstance().getLoginSession().getMbrNo()
                    ) // 사용자 식별용 회원번호 설정
                }
            }
        }
    }

    /**
     * 앱을 처음 설치했을 때 추적링크로 전달되는 url로 메인 화면을 연다.
     */
    internal fun goToDeepLink(url: String) {
        Logger.d("LDF_APPSFLYER", "goToDeepLink(url) $url", true)
        val mainActivity = LotteApplication.getInstance().applicationContext ?: return
        val myIntent = Intent(mainActivity, MainViewPagerActivity::class.java)
        myIntent.putExtra("linkUrl", url)
        myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mainActivity.startActivity(myIntent)
    }

    /**
     * Returns null until init has run.
     */
    val instance: AppsFlyerLib?
        get() = appsflyer

    /**
     * app start시 앱플라이어 Deeplink인지 확인한다.
     * @return boolean
     */
    fun isAppsFlyerDeepLink(intent: Intent): Boolean {
        val dataString = intent.dataString
        if (dataString != null) {
            try {
                val mainObj = JSONObject(dataString)
                val link = mainObj.optString("link")
                val deepLink = UrlUtils.getFirstParam(
                    "af_deeplink",
                    UrlUtils.parseQuery(link)
                )
                if (java.lang.Boolean.TRUE.toString()
                        .equals(deepLink, ignoreCase = true)) {
                    Logger.d(
                        "LDF_APPSFLYER",
                        "af_deeplink" + " : " + deepLink,
                        true
                    )
                    return true
                }
            } catch (e: JSONException) {
                val deepLink = UrlUtils.getFirstParam(
                    "af_deeplink",
                    UrlUtils.parseQuery(dataString)
                )
                if (java.lang.Boolean.TRUE.toString()
                        .equals(deepLink, ignoreCase = true)) {
                    Logger.d(
                        "LDF_APPSFLYER",
                        "af_deeplink" + " : " + deepLink,
                        true
                    )
                    return true
                }
                // Reached only when the raw-URL check fails, just before the method returns false.
                Logger.f("LDF_APPSFLYER", "exception: " + e.message)
            }
        }
        return false
    }
}

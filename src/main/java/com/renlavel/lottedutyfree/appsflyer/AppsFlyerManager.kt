/*
 * Wraps the AppsFlyer SDK in one singleton: init gets the SDK instance, subscribes to deep links,
 * registers a conversion listener, starts tracking and tags a logged-in member number as the
 * customer user id. Incoming link data, either a JSON string or a raw URL, is checked for
 * af_deeplink and searched for a target in the fixed order deep_link_value, af_android_url, af_dp.
 * Links resolved by the subscriber or by first-launch conversion data open MainViewPagerActivity
 * in a new task. Only add-to-cart and begin-checkout events are converted to string bundles and
 * sent through the shared instance, so init must run before any event can be sent.
 */
package com.renlavel.lottedutyfree.appsflyer

import com.renlavel.lottedutyfree.external.appsflyer.AppsFlyerEventNames
import com.renlavel.lottedutyfree.external.appsflyer.AppsFlyerBundleMaker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.external.appsflyer.ActionAddToCart
import com.renlavel.lottedutyfree.appsflyer.dto.ActionInitiatedCheckout
import app.analytics2.AnalyticsEvent
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.util.UrlUtils

import extensions.toMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import app.activitystack.ActivityLifecycleTracker

object AppsFlyerManager {
    private val TAG = "AppsFlyerManager"
    /**
     * Null until init runs; every SDK call below goes through ?. on it, so an event logged before
     * init is dropped without any error.
     */
    var instance: AppsFlyerLib? = null
        private set
    /**
     * Shared callback for every event sent by dispatchLogEvent; it only writes verbose logs, so a
     * failed send is not retried.
     */
    private val appsFlyerRequestListener = object : AppsFlyerRequestListener {
        override fun onError(code: Int, message: String) {
            AppLogger.verbose(TAG, "onError() code : $code, message : $message")
        }

        override fun onSuccess() {
            AppLogger.verbose(TAG, "onSuccess()")
        }
    }

    /**
     * @param context
     * apps flyer sdk 초기화
     */
    fun init(context: Context) {
        // The deep link subscription is set before init and start in both branches, so the handler
        // exists before start is called.
        instance = AppsFlyerLib.getInstance()
        instance?.run {
            // isRelease is a getter fixed to true, so SDK debug logging is off and the first
            // branch is the one that runs.
            setDebugLog(!isRelease)
            if (isRelease) {
                // 배포용 아이디
                setAppsFlyerDeepLinkSubscribe()
                init("YOUR_APPSFLYER_DEV_KEY", getConversionListener(), context)
                start(context, "YOUR_APPSFLYER_DEV_KEY", getAppsFlyerListener())
            } else {
                // DEBUG ID
                setAppsFlyerDeepLinkSubscribe()
                init("YOUR_APPSFLYER_DEV_KEY", getConversionListener(), context)
                start(context, "YOUR_APPSFLYER_DEV_KEY", getAppsFlyerListener())
            }

            // The user id is set only when a session exists and reports isLogin; a missing or
            // logged-out session sets nothing.
            if (LotteApplication.getInstance().getLoginSession() != null && LotteApplication.getInstance().getLoginSession().isLogin) {
                setCustomerUserId(LotteApplication.getInstance().getLoginSession().mbrNo)
            }
        }
    }

    /**
     * @param intent
     * @return
     * apps flyer 딥링크에 대한 파라미터 체크
     */
    fun isAppsFlyerDeepLink(intent: Intent): Boolean {
        // A missing data string means there is no link at all, so false is returned before any
        // parsing.
        val deepLink = intent.dataString ?: return false
        // First treats the data string as a JSON object whose link field holds the URL;
        // af_deeplink must equal true ignoring case, so a link ending in ?af_deeplink=TRUE gives
        // true.
        return try { // 1 순위 데이터 체크
            val deepLinkObj = JSONObject(deepLink)
            val afDeeplink = UrlUtils.getFirstParam(
                "af_deeplink",
                UrlUtils.parseQuery(deepLinkObj.optString("link"))
            )
            if (afDeeplink.equals("true", true)) {
                AppLogger.debug(TAG, "af_deeplink : $afDeeplink")
                return true
            }
            false
        } catch (jsonException: JSONException) { // 2 순위 데이터 체크
            val afDeeplink = UrlUtils.getFirstParam(
                "af_deeplink",
                UrlUtils.parseQuery(deepLink)
            )
            if (afDeeplink.equals("true", true)) {
                AppLogger.debug("AppsFlyerManager", "af_deeplink : $afDeeplink")
                return true
            }

            AppLogger.error("AppsFlyerManager", "exception: ${jsonException.message}")
            false
        }
    }

    /**
     * @param dataString
     * @return
     * apps flyer 딥링크 파라미터 추출
     */
    fun getAppsFlyerDeepLink(dataString: String): String? {
        // For JSON input a non-empty deep_link_value field wins, else the link field goes to the
        // raw-link parser. optString returns an empty string rather than null for a missing key,
        // which the emptiness checks cover.
        try { // dataString 파라미터에 JSON 형태가 넘어왔을 경우
            val jsonObj = JSONObject(dataString)
            // 1 순위 데이터 체크
            var deepLink: String? = jsonObj.optString("deep_link_value")
            if (deepLink != null && deepLink.isNotEmpty()) {
                AppLogger.debug(TAG, "getAppsFlyerDeepLink() 1순위 deep_link_value : $deepLink")
                return deepLink
            }

            // 2 순위 데이터 체크
            val strLink = jsonObj.optString("link")
            AppLogger.debug(TAG, "link : $strLink")

            // Reached only when deep_link_value was empty; if the link query yields nothing
            // either, control leaves the try block and reaches the final null return.
            deepLink = getAppsFlyerDeepLinkFroRawLinkData(rawLink = strLink)
            if (!deepLink.isNullOrEmpty()) {
                AppLogger.debug(TAG, "getAppsFlyerDeepLink() 2순위 deepLink(af_android_url 또는 af_dp) : $deepLink")
                return deepLink
            }
        } catch (jsonException: JSONException) { // dataString 파라미터에 RAW LINK 형태가 넘어왔을 경우
            // 1 순위 데이터 체크
            val deepLink = getAppsFlyerDeepLinkFroRawLinkData(rawLink = dataString)
            if (deepLink != null && deepLink.isNotEmpty()) {
                AppLogger.debug(TAG, "getAppsFlyerDeepLink() 2순위 deepLink(af_android_url 또는 af_dp) : $deepLink")
                return deepLink
            } else { // 1 순위 데이터 체크 없다면 예외
                AppLogger.error("AppsFlyerManager", "exception: ${jsonException.message}")
            }
        }

        AppLogger.debug(TAG, "getAppsFlyerDeepLink() return null")
        return null
    }

    /**
     * Returns the first non-empty query parameter of one URL in the order deep_link_value,
     * af_android_url, af_dp, or null when all three are absent or empty. The query is parsed again
     * for each lookup. Example: a=1&af_android_url=u&af_dp=d gives u.
     */
    private fun getAppsFlyerDeepLinkFroRawLinkData(rawLink: String): String? {
        // 1 순위 데이터 체크
        var deepLink = UrlUtils.getFirstParam("deep_link_value", UrlUtils.parseQuery(rawLink))
        if (!deepLink.isNullOrEmpty()) {
            return deepLink
        }
        // 2 순위 데이터 체크
        deepLink = UrlUtils.getFirstParam("af_android_url", UrlUtils.parseQuery(rawLink))
        if (deepLink.isNullOrEmpty()) {
            // 3 순위 데이터 체크
            deepLink = UrlUtils.getFirstParam("af_dp", UrlUtils.parseQuery(rawLink))
            if (deepLink.isNullOrEmpty()) {
                return null
            }
        }
        return deepLink
    }

    private fun setAppsFlyerDeepLinkSubscribe() {
        // On FOUND the handler takes deepLinkValue, or failing that the value parsed from the link
        // parameter, and opens the app with the link data; NOT_FOUND and error results only log.
        instance?.subscribeForDeepLink { deepLinkResult ->
            var deepLinkValue: String? = null
            if (deepLinkResult.status == DeepLinkResult.Status.FOUND) {
                AppLogger.debug(TAG, "Deep link found")

                // Retrieve deep link
                val deepLinkData = deepLinkResult.deepLink
                try {
                    // A failure while printing the link data counts as absent data and ends the
                    // callback before any navigation.
                    AppLogger.debug(TAG, "The DeepLink data is: " + deepLinkData.toString())
                } catch (e: Exception) {
                    AppLogger.debug(TAG, "DeepLink data came back null")
                    return@subscribeForDeepLink
                }

                // [Optional] Determine whether this is a deferred deep link
                if (deepLinkData.isDeferred!!) {
                    AppLogger.debug(TAG, "This is a deferred deep link")
                } else {
                    AppLogger.debug(TAG, "This is a direct deep link")
                }

                // Extract deep link_value from DeepLinkResult object
                try {
                    deepLinkValue = deepLinkData.deepLinkValue
                    if (deepLinkValue == null) {
                        AppLogger.debug(TAG, "Deeplink value returned null")

                        // deep_link_value 가 없으면 link 파라미터에서 추출
                        val linkValue = deepLinkData.getStringValue("link")
                        if (linkValue != null) {
                            deepLinkValue = getAppsFlyerDeepLinkFroRawLinkData(linkValue)
                            AppLogger.debug(TAG, "Deeplink value deepLinkValue: $deepLinkValue")
                        }
                    }
                    if (deepLinkValue == null) {
                        return@subscribeForDeepLink
                    }
                    AppLogger.debug(TAG, "The DeepLink will route to: $deepLinkValue")
                } catch (e: Exception) {
                    AppLogger.debug(TAG, "Custom param fruit_name was not found in DeepLink data")
                    return@subscribeForDeepLink
                }

                // The resolved value only decides whether navigation happens; the activity
                // receives the whole DeepLink object as text, set as the intent data.
                val deepLinkStr = deepLinkData.toString()

                goToDeepLink(deepLinkStr, deepLinkData)
            } else if (deepLinkResult.status == DeepLinkResult.Status.NOT_FOUND) {
                // deep link object wasn't found
                AppLogger.debug(TAG, "Deep link not found")
                return@subscribeForDeepLink
            } else {
                // an error occurred while retrieving the deep link
                val err = deepLinkResult.error
                AppLogger.debug(TAG, "There was an error getting Deep Link data: $err")
                return@subscribeForDeepLink
            }
        }
    }

    /**
     * Reports the result of start; showToastMsg shows a toast only when isRelease is false, so
     * with the current getter both paths only log.
     */
    private fun getAppsFlyerListener(): AppsFlyerRequestListener {
        return object : AppsFlyerRequestListener {
            override fun onSuccess() {
                showToastMsg("AppsFlyer 초기화 성공")
                AppLogger.debug(TAG, "AppsFlyerRequestListener onSuccess()")
            }

            override fun onError(code: Int, message: String) {
                showToastMsg("AppsFlyer 초기화 실패(LTE 망에서 앱 실행 필요)")
                AppLogger.debug(TAG, "AppsFlyerRequestListener onError() code : $code, message : $message")
            }
        }
    }

    /**
     * @return
     * apps flyer 콜백 리스너
     */
    private fun getConversionListener(): AppsFlyerConversionListener {
        // Handles install attribution: only a non-organic first launch whose data lacks
        // deep_link_value navigates, using af_dp first and link second. Installs that carry
        // deep_link_value, later launches and organic installs are only logged here.
        return object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionDataMap: Map<String, Any>) {
                for (attrName in conversionDataMap.keys) { // conversion_data key/value log 출력
                    AppLogger.debug(
                        TAG,
                        "Conversion attribute: $attrName = ${conversionDataMap[attrName]}"
                    )
                }

                // udl 지연 딥링크 링크(Non organic으로 설치하면 설치후 최초실행 시 호출된다.)
                val fistLaunch = conversionDataMap["is_first_launch"]
                // Both values are compared through their string form, so a Boolean true in the map
                // renders as "true" and matches.
                if ("${conversionDataMap["af_status"]!!}" == "Non-organic") { // Non organic 설치
                    if (fistLaunch!!.toString() == "true") { // 최초설치
                        AppLogger.debug(TAG, "Conversion: First Launch")
                        if (conversionDataMap.containsKey("deep_link_value")) {
                            AppLogger.debug(
                                TAG,
                                "onConversionDataSuccess: Link contains deep_link_value, deep linking with UDL"
                            )
                        } else { // 지연 딥링크 처리
                            AppLogger.debug(TAG, "onConversionDataSuccess: 지연 딥링크 처리")
                            if (conversionDataMap.containsKey("af_dp") && "${conversionDataMap["af_dp"]}".isNotEmpty()) { // af_dp를 이용한 딥링크
                                // The public overload is used, so the value travels in the linkUrl
                                // extra rather than as intent data.
                                goToDeepLink("${conversionDataMap["af_dp"]}")
                            } else if (conversionDataMap.containsKey("link") && "${conversionDataMap["link"]}".isNotEmpty()) { // link를 이용한 딥링크
                                goToDeepLink("${conversionDataMap["link"]}")
                            };
                        }
                    } else { // 업데이트 설치
                        AppLogger.debug(TAG, "Conversion: Not First Launch")
                    }
                } else { // organic 설치
                    AppLogger.debug(TAG, "Conversion: This is an organic install.")
                }
            }

            override fun onConversionDataFail(errorMessage: String) {
                AppLogger.debug(TAG, "error getting conversion data: $errorMessage")
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>) {
                AppLogger.debug(
                    TAG,
                    "onAppOpenAttribution: This is fake call."
                )
            }

            override fun onAttributionFailure(errorMessage: String) {
                AppLogger.debug(TAG, "error onAttributionFailure : $errorMessage")
            }
        }
    }

    /**
     * @param eventName
     * @param bundle
     * apps flyer 로그
     */
    fun logEvent(eventName: String, bundle: Bundle) {
        // Events raised while ProductDetailOffActivity is the resumed activity are dropped
        // entirely.
        val topActivity = ActivityLifecycleTracker.getInstance().resumedActivity

        // 상품상세에서는 AppsFlyerLogEvent 를 남기지 않음
        if (topActivity is ProductDetailOffActivity) {
            return
        }

        // 장바구니 담기 또는 주문하기일때만 호출
        if (eventName == AnalyticsEvent.EVENT_ADD_TO_CART.getEventName()) { // 장바구니 담기
            logEvent(
                AppsFlyerEventNames.AF_ADD_TO_CART.eventName,
                AppsFlyerBundleMaker.toJsonStringForDto(bundle, ActionAddToCart::class.java)
            )
        } else if (eventName == AnalyticsEvent.EVENT_BEGIN_CHECKOUT.getEventName()) { // 주문하기
            logEvent(
                AppsFlyerEventNames.AF_INITIATED_CHECKOUT.eventName,
                AppsFlyerBundleMaker.toJsonStringForDto(bundle, ActionInitiatedCheckout::class.java)
            )
        }
    }

    /**
     * @param eventName
     * @param jsonObj
     * apps flyer 특정 Json Object 로 로그 전송
     */
    fun logEvent(eventName: String, jsonObj: JSONObject) {
        if (jsonObj.length() == 0) {
            return
        }
        val b = Bundle()

        val keys = jsonObj.names()
        if (keys != null) {
            val len = keys.length()
            for (i in 0 until len) {
                val key = keys.getString(i)
                var value = jsonObj.optString(key)
                value = value.replace("\\/", "/")
                b.putString(key, value)
            }
        }
        dispatchLogEvent(eventName, b, true)
    }

    /**
     * Converts the bundle with toMap and sends it through the SDK instance with the shared request
     * listener and the application context in both branches. With no context nothing is sent, and
     * the debug line is written only when the instance exists.
     */
    private fun dispatchLogEvent(
        eventName: String,
        b: Bundle,
        isJsonString: Boolean = false
    ) {
        LotteApplication.getInstance().applicationContext?.let {
            if (isJsonString) {
                instance?.logEvent(
                    it,
                    eventName,
                    b.toMap(),
                    appsFlyerRequestListener
                )
            } else {
                instance?.logEvent(
                    it,
                    eventName,
                    b.toMap(),
                    appsFlyerRequestListener
                )
            }

            if (instance != null) {
                AppLogger.debug(TAG, "eventName : $eventName, bundle : $b")
            }
        }
    }

    private val isRelease: Boolean
        get() = true

    /**
     * Used for conversion-data links: the URL goes to MainViewPagerActivity in the linkUrl extra.
     * FLAG_ACTIVITY_NEW_TASK is set because an application context, not an activity, starts it.
     */
    fun goToDeepLink(url: String) {
        AppLogger.debug(TAG, "goToDeepLink(url) $url")
        LotteApplication.getInstance().applicationContext?.let {
            val appsFlyerIntent = Intent(it, MainViewPagerActivity::class.java)
            appsFlyerIntent.putExtra(
                "linkUrl",
                url
            )
            appsFlyerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            it.startActivity(appsFlyerIntent)
        }
    }

    /**
     * Used by the deep link subscriber: marks the intent with goToDeepLink set to "true" and sets
     * the intent data only when a DeepLink object is given and the string is non-empty, so a call
     * without link sends the marker alone.
     */
    private fun goToDeepLink(
        deepLinkUrl: String,
        link: DeepLink? = null
    ) {
        AppLogger.debug("AppsFlyerManager", "!!!!!!!!!! goToDeepLink()")
        try {
            LotteApplication.getInstance().applicationContext?.let {
                val appsFlyerIntent = Intent(it, MainViewPagerActivity::class.java)
                if (link != null && deepLinkUrl.isNotEmpty()) {
                    appsFlyerIntent.data = Uri.parse(deepLinkUrl)
                }
                appsFlyerIntent.putExtra(
                    "goToDeepLink",
                    "true"
                )
                appsFlyerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                it.startActivity(appsFlyerIntent)
            }
        } catch (e: ClassNotFoundException) {
            AppLogger.debug(TAG, "Deep linking failed looking for $deepLinkUrl")
            e.printStackTrace()
        }
    }

    /**
     * Always logs the message at info level, and only when isRelease is false shows a long toast,
     * launched on the main dispatcher and catching any exception the toast throws.
     */
    internal fun showToastMsg(msg: String) {
        AppLogger.info(TAG, msg)
        // 개발 빌드에서만 토스트 표시
        if (!isRelease) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    Toast.makeText(
                        LotteApplication.getInstance().applicationContext,
                        msg,
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    AppLogger.log(e.message)
                }
            }
        }
    }
}

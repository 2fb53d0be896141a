/*
 * Sends analytics events to Firebase Analytics, and logEvent(String, Bundle) and sendEvent also
 * pass them to AppsFlyerManager. init must run first: it stores the FirebaseAnalytics instance,
 * and until then every Firebase call is skipped through the null-safe calls, while
 * AppsFlyerManager.logEvent is still called. The tag-event helpers all end in
 * logTagEventWithLabels, which settles the category, action and label and hands them to sendEvent.
 * sendEvent builds one Bundle from the user params, the typed params and the string dimensions.
 * trackCampaign reads UTM parameters from a launch URI, and setUserProperties copies login-session
 * fields into Firebase user properties.
 */
package analytics2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsEvent2
import app.analytics2.SearchKeywordEvent
import app.analytics2.ViewScreen
import com.google.firebase.analytics.FirebaseAnalytics
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.Language
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.external.appsflyer.AppsFlyerManager
import java.net.URLDecoder

object AnalyticsTracker {
    /**
     * Null until init runs; each use goes through ?., so any call made before init drops the
     * Firebase side of the event.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var appContext: Context? = null

    private val TAG = javaClass.simpleName


    /**
     * Computed on every read from the current language. CHINA and CHINA_KR, ENGLISH and NONE, and
     * JAPAN each map to their own label, and any other language maps to the default. Every label
     * gets the suffix _한국, so ENGLISH gives 영문_한국.
     */
    val regionLabel: String
        get() = "${
            when (LotteApplication.currentLanguage) {
                Language.CHINA, Language.CHINA_KR -> "중문"

                Language.ENGLISH, Language.NONE -> "영문"

                Language.JAPAN -> "일문"

                else -> "국문"
            }}_한국"

    /**
     * With ENGLISH this reads [MO_영문_한국].
     */
    val logPrefix: String
        get() = "[MO_$regionLabel]"

    /**
     * These keys go into every bundle built by logEvent(String, Bundle) and sendEvent. user_eid is
     * null when there is no login session, and dimension2 carries regionLabel.
     */
    private fun buildUserParams(): List<Pair<String, String?>> {
        val session = LotteApplication.getInstance().loginSession
        val userEid = session?.isUserEid()

        return ArrayList<Pair<String, String?>>().apply {
            add("user_eid" to userEid)
            add("dimension2" to regionLabel)
        }
    }

    /**
     * All four keys are always added, each with a null value when its argument is left out.
     */
    private fun buildDimensionParams(
        dimension17: String? = null,
        dimension18: String? = null,
        dimension19: String? = null,
        dimension20: String? = null
    ) = ArrayList<Pair<String, String?>>().apply {
        add("dimension17" to dimension17)
        add("dimension18" to dimension18)
        add("dimension19" to dimension19)
        add("dimension20" to dimension20)
    }

    fun init(context: Context) {
        firebaseAnalytics =
            FirebaseAnalytics.getInstance(context)
        appContext = context
    }

    fun trackCampaign(data: String, uri: Uri) {
        val bundle = Bundle()
        val uriStr  = uri.toString()
        // data picks the bundle key that holds the campaign label. Any other value adds no label,
        // but the URI is still parsed.
        if( data == "install" ) {
            //설치/실행 후 캠페인
            bundle.putString(data, "캠페인>앱설치")
        } else if( data == "deeplink" ) {
            //딥링크로 설치 및 실행 시 캠페인
            bundle.putString(data, "캠페인>딥링크")
        }
        // A URI containing :// gives only its query part. Otherwise the whole string is treated as
        // the query, for example utm_source=a&utm_medium=b.
        val query = if (uriStr.contains("://")) uri.query else uriStr
        if( query != null && query.length > 0 ) {
            val arrParams: List<String> = query.split("&")
            for (p in arrParams) {
                // If a pair has no '=', indexOf gives -1, so i is 0 and the whole pair is decoded
                // as the value.
                var i = p.indexOf("=") + 1
                // A value that cannot be decoded is skipped.
                try {
                // Keys are matched by substring in the order source, medium, term, content,
                // campaign, so a pair is stored under the first UTM name it contains.
                if (p.contains("utm_source")) { //utm_source파라미터
                    bundle.putString("source", URLDecoder.decode(p.substring(i), "UTF-8"))
                } else if (p.contains("utm_medium")) { //utm_medium파라미터
                    bundle.putString("medium", URLDecoder.decode(p.substring(i), "UTF-8"))
                } else if (p.contains("utm_term")) { //utm_term파라미터
                    bundle.putString("term", URLDecoder.decode(p.substring(i), "UTF-8"))
                } else if (p.contains("utm_content")) { //utm_content파라미터
                    bundle.putString("content", URLDecoder.decode(p.substring(i), "UTF-8"))
                } else if (p.contains("utm_campaign")) { //utm_campaign파라미터
                    bundle.putString("campaign", URLDecoder.decode(p.substring(i), "UTF-8"))
                }
                } catch (e: IllegalArgumentException) {
                }
            }
        }
        // The same bundle is sent under two event names. Nothing reaches Firebase before init.
        firebaseAnalytics?.logEvent("campaign_details", bundle)

        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle)
    }

    /**
     * This changes the caller's Bundle: the user params are written into it, replacing any
     * existing user_eid or dimension2, before it goes to Firebase and AppsFlyer.
     */
    fun logEvent(eventName: String, params: Bundle) {
        for (param in buildUserParams()) {
            params.putString(param.first, param.second)
        }

        firebaseAnalytics?.logEvent(eventName, params)

        AppsFlyerManager.logEvent(eventName, params)
    }

    /**
     * Insertion order decides which value wins. User params go in first, then params, then
     * dimensions, so a later key with the same name overwrites an earlier one. logScreenView
     * relies on this when it passes user_eid.
     */
    fun sendEvent(
        eventName: String = "screen_view",
        params: List<Pair<String, Any?>>? = null,
        dimensions: List<Pair<String, String?>>? = null
    ) {
        val bundle = Bundle()
        for (userParam in buildUserParams()) {
            bundle.putString(userParam.first, userParam.second)
        }

        params?.forEach {
            // Strings, numbers and booleans keep their Bundle type, and any other value is stored
            // as its toString().
            when (val v = it.second) {
                is String  -> bundle.putString(it.first, v)
                is Int     -> bundle.putInt(it.first, v)
                is Long    -> bundle.putLong(it.first, v)
                is Double  -> bundle.putDouble(it.first, v)
                is Float   -> bundle.putFloat(it.first, v)
                is Boolean -> bundle.putBoolean(it.first, v)
                else       -> bundle.putString(it.first, v!!.toString())
            }
        }
        dimensions?.forEach {
            bundle.putString(it.first, it.second)
        }
        firebaseAnalytics?.logEvent(eventName, bundle)

        AppsFlyerManager.logEvent(eventName, bundle)
    }

    /**
     * Sends the event with its own category, action and label.
     */
    fun AnalyticsEvent2.logTagEvent() {
        logTagEventWithLabels()
    }


    fun AnalyticsEvent2.logTagEventWithLabels(
        category: String? = this.eventCategory,
        action: String? = this.eventAction,
        label: String? = this.eventLabel
    ) {
        // Empty values fall back to the event's own category, action and label
        val finalCategory = if (category.isNullOrEmpty()) this.eventCategory else category
        val finalAction = if (action.isNullOrEmpty()) this.eventAction else action
        var finalLabel = if (label.isNullOrEmpty()) this.eventLabel else label
        // stripQuotes runs only when a single or double quote is present.
        if (finalLabel.contains("'") || finalLabel.contains("\"")) {
            finalLabel = TextFormatUtils.stripQuotes(finalLabel)
        }
        // The event is sent under its group's event name, so events in the same group share one
        // name and differ only by these three keys.
        sendEvent(
            this.eventGroup.eventName,
            ArrayList<Pair<String, String?>>().apply {
                add("event_category" to finalCategory)
                add("event_action" to finalAction)
                add("event_label" to finalLabel)
            }
        )
    }






    /** The same tag log for callers that name the event as the first argument (AnalyticsTracker.logTagEventWithLabels(event, ...)). */
    @JvmName("logTagEventWithLabelsOf")
    fun logTagEventWithLabels(
        event: AnalyticsEvent2,
        category: String? = event.eventCategory,
        action: String? = event.eventAction,
        label: String? = event.eventLabel
    ) {
        // Delegates to the extension form. The JvmName keeps this function's JVM signature apart
        // from the extension's.
        event.logTagEventWithLabels(category, action, label)
    }

    /**
     * Tag log of a named event. keyword, additionalLabel and buttonName fill the label in that
     * order when no label is given; additionalLabel with a buttonName goes to the action. Empty
     * values fall back to the event's own texts.
     */
    fun logEvent(
        event: AnalyticsEvent2,
        category: String? = null,
        action: String? = null,
        label: String? = null,
        keyword: String? = null,
        additionalLabel: String? = null,
        buttonName: String? = null
    ) {
        // Example: with action null, buttonName X and additionalLabel Y, the action becomes Y and
        // the label becomes X. With buttonName null, Y becomes the label and the action stays
        // null, so the event's own action is used.
        val finalAction = action ?: if (buttonName != null) additionalLabel else null
        val finalLabel = label ?: keyword ?: buttonName ?: additionalLabel
        event.logTagEventWithLabels(category, finalAction, finalLabel)
    }

    /**
     * Tag log of a product click: the product name is the label and clickLabel, when given, the
     * action. Empty values fall back to the event's own texts.
     */
    fun logTagEventWithName(event: AnalyticsEvent2, clickLabel: String? = null, prdNm: String? = null) {
        event.logTagEventWithLabels(null, clickLabel, prdNm)
    }

    /**
     * The event is sent under DEFAULT's group name, and DEFAULT's texts fill in any empty
     * argument.
     */
    fun logDefaultEvent(category: String?, action: String?, label: String?) {
        AnalyticsEvent2.DEFAULT.logTagEventWithLabels(category, action, label)
    }

    /**
     * Every value is sent as a string dimension, with count and duration converted by toString.
     * ocr_type is fixed on this path.
     */
    fun logNfcTry(successYn: String, count: Int, userCancelYn: String, errorCode: String, duration: Int) {
        sendEvent(
            AnalyticsEvent.EVENT_NFC_TRY.eventName,
            dimensions = ArrayList<Pair<String, String?>>().apply {
                add("success_yn" to successYn)
                add("try_cnt" to count.toString())
                add("user_cancel_yn" to userCancelYn)
                add("error_code" to errorCode)
                add("duration_seconds" to duration.toString())
                add("ocr_type" to "트래블패스")
            }
        )
    }

    fun logOcrTry(successYn: String, ocrType: String) {
        sendEvent(
            AnalyticsEvent.EVENT_OCR_TRY.eventName,
            dimensions = ArrayList<Pair<String, String?>>().apply {
                add("success_yn" to successYn)
                add("ocr_type" to ocrType)
            }
        )
    }

    fun logScreenView(
        gaTagView: ViewScreen,
        param17: String? = null,
        param18: String? = null,
        param19: String? = null,
        param20: String? = null
    ) {
        // This user_eid comes from the screen object and is added only when non-empty. Because
        // sendEvent adds params after the user params, it replaces the session value.
        val params = ArrayList<Pair<String, String?>>().apply {
            add("screen_name" to gaTagView.screenName)
            add("screen_class" to gaTagView.screenClass)
            val userEid = gaTagView.user_eid
            if (!userEid.isNullOrEmpty()) {
                add("user_eid" to userEid)
            }
        }

        // The four dimension keys are always sent, and each is null when not given.
        sendEvent(gaTagView.getEventType().eventName, params, buildDimensionParams(param17, param18, param19, param20))
    }

    fun logSearch(gaTagSearch: SearchKeywordEvent) {
        val eventName = gaTagSearch.getEventType().eventName
        val params = ArrayList<Pair<String, String?>>().apply {
            add("search_term" to gaTagSearch.searchKeyword)
        }
        sendEvent(eventName, params)
    }

    fun setUserProperties() {
        // Without a login session, no user property or user ID is set.
        val session = LotteApplication.getInstance().loginSession ?: return

        val isLogin = session.isLogin
        // The L.Point member flag is checked before the plain login flag. The U branch is only
        // reached when the user is not logged in, and in that case dimension9 is set to U
        // directly.
        val memberType = if (session.isLPointMbr) "L.Point통합회원" else if (session.isLogin) "면세점개별회원" else "U"

        // An empty ID is passed as null, not as an empty string.
        firebaseAnalytics?.setUserId(if (session.gaUserId.isNullOrEmpty()) null else session.gaUserId)
        firebaseAnalytics?.setUserProperty("dimension1", "App")
        // Logged-out users get U for dimensions 3 to 7 and N for dimension8. Dimensions 5 and 7
        // also fall back to U when their session value is empty.
        firebaseAnalytics?.setUserProperty("dimension3", if (isLogin) session.gaAge else "U")
        firebaseAnalytics?.setUserProperty("dimension4", if (isLogin) session.isGender() else "U")
        firebaseAnalytics?.setUserProperty("dimension5", if (isLogin && session.isMbrNatl().isNotEmpty()) session.isMbrNatl() else "U")
        firebaseAnalytics?.setUserProperty("dimension6", if (isLogin) session.gaGrd else "U")
        firebaseAnalytics?.setUserProperty("dimension7", if (isLogin && session.isUserGrade().isNotEmpty()) session.isUserGrade() else "U")
        firebaseAnalytics?.setUserProperty("dimension8", if (isLogin) "Y" else "N")
        if (!isLogin) {
            firebaseAnalytics?.setUserProperty("dimension9", "U")
        } else {
            firebaseAnalytics?.setUserProperty("dimension9", memberType)
        }

        firebaseAnalytics?.setUserProperty("dimension10", if (session.mbrNo.isNullOrEmpty()) "U" else session.mbrNo)
        firebaseAnalytics?.setUserProperty("dimension11", if (session.gaChannel.isNullOrEmpty()) "U" else session.gaChannel)
    }
}

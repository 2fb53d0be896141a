/*
 * Registers and unregisters the logged-in member with the push service, and builds the dated
 * consent text for the push opt-in popup. setLogin and setLogout do nothing unless isUmsUseServer
 * reports the release or stage server mode and AppPrefs.isAvailable accepts the context. They then
 * post the PushManager call to the main thread, so the work runs later rather than inside the
 * call. The optional context is shared by all three members; without it agreeMsg returns an empty
 * string.
 */
package com.renlavel.lottedutyfree.external.ums

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.push.PushManager
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.ServerEnv
import com.renlavel.lottedutyfree.common.util.StringUtils
import util.AppPrefs
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

/**
 * The context may be null; the members check for it or pass it through to AppPrefs and
 * PushManager.
 */
class UmsSetting(private var context: Context? = null) {

    /**
     * 알림(푸시) 수신 동의 팝업 동의 문구 제공
     */
    val agreeMsg: String
        get() {
            val thisContext = context ?: return ""
            val calendar = Calendar.getInstance()
            val prefix = thisContext.getString(ResourceIds3.agreeMsgPrefix)
            val year = calendar[Calendar.YEAR]
            val yearSuffix = thisContext.getString(ResourceIds3.yearSuffix)
            // Calendar.MONTH counts from zero, so March reads as 2 and becomes 3.
            val month = calendar[Calendar.MONTH] + 1
            val monthSuffix = thisContext.getString(ResourceIds3.monthSuffix)
            val day = calendar[Calendar.DAY_OF_MONTH]
            // A serverUrlPrefix of "Y" selects a different closing sentence; any other value uses
            // the default one.
            val suffix: String = if (LotteApplication.serverUrlPrefix == "Y") {
                thisContext.getString(ResourceIds3.agreeMsgSuffixForY)
            } else {
                thisContext.getString(ResourceIds3.agreeMsgSuffixDefault)
            }
            // Joins the prefix, year, month and day with their suffixes, then parses the result as
            // HTML. toString keeps only the plain text and drops any styling.
            return StringUtils.htmlToSpannedDefault("$prefix $year$yearSuffix$month$monthSuffix$day$suffix").toString()
        }

    /**
     * 회원 로그인 시 회원 정보 셋팅
     */
    fun setLogin(cuid: String, loginId: String, uuid: String) {
        if (!isUmsUseServer()) {
            return
        }

        // The keys CUID, CNAME and DEVICE_ID carry the member id, login id and device id to
        // registerUserWithSettings.
        var params = JSONObject()
        try {
            params.put("CUID", cuid)
            params.put("CNAME", loginId)
            params.put("DEVICE_ID", uuid)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (AppPrefs.isAvailable(context)) {
            // Posting to the main looper defers the call even when setLogin already runs on the
            // main thread.
            Handler(Looper.getMainLooper()).post {
                PushManager.getInstance().registerUserWithSettings(context, params)
            }
        }
    }

    /**
     * 회원 로그아웃 시 세팅
     */
    fun setLogout() {
        if (!isUmsUseServer()) {
            return
        }

        if (AppPrefs.isAvailable(context)) {
            Handler(Looper.getMainLooper()).post { PushManager.getInstance().unregister(context) }
        }
    }

    // UMS 서버가 RELEASE / STAGE 일때만 사용되어야한다
    companion object {
        fun isUmsUseServer(): Boolean {
            val serverMode = LotteApplication.getServerMode(LotteApplication.getInstance().applicationContext)
            // This compares enum ordinals, so it relies on getServerMode returning values that
            // match the ServerEnv declaration order.
            return serverMode == ServerEnv.RELEASE.ordinal || serverMode == ServerEnv.STAGE.ordinal
        }
    }
}

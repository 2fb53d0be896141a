/*
 * Models one node of a navigation menu tree parsed from JSON: each item carries a depth, a display
 * name, a connection URL and its child items in lnbList. Most methods scan the children and match
 * their cnctUrl against a given URL or a known path fragment, answering with a boolean or an
 * index. getLnbType maps this item's own URL to a LnbTypes ordinal. The lnbTypes property turns
 * that ordinal back into the enum. defaultWidth and animWidth are set by callers after layout and
 * are read only by isAnimMenu.
 */
package com.renlavel.lottedutyfree.main.gnblnb.data

import android.net.UrlQuerySanitizer
import app.bundle.getTextWidth
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.UrlUtils
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GnbLnbListItem(
    @SerializedName("treDpth") val treDpth: Int = 0,   // 현재 노드의 깊이
    @SerializedName("menuNm") val menuNm: String = "",   // 메뉴명

    @SerializedName("lnbList") var lnbList: ArrayList<GnbLnbListItem> = ArrayList(),

    @SerializedName("cnctUrl") val cnctUrl: String = "",     // 연결 url

    @SerializedName("newFlgYn") var newFlgYn: String = "",
    @SerializedName("ageCertDispYn") var ageCertDispYn: String = "",

    @SerializedName("koreanMenuNm") var koreanMenuNm: String = "",

    @SerializedName("applExpYn") var applExpYn: String = "Y",

) : Serializable {

    var defaultWidth = 0
    var animWidth = 0

    fun checkMainUrl(url: String): Boolean {
        if (lnbList.size > 0) {
            for (me in lnbList) {
                // Compares each child's absolute URL for exact equality, so the argument must
                // already be absolute.
                if (DefineUrl.getAbsoluteUrl(me.cnctUrl) == url)
                    return true
            }
        }
        return false

    }

    /**
     * 개인연동 ON, OFF 스위치가 위치한 Index 값을 반환한다
     */
    fun findPersonIndex(): Int {
        // Exact equality with URL_LNB_PERSONALIZE; a miss returns 0, which cannot be told apart
        // from a match at index 0.
        lnbList.forEachIndexed { index, lnbItem ->
            if (lnbItem.cnctUrl == URL_LNB_PERSONALIZE) {
                return index
            }
        }
        return 0
    }

    /**
     *  실시간 방송 위치 확인을 위한 변수
     */
    fun firstOnlineCheck(): Boolean {
        // Case-insensitive prefix test on the first child only; an empty list yields false.
        return lnbList.getOrNull(0)?.cnctUrl?.startsWith("onLine", true) ?: false
    }

    fun getCheckFullCnctUrl(): String {
        return DefineUrl.getBaseUrlNoLang(null, false) + cnctUrl;
    }

    val cncFullUrl: String get() {
        val baseUrl = DefineUrl.getBaseUrlNoLang(null, false)
        // Only the first-level "main?" pattern is rewritten, for example "/x/main?a=1" becomes
        // "/x/mainForApp.json?a=1".
        val targetUrl = cnctUrl.replace("main?", "mainForApp.json?")
        // The prefix test uses the unrewritten cnctUrl, so an already absolute URL is returned
        // without a second base prefix; a null base URL throws here.
        return if (cnctUrl.startsWith(baseUrl!!)) targetUrl.trim() else baseUrl + targetUrl.trim()
    }

    fun getDispShopNo(): String {
        val sanitizer = UrlQuerySanitizer(cnctUrl)
        // Returns an empty string when the query has no dispShopNo parameter.
        return sanitizer.getValue("dispShopNo") ?: ""
    }

    fun getEbtqType(): Int {
        return when {
            // "intro" is tested before "service", so a URL containing both yields 0.
            cnctUrl.contains("intro") -> 0
            cnctUrl.contains("service") -> 1
            else -> 999
        }
    }

    fun getIndexOfLNBUrl(cnctUrl: String): Int {
        lnbList.forEachIndexed { index, lnbListItem ->
            if (lnbListItem.cnctUrl == cnctUrl) {
                return index
            }
        }
        return -1
    }

    fun getLnbType(): Int {
        cnctUrl.apply {
            return when {
                // The first matching fragment wins, so order matters: "/shopmain/home" contains
                // "/home" and yields HOME. With no match the result is 999, and lnbTypes then
                // turns it into null rather than ELSE.
                contains(LnbTypes.HOME.cnctUrl) -> LnbTypes.HOME.ordinal
                contains(LnbTypes.SHOP.cnctUrl) -> LnbTypes.SHOP.ordinal
                contains(LnbTypes.EVENT_BENEFIT.cnctUrl) -> LnbTypes.EVENT_BENEFIT.ordinal
                contains(LnbTypes.SALE.cnctUrl) -> LnbTypes.SALE.ordinal
                contains(LnbTypes.RANKING.cnctUrl) -> LnbTypes.RANKING.ordinal
                contains(LnbTypes.PERSONALIZE.cnctUrl) -> LnbTypes.PERSONALIZE.ordinal
                contains(LnbTypes.EBTQ_INTRO.cnctUrl) -> LnbTypes.EBTQ_INTRO.ordinal
                contains(LnbTypes.LIVE_COMMERCE.cnctUrl) -> LnbTypes.LIVE_COMMERCE.ordinal
                contains(LnbTypes.EBTQ_SERVICE.cnctUrl) -> LnbTypes.EBTQ_SERVICE.ordinal
                contains(LnbTypes.EBTQ_MAIN_SUB.cnctUrl) -> LnbTypes.EBTQ_MAIN_SUB.ordinal
                contains(LnbTypes.NEW_ARRIVAL.cnctUrl) -> LnbTypes.NEW_ARRIVAL.ordinal
                contains(LnbTypes.EXHIBITION.cnctUrl)-> LnbTypes.EXHIBITION.ordinal
                else -> 999
            }
        }
    }

    val lnbTypes: LnbTypes? get() = LnbTypes.values().getOrNull(getLnbType())

    fun is19Icon(): Boolean = "Y" == ageCertDispYn

    // 조건식 결과와 관계없이 항상 true 를 반환
    fun isDefineUrl(): Boolean {
        return !cnctUrl.contains("/shopmain/exhibition/main?dispShopNo")
                && !cnctUrl.contains("/shopmain/rankingTrending/main")
                && !cnctUrl.contains("/shopmain/personalize")
                && !cnctUrl.contains("/vcommerce/GetIntroPage")
                && !cnctUrl.contains("/ebtqmain/intro")
                && !cnctUrl.contains("/ebtqmain/service")
                && !cnctUrl.contains("/onSalePan/index")
                && !cnctUrl.contains("/shopmain/home")
                && !cnctUrl.contains(LnbTypes.EVENT_BENEFIT.cnctUrl)
                && !cnctUrl.contains(LnbTypes.EBTQ_MAIN_SUB.cnctUrl)
                && !cnctUrl.contains(LnbTypes.NEW_ARRIVAL.cnctUrl)
                && !cnctUrl.contains(LnbTypes.EXHIBITION.cnctUrl)
                || true
    }

    /**
     * True only when cnctUrl contains none of the listed fragments; unlike isDefineUrl, the
     * EXHIBITION fragment is not checked here.
     */
    fun isDefineUrlForElseWeb(): Boolean {
        return !cnctUrl.contains("/shopmain/exhibition/main?dispShopNo")
                && !cnctUrl.contains("/shopmain/rankingTrending/main")
                && !cnctUrl.contains("/shopmain/personalize")
                && !cnctUrl.contains("/vcommerce/GetIntroPage")
                && !cnctUrl.contains("/ebtqmain/intro")
                && !cnctUrl.contains("/ebtqmain/service")
                && !cnctUrl.contains("/onSalePan/index")
                && !cnctUrl.contains("/shopmain/home")
                && !cnctUrl.contains(LnbTypes.EVENT_BENEFIT.cnctUrl)
                && !cnctUrl.contains(LnbTypes.EBTQ_MAIN_SUB.cnctUrl)
                && !cnctUrl.contains(LnbTypes.NEW_ARRIVAL.cnctUrl)
    }

    fun isFirstPerson(): Boolean {
        // Substring test on the first child only; false when the list is empty.
        return lnbList.getOrNull(0)?.cnctUrl?.contains("personalize") ?: false
    }

    // 그라데이션 적용 대상 인지 아닌지 판단
    fun isGradient(): Boolean {
        val targetWidth = menuNm.getTextWidth()
        return menuNm.length > targetWidth
    }

    fun isLNBUrl(cnctUrl: String): Boolean {

        if (cnctUrl.isEmpty()) {
            return false
        }

        for (data in lnbList) {

            // A cheap containment filter runs before the segment comparison. A child with an empty
            // cnctUrl passes the filter, but the two-argument isLNBUrl then rejects it.
            if (cnctUrl.contains(data.cnctUrl)) { // 포함 하고 있다면

                if (isLNBUrl(cnctUrl, data.cnctUrl)) {
                    return true
                }

            }


        }
        Logger.d("isLNBUrl", "return false")
        return false
    }

    fun isNewIcon(): Boolean = "Y" == newFlgYn

    /**
     * 개인연동 ON, OFF  메뉴 item 의 Index 값을 반환하는 함수
     *
     * lnb 가 재배열 되었을 때 사용 금지 ( 인덱스 값이 변경됨 )
     */
    fun isPersonPosition(): Int {
        // Unlike findPersonIndex, this uses a substring match on "personalize"; a miss returns 0.
        lnbList.forEachIndexed { index, d2nItem ->
            if (d2nItem.cnctUrl.contains("personalize")) {
                return index
            }
        }
        return 0
    }

    fun isLNBUrl(url: String, cnctUrl: String): Boolean {

        if (url.isEmpty() || cnctUrl.isEmpty()) {
            return false
        }

        val cleanUrl = UrlUtils.stripQuery(url)
        val cleanCnctUrl = UrlUtils.stripQuery(cnctUrl)

        // Takes the last path segment, or the one before it when the URL ends in "/". For example
        // "/shopmain/home/" splits to [..., "home", ""] and yields "home".
        val lastParamPart = cleanUrl!!.split("/").lastOrNull(). let {
            if (it.isNullOrEmpty()) {
                if (cleanUrl.split("/").size > 1) {
                    cleanUrl.split("/")[cleanUrl.split("/").size - 2]
                } else {
                    it
                }
            } else it
        }
        val lastItemPart =
            cleanCnctUrl!!.split("/").lastOrNull().let {
                if (it.isNullOrEmpty()) {
                    if (cleanCnctUrl.split("/").size > 1) {
                        cleanCnctUrl.split("/")[cleanCnctUrl.split("/").size - 2]
                    } else {
                        it
                    }
                } else {
                    it
                }
            }

        // Only the final segments are compared, so "/a/ranking" and "/b/ranking" count as the same
        // menu.
        if (lastParamPart == lastItemPart) { // 찾음...
            Logger.d(
                "isLNBUrl",
                "return true lastParamPart : $lastParamPart" + ", lastItemPart : $lastItemPart"
            )
            return true
        }

        return false
    }

    fun isAnimMenu(): Boolean {
        // Both widths stay 0 until they are measured, so an unmeasured item never counts as
        // animated.
        if (defaultWidth > 0 && animWidth > 0) {
            return defaultWidth != animWidth
        }

        return false
    }

    companion object {
        const val URL_LNB_PERSONALIZE = "/shopmain/personalize"
        const val URL_LNB_SALE = "/onSalePan/index"
        const val URL_LNB_EVENT_BENEFIT = "/eventmain/benefit"
    }
}

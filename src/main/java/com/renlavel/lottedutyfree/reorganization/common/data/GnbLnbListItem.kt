/*
 * A Gson-mapped, Serializable menu node whose lnbList nests child nodes, each holding a relative
 * connect URL in cnctUrl. Its methods sort that URL by substring match, inspect the first child's
 * URL, and build absolute URLs by prefixing AppContextHolder.getBaseUrl(null, false). The "Y" flag
 * strings become booleans.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

import android.net.UrlQuerySanitizer
import com.google.gson.annotations.SerializedName
import com.renlavel.lottedutyfree.common.AppContextHolder
import java.io.Serializable

data class GnbLnbListItem (
    @SerializedName("treDpth") val treDpth :Int = 0,
    @SerializedName("menuNm") val menuNm :String = "",
    @SerializedName("lnbList") val lnbList :ArrayList<GnbLnbListItem> =ArrayList(),
    @SerializedName("cnctUrl") val cnctUrl :String = "",
    @SerializedName("newFlgYn") var newFlgYn :String = "",
    @SerializedName("ageCertDispYn") var ageCertDispYn :String = ""
):Serializable {

    /**
     * A URL containing "dispShopNo" gives 0 before any other test, even if it also contains
     * "rankingTrending". A URL with none of the markers gives 999.
     */
    fun getLnbType() :Int {
        var type = 999
        if (!cnctUrl.contains("dispShopNo")) {
            if (cnctUrl.contains("rankingTrending")) {
                // 실시간 랭킹
                type = 1
            } else if (cnctUrl.contains("personalize")) {
                // 1인칭
                type = 2
            } else if (cnctUrl.contains("GetIntroPage")) {
                // ABOUT TDF
                type = 3
            }
        } else {
            type = 0
        }
        return type
    }

    fun isFirstPerson() :Boolean {
        // Only the first child is checked, so an empty list gives false.
        if (lnbList.getOrNull(0)?.cnctUrl?.contains("personalize") == true) {
            return true
        }
        return false
    }

    fun isNewIcon() = "Y" == newFlgYn

    fun is19Icon() = "Y" == ageCertDispYn

    /**
     * Only an exact match of the base URL plus a direct child's cnctUrl counts. Grandchildren are
     * not searched, and an empty list gives false.
     */
    fun checkMainUrl(url: String) :Boolean {
        val baseUrl = AppContextHolder.getBaseUrl(null, false)
        if (lnbList.size > 0) {
            for (lnbItem in lnbList) {
                if (url == (baseUrl + lnbItem.cnctUrl)) {
                    return true
                }
            }
        }
        return false
    }

    fun firstOnlineCheck() :Boolean {
        // The match ignores case, so "online" and "ONLINE" also count.
        if (lnbList.getOrNull(0)?.cnctUrl?.contains("onLine", true) == true) {
            return true
        }
        return false
    }

    fun isDefineUrl() :Boolean {
        return (cnctUrl.contains("/shopmain/exhibition/main?dispShopNo")
                || cnctUrl.contains("/shopmain/rankingTrending/main")
                || cnctUrl.contains("/eventmain/onLinePoint")
                || cnctUrl.contains("/eventmain/onLineSale")
                || cnctUrl.contains("/eventmain/onLineBenefit")
                || cnctUrl.contains("/eventmain/offLineLdfPay")
                || cnctUrl.contains("/eventmain/offLineSale")
                || cnctUrl.contains("/eventmain/offLineBenefit")
                || cnctUrl.contains("/shopmain/personalize")
                || cnctUrl.contains("/vcommerce/GetIntroPage")
                )
    }

    fun getDispShopNo() :String {
        // The elvis turns the null returned for a missing parameter into an empty string.
        return UrlQuerySanitizer(cnctUrl).getValue("dispShopNo") ?: ""
    }

    fun getCheckFullCnctUrl() :String {
        // The URL is not rewritten here, so it has the same form that checkMainUrl compares
        // against.
        return AppContextHolder.getBaseUrl(null, false) + cnctUrl
    }

    fun getCncFullUrl() :String {
        // Every "main?" is replaced, so "/shopmain/exhibition/main?dispShopNo=1" becomes
        // "/shopmain/exhibition/mainForApp.json?dispShopNo=1". Trim runs only on the relative
        // part.
        return AppContextHolder.getBaseUrl(null, false) + cnctUrl.replace("main?", "mainForApp.json?").trim()
    }
}

/*
 * Holds one auto-complete suggestion row and turns a tap on it into an action. The public click
 * entry picks a branch from autoType. Brand and event rows read their target from linkurl, split
 * on underscores into positional fields, and post a UrlEvent, BrandLinkEvent or EventLinkEvent on
 * the default EventBus. Goods and recent rows ask the view model to search for keyword. Most
 * posting branches then push true into the view model's keywordSubject.
 */
package com.renlavel.lottedutyfree.search.before.data.model

import android.text.TextUtils
import app.link.BrandLinkEvent
import app.link.EventLinkEvent
import app.link.SearchInfo
import app.link.UrlEvent
import com.renlavel.lottedutyfree.common.define.DefineUrl
import org.greenrobot.eventbus.EventBus
import com.google.gson.annotations.SerializedName
import search.SearchAutoType
import search.suggest.SearchSuggestViewModel

data class AutoItem(
    @SerializedName("hkeyword")
    var hkeyword: String = "",
    @SerializedName("keyword")
    var keyword: String = "",
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("linkname")
    var linkname: String = "",
    @SerializedName("linkurl")
    var linkurl: String = "",
    @SerializedName("spell_YN")
    var spell_YN: String = ""
) {
    /**
     * Has no SerializedName, so it is not read from JSON and stays 0 until set; clickAutoItem switches on
     * this, not on type.
     */
    var autoType = 0

    /**
     * Appends a fixed path to whatever base URL DefineUrl returns for these arguments.
     */
    private fun getSpecialOrderUrl(): String {
        return DefineUrl.getBaseUrl(null, true, true) + "mypage/special/request"
    }


    /**
     * Reads positional fields of linkurl: field 3 picks the branch, fields 1 and 2 are shop and
     * brand, field 7 is the brand link argument, field 8 is a URL and field 9 is a shop code.
     * Fields past the end become empty strings, so a short linkurl never throws.
     */
    private fun clickBrandShortcuts(searchBottomSheetViewModel: SearchSuggestViewModel) {
        val linkInfo = linkurl.split("_")

        if (linkInfo.isEmpty()) {
            return
        }
        val shop1 = linkInfo.getOrNull(9) ?: ""
        val type1 = linkInfo.getOrNull(3) ?: ""
        // Example: "p_q_r_05_s_t_u_B7_ U8 _03" has field 3 "05", so it falls to else; shop1 is
        // "03" and url trims to "U8", so UrlEvent("U8") is posted.
        when (type1) {
            "02" -> {
                (getSpecialOrderUrl())
                    .let {
                        EventBus.getDefault().post(UrlEvent(it))
                        searchBottomSheetViewModel.keywordSubject.onNext(true)
                    }
            }
            "03" -> {
                val shop = linkInfo.getOrNull(1) ?: ""
                val brand = linkInfo.getOrNull(2) ?: ""

                // This branch does not emit on keywordSubject, unlike the others.
                searchBottomSheetViewModel.requestStoreGuide(shop, brand)
            }
            else -> {
                val url = if (!TextUtils.isEmpty(linkInfo.getOrNull(8) ?: "")) {
                    (linkInfo.getOrNull(8) ?: "").trim { it <= ' ' }
                } else {
                    linkInfo.getOrNull(8) ?: ""
                }
                // An empty field 9 makes this branch do nothing at all, not even the
                // keywordSubject emit.
                if (shop1.isNotEmpty()) {
                    if (shop1.startsWith("03", true) && url.isNotEmpty()) {
                        EventBus.getDefault().post(UrlEvent(url))
                    } else if (shop1.startsWith("01", ignoreCase = true)) {
                        val arg =
                            if (!TextUtils.isEmpty(linkInfo.getOrNull(7) ?: "")) (linkInfo.getOrNull(
                                7
                            ) ?: "").trim { it <= ' ' } else linkInfo.getOrNull(7) ?: ""

                        EventBus.getDefault().post(
                            BrandLinkEvent(
                                arg
                            )
                        )
                    } else {
                        val arg =
                            if (!TextUtils.isEmpty(linkInfo.getOrNull(7) ?: "")) (linkInfo.getOrNull(
                                7
                            ) ?: "").trim { it <= ' ' } else linkInfo.getOrNull(7) ?: ""
                        EventBus.getDefault().post(BrandLinkEvent(arg))
                    }

                    searchBottomSheetViewModel.keywordSubject.onNext(true)
                }
            }
        }
    }

    /**
     * Uses field 0 as the link type and field 1 as the event code. Field 2 picks between the plain
     * and flagged UrlEvent, and field 3 is the URL. Codes other than "01" and "03" do nothing.
     * Example: "E5_03_02_page" posts UrlEvent("page", true).
     */
    private fun clickEventShortcuts(searchBottomSheetViewModel: SearchSuggestViewModel) {
        val linkInfo = linkurl.split("_")
        if (linkInfo.isEmpty()) {
            return
        }
        val linktype = linkInfo.getOrNull(0) ?: ""
        val eventcode = linkInfo.getOrNull(1) ?: ""
        val eventurl1 = linkInfo.getOrNull(2) ?: ""
        val eventurl2 = linkInfo.getOrNull(3) ?: ""

        if ("01" == eventcode) {
            EventBus.getDefault().post(EventLinkEvent(linktype))
            searchBottomSheetViewModel.keywordSubject.onNext(true)
        } else if ("03" == eventcode) {
            if ("01" == eventurl1) {
                EventBus.getDefault().post(UrlEvent(eventurl2))
                searchBottomSheetViewModel.keywordSubject.onNext(true)
            } else {
                EventBus.getDefault().post(UrlEvent(eventurl2, true))
                searchBottomSheetViewModel.keywordSubject.onNext(true)
            }
        }
    }

    /**
     * autoType values that match none of the four SearchAutoType values are ignored.
     */
    fun clickAutoItem(searchBottomSheetViewModel: SearchSuggestViewModel) {
        if (autoType == SearchAutoType.SEARCH_AUTO_EVENT.value) { // 이벤트
            clickEventShortcuts(searchBottomSheetViewModel)
        } else if (autoType == SearchAutoType.SEARCH_AUTO_BRAND.value) { // 브랜드
            clickBrandShortcuts(searchBottomSheetViewModel)
        } else if (autoType == SearchAutoType.SEARCH_AUTO_GOODS.value) {
            searchBottomSheetViewModel.requestSearch(SearchInfo(keyword))
        } else if (autoType == SearchAutoType.SEARCH_AUTO_RECENT.value) {
            searchBottomSheetViewModel.requestSearch(SearchInfo(keyword))
        }
    }
}

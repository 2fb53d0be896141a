/*
 * Holds one autocomplete entry read from JSON through Gson field names and turns a tap on it into
 * an action. clickAutoItem chooses by autoType: it either asks the view model for a keyword search
 * or parses the underscore-separated linkurl into a brand or event shortcut. Shortcuts post
 * ResultEvent, ValueRequest or UrlRequest on the default EventBus and then push true into
 * emptyStateSubject, or ask the view model to load a store guide. autoType has no SerializedName
 * and starts at 0, which matches no branch, so it must be set before a click.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.renlavel.lottedutyfree.locale.UrlBuilder
import com.renlavel.lottedutyfree.popup.event.ResultEvent
import com.renlavel.lottedutyfree.popup.event.SearchLauncher
import com.renlavel.lottedutyfree.popup.event.UrlRequest
import com.renlavel.lottedutyfree.popup.event.ValueRequest
import com.renlavel.lottedutyfree.reorganization.ui.search.SearchBottomSheetViewModel
import org.greenrobot.eventbus.EventBus

data class AutoItem(
    @field:SerializedName("hkeyword")
    var hkeyword: String = "",
    @field:SerializedName("keyword")
    var keyword: String = "",
    @field:SerializedName("count")
    var count: Int = 0,
    @field:SerializedName("type")
    var type: Int = 0,
    @field:SerializedName("linkname")
    var linkname: String = "",
    @field:SerializedName("linkurl")
    var linkurl: String = "",
    @field:SerializedName("spell_YN")
    var spell_YN: String = ""
) {
    var autoType = 0
        set(value) {
            field = value
        }

    /*
     * 브랜드쇼트컷 처리
     */
    private fun clickBrandShortcuts(viewModel: SearchBottomSheetViewModel) {
        val split = linkurl.split("_".toRegex()).toTypedArray()
        if (split.isEmpty()) return

        // getOrElse turns missing positions into "", so a short linkurl never throws. For example,
        // with "a_b_c_01" targetId is "01" but index 9 is "", so nothing is posted and only
        // emptyStateSubject gets true.
        val nextPageType = split.getOrElse(9) { "" }
        val targetId = split.getOrElse(3) { "" }

        when (targetId) {
            "01" -> {
                val targetUrlId: String
                if (nextPageType.startsWith("03", true)) {
                    targetUrlId = if (!TextUtils.isEmpty(split.getOrElse(8) { "" })) split.getOrElse(8) { "" } else split.getOrElse(8) { "" }
                    EventBus.getDefault().post(ResultEvent(targetUrlId))
                } else if (nextPageType.startsWith("01", true)) {
                    targetUrlId = if (!TextUtils.isEmpty(split.getOrElse(7) { "" })) split.getOrElse(7) { "" } else split.getOrElse(7) { "" }
                    EventBus.getDefault().post(ValueRequest(targetUrlId))
                }
                viewModel.emptyStateSubject.f(true)
            }
            "02" -> {
                // Ignores the linkurl fields and opens the special-order page built from the base
                // URL.
                EventBus.getDefault().post(ResultEvent(specialOrderUrl))
                viewModel.emptyStateSubject.f(true)
            }
            "03" -> {
                // Only this branch leaves emptyStateSubject untouched and hands fields 1 and 2 to
                // the view model.
                val name = split.getOrElse(1) { "" }
                val code = split.getOrElse(2) { "" }
                viewModel.loadStoreGuide(name, code)
            }
        }
    }

    /*
     * 이벤트쇼트컷 처리
     */
    private fun clickEventShortcuts(viewModel: SearchBottomSheetViewModel) {
        val split = linkurl.split("_".toRegex()).toTypedArray()
        if (split.isEmpty()) return

        // The event layout differs from the brand one: URL at 0, target type at 1, back flag at 2,
        // target id at 3.
        val targetUrl = split.getOrElse(0) { "" }
        val targetId = split.getOrElse(1) { "" }
        val backFlag = split.getOrElse(2) { "" }
        val targetUrlId = split.getOrElse(3) { "" }

        if ("01" == targetId) {
            EventBus.getDefault().post(UrlRequest(targetUrl))
            viewModel.emptyStateSubject.f(true)
        } else if ("03" == targetId) {
            if ("01" == backFlag) {
                EventBus.getDefault().post(ResultEvent(targetUrlId))
                viewModel.emptyStateSubject.f(true)
            } else {
                // Any back flag other than "01", including an empty one, takes this ResultEvent
                // variant.
                EventBus.getDefault().post(ResultEvent(targetUrlId, true))
                viewModel.emptyStateSubject.f(true)
            }
        }
    }

    /**
     * Rebuilt on each read, so it follows whatever UrlBuilder returns at click time.
     */
    private val specialOrderUrl: String
        get() = UrlBuilder.buildBaseUrl(null, true, true) + "mypage/special/request"

    fun clickAutoItem(searchBottomSheetViewModel: SearchBottomSheetViewModel) {
        when (autoType) {
            2, 3 -> {
                // Searches with keyword, not hkeyword.
                searchBottomSheetViewModel.requestSearch(SearchLauncher(keyword))
            }
            1 -> {
                clickBrandShortcuts(searchBottomSheetViewModel)
            }
            5 -> {
                clickEventShortcuts(searchBottomSheetViewModel)
            }
        }
    }

}

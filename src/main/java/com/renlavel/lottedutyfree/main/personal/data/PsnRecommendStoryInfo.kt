/*
 * Carries one recommended story read from JSON through Gson names, and builds from it a banner
 * image URL and a navigation event for the shop's magazine page.
 */
package com.renlavel.lottedutyfree.main.personal.data

import com.renlavel.lottedutyfree.common.define.DefineUrl
import app.config.HomeInfoStore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.link.UrlEvent
import com.renlavel.lottedutyfree.home.data.best.BnrImg

data class PsnRecommendStoryInfo(
    @SerializedName("dispShopNo")
    @Expose
    private var dispShopNo: String = "",

    @SerializedName("bnrImg")
    @Expose
    private var bnrImg: BnrImg? = null,
    @SerializedName("temaTag")
    @Expose
    private var temaTag: String = "",
    @SerializedName("dispShopNm")
    @Expose
    private var dispShopNm: String = "",
    @SerializedName("temaCont")
    @Expose
    var temaCont: String = "",
    @SerializedName("temaTit")
    @Expose
    var temaTit: String = "",
    @SerializedName("dispTemaCatCd")
    @Expose
    private var dispTemaCatCd: String = "",
    @SerializedName("strgScr")
    @Expose
    private var strgScr: String = ""
) {
    fun getImgUrl(): String {

        // The base URL is read before the checks, even when an empty result follows.
        val dispImgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
        // An empty string, not a partial URL, comes back when the banner or either of its path
        // parts is missing or blank.
        if (bnrImg == null || bnrImg?.imgPath.isNullOrBlank() || bnrImg?.imgSysFileNm.isNullOrBlank()) {
            return ""
        }
        // The parts are joined with no separator added, so path "a/" and file "b.jpg" give the
        // base followed by "a/b.jpg".
        return dispImgBaseUrl + "${bnrImg?.imgPath}${bnrImg?.imgSysFileNm}"
    }

    // Posts an event that opens the magazine detail page of this shop.
    fun goLingUrl() {
        // Without a shop number, no event is posted.
        if (dispShopNo.isEmpty()) return
        val sb: String = DefineUrl.getBaseUrlLang(null)
        val url: String = "shopmain/magazine/detail?dispShopNo=" + dispShopNo
        org.greenrobot.eventbus.EventBus.getDefault().post(UrlEvent(sb + url))

    }
}

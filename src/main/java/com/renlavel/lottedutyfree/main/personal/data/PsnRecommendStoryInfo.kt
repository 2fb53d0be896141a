package com.renlavel.lottedutyfree.main.personal.data

import com.renlavel.lottedutyfree.common.define.DefineUrl
import app.config.HomeInfoStore
import p7.a_2
import p7.c_2
import app.link.UrlEvent

data class PsnRecommendStoryInfo(
    @c_2("dispShopNo")
    @a_2
    private var dispShopNo: String = "",

    @c_2("bnrImg")
    @a_2
    private var bnrImg: BnrImg? = null,
    @c_2("temaTag")
    @a_2
    private var temaTag: String = "",
    @c_2("dispShopNm")
    @a_2
    private var dispShopNm: String = "",
    @c_2("temaCont")
    @a_2
    var temaCont: String = "",
    @c_2("temaTit")
    @a_2
    var temaTit: String = "",
    @c_2("dispTemaCatCd")
    @a_2
    private var dispTemaCatCd: String = "",
    @c_2("strgScr")
    @a_2
    private var strgScr: String = ""
) {
    fun getImgUrl(): String {

        val dispImgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
        // Returns an empty string, never a partial URL, when bnrImg, its path or its file name is
        // missing or blank.
        if (bnrImg == null || bnrImg?.imgPath.isNullOrBlank() || bnrImg?.imgSysFileNm.isNullOrBlank()) {
            return ""
        }
        // Joins base URL, path and file name directly, with no separator added.
        return dispImgBaseUrl + "${bnrImg?.imgPath}${bnrImg?.imgSysFileNm}"
    }

    // Posts an event that opens the magazine detail page of this shop.
    fun goLingUrl() {
        // Without a shop number, no event is posted.
        if (dispShopNo.isEmpty()) return
        val sb: String = DefineUrl.getBaseUrlLang(null)
        val url: String = "shopmain/magazine/detail?dispShopNo=" + dispShopNo
        wn.c_2.c().l(UrlEvent(sb + url))

    }
}

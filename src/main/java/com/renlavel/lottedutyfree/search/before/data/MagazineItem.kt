/*
 * Gson-mapped magazine entry in search result lists. Its row type comes from the mutable listType.
 * A click logs an analytics event and posts a UrlEvent on the default EventBus, and imgUrl joins
 * the home image host with the stored file path parts.
 */
package com.renlavel.lottedutyfree.search.before.data

import app.analytics2.AnalyticsEvent2
import com.renlavel.lottedutyfree.common.define.DefineUrl
import app.config.HomeInfoStore
import com.google.gson.annotations.SerializedName
import productview.ListViewTypeProvider
import analytics2.AnalyticsTracker
import app.link.UrlEvent
import org.greenrobot.eventbus.EventBus

data class MagazineItem (
    @field:SerializedName("DISP_SHOP_NO")
    val dispShopNo  : String="",
    @field:SerializedName("TEMA_TIT")
    val temaTit  : String="", //제목
    @field:SerializedName("TEMA_CONT")
    val temaCont  : String="", //내용
    @field:SerializedName("IMG_FILE_PATH_NM")
    val imgFilePathNm  : String="",
    @field:SerializedName("IMG_SYS_FILE_NM")
    val imgSysFileNm  : String=""
):ListViewTypeProvider{
    /**
     * Both view type methods return this enum's num, which is 1001 while it stays MAGAZINE.
     */
    var listType : SearchResultType = SearchResultType.MAGAZINE
    var isVisibleLine : Boolean = true
    override fun getListViewType(): Int {
        return listType.num
    }

    override fun getListViewTypeNew(): Int {
        return listType.num
    }
    val title:String
        get() {
            return if(temaTit.isNotEmpty()) temaTit else ""
        }

    override fun getListDetail(): String {
            return ""
        }
    override fun getListId(): String {
            return ""
        }

    fun clickMagazine(isRecomm : Boolean) {
        // The event chosen depends on whether the item came from a recommendation list, and the
        // label is the raw title in both cases.
        if(isRecomm)AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_CONTENT_RECOMM_STORY, label = temaTit)
        else AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_CONTENT_STORY, label = temaTit)
        // The detail page is addressed by appending dispShopNo to the language base URL; opening
        // it is left to whoever subscribes to UrlEvent.
        val path = "shopmain/magazine/detail?dispShopNo=$dispShopNo"
        val url = DefineUrl.getBaseUrlLang(null) + path
        EventBus.getDefault().post(UrlEvent(url))
    }

    val imgUrl:String
        get() {
            val host = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
            val _imgUrl = "${imgFilePathNm}${imgSysFileNm}"
            // Returns an empty string rather than the bare host when both file parts are empty.
            return if(_imgUrl.isEmpty()) "" else "$host$_imgUrl"
        }
}

/*
 * Gson-bound model of an event's offers, optional brand info and a product number. It turns every
 * offer into one download request body and decides which shortcut buttons to show. A brand click
 * either posts the URL through ResultEvent or opens it in SubWebActivity, and a product click goes
 * to ProductEventPoster.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaList
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownPostApiBody
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import com.renlavel.lottedutyfree.corner.event.ProductEventPoster
import com.renlavel.lottedutyfree.locale.UrlBuilder
import com.renlavel.lottedutyfree.popup.event.ResultEvent

import com.google.gson.annotations.SerializedName

data class EventOffDownModel(
    @SerializedName("eventMainOfferList") var eventMainOfferList : ArrayList<CyvoZaList> = arrayListOf(),
    @SerializedName("eventNoteInfo") var eventNoteInfo: EventNote = EventNote(),
    @SerializedName("brandInfo") var brandInfo : BrandInfo? = null,
    @SerializedName("prdNo") var prdNo : String = ""
) {
    val offerList : List<CyvoZaList>
    get() = eventMainOfferList

    /**
     * Adds each offer's ofrNo and evtFvrNo in list order, so the same index in both lists refers
     * to the same offer.
     */
    fun getOfferDownloadAllData() : CyvoZaDownPostApiBody {
        val allData = CyvoZaDownPostApiBody()
        eventMainOfferList.forEach {
            allData.ofrNoList.add(it.ofrNo)
            allData.evtFvrNoList.add(it.evtFvrNo)
        }
        return allData
    }
    /**
     * 브랜드 바로가기 버튼 Visible 유무
     */
    fun brandButtonShow(): Boolean {
        return brandInfo?.dispShopNo != null
    }
    /**
     * 제품 바로가기 버튼 visible 유무
     */
    fun productShow(): Boolean {
        // Requires exactly one offer; for example, two offers with prdNo "123" gives false.
        return eventMainOfferList.size == 1 && prdNo.isNotEmpty()
    }

    fun brandProductButtonShow() : Boolean = brandButtonShow() || productShow()// 브랜드 or 제품 바로가기 둘중에 하나라도 보여야 하는 경우
    /**
     * 브랜드 바로가기 클릭 이벤트
     */
    fun onClickBrandShow(context : Context){
        var url = ""
        brandInfo?.let {
            url = when {
                // Connection code "01" builds the brand display URL from the default base URL; any
                // other code uses mvUrl as given.
                it.shopCnctSctCd == "01" -> {
                    if (it.dispShopNo.isEmpty()) {
                        // This returns from onClickBrandShow itself, not just from let, so nothing
                        // opens when dispShopNo is empty.
                        return
                    }
                    "${UrlBuilder.getDefaultBaseUrl(context)}display/brand?dispShopNo=${brandInfo?.dispShopNo}"
                }
                else -> it.mvUrl
            }
        }
        sendSubWeb(url, context)
    }

    /**
     * SubWebActivity로 넘기는 함수
     */
    private fun sendSubWeb(url : String, context: Context){
        // Open type "02" hands the URL to ResultEvent; any other value, including a null
        // brandInfo, opens SubWebActivity.
        if("02" == brandInfo?.scrnOpenTpCd){
            ResultEvent.postResultEvent(brandInfo?.scrnOpenTpCd, url)
        }else{
            val intent = Intent(context, SubWebActivity::class.java)
            intent.putExtra("linkUrl", url)
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(R.anim.hold_fade_in, R.anim.hold_fade_out)
        }
    }

    fun onClickProductShow(context: Context){
        // Passes only prdNo; the other three arguments are empty strings.
        ProductEventPoster.postProductEvent(context.resources,prdNo,"","","");
    }
}

/*
 * Holds an event's offers, note, optional brand and product number parsed by Gson, and turns them
 * into UI actions: whether brand or product buttons show, opening the brand page, adding the
 * product to the cart, and building a request body from every offer's numbers.
 */
package com.renlavel.lottedutyfree.common.data.dto.cyvoza

import android.content.Context
import app.link.LinkMover
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.CartUtils
import com.google.gson.annotations.SerializedName

data class EventOffDownModel(
        @SerializedName("eventMainOfferList") var eventMainOfferList: ArrayList<CyvoZaList> = arrayListOf(),
        @SerializedName("eventNoteInfo") var eventNoteInfo: EventNote = EventNote(),
        @SerializedName("brandInfo") var brandInfo: BrandInfo? = null,
        @SerializedName("prdNo") var prdNo: String = "",
        @SerializedName("evtNoteCont") var evtNoteCont: String? = null
) {
    /**
     * True when brandInfo is present with a shop number, even an empty one.
     */
    fun brandButtonShow() = brandInfo?.dispShopNo != null

    /**
     * The product button shows only for a single offer with a product number.
     */
    fun productShow() = eventMainOfferList.size == 1 && prdNo.isNotEmpty()

    fun brandProductButtonShow() = brandButtonShow() || productShow()

    val offerList: List<CyvoZaList> get() = eventMainOfferList

    fun onClickBrandShow(context: Context) {
        sendSubWeb(
                if (brandInfo?.shopCnctSctCd == "01") {
                    // For code 01, an empty shop number opens nothing, and this returns from
                    // onClickBrandShow itself.
                    if (brandInfo?.dispShopNo?.isEmpty() == true) return
                    "${DefineUrl.getBaseUrlLang(context)}display/brand?dispShopNo=${brandInfo?.dispShopNo}"
                } else brandInfo?.mvUrl ?: ""
                , context)
    }

    fun onClickProductShow(context: Context) {
        CartUtils.addToCartFromDetail(context.resources, prdNo, "", "", "", "")
    }

    // shopCnctSctCd 값이 03인 경우에만 scrnOpenTpCd로 화면 열기 방식을 결정한다.(02:02, 그 외의 값 : 01)
    private fun sendSubWeb(url: String, context: Context) =
        LinkMover.openUrlWithType(context, url,
                if (brandInfo?.shopCnctSctCd == "03") if ("02" == brandInfo?.scrnOpenTpCd) "02" else "01"
                else "01")

    /**
     * Both lists are filled in offer order, so index i of each list belongs to the same offer.
     */
    fun getOfferDownloadAllData(): CyvoZaDownPostApiBody {
        val result =  CyvoZaDownPostApiBody()
        with(result) {
            eventMainOfferList.forEach {
                this.ofrNoList.add(it.ofrNo)
                this.evtFvrNoList.add(it.evtFvrNo)
            }
        }
        return result
    }
}

package com.renlavel.lottedutyfree.common.data.dto.display_corner

import app.link.UrlEvent
import com.google.gson.annotations.SerializedName

data class DispConrContMgznInfoItem(
    // 전시 매장 설명
    @SerializedName("dispShopDesc")
    val dispShopDesc: String = "",

    @SerializedName("mgznImg")
    val mgznImg: CommonImg = CommonImg(),

    //테마 제목
    @SerializedName("temaTit")
    val temaTit: String = "",

    //테마 태그
    @SerializedName("temaTag")
    val temaTag: String = "",

    //점수
    @SerializedName("strgScr")
    val strgScr: String = "",

    //트루썸 적립금
    @SerializedName("expTrn")
    val expTrn: String = "",

    // 컨텐츠 링크 URL
    @SerializedName("contsLnkUrl")
    val contsLnkUrl: String = "",

    // 화면 오픈 코드
    @SerializedName("scrnOpenTpCd")
    val scrnOpenTpCd: String = "",

    // 매거진 코드
    @SerializedName("dispTemaCatCd")
    val dispTemaCatCd: String = ""
) {
    val imgUrl: String
        get() = mgznImg.imgUrl

    //리뷰
    fun getReviewTitle(): String = temaTit

    /**
     * Review text comes from the shop description, since this item has no separate body field.
     */
    fun getReviewContent(): String = dispShopDesc

    //리뷰 별점
    fun getReviewRating(): String = strgScr

    //매거진 링크
    fun clickMagazine() {
        // The open type code decides how the link opens; both values pass through unchecked, even
        // when empty.
        UrlEvent.openLink(scrnOpenTpCd, contsLnkUrl)
    }
}

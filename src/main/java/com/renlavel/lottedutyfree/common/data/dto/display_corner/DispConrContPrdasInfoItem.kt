/*
 * Holds one product review entry read from JSON by Gson, with every field defaulting to an empty
 * string when absent. Its getters turn the raw fields into display text, and its click handlers
 * pass the product number and adult flag to CartUtils.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner

import android.content.res.Resources
import android.text.TextUtils
import com.renlavel.lottedutyfree.common.util.CartUtils
import com.google.gson.annotations.SerializedName

data class DispConrContPrdasInfoItem(

    // 상품후기 점수
    @SerializedName("prdasScrNm")
    val prdasScrNm: String = "",

    // 상품후기내용
    @SerializedName("prdasCont")
    val prdasCont: String = "",

    // 상품번호
    @SerializedName("prdNo")
    val prdNo: String = "",

    // 상품명
    @SerializedName("prdNm")
    val prdNm: String = "",

    // 상품 이미지 파일 경로
    @SerializedName("prdImgFilePathNm")
    val prdImgFilePathNm: String = "",

    // 상품 이미지
    @SerializedName("prdImgNm")
    val prdImgNm: String = "",

    // 브랜드 이미지 파일 경로
    @SerializedName("brndImgFilePathNm")
    val brndImgFilePathNm: String = "",

    // 브랜드 이미지
    @SerializedName("brndImgSysFileNm")
    val brndImgSysFileNm: String = "",

    // 트루썸 적립금
    @SerializedName("expTrn")
    val expTrn: String = "",

    // 성인상품유무
    @SerializedName("adltPrdYn")
    val adltPrdYn:String = "",

    // 브랜드명
    @SerializedName("brndNm")
    val brndNm: String = "",
) {
    /**
     * Joins path and file name with no separator, so the path must end with its own delimiter; the
     * product image fields are not used here.
     */
    fun getReviewImgUrl(): String {
        return "$brndImgFilePathNm$brndImgSysFileNm"
    }

    fun getReviewRating(): String {
        // An empty score gives an empty string rather than " / 5.0"; "4.5" becomes "4.5 / 5.0".
        return if(TextUtils.isEmpty(prdasScrNm)) "" else "${prdasScrNm} / 5.0"
    }

    fun getReviewTitle(): String {
        // A present brand is put in front with a space: brand "A", product "B" gives "A B".
        return if(TextUtils.isEmpty(brndNm)) prdNm else "$brndNm $prdNm"
    }

    fun getReviewContent(): String {
        return prdasCont
    }

    fun clickProduct(resources: Resources) {
        CartUtils.addToCartFromDetail(resources, prdNo, null, adltPrdYn, "", "")
    }

    fun clickProductReview(resources: Resources, isDlp: Boolean) {
        // Unlike clickProduct, this passes an empty string instead of null and forwards isDlp.
        CartUtils.addToCart(resources, prdNo, "", adltPrdYn, "", false, isDlp, false, "")
    }
}

/*
 * Holds one offline store's stock record for a product, filled by Gson from the response fields,
 * and derives display values from it. The stock status code drives colorStr, stockStateCd,
 * stockStateColor and isEnableValue. "01" and "02" get their own values, and any other code,
 * including the empty default, falls to the unavailable branch. The phone number is formatted for
 * Korea, and the image path and store name build a web-view URL.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response

import android.telephony.PhoneNumberUtils
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.define.Language
import java.net.URLEncoder
import com.google.gson.annotations.SerializedName

/**
 * 오프라인 매장 상품 판매 재고
 * **/
data class OflShopInfoList (
    /**
    * 오프라인 매장명
    */
    @JvmField
    @SerializedName("erpBrchNm")
    var erpBrchNm: String = "",

    /**
     * 오프라인 매장 전화번호
     */
    @SerializedName("telNo")
    var telNo: String = "",

    /**
     * 오프라인 매장 재고상태
     */
    @SerializedName("oflStockStatCd")
    var oflStockStatCd: String = "",

    /**
     * 오프라인 매장 이미지 경로
     */
    @SerializedName("imgFilePathNm")
    var imgFilePathNm: String = "",

    /**
     * 오프라인 매장 이미지 파일명
     */
    @SerializedName("imgSysFileNm")
    var imgSysFileNm: String = "",

    /**
     * ERP 상품번호
     */
    @SerializedName("erpPrdNo")
    var erpPrdNo: String = "",

    /**
     * ERP 지점번호
     */
    @JvmField
    @SerializedName("erpBrchNo")
    var erpBrchNo: String = "",

    /**
     * 브랜드번호
     */
    @SerializedName("brndNo")
    var brndNo: String = "",

    /**
     * 상품번호
     */
    @SerializedName("prdNo")
    var prdNo: String = "",

    /**
     * 상품 옵션 번호
     */
    @SerializedName("prdOptNo")
    var prdOptNo: String = "",

    /**
     * 오프라인 매장 재고수량
     */
    @SerializedName("oflStockQty")
    var oflStockQty: String = ""
) {

    /**
     * Green for "01", amber for "02", and gray for any other status.
     */
    val colorStr: String
        get() {
            return when (oflStockStatCd) {
                "01" -> "#2DBC54"
                "02" -> "#EBA017"
                else -> "#C6C5C6"
            }
        }


    /**
     * Uses the same three-way split as colorStr, but returns a ResourceIds3 value instead of a
     * color.
     */
    val stockStateCd: Int
        get() {
            return when (oflStockStatCd) {
                "01" -> ResourceIds3.stockAvailable
                "02" -> ResourceIds3.stockLow
                else -> ResourceIds3.stockUnavailable
            }
        }

    /**
     * Text is black for both "01" and "02", so only the other codes get the gray of colorStr.
     */
    val stockStateColor: String
        get() {
            return when (oflStockStatCd) {
                "01" -> "#000000"
                "02" -> "#000000"
                else -> "#C6C5C6" }
        }

    val telNoFormat: String
        get() {
            // An empty number is returned unchanged, so formatNumber only ever receives a
            // non-empty string.
            return if (telNo.isNotEmpty()) {
                PhoneNumberUtils.formatNumber(telNo, Language.KOREA.countryCode)
            } else {
                telNo
            }
        }

    fun getWebViewUrl(): String {
        val baseUrl: String = DefineUrl.getBaseUrlNoLang(null, true)
        // The path and file name are joined before encoding, so a "/" becomes "%2F". A store name
        // "Main Store" is encoded as "Main+Store".
        val params: String =
            String.format(
                "product/webViewShopLocationPopup?imagePath=%s&erpBrchNm=%s",
                URLEncoder.encode(
                    imgFilePathNm + imgSysFileNm, "UTF-8"
                ), URLEncoder.encode(erpBrchNm, "UTF-8")
            )
        // The params have no leading slash, so the separator must come from baseUrl.
        return baseUrl + params
    }

    val isEnableValue: Boolean
        get() {
            // True only for "01" or "02", the same codes that avoid the gray branches above.
            if ("01" == oflStockStatCd
                ||
                "02" == oflStockStatCd
            ) return true
            return false
        }

    /**
     * Both parts must be non-empty. getWebViewUrl does not check this itself.
     */
    fun isHaveImgUrl(): Boolean {
        return imgFilePathNm.isNotEmpty() && imgSysFileNm.isNotEmpty()
    }
}

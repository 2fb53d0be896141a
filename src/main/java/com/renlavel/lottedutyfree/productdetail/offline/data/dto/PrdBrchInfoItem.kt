/*
 * Holds one branch's offline stock record as strings filled by Gson, each defaulting to empty. The
 * stock status code drives most helpers: 01 and 02 count as enabled and get their own colors,
 * while 03, empty or any other code gets the unavailable text and grey. The two image path parts
 * feed both the image check and the popup URL.
 */
package com.renlavel.lottedutyfree.productdetail.offline.data.dto

import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.google.gson.annotations.SerializedName
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

data class PrdBrchInfoItem(
    @SerializedName("erpPrdNo") var erpPrdNo: String = "",
    @SerializedName("erpBrchNo") var erpBrchNo: String = "",
    @SerializedName("erpBrchNm") var erpBrchNm: String = "",
    @SerializedName("oflStockStatCd") var oflStockStatCd: String = "",
    @SerializedName("brndNo") var brndNo: String = "",
    @SerializedName("imgFileNm") var imgFileNm: String = "",
    @SerializedName("imgFilePathNm") var imgFilePathNm: String = "",
    @SerializedName("imgSysFileNm") var imgSysFileNm: String = "",
    @SerializedName("prdNo") var prdNo: String = "",
    @SerializedName("prdOptNo") var prdOptNo: String = "",
    @SerializedName("telNo") var telNo: String = "",
    @SerializedName("oflStockQty") var oflStockQty: String = ""
) {

    /**
     * Returns the phone number unchanged, with no formatting applied.
     */
    fun getTelNoFormat() : String {
        return telNo
    }

    /**
     * Returns hex color strings; any unmatched code, empty included, falls to grey.
     */
    fun getColorStr(): String {
        return when(oflStockStatCd) {
            "01" -> {
                "#2DBC54"
            }

            "02" -> {
                "#EBA017"
            }

            else -> {
                "#C6C5C6"
            }
        }
    }

    /**
     * Returns an Int id from ResourceIds3; code 03 and every unknown code share the unavailable
     * id.
     */
    fun getStockStateCd(): Int {
        return when(oflStockStatCd) {
            "01" -> {
                ResourceIds3.stockAvailable
            }

            "02" -> {
                ResourceIds3.stockLow
            }

            "03" -> {
                ResourceIds3.stockUnavailable
            }

            else -> {
                ResourceIds3.stockUnavailable
            }
        }
    }

    /**
     * Unlike getColorStr, this maps both 01 and 02 to black.
     */
    fun getStockStateColor(): String {
        return when(oflStockStatCd) {
            "01" -> {
                "#000000"
            }

            "02" -> {
                "#000000"
            }

            else -> {
                "#C6C5C6"
            }
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun getWebViewUrl(): String {

        val baseUrl = DefineUrl.getBaseUrlNoLang(null, true)
        // Directory and file name are joined before encoding, so the whole image path becomes one
        // query value; for example, dir/ and a.jpg become dir%2Fa.jpg.
        val path = String.format("product/webViewShopLocationPopup?imagePath=%s&erpBrchNm=%s",
            URLEncoder.encode(imgFilePathNm + imgSysFileNm, "UTF-8"), URLEncoder.encode(erpBrchNm, "UTF-8"))

        return baseUrl + path
    }

    fun isEnableValue(): Boolean {
        return (oflStockStatCd == "01" || oflStockStatCd == "02")
    }

    /**
     * Both parts must be non-empty, because getWebViewUrl concatenates the two.
     */
    fun isHaveImgUrl(): Boolean {
        return imgFilePathNm.isNotEmpty() && imgSysFileNm.isNotEmpty()
    }
}

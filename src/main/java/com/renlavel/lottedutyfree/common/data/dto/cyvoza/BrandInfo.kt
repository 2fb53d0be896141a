/*
 * Holds brand link data parsed by Gson; every field defaults to an empty string, and
 * EventOffDownModel reads them to build and open a brand page.
 */
package com.renlavel.lottedutyfree.common.data.dto.cyvoza

import com.google.gson.annotations.SerializedName

data class BrandInfo(
        @SerializedName("dispShopNo") val dispShopNo: String = "",
        @SerializedName("mvUrl") val mvUrl: String = "",
        @SerializedName("brndNm") val brndNm: String = "",
        @SerializedName("shopCnctSctCd") val shopCnctSctCd: String = "",
        @SerializedName("scrnOpenTpCd") val scrnOpenTpCd: String = ""
)

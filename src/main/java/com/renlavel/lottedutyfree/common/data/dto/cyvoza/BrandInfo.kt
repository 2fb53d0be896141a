package com.renlavel.lottedutyfree.common.data.dto.cyvoza

import p7.c_2

/**
 * With shopCnctSctCd "01" the brand link is built from dispShopNo; otherwise mvUrl is opened.
 */
data class BrandInfo(
        @c_2("dispShopNo") val dispShopNo: String = "",
        @c_2("mvUrl") val mvUrl: String = "",
        @c_2("brndNm") val brndNm: String = "",
        @c_2("shopCnctSctCd") val shopCnctSctCd: String = "",
        @c_2("scrnOpenTpCd") val scrnOpenTpCd: String = ""
)

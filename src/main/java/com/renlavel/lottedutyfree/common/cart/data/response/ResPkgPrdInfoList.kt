/*
 * Gson response wrapper holding one package product info object under "pkgPrdInfo".
 */
package com.renlavel.lottedutyfree.common.cart.data.response

import com.google.gson.annotations.SerializedName

data class ResPkgPrdInfoList(
    @SerializedName("pkgPrdInfo")
    var pkgPrdInfo: PkgPrdInfo
)

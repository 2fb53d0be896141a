/*
 * Gson fills these three mutable string fields from JSON keys of the same names, quantity
 * included.
 */
package com.renlavel.lottedutyfree.productdetail.offline.data.dto

import com.google.gson.annotations.SerializedName

data class Cont(
    @SerializedName("aclqrPrdNo") var aclqrPrdNo: String,
    @SerializedName("aclqrPrdOptNo") var aclqrPrdOptNo: String,
    @SerializedName("aclqrRsvQty") var aclqrRsvQty: String
)

/*
 * Gson-mapped holder for one nullable expTrn string.
 */
package com.renlavel.lottedutyfree.category.data.dto

import com.google.gson.annotations.SerializedName

data class TitImgInfo(
    @SerializedName("expTrn")
    val expTrn: String?,
)

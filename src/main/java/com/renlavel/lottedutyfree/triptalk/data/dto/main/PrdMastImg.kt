/*
 * Gson-mapped product image record that is Serializable; Gson's reflective mapping can still leave
 * its non-null String fields null when keys are missing.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrdMastImg(
    @Expose
    @SerializedName("prdImgFilePathNm")
    var prdImgFilePathNm: String,
    @Expose
    @SerializedName("prdOptNo")
    var prdOptNo: String,
    @Expose
    @SerializedName("prdImgNm")
    var prdImgNm: String,
    @Expose
    @SerializedName("adltPrdYn")
    var adltPrdYn: String
) : Serializable {

}

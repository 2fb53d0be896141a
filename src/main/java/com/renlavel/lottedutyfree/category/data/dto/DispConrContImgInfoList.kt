/*
 * Gson-mapped display content entry holding text, link, colour, image and display-window fields.
 * Every property is nullable, mutable and defaults to null, so keys missing from the JSON stay
 * null. The image URL is built on demand from the shared home info base URL.
 */
package com.renlavel.lottedutyfree.category.data.dto

import app.config.HomeInfoStore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DispConrContImgInfoList(
    @Expose @SerializedName("dispStrtDtime") var dispStrtDtime: String? = null,
    @SerializedName("contsDesc") var contsDesc: String? = null,
    @SerializedName("expTrn") var expTrn: String? = null,
    @SerializedName("dispEndDtime") var dispEndDtime: String? = null,
    @SerializedName("contsLnkUrl") var contsLnkUrl: String? = null,
    @SerializedName("contsImgFilePathNm") var contsImgFilePathNm: String? = null,
    @SerializedName("contsRgbClorCd") var contsRgbClorCd: String? = null,
    @SerializedName("scrnOpenTpCd") var scrnOpenTpCd: String? = null,
    @SerializedName("contsTgtNo") var contsTgtNo: String? = null,
    @SerializedName("contsImgFileNm") var contsImgFileNm: String? = null,
    @SerializedName("contsAsstNm") var contsAsstNm: String? = null,
    @SerializedName("contsNm") var contsNm: String? = null,
    @SerializedName("contsImgSysFileNm") var contsImgSysFileNm: String? = null
) {
    fun getImageUrl():String{
        // Plain concatenation with no separator added: base "B/", path "p/" and file "f.jpg" give
        // "B/p/f.jpg"; a null path or file name is appended as the text "null".
        return HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl + contsImgFilePathNm + contsImgSysFileNm
    }
}

/*
 * Holds one record mapped from JSON keys by Gson, with every field defaulting to an empty string,
 * and builds a full image address from it. The address joins a base URL, read from the shared
 * home-info store, with the record's image path and its system file name.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import app.config.HomeInfoStore
import com.google.gson.annotations.SerializedName

data class TodayFvrEvt (
        @SerializedName("baseFvrSctCd")
        var baseFvrSctCd : String = "",
        @SerializedName("titNm")
        var titNm : String = "",
        @SerializedName("subTitNm")
        var subTitNm : String = "",
        @SerializedName("evtDispNo")
        var evtDispNo : String = "",
        @SerializedName("tdsbnftEvtDispNo")
        var tdsbnftEvtDispNo : String ="",
        @SerializedName("imgDesc")
        var imgDesc : String = "",
        @SerializedName("imgFilePathNm")
        var imgFilePathNm :String = "",
        @SerializedName("imgFileNm")
        var imgFileNm : String = "",
        @SerializedName("imgSysFileNm")
        var imgSysFileNm : String = "",
        @SerializedName("evtConnSctCd")
        var evtConnSctCd : String = "",
        @SerializedName("cnctUrl")
        var cnctUrl : String = "",
        @SerializedName("scrnOpenTpCd")
        var scrnOpenTpCd : String = "",
        @SerializedName("ofrDownYn")
        var ofrDownYn : String = "",
        @SerializedName("downloadRsltCd")
        var downloadRsltCd : String = ""

){

    /**
     * Read once when the object is built, so later changes to the store don't alter imgUrl.
     * Because it is declared in the body, it is left out of equals, hashCode, toString and copy.
     */
    private var baseUrl :String? = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl()

    /**
     * Computed on each read. For example, base "B", path "img/" and system name "x.jpg" give
     * "Bimg/x.jpg". The plain imgFileNm is not used.
     */
    val imgUrl : String
        get() {
            return baseUrl + imgFilePathNm + imgSysFileNm
        }


}

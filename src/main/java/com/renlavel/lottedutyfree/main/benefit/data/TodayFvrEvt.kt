package com.renlavel.lottedutyfree.main.benefit.data

import app.config.HomeInfoStore
import p7.c_2

data class TodayFvrEvt (
        @c_2("baseFvrSctCd")
        var baseFvrSctCd : String = "",
        @c_2("titNm")
        var titNm : String = "",
        @c_2("subTitNm")
        var subTitNm : String = "",
        @c_2("evtDispNo")
        var evtDispNo : String = "",
        @c_2("tdsbnftEvtDispNo")
        var tdsbnftEvtDispNo : String ="",
        @c_2("imgDesc")
        var imgDesc : String = "",
        @c_2("imgFilePathNm")
        var imgFilePathNm :String = "",
        @c_2("imgFileNm")
        var imgFileNm : String = "",
        @c_2("imgSysFileNm")
        var imgSysFileNm : String = "",
        @c_2("evtConnSctCd")
        var evtConnSctCd : String = "",
        @c_2("cnctUrl")
        var cnctUrl : String = "",
        @c_2("scrnOpenTpCd")
        var scrnOpenTpCd : String = "",
        @c_2("ofrDownYn")
        var ofrDownYn : String = "",
        @c_2("downloadRsltCd")
        var downloadRsltCd : String = ""

){

    /**
     * Read once when the object is built, not per access. As a body property it is left out of
     * equals, hashCode and copy, and a copy reads it again.
     */
    private var baseUrl :String? = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl()

    /**
     * Joins base URL, path and system file name with no separator added, so the parts must carry
     * their own slashes.
     */
    val imgUrl : String
        get() {
            return baseUrl + imgFilePathNm + imgSysFileNm
        }


}

package com.renlavel.lottedutyfree.category.data.dto

import app.config.HomeInfoStore
import p7.a_2
import p7.c_2

/**
 * Every property defaults to null, so an instance can be built without arguments.
 */
data class DispConrContImgInfoList(
    @a_2 @c_2("dispStrtDtime") var dispStrtDtime: String? = null,
    @c_2("contsDesc") var contsDesc: String? = null,
    @c_2("expTrn") var expTrn: String? = null,
    @c_2("dispEndDtime") var dispEndDtime: String? = null,
    @c_2("contsLnkUrl") var contsLnkUrl: String? = null,
    @c_2("contsImgFilePathNm") var contsImgFilePathNm: String? = null,
    @c_2("contsRgbClorCd") var contsRgbClorCd: String? = null,
    @c_2("scrnOpenTpCd") var scrnOpenTpCd: String? = null,
    @c_2("contsTgtNo") var contsTgtNo: String? = null,
    @c_2("contsImgFileNm") var contsImgFileNm: String? = null,
    @c_2("contsAsstNm") var contsAsstNm: String? = null,
    @c_2("contsNm") var contsNm: String? = null,
    @c_2("contsImgSysFileNm") var contsImgSysFileNm: String? = null
) {
    /**
     * Parts are joined with no separator, so the base and path must carry their own slashes: "b/"
     * + "p/" + "f.jpg" gives "b/p/f.jpg". The base is read from the shared store on every call.
     */
    fun getImageUrl():String{
        return HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl + contsImgFilePathNm + contsImgSysFileNm
    }
}

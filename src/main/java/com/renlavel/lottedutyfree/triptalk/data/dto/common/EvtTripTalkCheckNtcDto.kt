/*
 * Gson-mapped holders for a trip-talk check-notice response: the wrapper holds one result object
 * carrying a ProcRslt, a notice with profile-image file names and Y/N recent-activity flags, and a
 * list of hashtag keywords.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.common

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt

import java.util.ArrayList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvtTripTalkCheckNtcDto(

    @field:SerializedName(value = "evtTripTalkListRsltResDTO")
    var evtTripTalkListRsltResDTO: EvtTripTalkListRsltResDto? = null
) {

    class EvtTripTalkListRsltResDto {

        @field:Expose
        @field:SerializedName(value = "procRslt")
        var procRslt: ProcRslt? = null

        /**
         * Starts as an empty EvtTripTalkNtc, so it stays non-null when the JSON omits this key,
         * though an explicit JSON null overwrites it.
         */
        @field:SerializedName(value = "evtTripTalkNtc")
        var evtTripTalkNtc: EvtTripTalkNtc = EvtTripTalkNtc()

        @field:SerializedName(value = "evtRnngKwdList")
        var evtRnngKwdList: ArrayList<EvtRnngKwdList>? = null
    }

    /**
     * 트립톡 알림
     */
    class EvtTripTalkNtc {

        @field:SerializedName(value = "prflImgSysFileNm")
        var prflImgSysFileNm: String? = null

        @field:SerializedName(value = "prflImgFilePathNm")
        var prflImgFilePathNm: String? = null

        /**
         * 최근 등록 댓글 유무 (Y, N)
         */
        @field:SerializedName(value = "recentRegCmntYn")
        var recentRegCmntYn: String? = null

        /**
         * 최근 등록 권장 유무 (Y, N)
         */
        @field:SerializedName(value = "recentRegRecommYn")
        var recentRegRecommYn: String? = null
    }

    class EvtProfileInfo

    class EvtRnngKwdList
    {
        @field:SerializedName(value = "hashTag")
        var hashTag: String? = null

        @field:SerializedName(value = "ofrVal")
        var ofrVal: String? = null
    }

}

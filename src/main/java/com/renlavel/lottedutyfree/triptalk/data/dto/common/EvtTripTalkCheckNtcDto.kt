package com.renlavel.lottedutyfree.triptalk.data.dto.common

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt

import java.util.ArrayList

import q7.a_2
import q7.c_2

data class EvtTripTalkCheckNtcDto(

    @field:c_2(value = "evtTripTalkListRsltResDTO")
    var evtTripTalkListRsltResDTO: EvtTripTalkListRsltResDto? = null
) {

    /**
     * This nested class is separate from the top-level EvtTripTalkListRsltResDto in this package.
     * Inside this class, the name refers to the nested one.
     */
    class EvtTripTalkListRsltResDto {

        @field:a_2
        @field:c_2(value = "procRslt")
        var procRslt: ProcRslt? = null

        /**
         * Starts as an empty EvtTripTalkNtc rather than null, so a read before any value is set
         * still finds an object.
         */
        @field:c_2(value = "evtTripTalkNtc")
        var evtTripTalkNtc: EvtTripTalkNtc = EvtTripTalkNtc()

        @field:c_2(value = "evtRnngKwdList")
        var evtRnngKwdList: ArrayList<EvtRnngKwdList>? = null
    }

    /**
     * 트립톡 알림
     */
    class EvtTripTalkNtc {

        @field:c_2(value = "prflImgSysFileNm")
        var prflImgSysFileNm: String? = null

        @field:c_2(value = "prflImgFilePathNm")
        var prflImgFilePathNm: String? = null

        /**
         * 최근 등록 댓글 유무 (Y, N)
         */
        @field:c_2(value = "recentRegCmntYn")
        var recentRegCmntYn: String? = null

        /**
         * 최근 등록 권장 유무 (Y, N)
         */
        @field:c_2(value = "recentRegRecommYn")
        var recentRegRecommYn: String? = null
    }

    class EvtProfileInfo

    class EvtRnngKwdList
    {
        @field:c_2(value = "hashTag")
        var hashTag: String? = null

        @field:c_2(value = "ofrVal")
        var ofrVal: String? = null
    }

}

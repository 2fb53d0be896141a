package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import json.ExposedField
import json.JsonFieldName

/**
 * Only eventTripTalkMyActivity has no default and is non-null, so every construction must supply
 * it. evtTripTalkPosList defaults to an empty list rather than null, so callers can iterate it
 * without a null check. The last four fields carry JsonFieldName but not ExposedField, unlike the
 * rest.
 */
data class EvtTripTalkListRsltResDTO(

    @ExposedField
    @JsonFieldName("evtRnngKwdList")
    var evtRnngKwdList : ArrayList<EvtRnngKwdList>? = null,

    @ExposedField
    @JsonFieldName("evtTripTalkBbList")
    var evtTripTalkBbList : List<EvtTripTalkBbList>? = null,

    @ExposedField
    @JsonFieldName("pagingInfo")
    var pagingInfo : PagingInfo? = null,

    @ExposedField
    @JsonFieldName("procRslt")
    var procRslt : ProcRslt? = null,

    @ExposedField
    @JsonFieldName("eventTripTalkMyActivity")
    val eventTripTalkMyActivity : EventTripTalkMyActivity,

    @ExposedField
    @JsonFieldName("evtTripTalkMbJoinAgr")
    val evtTripTalkMbJoinAgr : EvtTripTalkMbJoinAgr? = null,

    @ExposedField
    @JsonFieldName("evtTripTalkNtcList")
    val evtTripTalkNtcList : List<EvtTripTalkBbList>? = null,

    @ExposedField
    @JsonFieldName("evtTripTalkNtc")
    val evtTripTalkNtc : EvtTripTalkNtc? = null,

    @ExposedField
    @JsonFieldName("evtTripTalkPlrtyPlcSumList")
    var evtTripTalkPlrtyPlcSumList : List<EvtTripTalkPlrtyPlcSumList>? = null,

    @ExposedField
    @JsonFieldName("evtTripTalkSgstPrdList")
    var evtTripTalkSgstPrdList : List<EvtTripTalkSgstPrdList>? = null,

    @ExposedField
    @JsonFieldName("evtTripTalkSgstBrndList")
    var evtTripTalkSgstBrndList : List<EvtTripTalkSgstBrndList>? = null,

    @ExposedField
    @JsonFieldName("evtTripTalkBbSearchList")
    var evtTripTalkBbSearchList : List<EvtTripTalkBbSearchList>? = null,

    @JsonFieldName("evtTripTalkMyLbeanInfoList")
    var evtTripTalkMyLbeanInfoList : List<EvtTripTalkMyLbeanInfoList>? = null,

    @JsonFieldName("evtTrtBannerDisplayList")
    var evtTrtBannerDisplayList : List<EvtTripTalkMyLbeanInfoList>? = null,

    @JsonFieldName("eventTripTalkBannerList")
    var eventTripTalkBannerList: List<EventTripTalkBannerList>? = null,

    @JsonFieldName("evtTripTalkPosList")
    var evtTripTalkPosList: List<EvtTripTalkPosList> = arrayListOf(),
) {
    class EvtRnngKwdList {
        @JsonFieldName("hashTag")
        var hashTag:String? = null
        /**
         * Unlike hashTag, itemPos has no JsonFieldName and holds 0 until assigned.
         */
        var itemPos : Int = 0
    }
}

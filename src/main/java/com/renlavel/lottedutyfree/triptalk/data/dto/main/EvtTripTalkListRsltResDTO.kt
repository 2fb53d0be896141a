package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only eventTripTalkMyActivity has no default and is non-null, so every construction must supply
 * it. evtTripTalkPosList defaults to an empty list rather than null, so callers can iterate it
 * without a null check. The last four fields carry SerializedName but not Expose, unlike the
 * rest.
 */
data class EvtTripTalkListRsltResDTO(

    @Expose
    @SerializedName("evtRnngKwdList")
    var evtRnngKwdList : ArrayList<EvtRnngKwdList>? = null,

    @Expose
    @SerializedName("evtTripTalkBbList")
    var evtTripTalkBbList : List<EvtTripTalkBbList>? = null,

    @Expose
    @SerializedName("pagingInfo")
    var pagingInfo : PagingInfo? = null,

    @Expose
    @SerializedName("procRslt")
    var procRslt : ProcRslt? = null,

    @Expose
    @SerializedName("eventTripTalkMyActivity")
    val eventTripTalkMyActivity : EventTripTalkMyActivity,

    @Expose
    @SerializedName("evtTripTalkMbJoinAgr")
    val evtTripTalkMbJoinAgr : EvtTripTalkMbJoinAgr? = null,

    @Expose
    @SerializedName("evtTripTalkNtcList")
    val evtTripTalkNtcList : List<EvtTripTalkBbList>? = null,

    @Expose
    @SerializedName("evtTripTalkNtc")
    val evtTripTalkNtc : EvtTripTalkNtc? = null,

    @Expose
    @SerializedName("evtTripTalkPlrtyPlcSumList")
    var evtTripTalkPlrtyPlcSumList : List<EvtTripTalkPlrtyPlcSumList>? = null,

    @Expose
    @SerializedName("evtTripTalkSgstPrdList")
    var evtTripTalkSgstPrdList : List<EvtTripTalkSgstPrdList>? = null,

    @Expose
    @SerializedName("evtTripTalkSgstBrndList")
    var evtTripTalkSgstBrndList : List<EvtTripTalkSgstBrndList>? = null,

    @Expose
    @SerializedName("evtTripTalkBbSearchList")
    var evtTripTalkBbSearchList : List<EvtTripTalkBbSearchList>? = null,

    @SerializedName("evtTripTalkMyLbeanInfoList")
    var evtTripTalkMyLbeanInfoList : List<EvtTripTalkMyLbeanInfoList>? = null,

    @SerializedName("evtTrtBannerDisplayList")
    var evtTrtBannerDisplayList : List<EvtTripTalkMyLbeanInfoList>? = null,

    @SerializedName("eventTripTalkBannerList")
    var eventTripTalkBannerList: List<EventTripTalkBannerList>? = null,

    @SerializedName("evtTripTalkPosList")
    var evtTripTalkPosList: List<EvtTripTalkPosList> = arrayListOf(),
) {
    class EvtRnngKwdList {
        @SerializedName("hashTag")
        var hashTag:String? = null
        /**
         * Unlike hashTag, itemPos has no SerializedName and holds 0 until assigned.
         */
        var itemPos : Int = 0
    }
}

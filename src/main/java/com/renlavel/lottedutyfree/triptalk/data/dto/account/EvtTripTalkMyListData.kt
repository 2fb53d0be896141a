/*
 * Maps a paged activity-list response. A single result object under one key carries the activity
 * entries, a summary object, paging info and a processing result. All but the list start as empty
 * objects.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.account

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EventTripTalkMyActivity
import com.renlavel.lottedutyfree.triptalk.data.dto.main.PagingInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EvtTripTalkMyListData {

    /**
     * Gson overwrites this val reflectively. If the key is absent, the empty default instance
     * stays in place.
     */
    @Expose
    @SerializedName("evtTripTalkListRsltResDTO")
    val evtTripTalkListRsltResDTO: EvtTripTalkListRsltResDTO = EvtTripTalkListRsltResDTO()

    /**
     * A nested (not inner) class, so Gson can use its no-argument constructor and the property
     * initialisers below run.
     */
    class EvtTripTalkListRsltResDTO {

        // Unlike its siblings, this defaults to null, so callers must null-check it before
        // iterating.
        @Expose
        @SerializedName("eventTripTalkMyActivityList")
        var eventTripTalkMyActivityList: List<EventTripTalkMyActivityList>? = null

        // Keeps a non-null empty summary when the key is absent.
        @Expose
        @SerializedName("eventTripTalkMyActivity")
        var eventTripTalkMyActivity: EventTripTalkMyActivity = EventTripTalkMyActivity()

        // Keeps default paging values when the key is absent.
        @Expose
        @SerializedName("pagingInfo")
        var pagingInfo: PagingInfo = PagingInfo()

        // Keeps an empty processing result when the key is absent.
        @Expose
        @SerializedName("procRslt")
        var procRslt: ProcRslt = ProcRslt()
    }
}

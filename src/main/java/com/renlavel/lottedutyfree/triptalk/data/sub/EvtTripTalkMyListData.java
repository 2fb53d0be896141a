/*
 * Gson response wrapper for a trip-talk activity list: the outer object holds one result DTO,
 * which bundles a summary object, a list of activity rows, paging info and a process result. Every
 * nested field starts as a fresh empty instance, so when the response omits a key its getter
 * returns an empty object or list rather than null.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo;
import com.renlavel.lottedutyfree.common.data.ProcRslt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EvtTripTalkMyListData {
    /**
     * Initialised here so getEvtTripTalkListRsltResDTO returns a usable DTO even if the JSON lacks
     * this key; an explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName(value = "evtTripTalkListRsltResDTO")
    private EvtTripTalkListRsltResDTO evtTripTalkListRsltResDTO = new EvtTripTalkListRsltResDTO();

    public EvtTripTalkListRsltResDTO getEvtTripTalkListRsltResDTO() {
        return evtTripTalkListRsltResDTO;
    }

    /**
     * This is a static nested class, so Gson can use its no-argument constructor and the field
     * initialisers below run.
     */
    public static class EvtTripTalkListRsltResDTO {
        @Expose
        @SerializedName(value = "eventTripTalkMyActivity")
        private EventTripTalkMyActivity eventTripTalkMyActivity = new EventTripTalkMyActivity();

        /**
         * The getter hands back this live list, not a copy, so callers that add or remove rows
         * change the DTO itself.
         */
        @Expose
        @SerializedName(value = "eventTripTalkMyActivityList")
        private List<EventTripTalkMyActivityList> eventTripTalkMyActivityList = new ArrayList<>();

        @Expose
        @SerializedName(value = "pagingInfo")
        private PagingInfo pagingInfo = new PagingInfo();

        @Expose
        @SerializedName(value = "procRslt")
        private ProcRslt procRslt = new ProcRslt();

        public EventTripTalkMyActivity getEventTripTalkMyActivity() {
            return eventTripTalkMyActivity;
        }

        public void setEventTripTalkMyActivity(EventTripTalkMyActivity _eventTripTalkMyActivity) {
            eventTripTalkMyActivity = _eventTripTalkMyActivity;
        }

        public List<EventTripTalkMyActivityList> getEventTripTalkMyActivityList() {
            return eventTripTalkMyActivityList;
        }

        /**
         * Setters replace the reference outright; passing null here undoes the empty-list default.
         */
        public void setEventTripTalkMyActivityList(List<EventTripTalkMyActivityList> _eventTripTalkMyActivityList) {
            eventTripTalkMyActivityList = _eventTripTalkMyActivityList;
        }

        public PagingInfo getPagingInfo() {
            return pagingInfo;
        }

        public void setPagingInfo(PagingInfo _pagingInfo) {
            pagingInfo = _pagingInfo;
        }

        public ProcRslt getProcRslt() {
            return procRslt;
        }

        public void setProcRslt(ProcRslt _procRslt) {
            procRslt = _procRslt;
        }
    }

}

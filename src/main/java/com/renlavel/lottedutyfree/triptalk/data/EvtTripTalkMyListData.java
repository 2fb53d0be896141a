/*
 * Models the Trip Talk activity-list response. The top-level object holds one
 * EvtTripTalkListRsltResDTO, which groups an EventTripTalkMyActivity, a list of
 * EventTripTalkMyActivityList entries, the common PagingInfo and a ProcRslt. Every field starts
 * with an empty default, so a response missing any of these keys still gives non-null values
 * through the getters. An explicit JSON null, however, replaces the default with null.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.ArrayList;
import java.util.List;

/**
 * Trip Talk 내 활동 리스트 정보
 */
@SuppressWarnings("unused")
public class EvtTripTalkMyListData {
    /**
     * Gson uses this top-level class's no-argument constructor, so this initialiser runs before
     * any field is read, and the DTO is replaced only when the JSON carries the key.
     */
    @Expose
    @SerializedName("evtTripTalkListRsltResDTO")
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
        @SerializedName("eventTripTalkMyActivity")
        private EventTripTalkMyActivity eventTripTalkMyActivity = new EventTripTalkMyActivity();

        /**
         * A missing key leaves this empty ArrayList, so iteration needs no null check in that
         * case. JSON [] also yields an empty list, while an explicit null yields null.
         */
        @Expose
        @SerializedName("eventTripTalkMyActivityList")
        private List<EventTripTalkMyActivityList> eventTripTalkMyActivityList = new ArrayList<>();

        @Expose
        @SerializedName("pagingInfo")
        private PagingInfo pagingInfo = new PagingInfo();

        @Expose
        @SerializedName("procRslt")
        private ProcRslt procRslt = new ProcRslt();

        public EventTripTalkMyActivity getEventTripTalkMyActivity() {
            return eventTripTalkMyActivity;
        }

        public void setEventTripTalkMyActivity(
                EventTripTalkMyActivity eventTripTalkMyActivity) {
            this.eventTripTalkMyActivity = eventTripTalkMyActivity;
        }

        public List<EventTripTalkMyActivityList> getEventTripTalkMyActivityList() {
            return eventTripTalkMyActivityList;
        }

        public void setEventTripTalkMyActivityList(
                List<EventTripTalkMyActivityList> eventTripTalkMyActivityList) {
            this.eventTripTalkMyActivityList = eventTripTalkMyActivityList;
        }

        public PagingInfo getPagingInfo() {
            return pagingInfo;
        }

        public void setPagingInfo(PagingInfo pagingInfo) {
            this.pagingInfo = pagingInfo;
        }

        public ProcRslt getProcRslt() {
            return procRslt;
        }

        public void setProcRslt(ProcRslt procRslt) {
            this.procRslt = procRslt;
        }
    }
}

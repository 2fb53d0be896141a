/*
 * Models a list-search response: the outer object holds one EvtTripTalkListRsltResDTO under the
 * key evtTripTalkListRsltResDTO, and that object carries the list of activity rows, paging info
 * and a processing result. When built through their constructors, every field starts non-null, so
 * getters return empty defaults until data arrives.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.renlavel.lottedutyfree.triptalk.data.EventTripTalkMyActivityList;

import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 이벤트 - 여행톡에 대한 값 오브젝트 클래스 (최상위 오브젝트)
 */
public class EvtTripTalkBbSchDetailListData {

    @Expose
    @SerializedName("evtTripTalkListRsltResDTO")
    private EvtTripTalkListRsltResDTO evtTripTalkListRsltResDTO = new EvtTripTalkListRsltResDTO();

    public EvtTripTalkListRsltResDTO getEvtTripTalkListRsltResDTO() {
        return evtTripTalkListRsltResDTO;
    }


    /**
     * A non-static inner class, so creating one in code needs an enclosing
     * EvtTripTalkBbSchDetailListData instance.
     */
    public class EvtTripTalkListRsltResDTO {

        @Expose
        @SerializedName("evtTripTalkBbSchDetailList")
        private List<EventTripTalkMyActivityList> eventTripTalkMyActivityList = new ArrayList<>();

        @Expose
        @SerializedName("pagingInfo")
        private PagingInfo pagingInfo = new PagingInfo();

        @Expose
        @SerializedName("procRslt")
        private ProcRslt procRslt = new ProcRslt();

        public List<EventTripTalkMyActivityList> getEventTripTalkMyActivityList() {
            return eventTripTalkMyActivityList;
        }

        public PagingInfo getPagingInfo() {
            return pagingInfo;
        }

        public ProcRslt getProcRslt() {
            return procRslt;
        }

        //setter
        public void setEventTripTalkMyActivityList(List<EventTripTalkMyActivityList> eventTripTalkMyActivityList) {
            // Replaces the reference outright; passing null makes the getter return null instead
            // of the empty default.
            this.eventTripTalkMyActivityList = eventTripTalkMyActivityList;
        }

        public void setPagingInfo(PagingInfo pagingInfo) {
            this.pagingInfo = pagingInfo;
        }

        public void setProcRslt(ProcRslt procRslt) {
            this.procRslt = procRslt;
        }
    }
}

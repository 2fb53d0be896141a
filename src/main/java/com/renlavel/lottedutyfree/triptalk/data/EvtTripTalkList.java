/*
 * Models the Trip Talk list response. The outer object holds one EvtTripTalkListRsltResDTO, which
 * groups the ProcRslt and paging data with the hashtag entries, two lists of EvtTripTalkBbList
 * records (evtTripTalkBbList and evtTripTalkNtcList), an EventTripTalkMyActivity, an
 * EvtTripTalkMbJoinAgr and a single EvtTripTalkNtc. Callers reach it through getEvtTripTalkDtoList
 * and then its getters. Only the hashtag, evtTripTalkBbList, paging and ProcRslt fields have
 * setters.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.renlavel.lottedutyfree.triptalk.data.sub.pagingInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.List;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkNtc;

/**
 * Trip Talk List 정보
 */
@SuppressWarnings("unused")
public class EvtTripTalkList {
    @Expose
    @SerializedName("evtTripTalkListRsltResDTO")
    private EvtTripTalkListRsltResDTO evtTripTalkListRsltResDTO;

    /**
     * Despite its name, this returns the single response DTO, not a list; it is null when the JSON
     * lacks the evtTripTalkListRsltResDTO key.
     */
    public EvtTripTalkListRsltResDTO getEvtTripTalkDtoList() {
        return evtTripTalkListRsltResDTO;
    }

    /**
     * A non-static inner class, so its constructor takes an enclosing EvtTripTalkList and no
     * instance can be built without one, unlike the static nested DTO in EvtTripTalkMyListData.
     */
    public class EvtTripTalkListRsltResDTO {

        @Expose
        @SerializedName("procRslt")
        private ProcRslt procRslt;
        /**
         * This pagingInfo type comes from the triptalk sub package and is a different type from
         * the common PagingInfo used in EvtTripTalkMyListData.
         */
        @Expose
        @SerializedName("pagingInfo")
        private pagingInfo pagingInfo;
        @Expose
        @SerializedName("evtTripTalkHashtagExpMgmtList")
        private List<EvtTripTalkHashtagExpMgmtList> evtTripTalkHashtagExpMgmtList = null;
        @Expose
        @SerializedName("evtTripTalkBbList") //트립톡 게시글
        private List<EvtTripTalkBbList> evtTripTalkBbList = null;

        @Expose
        @SerializedName("eventTripTalkMyActivity")
        private EventTripTalkMyActivity eventTripTalkMyActivity = new EventTripTalkMyActivity();

        @Expose
        @SerializedName("evtTripTalkMbJoinAgr")
        private EvtTripTalkMbJoinAgr evtTripTalkMbJoinAgr = new EvtTripTalkMbJoinAgr();

        /**
         * evtTripTalkNtcList reuses EvtTripTalkBbList as its element type, so the same getters and
         * field mapping apply to its entries.
         */
        @Expose
        @SerializedName("evtTripTalkNtcList")
        private List<EvtTripTalkBbList> evtTripTalkNtcList = null;

        @Expose
        @SerializedName("evtTripTalkNtc")
        private EvtTripTalkNtc evtTripTalkNtc = null;

        public List<EvtTripTalkHashtagExpMgmtList> getEvtTripTalkHashtagExpMgmtList() {
            return evtTripTalkHashtagExpMgmtList;
        }

        public void setEvtTripTalkHashtagExpMgmtList(List<EvtTripTalkHashtagExpMgmtList> evtTripTalkHashtagExpMgmtList) {
            this.evtTripTalkHashtagExpMgmtList = evtTripTalkHashtagExpMgmtList;
        }

        public List<EvtTripTalkBbList> getEvtTripTalkBbList() {
            return evtTripTalkBbList;
        }

        public void setEvtTripTalkBbList(List<EvtTripTalkBbList> evtTripTalkBbList) {
            this.evtTripTalkBbList = evtTripTalkBbList;
        }

        public pagingInfo getPagingInfo() {
            return pagingInfo;
        }

        public void setPagingInfo(pagingInfo pagingInfo) {
            this.pagingInfo = pagingInfo;
        }

        public ProcRslt getProcRslt() {
            return procRslt;
        }

        public void setProcRslt(ProcRslt procRslt) {
            this.procRslt = procRslt;
        }

        public EventTripTalkMyActivity getEventTripTalkMyActivity() {
            return eventTripTalkMyActivity;
        }

        public EvtTripTalkMbJoinAgr getEvtTripTalkMbJoinAgr() {
            return evtTripTalkMbJoinAgr;
        }

        public List<EvtTripTalkBbList> getEvtTripTalkNtcList() {
            return evtTripTalkNtcList;
        }

        public EvtTripTalkNtc getEvtTripTalkNtc() {
            return evtTripTalkNtc;
        }
    }
}

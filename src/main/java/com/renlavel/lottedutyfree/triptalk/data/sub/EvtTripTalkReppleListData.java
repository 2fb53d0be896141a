/*
 * Wraps a comment list response: the outer class holds one EvtTripTalkListRsltResDTO under key
 * "evtTripTalkListRsltResDTO", and that inner object carries a ProcRslt, two lists of
 * EvtTripTalkBbCmntList and a PagingInfo.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvtTripTalkReppleListData {

    @SerializedName("evtTripTalkListRsltResDTO")
    @Expose
    private EvtTripTalkListRsltResDTO evtTripTalkListRsltResDTO;

    public EvtTripTalkListRsltResDTO getEvtTripTalkListRsltResDTO() {
        return evtTripTalkListRsltResDTO;
    }

    public void setEvtTripTalkListRsltResDTO(EvtTripTalkListRsltResDTO evtTripTalkListRsltResDTO) {
        this.evtTripTalkListRsltResDTO = evtTripTalkListRsltResDTO;
    }

    public class EvtTripTalkListRsltResDTO {

        @SerializedName("procRslt")
        @Expose
        private ProcRslt procRslt;

        @SerializedName("evtTripTalkBbCmntList")
        @Expose
        private List<EvtTripTalkBbCmntList> evtTripTalkBbCmntList = null;
        /**
         * Both lists share one element type but come from different keys; either stays null when
         * its key is missing, so callers of getEvtTripTalkBbCmntDpthList must check for null.
         */
        @SerializedName("evtTripTalkBbCmntDpthList")
        @Expose
        private List<EvtTripTalkBbCmntList> evtTripTalkBbCmntDpthList = null;

        /**
         * pagingInfo is public and has no accessor, so it is read directly as a field.
         */
        @SerializedName("pagingInfo")
        @Expose
        public PagingInfo pagingInfo;

        public ProcRslt getProcRslt() {
            return procRslt;
        }

        public List<EvtTripTalkBbCmntList> getEvtTripTalkBbCmntDpthList() {
            return evtTripTalkBbCmntDpthList;
        }

        public void setEvtTripTalkBbCmntDpthList(List<EvtTripTalkBbCmntList> evtTripTalkBbCmntDpthList) {
            this.evtTripTalkBbCmntDpthList = evtTripTalkBbCmntDpthList;
        }
    }
}

/*
 * Models a Gson response whose top object wraps one result holder, which carries paging data, a
 * list of comment entries and a processing result. Callers read the holder through the outer
 * getter, then read the list and result through the holder's own getters. pagingInfo has no getter
 * and is read directly as a public field.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.List;

public class EvtTripTalkReppleListData {

    @Expose
    @SerializedName("evtTripTalkListRsltResDTO")
    private EvtTripTalkListRsltResDTO evtTripTalkListRsltResDTO;

    public EvtTripTalkListRsltResDTO getEvtTripTalkListRsltResDTO() {
        return evtTripTalkListRsltResDTO;
    }

    public void setEvtTripTalkListRsltResDTO(EvtTripTalkListRsltResDTO evtTripTalkListRsltResDTO) {
        this.evtTripTalkListRsltResDTO = evtTripTalkListRsltResDTO;
    }

    /**
     * Non-static inner class, so each instance is tied to an instance of the outer class. Only the
     * list has a setter here.
     */
    public class EvtTripTalkListRsltResDTO {

        @Expose
        @SerializedName("pagingInfo")
        public PagingInfo pagingInfo;

        /**
         * Starts as null and stays null if the response lacks this key, so callers must check it
         * before iterating.
         */
        @Expose
        @SerializedName("evtTripTalkBbCmntList")
        private List<EvtTripTalkBbCmntList> evtTripTalkBbCmntList = null;
        @Expose
        @SerializedName("procRslt")
        private ProcRslt procRslt;

        public List<EvtTripTalkBbCmntList> getEvtTripTalkBbCmntList() {
            return evtTripTalkBbCmntList;
        }

        public void setEvtTripTalkBbCmntList(List<EvtTripTalkBbCmntList> evtTripTalkBbCmntList) {
            this.evtTripTalkBbCmntList = evtTripTalkBbCmntList;
        }

        public ProcRslt getProcRslt() {
            return procRslt;
        }


    }

}

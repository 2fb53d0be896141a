/*
 * Wraps a detail response. The outer object holds one DTO under "evtTripTalkInfoRsltResDTO", and
 * the DTO holds the board entry and the processing result, each null until Gson sets it.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

public class EvtTripTalkInfoRsltResData {

    /**
     * Declared as a non-static inner class, so Java code can create it only through an outer
     * instance, as in outer.new EvtTripTalkInfoRsltResDTO(). The outer class has no setter for it.
     */
    public class EvtTripTalkInfoRsltResDTO
    {
        @SerializedName("evtTripTalkBbInfo")
        @Expose
        private EvtTripTalkBbList evtTripTalkBbInfo = null;
        @SerializedName("procRslt")
        @Expose
        private ProcRslt procRslt = null;

        /**
         * 트립톡 상세
         */
        public EvtTripTalkBbList getEvtTripTalkBbInfo() {
            return evtTripTalkBbInfo;
        }

        /**
         * 상세 정보 조회 여부
         */
        public ProcRslt getProcRslt() {
            return procRslt;
        }

        public void setEvtTripTalkBbInfo(EvtTripTalkBbList evtTripTalkBbInfo) {
            this.evtTripTalkBbInfo = evtTripTalkBbInfo;
        }

        public void setProcRslt(ProcRslt procRslt) {
            this.procRslt = procRslt;
        }

    }

    @SerializedName("evtTripTalkInfoRsltResDTO")
    @Expose
    private EvtTripTalkInfoRsltResDTO evtTripTalkInfoRsltResDTO;

    public EvtTripTalkInfoRsltResDTO getEvtTripTalkInfoRsltResDTO() {
        return evtTripTalkInfoRsltResDTO;
    }
}
